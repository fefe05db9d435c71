/*
 * Screen for creating an appointment. It reads an optional preselected related object from the
 * launching intent and loads contacts, plus requirements and properties with status 0, from the
 * local database. The user then picks a related type, a contact, a property, a requirement, a date
 * and a time. The type index in apointment (0 None, 1 Contact, 2 Property, 3 Lead) decides which
 * pick also fills selecteObjId and selecteObjName, while contactId, propertyId and requriemntId
 * record each pick whatever the type. Save checks the title and the pick the type requires, writes
 * the row, schedules a reminder alarm and finishes.
 */
package com.jalvetix.realestate.appoinment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the click listener for the contact, property, requirement, save and cancel buttons, so
 * all five are handled by onClick and told apart by view id.
 */
@SuppressLint("NewApi")
public class AppointmentAddActivity extends Activity  implements OnClickListener
{
	 private String TAG = "AppointMentActivity: ";
	 /**
	  * Related-type index that matches the spinner positions: 0 None, 1 Contact, 2 Property, 3
	  * Lead. It comes from the intent extra first and then from spinner selections.
	  */
	 private int apointment = 0;
	 
	 /**
	  * Together with selecteObjName, this is the object the appointment relates to. Both are
	  * stored as objectId and objectName on save, and the name is what the save check tests for
	  * types 1 to 3.
	  */
	 private int selecteObjId ;
	 private String selecteObjName ;
	 /**
	  * Request ids passed to showDialog and matched in onCreateDialog.
	  */
	 static final int DATE_DIALOG_ID = 99,TIME_DIALOG_ID = 999;
	  /**
	   * Kept in 24-hour form (0 to 23), as Calendar.HOUR_OF_DAY and the time picker give it, so
	   * the alarm time can be built from it directly.
	   */
	  private int hour ,minute;
	  /**
	   * Suffix with a leading space, " AM" or " PM", appended to both the displayed and the stored
	   * time.
	   */
	  private String AM_PM = "";
	  /**
	   * Parallel to listContactName: index i of one refers to the same contact as index i of the
	   * other. The contact pick relies on this to turn a clicked name back into an id.
	   */
	  private ArrayList<Integer> listContactId = new ArrayList<Integer>();;
	  private ArrayList<String> listContactName = new ArrayList<String>();;
	  
	  private ArrayList<PropertyAdd> listProperty = new ArrayList<PropertyAdd>();
	  
	  private MyCustomAdapter dataAdapterProperty;
	  private ArrayAdapter dataAdapterReq;
	  
	  /**
	   * Filled in the same order as listreqDescription, so one index addresses the same
	   * requirement in both lists.
	   */
	  private ArrayList<Integer> listreqId = new ArrayList<Integer>();
	  private ArrayList<String> listreqDescription = new ArrayList<String>();
	  private ArrayList<Requirement> listReq = new ArrayList<Requirement>();
	  
	  /**
	   * When 1, the caller fixed the related type. The spinner is disabled, and selection events
	   * no longer reset the related object.
	   */
	  private int flag = 0;
	  
	  /**
	   * -99 means nothing was picked. If the user never picks a contact, it is saved unchanged,
	   * and the same holds for propertyId and requriemntId.
	   */
	  private int contactId = -99;
	  private String contactName = "";
	  
	  private int propertyId = -99;
	  private int requriemntId = -99;
	  
	  /**
	   * Selected date. FromMonth is zero-based like Calendar.MONTH, so January is 0.
	   */
	  private int FromDay;
	  private int FromMonth; 
	  private int FromYear;
	  
	  private InputMethodManager imm;
	  private DatabaseHandlerRealEstate db;
	  
	  private Tracker tracker;
	  private String TAG_Tracker = "AppointmentAddActivity" ;
	  
	  @Override
      protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             // Must come before setContentView, because Android rejects window features requested
             // after the content is set.
             requestWindowFeature(Window.FEATURE_NO_TITLE);
             
