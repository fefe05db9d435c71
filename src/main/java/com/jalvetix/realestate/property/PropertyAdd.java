/*
 * Carries one property between the database and the add, edit and view screens. Those screens
 * share one instance through GlobalProperty, and PropertyActivity swaps in a fresh one before
 * opening the add screen, so earlier values do not carry over. Images, near-by places and
 * amenities live in three public string lists. Every field has a plain getter and setter, and the
 * numeric fields default to 0 until set.
 */
package com.jalvetix.realestate.property;

import java.util.ArrayList;

/**
 * One PROPERTY row with its images, near-by places and amenities. A field left empty is "", so
 * the pages show an empty box; the ones that the pages test against null start as null.
 */
public class PropertyAdd {
	/**
	 * One image path per entry. The test saves paths separately with addPropertyImage after the
	 * row exists, and getImagePath returns them in insertion order: /sdcard/a.jpg, then
	 * /sdcard/b.jpg.
	 */
	public ArrayList<String> image = new ArrayList<String>();
	/**
	 * One name per entry, such as School here and Lift in ammenities; in the test each is saved by
	 * property id with addNearBy or addAmmenities.
	 */
	public ArrayList<String> nearBy = new ArrayList<String>();
	public ArrayList<String> ammenities = new ArrayList<String>();
	private int id;
	private int contactId;
	/**
	 * proertyForSell and proertyForRent are independent int flags, so one record can carry both;
	 * the test sets only proertyForSell to 1.
	 */
	private int proertyForSell;
	private int proertyForRent;
	private int status;
	/**
	 * A float: the test's 2.5 comes back within 0.001, so comparisons of read-back values should
	 * allow a tolerance.
	 */
	private float brokragePer;
	/**
	 * Independent of brokragePer; nothing in this class derives one from the other.
	 */
	private float brokrageAMT;
	private String contactName;
	private String category;
	private String propertyTypeName;
	/**
	 * PropertyActivity and MatchPropertyActivity show this per row after prefixing "", which turns
	 * a null description into the text null.
	 */
	private String description;
	/**
	 * From here to allotedParking, every string except locality starts as "", so their getters
	 * return "" on a new record.
	 */
	private String location = "";
	private String landmark = "";
	/**
	 * Held as text, like every area and price field here, so this class does no numeric parsing.
	 */
	private String estimatePrice = "";
	/**
	 * No initializer, so a new record returns null here, unlike the fields around it.
	 */
	private String locality;
	private String facing = "";
	private String typeOfOwner = "";
	private String bedRooms = "";
	private String bathRooms = "";
	private String furnish = "";
	private String ageofConstruction = "";
	private String floorNumber = "";
	private String totalFloor = "";
	private String balcony = "";
	/**
	 * Each measure has a unit string beside it. The two are set independently, and nothing here
	 * checks that a unit comes with a value.
	 */
	private String superBuildUpArea = "";
	private String superBuildUpAreaUnit = "";
	private String ploatArea = "";
	private String ploatAreaUnit = "";
	/**
	 * The price fields pair up the same way: coverdAreaPricePer with coverdAreaPricePerUnit,
	 * ploatAreaPricePer with ploatAreaPricePerUnit, and totalPricePer with totalAreaPricePerUnit.
	 */
	private String coverdAreaPricePer = "";
	private String coverdAreaPricePerUnit = "";
	private String ploatAreaPricePer = "";
	private String ploatAreaPricePerUnit = "";
	private String totalPricePer = "";
	private String totalAreaPricePerUnit = "";
	private String allotedParking = "";

