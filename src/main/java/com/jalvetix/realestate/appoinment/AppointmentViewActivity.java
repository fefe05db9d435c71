/*
 * Shows one stored appointment read-only. onCreate loads the row whose id arrives in the "id"
 * extra, fills the title, time, place, description, purpose, date and remark fields, and fills the
 * contact, property and requirement buttons from their own records. Both spinners are disabled, so
 * editing goes through Save, which hands the same id to AppointmentUpdateActivity. Call and SMS
 * look up a phone number in one of two places: the appointment's own contact id, or, when that id
 * is -1 or 0, the related record chosen by the apointment field. Delete asks for confirmation,
 * then removes the row, cancels its reminder alarm and closes the screen.
 */
package com.jalvetix.realestate.appoinment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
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
import java.util.HashMap;

/**
 * Acts as the click listener for Save, Cancel, Delete, Call and SMS, which onCreate wires up at
 * its end, so onClick dispatches on the view id.
 */
public class AppointmentViewActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Prefix for every AppLog message written by this activity.
	 */
	private String TAG = "AppointMentActivity: ";
	/**
	 * Position in the related-to list (0 None, 1 Contact, 2 Property, 3 Lead). It starts from
	 * getRelatedTo and decides which record Call and SMS use when the appointment has no contact
	 * of its own.
	 */
	private int apointment = 0;
	private DatabaseHandlerRealEstate db;
	private AppointmentModel model = new AppointmentModel();
	/**
	 * Row id taken from the "id" extra. It stays 0 when the intent has no extras. The same id is
	 * used to load the row, to open the update screen, to delete the row and to cancel its alarm.
	 */
	int apId;
	private Tracker tracker;
	/**
	 * Screen name reported to analytics for this activity.
	 */
	private String TAG_Tracker = AppointmentViewActivity.class.getSimpleName();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.apointment_view);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			apId = extras.getInt("id");
			AppLog.logString(TAG + "value for intent is : " + apId);
		}
		// The app-wide tracker only gets the screen name set on it. The tracker built below sends
		// a single appview hit carrying that same name.
		Tracker t = MyApp.getGaTracker();
		t.set(Fields.SCREEN_NAME, TAG_Tracker);
		
		tracker =GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);
	    
		db = new DatabaseHandlerRealEstate(this);
		// Replaces the empty model made at construction. Every field, button and click handler
		// below reads from this loaded row.
		model = db.getSingleAppoinment(apId);

		apointment = model.getRelatedTo();
		AppLog.logString(TAG + "appointment : " + this.apointment);

		// Each related lookup has its own try, so a failing lookup leaves that button with its
		// layout text and does not stop the next lookup or the rest of onCreate.
		try {
			ContactAdd ca = new ContactAdd();

			ca = db.getSingleContact(model.getContactid());
			if (ca.getName() != null) {
				Button btnContact = (Button) findViewById(R.id.btnContact);
				btnContact.setText("" + ca.getName());
			}
		} catch (Exception e) {

		}

		try {
			PropertyAdd pa = new PropertyAdd();
			pa = db.getSingleProperty(model.getPropertyId());

			if (pa.getDescription() != null) {
				Button btnProperty = (Button) findViewById(R.id.btnProperty);
				btnProperty.setText("" + pa.getDescription());
			}
		} catch (Exception e) {

		}

		try {
			Requirement req = new Requirement();
			req = db.getSingleRequirment(model.getRequirmentId());

			if (req.getDescription() != null) {
				Button btnRequirment = (Button) findViewById(R.id.btnRequirement);
				btnRequirment.setText("" + req.getDescription());
			}
		} catch (Exception e) {

		}

		EditText edttTitlle = (EditText) findViewById(R.id.edtTitle);
		edttTitlle.setText("" + model.getTitle());

		Button btnTime = (Button) findViewById(R.id.btnTime);
		btnTime.setText("" + model.getTime());

		EditText edtWhere = (EditText) findViewById(R.id.edtWhere);
		edtWhere.setText("" + model.getWhere());

		EditText edtDescription = (EditText) findViewById(R.id.edtDescription);
		edtDescription.setText("" + model.getDescription());

		EditText edtStatusRemark = (EditText) findViewById(R.id.edtStatusDes);
		edtStatusRemark.setText("" + model.getStatusRemarks());

		// The catch covers a null purpose: the edit text then keeps its layout text.
		try {
			if (model.getPurpose() != null || model.getPurpose().length() > 0) {
				EditText edtPurose = (EditText) findViewById(R.id.edtPurpose);
				edtPurose.setText("" + model.getPurpose());
			}
		} catch (NullPointerException e) {
		}

		// stored date is yyyy/MM/dd, shown as dd/MM/yyyy
		try {
			// Fixed offsets: characters 0-3 are the year, 5-6 the month and 8-9 the day. A null,
			// short or non-numeric date is caught here and leaves the date button with its layout
			// text.
			int yy = Integer.parseInt(model.getDate().substring(0, 4));
			int mn = Integer.parseInt(model.getDate().substring(5, 7));
			int dy = Integer.parseInt(model.getDate().substring(8, 10));

			Button btnDate = (Button) findViewById(R.id.btnDate);
			btnDate.setText(new StringBuilder().append(pad(dy)).append("/")
					.append(pad(mn)).append("/").append(yy));

		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		// The list order gives the stored status its meaning: 0 Planned, 1 Cancelled, 2 Completed.
		ArrayList<String> liststatus = new ArrayList<String>();
		liststatus.clear();

		liststatus.add("Planned");
		liststatus.add("Cancelled");
		liststatus.add("Completed");

		ArrayAdapter<String> spnrAdapter = new ArrayAdapter<String>(this,
				R.layout.item_listuser, liststatus);

		Spinner SpnrStatus = (Spinner) findViewById(R.id.SpnrStatus);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrStatus.setAdapter(spnrAdapter);
		// The stored status is used directly as the spinner position, so it must stay in step with
		// the list order above.
		SpnrStatus.setSelection(model.getStatus());

		// Disabled so the status can only be shown here, not changed.
		SpnrStatus.setEnabled(false);

		SpnrStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long rowId) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Runs after the record lookups, so for Contact or Property appointments the object and
		// contact names stored on the appointment replace the button text set earlier.
		try {
			if (apointment != 0) {
				if (apointment == 1) {
					Button btnContact = (Button) findViewById(R.id.btnContact);
					btnContact.setText("" + model.getObjectName());
				} else if (apointment == 2) {
					Button btnProperty = (Button) findViewById(R.id.btnProperty);
					btnProperty.setText("" + model.getObjectName());
					if (model.getContactName() != null
							|| !model.getContactName().equals(null)
							|| model.getContactid() != -99
							|| model.getContactid() != 0) {
						Button btnContact = (Button) findViewById(R.id.btnContact);
						btnContact.setText("" + model.getContactName());
					}

				}
			}
		} catch (Exception e) {

		}

		// The order must match the apointment values tested in onClick: position 3, shown as Lead,
		// is resolved through a Requirement record.
		ArrayList<String> listAppoint = new ArrayList<String>();
		listAppoint.clear();
		listAppoint.add("None");
		listAppoint.add("Contact");
		listAppoint.add("Property");
		listAppoint.add("Lead");

		ArrayAdapter<String> spnrAdapter1 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listAppoint);

		Spinner SpnrApoinmentRelated = (Spinner) findViewById(R.id.SpnrApoinmentRelated);
		spnrAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrApoinmentRelated.setAdapter(spnrAdapter1);
		// The position comes from the related type, for example 2 selects Property.
		SpnrApoinmentRelated.setSelection(apointment);

		SpnrApoinmentRelated.setEnabled(false);

		SpnrApoinmentRelated
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					// Repeats the button filling of the block above and also writes the new
					// position back into apointment, which is what Call and SMS read later.
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long rowId) {
						apointment = position;
						AppLog.logString(TAG + "selectedarg :" + position);

						if (apointment != 0) {
							if (position == 1) {
								Button btnContact = (Button) findViewById(R.id.btnContact);
								btnContact.setText(""
										+ model.getObjectName());
							} else if (apointment == 2) {
								Button btnProperty = (Button) findViewById(R.id.btnProperty);
								btnProperty
										.setText("" + model.getObjectName());
								try {

									if (model.getContactName() != null
											|| !model.getContactName().equals(
													null)
											|| model.getContactid() != -99
											|| model.getContactid() != 0) {
										Button btnContact = (Button) findViewById(R.id.btnContact);
										btnContact.setText(""
												+ model.getContactName());
									}
								} catch (Exception e) {

								}

							}
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		((Button) findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button) findViewById(R.id.btnCancel)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDelete)).setOnClickListener(this);

		((ImageButton) findViewById(R.id.btnCall)).setOnClickListener(this);

		((ImageButton) findViewById(R.id.btnSms)).setOnClickListener(this);

	}

	/**
	 * Zero-pads single digits so the date always shows two-digit day and month: pad(7) gives "07"
	 * and pad(12) gives "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the home menu into the action bar, then lets the superclass decide whether the
		// menu is shown.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Moves up to this activity's declared parent within the same task.
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Save does not write anything itself. It opens the update screen for the same id and
		// leaves this screen on the back stack.
		case R.id.btnSave:
			Intent i = new Intent(AppointmentViewActivity.this,
					AppointmentUpdateActivity.class);
			i.putExtra("id", apId);
			startActivity(i);

			break;

		case R.id.btnCancel:
			// Closes the screen without changing the stored appointment.
			finish();

			break;

		case R.id.btnCall:

			// Starts at -1 so that, if reading the contact id throws, the related-record branch
			// below is used.
			int conidd = -1;
			
			try{
				conidd =model.getContactid();
			}catch(Exception e){}
			
			AppLog.logString(TAG + "conidd              : " +conidd);
			AppLog.logString(TAG + "model.getContactid(): "+model.getContactid());
			// A contact id of 0 (an appointment from before the contact column) or -1 dials the
			// related record's contact.
			if(conidd == -1 || conidd == 0){
				if (apointment == 1) {
					ContactAdd conAdd = new ContactAdd();
					conAdd = db.getSingleContact(model.getObjectId());
	
					try {
						// A first number of "-99", an empty number list or a null contact all show
						// "Number Not found". The break inside the if or catch leaves the whole
						// switch case, so no call is started.
						if (conAdd.getPhonenumber().get(0).equals("-99")) {
							CustomeDialog.dispDialogCenter(this, "Number Not found");
							break;
						}
					} catch (IndexOutOfBoundsException | NullPointerException e) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}
					AppLog.logString(TAG + "Call: "
							+ conAdd.getPhonenumber().get(0));
					// ACTION_CALL places the call straight away rather than opening the dialer.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ conAdd.getPhonenumber().get(0)));
					startActivity(callIntent);
				}else if (apointment == 2) {
					PropertyAdd pa = new PropertyAdd();
					pa = db.getSingleProperty(model.getObjectId());

					ContactAdd conAdd = new ContactAdd();
					conAdd = db.getSingleContact(pa.getContactId());

					try {

						if (conAdd.getPhonenumber().get(0).equals("-99")) {
							CustomeDialog.dispDialogCenter(this, "Number Not found");
							break;
						}

					} catch (IndexOutOfBoundsException | NullPointerException e) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

					AppLog.logString(TAG + "Call: "
							+ conAdd.getPhonenumber().get(0));
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ conAdd.getPhonenumber().get(0)));
					startActivity(callIntent);

				} else if (apointment == 3) {
					Requirement ra = new Requirement();
					ra = db.getSingleRequirment(model.getObjectId());

					ContactAdd conAdd = new ContactAdd();
					conAdd = db.getSingleContact(ra.getContactId());

					try {

						if (conAdd.getPhonenumber().get(0).equals("-99")) {
							CustomeDialog.dispDialogCenter(this, "Number Not found");
							break;
						}

					} catch (IndexOutOfBoundsException | NullPointerException e) {
						
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

					AppLog.logString(TAG + "Call: "
							+ conAdd.getPhonenumber().get(0));
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ conAdd.getPhonenumber().get(0)));
					startActivity(callIntent);
				}
				// With apointment 0 (None), none of the branches match, so the click ends here
				// without calling or showing a message.
				break;
			}
			// -99 marks an appointment with no contact attached. It is checked only after -1 and 0
			// have been routed to the related record.
			if(conidd ==-99){
				CustomeDialog.dispDialogCenter(this, "Contact Not Attach");
				break;
			}
			
			// Any other id is the appointment's own contact, whose first phone number is dialled.
			ContactAdd conAdd = new ContactAdd();
			conAdd = db.getSingleContact(model.getContactid());
			
			try {
				if (conAdd.getPhonenumber().get(0).equals("-99")) {
					CustomeDialog.dispDialogCenter(this, "Number Not found");
					break;
				}

			} catch (IndexOutOfBoundsException | NullPointerException e) {
				CustomeDialog.dispDialogCenter(this, "Number Not found");
				break;
			}

			AppLog.logString(TAG + "Call: "
					+ conAdd.getPhonenumber().get(0));
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:"
					+ conAdd.getPhonenumber().get(0)));
			startActivity(callIntent);
			break;

		case R.id.btnSms:
			
			// The same default as for Call: a failing read falls through to the related-record
			// lookups.
			int conid = -1;
			
			try{
				conid =model.getContactid();
			}catch(Exception e){}
			
			// Any contact id other than -1 or 0 uses the appointment's own contact. The
			// related-object lookups below are reached only when the id is -1 or 0, as for Call.
			if(conid != -1 && conid != 0){
				if(conid ==-99){
					CustomeDialog.dispDialogCenter(this, "Contact Not Attach");
					break;
				}
				new ContactAdd();
				ContactAdd conAdd2 = db.getSingleContact(model.getContactid());
				
				try {
					if (conAdd2.getPhonenumber().get(0).equals("-99")) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

				} catch (IndexOutOfBoundsException | NullPointerException e) {
					CustomeDialog.dispDialogCenter(this, "Number Not found");
					break;
				}

				AppLog.logString(TAG + "Sms: "
						+ conAdd2.getPhonenumber().get(0));

				// The smsto URI with ACTION_SENDTO opens a messaging app addressed to the number,
				// with an empty body.
				Uri uri = Uri.parse("smsto:"
						+ conAdd2.getPhonenumber().get(0));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
				break;
			}
			
			// With apointment 0 none of these branches runs, so SMS does nothing for an
			// appointment with no contact and no related record.
			if (apointment == 1) {
				ContactAdd conAdd1 = new ContactAdd();
				conAdd1 = db.getSingleContact(model.getObjectId());

				try {
					if (conAdd1.getPhonenumber().get(0).equals("-99")) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

				} catch (IndexOutOfBoundsException | NullPointerException e) {
					CustomeDialog.dispDialogCenter(this, "Number Not found");
					break;
				}

				AppLog.logString(TAG + "Sms: "
						+ conAdd1.getPhonenumber().get(0));

				Uri uri = Uri.parse("smsto:"
						+ conAdd1.getPhonenumber().get(0));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
			} else if (apointment == 2) {
				PropertyAdd pa = new PropertyAdd();
				pa = db.getSingleProperty(model.getObjectId());

				ContactAdd conAdd1 = new ContactAdd();
				conAdd1 = db.getSingleContact(pa.getContactId());

				try {

					if (conAdd1.getPhonenumber().get(0).equals("-99")) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

				} catch (IndexOutOfBoundsException | NullPointerException e) {
					CustomeDialog.dispDialogCenter(this, "Number Not found");
					break;
				}

				AppLog.logString(TAG + "Sms: "
						+ conAdd1.getPhonenumber().get(0));

				Uri uri = Uri.parse("smsto:"
						+ conAdd1.getPhonenumber().get(0));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);

			} else if (apointment == 3) {
				Requirement req = new Requirement();
				req = db.getSingleRequirment(model.getObjectId());

				ContactAdd conAdd1 = new ContactAdd();
				conAdd1 = db.getSingleContact(req.getContactId());
				try {
					if (conAdd1.getPhonenumber().get(0).equals("-99")) {
						CustomeDialog.dispDialogCenter(this, "Number Not found");
						break;
					}

				} catch (IndexOutOfBoundsException | NullPointerException e) {
					CustomeDialog.dispDialogCenter(this, "Number Not found");
					break;
				}

				AppLog.logString(TAG + "Sms: "
						+ conAdd1.getPhonenumber().get(0));
				Uri uri = Uri.parse("smsto:"
						+ conAdd1.getPhonenumber().get(0));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
			}

			break;

		case R.id.btnDelete:
			// setCancelable(false) means back or an outside touch cannot close the dialog. Only
			// its OK or Cancel button can.
			final Dialog Alert_Dialog = new Dialog(
					AppointmentViewActivity.this);

			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();

			((Button) Alert_Dialog.findViewById(R.id.ok))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The row is deleted by its id as a string, and the alarm is cancelled
							// using the value AlarmReceiver.reminder builds for the same id. The
							// dialog is dismissed before finish, so it does not outlive the
							// activity's window.
							db.deleteAppointment("" + apId);
							((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(AlarmReceiver.reminder(AppointmentViewActivity.this, apId, null, null));
							Alert_Dialog.dismiss();
							finish();

						}
					});

			((Button) Alert_Dialog.findViewById(R.id.cancel))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Closes the dialog and keeps the appointment and its alarm.
							Alert_Dialog.dismiss();

						}
					});
			break;
		}
	}
}
