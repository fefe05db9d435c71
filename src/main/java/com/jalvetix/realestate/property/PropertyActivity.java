package com.jalvetix.realestate.property;

import android.os.Bundle;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.RecordListActivity;

/**
 * Lists every property by description; a row opens the property, the add button a new one.
 */
public class PropertyActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(R.layout.property, R.id.btnAddProperty, PropertyAddActivity.class, PropertyViewActivity.class);
	}

	@Override
	protected void openAdd() {
		GlobalProperty.getInstance().product = new PropertyAdd();
		super.openAdd();
	}

	@Override
	protected void readRecords() {
		for (PropertyAdd p : db.getAllProperty()) {
			listId.add(p.getId());
			names.add("" + p.getDescription());
		}
	}
}