             setContentView(R.layout.apointment_add);
             db= new DatabaseHandlerRealEstate(this);
             imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
             
             
             // Extras are optional. A missing int key reads as 0, so a caller that sends no
             // apointment leaves the type at None and flag at 0.
             Bundle extras = getIntent().getExtras();
       		if(extras != null)
       		{
       		  try {
       			flag = extras.getInt("flag");
       			apointment = extras.getInt("apointment");
       			selecteObjId = extras.getInt("id");
       			selecteObjName = extras.getString("name");
       			
       			// A preselected object fills the related object, its per-type id field and the
       			// text of the matching button, so the save check passes without another pick.
       			if(apointment == 1){
       				try {
       					contactId = selecteObjId;
           				contactName = selecteObjName;
           				((Button)findViewById(R.id.btnContact)).setText(""+contactName);
       				} catch (Exception e) {
       				}
       				
       			}
       			
       			if(apointment == 2){
       				try {
       					propertyId = selecteObjId;
           				((Button)findViewById(R.id.btnProperty)).setText(""+selecteObjName);
       				} catch (Exception e) {
       				}
       				
       			}
       			
       			if(apointment == 3){
       				try {
       					requriemntId = selecteObjId;
           				((Button)findViewById(R.id.btnRequirement)).setText(""+selecteObjName);
       				} catch (Exception e) {
       				}
       				
       			}
       			
       			AppLog.logString(""+TAG+"value selecteObjId   : "+selecteObjId);
       			AppLog.logString(""+TAG+"value selecteObjName : "+selecteObjName);
       		}catch (NullPointerException e){
       	       e.printStackTrace();
       	    }
       		}
       		