	/**
	 * The only constructor; every value arrives through setters, as PropertyActivity's fresh
	 * instance and the test both show.
	 */
	public PropertyAdd() {}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getContactId() {
		return contactId;
	}
	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	public int getProertyForSell() {
		return proertyForSell;
	}
	public void setProertyForSell(int proertyForSell) {
		this.proertyForSell = proertyForSell;
	}
	public int getProertyForRent() {
		return proertyForRent;
	}
	public void setProertyForRent(int proertyForRent) {
		this.proertyForRent = proertyForRent;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public float getBrokragePer() {
		return brokragePer;
	}
	public void setBrokragePer(float brokragePer) {
		this.brokragePer = brokragePer;
	}
	public float getBrokrageAMT() {
		return brokrageAMT;
	}
	public void setBrokrageAMT(float brokrageAMT) {
		this.brokrageAMT = brokrageAMT;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getPropertyTypeName() {
		return propertyTypeName;
	}
	public void setPropertyTypeName(String propertyTypeName) {
		this.propertyTypeName = propertyTypeName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getLandmark() {
		return landmark;
	}
	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}
	public String getEstimatePrice() {
		return estimatePrice;
	}
	public void setEstimatePrice(String estimatePrice) {
		this.estimatePrice = estimatePrice;
	}
	public String getLocality() {
		return locality;
	}
	public void setLocality(String locality) {
		this.locality = locality;
	}
	public String getFacing() {
		return facing;
	}
	public void setFacing(String facing) {
		this.facing = facing;
	}
	public String getTypeOfOwner() {
		return typeOfOwner;
	}
	public void setTypeOfOwner(String typeOfOwner) {
		this.typeOfOwner = typeOfOwner;
	}
	public String getBedRooms() {
		return bedRooms;
	}
	public void setBedRooms(String bedRooms) {
		this.bedRooms = bedRooms;
	}
	public String getBathRooms() {
		return bathRooms;
	}
	public void setBathRooms(String bathRooms) {
		this.bathRooms = bathRooms;
	}
	public String getFurnish() {
		return furnish;
	}
	public void setFurnish(String furnish) {
		this.furnish = furnish;
	}
	public String getAgeofConstruction() {
		return ageofConstruction;
	}
	public void setAgeofConstruction(String ageofConstruction) {
		this.ageofConstruction = ageofConstruction;
	}
	public String getFloorNumber() {
		return floorNumber;
	}
	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}
	public String getTotalFloor() {
		return totalFloor;
	}
	public void setTotalFloor(String totalFloor) {
		this.totalFloor = totalFloor;
	}
	public String getBalcony() {
		return balcony;
	}
	public void setBalcony(String balcony) {
		this.balcony = balcony;
	}
	public String getSuperBuildUpArea() {
		return superBuildUpArea;
	}
	public void setSuperBuildUpArea(String superBuildUpArea) {
		this.superBuildUpArea = superBuildUpArea;
	}
	public String getSuperBuildUpAreaUnit() {
		return superBuildUpAreaUnit;
	}
	public void setSuperBuildUpAreaUnit(String superBuildUpAreaUnit) {
		this.superBuildUpAreaUnit = superBuildUpAreaUnit;
	}
	public String getPloatArea() {
		return ploatArea;
	}
	public void setPloatArea(String ploatArea) {
		this.ploatArea = ploatArea;
	}
	public String getPloatAreaUnit() {
		return ploatAreaUnit;
	}
	public void setPloatAreaUnit(String ploatAreaUnit) {
		this.ploatAreaUnit = ploatAreaUnit;
	}
	public String getCoverdAreaPricePer() {
		return coverdAreaPricePer;
	}
	public void setCoverdAreaPricePer(String coverdAreaPricePer) {
		this.coverdAreaPricePer = coverdAreaPricePer;
	}
	public String getCoverdAreaPricePerUnit() {
		return coverdAreaPricePerUnit;
	}
	public void setCoverdAreaPricePerUnit(String coverdAreaPricePerUnit) {
		this.coverdAreaPricePerUnit = coverdAreaPricePerUnit;
	}
	public String getPloatAreaPricePer() {
		return ploatAreaPricePer;
	}
	public void setPloatAreaPricePer(String ploatAreaPricePer) {
		this.ploatAreaPricePer = ploatAreaPricePer;
	}
	public String getPloatAreaPricePerUnit() {
		return ploatAreaPricePerUnit;
	}
	public void setPloatAreaPricePerUnit(String ploatAreaPricePerUnit) {
		this.ploatAreaPricePerUnit = ploatAreaPricePerUnit;
	}
	public String getTotalPricePer() {
		return totalPricePer;
	}
	public void setTotalPricePer(String totalPricePer) {
		this.totalPricePer = totalPricePer;
	}
	public String getTotalAreaPricePerUnit() {
		return totalAreaPricePerUnit;
	}
	public void setTotalAreaPricePerUnit(String totalAreaPricePerUnit) {
		this.totalAreaPricePerUnit = totalAreaPricePerUnit;
	}
	public String getAllotedParking() {
		return allotedParking;
	}
	public void setAllotedParking(String allotedParking) {
		this.allotedParking = allotedParking;
	}
	public ArrayList<String> getImage() {
		return image;
	}
	/**
	 * Stores the caller's list object itself, so later edits to that list change this record too.
	 */
	public void setImage(ArrayList<String> image) {
		this.image = image;
	}
	public ArrayList<String> getNearBy() {
		return nearBy;
	}
	public void setNearBy(ArrayList<String> nearBy) {
		this.nearBy = nearBy;
	}
	public ArrayList<String> getAmmenities() {
		return ammenities;
	}
	public void setAmmenities(ArrayList<String> ammenities) {
		this.ammenities = ammenities;
	}
}
