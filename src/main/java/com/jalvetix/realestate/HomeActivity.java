/*
 * Builds the app's home dashboard. On first run it seeds default contact groups, a locality and
 * property types into the database. It then fills four sections: today's appointments, and up to
 * five of the most recent entries each for properties, leads and contacts. Every row opens a
 * detail screen, and the dashboard icons open list screens. Each of these is started with a
 * request code (100 contacts, 200 properties, 300 requirements, 400 appointments), so that
 * onActivityResult redraws only the matching section. onResume keeps a count of resumes in the
 * default shared preferences and uses it to show a rating prompt or an upgrade prompt. An
 * analytics tracker records screen views and taps, and an ad banner is loaded in onCreate and
 * again on every onStart.
 */
package com.jalvetix.realestate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.appoinment.AppointmentActivity;
import com.jalvetix.realestate.appoinment.AppointmentViewActivity;
import com.jalvetix.realestate.contact.ContactActivity;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.contact.ContactViewActivity;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyActivity;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.property.PropertyViewActivity;
import com.jalvetix.realestate.reports.ReportActivity;
import com.jalvetix.realestate.requirments.Requirement;
import com.jalvetix.realestate.requirments.RequirementActivity;
import com.jalvetix.realestate.requirments.RequirmentViewActivity;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.jalvetix.realestate.settings.SettingActivity;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Each dashboard section is a LinearLayout filled with rows inflated from the same item layout.
 * Every section fills the row's title TextView, and only appointment rows also show the time
 * TextView.
 */
public class HomeActivity extends Activity {
	/**
	 * Prefix added to every AppLog message written by this activity.
	 */
	private String TAG = "HomeActivity: ";

	/**
	 * Opened in onCreate, read by every section build and refresh, and closed in onDestroy.
	 */
	private DatabaseHandlerRealEstate db;
	private List<String> fileList = new ArrayList<String>();
	/**
	 * This field is replaced with a new list on each load. Row listeners read the field at click
	 * time, so a tap after a refresh indexes the newly loaded list.
	 */
	private ArrayList<AppointmentModel> listAppointment = new ArrayList<AppointmentModel>();
	/**
	 * The inflater, container and row fields below are overwritten for every row drawn. They hold
	 * the last values only as scratch, not as a record of the rows.
	 */
	private LayoutInflater inflator = null;
	/**
	 * Stays null until the first appointment build. onActivityResult checks it for null before
	 * removing old rows.
	 */
	private LinearLayout linear;
	private View vi;
	private LinearLayout linearProperty;
	/**
	 * Holds the list returned for status 0. Rows are drawn from its end, and each row's tag is an
	 * index into this field.
	 */
	private ArrayList<PropertyAdd> listProperty = new ArrayList<PropertyAdd>();
	private LinearLayout linearRequrment;
	private ArrayList<Requirement> listRequrment = new ArrayList<Requirement>();
	private LinearLayout linearContact;
	/**
	 * Contact ids and names are two parallel lists read by the same index. Nothing shown ties
	 * their lengths together, so name and id reads are wrapped for IndexOutOfBoundsException.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();

	/**
	 * Year, zero-based month and day, read once from Calendar in onCreate.
	 */
	private int FromYear;
	private int FromMonth;
	private int FromDay;
	/**
	 * Key in year/MM/dd form for today's appointments. It is computed once in onCreate and reused
	 * by the request-400 refresh, so the list stays keyed to the day the activity was created.
	 */
	private String todaydate;

	/**
	 * Assigned by adMob; onStart requests a new ad only after this has been set.
	 */
	private AdView adview;

	private SharedPreferences mSharedPreferences;

	/**
	 * Preference key for the resume counter that decides which prompt onResume shows.
	 */
	private static final String NUMBER_OF_OPENS = "numberOfOpens";
	private Dialog mNag_Screen;
	/**
	 * Editor created in onCreate and reused by the rating and upgrade buttons and by the counter
	 * reset at ten.
	 */
	private Editor sharedEditor;

	private SharedPreferences preferences;
	private String TAG_Tracker = "HomeActivity";
	/**
	 * Tracker created in onCreate and used for the screen hit and every tap event.
	 */
	private Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// Must be created before the seeding and list queries below, which all go through it.
		db = new DatabaseHandlerRealEstate(this);

		// Sets the screen name on the app-wide tracker, so later hits such as the app view sent in
		// onStart carry it.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);

		// Get tracker.
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");

