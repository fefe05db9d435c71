/*
 * Edits one stored appointment, whose row id arrives as the "id" intent extra, and writes it back
 * to the database. onCreate loads the appointment together with the contact and property lists and
 * the requirements fetched with status 0, fills the form, and parses the stored "yyyy/MM/dd" date
 * and "hh:mm AM" time into fields that the date and time pickers read and update. The contact,
 * property and requirement buttons open searchable list dialogs that write the chosen ids into
 * shared fields; the related-object fields follow only the picker that matches the appointment's
 * related-to kind, which cannot be changed here. Save checks the title, rebuilds a model from the
 * form and those fields, updates the row, sets a reminder alarm and returns to the appointment
 * list.
 */
package com.jalvetix.realestate.appoinment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AppointmentUpdateActivity extends Activity implements OnClickListener{


	/**
	 * TAG prefixes every log line; selecteObjName is the related object's name that save writes
	 * back as the object name.
	 */
	private String TAG="AppointMentActivity: ",selecteObjName;
	/**
	 * apointment is the related-to kind and matches the spinner order (0 None, 1 Contact, 2
	 * Property, 3 Lead); apId is the row id from the intent and stays 0 without extras;
	 * selecteObjId is the related object's id.
	 */
	private int apointment=0,apId,selecteObjId;
	/**
	 * Loading overwrites this with characters 6-7 of the stored time, without the leading space,
	 * so the later equals("PM") test can match; the pickers put back the spaced form, which only
	 * feeds the button label.
	 */
	private String AM_PM=" AM";
	/**
	 * The id lists and name lists are parallel: index i of one matches index i of the other, and
	 * each picker relies on this to turn a chosen name back into an id.
	 */
	private ArrayList<Integer> listContactId =new ArrayList<Integer>();
	/**
	 * Property ids are kept as strings and go through Integer.parseInt when a property is picked.
	 */
	private ArrayList<String> listContactName =new ArrayList<String>(), listPropertyId =new ArrayList<String>(),listPropertyName =new ArrayList<String>();
	private ArrayList<Integer> listreqId =new ArrayList<Integer>();
	private ArrayList<String> listreqDescription =new ArrayList<String>();
	private ArrayList<Requirement> listReq = new ArrayList<Requirement>();
	/**
	 * A new adapter is built each time a picker dialog opens; the matching TextWatcher filters
	 * whichever adapter was built last.
	 */
	private ArrayAdapter dataAdapterContact,dataAdapterProperty,dataAdapterReq;
	private AppointmentModel model;
	private DatabaseHandlerRealEstate db;
	/**
	 * -99 is the starting value for each chosen id until the lookups in onCreate or a picker
	 * replace it.
	 */
	private int status=0,contactId=-99,propertyId=-99,requriemntId=-99;
	private String contactName="";
	private String TAG_Tracker="AppointmentUpdateActivity"; 
	private Tracker tracker;	

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.apointment_update);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			apId = extras.getInt("id");
			AppLog.logString(TAG+ "value for intent is : " + apId);

		}

		// Get tracker.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);

		// Besides the shared tracker, an "appview" hit naming this screen is sent through a
		// tracker from GoogleAnalytics.getInstance.
		tracker=GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send (hitParameters);
		
		//get all data 
		db= new DatabaseHandlerRealEstate(this);
		model= new AppointmentModel();

		// The loaded row replaces the blank model made just above, and its fields drive all the
		// form filling below.
		model=db.getSingleAppoinment(apId);

		listContactId=db.getAllContactID();
		listContactName=db.getAllContactName();

		listPropertyId=db.getAllPropertyID();
		listPropertyName=db.getAllPropertyDescription();

		// The lists are cleared and then rebuilt from listReq in one loop, so requirement ids and
		// descriptions keep the same indexes.
		listReq.clear();
		listreqId.clear();
		listreqDescription.clear();

		listReq=db.getRequirmentStatusWise(0);
		for(Requirement r:listReq ){
			listreqId.add(r.getRequirmentId());
			listreqDescription.add(r.getDescription());

		}

		// Related-to kind, status and related object are copied into fields, so save writes them
		// back unchanged unless a picker replaces them.
		apointment=model.getRelatedTo();
		status=model.getStatus();
		selecteObjId =model.getObjectId();
		selecteObjName =model.getObjectName();

		// For a Contact appointment the contact button shows the object name; for a Property
		// appointment the property button shows it and the contact button tries the stored contact
		// name, and any exception there is swallowed, leaving the label as it was.
		if(apointment!=0)
		{
			if(apointment==1)
				((Button)findViewById(R.id.btnContact)).setText(""+model.getObjectName());
			else if(apointment==2)
			{
				((Button)findViewById(R.id.btnProperty)).setText(""+model.getObjectName());
				try{
					if(model.getContactName()!=null||!model.getContactName().equals(null)||model.getContactid()!=-99||model.getContactid()!=0)
						((Button)findViewById(R.id.btnContact)).setText(""+model.getContactName());
				}catch(Exception e)
				{}

			}
		}


		// The stored contact is copied into contactId and contactName, which save writes back
		// unless the contact picker changes them.
		if(model.getContactName()!=null||model.getContactid()!=99||model.getId()!=0)
		{
			contactId=model.getContactid();
			contactName=model.getContactName();
		}


		AppLog.logString(TAG+"obid: "+model.getObjectId());
		AppLog.logString(TAG+"obNm: "+model.getObjectName());
		AppLog.logString(TAG+"sbid: "+selecteObjId);
		AppLog.logString(TAG+"sbNm: "+selecteObjName);

		// The contact is looked up by its stored id; when found with a name, its name labels the
		// button. If the lookup throws, the button, contactId and contactName fall back to the
		// related object, which for a Contact appointment is the contact itself.
		try{
			
			ContactAdd con=new ContactAdd();
			con=db.getSingleContact(model.getContactid());
			if(con.getName()!=null)
			{
				((Button)findViewById(R.id.btnContact)).setText(""+con.getName());
				contactId=model.getContactid();
			}

		}catch(Exception e)
		{   ((Button)findViewById(R.id.btnContact)).setText(""+selecteObjName);
			contactId=selecteObjId;
			contactName=selecteObjName;

		}

		// Same pattern for the property: a found description labels the button and sets
		// propertyId, and an exception falls back to the related object's name and id.
		try{
			PropertyAdd prop= new PropertyAdd();
			prop=db.getSingleProperty(model.getPropertyId());
			if(prop.getDescription()!=null)
			{
				((Button)findViewById(R.id.btnProperty)).setText(""+prop.getDescription());
				propertyId=model.getPropertyId();;
			}

		}catch(Exception e)
		{   ((Button)findViewById(R.id.btnProperty)).setText(""+selecteObjName);
			propertyId=selecteObjId;
		}
		
		// Same pattern for the requirement, falling back to the related object when the lookup
		// throws.
		try{
			Requirement req=new Requirement();
			req=db.getSingleRequirment(model.getRequirmentId());
			if(req.getDescription()!=null)
			{
				((Button)findViewById(R.id.btnRequirement)).setText(""+req.getDescription());
				requriemntId=model.getRequirmentId();;
			}

		}catch(Exception e)
		{   ((Button)findViewById(R.id.btnRequirement)).setText(""+selecteObjName);
			requriemntId=selecteObjId;
		}




		((EditText)findViewById(R.id.edtTitle)).setText(""+model.getTitle());

		((Button)findViewById(R.id.btnTime)).setText(""+model.getTime());

		((EditText)findViewById(R.id.edtWhere)).setText(""+model.getWhere());

		try{
			// A null purpose makes the second test throw, and the catch leaves the purpose field
			// untouched.
			if(model.getPurpose()!=null||model.getPurpose().length()>0)
				((EditText)findViewById(R.id.edtPurpose)).setText(""+model.getPurpose());
		}catch(NullPointerException e){}		


		((EditText)findViewById(R.id.edtDescription)).setText(""+model.getDescription());

		((EditText)findViewById(R.id.edtStatusDes)).setText(""+model.getStatusRemarks());


		/*status spinner*/
		ArrayList<String> liststatus=new ArrayList<String>();
		// The order of entries is the status code (0 Planned, 1 Cancelled, 2 Completed);
		// setSelection(status) and the listener both depend on it.
		liststatus.clear();
		liststatus.add("Planned");
		liststatus.add("Cancelled");
		liststatus.add("Completed");

		ArrayAdapter spnrAdapter=new ArrayAdapter(this, R.layout.item_listuser, liststatus);

		Spinner  SpnrStatus=(Spinner)findViewById(R.id.SpnrStatus);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrStatus.setAdapter(spnrAdapter);
		SpnrStatus.setSelection(status);
		SpnrStatus.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The chosen position is stored directly as the status code that save writes.
				status=arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


		/*end status spinner*/

		/*related-to spinner*/
		ArrayList<String> listAppoint=new ArrayList<String>();
		listAppoint.clear();
		// Positions match the apointment values, so setSelection(apointment) shows the stored
		// kind.
		listAppoint.add("None");
		listAppoint.add("Contact");
		listAppoint.add("Property");
		listAppoint.add("Lead");

		ArrayAdapter spnrAdapter1=new ArrayAdapter(this, R.layout.item_listuser, listAppoint);

		Spinner  SpnrApoinmentRelated=(Spinner)findViewById(R.id.SpnrApoinmentRelated);

		spnrAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrApoinmentRelated.setAdapter(spnrAdapter1);

		SpnrApoinmentRelated.setSelection(apointment);
		// Disabled so the related-to kind stays as loaded; the object fields written on save keep
		// their meaning.
		SpnrApoinmentRelated.setEnabled(false);

		SpnrApoinmentRelated.setOnItemSelectedListener(new OnItemSelectedListener() {

			@SuppressLint("DefaultLocale") @Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				try{
					if(arg2==0){

					}else if(arg2==1){

					}else if(arg2==2)
					{
						// For a Property appointment (position 2) the contact label shows the
						// stored contact name only when a name exists and the id is neither -99
						// nor 0; otherwise the label is blanked. Only the label changes, not
						// contactId.
						if(model.getContactName()!=null&&model.getContactid()!=-99&&model.getContactid()!=0)
						{
							((Button)findViewById(R.id.btnContact)).setText(""+model.getContactName());
							AppLog.logString(TAG+"btn Set "+model.getContactName());
						}
						else
						{
							((Button)findViewById(R.id.btnContact)).setText("");
							AppLog.logString(TAG+"btn Set null ");
						}

					}
				}catch(Exception e)
				{}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


		/*end related-to spinner*/
		((Button)findViewById(R.id.btnContact)).setOnClickListener(this);
		((Button)findViewById(R.id.btnRequirement)).setOnClickListener(this);
		((Button)findViewById(R.id.btnProperty)).setOnClickListener(this);
		((Button)findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);


		//appointment date, falling back to today

		final Calendar cal = Calendar.getInstance();

		// The stored date is read as characters 0-3 year, 5-6 month and 8-9 day. A month of "03"
		// gives mn 3, and cal.set gets 2 because Calendar months count from 0; the button shows
		// dd/MM/yyyy.
		int yy,mn,dy;
		try { 
			yy=Integer.parseInt(model.getDate().substring(0, 4));
			mn=Integer.parseInt(model.getDate().substring(5, 7));
			dy=Integer.parseInt(model.getDate().substring(8, 10));

			((Button)findViewById(R.id.btnDate)).setText(""+pad(dy)+"/"+pad(mn)+"/"+yy);
			cal.set(yy, mn-1, dy);


		} catch (NumberFormatException | StringIndexOutOfBoundsException e1) {
			// On a short or non-numeric date, cal keeps the current moment, so the picker opens on
			// today and save writes today unless the user picks a date.
			e1.printStackTrace();
		}

		// FromYear, FromMonth (0-based) and FromDay are the shared date state: onCreateDialog
		// reads them, the date listener updates them, and save writes them.
		FromYear=cal.get(Calendar.YEAR);	
		FromMonth=cal.get(Calendar.MONTH);
		FromDay=cal.get(Calendar.DAY_OF_MONTH);

		AppLog.logString(TAG+"FromYear  :"+FromYear);
		AppLog.logString(TAG+"FromMonth :"+FromMonth);
		AppLog.logString(TAG+"FromDay   :"+FromDay);

		((Button)findViewById(R.id.btnDate)).setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// showDialog builds the dialog through onCreateDialog on first use and reuses it
				// afterwards, so a reopened picker shows its own last selection.
				showDialog(DATE_DIALOG_ID);
			}

		});


		// Time Set
		final Calendar c = Calendar.getInstance();

		String hr="",mte="";

		// hr and mte only feed the log lines below.
		hr=model.getTime().substring(0, 2);
		mte=model.getTime().substring(3, 5);

		AppLog.logString(TAG+"hr   :"+hr);
		AppLog.logString(TAG+"mte  :"+mte);
		try
		{
			// For "03:30 PM" this gives hour 3, minute 30 and AM_PM "PM". If the string is shorter
			// than eight characters the exception is caught after whichever assignments finished,
			// and AM_PM keeps " AM", so the hour is treated as morning.
			hour=Integer.parseInt(model.getTime().substring(0, 2)); 
			minute =Integer.parseInt(model.getTime().substring(3, 5));
			AM_PM=model.getTime().substring(6, 8);

		}catch(StringIndexOutOfBoundsException e){e.printStackTrace();}

		AppLog.logString(TAG+"AM     :"+AM_PM);
		AppLog.logString(TAG+"hour   :"+hour);
		AppLog.logString(TAG+"minute :"+minute);

		// Converts to 24-hour form for the picker. For example, "03:30 PM" gives 3+12 = 15,
		// "12:15 PM" gives 12 and "12:15 AM" gives 0; the older "00:15 PM" for noon gives 12 too.
		if(AM_PM.equals("PM"))
			c.set(Calendar.HOUR_OF_DAY, hour%12+12);
		else
			c.set(Calendar.HOUR_OF_DAY, hour%12);
		        // c only normalises the parsed values; its date part is not used.
		        c.set(Calendar.MINUTE,minute);
		        c.set(Calendar.SECOND, 0);
		
		// hour and minute now hold the 24-hour time shared by the time picker and save.
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);

		AppLog.logString(TAG+"hour   :"+hour);
		AppLog.logString(TAG+"minute :"+minute);

		((Button)findViewById(R.id.btnTime)).setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				showDialog(TIME_DIALOG_ID);
			}
		});

	}


	// on click of back button
	@Override
	public void onBackPressed() {

		// Exit confirmation: OK closes the screen without saving anything, Cancel only closes the
		// dialog. The Cancel button shows the same dialog.
		final Dialog Alert_Dialog = new Dialog(this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		TextView textMsg=(TextView) Alert_Dialog.findViewById(R.id.txtMessage);
		textMsg.setText("Do you want to exit?");
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();

		((Button) Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(
				new View.OnClickListener() {

					public void onClick(View v) {
						Alert_Dialog.dismiss();
						AppointmentUpdateActivity.this.finish();
					}
				});

		((Button) Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Alert_Dialog.dismiss();
					}
				});
	}

	/**
	 * These ids go to showDialog and are switched on in onCreateDialog.
	 */
	private static final int DATE_DIALOG_ID 	= 99;
	private static final int TIME_DIALOG_ID 	= 999;

	private int FromYear,FromMonth,FromDay;
	private int hour;
	private int minute; 
	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		// Each picker opens on the current shared fields; the time picker runs in 12-hour mode
		// (false), and any other id gets null.
		switch (id) {
		case DATE_DIALOG_ID:	
			return new DatePickerDialog(this,datePickerListener, FromYear,FromMonth,FromDay);

		case TIME_DIALOG_ID:
			return new TimePickerDialog(this,timePickerListener, hour, minute,false);

		}
		return null;
	}

	//for date piker
	private DatePickerDialog.OnDateSetListener datePickerListener 
	= new DatePickerDialog.OnDateSetListener() {


		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
			// selectedMonth is 0-based, so the label adds 1: month 2 shows as "03".
			FromYear = selectedYear;
			FromMonth = selectedMonth;
			FromDay = selectedDay;

			// set selected date into the date button
			((Button)findViewById(R.id.btnDate)).setText(new StringBuilder()
			.append(pad(FromDay)).append("/")
			.append(pad(FromMonth + 1)).append("/")
			.append(FromYear).append(""));

		}

	};


	// for time piker
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {

			// selectedHour is 0-23. The label uses a 12-hour form where noon shows as "12:mm PM",
			// matching what save writes and load parses back.
			hour = selectedHour;
			minute = selectedMinute;

			// set selected time into the time button
			if(hour>=12)
			{
				// hour stays 24-hour for save and the alarm; only the label is converted.
				AM_PM=" PM";

				((Button)findViewById(R.id.btnTime)).setText(
						new StringBuilder().append(pad(hour==12 ? 12 : hour-12)).append(":")
						.append(pad(minute)).append(AM_PM));
			}
			else
			{
				AM_PM=" AM";

				((Button)findViewById(R.id.btnTime)).setText(
						new StringBuilder().append(pad(hour==0 ? 12 : hour)).append(":")
						.append(pad(minute)).append(AM_PM));
			}

		}
	};	

	/**
	 * Pads to two digits for the labels and the stored date and time: 7 gives "07", 10 and above
	 * are returned as they are.
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home icon goes to the parent activity declared for this one.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {

		// Nothing extra is released here; the database handler is not closed.
		super.onDestroy();
	}

	//search listener for contact
	private TextWatcher filterTextWatcherContact= new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Filtering changes which names the list shows, so clicked positions no longer match
			// list indexes; each onItemClick therefore searches by name.
			dataAdapterContact.getFilter().filter(s);
			dataAdapterContact.notifyDataSetChanged();
		}
	};
	//search listener for property
	private TextWatcher filterTextWatcherProperty= new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Same filtering for the property list of the open property dialog.
			dataAdapterProperty.getFilter().filter(s);
			dataAdapterProperty.notifyDataSetChanged();
		}
	};

	//search listener for requirement
	private TextWatcher filterTextWatcherReq= new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// Same filtering for the requirement list of the open requirement dialog.
			dataAdapterReq.getFilter().filter(s);
			dataAdapterReq.notifyDataSetChanged();
		}
	};

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnContact:
			
			
			final Dialog Alert_Dialog_Search = new Dialog(this);
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search.setCancelable(true);
			Alert_Dialog_Search.show();

			ListView listView = (ListView) Alert_Dialog_Search.findViewById(R.id.listview);
			// The adapter wraps listContactName itself, and filtering only changes what is shown.
			dataAdapterContact= new ArrayAdapter<String>(this,R.layout.item_listuser, listContactName);
			listView.setAdapter(dataAdapterContact);
			dataAdapterContact.setNotifyOnChange(true);

			EditText edtProduct = (EditText) Alert_Dialog_Search.findViewById(R.id.edtCotact);
			InputMethodManager imm = (InputMethodManager)getSystemService(
					INPUT_METHOD_SERVICE);
			// The soft keyboard is toggled so the search field can be typed into straight away.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			edtProduct.setSelected(false);
			edtProduct.addTextChangedListener(filterTextWatcherContact);

			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

					// The clicked name is mapped back to its list index by the first equal name,
					// so with duplicate names the first one's id is taken.
					String tmp= (String) arg0.getItemAtPosition(arg2);
					int p=-1;

					for(int i=0;i<listContactName.size();i++)
					{
						if(tmp.equals(listContactName.get(i)))
						{
							p=i;
							break;
						}
					}

					AppLog.logString(TAG+"listContactName       : "+tmp);
					AppLog.logString(TAG+"listContactName pos is: "+p);

					((Button)findViewById(R.id.btnContact)).setText(""+tmp);
					// selecteObjId and selecteObjName, the appointment's related object, follow
					// the contact only for a Contact appointment; contactId follows it always.
					if(apointment==1){
						selecteObjId =listContactId.get(p);
						selecteObjName =listContactName.get(p);
					}
					
					contactId=listContactId.get(p);
					contactName=listContactName.get(p);

					Alert_Dialog_Search.dismiss();

				}
			});

			// Tapping the top layout closes the picker without changing any selection.
			LinearLayout layoutTop=(LinearLayout)Alert_Dialog_Search.findViewById(R.id.layoutTop);

			layoutTop.setOnClickListener(new 
					OnClickListener() {

				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
				}
			});
			break;
		case R.id.btnRequirement:
			
		    final Dialog Alert_Dialog_Search_req = new Dialog(this);
			Alert_Dialog_Search_req.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search_req.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search_req.setCancelable(true);
			Alert_Dialog_Search_req.show();

			ListView listViewReq = (ListView) Alert_Dialog_Search_req.findViewById(R.id.listview);
			dataAdapterReq= new ArrayAdapter<String>(this,R.layout.item_listuser, listreqDescription);
			listViewReq.setAdapter(dataAdapterReq);
			dataAdapterReq.setNotifyOnChange(true);

            TextView txtTitle=(TextView)Alert_Dialog_Search_req.findViewById(R.id.txtTitle);
            // The contact search layout is reused, with only the title changed.
            txtTitle.setText("Choose Requirments");
            
			EditText edtProductReq = (EditText) Alert_Dialog_Search_req.findViewById(R.id.edtCotact);
			InputMethodManager imm1 = (InputMethodManager)getSystemService(
					INPUT_METHOD_SERVICE);
			imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			edtProductReq.setSelected(false);
			edtProductReq.addTextChangedListener(filterTextWatcherReq);

			listViewReq.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

					String tmp= (String) arg0.getItemAtPosition(arg2);
					int p=-1;

					for(int i=0;i<listreqDescription.size();i++)
					{
						if(tmp.equals(listreqDescription.get(i)))
						{
							p=i;
							break;
						}
					}

					AppLog.logString(TAG+"listRqName       : "+tmp);
					AppLog.logString(TAG+"listRqName pos is: "+p);

					((Button)findViewById(R.id.btnRequirement)).setText(""+tmp);
					// Only a Lead appointment (kind 3) takes the requirement as its related
					// object; requriemntId always follows the pick.
					if(apointment==3){
						selecteObjId =listreqId.get(p);
						selecteObjName =listreqDescription.get(p);
					}
					requriemntId=listreqId.get(p);
					Alert_Dialog_Search_req.dismiss();

				}
			});

			LinearLayout layoutTopReq=(LinearLayout)Alert_Dialog_Search_req.findViewById(R.id.layoutTop);

			layoutTopReq.setOnClickListener(new 
					OnClickListener() {

				public void onClick(View v) {
					Alert_Dialog_Search_req.dismiss();
				}
			});

			break;
		case R.id.btnSave:
			// A title that is empty or only spaces shows an error on the field, and nothing is
			// saved.
			if(((EditText)findViewById(R.id.edtTitle)).getText().toString().trim().length()<1)
				((EditText)findViewById(R.id.edtTitle)).setError("Fill Title");
			else
			{
				// A fresh model shadows the field, and every column is rebuilt from the form and
				// the shared fields.
				AppointmentModel model=new AppointmentModel();
				model.setRelatedTo(apointment);
				model.setObjectId(selecteObjId);
				model.setObjectName(selecteObjName);

				model.setTitle(((EditText)findViewById(R.id.edtTitle)).getText().toString());

				// The date is written as yyyy/MM/dd: FromMonth 2 and FromDay 7 give ".../03/07",
				// the layout that onCreate's substring parse reads back.
				model.setDate(""+FromYear+"/"+pad(FromMonth+1)+"/"+pad(FromDay));

				// keep the "hh:mm AM" layout that is parsed back on load
				if(hour>=12)
				{
					// For example, hour 15 gives "03:mm PM", 12 gives "12:mm PM", and 0 gives
					// "12:mm AM". The load side turns 12 back to 0 and adds 12 for PM.
					model.setTime(""+pad(hour==12 ? 12 : hour-12)+":"+pad(minute)+" PM");
				}
				else
				{
					// For example hour 9 gives "09:mm AM".
					model.setTime(""+pad(hour==0 ? 12 : hour)+":"+pad(minute)+" AM");
				}

				model.setPurpose(((EditText)findViewById(R.id.edtPurpose)).getText().toString());

				model.setWhere(((EditText)findViewById(R.id.edtWhere)).getText().toString());

				model.setDescription(((EditText)findViewById(R.id.edtDescription)).getText().toString());

				model.setStatus(status);
				model.setStatusRemarks(((EditText)findViewById(R.id.edtStatusDes)).getText().toString());

				model.setContactid(contactId);
				model.setContactName(contactName);
				try{    model.setPropertyId(propertyId);
				}catch(Exception e){}

				try{	
				model.setRequirmentId(requriemntId);
				}catch(Exception e){}
				
				// The row is updated by its id passed as a string.
				db.updateAppoinment(""+apId, model);
				// Same request code (the id) as Add's, so the reminder moves with the appointment.
				Calendar when = Calendar.getInstance();
				// The alarm fires at the chosen date and 24-hour time with seconds 0; hour 15 and
				// minute 30 give 15:30:00 on that day.
				when.set(FromYear, FromMonth, FromDay, hour, minute, 0);
				((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmReceiver.reminder(this, apId, model.getTitle(), model.getDescription()));

				Intent intent=new Intent(AppointmentUpdateActivity.this,AppointmentActivity.class);
				// CLEAR_TOP reuses an existing list screen in the task, clearing the screens above
				// it, and finishing here removes the edit form.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				AppointmentUpdateActivity.this.finish();
			}

			break;
		case R.id.btnCancel:

			// Same exit confirmation as the back button.
			final Dialog Alert_Dialog = new Dialog(this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			TextView textMsg=(TextView) Alert_Dialog.findViewById(R.id.txtMessage);
			textMsg.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(true);
			Alert_Dialog.show();

			((Button) Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(
					new View.OnClickListener() {

						public void onClick(View v) {
							Alert_Dialog.dismiss();
							AppointmentUpdateActivity.this.finish();
						}
					});

			((Button) Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							Alert_Dialog.dismiss();
						}
					});

			break;

		case R.id.btnProperty:

			final Dialog Alert_Dialog_Search_pro = new Dialog(this);
			Alert_Dialog_Search_pro.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search_pro.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search_pro.setCancelable(true);
			Alert_Dialog_Search_pro.show();

			ListView listViewPr = (ListView) Alert_Dialog_Search_pro.findViewById(R.id.listview);
			
			TextView txtTitle1=(TextView)Alert_Dialog_Search_pro.findViewById(R.id.txtTitle);
            txtTitle1.setText("Choose Property");
            
			
			// The adapter wraps listPropertyName, which stays parallel with listPropertyId.
			dataAdapterProperty= new ArrayAdapter<String>(this,R.layout.item_listuser, listPropertyName);
			
			listViewPr.setAdapter(dataAdapterProperty);
			dataAdapterProperty.setNotifyOnChange(true);

			EditText edtProductPr = (EditText) Alert_Dialog_Search_pro.findViewById(R.id.edtCotact);
			InputMethodManager imm2 = (InputMethodManager)getSystemService(
					INPUT_METHOD_SERVICE);
			imm2.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			edtProductPr.setSelected(false);
			edtProductPr.addTextChangedListener(filterTextWatcherProperty);

			listViewPr.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

					String tmp= (String) arg0.getItemAtPosition(arg2);
					int p=-1;

					for(int i=0;i<listPropertyName.size();i++)
					{
						if(tmp.equals(listPropertyName.get(i)))
						{
							p=i;
							break;
						}
					}

					AppLog.logString(TAG+"listName       : "+tmp);
					AppLog.logString(TAG+"listName pos is: "+p);

					((Button)findViewById(R.id.btnProperty)).setText(""+tmp);
					if(apointment==2){
						// Only a Property appointment (kind 2) takes the property as its related
						// object; the string id is parsed to int.
						selecteObjId =Integer.parseInt(listPropertyId.get(p));
						selecteObjName =listPropertyName.get(p);
					}
					// propertyId follows every property pick, whatever the related-to kind.
					propertyId=Integer.parseInt(listPropertyId.get(p));

					Alert_Dialog_Search_pro.dismiss();

				}
			});

			LinearLayout layoutTopPr=(LinearLayout)Alert_Dialog_Search_pro.findViewById(R.id.layoutTop);

			layoutTopPr.setOnClickListener(new 
					OnClickListener() {

				public void onClick(View v) {
					Alert_Dialog_Search_pro.dismiss();
				}
			});

			break;

		default:
			break;
		}
	}

}
