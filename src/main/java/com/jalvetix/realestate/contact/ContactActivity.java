package com.jalvetix.realestate.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;

import java.util.ArrayList;

/**
 * Lists every contact by name; a row opens the contact, the add button a new one.
 */
public class ContactActivity extends Activity {

	private DatabaseHandlerRealEstate db;
	private ArrayList<Integer> listId = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
		db = new DatabaseHandlerRealEstate(this);

		findViewById(R.id.btnAddContact).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(ContactActivity.this, ContactAddActivity.class), 100);
			}
		});

		((ListView) findViewById(R.id.listview)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ContactActivity.this, ContactViewActivity.class);
				intent.putExtra("id", listId.get(position));
				startActivityForResult(intent, 100);
			}
		});
		loadList();
	}

	private void loadList() {
		listId.clear();
		ArrayList<String> names = new ArrayList<String>();
		for (ContactAdd c : db.getAllContact()) {
			listId.add(c.getContactId());
			names.add("" + c.getName());
		}
		((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter<String>(this, R.layout.item_listuser, names));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadList();
	}
}
