package com.jalvetix.realestate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvetix.estatebrokercrmfree.R;

import java.util.ArrayList;

/**
 * Lists records by one text each; a row opens the record, the add button a new one, and the list
 * is read again when either returns.
 */
public abstract class RecordListActivity extends Activity {

	protected DatabaseHandlerRealEstate db;
	protected final ArrayList<Integer> listId = new ArrayList<Integer>();
	protected final ArrayList<String> names = new ArrayList<String>();
	private Class<?> addScreen;

	protected void showList(int layout, int addButton, Class<?> addScreen, final Class<?> viewScreen) {
		setContentView(layout);
		db = new DatabaseHandlerRealEstate(this);
		this.addScreen = addScreen;

		findViewById(addButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAdd();
			}
		});

		((ListView) findViewById(R.id.listview)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(RecordListActivity.this, viewScreen);
				intent.putExtra("id", listId.get(position));
				startActivityForResult(intent, 100);
			}
		});
		loadList();
	}

	protected void openAdd() {
		startActivityForResult(new Intent(this, addScreen), 100);
	}

	/** Adds one id and one text to listId and names for each record. */
	protected abstract void readRecords();

	private void loadList() {
		listId.clear();
		names.clear();
		readRecords();
		((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter<String>(this, R.layout.item_listuser, names));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadList();
	}
}