       	 // Reports this screen view to analytics, once through the app-wide tracker's screen name
       	 // and once as a direct appview hit.
       	 MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);  
      	 tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
      	 HashMap<String, String> hitParameters = new HashMap<String, String>();
      	 hitParameters.put(Fields.HIT_TYPE, "appview");
      	 hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
      	 tracker.send(hitParameters);
           
           // Contact ids and names come from two separate queries. The contact pick handler relies
           // on them lining up index by index.
           listContactId = db.getAllContactID();
       	   listContactName = db.getAllContactName();
       	   
       	   
       	  // The lists are cleared and refilled from requirements with status 0. Ids and
       	  // descriptions are appended in the same order so their indexes match.
       	  listReq.clear();
          listreqId.clear();
          listreqDescription.clear();
         
          listReq = db.getRequirmentStatusWise(0);
          for (Requirement r : listReq) {
          	listreqId.add(r.getRequirmentId());
          	listreqDescription.add(r.getDescription());
		  }
              
              
      	 // The order of these entries must match the apointment codes, because
      	 // setSelection(apointment) and onItemSelected both use the list position as the code.
      	 ArrayList<String> listAppoint = new ArrayList<String>();
		 listAppoint.clear();
		 listAppoint.add("None");
		 listAppoint.add("Contact");
		 listAppoint.add("Property");
		 listAppoint.add("Lead");
       			
		 ArrayAdapter spnrAdapter = new ArrayAdapter(this, R.layout.item_listuser,listAppoint);
       	
         Spinner SpnrApoinmentRelated  = (Spinner)findViewById(R.id.SpnrApoinmentRelated);
         spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         SpnrApoinmentRelated.setAdapter(spnrAdapter);
         // Shows the type passed by the caller. When flag is 1, the next line locks it.
         SpnrApoinmentRelated.setSelection(apointment);
         if(flag == 1)
         SpnrApoinmentRelated.setEnabled(false);
         
         SpnrApoinmentRelated.setOnItemSelectedListener(new OnItemSelectedListener() {

             @Override
             public void onItemSelected(AdapterView<?> arg0, View arg1,
                     int arg2, long arg3) {
            	 // Changing the type clears the related object, so a pick made under one type is
            	 // not saved under another. contactId, propertyId and requriemntId keep their
            	 // values.
            	 if(flag != 1){
            		 apointment = arg2;
            		 selecteObjId = -1;
            		 selecteObjName = "";
            	 }
                 
             }

             @Override
             public void onNothingSelected(AdapterView<?> arg0) {

             }
         });
         
         ((Button)findViewById(R.id.btnContact)).setOnClickListener(this);
         ((Button)findViewById(R.id.btnRequirement)).setOnClickListener(this);
         ((Button)findViewById(R.id.btnProperty)).setOnClickListener(this);
         ((Button)findViewById(R.id.btnSave)).setOnClickListener(this);
         ((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);
         
         // The date starts out as today.
         Calendar cal = Calendar.getInstance();
         FromYear  = cal.get(Calendar.YEAR);
         FromMonth = cal.get(Calendar.MONTH);
         FromDay   = cal.get(Calendar.DAY_OF_MONTH);
        
         // Builds today's text by parsing and then reformatting, which zero-pads day and month.
         // For example, day 5, month index 2 and year Y give the input "5/3/Y" and the text
         // "05/03/Y".
         Date date1 = null;
         try {
        	 date1 = new SimpleDateFormat("dd/MM/yyyy").parse(FromDay+"/"+(FromMonth+1)+"/"+FromYear);
        	
        	
         } catch (ParseException e) {
         e.printStackTrace();
        
         }
        
         DateFormat formatterDD = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
         String todaydate = formatterDD.format(date1);
         AppLog.logString(""+TAG+"Todaydate : "+todaydate);
         
        
        ((Button)findViewById(R.id.btnDate)).setText(""+todaydate);
         ((Button)findViewById(R.id.btnDate)).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 showDialog(DATE_DIALOG_ID);
             }
         });
         
         // The time starts out as the current hour and minute.
         Calendar c = Calendar.getInstance();
         hour = c.get(Calendar.HOUR_OF_DAY);
	     minute = c.get(Calendar.MINUTE);
	     // Shown in 12-hour form. For example, hour 15 and minute 5 show "03:05 PM", and hours 12
	     // and 0 show as 12. hour and minute themselves stay in 24-hour form.
	     if(hour >= 12){
	     AM_PM = " PM";
	    ((Button)findViewById(R.id.btnTime)).setText(new StringBuilder().append(pad(hour == 12 ? 12 : hour-12))
        .append(":").append(pad(minute)).append(AM_PM));
	     }else{
	    AM_PM = " AM";
        ((Button)findViewById(R.id.btnTime)).setText(new StringBuilder().append(pad(hour == 0 ? 12 : hour))
        .append(":").append(pad(minute)).append(AM_PM));
	     }
        
       
         ((Button)findViewById(R.id.btnTime)).setOnClickListener(new View.OnClickListener() {
          @Override
             public void onClick(View v) {
                 showDialog(TIME_DIALOG_ID);
             }
         });
         
         
      }
      
      
    @Override
  	public void onBackPressed() {

    	// Back asks for confirmation instead of leaving. Only OK finishes the activity; cancel, or
    	// tapping outside the cancelable dialog, keeps the screen.
    	final Dialog Alert_Dialog = new Dialog(AppointmentAddActivity.this);
  		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
  		TextView txtmessage = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
  		txtmessage.setText("Do you want to exit?");
  		Alert_Dialog.setCancelable(true);
  		Alert_Dialog.show();

  		Button Button_ok = (Button) Alert_Dialog.findViewById(R.id.ok);

  		Button_ok.setOnClickListener(new OnClickListener() {

  			@Override
  			public void onClick(View v) {
  				Alert_Dialog.dismiss();

  				finish();
  			}
  		});

  		Button Button_cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);

  		Button_cancel.setOnClickListener(new OnClickListener() {

  			@Override
  			public void onClick(View v) {
  				Alert_Dialog.dismiss();
  			}
  		});
  	
    }
    
    /**
     * FromMonth stays zero-based, as DatePickerDialog expects, and +1 is applied only for
     * display and storage.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.

     @Override
     	public void onDateSet(DatePicker view, int selectedYear,
             	int selectedMonth, int selectedDay) {
    	 	 // Stores the picked date for Save and shows it as day/month/year. For example, day 7
    	 	 // and month index 0 show "07/01/" followed by the year.
    	 	 FromYear = selectedYear;
             FromMonth = selectedMonth;
             FromDay = selectedDay;
             ((Button)findViewById(R.id.btnDate)).setText(new StringBuilder().append(pad(FromDay))
             .append("/").append(pad((FromMonth + 1))).append("/").append(FromYear)
             .append(""));
         }
     };
	
 
     private TimePickerDialog.OnTimeSetListener timePickerListener =  new TimePickerDialog.OnTimeSetListener() 
     {

        

		@Override
		public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
				// Applies the same 12-hour conversion as onCreate while hour keeps the 24-hour
				// value. For example, 23:45 shows "11:45 PM".
				hour = selectedHour;
	            minute = selectedMinute;
	            if(hour >= 12){
	    	     AM_PM = " PM";
	    	    ((Button)findViewById(R.id.btnTime)).setText(new StringBuilder().append(pad(hour == 12 ? 12 : hour-12))
	            .append(":").append(pad(minute)).append(AM_PM));
	    	     }else{
	    	    AM_PM = " AM";
	            ((Button)findViewById(R.id.btnTime)).setText(new StringBuilder().append(pad(hour == 0 ? 12 : hour))
	            .append(":").append(pad(minute)).append(AM_PM));
	    	     }
	     }
     };
    
    
	@Override
    protected Dialog onCreateDialog(int id) {
		// Called through showDialog. The activity creates each id's dialog once and reuses it, so
		// the starting values come from the fields at the first opening.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, datePickerListener, FromYear , FromMonth, FromDay);
       
		case TIME_DIALOG_ID:
			// false selects the 12-hour picker, which matches the AM/PM display.
			return new TimePickerDialog(this, timePickerListener, hour, minute, false);
        
		}
		// Any other id gets no dialog.
		return null;
    }
    
 /**
  * Left-pads values below 10 to two digits: 7 becomes "07" and 12 stays "12". It is used for
  * hours, minutes, days and months.
  */
 private static String pad(int c) {
    if (c >= 10)
    return String.valueOf(c);
    else

    return "0" + String.valueOf(c);
  } 
    
 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.home, menu);
    return super.onCreateOptionsMenu(menu);
 }
 
 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Respond to the action bar's Up/Home button
		case android.R.id.home:
			// Up goes to the parent activity declared for this screen and returns true to mark the
			// item as handled.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
 
 @Override
 protected void onDestroy() {
         super.onDestroy();

         
 }

 
 						
