/*
 * Holds one property type row as the settings screen reads and writes it: id, name, deletion flag,
 * group label and eleven integer attributes. The full constructor assigns every field in parameter
 * order, and each field has a getter and a setter. The deletion flag has two getter/setter pairs
 * that read and write the same field.
 */
package com.jalvetix.realestate.settings;

public class PropertyTypeModel {
	private int id;
	private String name;
	private int isDelete;
	private String group;
	
	 /**
	  * These attribute fields have package access, so code in this package can reach them without
	  * the getters.
	  */
	 int BedRoom;
	 int BathRooms;
	 int Furnish;
	 int AgeofConstruction;
	 int CoveredArea;
	 int PerUnitPrice;
	 int Ammenities;
	 int FloorNumber;	 
	 int TotalFloor;
	 int Balcony;
	 int AllotedParking;
	
	
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public int getId() {
		return id;
	}
	public void setId(int pId) {
		this.id = pId;
	}
	public String getName() {
		return name;
	}
	public void setName(String pName) {
		this.name = pName;
	}
	public int getisDelete() {
		return isDelete;
	}
	public void setisDelete(int pisDelete) {
		this.isDelete = pisDelete;
	}
	/**
	 * Leaves every int at 0 and name and group at null until the setters fill them.
	 */
	public PropertyTypeModel() {}
	/**
	 * Parameter order matters: the activity passes (0, name, 0, group, then eleven zeros), so
	 * swapping two int arguments would silently swap those fields.
	 */
	public PropertyTypeModel(int id, String name,int del, String group, int BedRoom, 
			int BathRooms, int Furnish, int AgeofConstruction, int CoveredArea
			,int PerUnitPrice, int Ammenities, int FloorNumber,	 
			 int TotalFloor, int Balcony, int AllotedParking) {
		super();
		this.id = id;
		this.name = name;
		this.isDelete = del;
		this.group = group;
		this.BedRoom = BedRoom;
		this.BathRooms = BathRooms;
		this.Furnish = Furnish;
		this.AgeofConstruction = AgeofConstruction;
		this.CoveredArea = CoveredArea;
		this.PerUnitPrice = PerUnitPrice;
		this.Ammenities = Ammenities;
		this.FloorNumber = FloorNumber;	 
		this.TotalFloor = TotalFloor;
		this.Balcony = Balcony;
		this.AllotedParking = AllotedParking;
	}
	
	
	/**
	 * Second pair for the same isDelete field as getisDelete/setisDelete, so either pair sees the
	 * other's writes.
	 */
	public int getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public int getBedRoom() {
		return BedRoom;
	}
	public void setBedRoom(int bedRoom) {
		BedRoom = bedRoom;
	}
	public int getBathRooms() {
		return BathRooms;
	}
	public void setBathRooms(int bathRooms) {
		BathRooms = bathRooms;
	}
	public int getFurnish() {
		return Furnish;
	}
	public void setFurnish(int furnish) {
		Furnish = furnish;
	}
	public int getAgeofConstruction() {
		return AgeofConstruction;
	}
	public void setAgeofConstruction(int ageofConstruction) {
		AgeofConstruction = ageofConstruction;
	}
	public int getCoveredArea() {
		return CoveredArea;
	}
	public void setCoveredArea(int coveredArea) {
		CoveredArea = coveredArea;
	}
	public int getPerUnitPrice() {
		return PerUnitPrice;
	}
	public void setPerUnitPrice(int perUnitPrice) {
		PerUnitPrice = perUnitPrice;
	}
	public int getAmmenities() {
		return Ammenities;
	}
	public void setAmmenities(int ammenities) {
		Ammenities = ammenities;
	}
	public int getFloorNumber() {
		return FloorNumber;
	}
	public void setFloorNumber(int floorNumber) {
		FloorNumber = floorNumber;
	}
	 
	 
	public int getTotalFloor() {
		return TotalFloor;
	}
	public void setTotalFloor(int totalFloor) {
		TotalFloor = totalFloor;
	}
	public int getBalcony() {
		return Balcony;
	}
	public void setBalcony(int balcony) {
		Balcony = balcony;
	}
	public int getAllotedParking() {
		return AllotedParking;
	}
	public void setAllotedParking(int allotedParking) {
		AllotedParking = allotedParking;
	}
	
	
}
