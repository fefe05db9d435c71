/*
 * Builds a form screen for creating one contact: name, address, company, title, notes, up to ten
 * phone rows, up to ten email rows, and contact groups picked in a multi-choice dialog. onCreate
 * clicks each plus button once, so the form opens with one phone row and one email row. Each row
 * is inflated at runtime and tagged with its index. The row's spinner and text listeners write
 * into parallel string lists on the activity, and removing a row deletes that index from both
 * lists and renumbers the rows below through retagRows. Saving validates the form, copies the
 * lists into a ContactAdd padded to ten entries with "-99", stores it, links it to the chosen
 * groups and finishes.
 */
package com.jalvetix.realestate.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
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
import java.util.List;
import java.util.regex.Pattern;

public class ContactAddActivity extends Activity implements View.OnClickListener{

	/**
	 * Opened in onCreate and closed in onDestroy; the database calls in this activity run between
	 * those two.
	 */
	private DatabaseHandlerRealEstate db;
	/**
	 * Assigned only near the end of a successful save, to hide the keyboard before finishing.
	 */
	private InputMethodManager imm;
	// records screen views and interactions for Google Analytics
	private Tracker tracker;
	/**
	 * Reassigned by each phone-row click; the email handler uses its own local inflater instead.
	 */
	private LayoutInflater inflator = null;
	/**
	 * Prefix for AppLog messages, so the row positions logged by the listeners can be told apart.
	 */
	private String TAG = "CTAdd: ";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.contact_add);
		
		db = new DatabaseHandlerRealEstate(this);

		// get group
		mSelectedItems.clear();
		// contactgroupName and contactgroupiD are filled in the same loop, so index i in both
		// refers to the same group; launchAddItems and save refer to groups by that index.
		contactgroupName = new ArrayList<String>();
		contactgroupiD = new ArrayList<Integer>();

		
		List<ContactGroup> groupList = new ArrayList<ContactGroup>();
		// The empty list created just above is replaced by the database result.
		groupList = db.getAllContactGroup();
		for (ContactGroup p : groupList) {
			contactgroupiD.add(p.getId());
			contactgroupName.add(p.getName());
		}		

		
		// analytic default settings
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		// Two analytics paths run here: the shared tracker from MyApp gets the screen name, and a
		// second tracker sends an explicit appview hit for this screen.
		tracker = GoogleAnalytics.getInstance(this)
				.getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);	
		
		((Button)findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);
		
		// default group added	
		((Button) findViewById(R.id.btnGroup)).setText("General");	
		((Button) findViewById(R.id.btnGroup))		
				.setOnClickListener(new View.OnClickListener() {		

					@Override		
					public void onClick(View view) {		
						// Opens the multi-choice group dialog; the button keeps its "General"
						// label until that dialog's OK rewrites it.
						launchAddItems();		
					}		

				});	
		
		// button listener		
		((ImageButton) findViewById(R.id.btnPhonePlus))		
				.setOnClickListener(new View.OnClickListener() {		

					@Override		
					public void onClick(View btnPhonePlus) {	
						
						// phoneCounter is both the number of rows shown and the index the new row
						// takes, so at most ten rows (0 to 9) exist. At the cap the plus button is
						// disabled instead, and the minus handler enables it again.
						if (phoneCounter < 10) {
							inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
							final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutphone);
							vi = inflator.inflate(R.layout.item_phone, null);
							final Spinner spnrPhone = (Spinner) vi.findViewById(R.id.spnrPhoneGroup);
							final EditText edtPhone = (EditText) vi.findViewById(R.id.edtPhone);
							final ImageButton btnMinus = (ImageButton) vi.findViewById(R.id.btnMinus);
							InputFilter[] FilterArray = new InputFilter[1];
							// Limits each number to 15 characters.
							FilterArray[0] = new InputFilter.LengthFilter(15);
							edtPhone.setFilters(FilterArray);
							
							// Each row's views carry its index as a tag, renumbered by retagRows
							// when a row above is removed. The listeners below use that tag as
							// the row's position in phoneGroup and phoneNumber.
							spnrPhone.setTag(phoneCounter);
							edtPhone.setTag(phoneCounter);
							btnMinus.setTag(phoneCounter);
							vi.setTag(phoneCounter);
						
							//set spinner
							ArrayList<String> listPhone = new ArrayList<String>();	
							listPhone.clear();
							listPhone.add("Mobile");
							listPhone.add("Home");
							listPhone.add("Work");
							listPhone.add("Other");
							// Creating adapter for spinner	
							ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(	
									vi.getContext(), R.layout.item_listuser,	
									listPhone);	
							
							// Drop down layout style - list view with radio button	
							dataAdapter		
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
							// attaching data adapter to spinner	
							spnrPhone.setAdapter(dataAdapter);
							
							//set selection
							if (phoneCounter <= 3) {
								// Row 0 defaults to Mobile, 1 to Home, 2 to Work, and row 3 onward
								// to Other, since 3 is the last spinner position.
								spnrPhone.setSelection(phoneCounter);
							} else {
								spnrPhone.setSelection(3);
							}
							dataAdapter.setNotifyOnChange(true);	
							
							//spinner listener
							spnrPhone		
							.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {		

								@Override		
								public void onItemSelected(AdapterView<?> adapterView,		
										View view, int position, long id) {

									// The tag, not a captured counter, gives the row index, so the
									// value stays right after rows above are removed and retagRows
									// renumbers this one.
									int currnt_pos = (Integer) adapterView.getTag();	
									
									AppLog.logString(TAG+ "spnrPhone pos: "+ currnt_pos);
									// phone group selectiion	
									try {
										// The group is stored as the spinner position in text,
										// e.g. "1" for Home. If the list has no entry at this
										// index yet, the value is appended at the end instead.
										phoneGroup.set(currnt_pos, ""+ position);
									} catch (IndexOutOfBoundsException e) {
										phoneGroup.add("" + position);
									}

								}		

								@Override		
								public void onNothingSelected(AdapterView<?> adapterView) {		
								}		
							});	
							
							//phone text listener
							edtPhone.addTextChangedListener( 
								new TextWatcher(){

									// A number entry exists only after the first edit, or as ""
									// when a row below is typed first. Untouched rows add nothing
									// to phoneNumber otherwise, which is why save treats a missing
									// first entry as an empty number.
									@Override
									public void afterTextChanged(Editable s) {
										
										int currnt_pos = (Integer) edtPhone.getTag();	
										
										
										AppLog.logString(TAG+ "edtPhone pos: "+ currnt_pos);
										try{
											phoneNumber.set(currnt_pos, ""
													+ edtPhone.getText().toString()
															.trim());
										} catch (IndexOutOfBoundsException e){
											// Pads with "" so the text lands at its own index:
											// typing in row 2 first while phoneNumber is empty
											// adds "", "" and then the text at index 2.
											while (phoneNumber.size() < currnt_pos)
												phoneNumber.add("");
											phoneNumber.add("" + edtPhone.getText().toString().trim());
										}
									}

									@Override
									public void beforeTextChanged(CharSequence s,
											int start, int count, int after) {
									}

									@Override
									public void onTextChanged(CharSequence s,
											int start, int before, int count) {
									}
									
								});
							
							//button list
							btnMinus.setOnClickListener(	
									new View.OnClickListener() {	
	
										@Override	
										public void onClick(View btnMinus) {			
											
											View parent = (View) btnMinus.getParent();	
											int currnt_pos = (Integer) btnMinus.getTag();						
											AppLog.logString(TAG+ "minus pos: "+ currnt_pos);
											
											// The view is removed first so retagRows sees the
											// shifted children at their new positions. The same
											// index is then dropped from both lists, so the later
											// rows' data moves up along with their tags.
											linear.removeView(parent);
											retagRows(linear, currnt_pos);
											// An index can be absent when the row's spinner or
											// text was never recorded; the exception is swallowed
											// so the removal still completes.
											try {
												phoneGroup.remove(currnt_pos);
											} catch (IndexOutOfBoundsException e){
												
											}
											try {
												phoneNumber.remove(currnt_pos);
											} catch (IndexOutOfBoundsException e){
												
											}
											
											// Keeps the counter from going below zero; after
											// decrementing, the next added row takes the freed
											// last index.
											if (phoneCounter != 0) {
												phoneCounter--;
											}
											
											((ImageButton) findViewById(R.id.btnPhonePlus))
											.setEnabled(true);
										}		
	
									});	
							
							// Incremented only after the row is built, so the tags set above used
							// the old value.
							phoneCounter++;
							linear.addView(vi);
						}
						else 
							((ImageButton) findViewById(R.id.btnPhonePlus))
							.setEnabled(false);
						
					}		

				});	
		
		//initiate the button
		((ImageButton) findViewById(R.id.btnPhonePlus)).performClick();
		
		//email button
		((ImageButton) findViewById(R.id.btnEmailPlus))		
		.setOnClickListener(new View.OnClickListener() {		

			@Override		
			public void onClick(View view) {	
				
				// Same scheme as the phone rows: emailCounter is the row count and the new row's
				// index, capped at ten.
				if (emailCounter < 10) {
					LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
					final LinearLayout linear = (LinearLayout) findViewById(R.id.layoutEmail);
					// Email rows reuse the phone row layout, so their views carry the phone ids;
					// this is what lets retagRows renumber both kinds of rows.
					View vi = inflator.inflate(R.layout.item_phone, null);
					final Spinner spnrEmail = (Spinner) vi.findViewById(R.id.spnrPhoneGroup);
					final EditText edtEmail = (EditText) vi.findViewById(R.id.edtPhone);
					final ImageButton btnMinus = (ImageButton) vi.findViewById(R.id.btnMinus);
					
					spnrEmail.setTag(emailCounter);
					edtEmail.setTag(emailCounter);
					btnMinus.setTag(emailCounter);
					vi.setTag(emailCounter);
				
					//set hint in edit text
					edtEmail.setHint("Email address");
					edtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
					
					//set spinner
					ArrayList<String> listPhone = new ArrayList<String>();	
					listPhone.clear();
					listPhone.add("Work");
					listPhone.add("Home");
					listPhone.add("Other");
					// Creating adapter for spinner	
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(	
							vi.getContext(), R.layout.item_listuser,	
							listPhone);	
					
					// Drop down layout style - list view with radio button	
					dataAdapter		
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
					// attaching data adapter to spinner	
					spnrEmail.setAdapter(dataAdapter);
					
					//set selection
					if (emailCounter <= 2) {
						// Row 0 defaults to Work, 1 to Home, and row 2 onward to Other.
						spnrEmail.setSelection(emailCounter);
					} else {
						spnrEmail.setSelection(2);
					}
					dataAdapter.setNotifyOnChange(true);
					
					//spinner listener
					spnrEmail		
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {		

						@Override		
						public void onItemSelected(AdapterView<?> adapterView,		
								View view, int position, long id) {

							int currnt_pos = (Integer) adapterView.getTag();	
							
							AppLog.logString(TAG+ "spnremail pos: "+ currnt_pos);
							// email group selection	
							try {
								// Stored as the spinner position in text, e.g. "2" for Other;
								// appended at the end when no entry exists at this index.
								emailGroup.set(currnt_pos, ""+ position);
							} catch (IndexOutOfBoundsException e) {
								emailGroup.add("" + position);
							}

						}		

						@Override		
						public void onNothingSelected(AdapterView<?> adapterView) {		
						}		
					});
					
					//edittext listener
					edtEmail.addTextChangedListener( 
					new TextWatcher(){

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
						}

						@Override
						public void afterTextChanged(Editable s) {
							
							int currnt_pos = (Integer) edtEmail.getTag();	
							
							
							AppLog.logString(TAG+ "edtEmail pos: "+ currnt_pos);
							try{
								emailAdd.set(currnt_pos, ""
										+ edtEmail.getText().toString()
												.trim());
							} catch (IndexOutOfBoundsException e){
								// Pads with "" up to this index before appending, as with phone
								// numbers. An email row that is never edited adds nothing, so save
								// does not check it.
								while (emailAdd.size() < currnt_pos)
									emailAdd.add("");
								emailAdd.add("" + edtEmail.getText().toString().trim());
							}
							
						}
						
					});
					
					//button list
					btnMinus.setOnClickListener(	
							new View.OnClickListener() {	

								@Override	
								public void onClick(View btnMinus) {			
									
									 View parent = (View) btnMinus.getParent();	
									 int currnt_pos = (Integer) btnMinus.getTag();	
									 
									 // Same order as the phone rows: remove the view, renumber the
									 // rows below, then drop this index from both email lists.
									 linear.removeView(parent);
									 retagRows(linear, currnt_pos);
									 
									 try {
											emailGroup.remove(currnt_pos);
										} catch (IndexOutOfBoundsException e){
											
										}
										try {
											emailAdd.remove(currnt_pos);
										} catch (IndexOutOfBoundsException e){
											
										}
										
										if (emailCounter != 0) {
											emailCounter--;
										}
										
										((ImageButton) findViewById(R.id.btnEmailPlus))
										.setEnabled(true);
									 
								}		

							});	
					
					emailCounter++;
					linear.addView(vi);
				}
				else{
					((ImageButton) findViewById(R.id.btnEmailPlus))
					.setEnabled(false);
				}
			}		

		});	
		// initiate button
		((ImageButton) findViewById(R.id.btnEmailPlus)).performClick();
		
	}

	@Override
	public void onBackPressed() {

		// Back does not close the screen directly; the dialog's OK does. setCancelable(true) lets
		// back or an outside tap dismiss the dialog and stay on the form.
		final Dialog Alert_Dialog = new Dialog(this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);

		((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
				.setText("Do you want to exit?");

		Alert_Dialog.setCancelable(true);

		Alert_Dialog.show();

		((Button) Alert_Dialog.findViewById(R.id.ok))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View ok) {

						Alert_Dialog.dismiss();
						ContactAddActivity.this.finish();
					}
				});

		((Button) Alert_Dialog.findViewById(R.id.cancel))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View cancel) {

						Alert_Dialog.dismiss();

					}
				});
	}

	// contact tab group
	private ArrayList<String> contactgroupName;
	/**
	 * Parallel lists loaded in onCreate; a position in contactgroupName is what mSelectedItems
	 * stores and what the group dialog shows.
	 */
	private ArrayList<Integer> contactgroupiD;

	/**
	 * Screen name sent with both analytics calls in onCreate.
	 */
	private String TAG_Tracker = "ContactAddActivity";

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// Up navigation goes to the parent activity declared for this one, not necessarily the
		// previous screen.
		case android.R.id.home:
			// app icon in action bar clicked; go home
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:

			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onDestroy() {
		// Closes the handler opened in onCreate before the activity is torn down.
		db.close();
		super.onDestroy();
	}

	// validate email
	private boolean validEmail(String email) {
		// Whole-string match against Android's built-in email pattern, so an empty string fails;
		// an email row whose text was typed and then cleared blocks saving.
		Pattern pattern = Patterns.EMAIL_ADDRESS;
		return pattern.matcher(email).matches();

	}
	
	// After a row is removed, the rows below it move up one place. Their views take their new
	// position as tag, so the tags keep matching the list indexes.
	static void retagRows(ViewGroup rows, int from) {
		// Tags are set to each child's position in the given layout, starting at the removed row's
		// old index. Example: with rows 0, 1 and 2 and row 0 removed, the old rows 1 and 2 become
		// children 0 and 1 and get tags 0 and 1. Each row must contain the three phone-layout ids.
		for (int i = from; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			row.setTag(i);
			row.findViewById(R.id.spnrPhoneGroup).setTag(i);
			row.findViewById(R.id.edtPhone).setTag(i);
			row.findViewById(R.id.btnMinus).setTag(i);
		}
	}

	//contact group
	private ArrayList<Integer> mSelectedItems = new ArrayList<Integer>();
	/**
	 * Phone rows currently shown, also the index for the next row; kept between 0 and 10.
	 */
	private int phoneCounter = 0;
	private int emailCounter = 0;
	/**
	 * phoneGroup and phoneNumber are indexed by row tag; phoneGroup holds spinner positions as
	 * text, emailGroup likewise for email rows.
	 */
	private ArrayList<String> phoneGroup = new ArrayList<String>();
	private ArrayList<String> phoneNumber = new ArrayList<String>();
	private ArrayList<String> emailGroup = new ArrayList<String>();
	private ArrayList<String> emailAdd = new ArrayList<String>();
	/**
	 * The phone row inflated last; each phone plus click replaces it.
	 */
	private View vi;
	public void launchAddItems() {

		final String[] items = contactgroupName
				.toArray(new String[contactgroupName.size()]);
		// isselected sets only the check state the dialog opens with; the dialog's clicks then
		// update localSelectedItems alone.
		final boolean[] isselected = new boolean[items.length];
		// Working copy, so pressing Cancel leaves mSelectedItems unchanged.
		final ArrayList<Integer> localSelectedItems = new ArrayList<Integer>();

		for (int i = 0; i < mSelectedItems.size(); i++) {
			localSelectedItems.add(mSelectedItems.get(i));
			isselected[mSelectedItems.get(i)] = true;
		}
		// nothing chosen yet: preselect the first group
		if (localSelectedItems.size() < 1) {
			// So pressing OK with no further clicks stores position 0 in mSelectedItems.
			localSelectedItems.add(0);
			isselected[0] = true;
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Contact Group")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								if (isChecked) {
									// Positions are kept in click order, so the button label lists
									// groups in the order they were checked, not in list order.
									localSelectedItems.add(which);
								} else if (localSelectedItems.contains(which)) {
									// Integer.valueOf makes this remove by value; remove with a
									// plain int would remove by index instead.
									localSelectedItems.remove(Integer
											.valueOf(which));
								}

							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						String buttongText = "";

						// Builds a comma-separated label. Example: groups General, Family and
						// Work, with General preselected and Work checked, give local [0, 2] and
						// the text "General, Work". The pass at i equal to the size throws
						// IndexOutOfBoundsException, which is caught, so the label stays as built.
						for (int i = 0; i <= localSelectedItems.size(); i++) {
							try {
								if (i == 0) {
									buttongText += items[localSelectedItems
											.get(i)];
								} else {
									buttongText += ", "
											+ items[localSelectedItems.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {
							}
						}

						((Button) findViewById(R.id.btnGroup)).setText(""
								+ buttongText);

						// The local list replaces the field, so the next dialog opens with this
						// selection.
						mSelectedItems.clear();
						mSelectedItems = localSelectedItems;
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		ab.create();
		ab.show();
	}

	@Override
	public void onClick(View v) {
		// btnCancel shows the same exit confirmation as onBackPressed; btnSave validates and
		// stores the contact.
		switch(v.getId()){
		case R.id.btnCancel:
			final Dialog Alert_Dialog = new Dialog(ContactAddActivity.this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);

			((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
					.setText("Do you want to exit?");

			Alert_Dialog.setCancelable(true);

			Alert_Dialog.show();

			((Button) Alert_Dialog.findViewById(R.id.ok))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Alert_Dialog.dismiss();
							ContactAddActivity.this.finish();
						}
					});

			((Button) Alert_Dialog.findViewById(R.id.cancel))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							Alert_Dialog.dismiss();

						}
					});
			break;
		case R.id.btnSave:
			EditText edtName = (EditText) findViewById(R.id.edtName);				

			// The check uses trimmed text, so a name of only spaces is rejected.
			if (edtName.getText().toString().trim().length() < 1) {			
				CustomeDialog.dispDialogCenter(this,			
						"Please enter Name");		
	
			} else {		
				//valididate email
				for (int i = 0; i < emailAdd.size(); i++) {	
					// Only entries present in emailAdd are checked, i.e. rows whose text was
					// edited; one invalid or cleared address stops the save.
					if (!validEmail(emailAdd.get(i))) {	
						CustomeDialog.dispDialogCenter(	
								ContactAddActivity.this,	
								"Please enter valid email");
						return;
					}
				}	
				
				// validate contact no
				try {
					// Only the first number is required. It fails either because no phone row was
					// ever edited, so the list is empty and get throws (caught below), or because
					// the first entry is blank.
					if (phoneNumber.get(0).trim().length() < 1) {
						CustomeDialog.dispDialogCenter(ContactAddActivity.this,
								"Please enter contact No");
						return;
					}

				} catch (IndexOutOfBoundsException e) {
					CustomeDialog.dispDialogCenter(ContactAddActivity.this,
							"Please enter contact No");
					return;
				}

				// retrieve 'contact name'
				ArrayList<String> listContactName = new ArrayList<String>();
				listContactName.clear();

				listContactName = db.getAllContactName();

				// validate duplicate name
				for (int i = 0; i < listContactName.size(); i++) {
					// The match ignores case, so "Ann" is rejected if "ann" is stored; the typed
					// name is trimmed before comparing.
					if (edtName.getText().toString().trim()
							.equalsIgnoreCase(listContactName.get(i))) {
						CustomeDialog.dispDialogCenter(
								ContactAddActivity.this,
								"Cannot enter same name");
						return;
					}
				}		
				//allocate memory			
				ContactAdd cAdd = new ContactAdd();
				
				// add attributes	
				cAdd.setName(edtName.getText().toString());
				cAdd.setAddress(""			
						+ ((EditText) findViewById(R.id.edtAdress)).getText().toString());			
				cAdd.setCompnany(""			
						+ ((EditText) findViewById(R.id.edtCompany)).getText().toString());		
				cAdd.setTitle(""+ ((EditText) findViewById(R.id.edtTitle)).getText().toString());		
				cAdd.setNotes(""+ ((EditText) findViewById(R.id.edtNotes)).getText().toString());	
				
				//contact no			
				for (int i = 0; i < phoneNumber.size(); i++) {		
					// One group and one number are added per phoneNumber entry. If phoneGroup has
					// no entry at i, get throws before anything is added, so both lists receive
					// "-99" and stay the same length.
					try {
						cAdd.phoneGroup.add(""+ phoneGroup.get(i));	
						cAdd.phonenumber.add(phoneNumber.get(i));	
					} catch (Exception e) {
						cAdd.phonenumber.add("-99");
						cAdd.phoneGroup.add("-99");	
					}	
				}	
				// pad up to 10 entries with "-99"
				if (phoneNumber.size()<10){
					// Fills both ContactAdd lists up to ten entries with "-99"; for example, two
					// numbers get eight padding entries. The activity's own phoneNumber list grows
					// as the loop counter.
					while (phoneNumber.size()<10){
						phoneNumber.add("-99");
						cAdd.phonenumber.add("-99");
						cAdd.phoneGroup.add("-99");	
					}
				}
				
				//email address			
				for (int i = 0; i < emailAdd.size(); i++) {		
					// emailGroup is read at the same index as each address, so both lists stay
					// paired.
					cAdd.emailAdd.add(emailAdd.get(i));	
					cAdd.emailGroup.add(emailGroup.get(i));	
				}	
				if (emailAdd.size()<10){
					// Same padding to ten "-99" entries for the email lists.
					while (emailAdd.size()<10){
						emailAdd.add("-99");
						cAdd.emailAdd.add("-99");
						cAdd.emailGroup.add("-99");	
					}
				}
				
				// Traker Button listener for btnSave
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"btnSave-ContactAdd", null).build());					
				
				// The link rows below take the id read back right after this insert as the new
				// contact's id.
				db.addContact(cAdd);
				int lastContactid = db.getLastContactId();		
				
				// mSelectedItems is empty only if the group dialog's OK was never pressed. The
				// contact is then linked to group position 0 and that group's name.
				if (mSelectedItems.size() == 0){
					AppLog.logString("contactlink 0");
					db.addContactLink(lastContactid, 0, contactgroupName.get(0));
				}else {
					// Each link passes the group's position in contactgroupName, not its entry in
					// contactgroupiD, together with that group's name.
					for (int i = 0; i < mSelectedItems.size(); i++) {
						AppLog.logString("contactlink for  loop");
						db.addContactLink(lastContactid, mSelectedItems.get(i),
								contactgroupName.get(mSelectedItems.get(i)));
					}
				}		
				
				//close keyboard	
				imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);		
					imm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);		
								
				ContactAddActivity.this.finish();
			}

			
			break;
		
		}
	}
}
