/*
 * Carries one requirement between the database and the requirement screens: scalar criteria
 * through getters and setters, plus three public lists. In the test, each list is saved and read
 * through its own database calls, one value per call: addLookingFor, addREQLocality and
 * addReqBedRoom.
 */
package com.jalvetix.realestate.requirments;

import java.util.ArrayList;

/**
 * One REQUIRMENT row with the property types looked for, its localities and bedrooms.
 */
public class Requirement {
	/**
	 * One property type per entry, such as Flat in the test.
	 */
	public ArrayList<String> lookinFor = new ArrayList<String>();
	public ArrayList<String> locality = new ArrayList<String>();
	/**
	 * Integers, unlike the other two lists; the test adds 2 with addReqBedRoom and reads back [2]
	 * from getRequrimentBedRoom.
	 */
	public ArrayList<Integer> bedRoomm = new ArrayList<Integer>();
	/**
	 * Public strings. The test saves areaFrom 1200 together with areaTo 800 and gets 1200 back, so
	 * the pair is stored as given.
	 */
	public String areaTo;
	public String areaFrom;
	/**
	 * RequirementActivity uses this as the row id it passes to the view screen.
	 */
	private int requirmentId;
	private int contactId;
	/**
	 * buy and rent are separate int flags; the test sets buy to 1 and leaves rent at 0.
	 */
	private int buy;
	private int rent;
	private int furnish;
	/**
	 * The buy and rent limits are ints, unlike the string area bounds above.
	 */
	private int buyMax;
	private int buyMin;
	private int rentMax;
	private int rentMin;
	private int area;
	private int status;
	private String contactName;
	private String category;
	private String description;

	public Requirement() {}
	public int getRequirmentId() {
		return requirmentId;
	}
	public void setRequirmentId(int requirmentId) {
		this.requirmentId = requirmentId;
	}
	public int getContactId() {
		return contactId;
	}
	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	public int getBuy() {
		return buy;
	}
	public void setBuy(int buy) {
		this.buy = buy;
	}
	public int getRent() {
		return rent;
	}
	public void setRent(int rent) {
		this.rent = rent;
	}
	public int getFurnish() {
		return furnish;
	}
	public void setFurnish(int furnish) {
		this.furnish = furnish;
	}
	public int getBuyMax() {
		return buyMax;
	}
	public void setBuyMax(int buyMax) {
		this.buyMax = buyMax;
	}
	public int getBuyMin() {
		return buyMin;
	}
	public void setBuyMin(int buyMin) {
		this.buyMin = buyMin;
	}
	public int getRentMax() {
		return rentMax;
	}
	public void setRentMax(int rentMax) {
		this.rentMax = rentMax;
	}
	public int getRentMin() {
		return rentMin;
	}
	public void setRentMin(int rentMin) {
		this.rentMin = rentMin;
	}
	public int getArea() {
		return area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public ArrayList<String> getLookinFor() {
		return lookinFor;
	}
	public void setLookinFor(ArrayList<String> lookinFor) {
		this.lookinFor = lookinFor;
	}
	public ArrayList<String> getLocality() {
		return locality;
	}
	public void setLocality(ArrayList<String> locality) {
		this.locality = locality;
	}
	public ArrayList<Integer> getBedRoomm() {
		return bedRoomm;
	}
	public void setBedRoomm(ArrayList<Integer> bedRoomm) {
		this.bedRoomm = bedRoomm;
	}
	public String getAreaTo() {
		return areaTo;
	}
	public void setAreaTo(String areaTo) {
		this.areaTo = areaTo;
	}
	public String getAreaFrom() {
		return areaFrom;
	}
	public void setAreaFrom(String areaFrom) {
		this.areaFrom = areaFrom;
	}
}
