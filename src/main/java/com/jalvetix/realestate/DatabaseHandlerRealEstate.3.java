package com.jalvetix.realestate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvetix.realestate.contact.ContactAdd;

import java.util.ArrayList;

/**
 * SQLite access for the CONTACT and CONTACT_LINK tables. Reads go by column position, not by name,
 * so the table's column order must match the indexes used here.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper{


	/**
	 * Returns a new ContactAdd holding the row with this id. If no row matches, it comes back
	 * unfilled. If several rows match, each one overwrites the same object and the last row read
	 * wins.
	 */
	public ContactAdd getSingleContact(int id){
		ContactAdd contact = new ContactAdd();

		String selectQuery = "SELECT  * FROM CONTACT WHERE ID = '"+id+"'";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// Columns: 0 id, 1 name, 2-11 phones, 12-21 phone groups, 22-31 emails,
		// 32-41 email groups, 42 address, 43 company, 44 title, 45 notes, 46 link
		if (cursor.moveToFirst()) {
			// Every pass writes into the same contact object rather than creating a new one.
			do {
				contact.setContactId(cursor.getInt(0));
				contact.setName(cursor.getString(1));
				// Each phone's group sits ten columns after it. For example, the third phone is at
				// index 4 and its group at 14. Emails follow the same rule: the email at index
				// 22+k has its group at 32+k.
				ArrayList<String>ph = new ArrayList<String>();
				ph.add(cursor.getString(2));
				ph.add(cursor.getString(3));
				ph.add(cursor.getString(4));
				ph.add(cursor.getString(5));
				ph.add(cursor.getString(6));
				ph.add(cursor.getString(7));
				ph.add(cursor.getString(8));
				ph.add(cursor.getString(9));
				ph.add(cursor.getString(10));
				ph.add(cursor.getString(11));
				ArrayList<String>phgr = new ArrayList<String>();
				phgr.add(cursor.getString(12));
				phgr.add(cursor.getString(13));
				phgr.add(cursor.getString(14));
				phgr.add(cursor.getString(15));
				phgr.add(cursor.getString(16));
				phgr.add(cursor.getString(17));
				phgr.add(cursor.getString(18));
				phgr.add(cursor.getString(19));
				phgr.add(cursor.getString(20));
				phgr.add(cursor.getString(21));
				ArrayList<String>email = new ArrayList<String>();
				email.add(cursor.getString(22));
				email.add(cursor.getString(23));
				email.add(cursor.getString(24));
				email.add(cursor.getString(25));
				email.add(cursor.getString(26));
				email.add(cursor.getString(27));
				email.add(cursor.getString(28));
				email.add(cursor.getString(29));
				email.add(cursor.getString(30));
				email.add(cursor.getString(31));
				ArrayList<String>emailgr = new ArrayList<String>();
				emailgr.add(cursor.getString(32));
				emailgr.add(cursor.getString(33));
				emailgr.add(cursor.getString(34));
				emailgr.add(cursor.getString(35));
				emailgr.add(cursor.getString(36));
				emailgr.add(cursor.getString(37));
				emailgr.add(cursor.getString(38));
				emailgr.add(cursor.getString(39));
				emailgr.add(cursor.getString(40));
				emailgr.add(cursor.getString(41));
				contact.setPhonenumber(ph);
				contact.setPhoneGroup(phgr);
				contact.setEmailAdd(email);
				contact.setEmailGroup(emailgr);
				contact.setAddress(cursor.getString(42));
				contact.setCompnany(cursor.getString(43));
				contact.setTitle(cursor.getString(44));
				contact.setNotes(cursor.getString(45));
				contact.setIsLink(cursor.getInt(46));
			
			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: Return contact id: "+contact.getContactId());
		db.close();
		return contact;
	} 

	/**
	 * Writes only the LINK column and leaves every other column as it was. Returns the number of
	 * rows changed, which is 0 when no contact has this id.
	 */
	public int updateContactLinkOnly(int link,int contactid) {
		SQLiteDatabase db = this.getWritableDatabase();
		AppLog.logString("Database: update contact link only");
		AppLog.logString("Database: KEY_CT_ISLINK: "+link);
		ContentValues values = new ContentValues();
		values.put("LINK",link);
		return db.update("CONTACT", values, "ID = ?",
				new String[] { String.valueOf(contactid) });
	}

	/**
	 * Overwrites all stored fields of the contact with this id from c. All four lists must hold at
	 * least ten entries, because index 9 is read from each.
	 */
	public int updateContact(ContactAdd c,int contactid) {
		SQLiteDatabase db = this.getWritableDatabase();

		// An empty slot has to be present in the list as an entry. If any list has fewer than ten
		// entries, get() throws here before anything is written.
		AppLog.logString("Database: KEY_CT_NAME:"+c.getName());
		AppLog.logString("Database: KEY_CT_PH1: "+c.getPhonenumber().get(0));
		AppLog.logString("Database: KEY_CT_PH2: "+c.getPhonenumber().get(1));
		AppLog.logString("Database: KEY_CT_PH3: "+c.getPhonenumber().get(2));
		AppLog.logString("Database: KEY_CT_PH4: "+c.getPhonenumber().get(3));
		AppLog.logString("Database: KEY_CT_PH5: "+c.getPhonenumber().get(4));
		AppLog.logString("Database: KEY_CT_PH6: "+c.getPhonenumber().get(5));
		AppLog.logString("Database: KEY_CT_PH7: "+c.getPhonenumber().get(6));
		AppLog.logString("Database: KEY_CT_PH8: "+c.getPhonenumber().get(7));
		AppLog.logString("Database: KEY_CT_PH9: "+c.getPhonenumber().get(8));
		AppLog.logString("Database: KEY_CT_PH10: "+c.getPhonenumber().get(9));
		AppLog.logString("Database: KEY_CT_PHGR1: "+c.getPhoneGroup().get(0));
		AppLog.logString("Database: KEY_CT_PHGR2: "+c.getPhoneGroup().get(1));
		AppLog.logString("Database: KEY_CT_PHGR3: "+c.getPhoneGroup().get(2));
		AppLog.logString("Database: KEY_CT_PHGR4: "+c.getPhoneGroup().get(3));
		AppLog.logString("Database: KEY_CT_PHGR5: "+c.getPhoneGroup().get(4));
		AppLog.logString("Database: KEY_CT_PHGR6: "+c.getPhoneGroup().get(5));
		AppLog.logString("Database: KEY_CT_PHGR7: "+c.getPhoneGroup().get(6));
		AppLog.logString("Database: KEY_CT_PHGR8: "+c.getPhoneGroup().get(7));
		AppLog.logString("Database: KEY_CT_PHGR9: "+c.getPhoneGroup().get(8));
		AppLog.logString("Database: KEY_CT_PHGR10: "+c.getPhoneGroup().get(9));
		AppLog.logString("Database: KEY_CT_EMAIL1: "+c.getEmailAdd().get(0));
		AppLog.logString("Database: KEY_CT_EMAIL2: "+c.getEmailAdd().get(1));
		AppLog.logString("Database: KEY_CT_EMAIL3: "+c.getEmailAdd().get(2));
		AppLog.logString("Database: KEY_CT_EMAIL4: "+c.getEmailAdd().get(3));
		AppLog.logString("Database: KEY_CT_EMAIL5: "+c.getEmailAdd().get(4));
		AppLog.logString("Database: KEY_CT_EMAIL6: "+c.getEmailAdd().get(5));
		AppLog.logString("Database: KEY_CT_EMAIL7: "+c.getEmailAdd().get(6));
		AppLog.logString("Database: KEY_CT_EMAIL8: "+c.getEmailAdd().get(7));
		AppLog.logString("Database: KEY_CT_EMAIL9: "+c.getEmailAdd().get(8));
		AppLog.logString("Database: KEY_CT_EMAIL10: "+c.getEmailAdd().get(9));
		AppLog.logString("Database: KEY_CT_EMAILGR1: "+c.getEmailGroup().get(0));
		AppLog.logString("Database: KEY_CT_EMAILGR2: "+c.getEmailGroup().get(1));
		AppLog.logString("Database: KEY_CT_EMAILGR3: "+c.getEmailGroup().get(2));
		AppLog.logString("Database: KEY_CT_EMAILGR4: "+c.getEmailGroup().get(3));
		AppLog.logString("Database: KEY_CT_EMAILGR5: "+c.getEmailGroup().get(4));
		AppLog.logString("Database: KEY_CT_EMAILGR6: "+c.getEmailGroup().get(5));
		AppLog.logString("Database: KEY_CT_EMAILGR7: "+c.getEmailGroup().get(6));
		AppLog.logString("Database: KEY_CT_EMAILGR8: "+c.getEmailGroup().get(7));
		AppLog.logString("Database: KEY_CT_EMAILGR9: "+c.getEmailGroup().get(8));
		AppLog.logString("Database: KEY_CT_EMAILGR10: "+c.getEmailGroup().get(9));
		AppLog.logString("Database: KEY_CT_ADDRESS: "+c.getAddress());
		AppLog.logString("Database: KEY_CT_COMPANY: "+c.getCompnany());
		AppLog.logString("Database: KEY_CT_TITLE: "+c.getTitle());
		AppLog.logString("Database: KEY_CT_NOTES: "+c.getNotes());
		AppLog.logString("Database: KEY_CT_ISLINK: "+c.getIsLink());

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
		// The title is written under the column name TITEL, spelled as it stands.
		values.put("TITEL", c.getTitle());
		values.put("NOTES", c.getNotes());
		values.put("LINK", c.getIsLink());


		// Returns the number of rows updated, so 0 means no contact had this id.
		return db.update("CONTACT", values, "ID = ?",
				new String[] { String.valueOf(contactid) });

	}	

	/**
	 * Removes only the CONTACT row. The contact's CONTACT_LINK rows are removed separately, by
	 * deleteSingleContactLink.
	 */
	public void deleteSingleContact(String contactId) {

		SQLiteDatabase db = this.getWritableDatabase();

		AppLog.logString("Database: delete signle contact : "+contactId);
		db.delete("CONTACT", "ID = ?",
				new String[] { String.valueOf(contactId) });
		db.close();
	}	



	/**
	 * Returns the first column of the last row the cursor yields, or 0 when CONTACT has no rows.
	 */
	public int getLastContactId() {
		String countQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int id =0;
		if (cursor.moveToLast()) {
			id =cursor.getInt(0);
			;}

		// Any exception thrown while closing is printed and swallowed, so the id is still
		// returned.
		try{db.close();}catch (Exception e){	e.printStackTrace(); }

		AppLog.logString("Database: getLastContactId: "+id);
		return id;
	}


	/**
	 * Returns one ContactAdd per row in cursor order, or an empty list when the table has no rows.
	 */
	public ArrayList<ContactAdd> getAllContact() {
		ArrayList<ContactAdd> conAd = new ArrayList<ContactAdd>();

		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				// A new object for each row keeps the list entries from sharing fields.
				ContactAdd contact = new ContactAdd();
				contact.setContactId(cursor.getInt(0));
				contact.setName(cursor.getString(1));
				ArrayList<String>ph = new ArrayList<String>();
				ph.add(cursor.getString(2));
				ph.add(cursor.getString(3));
				ph.add(cursor.getString(4));
				ph.add(cursor.getString(5));
				ph.add(cursor.getString(6));
				ph.add(cursor.getString(7));
				ph.add(cursor.getString(8));
				ph.add(cursor.getString(9));
				ph.add(cursor.getString(10));
				ph.add(cursor.getString(11));
				ArrayList<String>phgr = new ArrayList<String>();
				phgr.add(cursor.getString(12));
				phgr.add(cursor.getString(13));
				phgr.add(cursor.getString(14));
				phgr.add(cursor.getString(15));
				phgr.add(cursor.getString(16));
				phgr.add(cursor.getString(17));
				phgr.add(cursor.getString(18));
				phgr.add(cursor.getString(19));
				phgr.add(cursor.getString(20));
				phgr.add(cursor.getString(21));
				ArrayList<String>email = new ArrayList<String>();
				email.add(cursor.getString(22));
				email.add(cursor.getString(23));
				email.add(cursor.getString(24));
				email.add(cursor.getString(25));
				email.add(cursor.getString(26));
				email.add(cursor.getString(27));
				email.add(cursor.getString(28));
				email.add(cursor.getString(29));
				email.add(cursor.getString(30));
				email.add(cursor.getString(31));
				ArrayList<String>emailgr = new ArrayList<String>();
				emailgr.add(cursor.getString(32));
				emailgr.add(cursor.getString(33));
				emailgr.add(cursor.getString(34));
				emailgr.add(cursor.getString(35));
				emailgr.add(cursor.getString(36));
				emailgr.add(cursor.getString(37));
				emailgr.add(cursor.getString(38));
				emailgr.add(cursor.getString(39));
				emailgr.add(cursor.getString(40));
				emailgr.add(cursor.getString(41));
				contact.setPhonenumber(ph);
				contact.setPhoneGroup(phgr);
				contact.setEmailAdd(email);
				contact.setEmailGroup(emailgr);
				contact.setAddress(cursor.getString(42));
				contact.setCompnany(cursor.getString(43));
				contact.setTitle(cursor.getString(44));
				contact.setNotes(cursor.getString(45));
				contact.setIsLink(cursor.getInt(46));
				conAd.add(contact);

			} while (cursor.moveToNext());

			AppLog.logString("Database: Return contact size: "+conAd.size());
			try{db.close();}catch (Exception e){	e.printStackTrace(); }
		}
		return conAd;
	}

	/**
	 * Column 0 of each row, in cursor order. Callers can pair these positions with the name,
	 * phone, email and address lists only as long as the table is not changed between the calls.
	 */
	public ArrayList<Integer> getAllContactID() {
		ArrayList<Integer> companyList = new ArrayList<Integer>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getInt(0));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		db.close();

		return companyList;
	}  
	public ArrayList<String> getAllContactName() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getString(1));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		db.close();

		return companyList;
	} 
	/**
	 * Only the first phone (index 2) of each contact is returned. The other nine are not.
	 */
	public ArrayList<String> getAllContactPhoneNumber() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getString(2));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllPhoneNumber.size: "+companyList.size());
		db.close();

		return companyList;
	} 
	/**
	 * Only the first email (index 22) of each contact is returned.
	 */
	public ArrayList<String> getAllContactEmail() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getString(22));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllEmail.size: "+companyList.size());
		db.close();

		return companyList;
	} 
	/**
	 * Index 42 holds the address column.
	 */
	public ArrayList<String> getAllContactAddress() {
		ArrayList<String> companyList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM CONTACT";

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list

		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getString(42));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getAllCompnySetUp.size: "+companyList.size());
		db.close();

		return companyList;
	} 


	/**
	 * Adds one contact-to-group row. Nothing here stops the same contact and group pair from being
	 * inserted more than once.
	 */
	public void addContactLink(int contactId,int groupId,String groupName) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		AppLog.logString("Database: ==addContactLink : "+contactId);
		AppLog.logString("Database: contactId : "+contactId);
		AppLog.logString("Database: groupId   : "+groupId);
		AppLog.logString("Database: groupName : "+groupName);

		values.put("CID", contactId);
		values.put("GID", groupId);
		values.put("GNAME", groupName);

		// Inserting Row
		db.insert("CONTACT_LINK", null, values);
		db.close(); // Closing database connection
	}

	/**
	 * Removes every group link for this contact, because it deletes by CID rather than by group.
	 */
	public void deleteSingleContactLink(String contactId) {

		SQLiteDatabase db = this.getWritableDatabase();

		AppLog.logString("Database: delete contact link : "+contactId);
		db.delete("CONTACT_LINK", "CID = ?",
				new String[] { String.valueOf(contactId) });
		db.close();

	}	

	/**
	 * Index 1 of each CONTACT_LINK row is read as the group id. Returns an empty list when the
	 * contact has no links.
	 */
	public ArrayList<Integer> getContactGroupViaContactId(int id) {
		ArrayList<Integer> companyList = new ArrayList<Integer>();
		companyList.clear();
		String selectQuery = "SELECT  * FROM CONTACT_LINK WHERE CID = '"+id+"'" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getInt(1));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getContactGroupViaContactId.size: "+companyList.size());
		db.close();
		return companyList;
	}


	/**
	 * Index 2 of each CONTACT_LINK row is read as the group name. The names come back in the same
	 * row order as getContactGroupViaContactId, so the two lists line up by position.
	 */
	public ArrayList<String> getContactGroupViaContactIdName(int id) {
		ArrayList<String> companyList = new ArrayList<String>();
		companyList.clear();
		String selectQuery = "SELECT  * FROM CONTACT_LINK WHERE CID = '"+id+"'" ;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				companyList.add(cursor.getString(2));

			} while (cursor.moveToNext());
		}
		AppLog.logString("Database: getContactGroupViaContactIdName.size: "+companyList.size());
		db.close();
		return companyList;
	}




}
