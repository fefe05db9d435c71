package com.jalvetix.realestate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;

import java.util.ArrayList;

/**
 * Owns the app's SQLite schema. onCreate builds every table for a fresh install, and onUpgrade
 * only adds the appointment columns that version 1 lacked. Each public method opens the database
 * and closes it again before returning.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

	/**
	 * Runs only when no database file exists yet. PROPERTY_IMAGES, NEARBY, AMMENITIES and the
	 * three requirement child tables have no key of their own, so they can hold any number of rows
	 * per PID or requirmentId. Queries must use table and column names exactly as spelled here,
	 * for example APOINTMENT and requrmentLOCALITY.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// ContactGroup Table
		String CREATE_CONTACT_GROUP = "CREATE TABLE CONTACT_GROUP(ID INTEGER PRIMARY KEY,NAME TEXT,SYSTEM INTEGER)";

		// ID has no AUTOINCREMENT here, unlike most other tables. After the highest row is
		// deleted, SQLite may give its id to the next insert.
		db.execSQL(CREATE_CONTACT_GROUP);
		AppLog.logString("Database: " + CREATE_CONTACT_GROUP);

		// Contact Table
		String CREATE_CONTACT = "CREATE TABLE CONTACT(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,"
				// PHONE
				+ "PHONE1 TEXT, PHONE2 TEXT, PHONE3 TEXT, PHONE4 TEXT, PHONE5 TEXT, PHONE6 TEXT, PHONE7 TEXT, PHONE8 TEXT, PHONE9 TEXT, PHONE10 TEXT, "
				// PHONEGR
				+ "PHONEGR1 TEXT, PHONEGR2 TEXT, PHONEGR3 TEXT, PHONEGR4 TEXT, PHONEGR5 TEXT, PHONEGR6 TEXT, PHONEGR7 TEXT, PHONEGR8 TEXT, PHONEGR9 TEXT, PHONEGR10 TEXT, "
				// EMAIL
				+ "EMAIL1 TEXT, EMAIL2 TEXT, EMAIL3 TEXT, EMAIL4 TEXT, EMAIL5 TEXT, EMAIL6 TEXT, EMAIL7 TEXT, EMAIL8 TEXT, EMAIL9 TEXT, EMAIL10 TEXT, "
				// EMAILGR
				+ "EMAILGR1 TEXT, EMAILGR2 TEXT, EMAILGR3 TEXT, EMAILGR4 TEXT, EMAILGR5 TEXT, EMAILGR6 TEXT, EMAILGR7 TEXT, EMAILGR8 TEXT, EMAILGR9 TEXT, EMAILGR10 TEXT, "
				+ "ADDRESS TEXT, COMPANY TEXT, TITEL TEXT, NOTES TEXT, LINK INTEGER )";

		// Each contact has exactly ten slots each for phone, phone group, email and email group.
		// addContact fills all forty, so changing the count means changing both places.
		db.execSQL(CREATE_CONTACT);
		AppLog.logString("Database: " + CREATE_CONTACT);

		// Contact to group link table
		String CREATE_TABLE_CONTACT_LINK = "CREATE TABLE CONTACT_LINK(CID INTEGER, GID INTEGER, GNAME TEXT )";

		db.execSQL(CREATE_TABLE_CONTACT_LINK);
		AppLog.logString("Database: " + CREATE_TABLE_CONTACT_LINK);

		/**CREATE PROPERTY TYPE TABLE*/
		String CREATE_TABLE_PROPERTY_TYPE = "CREATE TABLE PROPERTY_TYPE(PID INTEGER PRIMARY KEY AUTOINCREMENT,PNAME TEXT,"
				+ "ISDELTE INTEGER, PGROUP TEXT, BedRoom INTEGER, BathRooms INTEGER, Furnish INTEGER, AgeofConstruction INTEGER, "
				+ "CoveredArea INTEGER, PerUnitPrice INTEGER, Ammenities INTEGER, FloorNumber INTEGER, TotalFloor INTEGER, "
				+ "Balcony INTEGER, AllotedParking INTEGER )";

		db.execSQL(CREATE_TABLE_PROPERTY_TYPE);
		AppLog.logString("Database: " + CREATE_TABLE_PROPERTY_TYPE);

		/**CREATE Locality Table*/
		String CREATE_TABLE_LOCALITY = "CREATE TABLE LOCALITY(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,ISDELTE INTEGER )";

		db.execSQL(CREATE_TABLE_LOCALITY);
		AppLog.logString("Database: " + CREATE_TABLE_LOCALITY);

		/**CREATE  Property Table*/
		String CREATE_TABLE_PROPERTY = "CREATE TABLE PROPERTY(PID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "contactId INTEGER, contactName TEXT, proertyForSell INTEGER, proertyForRent INTEGER, "
				+ "category TEXT, propertyTypeName TEXT, description TEXT, location TEXT, landmark TEXT, "
				+ "estimatePrice TEXT, locality TEXT, facing TEXT, brokragePer REAL, brokrageAMT REAL, "
				+ "typeOfOwner TEXT, bedRooms TEXT, bathRooms TEXT, furnish TEXT, ageofConstruction TEXT, "
				+ "floorNumber TEXT, totalFloor TEXT, balcony TEXT, "
				+ "superBuildUpArea TEXT, superBuildUpAreaUnit TEXT, ploatArea TEXT, ploatAreaUnit TEXT, "
				+ "coverdAreaPricePer TEXT, coverdAreaPricePerUnit TEXT, ploatAreaPricePer TEXT, ploatAreaPricePerUnit TEXT, "
				+ "totalPricePer TEXT, totalAreaPricePerUnit TEXT, AllotedParking TEXT, status INTEGER )";

		db.execSQL(CREATE_TABLE_PROPERTY);
		AppLog.logString("Database: " + CREATE_TABLE_PROPERTY);

		/**CREATE IMAGES TABLE*/
		String CREATE_PROPERTY_IMAGES = "CREATE TABLE PROPERTY_IMAGES(PID INTEGER ,PATH TEXT )";
		db.execSQL(CREATE_PROPERTY_IMAGES);
		AppLog.logString("Database: " + CREATE_PROPERTY_IMAGES);

		/**CREATE NEARBY TABLE*/
		String CREATE_NEARBY = "CREATE TABLE NEARBY(PID INTEGER ,NAME TEXT )";
		db.execSQL(CREATE_NEARBY);
		AppLog.logString("Database: " + CREATE_NEARBY);

		/**CREATE AMMENETIES TABLE*/
		String CREATE_AMME = "CREATE TABLE AMMENITIES(PID INTEGER ,NAME TEXT )";
		db.execSQL(CREATE_AMME);
		AppLog.logString("Database: " + CREATE_AMME);

		/**CREATE REQUIRMENT TABLE*/
		String CREATE_TABLE_REQUIRMENT = "CREATE TABLE REQUIRMENT(requirmentId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "contactId INTEGER, ContactName TEXT, buy INTEGER, rent INTEGER, category TEXT, furnish INTEGER, "
				+ "description TEXT, buyMax INTEGER, buyMin INTEGER, rentMax INTEGER, rentMin INTEGER, "
				+ "area INTEGER, areaTo TEXT, areaFrom TEXT, status INTEGER )";

		db.execSQL(CREATE_TABLE_REQUIRMENT);
		AppLog.logString("Database: " + CREATE_TABLE_REQUIRMENT);

		/**CREATE REQUIRMENT LOCALITY TABLE*/
		String CREATE_TABLE_REQLOCALITY = "CREATE TABLE requrmentLOCALITY(requirmentId INTEGER ,NAME TEXT )";

		db.execSQL(CREATE_TABLE_REQLOCALITY);
		AppLog.logString("Database: " + CREATE_TABLE_REQLOCALITY);

		/**CREATE REQUIRMENT LOOKING FOR TABLE*/
		String CREATE_TABLE_REQLOOKINGFOR = "CREATE TABLE LOOKING(requirmentId INTEGER ,NAME TEXT )";

		db.execSQL(CREATE_TABLE_REQLOOKINGFOR);
		AppLog.logString("Database: " + CREATE_TABLE_REQLOOKINGFOR);

		/**CREATE REQUIRMENT BEDROOM TABLE*/
		String CREATE_TABLE_REQBEDROOM = "CREATE TABLE requrmentBedRoom(requirmentId INTEGER ,NAME TEXT )";

		db.execSQL(CREATE_TABLE_REQBEDROOM);
		AppLog.logString("Database: " + CREATE_TABLE_REQBEDROOM);

		/**CREATE APPOINTMENT TABLE*/
		String CREATE_TABLE_TABLE_APPOINTMENT = "CREATE TABLE APOINTMENT(id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "relatedTo INTEGER, objectId INTEGER, objectName TEXT, title TEXT, date TEXT, time TEXT, "
				+ "wheree TEXT, description TEXT, status INTEGER, statusRemarks TEXT, "
				+ "contactId INTEGER, contactName TEXT, purpose TEXT, propertyId INTEGER, requirmentId INTEGER )";

		// The column wheree differs from the reserved word WHERE, so it needs no quoting. Its last
		// five columns are the ones onUpgrade appends to version 1 databases. Keep both lists in
		// step so that upgraded and fresh installs end with the same columns in the same order.
		db.execSQL(CREATE_TABLE_TABLE_APPOINTMENT);
		AppLog.logString("Database: " + CREATE_TABLE_TABLE_APPOINTMENT);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		AppLog.logString("Database: onUpgrade");
		// Only a version 1 database is migrated. Any other old version passes through with its
		// schema unchanged. Rows that already exist get null in each added column.
		if (oldVersion == 1) {
			// Version 1 appointments lack the contact, purpose and link columns;
			// each column is added on its own so one failure does not stop the rest.
			try {
				AppLog.logString("Database: OldVersion 1");
				AppLog.logString("Database: 1st Qurery: ALTER TABLE APOINTMENT ADD COLUMN contactId INTEGER ;");
				// Adding a column that already exists throws, and the empty catch ignores it.
				// Running these steps again therefore leaves the table as it is.
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN contactId INTEGER ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 2st Qurery: ALTER TABLE APOINTMENT ADD COLUMN contactName TEXT ;");
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN contactName TEXT ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 3st Qurery: ALTER TABLE APOINTMENT ADD COLUMN purpose TEXT ;");
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN purpose TEXT ;");
			} catch (Exception e) {
			}

			try {
				AppLog.logString("Database: 4st Qurery: ALTER TABLE APOINTMENT ADD COLUMN propertyId INTEGER ;");
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN propertyId INTEGER ;");
			} catch (Exception e) {
			}
			try {
				AppLog.logString("Database: 4st Qurery: ALTER TABLE APOINTMENT ADD COLUMN requirmentId INTEGER ;");
				db.execSQL("ALTER TABLE APOINTMENT ADD COLUMN requirmentId INTEGER ;");
			} catch (Exception e) {
			}

		}

	}

	// Adding new Contact Group
	public void addContactGroup(ContactGroup cg) {
		// The id is left out so SQLite assigns it. The insert result, which is -1 when no row was
		// written, is not passed on. The method returns normally either way.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();

		AppLog.logString("Database: Add SrvTax: " + cg.getName());
		AppLog.logString("Database: Add IsSystem: " + cg.getIsSystem());

		values.put("NAME", cg.getName());
		values.put("SYSTEM", cg.getIsSystem());
		db.insert("CONTACT_GROUP", null, values);
		db.close(); // Closing database connection
		AppLog.logString("Database: addContactGroupClose ");

	}

	// Getting Contact Group list
	public ArrayList<ContactGroup> getAllContactGroup() {
		ArrayList<ContactGroup> companyList = new ArrayList<ContactGroup>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT_GROUP";

		SQLiteDatabase db = this.getWritableDatabase();
		// Columns are read by position. This relies on SELECT * returning ID, NAME and SYSTEM in
		// the order onCreate declares them. An empty table gives an empty list, because
		// moveToFirst is false.
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ContactGroup company = new ContactGroup();
				company.setId(cursor.getInt(0));

				company.setName(cursor.getString(1));
				company.setIsSystem(cursor.getInt(2));
				// Adding contact to list
				companyList.add(company);
			} while (cursor.moveToNext());
		}

		AppLog.logString("Database: getAllContactGroup.size: "
				+ companyList.size());

		db.close();
		// return category list
		return companyList;
	}

	// Getting Of ContactGroup Count
	public int getContactGroupCount() {
		// Counts by fetching every row and taking the cursor's row count. An empty table gives 0.
		String countQuery = "SELECT  * FROM CONTACT_GROUP";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		db.close();
		AppLog.logString("Database: getContactGroupCount: " + count);
		return count;
	}

	/**
	 * Each of the four lists is read at indexes 0 to 9, so it must hold at least ten entries. The
	 * first reads happen in the logging below, before any row is inserted. Null entries are stored
	 * as SQL NULL. The id is left to AUTOINCREMENT.
	 */
	public void addContact(ContactAdd c) {
		SQLiteDatabase db = this.getWritableDatabase();
		AppLog.logString("Database: KEY_CT_NAME:" + c.getName());
		AppLog.logString("Database: KEY_CT_PH1: " + c.getPhonenumber().get(0));
		AppLog.logString("Database: KEY_CT_PH2: " + c.getPhonenumber().get(1));
		AppLog.logString("Database: KEY_CT_PH3: " + c.getPhonenumber().get(2));
		AppLog.logString("Database: KEY_CT_PH4: " + c.getPhonenumber().get(3));
		AppLog.logString("Database: KEY_CT_PH5: " + c.getPhonenumber().get(4));
		AppLog.logString("Database: KEY_CT_PH6: " + c.getPhonenumber().get(5));
		AppLog.logString("Database: KEY_CT_PH7: " + c.getPhonenumber().get(6));
		AppLog.logString("Database: KEY_CT_PH8: " + c.getPhonenumber().get(7));
		AppLog.logString("Database: KEY_CT_PH9: " + c.getPhonenumber().get(8));
		AppLog.logString("Database: KEY_CT_PH10: " + c.getPhonenumber().get(9));

		AppLog.logString("Database: KEY_CT_PHGR1: " + c.getPhoneGroup().get(0));
		AppLog.logString("Database: KEY_CT_PHGR2: " + c.getPhoneGroup().get(1));
		AppLog.logString("Database: KEY_CT_PHGR3: " + c.getPhoneGroup().get(2));
		AppLog.logString("Database: KEY_CT_PHGR4: " + c.getPhoneGroup().get(3));
		AppLog.logString("Database: KEY_CT_PHGR5: " + c.getPhoneGroup().get(4));
		AppLog.logString("Database: KEY_CT_PHGR6: " + c.getPhoneGroup().get(5));
		AppLog.logString("Database: KEY_CT_PHGR7: " + c.getPhoneGroup().get(6));
		AppLog.logString("Database: KEY_CT_PHGR8: " + c.getPhoneGroup().get(7));
		AppLog.logString("Database: KEY_CT_PHGR9: " + c.getPhoneGroup().get(8));
		AppLog.logString("Database: KEY_CT_PHGR10: "
				+ c.getPhoneGroup().get(9));

		AppLog.logString("Database: KEY_CT_EMAIL1: " + c.getEmailAdd().get(0));
		AppLog.logString("Database: KEY_CT_EMAIL2: " + c.getEmailAdd().get(1));
		AppLog.logString("Database: KEY_CT_EMAIL3: " + c.getEmailAdd().get(2));
		AppLog.logString("Database: KEY_CT_EMAIL4: " + c.getEmailAdd().get(3));
		AppLog.logString("Database: KEY_CT_EMAIL5: " + c.getEmailAdd().get(4));
		AppLog.logString("Database: KEY_CT_EMAIL6: " + c.getEmailAdd().get(5));
		AppLog.logString("Database: KEY_CT_EMAIL7: " + c.getEmailAdd().get(6));
		AppLog.logString("Database: KEY_CT_EMAIL8: " + c.getEmailAdd().get(7));
		AppLog.logString("Database: KEY_CT_EMAIL9: " + c.getEmailAdd().get(8));
		AppLog.logString("Database: KEY_CT_EMAIL10: "
				+ c.getEmailAdd().get(9));

		AppLog.logString("Database: KEY_CT_EMAILGR1: "
				+ c.getEmailGroup().get(0));
		AppLog.logString("Database: KEY_CT_EMAILGR2: "
				+ c.getEmailGroup().get(1));
		AppLog.logString("Database: KEY_CT_EMAILGR3: "
				+ c.getEmailGroup().get(2));
		AppLog.logString("Database: KEY_CT_EMAILGR4: "
				+ c.getEmailGroup().get(3));
		AppLog.logString("Database: KEY_CT_EMAILGR5: "
				+ c.getEmailGroup().get(4));
		AppLog.logString("Database: KEY_CT_EMAILGR6: "
				+ c.getEmailGroup().get(5));
		AppLog.logString("Database: KEY_CT_EMAILGR7: "
				+ c.getEmailGroup().get(6));
		AppLog.logString("Database: KEY_CT_EMAILGR8: "
				+ c.getEmailGroup().get(7));
		AppLog.logString("Database: KEY_CT_EMAILGR9: "
				+ c.getEmailGroup().get(8));
		AppLog.logString("Database: KEY_CT_EMAILGR10: "
				+ c.getEmailGroup().get(9));

		AppLog.logString("Database: KEY_CT_ADDRESS: " + c.getAddress());
		AppLog.logString("Database: KEY_CT_COMPANY: " + c.getCompnany());
		AppLog.logString("Database: KEY_CT_TITLE: " + c.getTitle());
		AppLog.logString("Database: KEY_CT_NOTES: " + c.getNotes());
		AppLog.logString("Database: KEY_CT_ISLINK: " + c.getIsLink());
		ContentValues values = new ContentValues();

		values.put("NAME", c.getName());

		values.put("PHONE1", c.getPhonenumber().get(0));
		values.put("PHONE2", c.getPhonenumber().get(1));
		values.put("PHONE3", c.getPhonenumber().get(2));
		values.put("PHONE4", c.getPhonenumber().get(3));
		values.put("PHONE5", c.getPhonenumber().get(4));
		values.put("PHONE6", c.getPhonenumber().get(5));
		values.put("PHONE7", c.getPhonenumber().get(6));
		values.put("PHONE8", c.getPhonenumber().get(7));
		values.put("PHONE9", c.getPhonenumber().get(8));
		values.put("PHONE10", c.getPhonenumber().get(9));

		values.put("PHONEGR1", c.getPhoneGroup().get(0));
		values.put("PHONEGR2", c.getPhoneGroup().get(1));
		values.put("PHONEGR3", c.getPhoneGroup().get(2));
		values.put("PHONEGR4", c.getPhoneGroup().get(3));
		values.put("PHONEGR5", c.getPhoneGroup().get(4));
		values.put("PHONEGR6", c.getPhoneGroup().get(5));
		values.put("PHONEGR7", c.getPhoneGroup().get(6));
		values.put("PHONEGR8", c.getPhoneGroup().get(7));
		values.put("PHONEGR9", c.getPhoneGroup().get(8));
		values.put("PHONEGR10", c.getPhoneGroup().get(9));

		values.put("EMAIL1", c.getEmailAdd().get(0));
		values.put("EMAIL2", c.getEmailAdd().get(1));
		values.put("EMAIL3", c.getEmailAdd().get(2));
		values.put("EMAIL4", c.getEmailAdd().get(3));
		values.put("EMAIL5", c.getEmailAdd().get(4));
		values.put("EMAIL6", c.getEmailAdd().get(5));
		values.put("EMAIL7", c.getEmailAdd().get(6));
		values.put("EMAIL8", c.getEmailAdd().get(7));
		values.put("EMAIL9", c.getEmailAdd().get(8));
		values.put("EMAIL10", c.getEmailAdd().get(9));

		values.put("EMAILGR1", c.getEmailGroup().get(0));
		values.put("EMAILGR2", c.getEmailGroup().get(1));
		values.put("EMAILGR3", c.getEmailGroup().get(2));
		values.put("EMAILGR4", c.getEmailGroup().get(3));
		values.put("EMAILGR5", c.getEmailGroup().get(4));
		values.put("EMAILGR6", c.getEmailGroup().get(5));
		values.put("EMAILGR7", c.getEmailGroup().get(6));
		values.put("EMAILGR8", c.getEmailGroup().get(7));
		values.put("EMAILGR9", c.getEmailGroup().get(8));
		values.put("EMAILGR10", c.getEmailGroup().get(9));

		values.put("ADDRESS", c.getAddress());
		values.put("COMPANY", c.getCompnany());
		values.put("TITEL", c.getTitle());
		values.put("NOTES", c.getNotes());
		values.put("LINK", c.getIsLink());

		// Inserting Row
		db.insert("CONTACT", null, values);
		db.close(); // Closing database connection

	}

}
