package com.jalvetix.realestate.requirments;

import android.os.Bundle;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.RecordListActivity;

/**
 * Lists every requirement by description; a row opens the requirement, the add button a new one.
 */
public class RequirementActivity extends RecordListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showList(R.layout.requirement, R.id.btnAddRequirement, RequirmentAddActivity.class, RequirmentViewActivity.class);
	}

	@Override
	protected void readRecords() {
		for (Requirement r : db.getAllRequirment()) {
			listId.add(r.getRequirmentId());
			names.add("" + r.getDescription());
		}
	}
}
