/*
 * Edits one stored contact. onCreate loads the record whose id arrives in the "id" intent extra,
 * fills the text fields, builds one phone or email row per stored value and marks the contact's
 * linked groups. Each row's spinner, text field and minus button carry the row's index as their
 * tag. Their listeners write into four parallel lists (phone groups, phone numbers, email groups,
 * email addresses) at that index, so the lists, not the views, are what gets saved. The group
 * dialog edits a list of selected group positions in the same copy-then-commit way. Pressing
 * update validates, writes the contact with phone and email lists padded to ten "-99" entries,
 * replaces its group links and returns to the contact list.
 */
package com.jalvetix.realestate.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Serves as the click listener for the update and cancel buttons; every other view gets its own
 * anonymous listener, set up in onCreate.
 */
public class ContactEditActivity extends Activity implements OnClickListener {
	/**
	 * Opened in onCreate and closed in onDestroy; every read and write of contacts, groups and
	 * links goes through it.
	 */
	private DatabaseHandlerRealEstate db;
	/**
	 * All contact groups in database order; positions in this list are what mSelectedItems stores
	 * and what addContactLink receives as the group index.
	 */
	private ArrayList<ContactGroup> group = new ArrayList<ContactGroup>();
	private LayoutInflater inflator = null;
	private String TAG = "CTAdd: ";
	private InputMethodManager imm;
	/**
	 * Number of phone and email rows currently shown; a new row takes the current count as its
	 * tag, and the plus buttons stop adding at ten.
	 */
	private int phoneCounter = 0, emailCounter = 0;
	/**
	 * Phone-type spinner indexes as strings (0 Mobile, 1 Home, 2 Work, 3 Other), kept parallel to
	 * phoneNumber by row tag.
	 */
	private ArrayList<String> phoneGroup = new ArrayList<String>();
	private ArrayList<String> phoneNumber = new ArrayList<String>();
	/**
	 * Email-type spinner indexes as strings (0 Work, 1 Home, 2 Other), kept parallel to emailAdd
	 * by row tag.
	 */
	private ArrayList<String> emailGroup = new ArrayList<String>();
	private ArrayList<String> emailAdd = new ArrayList<String>();
	/**
	 * Positions in group of the groups this contact is linked to; replaced as a whole when the
	 * group dialog is confirmed with OK.
	 */
	private ArrayList<Integer> mSelectedItems = new ArrayList<Integer>();
	/**
	 * Stays -1 when the activity starts without extras, and that value is then passed to every
	 * database lookup and update.
	 */
	private int contactId = -1;
	/**
	 * Last inflated row; reused by each row built in onCreate and by the phone plus handler.
	 */
	private View vi;
	/**
	 * Name as loaded, used on update to skip the duplicate-name check when the name is unchanged.
	 */
	private String oldName = "";

	// Google Analytics tracking
	private Tracker tracker;
	/**
	 * Screen name sent both to the shared tracker and with this activity's own screen-view hit.
	 */
	private String TAG_Tracker = "ContactEditActivity";

