package com.jalvetix.realestate.settings;

/**
 * Holder for one LOCALITY row: id, name and the flag that marks a locality in use.
 */
public class LocalityModel {
	private int id;
	private String name;
	private int isDelete;

	public LocalityModel() {}
	public LocalityModel(int id, String name, int isDelete) {
		this.id = id;
		this.name = name;
		this.isDelete = isDelete;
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
}
