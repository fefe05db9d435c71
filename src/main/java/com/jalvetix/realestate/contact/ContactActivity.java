package com.jalvetix.realestate.contact;

import android.os.Bundle;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.RecordListActivity;

/**
 * Lists every contact by name; a row opens the contact, the add button a new one.
 */
public class ContactActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(R.layout.contact, R.id.btnAddContact, ContactAddActivity.class, ContactViewActivity.class);
	}

	@Override
	protected void readRecords() {
		for (ContactAdd c : db.getAllContact()) {
			listId.add(c.getContactId());
			names.add("" + c.getName());
		}
	}
}
