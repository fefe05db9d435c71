/*
 * Android screen for recording a contact's property requirement and saving it, together with its
 * looking-for property types, localities and bedroom choices. onCreate loads contacts, property
 * types and localities from the database into parallel lists, routes every button to onClick, and
 * fills the budget, furnishing and area-unit spinners, whose listeners store the chosen positions
 * in fields. Dialog methods update selection fields and button labels; the category and
 * looking-for choices feed viewVisibleInvisible, which shows or hides the bedroom and furnishing
 * sections and resets them when hidden. Save checks the inputs in a fixed order, inserts a
 * Requirement, then uses the newest requirement id to add its child rows before finishing.
 */
package com.jalvetix.realestate.requirments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Implements View.OnClickListener so the single onClick switch handles each button registered in
 * onCreate, dispatching by view id.
 */
public class RequirmentAddActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Prefix for AppLog messages from this screen.
	 */
	private String TAG = "ReqAddActivity: ";

	/**
	 * Created anew each time the contact search dialog opens; filterTextWatcher filters it, and
	 * that watcher is attached only inside the same dialog, so the adapter exists whenever the
	 * watcher runs.
	 */
	@SuppressWarnings("rawtypes")
	private ArrayAdapter dataAdapter;

	private InputMethodManager imm;

	/**
	 * Opened in onCreate and closed in onDestroy; every load and save on this screen goes through
	 * it.
	 */
	private DatabaseHandlerRealEstate db;

	/**
	 * Index 0 is Buy and index 1 is Rent, matching the items in launchspnrRequirmentFor; save
	 * refuses when both are false.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];

	/**
	 * The contact lists are parallel: the same index in each refers to one contact, and they are
	 * replaced together after a contact is added here.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();
	private ArrayList<String> listContactAddres = new ArrayList<String>();

	/**
	 * Parallel per property type; launchLookingFor keeps only the types whose group text equals
	 * selectCategory.
	 */
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();

	/**
	 * Fixed category labels; the chosen label is compared by exact text with the property type
	 * groups, so these strings must match the stored group names.
	 */
	private ArrayList<String> listCategory = new ArrayList<String>();

	/**
	 * Parallel locality ids and names; mSelectedLoclity holds indices into these lists.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();
	private ArrayList<String> listLocalityName = new ArrayList<String>();

	/**
	 * Index of the chosen category, used to pre-check it when the category dialog reopens.
	 */
	private int selectCategoryy = 0;
	/**
	 * Text of the chosen category; empty until one is picked, and both launchLookingFor and save
	 * refuse to go on while it is empty.
	 */
	private String selectCategory = "";

	/**
	 * The four budget fields hold spinner positions, not amounts, and position 0 is the Min or Max
	 * placeholder; save stores and compares these positions.
	 */
	private int buyMax = 0;
	private int buyMin = 0;
	private int rentMax = 0;
	private int rentMin = 0;

	private int bedrooms = 0;
	/**
	 * Position in the furnishing spinner, 0 being "- Select -"; reset to 0 on a category change or
	 * when the furnishing section is hidden.
	 */
	private int furnish = 0;
	/**
	 * Position in the area unit list, where 0 is Sq-ft; there is no placeholder, so an untouched
	 * spinner saves 0.
	 */
	private int area = 0;

	/**
	 * -1 means no contact chosen yet; save refuses until a contact is picked or added.
	 */
	private int selectedContactId = -1;
	private String selectedContactName = "";

	/**
	 * Names of the chosen looking-for types, rebuilt from mSelectedPropertyFor on OK; save writes
	 * one row per name.
	 */
	private ArrayList<String> selectPropertyLookingFor = new ArrayList<String>();
	/**
	 * Indices into the category-filtered name list built in launchLookingFor, not into
	 * listPropertyTypeName, which is why a category change clears it.
	 */
	private ArrayList<Integer> mSelectedPropertyFor = new ArrayList<Integer>();

	/**
	 * Indices into listLocalityName and into the fixed bedroom labels of launchBedRoom, where
	 * index 0 is "1".
	 */
	private ArrayList<Integer> mSelectedLoclity = new ArrayList<Integer>();
	private ArrayList<Integer> mSelectedBedRoom = new ArrayList<Integer>();

	private Tracker tracker;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView adds content, so this order
		// is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.requirment_add);

		// The lists below are loaded once here; only the contact lists are reloaded later, after a
		// contact is added.
		db = new DatabaseHandlerRealEstate(this);

		listContactId = db.getAllContactID();
		listContactName = db.getAllContactName();
		listContactAddres = db.getAllContactAddress();

		ArrayList<PropertyTypeModel> typelist = new ArrayList<PropertyTypeModel>();

		typelist = db.getAllPropertyType();
		// Splits each PropertyTypeModel into the three parallel lists so that index i refers to
		// the same type in each.
		for (PropertyTypeModel p : typelist) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
		}

		listCategory.add("Residential");
		listCategory.add("Commerical");
		listCategory.add("Land");
		listCategory.add("Others");

		ArrayList<LocalityModel> localitylist = new ArrayList<LocalityModel>();

		// Splits each LocalityModel into parallel id and name lists.
		localitylist = db.getAllLocality();
		for (LocalityModel p : localitylist) {
			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());
		}

		// The screen name is set on the shared tracker and also sent once as an appview (screen view) hit.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		// Each button is routed to onClick, which tells them apart by view id.
		Button btnLocality = (Button) findViewById(R.id.btnLocality);
		btnLocality.setOnClickListener(this);
		Button btnPropertyType = (Button) findViewById(R.id.btnPropertyType);
		btnPropertyType.setOnClickListener(this);
		ImageButton btnAdd = (ImageButton) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		Button btnContact = (Button) findViewById(R.id.btnPropertieFor);
		btnContact.setOnClickListener(this);

		Button spnrCategory = (Button) findViewById(R.id.spnrCategory);
		spnrCategory.setOnClickListener(this);

		Button btnContactName = (Button) findViewById(R.id.btnContact);
		btnContactName.setOnClickListener(this);

		Button btnBedRoom = (Button) findViewById(R.id.btnBedRoom);
		btnBedRoom.setOnClickListener(this);

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);

		// With no looking-for types chosen yet, this hides the bedroom and furnishing sections
		// when the screen opens.
		viewVisibleInvisible();

		// Labels rise in amount from position 1, so comparing positions in save matches comparing
		// amounts; the min and max lists hold the same amounts at the same positions.
		ArrayList<String> listBuyMin = new ArrayList<String>();
		listBuyMin.clear();
		listBuyMin.add("--Min--");
		listBuyMin.add("1 lac");
		listBuyMin.add("5 lacs");
		listBuyMin.add("10 lacs");
		listBuyMin.add("20 lacs");
		listBuyMin.add("30 lacs");
		listBuyMin.add("40 lacs");
		listBuyMin.add("50 lacs");
		listBuyMin.add("60 lacs");
		listBuyMin.add("70 lacs");
		listBuyMin.add("80 lacs");
		listBuyMin.add("90 lacs");
		listBuyMin.add("1 crore");
		listBuyMin.add("2 crore");
		listBuyMin.add("3 crore");
		listBuyMin.add("4 crore");
		listBuyMin.add("5 crore");
		listBuyMin.add("More than 5 crore");
		ArrayAdapter spnrAdapter = new ArrayAdapter(this, R.layout.item_listuser,
				listBuyMin);
		Spinner SpnrBudgetMinBuy = (Spinner) findViewById(R.id.SpnrBudgetMinBuy);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinBuy.setAdapter(spnrAdapter);
		// buyMin is still 0 here, so the spinner starts on the placeholder; the same holds for the
		// other spinners set below.
		SpnrBudgetMinBuy.setSelection(buyMin);

		SpnrBudgetMinBuy
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Only the position is kept; the label text is never read back.
						buyMin = position;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		ArrayList<String> listBuyMax = new ArrayList<String>();
		listBuyMax.clear();
		listBuyMax.add("--Max--");
		listBuyMax.add("1 lac");
		listBuyMax.add("5 lacs");
		listBuyMax.add("10 lacs");
		listBuyMax.add("20 lacs");
		listBuyMax.add("30 lacs");
		listBuyMax.add("40 lacs");
		listBuyMax.add("50 lacs");
		listBuyMax.add("60 lacs");
		listBuyMax.add("70 lacs");
		listBuyMax.add("80 lacs");
		listBuyMax.add("90 lacs");
		listBuyMax.add("1 crore");
		listBuyMax.add("2 crore");
		listBuyMax.add("3 crore");
		listBuyMax.add("4 crore");
		listBuyMax.add("5 crore");
		listBuyMax.add("More than 5 crore");
		ArrayAdapter spnrAdapter1 = new ArrayAdapter(this, R.layout.item_listuser,
				listBuyMax);
		Spinner SpnrBudgetMaxBuy = (Spinner) findViewById(R.id.SpnrBudgetMaxBuy);
		spnrAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxBuy.setAdapter(spnrAdapter1);
		SpnrBudgetMaxBuy.setSelection(buyMax);

		SpnrBudgetMaxBuy
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						buyMax = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Rent lists follow the buy layout: placeholder at 0, then rising amounts, identical
		// positions in the min and max lists.
		ArrayList<String> listRentMin = new ArrayList<String>();
		listRentMin.clear();
		listRentMin.add("--Min--");
		listRentMin.add("1000");
		listRentMin.add("5000");
		listRentMin.add("10000");
		listRentMin.add("15000");
		listRentMin.add("20000");
		listRentMin.add("25000");
		listRentMin.add("30000");
		listRentMin.add("40000");
		listRentMin.add("60000");
		listRentMin.add("80000");
		listRentMin.add("1 lac");
		listRentMin.add("1.5 lacs");
		listRentMin.add("2 lacs");
		listRentMin.add("4 lacs");
		listRentMin.add("7 lacs");
		listRentMin.add("10 lacs");
		listRentMin.add("More than 10 lacss");
		ArrayAdapter spnrAdapter2 = new ArrayAdapter(this, R.layout.item_listuser,
				listRentMin);
		Spinner SpnrBudgetMinRent = (Spinner) findViewById(R.id.SpnrBudgetMinRent);
		spnrAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinRent.setAdapter(spnrAdapter2);
		SpnrBudgetMinRent.setSelection(rentMin);

		SpnrBudgetMinRent
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						rentMin = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		ArrayList<String> listRentMax = new ArrayList<String>();
		listRentMax.clear();
		listRentMax.add("--Max--");
		listRentMax.add("1000");
		listRentMax.add("5000");
		listRentMax.add("10000");
		listRentMax.add("15000");
		listRentMax.add("20000");
		listRentMax.add("25000");
		listRentMax.add("30000");
		listRentMax.add("40000");
		listRentMax.add("60000");
		listRentMax.add("80000");
		listRentMax.add("1 lac");
		listRentMax.add("1.5 lacs");
		listRentMax.add("2 lacs");
		listRentMax.add("4 lacs");
		listRentMax.add("7 lacs");
		listRentMax.add("10 lacs");
		listRentMax.add("More than 10 lacs");
		ArrayAdapter spnrAdapter3 = new ArrayAdapter(this, R.layout.item_listuser,
				listRentMax);
		Spinner SpnrBudgetMaxRent = (Spinner) findViewById(R.id.SpnrBudgetMaxRent);
		spnrAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxRent.setAdapter(spnrAdapter3);
		SpnrBudgetMaxRent.setSelection(rentMax);

		SpnrBudgetMaxRent
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						rentMax = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Furnishing choices; the saved value is the position, so 1, 2 and 3 stand for the three
		// labels in this order.
		ArrayList<String> listFurnishing = new ArrayList<String>();
		listFurnishing.clear();
		listFurnishing.add("- Select -");
		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");

		Spinner SpnrFurnish = (Spinner) findViewById(R.id.SpnrFurnish);
		ArrayAdapter spnrAdapter4 = new ArrayAdapter(this, R.layout.item_listuser,
				listFurnishing);
		spnrAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFurnish.setAdapter(spnrAdapter4);
		SpnrFurnish.setSelection(furnish);
		SpnrFurnish
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						furnish = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Area units; the saved area value is an index into this list, so inserting or reordering
		// entries changes the meaning of saved indices.
		ArrayList<String> listofMesure = new ArrayList<String>();
		listofMesure.clear();
		listofMesure.add("Sq-ft");
		listofMesure.add("Sq-yrd");
		listofMesure.add("Sq-m");
		listofMesure.add("Acre");
		listofMesure.add("Bigha");
		listofMesure.add("Hectare");
		listofMesure.add("Marla");
		listofMesure.add("Kottah");
		listofMesure.add("Kanwal");

		listofMesure.add("Biswa1");
		listofMesure.add("Biswa2");
		listofMesure.add("Ground");
		listofMesure.add("Aankadam");
		listofMesure.add("Rood");
		listofMesure.add("Chatak");
		listofMesure.add("Cent");
		listofMesure.add("Guntha");
		listofMesure.add("Are");
		listofMesure.add("Unit");

		ArrayAdapter spnrAdapter5 = new ArrayAdapter(this, R.layout.item_listuser,
				listofMesure);
		Spinner SpnrSuperBuiltUpArea = (Spinner) findViewById(R.id.SpnrArea);
		spnrAdapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter5);
		SpnrSuperBuiltUpArea.setSelection(area);

		SpnrSuperBuiltUpArea
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						area = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

	}

	/**
	 * Closes the database before the framework teardown; no database call on this screen should
	 * run after this.
	 */
	protected void onDestroy() {
		db.close();
		super.onDestroy();

	}

	/**
	 * Back does not leave right away: a confirmation dialog finishes the activity only on ok, and
	 * cancel just closes the dialog.
	 */
	public void onBackPressed() {
		final Dialog Alert_Dialog = new Dialog(RequirmentAddActivity.this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		TextView txtMessage = (TextView) Alert_Dialog
				.findViewById(R.id.txtMessage);
		txtMessage.setText("Do you want to exit?");
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();
		Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
				finish();
			}

		});

		Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
			}

		});
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home item navigates up with NavUtils, which uses the parent activity declared for this
	 * screen in the manifest.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Single-choice dialog whose pick applies at once, with no OK step; the current index is
	 * pre-checked.
	 */
	public void launchAddItemsCategory() {

		final CharSequence[] items = listCategory.toArray(new String[listCategory
				.size()]);

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setSingleChoiceItems(items, selectCategoryy,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						((Button) findViewById(R.id.spnrCategory))
								.setText("" + items[which]);
						((Button) findViewById(R.id.btnPropertyType))
								.setText("");
						selectCategory = "" + items[which];
						selectCategoryy = which;

						// Looking-for indices point into a list filtered by the old category, so
						// they are cleared along with the names and furnish, and the visibility
						// rerun then hides both optional sections.
						mSelectedPropertyFor.clear();
						selectPropertyLookingFor.clear();
						furnish = 0;
						viewVisibleInvisible();
						dialog.dismiss();
					}
				});

		ab.create();
		ab.show();

	}

	/**
	 * Multi-choice dialog over the property types of the chosen category. Example: types Shop
	 * (Commerical), Villa (Residential), Row House (Residential) with category Residential give
	 * name = [Villa, Row House], and index 1 means Row House.
	 */
	public void launchLookingFor() {

		ArrayList<String> name = new ArrayList<String>();
		name.clear();

		AppLog.logString(TAG + "Name.size()  :" + listPropertyTypeName.size());
		AppLog.logString(TAG + "Group.size() :" + listPropertyTypeGroup.size());

		// Without a category there is nothing to filter, so a message is shown and no dialog
		// opens.
		if (!selectCategory.equals("")) {
			for (int i = 0; i < listPropertyTypeName.size(); i++) {

				if ((selectCategory.equals(listPropertyTypeGroup.get(i)))) {

					name.add(listPropertyTypeName.get(i));
				}

			}
		} else {
			CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
					"Select Category");
			return;
		}

		final CharSequence[] items = name.toArray(new String[name.size()]);

		boolean[] isselected = new boolean[items.length];

		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		// Works on a copy so Cancel leaves mSelectedPropertyFor untouched; stored indices stay
		// valid because a category change clears them.
		for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
			localSelected.add(mSelectedPropertyFor.get(i));
			isselected[mSelectedPropertyFor.get(i)] = true;
		}

		// With nothing chosen and at least one type available, the first item is pre-ticked and
		// already counted, so OK without any tap saves that item.
		if (localSelected.size() < 1 && name.size() > 0) {
			if (localSelected.size() < 1) {
				localSelected.add(0);
				isselected[0] = true;
			}
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Looking For")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								// remove(Integer.valueOf(which)) removes by value; remove(int)
								// would remove by position and drop the wrong entry.
								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer
											.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						// The pass with i equal to size ends in the caught
						// IndexOutOfBoundsException, so the label joins every selected item once,
						// in the order they were ticked: ticking 2 then 0 gives "C, A".
						for (int i = 0; i <= localSelected.size(); i++) {

							try {
								if (i == 0) {
									buttongText = buttongText
											+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText + ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {

							}

						}

						((Button) findViewById(R.id.btnPropertyType))
								.setText("" + buttongText);

						mSelectedPropertyFor.clear();
						// The field now refers to the dialog's list itself; the clear just before
						// empties only the previous list.
						mSelectedPropertyFor = localSelected;

						selectPropertyLookingFor.clear();
						// Names come from the filtered list of this dialog, so indices and names
						// stay consistent; the visibility rerun then applies to the new types.
						for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
							selectPropertyLookingFor.add(name
									.get(mSelectedPropertyFor.get(i)));
						}

						viewVisibleInvisible();
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * Same pattern as launchLookingFor, but over every locality with no filtering.
	 */
	public void launchLocality() {

		final CharSequence[] items = listLocalityName
				.toArray(new String[listLocalityName.size()]);

		boolean[] isselected = new boolean[items.length];

		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedLoclity.size(); i++) {
			localSelected.add(mSelectedLoclity.get(i));
			isselected[mSelectedLoclity.get(i)] = true;
		}

		// First locality pre-ticked when nothing is chosen yet and the list is not empty.
		if (localSelected.size() < 1 && listLocalityName.size() > 0) {
			if (localSelected.size() < 1) {
				localSelected.add(0);
				isselected[0] = true;
			}
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Locality")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer
											.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Sorting puts the label and the saved rows in list order: ticking 3 then
						// 1 stores [1, 3].
						Collections.sort(localSelected);
						String buttongText = "";
						for (int i = 0; i <= localSelected.size(); i++) {

							try {
								if (i == 0) {
									buttongText = buttongText
											+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText + ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {

							}

						}

						((Button) findViewById(R.id.btnLocality))
								.setText("" + buttongText);

						mSelectedLoclity.clear();
						// Keeps the dialog's list as the selection; Cancel leaves the previous
						// one.
						mSelectedLoclity = localSelected;
					}
				})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * Multi-choice over eleven fixed labels; the stored value is the index, so "3" is saved as 2
	 * and "More Than 10" as 10.
	 */
	public void launchBedRoom() {

		ArrayList<String> listBedRooms = new ArrayList<String>();
		listBedRooms.clear();
		listBedRooms.add("1");
		listBedRooms.add("2");
		listBedRooms.add("3");
		listBedRooms.add("4");
		listBedRooms.add("5");
		listBedRooms.add("6");
		listBedRooms.add("7");
		listBedRooms.add("8");
		listBedRooms.add("9");
		listBedRooms.add("10");
		listBedRooms.add("More Than 10");

		final CharSequence[] items = listBedRooms.toArray(new String[listBedRooms
				.size()]);

		boolean[] isselected = new boolean[items.length];

		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedBedRoom.size(); i++) {
			localSelected.add(mSelectedBedRoom.get(i));
			isselected[mSelectedBedRoom.get(i)] = true;
		}

		// The label list is never empty, so with no earlier choice index 0 ("1") is always
		// pre-ticked.
		if (localSelected.size() < 1) {
			if (localSelected.size() < 1) {
				localSelected.add(0);
				isselected[0] = true;
			}
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Bed Room")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer
											.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						for (int i = 0; i <= localSelected.size(); i++) {

							try {
								if (i == 0) {
									buttongText = buttongText
											+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText + ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {

							}

						}

						((Button) findViewById(R.id.btnBedRoom))
								.setText("" + buttongText);

						mSelectedBedRoom.clear();
						// Keeps the dialog's list; save writes one bedroom row per index.
						mSelectedBedRoom = localSelected;
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * The dialog ticks a copy of the Buy/Rent flags, so Cancel leaves them as they were. The
	 * flags, the budget sections and the button text change only on OK.
	 */
	public void launchspnrRequirmentFor() {

		final CharSequence[] items = { "Buy", "Rent" };
		final boolean[] localSelected = isSelectedPropertyFor.clone();

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Requirement For")
				.setMultiChoiceItems(items, localSelected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								localSelected[which] = isChecked;

							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						isSelectedPropertyFor = localSelected;
						String buttongText = "";
						// Both flags show both budget sections; one flag shows its section and
						// hides the other; none hides both and leaves the label empty. Hiding a
						// budget section does not reset its spinner positions, and save still
						// writes them.
						if (isSelectedPropertyFor[0]
								&& isSelectedPropertyFor[1]) {
							buttongText = items[0] + ", " + items[1];

							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(LinearLayout.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(LinearLayout.VISIBLE);

						} else if (isSelectedPropertyFor[0]) {
							buttongText = items[0] + "";

							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(LinearLayout.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(LinearLayout.GONE);

						} else if (isSelectedPropertyFor[1]) {
							buttongText = items[1] + "";

							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(LinearLayout.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(LinearLayout.GONE);

						} else {

							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(LinearLayout.GONE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(LinearLayout.GONE);
						}

						((Button) findViewById(R.id.btnPropertieFor))
								.setText("" + buttongText);
						dialog.dismiss();
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * Dispatches every button registered in onCreate by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.spnrCategory:

			launchAddItemsCategory();

			break;

		case R.id.btnPropertyType:

			launchLookingFor();

			break;

		case R.id.btnLocality:

			launchLocality();

			break;

		case R.id.btnBedRoom:

			launchBedRoom();

			break;

		case R.id.btnPropertieFor:
			launchspnrRequirmentFor();

			break;

		case R.id.btnContact:

			// Searchable contact picker: a list of names filtered by the text in edtCotact.
			final Dialog Alert_Dialog_Search = new Dialog(
					RequirmentAddActivity.this);
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search.setCancelable(true);
			Alert_Dialog_Search.show();

			ListView listView = (ListView) Alert_Dialog_Search
					.findViewById(R.id.listview);

			// Filtering changes which items the adapter shows, so a clicked position can differ
			// from the position in listContactName; the click handler therefore looks up the name.
			dataAdapter = new ArrayAdapter(this, R.layout.item_listuser,
					listContactName);
			listView.setAdapter(dataAdapter);
			dataAdapter.setNotifyOnChange(true);

			final EditText edtonSearch = (EditText) Alert_Dialog_Search
					.findViewById(R.id.edtCotact);
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard state; the close handlers call it again to flip
			// it back.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			edtonSearch.setSelected(false);
			edtonSearch.addTextChangedListener(filterTextWatcher);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Finds the first contact with an equal name, so two contacts with the same
					// name resolve to the earlier one.
					String contactName = (String) parent.getItemAtPosition(position);
					int p = -1;
					for (int i = 0; i < listContactName.size(); i++) {
						if (contactName.equals(listContactName.get(i))) {
							p = i;
							break;
						}
					}

					// Stores the matched id and name from the parallel lists for save.
					selectedContactId = listContactId.get(p);
					selectedContactName = listContactName.get(p);

					AppLog.logString(TAG + "listContactName       : " + contactName);
					AppLog.logString(TAG + "listContactName pos is: " + p);

					((Button) findViewById(R.id.btnContact)).setText("" + contactName);

					Alert_Dialog_Search.dismiss();

				}
			});

			LinearLayout layoutTop = (LinearLayout) Alert_Dialog_Search
					.findViewById(R.id.layoutTop);
			// Tapping the top area closes the picker without choosing a contact.
			layoutTop.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
					Alert_Dialog_Search.dismiss();

				}

			});

			break;

		case R.id.btnAdd:

			// Add-contact dialog; it cannot be cancelled, so only its Save or Cancel button closes
			// it.
			final Dialog Alert_Dialog_Search2 = new Dialog(
					RequirmentAddActivity.this);
			Alert_Dialog_Search2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search2.setContentView(R.layout.alert_contact_add);
			Alert_Dialog_Search2.setCancelable(false);
			Alert_Dialog_Search2.show();

			final EditText edtName = (EditText) Alert_Dialog_Search2
					.findViewById(R.id.edtName);
			final EditText edtPhone = (EditText) Alert_Dialog_Search2
					.findViewById(R.id.edtPhone);

			final Button btnSave = (Button) Alert_Dialog_Search2
					.findViewById(R.id.btnSave);
			final Button btnCancel = (Button) Alert_Dialog_Search2
					.findViewById(R.id.btnCancel);

			btnSave.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Name is checked before phone, and the first missing one is reported.
					if (edtName.getText().toString().trim().length() < 1) {

						CustomeDialog.dispDialogCenter(
								RequirmentAddActivity.this,
								"Please enter Name");
						return;
					} else if (edtPhone.getText().toString().trim().length() < 1) {

						CustomeDialog.dispDialogCenter(
								RequirmentAddActivity.this,
								"Please enter Contact No");
						return;
					}

					boolean isSame = false;
					// Duplicate check is case-insensitive against the loaded names, so "Ann" is
					// refused when "ann" exists.
					for (String s : listContactName) {

						if (s.equalsIgnoreCase(edtName.getText().toString().trim())) {
							CustomeDialog.dispDialogCenter(
									RequirmentAddActivity.this,
									"Name already exits");
							isSame = true;
							break;
						}

					}

					if (isSame) {
						return;
					}

					ContactAdd cAdd = new ContactAdd();
					cAdd.setName(edtName.getText().toString().trim());

					// These local counters start empty, so each loop below runs ten times whatever
					// cAdd already holds: the entered phone is followed by ten "-99" phone and
					// group entries, and ten "-99" email and group entries are appended.
					ArrayList<String> phoneNumber = new ArrayList<String>();
					ArrayList<String> emailAdd = new ArrayList<String>();
					// Always true here, since an empty phone was refused above.
					if (edtPhone.getText().toString().trim().length() >= 1) {
						cAdd.phonenumber.add(edtPhone.getText().toString()
								.trim());
						cAdd.phoneGroup.add("0");
					}

					// Pad phone and e-mail slots with "-99" up to ten entries
					if (phoneNumber.size() < 10) {
						while (phoneNumber.size() < 10) {
							phoneNumber.add("-99");
							cAdd.phonenumber.add("-99");
							cAdd.phoneGroup.add("-99");
						}
					}

					if (emailAdd.size() < 10) {
						while (emailAdd.size() < 10) {
							emailAdd.add("-99");
							cAdd.emailAdd.add("-99");
							cAdd.emailGroup.add("-99");
						}
					}
					cAdd.setAddress("");
					cAdd.setCompnany("");
					cAdd.setTitle("");
					cAdd.setNotes("");

					db.addContact(cAdd);

					ArrayList<String> contactgroupName = new ArrayList<String>();
					ArrayList<ContactGroup> grouplist = new ArrayList<ContactGroup>();

					// The new contact is linked to the first contact group, so at least one group
					// must exist or get(0) throws.
					grouplist = db.getAllContactGroup();
					for (ContactGroup p : grouplist) {
						contactgroupName.add(p.getName());
					}

					// Read right after addContact so the link uses the id of the contact just
					// inserted.
					int lastContactid = db.getLastContactId();

					AppLog.logString("contactlink 0");
					db.addContactLink(lastContactid, 0,
							contactgroupName.get(0));

					Alert_Dialog_Search2.dismiss();

					// Fresh lists from the database replace the old ones so the new contact can be
					// found and picked.
					listContactId.clear();
					listContactName.clear();
					listContactAddres.clear();

					listContactId = db.getAllContactID();
					listContactName = db.getAllContactName();
					listContactAddres = db.getAllContactAddress();

					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

					int p = -1;
					((Button) findViewById(R.id.btnContact)).setText(""
							+ edtName.getText().toString());
					
					// The button shows the untrimmed text, but the lookup uses the trimmed name,
					// which is what was saved.
					String contactName = edtName.getText().toString().trim();

					for (int i = 0; i < listContactName.size(); i++) {
						if (contactName.equals(listContactName.get(i))) {
							p = i;
							break;
						}
					}

					// Selects the new contact just as a pick from the search list would.
					selectedContactId = listContactId.get(p);
					selectedContactName = listContactName.get(p);
					

				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Alert_Dialog_Search2.dismiss();

					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

				}
			});

			break;

		case R.id.btnSave:

			// Checks run in a fixed order (contact, Buy/Rent, category, looking-for, buy budget,
			// rent budget, area, description); the first failure shows a message and returns with
			// nothing written.
			if (selectedContactId == -1) {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select Contact");
				return;
			}

			if (!isSelectedPropertyFor[0] && !isSelectedPropertyFor[1]) {

				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select requirment for");
				return;
			}

			if (selectCategory.length() > 0) {

			} else {

				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select Category");
				return;
			}

			if (selectPropertyLookingFor.size() > 0) {

			} else {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select Sub Category");
				return;
			}

			// Compares positions. Example: min "5 lacs" at position 2 with max left on "--Max--"
			// at 0 gives 0 < 2 and is refused, so setting a min needs a max too.
			if (buyMax < buyMin) {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select budget properly");
				return;
			}

			if (rentMax < rentMin) {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Select budget properly");
				return;
			}

			// A blank or unparsable area counts as 0. toA is read from edtAreaTo (the lower bound)
			// and toF from edtAreaFrom (the upper bound), as in Edit and the reports. A to value
			// above the from value is refused, e.g. to 500 with from blank gives 0 < 500.
			float toA = 0;
			float toF = 0;

			try {
				toA = Float.parseFloat(((EditText) findViewById(R.id.edtAreaTo))
						.getText().toString().trim());
			} catch (Exception e1) {

			}

			try {
				toF = Float
						.parseFloat(((EditText) findViewById(R.id.edtAreaFrom))
								.getText().toString().trim());
			} catch (Exception e) {

			}

			if (toF < toA) {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Enter Area properly");
				return;
			}

			// Only an empty description is refused; it is not trimmed, so spaces alone pass.
			if (((EditText) findViewById(R.id.edtPropertyDescription))
					.getText().toString().length() > 0) {

			} else {
				CustomeDialog.dispDialogCenter(RequirmentAddActivity.this,
						"Description Required");
				((EditText) findViewById(R.id.edtPropertyDescription))
						.setError("Description Required");
				((EditText) findViewById(R.id.edtPropertyDescription))
						.requestFocus();
				return;
			}

			Requirement req = new Requirement();

			req.setContactId(selectedContactId);
			req.setContactName(selectedContactName);

			// The Buy and Rent flags are stored as 1 or 0.
			if (isSelectedPropertyFor[0]) {

				req.setBuy(1);

			} else {

				req.setBuy(0);
			}

			if (isSelectedPropertyFor[1]) {

				req.setRent(1);

			} else {

				req.setRent(0);
			}

			req.setCategory(selectCategory);
			req.setFurnish(furnish);

			req.setBuyMax(buyMax);
			req.setBuyMin(buyMin);
			req.setRentMax(rentMax);
			req.setRentMin(rentMin);

			req.setDescription(((EditText) findViewById(R.id.edtPropertyDescription))
					.getText().toString());

			// The unit is saved as a position, and the two area bounds are saved as the raw field
			// text, not as the parsed floats.
			req.setArea(area);

			req.setAreaFrom(((EditText) findViewById(R.id.edtAreaFrom))
					.getText().toString());

			req.setAreaTo(((EditText) findViewById(R.id.edtAreaTo)).getText()
					.toString());

			// A new requirement is saved with status 0.
			req.setStatus(0);

			// Insert first, then read the newest requirement id; the child rows below depend on
			// that id being this insert's, so nothing else may insert in between.
			db.addREQUIRMENT(req);
			db.updateContactLinkOnly(1, selectedContactId);
			int lastId = db.getLastREQUIRMENTId();

			for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
				db.addLookingFor(lastId, selectPropertyLookingFor.get(i));
			}

			// Localities are saved by name, and each chosen one also gets
			// updateLocalityDeleteValue with 1.
			for (int i = 0; i < mSelectedLoclity.size(); i++) {
				db.addREQLocality(lastId,
						listLocalityName.get(mSelectedLoclity.get(i)));
				db.updateLocalityDeleteValue(
						listLocalityName.get(mSelectedLoclity.get(i)), 1);
			}

			// Saves the bedroom label index, not the number of rooms.
			for (int i = 0; i < mSelectedBedRoom.size(); i++) {
				db.addReqBedRoom(lastId, mSelectedBedRoom.get(i));
			}

			// Leaves the screen only after every row is written.
			finish();

			break;

		// Same confirmation as onBackPressed; only ok finishes the activity.
		case R.id.btnCancel:

			final Dialog Alert_Dialog = new Dialog(RequirmentAddActivity.this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			TextView txtMessage = (TextView) Alert_Dialog
					.findViewById(R.id.txtMessage);
			txtMessage.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(true);
			Alert_Dialog.show();
			Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					finish();
				}

			});

			Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
				}

			});

			break;

		}
	}

	/**
	 * Only onTextChanged does anything: each change in the search field filters dataAdapter by the
	 * typed text.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@SuppressWarnings("unchecked")
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			dataAdapter.getFilter().filter(s);
			dataAdapter.notifyDataSetChanged();

		}

	};

	// Shows the bedroom and furnishing fields only for property types they apply to
	void viewVisibleInvisible() {
		// Flags for the two optional sections, worked out from the chosen looking-for names.
		boolean furnish_ = false;
		boolean bedroomss_ = false;

		// Any residential-type name shows both sections. The loop stops at the first match, which
		// also picks the label: [Villa, Hotel] gives "Bed Rooms", while [Hotel, Villa] gives
		// "Rooms".
		LOOP: for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
			if (selectPropertyLookingFor.get(i).equals("Residential House")
					|| selectPropertyLookingFor.get(i).equals(
							"Multistorey Appartment")
					|| selectPropertyLookingFor.get(i).equals("Villa")
					|| selectPropertyLookingFor.get(i).equals("Holiday Home")
					|| selectPropertyLookingFor.get(i).equals("Bunglow")
					|| selectPropertyLookingFor.get(i).equals(
							"Low Rise Appartment")
					|| selectPropertyLookingFor.get(i).equals("Row House")
					|| selectPropertyLookingFor.get(i).equals("Hotel")
					|| selectPropertyLookingFor.get(i).equals("Guest House")) {

				if (selectPropertyLookingFor.get(i).equals("Hotel")
						|| selectPropertyLookingFor.get(i).equals("Guest House")) {
					((TextView) findViewById(R.id.txtBedRooms))
							.setText("Rooms");
				} else {
					((TextView) findViewById(R.id.txtBedRooms))
							.setText("Bed Rooms");
				}

				furnish_ = true;
				bedroomss_ = true;
				break LOOP;
			}
		}

		// Runs only when no residential name matched; these commercial names show furnishing but
		// never bedrooms.
		if (!furnish_) {
			LOOP: for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
				if (selectPropertyLookingFor.get(i).equals(
						"Commercial Office Space")
						|| selectPropertyLookingFor.get(i).equals(
								"Office in IT Park")
						|| selectPropertyLookingFor.get(i).equals("Show Room")
						|| selectPropertyLookingFor.get(i).equals("Shop")
						|| selectPropertyLookingFor.get(i).equals("Farm House")) {
					furnish_ = true;
					break LOOP;
				}
			}
		}
		
		// Hiding a section also resets its value: bedrooms are cleared and furnish and its spinner
		// go back to 0.
		// A hidden field therefore never saves an earlier choice.
		if(bedroomss_){
			((LinearLayout) findViewById(R.id.layoutBedRooms))
			.setVisibility(LinearLayout.VISIBLE);
		}else{
			((LinearLayout) findViewById(R.id.layoutBedRooms))
			.setVisibility(LinearLayout.GONE);
			((Button) findViewById(R.id.btnBedRoom)).setText("");
			mSelectedBedRoom.clear();
		}

		if (furnish_) {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(LinearLayout.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(LinearLayout.GONE);
			furnish = 0;
			((Spinner) findViewById(R.id.SpnrFurnish)).setSelection(0);
		}
	}

	/**
	 * Screen name for analytics; field initializers run before onCreate, so it is set when
	 * onCreate reads it, even though it is declared last.
	 */
	private String TAG_Tracker = "RequirmentAddActivity";

}
