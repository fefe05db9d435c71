/*
 * Shows a read-only list of property descriptions taken from ReportActivity's static search
 * result. Tapping a row opens PropertyViewActivity with that property's id. The list is built once
 * in onCreate and never refreshed, because the view screen is started without requesting a result.
 */
package com.jalvetix.realestate.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.property.PropertyViewActivity;

import java.util.ArrayList;

/**
 * Lists the properties that ReportActivity's search found, by description; a row opens the
 * property. ReportActivity clears its list when it is destroyed, so a copy is kept here.
 */
public class MatchPropertyActivity extends Activity {

	private ArrayList<PropertyAdd> listProperty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_property);
		// Copied so that row positions keep matching listProperty even if the shared list changes;
		// position 2 in the list view is index 2 in this copy.
		listProperty = new ArrayList<PropertyAdd>(ReportActivity.propertySearchResult);

		ArrayList<String> names = new ArrayList<String>();
		for (PropertyAdd p : listProperty) {
			names.add("" + p.getDescription());
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_listuser, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MatchPropertyActivity.this, PropertyViewActivity.class);
				intent.putExtra("id", listProperty.get(position).getId());
				startActivity(intent);
			}
		});
	}
}
