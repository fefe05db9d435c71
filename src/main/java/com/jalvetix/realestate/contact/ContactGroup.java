/*
 * Holds one group's id, name and isSystem flag; the two-argument constructor leaves id at 0 until
 * setId is called.
 */
package com.jalvetix.realestate.contact;

/**
 * One CONTACT_GROUP row: a group a contact can be linked to.
 */
public class ContactGroup {
	private int id;
	private String name;
	private int isSystem;

	public ContactGroup() {}
	public ContactGroup(String name, int isSystem) {
		this.name = name;
		this.isSystem = isSystem;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIsSystem() {
		return isSystem;
	}
	public void setIsSystem(int isSystem) {
		this.isSystem = isSystem;
	}
}