@Override
public void onClick(View v) {
	// Each case handles one of the five buttons registered in onCreate.
	switch(v.getId()){
	case R.id.btnRequirement:
		
		// The requirement picker is a searchable list inside a dialog that uses the same search
		// layout as the property and contact pickers.
		final Dialog Alert_Dialog_Search1 = new Dialog(AppointmentAddActivity.this);
			Alert_Dialog_Search1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search1.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search1.setCancelable(true);
			Alert_Dialog_Search1.show();
			ListView userList1 = (ListView) Alert_Dialog_Search1.findViewById(R.id.listview);
			
			// A new adapter is created on each opening and kept in the field, so that
			// filterTextWatcherReq filters the list of the dialog now shown.
			dataAdapterReq = new ArrayAdapter(this, R.layout.item_listuser,listreqDescription);
			userList1.setAdapter(dataAdapterReq);
			dataAdapterReq.setNotifyOnChange(true);
			
			TextView txtTitle = (TextView) Alert_Dialog_Search1.findViewById(R.id.txtTitle);
		    txtTitle.setText("Choose Requirments");
			
			final EditText edtProduct = (EditText) Alert_Dialog_Search1.findViewById(R.id.edtCotact);
			imm.hideSoftInputFromWindow(edtProduct.getWindowToken(), 0);
			edtProduct.setSelected(false);
			// Each opening inflates a new EditText, so exactly one watcher is attached to each
			// search box.
			edtProduct.addTextChangedListener(filterTextWatcherReq);
			userList1.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					// The clicked row's text is looked up in the unfiltered description list,
					// because positions in a filtered list differ from positions in listreqId. If
					// two descriptions are the same, the first match wins.
					String tmp = (String) (arg0.getItemAtPosition(arg2));
					int p = -1;
					for (int i = 0; i < listreqDescription.size(); i++) {
						String p1 = listreqDescription.get(i);
						if (tmp.equals(p1)) {
							p = i;
							break;
						}
					}
					AppLog.logString(""+TAG+"listRqName       : "+tmp);
					AppLog.logString(""+TAG+"listRqName pos is: "+p);
					
					((Button)findViewById(R.id.btnRequirement)).setText(""+tmp);
					// As with contacts, a requirement becomes the related object only when the type
					// is Lead. Its id is saved in requriemntId for every type.
					if(apointment == 3){
						selecteObjId = listreqId.get(p);
		    			selecteObjName = listreqDescription.get(p);
					}
					
					// The requirement id is kept for every type, so it is saved even when the
					// appointment relates to a contact or a property.
					requriemntId = listreqId.get(p);
					
					imm.hideSoftInputFromWindow(edtProduct.getWindowToken(), 0);
					Alert_Dialog_Search1.dismiss();
					
				}
			});
			
			// Tapping the top area closes the dialog without a choice and leaves earlier picks in
			// place.
			LinearLayout layoutTop = (LinearLayout) Alert_Dialog_Search1.findViewById(R.id.layoutTop);
			layoutTop.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Alert_Dialog_Search1.dismiss();
				}

				private InputMethodManager getSystemService(String inputMethodService) {
					return null;
				}
			});
	break;
	
	case R.id.btnProperty:
		
		final Dialog Alert_Dialog_Search = new Dialog(AppointmentAddActivity.this);
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search.setCancelable(true);
			Alert_Dialog_Search.show();
			ListView userList = (ListView) Alert_Dialog_Search.findViewById(R.id.listview);
			TextView txtTitle1 = (TextView) Alert_Dialog_Search.findViewById(R.id.txtTitle);
		    txtTitle1.setText("Choose Property");
		
			// Properties with status 0 are reloaded from the database on each opening, so
			// properties added since the last opening appear.
			listProperty.clear();
			listProperty = db.getAllPropertyStatusWise(0);
			// The custom adapter filters on description and its items are PropertyAdd objects, so
			// the click reads the id straight from the item and needs no name lookup.
			dataAdapterProperty = new MyCustomAdapter(this,R.layout.listlayout, listProperty);
			userList.setAdapter(dataAdapterProperty);
			userList.setTextFilterEnabled(true);
			
			final EditText edtProduct1 = (EditText) Alert_Dialog_Search.findViewById(R.id.edtCotact);
			imm.hideSoftInputFromWindow(edtProduct1.getWindowToken(), 0);
			edtProduct1.setSelected(false);
			edtProduct1.addTextChangedListener(filterTextWatcherProperty);
			userList.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					PropertyAdd prop = (PropertyAdd) arg0.getItemAtPosition(arg2);
				
					AppLog.logString(""+TAG+"listName       : "+prop.getId());
					AppLog.logString(""+TAG+"listName pos is: "+prop.getDescription());
					
					((Button)findViewById(R.id.btnProperty)).setText(""+prop.getDescription());
					
					// The property becomes the related object only when the type is Property.
					if(apointment == 2){
						selecteObjId = prop.getId();
		    			selecteObjName = prop.getDescription();
					}
					
					propertyId = prop.getId();
					
					imm.hideSoftInputFromWindow(edtProduct1.getWindowToken(), 0);
					Alert_Dialog_Search.dismiss();
					
				}
			});
			
			LinearLayout layoutTop1 = (LinearLayout) Alert_Dialog_Search.findViewById(R.id.layoutTop);
			layoutTop1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					imm.hideSoftInputFromWindow(edtProduct1.getWindowToken(), 0);
					Alert_Dialog_Search.dismiss();
				}

				private InputMethodManager getSystemService(String inputMethodService) {
					return null;
				}
			});
	    break;
	    
	case R.id.btnContact:
	// The contact picker follows the same dialog pattern as the requirement picker, using the
	// contact name list.
	final Dialog Alert_Dialog_Search2 = new Dialog(AppointmentAddActivity.this);
		Alert_Dialog_Search2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog_Search2.setContentView(R.layout.alert_property_search);
		Alert_Dialog_Search2.setCancelable(true);
		Alert_Dialog_Search2.show();
		ListView userList2 = (ListView) Alert_Dialog_Search2.findViewById(R.id.listview);
		
		// Stored in a field so that filterTextWatcherContact reaches the adapter of the contact
		// dialog now open.
		dataAdapterContact = new ArrayAdapter(this, R.layout.item_listuser,listContactName);
		userList2.setAdapter(dataAdapterContact);
		dataAdapterContact.setNotifyOnChange(true);
		
		final EditText edtProduct2 = (EditText) Alert_Dialog_Search2.findViewById(R.id.edtCotact);
		imm.hideSoftInputFromWindow(edtProduct2.getWindowToken(), 0);
		edtProduct2.setSelected(false);
		edtProduct2.addTextChangedListener(filterTextWatcherContact);
		userList2.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// The clicked name is mapped back to its index in the unfiltered list to find the
				// id at the same index. If two contacts share a name, the first one's id is used.
				String tmp = (String) (arg0.getItemAtPosition(arg2));
				int p = -1;
				for (int i = 0; i < listContactName.size(); i++) {
					String p1 = listContactName.get(i);
					if (tmp.equals(p1)) {
						p = i;
						break;
					}
				}
				AppLog.logString(""+TAG+"listContactName       : "+tmp);
				AppLog.logString(""+TAG+"listContactName pos is: "+p);
				
				((Button)findViewById(R.id.btnContact)).setText(""+tmp);
				
				if(apointment == 1){
					selecteObjId = listContactId.get(p);
	    			selecteObjName = listContactName.get(p);
				}	
				// The contact's id and name are both recorded for every type and saved with the
				// appointment.
				contactId = listContactId.get(p);
				contactName = listContactName.get(p);
				
				imm.hideSoftInputFromWindow(edtProduct2.getWindowToken(), 0);
				Alert_Dialog_Search2.dismiss();
				
			}
		});
		
		LinearLayout layoutTop2 = (LinearLayout) Alert_Dialog_Search2.findViewById(R.id.layoutTop);
		layoutTop2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(edtProduct2.getWindowToken(), 0);
				Alert_Dialog_Search2.dismiss();
			}

			private InputMethodManager getSystemService(String inputMethodService) {
				return null;
			}
		});
		break;
		
	case R.id.btnSave:
				
				// Checks the title first, then the pick the type requires. Only the first failing
				// check is reported, and nothing is saved until all of them pass.
				if(((EditText)findViewById(R.id.edtTitle)).getText().toString().trim().length() <1){
					((EditText)findViewById(R.id.edtTitle)).setError("Fill Title");
				}else if(apointment == 1 && selecteObjName.length() < 1){
					CustomeDialog.dispDialogCenter(AppointmentAddActivity.this, "Select Contact");
				}else if(apointment == 2 && selecteObjName.length() < 1){
					CustomeDialog.dispDialogCenter(AppointmentAddActivity.this, "Select Property");
				}else if(apointment == 3 && selecteObjName.length() < 1){
					CustomeDialog.dispDialogCenter(AppointmentAddActivity.this, "Select Requirements");
				}else {
					AppointmentModel model = new AppointmentModel();
					
					// The type, related id and related name are saved together as the
					// appointment's link.
					model.setRelatedTo(apointment);
					model.setObjectId(selecteObjId);
					model.setObjectName(selecteObjName);
					
					model.setTitle(((EditText)findViewById(R.id.edtTitle)).getText().toString());
					model.setPurpose(((EditText)findViewById(R.id.edtPurpose)).getText().toString());
					// The date is stored as year/month/day with padding, unlike the day/month/year
					// display. For example, day 5, month index 2 and year Y become "Y/03/05".
					model.setDate(new StringBuilder().append(FromYear).append("/").append(pad(FromMonth + 1)).append("/").append(pad(FromDay))
							.toString());
					
					// The stored time uses the same 12-hour text as the display. For example, hour
					// 0 and minute 30 are stored as "12:30 AM".
					if(hour >= 12){
						model.setTime(new StringBuilder().append(pad(hour == 12 ? 12 : hour-12))
				            .append(":").append(pad(minute)).append(AM_PM).toString());
			    	     }else{
			    	    	 model.setTime(new StringBuilder().append(pad(hour == 0 ? 12 : hour))
							     .append(":").append(pad(minute)).append(AM_PM).toString());
			    	     }
					
					model.setWhere(((EditText)findViewById(R.id.edtWhere)).getText().toString());
					model.setDescription(((EditText)findViewById(R.id.edtDescription)).getText().toString());
					// New appointments start with status 0 and empty remarks.
					model.setStatus(0);
					model.setStatusRemarks("");
					
					try {
						model.setContactid(contactId);
						model.setContactName(contactName);
					} catch (Exception e) {
					}
					
					try {
						model.setPropertyId(propertyId);
					} catch (Exception e) {
					}
					
					try {
						model.setRequirmentId(requriemntId);
					} catch (Exception e) {
					}
					
					// Must run before the alarm is set, because db.getLastAppoinmentId() is read
					// afterwards to find this row.
					db.addAppoinment(model);
					// Reminder at the appointment's date and time; the new row's id as request code keeps one alarm per appointment.
					Calendar when = Calendar.getInstance();
					// The Calendar month is zero-based like FromMonth, so no +1 is added. Seconds
					// are set to 0 so the reminder falls on the start of the chosen minute.
					when.set(FromYear, FromMonth, FromDay, hour, minute, 0);
					((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmReceiver.reminder(this, db.getLastAppoinmentId(), model.getTitle(), model.getDescription()));
					
					EditText myEditText = (EditText)findViewById(R.id.edtTitle);
					imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
					// Hides the keyboard before finishing so that it doesn't stay on screen over
					// the previous activity.
					finish();
				}
	break;
	
	case R.id.btnCancel:
		
		
		// Cancel uses the same confirmation as Back and also hides the keyboard before finishing.
		final Dialog Alert_Dialog = new Dialog(AppointmentAddActivity.this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		TextView txtmessage = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
		txtmessage.setText("Do you want to exit?");
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();

		Button Button_ok = (Button) Alert_Dialog.findViewById(R.id.ok);

		Button_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText myEditText = (EditText)findViewById(R.id.edtTitle);
				imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
				Alert_Dialog.dismiss();

				finish();
			}
		});

		Button Button_cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);

		Button_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
			}
		});
		
		
		
		
	break;
	}
}