	@SuppressLint({ "NewApi", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hide Title Bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_edit);
		db = new DatabaseHandlerRealEstate(this);
		// Loaded before the contact so that the linked group names below can be matched to
		// positions in this list.
		group = db.getAllContactGroup();
		ContactAdd cAdd;
		// fetch intent extras
		Bundle bfetch = getIntent().getExtras();
		if (bfetch != null) {
			// getInt returns 0 if extras exist but hold no "id" key.
			contactId = bfetch.getInt("id");
			AppLog.logString(TAG + "value for intent is : " + contactId);
		}

		// tracking
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		// Send a screen view.
		tracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-XXXXXXXX-X");
		// A raw hit map with hit type appview records one screen view each time the activity is
		// created.
		Map<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		cAdd = new ContactAdd();

		// Replaces the empty ContactAdd built just above; the loaded record supplies the fields
		// and the phone and email lists used below.
		cAdd = db.getSingleContact(contactId);
		ArrayList<String> groupLinkName = new ArrayList<String>();
		groupLinkName = db.getContactGroupViaContactIdName(contactId);
		// Joins the linked group names for the button label, e.g. [Buyers, Sellers] gives "Buyers,
		// Sellers " with a trailing space.
		String groupName = "";
		for (int g = 0; g < groupLinkName.size(); g++) {
			// check for last object
			if (g == groupLinkName.size() - 1)
				groupName += groupLinkName.get(g) + " ";
			else
				groupName += groupLinkName.get(g) + ", ";
		}

		// mark every group this contact is linked to as selected
		for (int p = 0; p < group.size(); p++) {
			// The break stops at the first matching link name, so each group position is added at
			// most once; with groups [A, B, C] and links [C, A], mSelectedItems becomes [0, 2],
			// ordered by group position rather than link order.
			for (int g = 0; g < groupLinkName.size(); g++) {
				if (groupLinkName.get(g).equals(group.get(p).getName())) {
					mSelectedItems.add(p);
					break;
				}
			}
		}

		((Button) findViewById(R.id.btnGroup)).setText(groupName + "");

		// set name
		((EditText) findViewById(R.id.edtName)).setText(cAdd.getName() + "");
		// set address
		((EditText) findViewById(R.id.edtAdress)).setText(cAdd.getAddress()
				+ "");
		// set company name
		((EditText) findViewById(R.id.edtCompany)).setText(cAdd.getCompnany()
				+ "");
		// set title
		((EditText) findViewById(R.id.edtTitle)).setText(cAdd.getTitle() + "");
		// set notes
		((EditText) findViewById(R.id.edtNotes)).setText(cAdd.getNotes() + "");
		// add onclick
		((Button) findViewById(R.id.btnUpdate)).setOnClickListener(this);
		// add onclick
		((Button) findViewById(R.id.btnCancel)).setOnClickListener(this);

		// Kept untrimmed, because the update check compares it to the untrimmed field text.
		oldName = cAdd.getName();

		// add contact group
		final View.OnClickListener btnGroupHandler = new View.OnClickListener() {
			// Opens the group dialog; the chosen positions reach the database only when the update
			// button is pressed.
			public void onClick(View v) {
				launchAddItems();

			}

		};
		// add onclick listener
		((Button) findViewById(R.id.btnGroup))
				.setOnClickListener(btnGroupHandler);

		// add phone numbers earlier set for particular contact
		for (int pn = 0; pn < cAdd.getPhonenumber().size(); pn++) {
			// Stored lists hold "-99" in unused slots (the update handler pads them to ten), so
			// only real numbers get a row, and skipping the markers keeps row tags contiguous from
			// 0.
			if (!cAdd.getPhonenumber().get(pn).equals("-99")) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutphone);
				// Inflated without a parent; it is attached to the phone layout only after all its
				// listeners are set.
				vi = inflator.inflate(R.layout.item_phone, null);
				Spinner spnrPhone = (Spinner) vi
						.findViewById(R.id.spnrPhoneGroup);
				final EditText edtPhone = (EditText) vi
						.findViewById(R.id.edtPhone);
				ImageButton btnMinus = (ImageButton) vi
						.findViewById(R.id.btnMinus);
				// limit phone number length
				final InputFilter[] FilterArray = new InputFilter[1];
				// Caps a typed number at 15 characters; setFilters replaces any filters the layout
				// declared.
				FilterArray[0] = new InputFilter.LengthFilter(15);
				edtPhone.setFilters(FilterArray);

				// All four views share this tag, which is the index the row owns in phoneGroup and
				// phoneNumber.
				spnrPhone.setTag(phoneCounter);
				edtPhone.setTag(phoneCounter);
				btnMinus.setTag(phoneCounter);
				vi.setTag(phoneCounter);

				// The text is set before the watcher is attached, so no afterTextChanged fires
				// here; the list entry is written by hand below instead.
				edtPhone.setText(cAdd.getPhonenumber().get(pn) + "");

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
				// The stored phone group is the spinner index as a string, e.g. "2" selects Work;
				// parseInt throws NumberFormatException on non-numeric text.
				spnrPhone.setSelection(Integer.parseInt(cAdd
						.getPhoneGroup().get(pn)));

				// On first load the lists are shorter than phoneCounter, so set throws and the
				// value is appended, which lands at index phoneCounter because rows are built in
				// order.
				try {
					phoneGroup.set(phoneCounter, cAdd
							.getPhoneGroup().get(pn)
							+ "");
				} catch (IndexOutOfBoundsException ex) {
					phoneGroup
							.add(cAdd.getPhoneGroup().get(pn) + "");
				}
				try {
					phoneNumber.set(phoneCounter,
							edtPhone.getText().toString().trim() + "");
				} catch (IndexOutOfBoundsException ex) {
					phoneNumber.add(edtPhone.getText().toString().trim() + "");
				}

				// Records the type the user picks into phoneGroup at this row's index.
				spnrPhone
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(
									AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {
								// The tag is read when the event fires rather than captured at
								// build time, so the index follows the row if its tag is changed
								// after an earlier row is removed.
								final int currnt_pos = (Integer) arg0.getTag();
								AppLog.logString(TAG
										+ "spnrPhone pos: " + currnt_pos);
								try {

									phoneGroup.set(currnt_pos, arg2 + "");
								} catch (IndexOutOfBoundsException ex) {
									phoneGroup.add(arg2 + "");
								}

							}

							@Override
							public void onNothingSelected(
									AdapterView<?> arg0) {
							}
						});