		// Send a screen view.
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		// Screen-view hit built as a raw parameter map and sent once per onCreate, separate from
		// the app view sent on each onStart.
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);

		tracker.send(hitParameters);

		// onResume reads these preferences. The lifecycle always runs onCreate before onResume, so
		// the field is set by then.
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		sharedEditor = mSharedPreferences.edit();

		// Seed default contact groups and locality on first run
		int contactGroupCount = db.getContactGroupCount();
		// Runs only when no contact group exists. The default locality is added in the same
		// branch, so a database that has groups but no locality gets no locality here.
		if (contactGroupCount < 1) {
			db.addContactGroup(new ContactGroup("General", 1));
			db.addContactGroup(new ContactGroup("Broker", 1));
			db.addContactGroup(new ContactGroup("Investers", 1));
			db.addContactGroup(new ContactGroup("Customer", 1));
			db.addContactGroup(new ContactGroup("Relative", 1));
			db.addContactGroup(new ContactGroup("Friends", 1));

			db.addLocality(new LocalityModel(0, "Any", 1));
		}

		// Seed default property types on first run
		List<PropertyTypeModel> allPropertyType = db.getAllPropertyType();
		// Property types are seeded on their own check, independent of the group check. The
		// numeric flags given for each type are passed to the model exactly as written.
		if (allPropertyType.size() < 1) {
			db.addPropertyType(new PropertyTypeModel(0, "Residential Plot",
                    0,"Residential",0,0,0,0,0,1,0,0,0,0,0));

            db.addPropertyType(new PropertyTypeModel(0, "Residential House",
                    0,"Residential",1,1,1,1,1,1,1,0,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0,
                    "Multistorey Appartment",
                    0,"Residential",1,1,1,1,1,1,1,1,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Villa",
                    0,"Residential",1,1,1,1,1,1,1,0,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Holiday Home",
                    0,"Residential",1,1,1,1,1,1,1,1,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Bunglow",
                    0,"Residential",1,1,1,1,1,1,1,0,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Low Rise Appartment",
                    0,"Residential",1,1,1,1,1,1,1,1,1,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Row House",
                    0,"Residential",1,1,1,1,1,1,1,0,0,1,1));

			db.addPropertyType(new PropertyTypeModel(0, "Commercial Office Space",
                    0,"Commerical",0,0,1,1,1,1,1,1,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Office in IT Park",
                    0,"Commerical",0,0,1,1,1,1,1,1,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Commerical Land",
                    0,"Commerical",0,0,0,0,0,0,0,0,0,0,0));

			db.addPropertyType(new PropertyTypeModel(0, "Hotel",
                    0,"Commerical",1,1,1,1,1,1,1,1,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Guest House",
                    0,"Commerical",1,1,1,1,1,1,1,1,1,1,0));

			db.addPropertyType(new PropertyTypeModel(0, "Industrial Building",
                    0,"Commerical",0,0,0,1,1,0,1,0,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Show Room",
                    0,"Commerical",0,0,1,1,1,1,1,1,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Shop",
                    0,"Commerical",0,0,1,1,1,1,1,1,1,0,1));

			db.addPropertyType(new PropertyTypeModel(0, "Basement",
                    0,"Commerical",0,0,0,0,0,0,0,0,0,0,0));

			db.addPropertyType(new PropertyTypeModel(0, "Agricultural Land",
                    0,"Land",0,0,0,0,0,0,0,0,0,0,0));

			db.addPropertyType(new PropertyTypeModel(0, "Industrial Land",
                    0,"Land",0,0,0,0,0,0,0,0,0,0,0));

			db.addPropertyType(new PropertyTypeModel(0, "Farm House",
                    0,"Land",0,0,1,1,1,0,1,0,1,0,0));

			db.addPropertyType(new PropertyTypeModel(0, "Other Property",
                    0,"Others",
                    0,0,0,0,0,0,
                    0,0,0,0,0));
			
		}
		
		
		// Loads the banner and sets adview, which enables the ad reload in onStart.
		adMob();

		// Rename an old "General" first locality to "Any"
		try {
			ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
			listLocality.clear();

			// Replaces the empty list with the stored localities. If there are none, get(0) below
			// throws IndexOutOfBoundsException, and the empty catch skips the rename.
			listLocality = db.getAllLocality();

			// Only the first locality is checked; later ones named "General" are left as they are.
			if (listLocality.get(0).getName().equals("General")) {
				// The id is passed as a string built by concatenation, and the replacement model
				// carries the name "Any".
				db.updateLocality("" + listLocality.get(0).getId(), new LocalityModel(0, "Any", 1));
			}
		} catch (IndexOutOfBoundsException e) {
		}

		// Each section has an icon and a text label wired to the same screen. The request code
		// they share decides which section onActivityResult rebuilds when that screen returns.
		ImageButton imgBtn = (ImageButton) findViewById(R.id.btnContact);
		imgBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event label names the exact view tapped, so icon and text taps are counted
				// separately.
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnContact", null).build());
				Intent intent = new Intent(HomeActivity.this, ContactActivity.class);
				// Request code 100 makes onActivityResult reload the recent contacts when this
				// screen closes.
				startActivityForResult(intent, 100);
			}
		});

		TextView txtBtn = (TextView) findViewById(R.id.txtContacts);
		txtBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtContacts", null).build());
				Intent intent = new Intent(HomeActivity.this, ContactActivity.class);
				startActivityForResult(intent, 100);
			}
		});

		ImageButton imgBtnProperty = (ImageButton) findViewById(R.id.btnProperties);
		imgBtnProperty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnProperties", null).build());
				Intent intent = new Intent(HomeActivity.this, PropertyActivity.class);
				// Request code 200 routes the return to the property section refresh.
				startActivityForResult(intent, 200);
			}
		});

		TextView txtBtnProperty = (TextView) findViewById(R.id.txtProperties);
		txtBtnProperty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtProperties", null).build());
				Intent intent = new Intent(HomeActivity.this, PropertyActivity.class);
				startActivityForResult(intent, 200);
			}
		});

		ImageButton imgBtnRequriment = (ImageButton) findViewById(R.id.btnRequirement);
		imgBtnRequriment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnRequirement", null).build());
				Intent intent = new Intent(HomeActivity.this, RequirementActivity.class);
				// Request code 300 routes the return to the leads section refresh.
				startActivityForResult(intent, 300);
			}
		});

		TextView txtBtnRequriment = (TextView) findViewById(R.id.txtRequirments);
		txtBtnRequriment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtRequirments", null).build());
				Intent intent = new Intent(HomeActivity.this, RequirementActivity.class);
				startActivityForResult(intent, 300);
			}
		});

		ImageButton imgBtnAppoinment = (ImageButton) findViewById(R.id.btnAppointment);
		imgBtnAppoinment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnAppointment", null).build());
				Intent intent = new Intent(HomeActivity.this, AppointmentActivity.class);
				// Request code 400 routes the return to the appointment section refresh.
				startActivityForResult(intent, 400);
			}
		});

		TextView txtAppoinment = (TextView) findViewById(R.id.txtAppointment);
		txtAppoinment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtAppointment", null).build());
				Intent intent = new Intent(HomeActivity.this, AppointmentActivity.class);
				startActivityForResult(intent, 400);
			}
		});

		ImageButton imgSetting = (ImageButton) findViewById(R.id.btnSetting);
		imgSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnSetting", null).build());
				Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
				// Started without a result, so returning from settings redraws no section.
				startActivity(intent);
			}
		});

		TextView txtSetting = (TextView) findViewById(R.id.txtSettings);
		txtSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtSettings", null).build());
				Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
				startActivity(intent);
			}
		});

		ImageButton imgReport = (ImageButton) findViewById(R.id.btnReport);
		imgReport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "btnReport", null).build());
				Intent intent = new Intent(HomeActivity.this, ReportActivity.class);
				// Also started without a result, so no section is refreshed on return.
				startActivity(intent);
			}
		});

		TextView txtReport = (TextView) findViewById(R.id.txtReports);
		txtReport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick", "txtReports", null).build());
				Intent intent = new Intent(HomeActivity.this, ReportActivity.class);
				startActivity(intent);
			}
		});

		Calendar cal = Calendar.getInstance();
		FromYear = cal.get(Calendar.YEAR);
		FromMonth = cal.get(Calendar.MONTH);
		FromDay = cal.get(Calendar.DAY_OF_MONTH);

		// Calendar months start at zero, hence the +1. For example, month index 2 and day 7 become
		// pad(3) "03" and pad(7) "07", giving the year followed by "/03/07".
		todaydate = FromYear + "/" + pad(FromMonth + 1) + "/" + pad(FromDay);

		AppLog.logString(TAG + "Todaydate : " + todaydate);

		listAppointment.clear();
		// Draws one row per appointment for today, in the order returned, with no cap on the
		// count.
		listAppointment = db.getAllAppoinmentDateWise(todaydate);

		for (int i = 0; i < listAppointment.size(); i++) {
			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear = (LinearLayout) findViewById(R.id.layoutList);

			// Inflated with no parent, then attached at the end of the iteration through addView.
			vi = inflator.inflate(R.layout.item_home_appointment, null);

			LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
			layoutItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag is the list index set at the end of this iteration, and it is
					// unboxed here. The listener reads listAppointment at click time rather than
					// capturing the row's model.
					int currnt_pos = ((Integer) v.getTag()).intValue();
					AppLog.logString(TAG + " pos: " + currnt_pos);
					AppLog.logString(TAG + "sel listId   : " + listAppointment.get(currnt_pos).getId());
					AppLog.logString(TAG + "sel listtitle: " + listAppointment.get(currnt_pos).getTitle());

					Intent intent = new Intent(HomeActivity.this, AppointmentViewActivity.class);
					intent.putExtra("id", listAppointment.get(currnt_pos).getId());
					// Code 400 brings control back to onActivityResult, which reloads today's
					// appointments after the detail screen closes.
					startActivityForResult(intent, 400);
				}
			});
			TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAp.setText("" + listAppointment.get(i).getTitle());

			TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtApTime.setText("" + listAppointment.get(i).getTime());

			// Set after the listener is attached, but the listener only reads it when a tap
			// happens.
			layoutItem.setTag(Integer.valueOf(i));
			linear.addView(vi);
		}

		// Placeholder row for an empty day. It has no click listener and its time view is hidden.
		if (listAppointment.size() == 0) {
			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear = (LinearLayout) findViewById(R.id.layoutList);

			vi = inflator.inflate(R.layout.item_home_appointment, null);

			TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAp.setText("No Appoinments");

			TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtApTime.setVisibility(View.GONE);

			linear.addView(vi);
		}

		// Recent properties
		listProperty.clear();
		// Properties for status 0. The newest-first display below assumes the most recent entries
		// come last in this list.
		listProperty = db.getAllPropertyStatusWise(0);
		AppLog.logString(TAG + "listPropertysize: " + listProperty.size());
		// j counts the rows drawn and caps the section at five.
		int j = 0;
		// Walks from the end of the list. For example, with 8 properties, indexes 7, 6, 5, 4 and 3
		// are drawn; after that the loop still runs over 2, 1 and 0 but draws nothing.
		for (int i = listProperty.size() - 1; i >= 0; i--) {
			if (j < 5) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearProperty = (LinearLayout) findViewById(R.id.layoutListProperty);
	
				vi = inflator.inflate(R.layout.item_home_appointment, null);
	
				AppLog.logString(TAG + "ProId : " + listProperty.get(i).getId());
				AppLog.logString(TAG + "ProDes: " + listProperty.get(i).getDescription());
	
				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
				layoutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						int currnt_pos = ((Integer) v.getTag()).intValue();
						AppLog.logString(TAG + " pos: " + currnt_pos);
						AppLog.logString(TAG + "ProId : " + listProperty.get(currnt_pos).getId());
						AppLog.logString(TAG + "ProDes: " + listProperty.get(currnt_pos).getDescription());
	
						Intent intent = new Intent(HomeActivity.this, PropertyViewActivity.class);
						intent.putExtra("id", listProperty.get(currnt_pos).getId());
						startActivityForResult(intent, 200);
	
					}
				});
	
				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("" + listProperty.get(i).getDescription());
	
				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);
	
				// The tag stores the original index i, not the row count j, so a tap resolves to
				// the same entry in listProperty.
				layoutItem.setTag(Integer.valueOf(i));
				linearProperty.addView(vi);
				j++;
			}
		}

		// Placeholder for no properties. The tag is set, but no listener is attached, so tapping
		// it does nothing.
		if (listProperty.size() == 0) {
			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linearProperty = (LinearLayout) findViewById(R.id.layoutListProperty);

			vi = inflator.inflate(R.layout.item_home_appointment, null);
			LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);

			TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAp.setText("No Recent Property");

			TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtApTime.setVisibility(View.GONE);

			layoutItem.setTag(0);
			linearProperty.addView(vi);

		}

		// Recent leads
		listRequrment.clear();

		// Requirements for status 0, shown with the same newest-first, at-most-five rule as
		// properties.
		listRequrment = db.getRequirmentStatusWise(0);
		AppLog.logString(TAG + "listRequrmentsize: " + listRequrment.size());

		int k = 0;
		// For example, with 3 requirements, indexes 2, 1 and 0 are all drawn, because k never
		// reaches 5.
		for (int i = listRequrment.size() - 1; i >= 0; i -= 1) {
			if (k < 5) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearRequrment = (LinearLayout) findViewById(R.id.layoutListLeads);
	
				vi = inflator.inflate(R.layout.item_home_appointment, null);
	
				AppLog.logString(TAG + "RId : " + listRequrment.get(i).getRequirmentId());
				AppLog.logString(TAG + "RDes: " + listRequrment.get(i).getDescription());
	
				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
				layoutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						int currnt_pos = ((Integer) v.getTag()).intValue();
						AppLog.logString(TAG + " pos: " + currnt_pos);
						AppLog.logString(TAG + "RId : " + listRequrment.get(currnt_pos).getRequirmentId());
						AppLog.logString(TAG + "RDes: " + listRequrment.get(currnt_pos).getDescription());
	
						Intent intent = new Intent(HomeActivity.this, RequirmentViewActivity.class);
						// The detail screen receives the requirement id under "id", not the list
						// index.
						intent.putExtra("id", listRequrment.get(currnt_pos).getRequirmentId());
						startActivityForResult(intent, 300);
	
					}
				});
	
				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("" + listRequrment.get(i).getDescription());

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);
	
				layoutItem.setTag(Integer.valueOf(i));
				linearRequrment.addView(vi);
				k++;
			}
		}

		// Placeholder without a listener, shown only when the status query returned nothing.
		if (listRequrment.size() == 0) {
			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linearRequrment = (LinearLayout) findViewById(R.id.layoutListLeads);

			vi = inflator.inflate(R.layout.item_home_appointment, null);

			TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAp.setText("No Recent Leads");

			TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtApTime.setVisibility(View.GONE);

			linearRequrment.addView(vi);
		}

		// Recent contacts
		listContactId.clear();
		listContactName.clear();

		// Ids and names come from two separate queries. The loop below assumes index i refers to
		// the same contact in both.
		listContactId = db.getAllContactID();
		listContactName = db.getAllContactName();

		AppLog.logString(TAG + "listContactNamesize: " + listContactName.size());
		int l = 0;
		// The loop bound comes from the id count. A shorter name list is handled by the catches,
		// which leave that row's text unset.
		for (int i = listContactId.size() - 1; i >= 0; i -= 1) {
			if (l < 5) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearContact = (LinearLayout) findViewById(R.id.layoutListContact);

				vi = inflator.inflate(R.layout.item_home_appointment, null);

				// Logging only; a missing name just prints a stack trace.
				try {
					AppLog.logString(TAG + "Cid : " + listContactId.get(i));
					AppLog.logString(TAG + "Cnm: " + listContactName.get(i));
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}

				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
				layoutItem.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						int currnt_pos = ((Integer) v.getTag()).intValue();
						AppLog.logString(TAG + " pos: " + currnt_pos);

						try {
							AppLog.logString(TAG + "CId : " + listContactId.get(currnt_pos));
							AppLog.logString(TAG + "Cnm: " + listContactName.get(currnt_pos));
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
						}

						Intent intent = new Intent(HomeActivity.this, ContactViewActivity.class);
						try {
							// If the index is missing, no "id" extra is added and the contact view
							// is started without it.
							intent.putExtra("id", listContactId.get(currnt_pos));
						} catch (IndexOutOfBoundsException e) {
							e.printStackTrace();
						}
						startActivityForResult(intent, 100);

					}
				});

				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				try {
					// If there is no name at this index, the row keeps whatever text the item
					// layout supplies.
					txtAp.setText("" + listContactName.get(i));
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);

				layoutItem.setTag(Integer.valueOf(i));
				linearContact.addView(vi);
				l++;
			}
		}

		// The empty check uses the id list, so names alone do not suppress the placeholder.
		if (listContactId.size() == 0) {
			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linearContact = (LinearLayout) findViewById(R.id.layoutListContact);

			vi = inflator.inflate(R.layout.item_home_appointment, null);

			TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAp.setText("No Recent Contact");

			TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtApTime.setVisibility(View.GONE);

			linearContact.addView(vi);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// requestCode picks the section to rebuild. resultCode is not examined, so the section is
		// redrawn on any return, including a cancelled one.
		if (requestCode == 400) {
			try {
				// Old rows must be removed first, otherwise the reload would append a second copy
				// below them.
				if (linear != null) {
					linear.removeAllViews();
				}

				listAppointment.clear();
				// Reloaded with the todaydate computed in onCreate, not with the current time.
				listAppointment = db.getAllAppoinmentDateWise(todaydate);

				for (int i = 0; i < listAppointment.size(); i++) {
					inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					linear = (LinearLayout) findViewById(R.id.layoutList);

					vi = inflator.inflate(R.layout.item_home_appointment, null);

					LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
					layoutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Any exception while logging or starting the detail screen is caught
							// and printed, so a stale tag cannot crash the tap.
							int currnt_pos = ((Integer) v.getTag()).intValue();
							try {
								AppLog.logString(TAG + " pos: " + currnt_pos);

								AppLog.logString(TAG + "sel listId   : " + listAppointment.get(currnt_pos).getId());
								AppLog.logString(TAG + "sel listtitle: "
										+ listAppointment.get(currnt_pos).getTitle());

								Intent intent = new Intent(HomeActivity.this, AppointmentViewActivity.class);
								intent.putExtra("id", listAppointment.get(currnt_pos).getId());
								startActivityForResult(intent, 400);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					// Each row's fill and attach is guarded on its own, so one failing row does
					// not stop the others.
					try {
						TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
						txtAp.setText("" + listAppointment.get(i).getTitle());

						TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
						txtApTime.setText("" + listAppointment.get(i).getTime());

						layoutItem.setTag(Integer.valueOf(i));
						linear.addView(vi);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			// Placeholder redrawn when the reload finds no appointments for the stored date.
			if (listAppointment.size() == 0) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linear = (LinearLayout) findViewById(R.id.layoutList);

				vi = inflator.inflate(R.layout.item_home_appointment, null);

				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("No Appoinments");

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);

				linear.addView(vi);
			}

		} else if (requestCode == 100) {
			// Same rebuild as in onCreate: clear the rows, requery ids and names, and draw up to
			// five from the end.
			if (linearContact != null) {
				linearContact.removeAllViews();
			}

			listContactId.clear();
			listContactName.clear();

			listContactId = db.getAllContactID();
			listContactName = db.getAllContactName();

			AppLog.logString(TAG + "listContactNamesize: " + listContactName.size());
			int l = 0;
			for (int i = listContactId.size() - 1; i >= 0; i -= 1) {
				if (l < 5) {
					inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					linearContact = (LinearLayout) findViewById(R.id.layoutListContact);

					vi = inflator.inflate(R.layout.item_home_appointment, null);

					try {
						AppLog.logString(TAG + "Cid : " + listContactId.get(i));
						AppLog.logString(TAG + "Cnm: " + listContactName.get(i));
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
					}

					LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
					layoutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int currnt_pos = ((Integer) v.getTag()).intValue();
							AppLog.logString(TAG + " pos: " + currnt_pos);

							try {
								AppLog.logString(TAG + "CId : " + listContactId.get(currnt_pos));
								AppLog.logString(TAG + "Cnm: " + listContactName.get(currnt_pos));
							} catch (IndexOutOfBoundsException e) {
								e.printStackTrace();
							}

							Intent intent = new Intent(HomeActivity.this, ContactViewActivity.class);
							try {
								intent.putExtra("id", listContactId.get(currnt_pos));
							} catch (IndexOutOfBoundsException e) {
								e.printStackTrace();
							}
							startActivityForResult(intent, 100);

						}
					});

					TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
					try {
						// Unlike onCreate, the name is passed to setText directly rather than
						// concatenated onto an empty string.
						txtAp.setText(listContactName.get(i));
					} catch (IndexOutOfBoundsException e) {
						e.printStackTrace();
					}

					TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
					txtApTime.setVisibility(View.GONE);

					layoutItem.setTag(Integer.valueOf(i));
					linearContact.addView(vi);
					l++;
				}
			}

			// The placeholder again depends on the id count alone.
			if (listContactId.size() == 0) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearContact = (LinearLayout) findViewById(R.id.layoutListContact);

				vi = inflator.inflate(R.layout.item_home_appointment, null);

				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("No Recent Contact");

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);

				linearContact.addView(vi);
			}
		} else if (requestCode == 200) {

			// Property refresh, using the same newest-first, capped-at-five logic and index tags
			// as onCreate.
			if (linearProperty != null) {
				linearProperty.removeAllViews();
			}

			listProperty.clear();
			listProperty = db.getAllPropertyStatusWise(0);
			AppLog.logString(TAG + "listPropertysize: " + listProperty.size());

			int j = 0;
			for (int i = listProperty.size() - 1; i >= 0; i--) {
				if (j < 5) {
					inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					linearProperty = (LinearLayout) findViewById(R.id.layoutListProperty);

					vi = inflator.inflate(R.layout.item_home_appointment, null);

					AppLog.logString(TAG + "ProId : " + listProperty.get(i).getId());
					AppLog.logString(TAG + "ProDes: " + listProperty.get(i).getDescription());

					LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
					layoutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int currnt_pos = ((Integer) v.getTag()).intValue();
							AppLog.logString(TAG + " pos: " + currnt_pos);
							AppLog.logString(TAG + "ProId : " + listProperty.get(currnt_pos).getId());
							AppLog.logString(TAG + "ProDes: " + listProperty.get(currnt_pos).getDescription());

							Intent intent = new Intent(HomeActivity.this, PropertyViewActivity.class);
							intent.putExtra("id", listProperty.get(currnt_pos).getId());
							startActivityForResult(intent, 200);

						}
					});

					TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
					txtAp.setText(listProperty.get(i).getDescription());

					TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
					txtApTime.setVisibility(View.GONE);

					layoutItem.setTag(Integer.valueOf(i));
					linearProperty.addView(vi);
					j++;
				}
			}

			// The placeholder keeps a tag, but has no listener.
			if (listProperty.size() == 0) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearProperty = (LinearLayout) findViewById(R.id.layoutListProperty);

				vi = inflator.inflate(R.layout.item_home_appointment, null);
				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);

				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("No Recent Property");

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);

				layoutItem.setTag(0);
				linearProperty.addView(vi);
			}

		} else if (requestCode == 300) {
			// Leads refresh, mirroring the onCreate build for status 0.
			if (linearRequrment != null) {
				linearRequrment.removeAllViews();
			}

			listRequrment.clear();
			listRequrment = db.getRequirmentStatusWise(0);
			AppLog.logString(TAG + "listRequrmentsize: " + listRequrment.size());

			int k = 0;
			for (int i = listRequrment.size() - 1; i >= 0; i -= 1) {
				if (k < 5) {
					inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					linearRequrment = (LinearLayout) findViewById(R.id.layoutListLeads);

					vi = inflator.inflate(R.layout.item_home_appointment, null);

					AppLog.logString(TAG + "RId : " + listRequrment.get(i).getRequirmentId());
					AppLog.logString(TAG + "RDes: " + listRequrment.get(i).getDescription());

					LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
					layoutItem.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							int currnt_pos = ((Integer) v.getTag()).intValue();
							AppLog.logString(TAG + " pos: " + currnt_pos);
							AppLog.logString(TAG + "RId : " + listRequrment.get(currnt_pos).getRequirmentId());
							AppLog.logString(TAG + "RDes: " + listRequrment.get(currnt_pos).getDescription());

							Intent intent = new Intent(HomeActivity.this, RequirmentViewActivity.class);
							intent.putExtra("id", listRequrment.get(currnt_pos).getRequirmentId());
							startActivityForResult(intent, 300);

						}
					});

					TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
					txtAp.setText(listRequrment.get(i).getDescription());

					TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
					txtApTime.setVisibility(View.GONE);

					layoutItem.setTag(Integer.valueOf(i));
					linearRequrment.addView(vi);
					k++;
				}
			}

			// Placeholder without a listener, added only when the status query is empty.
			if (listRequrment.size() == 0) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linearRequrment = (LinearLayout) findViewById(R.id.layoutListLeads);

				vi = inflator.inflate(R.layout.item_home_appointment, null);

				TextView txtAp = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAp.setText("No Recent Leads");

				TextView txtApTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtApTime.setVisibility(View.GONE);

				linearRequrment.addView(vi);
			}

		}
	}

	/**
	 * Left-pads to two digits: 3 becomes "03", while 12 stays "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLog.logString(TAG + "OnResume");

		// While the dialog held in mNag_Screen is showing, the counter is neither advanced nor
		// checked.
		if (mNag_Screen != null && mNag_Screen.isShowing()) {

		} else {
			// Every resume counts, including returns from child screens, so the counter tracks
			// resumes rather than app launches.
			int open = mSharedPreferences.getInt(NUMBER_OF_OPENS, 0);
			open++;
			// Set to 1 only by the rating button. While it stays 0, the rating prompt can reappear
			// in later cycles.
			int rating = mSharedPreferences.getInt("rating", 0);

			Editor e = mSharedPreferences.edit();
			e.putInt(NUMBER_OF_OPENS, open);
			// commit writes synchronously, so the new count is stored before the branch below
			// runs.
			e.commit();

			AppLog.logString(TAG + "numberOfOpens: " + open);
			AppLog.logString(TAG + "rating: " + rating);

			// Fires only when the count equals exactly 5. Since the count resets after 10, a user
			// who never rates sees the prompt at 5 in each cycle of ten resumes.
			if (open == 5 && rating == 0) {
				// Declared final so the button listeners can dismiss it.
				final Dialog Alert_Dialog = new Dialog(this);

				Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Alert_Dialog.setContentView(R.layout.alert_dialog_exit);

				TextView txtMessage = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
				txtMessage.setText("Thanks For Choosing Estate Broker CRM.\n" +
						"Support and help us to improve our app by Rating Estate Broker CRM.");

				// The view with id ok is labelled "No Thanks" and the one with id cancel "Rate
				// it!". The listeners below follow these labels, not the ids.
				Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
				ok.setText("No Thanks");
				Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
				cancel.setText("Rate it!");

				// Not cancelable, so back presses and outside touches do not close it; the user
				// must pick a button.
				Alert_Dialog.setCancelable(false);
				Alert_Dialog.show();

				// The same button views are looked up again after show to attach the listeners.
				Button no = (Button) Alert_Dialog.findViewById(R.id.ok);
				no.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Alert_Dialog.dismiss();
					}
				});

				Button yes = (Button) Alert_Dialog.findViewById(R.id.cancel);
				yes.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Alert_Dialog.dismiss();

						try {

							// The rating flag is stored before the store launch, so the prompt
							// stays off even if no store app can open the link.
							sharedEditor.putInt("rating", 1);
							sharedEditor.commit();

							String PACKAGE_NAME = getApplicationContext().getPackageName();
							// A market: URI built from this app's own package name.
							Uri uri1 = Uri.parse("market://details?id=" + PACKAGE_NAME);
							Intent intentRating = new Intent(Intent.ACTION_VIEW, uri1);
							// If no activity handles the URI, the empty catch below just leaves
							// the dialog closed.
							startActivity(intentRating);

						} catch (ActivityNotFoundException e) {

						}
					}
				});

			} else if (open == 10) {

				sharedEditor.putInt(NUMBER_OF_OPENS, 0);
				sharedEditor.commit();

				// Upgrade prompt, built the same way as the rating dialog and also not cancelable.
				final Dialog Alert_Dialog = new Dialog(this);

				Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Alert_Dialog.setContentView(R.layout.alert_dialog_exit);

				TextView txtMessage = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
				txtMessage.setText("Thanks for using Estate Broker CRM Lite.\n" +
						"Upgrade to Ad. free version just for $0.99 " +
						"or INR 60.00\n" +
						"Do you want to Upgrade ?");
				Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
				ok.setText("No Thanks");
				Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
				cancel.setText("Upgrade it");

				Alert_Dialog.setCancelable(false);
				Alert_Dialog.show();

				Button no = (Button) Alert_Dialog.findViewById(R.id.ok);
				no.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Alert_Dialog.dismiss();
					}
				});

				Button yes = (Button) Alert_Dialog.findViewById(R.id.cancel);
				yes.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						Alert_Dialog.dismiss();
						try {

							// Opens a fixed package id instead of this app's own. No preference is
							// changed, so the prompt returns every tenth resume.
							String package_name = "com.jalvetix.estatebrokercrm";
							Uri uri = Uri
									.parse("market://details?id=" + package_name);
							Intent intent = new Intent(
									Intent.ACTION_VIEW, uri);
							startActivity(intent);

						} catch (ActivityNotFoundException e) {

						}
					}
				});
			} else {
				// Every count other than 5 (with no rating) and 10 is only logged.
				AppLog.logString(TAG + "else Open: " + open);
			}
		}
	}

	public void adMob() {
		// Finds the banner in the activity layout and stores it, which is what enables the reload
		// in onStart.
		adview = (AdView) findViewById(R.id.adView);
		// A request with no extra targeting, built fresh on each call.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adview.loadAd(adRequest);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onCreate has already set adview by the first onStart, so a second ad request is made
		// there too, and a fresh one on every later restart.
		if (adview != null) {
			adMob();
		}

		// Sends an app view on every start, using the screen name set on the app tracker in
		// onCreate.
		MyApp.getGaTracker().send(MapBuilder.createAppView().build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in onCreate. No section may be queried or rebuilt after this
		// point.
		db.close();
	}

	@Override
	protected void onStop() {
		// Only calls the superclass; there is nothing to release at stop.
		super.onStop();
	}
}
