/*
 * Plain holder for one contact: scalar fields through getters and setters, plus four public
 * parallel lists. Index i of phonenumber pairs with index i of phoneGroup, and emailAdd pairs with
 * emailGroup the same way.
 */
package com.jalvetix.realestate.contact;

import java.util.ArrayList;

/**
 * One CONTACT row: ten phone and ten e-mail slots, each with its type; "-99" marks an empty slot.
 */
public class ContactAdd {
	/**
	 * Public and created up front so callers can fill the slots in place; the test pads each list
	 * to ten entries before saving.
	 */
	public ArrayList<String> phonenumber = new ArrayList<String>();
	public ArrayList<String> phoneGroup = new ArrayList<String>();
	public ArrayList<String> emailAdd = new ArrayList<String>();
	public ArrayList<String> emailGroup = new ArrayList<String>();
	private int contactId;
	private int isLink = 0;
	private String name;
	private String address;
	private String compnany;
	private String title;
	private String notes;

	/**
	 * Leaves every string null; a contact read back after deletion still has a null name, which is
	 * what the test checks.
	 */
	public ContactAdd() {}
	public int getContactId() {
		return contactId;
	}
	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	public int getIsLink() {
		return isLink;
	}
	public void setIsLink(int isLink) {
		this.isLink = isLink;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCompnany() {
		return compnany;
	}
	public void setCompnany(String compnany) {
		this.compnany = compnany;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public ArrayList<String> getPhonenumber() {
		return phonenumber;
	}
	/**
	 * Keeps the caller's list object itself, so later changes through that reference show up here.
	 */
	public void setPhonenumber(ArrayList<String> phonenumber) {
		this.phonenumber = phonenumber;
	}
	public ArrayList<String> getPhoneGroup() {
		return phoneGroup;
	}
	public void setPhoneGroup(ArrayList<String> phoneGroup) {
		this.phoneGroup = phoneGroup;
	}
	public ArrayList<String> getEmailAdd() {
		return emailAdd;
	}
	public void setEmailAdd(ArrayList<String> emailAdd) {
		this.emailAdd = emailAdd;
	}
	public ArrayList<String> getEmailGroup() {
		return emailGroup;
	}
	public void setEmailGroup(ArrayList<String> emailGroup) {
		this.emailGroup = emailGroup;
	}
}
