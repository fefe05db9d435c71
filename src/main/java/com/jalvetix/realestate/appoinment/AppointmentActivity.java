/*
 * Shows the appointments from today through this week's Saturday as inflated rows, and opens the
 * add, future and past screens. onCreate builds both bounds as zero-padded yyyy/MM/dd strings.
 * loadList then fetches that range from the database and adds one clickable row per appointment.
 * Every screen opened here is started for a result, so returning from any of them rebuilds the
 * list.
 */
package com.jalvetix.realestate.appoinment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.models.AppointmentModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The appointments hub: lists the open appointments from today to this Saturday (Past ends
 * yesterday, Future starts next Sunday) and opens the add, future and past screens.
 */
public class AppointmentActivity extends Activity {

	private DatabaseHandlerRealEstate db;
	/**
	 * Rows carry only their index as a tag, and the click handler reads the id from this list, so
	 * it must match the rows on screen.
	 */
	private ArrayList<AppointmentModel> listAppointment = new ArrayList<AppointmentModel>();
	private String todaydate;
	private String thisWeekEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appointment);
		db = new DatabaseHandlerRealEstate(this);

		Calendar c1ThisWeek = Calendar.getInstance(Locale.US);
		todaydate = c1ThisWeek.get(Calendar.YEAR) + "/" + pad(c1ThisWeek.get(Calendar.MONTH) + 1) + "/"
				+ pad(c1ThisWeek.get(Calendar.DAY_OF_MONTH));
		// With Locale.US the week runs Sunday (1) to Saturday (7).
		c1ThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		// Setting DAY_OF_WEEK stays within the current week. On Wednesday 2026/12/16 this gives
		// 2026/12/19, and on a Saturday both bounds are the same day.
		thisWeekEnd = c1ThisWeek.get(Calendar.YEAR) + "/" + pad(c1ThisWeek.get(Calendar.MONTH) + 1) + "/"
				+ pad(c1ThisWeek.get(Calendar.DAY_OF_MONTH));

		start(R.id.btnAddAppointment, AppointmentAddActivity.class);
		start(R.id.btnFutureAppointment, FutureAppointmentActivity.class);
		start(R.id.btnPastAppointment, PastAppointmentActivity.class);
		loadList();
	}

	/**
	 * Starts the screen for a result, so coming back reaches onActivityResult and reloads the
	 * list.
	 */
	private void start(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(AppointmentActivity.this, screen), 100);
			}
		});
	}

	private void loadList() {
		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linear = (LinearLayout) findViewById(R.id.layoutAppointment);
		// Clearing first keeps rows from repeating when the list is rebuilt after a return.
		linear.removeAllViews();
		listAppointment = db.getAppoinmentBetweenDateWise(todaydate, thisWeekEnd);

		for (int i = 0; i < listAppointment.size(); i++) {
			View vi = inflator.inflate(R.layout.item_appointment_weekwise, null);
			LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
			layoutItem.setTag(i);
			layoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AppointmentActivity.this, AppointmentViewActivity.class);
					intent.putExtra("id", listAppointment.get((Integer) v.getTag()).getId());
					startActivityForResult(intent, 100);
				}
			});
			AppointmentModel m = listAppointment.get(i);
			((TextView) vi.findViewById(R.id.txtAppointment)).setText("" + m.getTitle());
			((TextView) vi.findViewById(R.id.txtAppointmentTime)).setText("" + m.getTime());
			// A null date becomes "null" here, which fails the ten-character test and leaves the
			// date view as inflated. 2026/12/17 is shown as 17/12/2026.
			String date = "" + m.getDate();
			// yyyy/MM/dd is shown as dd/MM/yyyy
			if (date.length() == 10) {
				((TextView) vi.findViewById(R.id.txtAppointmentDate))
						.setText(date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4));
			}
			linear.addView(vi);
		}

		// The empty case uses the item_appointment layout, with time and date hidden and no click
		// handler.
		if (listAppointment.size() == 0) {
			View vi = inflator.inflate(R.layout.item_appointment, null);
			((TextView) vi.findViewById(R.id.txtAppointment)).setText("No Appointments This Week");
			vi.findViewById(R.id.txtAppointmentTime).setVisibility(View.GONE);
			vi.findViewById(R.id.txtAppointmentDate).setVisibility(View.GONE);
			linear.addView(vi);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadList();
	}

	/**
	 * 7 becomes "07"; 12 stays "12".
	 */
	private static String pad(int c) {
		return c >= 10 ? String.valueOf(c) : "0" + c;
	}
}
