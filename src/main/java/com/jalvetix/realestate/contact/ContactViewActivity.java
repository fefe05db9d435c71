/*
 * Shows one stored contact read-only. onCreate reads the contact id from the launching intent and
 * loads the contact and its group names through DatabaseHandlerRealEstate. It fills the text
 * fields and inflates one disabled row for each phone number and each e-mail address. The screen's
 * buttons then act on the loaded ContactAdd: delete after a confirmation dialog, edit, call, SMS,
 * e-mail and new appointment. On the path that acts, each logs a Google Analytics event. The
 * database handler is opened in onCreate and closed in onDestroy, so the listeners rely on it
 * staying open while the activity lives.
 */
package com.jalvetix.realestate.contact;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.jalvetix.realestate.appoinment.AppointmentAddActivity;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactViewActivity extends Activity {
	private String TAG = "CTViewActivity: ";
	private DatabaseHandlerRealEstate db;
	/**
	 * Stays -1 when the intent carries no extras, and that value is still passed to every database
	 * lookup below.
	 */
	int contactId = -1;

	private LayoutInflater inflator = null;
	private View vi;
	private ContactAdd contactAdd;

	// GA
	private String TAG_Tracker = "ContactViewActivity";
	private Tracker tracker;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView. Below Honeycomb the window title
		// is removed and the layout's own layoutTitle bar is shown in its place. On Honeycomb and
		// later the action bar takes that role and layoutTitle is hidden.
		if (!Utils.hasHoneycomb()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.contact_view);

		if (Utils.hasHoneycomb()) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("Contact View");
			RelativeLayout layoutTitle = (RelativeLayout) this
					.findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.GONE);
		} else {
			RelativeLayout layoutTitle = (RelativeLayout) this
					.findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.VISIBLE);
		}
		db = new DatabaseHandlerRealEstate(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getInt returns 0 when extras exist but hold no "id" key, so that case loads
			// id 0 rather than -1.
			contactId = extras.getInt("id");
			AppLog.logString(TAG + "value for intent is : " + contactId);
		}

		// GA
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		// Sends a single screen-view hit tagged with TAG_Tracker as the screen name each time the
		// activity is created.
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		contactAdd = new ContactAdd();
		contactAdd = db.getSingleContact(contactId);
		ArrayList<Integer> groupLinkId = new ArrayList<Integer>();
		ArrayList<String> groupLinkName = new ArrayList<String>();
		ArrayList<String> groupisLink = new ArrayList<String>();
		groupLinkId.clear();
		groupLinkName.clear();
		groupisLink.clear();
		db.getContactGroupViaContactId(contactId);
		groupLinkName = db.getContactGroupViaContactIdName(contactId);
		int i;
		String groupName = "";
		// Joins the names with ", " and ends the last one with a space, so ["Buyers", "Sellers"]
		// becomes "Buyers, Sellers ". No groups leaves the button text empty.
		for (i = 0; i < groupLinkName.size(); i++) {
			if (i == groupLinkName.size() - 1) {
				groupName += groupLinkName.get(i) + " ";
			} else
				groupName += groupLinkName.get(i) + ", ";
		}
		Button btnGroup = (Button) findViewById(R.id.btnGroup);
		btnGroup.setText("" + groupName);
		Button delete = (Button) findViewById(R.id.btnDelete);
		delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A contact whose isLink is 1 is refused with a message and nothing is deleted.
				if (contactAdd.getIsLink() == 1) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"Cannot delete this contact");
				} else {
					// GA
					tracker.send(MapBuilder.createEvent("UI", "OnClick",
							"btnDelete-ContactDelete", null).build());

					final Dialog Alert_Dialog = new Dialog(
							ContactViewActivity.this);
					Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
					// The dialog is not cancelable, so only OK or Cancel closes it.
					Alert_Dialog.setCancelable(false);
					Alert_Dialog.show();

					Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
					ok.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Deletes the contact row, then its link rows, both keyed by the id as
							// a string. It then finishes the activity so the deleted contact is
							// not left on screen.
							db.deleteSingleContact("" + contactId);
							db.deleteSingleContactLink("" + contactId);
							finish();
							Alert_Dialog.dismiss();
						}
					});
					Button cancel = (Button) Alert_Dialog
							.findViewById(R.id.cancel);
					cancel.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							Alert_Dialog.dismiss();
						}
					});
				}
			}
		});

		Button btnEdit = (Button) findViewById(R.id.btnEdit);
		btnEdit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// GA
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnEdit-ContactEdit", null).build());

				Intent intent = new Intent(ContactViewActivity.this,
						ContactEditActivity.class);
				intent.putExtra("id", contactId);
				startActivity(intent);
			}
		});

		EditText edtName = (EditText) findViewById(R.id.edtName);
		edtName.setText(contactAdd.getName() + "");
		EditText edtAdress = (EditText) findViewById(R.id.edtAdress);
		edtAdress.setText(contactAdd.getAddress() + "");
		EditText edtCompany = (EditText) findViewById(R.id.edtCompany);
		edtCompany.setText(contactAdd.getCompnany() + "");
		EditText edtTitle = (EditText) findViewById(R.id.edtTitle);
		edtTitle.setText(contactAdd.getTitle() + "");
		EditText edtNotes = (EditText) findViewById(R.id.edtNotes);
		edtNotes.setText(contactAdd.getNotes() + "");

		for (i = 0; i < contactAdd.getPhonenumber().size(); i++) {
			// Entries equal to "-99" get no row.
			if (!contactAdd.getPhonenumber().get(i).equals("-99")) {
				inflator = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout linear = (LinearLayout) findViewById(R.id.layoutphone);
				// Each row is inflated without a parent and then appended to layoutphone.
				// Disabling the spinner and text field and hiding the minus button makes the row
				// display-only.
				vi = inflator.inflate(R.layout.item_phone, null);
				final Spinner spnrPhone = (Spinner) vi
						.findViewById(R.id.spnrPhoneGroup);
				EditText edtPhone = (EditText) vi.findViewById(R.id.edtPhone);
				ImageButton btnMinus = (ImageButton) vi
						.findViewById(R.id.btnMinus);
				spnrPhone.setEnabled(false);
				edtPhone.setEnabled(false);
				btnMinus.setVisibility(View.GONE);
				edtPhone.setText("" + contactAdd.getPhonenumber().get(i));
				ArrayList<String> listPhone = new ArrayList<String>();
				listPhone.clear();
				listPhone.add("Mobile");
				listPhone.add("Home");
				listPhone.add("Work");
				listPhone.add("Other");
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						vi.getContext(), R.layout.item_listuser, listPhone);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnrPhone.setAdapter(dataAdapter);
				// The phone group is stored as a string index into the list just built, so "2"
				// selects Work. It must parse as an integer from 0 to 3. The group list is read at
				// the same index i as the number, so it must be at least as long as the number
				// list.
				spnrPhone.setSelection(Integer.parseInt(contactAdd
						.getPhoneGroup().get(i)));
				linear.addView(vi);
			}
		}
		for (i = 0; i < contactAdd.getEmailAdd().size(); i++) {
			if (!contactAdd.getEmailAdd().get(i).equals("-99")) {
				inflator = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout linear = (LinearLayout) findViewById(R.id.layoutEmail);
				// E-mail rows reuse the phone row layout with a three-entry list, so an e-mail
				// group of "1" selects Home and valid values run from 0 to 2.
				vi = inflator.inflate(R.layout.item_phone, null);
				final Spinner spnrPhone = (Spinner) vi
						.findViewById(R.id.spnrPhoneGroup);
				EditText edtPhone = (EditText) vi.findViewById(R.id.edtPhone);
				ImageButton btnMinus = (ImageButton) vi
						.findViewById(R.id.btnMinus);
				spnrPhone.setEnabled(false);
				edtPhone.setEnabled(false);
				btnMinus.setVisibility(View.GONE);
				edtPhone.setText("" + contactAdd.getEmailAdd().get(i));
				ArrayList<String> listPhone = new ArrayList<String>();
				listPhone.clear();
				listPhone.add("Work");
				listPhone.add("Home");
				listPhone.add("Other");
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						vi.getContext(), R.layout.item_listuser, listPhone);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnrPhone.setAdapter(dataAdapter);
				spnrPhone.setSelection(Integer.parseInt(contactAdd
						.getEmailGroup().get(i)));
				linear.addView(vi);
			}
		}
		ImageButton btnCall = (ImageButton) findViewById(R.id.btnCall);
		btnCall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the first number is ever used. A null list, an empty list or a first entry
				// of "-99" each show "Number Not found" and return before any event or intent.
				try {
					if (contactAdd.getPhonenumber().get(0)
							.equals("-99")) {
						CustomeDialog.dispDialogCenter(
								ContactViewActivity.this, "Number Not found");
						return;
					}
				} catch (IndexOutOfBoundsException ex) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"Number Not found");
					return;
				} catch (NullPointerException npe) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"Number Not found");
					return;
				}
				// GA
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnCall-ContactCall", null).build());

				// ACTION_CALL places the call directly, without the dialer's confirmation, which
				// requires the CALL_PHONE permission.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:"
						+ contactAdd.getPhonenumber().get(0)));
				startActivity(callIntent);
			}
		});
		ImageButton btnSMS = (ImageButton) findViewById(R.id.btnSms);
		btnSMS.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (contactAdd.getPhonenumber().get(0)
							.equals("-99")) {
						CustomeDialog.dispDialogCenter(
								ContactViewActivity.this, "Number Not found");
						return;
					}
				} catch (IndexOutOfBoundsException ex) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"Number Not found");
					return;
				} catch (NullPointerException npe) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"Number Not found");
					return;
				}
				// GA
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnSms-ContactSMS", null).build());
				// Using an smsto: URI with ACTION_SENDTO routes the intent to messaging apps. The
				// sms_body extra starts the message empty.
				Uri uri = Uri.parse("smsto:"
						+ contactAdd.getPhonenumber().get(0));
				Intent it = new Intent(Intent.ACTION_SENDTO, uri);
				it.putExtra("sms_body", "");
				startActivity(it);
			}
		});
		ImageButton btnMail = (ImageButton) findViewById(R.id.btnMail);
		btnMail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Follows the same guard as the call button, but checks the first e-mail
					// address.
					if (contactAdd.getEmailAdd().get(0)
							.equals("-99")) {
						CustomeDialog.dispDialogCenter(
								ContactViewActivity.this,
								"E-mail Address Not found");
						return;
					}
				} catch (IndexOutOfBoundsException ex) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"E-mail Address Not found");
					return;
				} catch (NullPointerException npe) {
					CustomeDialog.dispDialogCenter(ContactViewActivity.this,
							"E-mail Address Not found");
					return;
				}
				// GA
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnMail-ContactEmail", null).build());
				// EXTRA_EMAIL expects an array, so the single address is wrapped in a one-element
				// String array.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(
						Intent.EXTRA_EMAIL,
						new String[] { ""
								+ contactAdd.getEmailAdd().get(0) });
				email.putExtra(Intent.EXTRA_SUBJECT, "");
				email.putExtra(Intent.EXTRA_TEXT, "");

				// The message/rfc822 type narrows the targets to mail clients, and createChooser
				// makes the user pick one on every send.
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));
			}
		});
		// Appointment button
		Button btnAppointment = (Button) findViewById(R.id.btnAppointment);
		btnAppointment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// GA
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnAppointment-ContactAppointment", null).build());

				Intent intent = new Intent(ContactViewActivity.this,
						AppointmentAddActivity.class);
				// Hands AppointmentAddActivity the loaded record's own id and name, along with
				// "flag" and "apointment" extras both set to 1.
				intent.putExtra("flag", 1);
				intent.putExtra("apointment", 1);
				intent.putExtra("id", contactAdd.getContactId());
				intent.putExtra("name", contactAdd.getName());
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Inflates the shared R.menu.home menu; the up action itself comes from the action bar set
		// up in onCreate.
		inflater.inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// navigateUpFromSameTask goes to the parent activity declared for this activity in the
			// manifest, rather than simply finishing.
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the handler opened in onCreate. Any listener that touches db has to run before
		// this point.
		db.close();
		super.onDestroy();
	}
}
