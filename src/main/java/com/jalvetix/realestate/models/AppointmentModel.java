/*
 * Carries one appointment between the database and the appointment screens as plain fields with
 * getters and setters and no logic.
 */
package com.jalvetix.realestate.models;

/**
 * One APOINTMENT row: what it is related to, when, where and its status.
 */
public class AppointmentModel {
	private int id;
	private int relatedTo;
	private int objectId;
	/**
	 * An int code. In the test, date lookups skip the status-1 row: on 2026/12/17 only the
	 * status-0 row comes back, while getAppoinmentStatusWise(1) returns only the status-1 row.
	 */
	private int status;
	private int contactid;
	private int propertyId;
	private int requirmentId;
	private String objectName;
	private String title;
	/**
	 * Kept as yyyy/MM/dd text. AppointmentActivity rewrites it as dd/MM/yyyy only when it is
	 * exactly ten characters long, and the database lookups take their bounds in the same form.
	 */
	private String date;
	/**
	 * Free text such as 10:00, shown as given.
	 */
	private String time;
	private String where;
	private String description;
	private String statusRemarks;
	private String contactName;
	private String purpose;

	/**
	 * All ints start at 0 and all strings at null until set.
	 */
	public AppointmentModel() {}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getRelatedTo() {
		return relatedTo;
	}
	public void setRelatedTo(int relatedTo) {
		this.relatedTo = relatedTo;
	}
	public int getObjectId() {
		return objectId;
	}
	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getContactid() {
		return contactid;
	}
	public void setContactid(int contactid) {
		this.contactid = contactid;
	}
	public int getPropertyId() {
		return propertyId;
	}
	public void setPropertyId(int propertyId) {
		this.propertyId = propertyId;
	}
	public int getRequirmentId() {
		return requirmentId;
	}
	public void setRequirmentId(int requirmentId) {
		this.requirmentId = requirmentId;
	}
	public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getWhere() {
		return where;
	}
	public void setWhere(String where) {
		this.where = where;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getStatusRemarks() {
		return statusRemarks;
	}
	public void setStatusRemarks(String statusRemarks) {
		this.statusRemarks = statusRemarks;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
}