				edtPhone.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s,
							int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						// Same tag lookup as the spinner; each edit overwrites the whole trimmed
						// text at the row's index.
						final int currnt_pos = (Integer) edtPhone.getTag();
						AppLog.logString(TAG + "edtPhone pos: "
								+ currnt_pos);
						try {
							phoneNumber.set(
									currnt_pos,
									edtPhone.getText().toString().trim()
											+ "");
						} catch (IndexOutOfBoundsException ex) {
							phoneNumber.add(edtPhone.getText().toString()
									.trim()
									+ "");
						}
					}
				});

				// Removes this row from the layout and its entries from both phone lists.
				btnMinus.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The minus button sits directly inside the row view, so its parent is the
						// whole row to drop from the layout.
						View parent = (View) v.getParent();
						final int currnt_pos = (Integer) v.getTag();
						AppLog.logString(TAG + "minus pos: " + currnt_pos);
						// Removing an index shifts later entries down by one, and retagRows
						// shifts the later rows' tags with them. The removes are wrapped
						// because a row may have no entry yet at its index.
						linear.removeView(parent);
						ContactAddActivity.retagRows(linear, currnt_pos);

						try {
							phoneGroup.remove(currnt_pos);
						} catch (IndexOutOfBoundsException ex) {

						}
						try {
							phoneNumber.remove(currnt_pos);
						} catch (IndexOutOfBoundsException ex) {

						}
						// Guarded so the count never goes below zero; freeing a slot lets the plus
						// button add rows again.
						if (phoneCounter != 0)
							phoneCounter--;

						((ImageButton) findViewById(R.id.btnPhonePlus))
								.setEnabled(true);
					}
				});
				// Incremented after tagging, so the next row gets the next index.
				phoneCounter++;
				linear.addView(vi);
			}
		}

		// add email addresses earlier set for particular contact
		for (int pn = 0; pn < cAdd.getEmailAdd().size(); pn++) {
			// Email rows reuse the phone row layout and its ids; only the hint, input type and
			// spinner options differ.
			if (!cAdd.getEmailAdd().get(pn).equals("-99")) {
				inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutEmail);
				vi = inflator.inflate(R.layout.item_phone, null);
				Spinner spnrEmail = (Spinner) vi
						.findViewById(R.id.spnrPhoneGroup);
				final EditText edtEmail = (EditText) vi
						.findViewById(R.id.edtPhone);
				ImageButton btnMinus = (ImageButton) vi
						.findViewById(R.id.btnMinus);
				spnrEmail.setTag(emailCounter);
				edtEmail.setTag(emailCounter);
				btnMinus.setTag(emailCounter);
				vi.setTag(emailCounter);
				edtEmail.setHint("Email address");
				// The email-address variation picks the keyboard; unlike phone rows, no length
				// filter is applied.
				edtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

				edtEmail.setText(cAdd.getEmailAdd().get(pn) + "");

				ArrayList<String> listPhone = new ArrayList<String>();
				listPhone.clear();
				listPhone.add("Work");
				listPhone.add("Home");
				listPhone.add("Other");
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						vi.getContext(), R.layout.item_listuser, listPhone);
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnrEmail.setAdapter(dataAdapter);
				// Selection 0, 1 and 2 maps to Work, Home and Other.
				spnrEmail.setSelection(Integer.parseInt(cAdd.getEmailGroup()
						.get(pn)));

				// Parsing and re-stringifying stores the group as a plain integer string, e.g.
				// "02" becomes "2".
				try {
					emailGroup.set(
							emailCounter,
							Integer.parseInt(cAdd.getEmailGroup().get(pn))
									+ "");
				} catch (IndexOutOfBoundsException ex) {
					emailGroup.add(Integer.parseInt(cAdd.getEmailGroup()
							.get(pn))
							+ "");
				}
				try {
					emailAdd.set(emailCounter, edtEmail.getText().toString()
							.trim()
							+ "");
				} catch (IndexOutOfBoundsException ex) {
					emailAdd.add(edtEmail.getText().toString().trim() + "");
				}

				spnrEmail
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(
									AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {
								final int currnt_pos = (Integer) arg0.getTag();
								AppLog.logString(TAG
										+ "spnremail pos: " + currnt_pos);
								try {
									emailGroup.set(currnt_pos, arg2 + "");
								} catch (IndexOutOfBoundsException ex) {
									emailGroup.add(arg2 + "");
								}

							}

							@Override
							public void onNothingSelected(
									AdapterView<?> arg0) {
							}
						});
				edtEmail.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s,
							int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						final int currnt_pos = (Integer) edtEmail.getTag();
						AppLog.logString(TAG + "edtEmail pos: "
								+ currnt_pos);
						try {
							emailAdd.set(currnt_pos, edtEmail.getText()
									.toString().trim()
									+ "");

						} catch (IndexOutOfBoundsException ex) {
							emailAdd.add(edtEmail.getText().toString().trim()
									+ "");
						}
					}
				});
				// Same removal sequence as the phone rows, applied to emailGroup and emailAdd.
				btnMinus.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						View parent = (View) v.getParent();
						final int currnt_pos = (Integer) v.getTag();
						linear.removeView(parent);
						ContactAddActivity.retagRows(linear, currnt_pos);
						try {
							emailGroup.remove(currnt_pos);
						} catch (IndexOutOfBoundsException ex) {

						}
						try {
							emailAdd.remove(currnt_pos);
						} catch (IndexOutOfBoundsException ex) {

						}

						if (emailCounter != 0)
							emailCounter--;

						((ImageButton) findViewById(R.id.btnEmailPlus))
								.setEnabled(true);
					}
				});
				emailCounter++;
				linear.addView(vi);
			}
		}

		// add new layout events
		((ImageButton) findViewById(R.id.btnPhonePlus))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// create number of views on basis of user input
						if (phoneCounter < 10) {
							inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutphone);
							vi = inflator.inflate(R.layout.item_phone, null);
							Spinner spnrPhone = (Spinner) vi
									.findViewById(R.id.spnrPhoneGroup);
							final EditText edtPhone = (EditText) vi
									.findViewById(R.id.edtPhone);
							ImageButton btnMinus = (ImageButton) vi
									.findViewById(R.id.btnMinus);
							// limit phone number length
							final InputFilter[] FilterArray = new InputFilter[1];
							FilterArray[0] = new InputFilter.LengthFilter(15);
							edtPhone.setFilters(FilterArray);
							spnrPhone.setTag(phoneCounter);
							edtPhone.setTag(phoneCounter);
							btnMinus.setTag(phoneCounter);
							vi.setTag(phoneCounter);
							ArrayList<String> listPhone = new ArrayList<String>();
							listPhone.clear();
							listPhone.add("Mobile");
							listPhone.add("Home");
							listPhone.add("Work");
							listPhone.add("Other");
							ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
									vi.getContext(), R.layout.item_listuser,
									listPhone);
							dataAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							// Applying the adapter to our spinner
							spnrPhone.setAdapter(dataAdapter);
							// Defaults the type by position: row 0 Mobile, row 1 Home, row 2 Work,
							// and row 3 or later Other.
							if (phoneCounter <= 3) {
								spnrPhone.setSelection(phoneCounter);
							} else {
								spnrPhone.setSelection(3);
							}
							dataAdapter.setNotifyOnChange(true);
							// track the selected group by the row's tag
							spnrPhone
									.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
										// For a row added here this listener is the only writer of
										// phoneGroup, so the row's type entry appears when the
										// spinner reports a selection.
										@Override
										public void onItemSelected(
												AdapterView<?> arg0, View arg1,
												int arg2, long arg3) {
											final int currnt_pos = (Integer) arg0
													.getTag();
											AppLog.logString(TAG
													+ "spnrPhone pos: "
													+ currnt_pos);
											try {

												phoneGroup.set(currnt_pos, arg2
														+ "");
											} catch (IndexOutOfBoundsException ex) {
												phoneGroup.add(arg2 + "");
											}

										}

										@Override
										public void onNothingSelected(
												AdapterView<?> arg0) {
										}
									});

							// A new row gets a phoneNumber entry only once its text changes, or ""
							// when a row below it is typed first.
							edtPhone.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
										int start, int before, int count) {

								}

								@Override
								public void beforeTextChanged(CharSequence s,
										int start, int count, int after) {

								}

								@Override
								public void afterTextChanged(Editable s) {
									final int currnt_pos = (Integer) edtPhone
											.getTag();
									AppLog.logString(TAG + "edtPhone pos: "
											+ currnt_pos);
									try {
										phoneNumber.set(
												currnt_pos,
												edtPhone.getText().toString()
														.trim()
														+ "");
									} catch (IndexOutOfBoundsException ex) {
										// Pads with empty strings up to the row's index so that
										// the append lands at currnt_pos; e.g. with two entries,
										// typing first in the row tagged 4 adds "" at 2 and 3,
										// then the text at 4.
										while (phoneNumber.size() < currnt_pos)
											phoneNumber.add("");
										phoneNumber.add(edtPhone.getText()
												.toString().trim()
												+ "");
									}
								}
							});

							// add minus button click event
							btnMinus.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// Same removal as the loaded rows: drop the row, shift later
									// tags, remove both list entries, then free a slot.
									View parent = (View) v.getParent();
									final int currnt_pos = (Integer) v.getTag();
									AppLog.logString(TAG + "minus pos: "
											+ currnt_pos);
									linear.removeView(parent);
									ContactAddActivity.retagRows(linear, currnt_pos);
									
									try {
										phoneGroup.remove(currnt_pos);
									}catch(IndexOutOfBoundsException ex){
										
									}
									try {
										phoneNumber.remove(currnt_pos);
									}catch(IndexOutOfBoundsException ex){
										
									}
									if (phoneCounter != 0)
										phoneCounter--;

									((ImageButton) findViewById(R.id.btnPhonePlus))
											.setEnabled(true);
								}
							});
							phoneCounter++;
							linear.addView(vi);
						} else {
							((ImageButton) findViewById(R.id.btnPhonePlus))
									.setEnabled(false);
						}

					}

				});

		((ImageButton) findViewById(R.id.btnEmailPlus))
				.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// create number of views on basis of user input
						if (emailCounter < 10) {
							inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutEmail);
							// This local vi shadows the field, so adding an email row leaves the
							// field's last row unchanged.
							View vi = inflator.inflate(R.layout.item_phone,
									null);
							Spinner spnrEmail = (Spinner) vi
									.findViewById(R.id.spnrPhoneGroup);
							final EditText edtEmail = (EditText) vi
									.findViewById(R.id.edtPhone);
							ImageButton btnMinus = (ImageButton) vi
									.findViewById(R.id.btnMinus);
							spnrEmail.setTag(emailCounter);
							edtEmail.setTag(emailCounter);
							btnMinus.setTag(emailCounter);
							vi.setTag(emailCounter);
							edtEmail.setHint("Email address");
							edtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

							ArrayList<String> listPhone = new ArrayList<String>();
							listPhone.clear();
							listPhone.add("Work");
							listPhone.add("Home");
							listPhone.add("Other");
							ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
									vi.getContext(), R.layout.item_listuser,
									listPhone);
							dataAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							// Applying the adapter to our spinner
							spnrEmail.setAdapter(dataAdapter);

							// Row 0 defaults to Work, row 1 to Home, row 2 and later to Other.
							if (emailCounter <= 2) {
								spnrEmail.setSelection(emailCounter);
							} else {
								spnrEmail.setSelection(2);
							}
							dataAdapter.setNotifyOnChange(true);

							spnrEmail
									.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
										@Override
										public void onItemSelected(
												AdapterView<?> arg0, View arg1,
												int arg2, long arg3) {
											final int currnt_pos = (Integer) arg0
													.getTag();
											AppLog.logString(TAG
													+ "spnremail pos: "
													+ currnt_pos);
											try {
												emailGroup.set(currnt_pos, arg2
														+ "");
											}
											catch (IndexOutOfBoundsException ex) {
												emailGroup.add(arg2 + "");
											}

										}

										@Override
										public void onNothingSelected(
												AdapterView<?> arg0) {
										}
									});

							edtEmail.addTextChangedListener(new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
										int start, int before, int count) {

								}

								@Override
								public void beforeTextChanged(CharSequence s,
										int start, int count, int after) {

								}

								@Override
								public void afterTextChanged(Editable s) {
									final int currnt_pos = (Integer) edtEmail
											.getTag();
									AppLog.logString(TAG + "edtEmail pos: "
											+ currnt_pos);
									try {
										emailAdd.set(currnt_pos, edtEmail
												.getText().toString().trim()
												+ "");
									}
									catch (IndexOutOfBoundsException ex) {
										// Same padding as the phone watcher, keeping each typed
										// address at its row's index.
										while (emailAdd.size() < currnt_pos)
											emailAdd.add("");
										emailAdd.add(edtEmail.getText()
												.toString().trim()
												+ "");
									}
								}
							});

							// Mirrors the phone minus handler for the email lists and counter.
							btnMinus.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									View parent = (View) v.getParent();
									final int currnt_pos = (Integer) v.getTag();
									linear.removeView(parent);
									ContactAddActivity.retagRows(linear, currnt_pos);
									try {
										emailGroup.remove(currnt_pos);
									}
									catch (IndexOutOfBoundsException ex) {
										
									}
									try {
										emailAdd.remove(currnt_pos);
									}
									catch (IndexOutOfBoundsException ex) {
										
									}

									if (emailCounter != 0)
										emailCounter--;

									((ImageButton) findViewById(R.id.btnEmailPlus))
											.setEnabled(true);
								}
							});
							emailCounter++;
							linear.addView(vi);
						} else {
							((ImageButton) findViewById(R.id.btnEmailPlus))
									.setEnabled(false);
						}
					}
				});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		// Inflates the shared home menu; the superclass result decides whether it is shown.
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation goes to the parent activity declared for this one instead of only
			// finishing.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onDestroy() {
		// Closed here because the handler is opened once in onCreate and used by every later
		// click.
		db.close();
		super.onDestroy();
	}

	/**
	 * Shows a multi-choice dialog of all groups, pre-checked from mSelectedItems, and edits a
	 * copy, so Cancel leaves the saved selection unchanged.
	 */
	public void launchAddItems() {

		ArrayList<String> contactgroupName = new ArrayList<String>();

		for (ContactGroup p : group) {
			contactgroupName.add(p.getName());
		}
		final String[] items = contactgroupName.toArray(new String[group.size()]);
		// Need hidden storage in order to know what we have
		final boolean[] isselected = new boolean[items.length];
		
		// Working copy edited by the dialog; it becomes mSelectedItems only on OK.
		final ArrayList<Integer> localSelectedItems = new ArrayList<Integer>();

		try {
			for (int i = 0; i < mSelectedItems.size(); i++) {
				// populate list with already saved values 
				localSelectedItems.add(mSelectedItems.get(i));
				// A stored position past the end of items throws ArrayIndexOutOfBoundsException, a
				// subclass caught below, which ends the copying loop early.
				isselected[mSelectedItems.get(i)] = true;
			}
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		// if selected items size is 0 then by default select first item of
		// selection list
		if (localSelectedItems.size() < 1) {
			// With nothing selected, group 0 starts checked, matching the update handler, which
			// links a contact with no selection to group 0.
			localSelectedItems.add(0);
			isselected[0] = true;
		}
		// Create the dialog to capture multiple selection
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Contact Group")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								// Checked items are appended in click order, so the list order,
								// and the button label built from it, follow the user's clicks.
								if (isChecked) {
									// Add the value of which into list
									// using which we capture selected value
									localSelectedItems.add(which);
								} else if (localSelectedItems.contains(which)) {
									// Else, if the item is already
									// on list has been excluded, delete
									localSelectedItems.remove(Integer
											.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// Allow the user to accept the multiple
					// choice selection dialog option with this option
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						// Builds the label as names joined by ", " in list order, e.g. positions
						// [2, 0] give "C, A"; the final pass at i equal to the size finds no
						// entry, throws and is caught, adding nothing.
						for (int i = 0; i <= localSelectedItems.size(); i++) {
							try {
								if (i == 0) {
									buttongText += items[localSelectedItems
											.get(i)];
								} else {
									buttongText += ", "
											+ items[localSelectedItems.get(i)];

								}
							} catch (IndexOutOfBoundsException ex) {
							}
						}
						((Button) findViewById(R.id.btnGroup))
								.setText(buttongText + "");
						
						// Clears the old list before pointing the field at the dialog's copy; the
						// copy itself becomes the new selection.
						mSelectedItems.clear();
						mSelectedItems = localSelectedItems;
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							// Well what to do when the user
							// clicks the cancel option
							public void onClick(DialogInterface dialog, int id) {
								// Returning without touching mSelectedItems discards the dialog's
								// changes.
								return;

							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * Matches the whole string against Android's built-in email pattern, so any extra text around
	 * an address fails; the watchers already trim each entry.
	 */
	private boolean validEmail(String email) {
		Pattern pattern = Patterns.EMAIL_ADDRESS;
		return pattern.matcher(email).matches();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Validation runs in the order name, emails, first phone, unique name; the first failure
		// shows a dialog and returns before anything is written.
		case R.id.btnUpdate:
			EditText edtName = (EditText) findViewById(R.id.edtName);
			if (edtName.getText().toString().trim().length() < 1) {
				CustomeDialog.dispDialogCenter(ContactEditActivity.this,
						"Please enter Name");
				return;
			}
			// Every entry in emailAdd is checked, and an empty string does not match the pattern,
			// so an added but blank email row stops the update.
			for (int i = 0; i < emailAdd.size(); i++) {
				try {
					if (emailAdd.get(i) != "-99") {
						if (!validEmail((emailAdd.get(i)))) {
							CustomeDialog
									.dispDialogCenter(ContactEditActivity.this,
											"Please enter valid email");
							return;
						}
					}
				} catch (IndexOutOfBoundsException ex) {
					ex.printStackTrace();
				}
			}
			try {
				// Only the first phone row must be non-empty; an empty list throws and gets the
				// same message.
				if (phoneNumber.get(0).trim().length() < 1) {
					CustomeDialog.dispDialogCenter(ContactEditActivity.this,
							"Please enter contact No");
					return;
				}
			} catch (IndexOutOfBoundsException ex) {
				CustomeDialog.dispDialogCenter(ContactEditActivity.this,
						"Please enter contact No");
				return;
			}
			
			/** if old name is not equal to new name then check for same name
			 * if old name = new name then directly post new values to database
			 * else check new name not equals to any previous name so that system can build
			 * consistent links of contacts and group name
			 */
			if (!oldName.equals(edtName.getText().toString())) {
				// Reached only when the text differs from the loaded name; the trimmed new name is
				// compared case-insensitively with every stored contact name.
				ArrayList<String> listContactName = new ArrayList<String>();
				listContactName.clear();
				listContactName = db.getAllContactName();
				for (int cn = 0; cn < listContactName.size(); cn++) {
					if (edtName.getText().toString().trim()
							.equalsIgnoreCase(listContactName.get(cn))) {
						CustomeDialog.dispDialogCenter(ContactEditActivity.this,
								"Cannot enter same name");
						return;
					}
				}
			}
			// A fresh record is built from the fields; name, address, company, title and notes are
			// saved as typed, untrimmed.
			ContactAdd cAdd = new ContactAdd();
			cAdd.setName(edtName.getText().toString());
			cAdd.setAddress(""
					+ ((EditText) findViewById(R.id.edtAdress)).getText()
							.toString());
			cAdd.setCompnany(""
					+ ((EditText) findViewById(R.id.edtCompany)).getText()
							.toString());
			cAdd.setTitle(""
					+ ((EditText) findViewById(R.id.edtTitle)).getText()
							.toString());
			cAdd.setNotes(""
					+ ((EditText) findViewById(R.id.edtNotes)).getText()
							.toString());
			// keep the stored link flag, which guards the contact against deletion
			cAdd.setIsLink(db.getSingleContact(contactId).getIsLink());
			
			// insert contact numbers into list
			for (int i = 0; i < phoneNumber.size(); i++) {
				// Pairs each number with its type by index; if either lookup throws, both are
				// stored as "-99", the same marker onCreate skips when loading.
				try {
					cAdd.phoneGroup.add(phoneGroup.get(i) + "");
					cAdd.phonenumber.add(phoneNumber.get(i));
				} catch (Exception ex) {
					cAdd.phonenumber.add("-99");
					cAdd.phoneGroup.add("-99");
				}
			}
			// Pads to ten slots, e.g. three numbers add seven "-99" pairs; the field list is
			// padded as well, so it holds ten entries afterwards.
			if (phoneNumber.size() < 10) {
				while (phoneNumber.size() < 10) {
					phoneNumber.add("-99");
					cAdd.phonenumber.add("-99");
					cAdd.phoneGroup.add("-99");
				}
			}
			// insert contact emails into list
			for (int i = 0; i < emailAdd.size(); i++) {
				// Paired like the numbers: a missing group makes both entries "-99".
				try {
					cAdd.emailGroup.add(emailGroup.get(i));
					cAdd.emailAdd.add(emailAdd.get(i));
				} catch (IndexOutOfBoundsException ex) {
					ex.printStackTrace();
					cAdd.emailAdd.add("-99");
					cAdd.emailGroup.add("-99");
				}
			}
			// Same ten-slot padding for emails, applied to the record and to the field list.
			if (emailAdd.size() < 10) {
				while (emailAdd.size() < 10) {
					emailAdd.add("-99");
					cAdd.emailAdd.add("-99");
					cAdd.emailGroup.add("-99");
				}
			}

			// tracking
			tracker.send(MapBuilder.createEvent("UI", "OnClick",
					"btnUpdate-ContactEdit", null).build());

			// The contact row is written first; its links are then deleted and re-inserted from
			// mSelectedItems, so the stored links match the selection confirmed in the dialog.
			db.updateContact(cAdd, contactId);
			// now delete previous existing links from contacts
			db.deleteSingleContactLink(contactId + "");
			
			//now again insert into contact links
			if (mSelectedItems.size() == 0) {
				// With no selection the contact is linked to group 0, which requires the group
				// list to hold at least one group.
				db.addContactLink(contactId, 0, group.get(0).getName());
			} else {
				for (int i = 0; i < mSelectedItems.size(); i++) {
					try {
						// Stores the group position together with its name; a position no longer
						// present in group is skipped by the catch.
						db.addContactLink(contactId, mSelectedItems.get(i),
								group.get(mSelectedItems.get(i)).getName());
					} catch (IndexOutOfBoundsException ex) {
						ex.printStackTrace();
					}
				}
			}
			// go to contactlist
			Intent itent = new Intent(ContactEditActivity.this,
					ContactActivity.class);
			// If a contact list is already in the task, CLEAR_TOP removes the activities above it,
			// this editor included.
			itent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itent);
			break;
		case R.id.btnCancel:
			// Confirms before leaving without saving; OK finishes the activity and Cancel only
			// closes the dialog.
			final Dialog Alert_Dialog = new Dialog(ContactEditActivity.this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
					.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(true);
			Alert_Dialog.show();
			Button ok = ((Button) Alert_Dialog.findViewById(R.id.ok));
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Alert_Dialog.dismiss();

					finish();
					return;
				}
			});
			Button cancel = ((Button) Alert_Dialog.findViewById(R.id.cancel));
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					return;
				}
			});
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour with the same exit confirmation as the cancel
		// button, so back never finishes the activity directly.
		final Dialog Alert_Dialog = new Dialog(ContactEditActivity.this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
				.setText("Do you want to exit?");
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();
		Button ok = ((Button) Alert_Dialog.findViewById(R.id.ok));
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Alert_Dialog.dismiss();

				finish();
				return;
			}
		});
		Button cancel = ((Button) Alert_Dialog.findViewById(R.id.cancel));
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Alert_Dialog.dismiss();
				return;
			}
		});
	}
}