/**
 * Replaced on each opening of the contact dialog and read by filterTextWatcherContact. It is null
 * until the contact dialog has opened once.
 */
private ArrayAdapter dataAdapterContact;
		
/**
 * Filters the contact list as the user types. ArrayAdapter filters in the background and refreshes
 * the list when the results are published.
 */
private TextWatcher filterTextWatcherContact = new TextWatcher() {


		 public void afterTextChanged(Editable s) 
		 {
		 
		 }

		public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		{
		      
		      
		 }

		 public void onTextChanged(CharSequence s, int start, int before, int count) 
		 {
			dataAdapterContact.getFilter().filter(s);
		    dataAdapterContact.notifyDataSetChanged();

	     }
};

/**
 * Sends the typed text to the property adapter's CountryFilter, which matches on description.
 */
private TextWatcher filterTextWatcherProperty = new TextWatcher() {


 public void afterTextChanged(Editable s) 
 {
 
 }

public void beforeTextChanged(CharSequence s, int start, int count, int after) 
{
      
      
 }

 public void onTextChanged(CharSequence s, int start, int before, int count) 
 {
	dataAdapterProperty.getFilter().filter(s);
    dataAdapterProperty.notifyDataSetChanged();

   }
};


/**
 * Filters the requirement list of the dialog now open by the typed text.
 */
private TextWatcher filterTextWatcherReq = new TextWatcher() {


	 public void afterTextChanged(Editable s) 
	 {
	 
	 }

	public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	      
	      
	 }

	 public void onTextChanged(CharSequence s, int start, int before, int count) 
	 {
		 dataAdapterReq.getFilter().filter(s);
		 dataAdapterReq.notifyDataSetChanged();

	  }
	};



/**
 * Property list adapter that keeps two lists. originalList is the unfiltered source every filter
 * pass starts from; countryList is the current result that getView draws from.
 */
private class MyCustomAdapter extends ArrayAdapter<PropertyAdd> 
{
 private ArrayList<PropertyAdd> 	countryList = new ArrayList<PropertyAdd>();
 private ArrayList<PropertyAdd> 	originalList;
 private CountryFilter filter;

 /**
  * originalList gets its own copy at construction, so the filter always searches every property
  * loaded for this dialog.
  */
 public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<PropertyAdd> countryList) {
     super(context, textViewResourceId, countryList);
     this.countryList.addAll(countryList);
     this.originalList = new ArrayList<PropertyAdd>();
	this.originalList.addAll(countryList);
 }

 /**
  * One filter per adapter, created on first use and reused after that.
  */
 public Filter getFilter() {
     if (filter == null) {
         filter = new CountryFilter();
     }
     return filter;
 }
 
 @Override
 public View getView(int pos, View convertView, ViewGroup parent)
    {
		// New rows are inflated from listlayout and keep their TextView as the view tag. Recycled
		// rows read the TextView back from the tag instead of searching the view again.
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.listlayout, null);
			holder = new ViewHolder();
			holder.namee = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// Reads countryList, the current filtered result, so each row shows the item at its
		// filtered position.
		PropertyAdd country = countryList.get(pos);
			holder.namee.setText(""+country.getDescription());
		return convertView;
	}
 private class ViewHolder {
  	TextView namee;
  }


 @SuppressLint("DefaultLocale")
 private class CountryFilter extends Filter 
 {
	 @Override
	 protected FilterResults performFiltering(CharSequence constraint) 
	 {
	    	  // Lower-casing the text and each description makes the match case-insensitive.
	    	  constraint = constraint.toString().toLowerCase();
	     
	         FilterResults result = new FilterResults();
	         // Matches descriptions that contain the text anywhere. For example, "view" matches
	         // "Sea View Flat". Empty text returns the whole original list.
	         if(constraint != null && constraint.toString().length() > 0) 
	         {
	            ArrayList<PropertyAdd> filteredItems = new ArrayList<PropertyAdd>();
	
	            for(int i = 0, l = originalList.size(); i < l; i++)
	            {
	            	PropertyAdd country = originalList.get(i);
	                    if(country.getDescription().toString().toLowerCase().contains(constraint))
	                            filteredItems.add(country);
	            }
	            result.count = filteredItems.size();
	            result.values = filteredItems;
	         }
	            else
	            {
	                    synchronized(this)
	                    {
	                            result.values = originalList;
	                            result.count = originalList.size();
	                    }
	            }
	        
	            return result;
	      }
	  
	      @SuppressWarnings("unchecked")
	      @Override
	      protected void publishResults(CharSequence constraint, FilterResults results)
	      {
	         // Takes the results as the current list and then rebuilds the adapter's own items
	         // from them. getItemAtPosition, used by the click handler, then returns the same
	         // property that the row shows.
	         countryList = (ArrayList<PropertyAdd>)results.values;
	         notifyDataSetChanged();
	         clear();
	         for(int i = 0, l = countryList.size(); i < l; i++)
	            add(countryList.get(i));
	         notifyDataSetInvalidated();
	      }
	   } 
 }
}
