/*
 * Loads one saved requirement by the id in the launching intent, fills an edit form with it, lets
 * the user change each part, and writes the result back to the database on Save. onCreate reads
 * the contacts, property types and localities, then turns the stored names into positions in those
 * lists. The pick dialogs and spinners then work only on positions held in fields. Save checks the
 * fields, updates the main row, deletes and re-adds the looking-for, locality and bedroom rows for
 * the id, and returns to RequirementActivity. viewVisibleInvisible shows or hides the bedroom and
 * furnishing sections to match the chosen property type names.
 */
package com.jalvetix.realestate.requirments;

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

public class RequirmentEditActivity extends Activity implements
		OnClickListener {

	/**
	 * Prefix put before every log line written by this activity.
	 */
	private String TAG = "ReqEditActivity: ";
	/**
	 * Property type names whose group equals selectCategory, kept in listPropertyTypeName order;
	 * the positions in mSelectedPropertyLookingFor index into this list, so it is rebuilt, and
	 * those positions cleared, whenever the category changes.
	 */
	private ArrayList<String> name = new ArrayList<String>();
	/**
	 * Index 0 is Buy and index 1 is Rent. The selection dialog replaces it on OK, and Save checks
	 * that at least one is set.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];
	private DatabaseHandlerRealEstate db;
	/**
	 * Filled by three separate queries; the code treats the same index in listContactId,
	 * listContactName and listContactAddres as one contact, for example taking the id at the index
	 * where a name matched.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();
	private ArrayList<String> listContactAddres = new ArrayList<String>();
	/**
	 * Assigned again from the system service each time the keyboard is toggled.
	 */
	private InputMethodManager imm;
	/**
	 * Filled from one PropertyTypeModel per index, so the id, name and group lists always line up.
	 */
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();
	/**
	 * Category names offered by the category dialog; selectCategoryy is a position in this list.
	 */
	private ArrayList<String> listCategory = new ArrayList<String>();
	/**
	 * Filled together from one LocalityModel per index; mSelectedLoclity holds positions into
	 * listLocalityName.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();
	private ArrayList<String> listLocalityName = new ArrayList<String>();
	/**
	 * Created each time the contact search dialog opens; filterTextWatcher filters whatever
	 * adapter this holds at the time.
	 */
	private ArrayAdapter dataAdapter;
	/**
	 * Position of the chosen category in listCategory, used as the pre-checked row of the category
	 * dialog; stays 0 when the stored category matches no entry.
	 */
	private int selectCategoryy = 0;
	/**
	 * Category text that filters property types into name; Save refuses an empty value.
	 */
	private String selectCategory = "";
	/**
	 * Spinner positions, not amounts: 0 is the "--Min--", "--Max--" or "- Select -" row, and area
	 * is a position in the unit list. They are saved as positions, so the order of each spinner
	 * list must stay fixed.
	 */
	private int buyMax = 0, buyMin = 0, rentMax = 0, rentMin = 0, bedrooms = 0,
			furnish = 0, area = 0;
	/**
	 * -1 means no contact is chosen, and Save stops on it.
	 */
	private int selectedContactId = -1;
	private String selectedContactName = "";
	/**
	 * Names of the chosen property types, rebuilt from mSelectedPropertyLookingFor and name;
	 * viewVisibleInvisible reads it and Save needs it non-empty.
	 */
	private ArrayList<String> selectPropertyLookingFor = new ArrayList<String>();
	private ArrayList<Integer> mSelectedPropertyLookingFor = new ArrayList<Integer>();
	private ArrayList<Integer> mSelectedLoclity = new ArrayList<Integer>();
	/**
	 * Positions into listBedRooms, so 0 stands for "1" and 10 for "More Than 10".
	 */
	private ArrayList<Integer> mSelectedBedRoom = new ArrayList<Integer>();
	private ArrayList<String> listBedRooms = new ArrayList<String>();
	/**
	 * Stays -1 when the intent has no extras; Bundle.getInt returns 0 when extras exist but hold
	 * no "id" key.
	 */
	private int reqId = -1;
	/**
	 * onCreate runs once per instance, so the restore block guarded by this always runs there
	 * exactly once.
	 */
	private boolean isFirst = true;
	private Requirement listReq = new Requirement();
	/**
	 * Status spinner position: 0 is Open and 1 is Close.
	 */
	private int status = 0;
	private Tracker tracker;
	private String TAG_Tracker = "RequirmentEditActivity";

	/**
	 * Order matters here: reference lists load first, then the stored requirement is mapped onto
	 * them, and its numeric fields are copied before each spinner is built so setSelection can
	 * restore them. Each listener is attached after setSelection, so when the spinner first
	 * reports a selection it reports the stored position.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.requirment_edit);
		db = new DatabaseHandlerRealEstate(this);

		// Get intent data and preview data
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			reqId = extras.getInt("id");
			AppLog.logString(TAG + "value for intent is : " + reqId);
		}

		// Sends a screen view: the shared tracker gets the screen name, and a separate tracker
		// sends an explicit appview hit.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		// Bedroom labels: position i shows i + 1 up to position 9, and position 10 shows "More
		// Than 10". launchBedRoom builds the same list again, and both must match because stored
		// bedroom values are positions.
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

		// Contacts fetched from database
		listContactId = db.getAllContactID();
		listContactName = db.getAllContactName();
		listContactAddres = db.getAllContactAddress();

		// Property type set Looking for category. i.e residential,commercial
		ArrayList<PropertyTypeModel> property = new ArrayList<PropertyTypeModel>();
		property = db.getAllPropertyType();
		for (PropertyTypeModel p : property) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
		}

		// Property Category set in spinner
		listCategory.add("Residential");
		listCategory.add("Commerical");
		listCategory.add("Land");
		listCategory.add("Others");

		// Localities retrieved from database
		ArrayList<LocalityModel> locality = new ArrayList<LocalityModel>();
		locality = db.getAllLocality();
		for (LocalityModel p : locality) {

			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());

		}

		// Get single requirment by id
		listReq = db.getSingleRequirment(reqId);
		listReq.setLookinFor(db.getLookingFor(reqId));
		listReq.setLocality(db.getRequrimentLocality(reqId));
		listReq.setBedRoomm(db.getRequrimentBedRoom(reqId));
		status = listReq.getStatus();

		// The contact is matched by name, first match only; if no name matches, selectedContactId
		// stays -1 and Save asks for a contact even though the button shows the stored name.
		for (int i = 0; i < listContactName.size(); i++) {
			if (listReq.getContactName().equals(listContactName.get(i))) {
				selectedContactId = listContactId.get(i);
				selectedContactName = listContactName.get(i);
				break;
			}
		}
		// Contact name assign
		((Button) findViewById(R.id.btnContact)).setText(""
				+ listReq.getContactName());
		// Requirment for
		if (listReq.getBuy() == 1 && listReq.getRent() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("Buy, sell");
			((LinearLayout) findViewById(R.id.layoutBudgetBuy))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutBudgetRent))
					.setVisibility(View.VISIBLE);
			isSelectedPropertyFor[0] = true;
			isSelectedPropertyFor[1] = true;
		} else if (listReq.getBuy() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("Buy");
			((LinearLayout) findViewById(R.id.layoutBudgetBuy))
					.setVisibility(View.VISIBLE);
			isSelectedPropertyFor[0] = true;
			isSelectedPropertyFor[1] = false;
		} else if (listReq.getRent() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("sell");
			((LinearLayout) findViewById(R.id.layoutBudgetRent))
					.setVisibility(View.VISIBLE);
			isSelectedPropertyFor[0] = false;
			isSelectedPropertyFor[1] = true;
		}

		// Category of property
		((Button) findViewById(R.id.spnrCategory)).setText(listReq
				.getCategory());
		selectCategory = listReq.getCategory();
		name.clear();
		AppLog.logString(TAG + "Name.size()  :" + listPropertyTypeName.size());
		AppLog.logString(TAG + "Group.size() :" + listPropertyTypeGroup.size());
		// An empty category leaves name empty, so the looking-for dialog would offer no rows.
		if (!selectCategory.equals("")) {
			for (int i = 0; i < listPropertyTypeName.size(); i++) {
				if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
					name.add(listPropertyTypeName.get(i));
				}
			}
		}

		// Looking for
		if (isFirst) {
			for (int i = 0; i < name.size(); i++) {
				for (int j = 0; j < listReq.lookinFor.size(); j++) {

					if (listReq.lookinFor.get(j).equals(name.get(i))) {
						mSelectedPropertyLookingFor.add(i);
						selectPropertyLookingFor.add(name.get(i));
						break;
					}
				}
			}
			isFirst = false;
		}
		String buttongText = "";
		// The loop runs one step past the end; that last get throws IndexOutOfBoundsException,
		// which is caught and ignored, so the result is the names joined by ", ". For ["Villa",
		// "Shop"] it gives "Villa, Shop"; an empty list gives "".
		for (int i = 0; i <= listReq.lookinFor.size(); i++) {
			try {
				if (i == 0) {
					buttongText += listReq.lookinFor.get(i);
				} else {
					buttongText += ", " + listReq.lookinFor.get(i);
				}
			} catch (IndexOutOfBoundsException e) {

			}

		}
		((Button) findViewById(R.id.btnPropertyType)).setText(buttongText + "");
		AppLog.logString("mSelectedPropertyFor.size: "
				+ mSelectedPropertyLookingFor.size());

		// Locality
		String text = "";
		// Same join as above, for the stored locality names.
		for (int i = 0; i <= listReq.locality.size(); i++) {
			try {
				if (i == 0) {
					text += listReq.locality.get(i);
				} else {
					text += ", " + listReq.locality.get(i);
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
		((Button) findViewById(R.id.btnLocality)).setText(text + "");

		// Stored locality names become ascending positions in listLocalityName; a name not found
		// in the current locality list is dropped from the selection.
		for (int i = 0; i < listLocalityName.size(); i++) {
			for (int j = 0; j < listReq.locality.size(); j++) {
				if (listReq.locality.get(j).equals(listLocalityName.get(i))) {
					mSelectedLoclity.add(i);
					break;
				}

			}
		}

		// Set used property category
		for (int i = 0; i < listCategory.size(); i++) {
			if (listCategory.get(i).equals(listReq.getCategory())) {
				selectCategoryy = i;
				break;
			}
		}
		// Bed room

		String textBed = "";
		// Stored positions are used as indexes into listBedRooms: [0, 2] gives "1, 3". Any lookup
		// that goes out of range, including the last step past the end, is caught and skipped.
		for (int i = 0; i <= listReq.bedRoomm.size(); i++) {

			try {
				if (i == 0) {
					textBed += listBedRooms.get(listReq.bedRoomm.get(i)) + "";
				} else {
					textBed += ", "
							+ listBedRooms.get(listReq.bedRoomm.get(i)) + "";
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
		((Button) findViewById(R.id.btnBedRoom)).setText(textBed + "");
		// The stored positions become the starting selection of the bedroom dialog.
		for (int i = 0; i < listReq.bedRoomm.size(); i++) {
			mSelectedBedRoom.add(listReq.bedRoomm.get(i));
		}

		// Description
		((EditText) findViewById(R.id.edtPropertyDescription)).setText(""
				+ listReq.getDescription());

		// These fields must be set before the spinners below call setSelection with them.
		buyMax = listReq.getBuyMax();
		buyMin = listReq.getBuyMin();
		rentMax = listReq.getRentMax();
		rentMin = listReq.getRentMin();
		furnish = listReq.getFurnish();
		area = listReq.getArea();
		((EditText) findViewById(R.id.edtAreaTo)).setText("" + listReq.areaTo);
		((EditText) findViewById(R.id.edtAreaFrom)).setText(""
				+ listReq.areaFrom);

		((Button) findViewById(R.id.btnLocality)).setOnClickListener(this);
		((Button) findViewById(R.id.btnPropertyType)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btnAdd)).setOnClickListener(this);
		((Button) findViewById(R.id.btnPropertieFor)).setOnClickListener(this);
		((Button) findViewById(R.id.spnrCategory)).setOnClickListener(this);
		((Button) findViewById(R.id.btnContact)).setOnClickListener(this);
		((Button) findViewById(R.id.btnBedRoom)).setOnClickListener(this);
		((Button) findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button) findViewById(R.id.btnCancel)).setOnClickListener(this);

		// set Budget min and max for buy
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
		ArrayAdapter spnrAdapter = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listBuyMin);

		final Spinner SpnrBudgetMinBuy = (Spinner) findViewById(R.id.SpnrBudgetMinBuy);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinBuy.setAdapter(spnrAdapter);
		SpnrBudgetMinBuy.setSelection(buyMin);
		SpnrBudgetMinBuy
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the row position, stored as is.
						buyMin = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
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
		ArrayAdapter spnrAdapter1 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listBuyMax);

		final Spinner SpnrBudgetMaxBuy = (Spinner) findViewById(R.id.SpnrBudgetMaxBuy);
		spnrAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxBuy.setAdapter(spnrAdapter1);
		SpnrBudgetMaxBuy.setSelection(buyMax);
		SpnrBudgetMaxBuy
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						buyMax = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// set Rent min and max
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
		ArrayAdapter spnrAdapter2 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listRentMin);

		final Spinner SpnrBudgetMinRent = (Spinner) findViewById(R.id.SpnrBudgetMinRent);
		spnrAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinRent.setAdapter(spnrAdapter2);
		SpnrBudgetMinRent.setSelection(rentMin);
		SpnrBudgetMinRent
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						rentMin = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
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
		ArrayAdapter spnrAdapter3 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listRentMax);

		final Spinner SpnrBudgetMaxRent = (Spinner) findViewById(R.id.SpnrBudgetMaxRent);
		spnrAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxRent.setAdapter(spnrAdapter3);
		SpnrBudgetMaxRent.setSelection(rentMax);
		SpnrBudgetMaxRent
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						rentMax = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Furnsihing type
		ArrayList<String> listFurnishing = new ArrayList<String>();
		listFurnishing.clear();
		listFurnishing.add("- Select -");
		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");
		final Spinner SpnrFurnish = (Spinner) findViewById(R.id.SpnrFurnish);
		ArrayAdapter spnrAdapter4 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listFurnishing);
		spnrAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFurnish.setAdapter(spnrAdapter4);
		SpnrFurnish.setSelection(furnish);
		SpnrFurnish.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				furnish = arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Area type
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
		ArrayAdapter spnrAdapter5 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listofMesure);
		final Spinner SpnrSuperBuiltUpArea = (Spinner) findViewById(R.id.SpnrArea);
		spnrAdapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter5);
		SpnrSuperBuiltUpArea.setSelection(area);
		SpnrSuperBuiltUpArea
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						area = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Row order fixes the saved status value: Open is 0 and Close is 1.
		ArrayList<String> listStatus = new ArrayList<String>();
		listStatus.clear();
		listStatus.add("Open");
		listStatus.add("Close");
		ArrayAdapter spnrAdapter6 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listStatus);
		final Spinner SpnrStatus = (Spinner) findViewById(R.id.SpnrStatus);
		spnrAdapter6
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrStatus.setAdapter(spnrAdapter6);
		SpnrStatus.setSelection(status);
		SpnrStatus.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				status = arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Sets the bedroom and furnishing sections for the looking-for names restored above.
		viewVisibleInvisible();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item navigates up through NavUtils; any other item goes to the default
		// handling.
		switch (item.getItemId()) {
		case android.R.id.home:

			// app icon in action bar clicked; go home
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Single-choice dialog with no OK button: a tap applies the category at once and closes the
	 * dialog. Any pick, even the same category again, clears the chosen property types and
	 * rebuilds name, because the old positions would point at different types in the new list.
	 */
	public void launchAddItemsCategory() {

		final CharSequence[] items = listCategory
				.toArray(new String[listCategory.size()]);
		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setSingleChoiceItems(items, selectCategoryy,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

						((Button) findViewById(R.id.spnrCategory))
								.setText("" + String.valueOf(items[arg1]));

						// property type set blank
						((Button) findViewById(R.id.btnPropertyType))
								.setText("");
						mSelectedPropertyLookingFor.clear();
						selectCategory = "" + String.valueOf(items[arg1]);
						selectCategoryy = arg1;
						selectPropertyLookingFor.clear();
						name.clear();
						if (!selectCategory.equals("")) {
							for (int i = 0; i < listPropertyTypeName.size(); i++) {
								if (selectCategory
										.equals(listPropertyTypeGroup.get(i))) {
									name.add(listPropertyTypeName.get(i));
								}
							}
						}
						// With the selection now empty, this hides both the bedroom and furnishing
						// sections.
						viewVisibleInvisible();
						arg0.dismiss();
					}
				});
		ab.create();
		ab.show();
	}

	/**
	 * Multi-choice dialog over the types in name. Ticks go to localSelected, a copy, so Cancel
	 * leaves the fields untouched. When nothing is chosen yet and name is not empty, row 0 is
	 * checked and counted, so OK with no taps picks the first type.
	 */
	public void launchPropertyLookingFor() {

		final String[] items = name.toArray(new String[name.size()]);
		boolean[] isselected = new boolean[items.length];

		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedPropertyLookingFor.size(); i++) {
			localSelected.add(mSelectedPropertyLookingFor.get(i));
			// The positions are in range because changing the category clears them in the same
			// step that rebuilds name.
			isselected[mSelectedPropertyLookingFor.get(i)] = true;
		}
		if (localSelected.size() < 1 && name.size() > 0) {
			localSelected.add(0);
			isselected[0] = true;
		}

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Looking For")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									// Integer.valueOf makes this remove(Object), dropping the
									// value; remove(int) would drop by index instead, so with
									// which = 3 it would remove the fourth entry.
									localSelected.remove(Integer.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						// localSelected keeps tick order rather than sorting, so the label and the
						// saved rows follow it: with [1] chosen and row 0 then ticked, the result
						// is [1, 0] and the label reads "B, A" for rows A and B.
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText += items[localSelected.get(i)];
								} else {
									buttongText += ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {
							}
						}
						((Button) findViewById(R.id.btnPropertyType))
								.setText("" + buttongText);
						// The old list is cleared before the field is pointed at localSelected, so
						// the clear does not touch the new selection.
						mSelectedPropertyLookingFor.clear();
						mSelectedPropertyLookingFor = localSelected;
						selectPropertyLookingFor.clear();
						// The chosen names are rebuilt before viewVisibleInvisible runs, because
						// that method reads the names, not the positions.
						for (int i = 0; i < mSelectedPropertyLookingFor.size(); i++) {
							selectPropertyLookingFor.add(name
									.get(mSelectedPropertyLookingFor.get(i)));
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
	 * Same copy-on-tick pattern as the looking-for dialog, over every locality; row 0 is
	 * pre-checked when nothing is chosen and localities exist.
	 */
	public void launchLocality() {
		final String[] items = listLocalityName
				.toArray(new String[listLocalityName.size()]);
		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedLoclity.size(); i++) {
			localSelected.add(mSelectedLoclity.get(i));
			isselected[mSelectedLoclity.get(i)] = true;
		}
		if (localSelected.size() < 1 && listLocalityName.size() > 0) {
			localSelected.add(0);
			isselected[0] = true;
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
									localSelected.remove(Integer.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Sorting puts the label and the saved rows in list order, not tick order:
						// ticks on 4 then 1 give [1, 4].
						Collections.sort(localSelected);
						String buttongText = "";
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText += items[localSelected.get(i)];
								} else {
									buttongText += ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {
							}
						}
						((Button) findViewById(R.id.btnLocality))
								.setText("" + buttongText);
						mSelectedLoclity.clear();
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
	 * This local list shadows the field of the same name; mSelectedBedRoom positions index it, so
	 * its order must match. The list always has eleven rows, so row 0 is pre-checked whenever
	 * nothing is chosen.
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
		final String[] items = listBedRooms.toArray(new String[listBedRooms
				.size()]);

		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedBedRoom.size(); i++) {
			localSelected.add(mSelectedBedRoom.get(i));
			isselected[mSelectedBedRoom.get(i)] = true;
		}
		if (localSelected.size() < 1) {
			localSelected.add(0);
			isselected[0] = true;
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
									localSelected.remove(Integer.valueOf(which));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText += items[localSelected.get(i)];
								} else {
									buttongText += ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {
							}
						}
						((Button) findViewById(R.id.btnBedRoom))
								.setText("" + buttongText);
						mSelectedBedRoom.clear();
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

	public void launchspnrRequirmentFor() {
		final String[] items = new String[] { "Buy", "Rent" };
		// Cloning means Cancel leaves the flags as they were; only OK replaces the field with the
		// copy.
		final boolean[] localSelected = isSelectedPropertyFor.clone();

		AlertDialog.Builder ab = new AlertDialog.Builder(this);

		ab.setTitle("Selection")
				.setMultiChoiceItems(items, localSelected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								// Ticks go to a copy, which only OK keeps.
								localSelected[which] = isChecked;

							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						isSelectedPropertyFor = localSelected;
						String buttongText = "";
						// The flags set both the label and which budget sections show. With
						// neither ticked, both sections hide and the label is empty, and Save then
						// refuses the form. Hidden budget positions are not reset, so they are
						// still saved and still checked on Save.
						if (isSelectedPropertyFor[0]
								&& isSelectedPropertyFor[1]) {
							buttongText = items[0] + ", " + items[1];
							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(View.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(View.VISIBLE);
						} else if (isSelectedPropertyFor[0]) {
							buttongText = items[0];
							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(View.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(View.GONE);
						} else if (isSelectedPropertyFor[1]) {
							buttongText = items[1];
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(View.VISIBLE);
							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(View.GONE);
						} else {
							((LinearLayout) findViewById(R.id.layoutBudgetBuy))
									.setVisibility(View.GONE);
							((LinearLayout) findViewById(R.id.layoutBudgetRent))
									.setVisibility(View.GONE);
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
	 * Routes each button to its dialog or action by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBedRoom:
			launchBedRoom();
			break;
		case R.id.btnPropertieFor:
			launchspnrRequirmentFor();
			break;
		case R.id.spnrCategory:
			launchAddItemsCategory();
			break;
		case R.id.btnLocality:
			launchLocality();
			break;

		case R.id.btnPropertyType:
			launchPropertyLookingFor();
			break;
		// Quick-add contact dialog; it cannot be cancelled, so only its own Save or Cancel closes
		// it.
		case R.id.btnAdd: {
			// Alert dialog for adding a contact

			final Dialog Alert_Dialog_Search = new Dialog(this);
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_contact_add);
			Alert_Dialog_Search.setCancelable(false);
			Alert_Dialog_Search.show();

			final EditText edtName = (EditText) Alert_Dialog_Search
					.findViewById(R.id.edtName);
			final EditText edtPhone = (EditText) Alert_Dialog_Search
					.findViewById(R.id.edtPhone);
			final Button btnSave = (Button) Alert_Dialog_Search
					.findViewById(R.id.btnSave);
			Button btnCancel = (Button) Alert_Dialog_Search
					.findViewById(R.id.btnCancel);

			btnSave.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Name and phone must be non-blank after trimming; each failure shows a
					// message and leaves the dialog open.
					if (edtName.getText().toString().trim().length() < 1) {
						CustomeDialog.dispDialogCenter(
								RequirmentEditActivity.this,
								"Please enter Name");
					} else if (edtPhone.getText().toString().trim().length() < 1) {
						CustomeDialog.dispDialogCenter(
								RequirmentEditActivity.this,
								"Please enter Contact No");
					} else {
						// Duplicate names are refused ignoring case, compared with the trimmed
						// input, and the dialog stays open.
						for (String s : listContactName) {
							if (s.equalsIgnoreCase(edtName.getText().toString()
									.trim())) {
								CustomeDialog.dispDialogCenter(
										RequirmentEditActivity.this,
										"Name already exits");
								return;
							}
						}
						ContactAdd cAdd = new ContactAdd();
						cAdd.setName(edtName.getText().toString().trim());
						ArrayList<String> phoneNumber = new ArrayList<String>();
						ArrayList<String> emailAdd = new ArrayList<String>();
						// An empty phone was already rejected above, so the else branch always
						// runs and stores the number with group "0".
						if (edtPhone.getText().toString().trim().length() < 1) {

						} else {
							cAdd.phonenumber.add(edtPhone.getText().toString()
									.trim());
							cAdd.phoneGroup.add("0");
						}
						// Pad phone and email slots with placeholders
						if (phoneNumber.size() < 10) {
							// phoneNumber is a new, empty local list, so this loop always runs ten
							// times, giving cAdd eleven phone slots: the real number plus ten
							// "-99" entries with group "-99".
							while (phoneNumber.size() < 10) {
								phoneNumber.add("-99");
								cAdd.phonenumber.add("-99");
								cAdd.phoneGroup.add("-99");
							}
						}
						if (emailAdd.size() < 10) {
							// Likewise the contact always gets ten email slots of "-99".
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
						// Get contact group names
						ArrayList<String> contactgroupName = new ArrayList<String>();
						ArrayList<ContactGroup> contactgroup = new ArrayList<ContactGroup>();
						contactgroup = db.getAllContactGroup();
						for (ContactGroup p : contactgroup) {
							contactgroupName.add(p.getName());
						}
						int lastContactid = 0;
						lastContactid = db.getLastContactId();
						AppLog.logString("contactlink 0");
						db.addContactLink(lastContactid, 0,
								contactgroupName.get(0));
						Alert_Dialog_Search.dismiss();
						// The contact lists are reloaded so the new name can be found below and in
						// later searches; the clears act on the old list objects before the fields
						// are replaced.
						listContactId.clear();
						listContactName.clear();
						listContactAddres.clear();

						listContactId = db.getAllContactID();
						listContactName = db.getAllContactName();
						listContactAddres = db.getAllContactAddress();
						imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
						((Button) findViewById(R.id.btnContact))
								.setText(""
										+ edtName.getText().toString());
						// The new contact is found again by its trimmed name, first match, and
						// becomes the requirement's contact.
						String contactName = edtName.getText().toString().trim();
						int p = -1;
						for (int i = 0; i < listContactName.size(); i++) {
							if (contactName.equals(listContactName.get(i))) {
								p = i;
								break;
							}
						}

						selectedContactId = listContactId.get(p);
						selectedContactName = listContactName.get(p);
					}
				}
			});

			btnCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			});

			break;
		}
		// Checks run in order: contact, buy or rent, category, property type, budget, area,
		// description. The first failure shows its message and nothing is saved.
		case R.id.btnSave:

			if (selectedContactId == -1) {
				CustomeDialog
						.dispDialogCenter(this, "Select Contact");
			} else if (!isSelectedPropertyFor[0]
					&& !isSelectedPropertyFor[1]) {
				CustomeDialog.dispDialogCenter(this,
						"Select requirment for");
			} else if (selectCategory.length() <= 0) {
				CustomeDialog.dispDialogCenter(this,
						"Select Category");
			} else if (selectPropertyLookingFor.size() <= 0) {
				CustomeDialog.dispDialogCenter(this,
						"Select Looking for");
			} else if (buyMax < buyMin || rentMax < rentMin) {
				CustomeDialog.dispDialogCenter(this,
						"Select budget properly");
			} else {
				// Blank or non-numeric text is caught and leaves 0. toA reads the To field and toF
				// the From field.
				float toA = 0, toF = 0;
				try {
					toA = Float.parseFloat(((EditText) findViewById(R.id.edtAreaTo))
							.getText().toString().trim());
				} catch (Exception e) {

				}
				try {
					toF = Float
							.parseFloat(((EditText) findViewById(R.id.edtAreaFrom))
									.getText().toString().trim());
				} catch (Exception e) {

				}

				// Save needs From at least To: From 1000 and To 500 passes, while From 500 and To
				// 1000 is refused. Both blank gives 0 and 0, which passes.
				if (toF < toA) {
					// Enter Area properly
					CustomeDialog.dispDialogCenter(this,
							"Enter Area properly");
				} else if (((EditText) findViewById(R.id.edtPropertyDescription))
						.getText().toString().length() <= 0) {
					CustomeDialog.dispDialogCenter(this,
							"Description Required");
					((EditText) findViewById(R.id.edtPropertyDescription))
							.setError("Description Required");
					((EditText) findViewById(R.id.edtPropertyDescription))
							.requestFocus();

				}

				else {

					// A fresh Requirement carries every field; the area bounds are saved as the
					// raw text, not the parsed numbers.
					Requirement req = new Requirement();
					req.setContactId(selectedContactId);
					req.setContactName(selectedContactName);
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
					req.setArea(area);
					req.setAreaFrom(((EditText) findViewById(R.id.edtAreaFrom))
							.getText().toString());
					req.setAreaTo(((EditText) findViewById(R.id.edtAreaTo))
							.getText().toString());
					req.setStatus(status);
					db.updateRequirment(reqId + "", req);

					// Updating linked table
					db.updateContactLinkOnly(1, selectedContactId);
					// **********for update looking for**************//
					selectPropertyLookingFor.clear();
					for (int i = 0; i < mSelectedPropertyLookingFor.size(); i++) {
						selectPropertyLookingFor.add(name
								.get(mSelectedPropertyLookingFor.get(i)));

					}
					db.deleteLooking(reqId + "");
					for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
						db.addLookingFor(reqId, selectPropertyLookingFor.get(i));
					}
					db.deleteRequrimentLocality(reqId + "");
					for (int i = 0; i < mSelectedLoclity.size(); i++) {
						// Each chosen locality is stored by its name, taken from its position.
						db.addREQLocality(reqId,
								listLocalityName.get(mSelectedLoclity.get(i)));
						db.updateLocalityDeleteValue(
								listLocalityName.get(mSelectedLoclity.get(i)),
								1);
					}

					db.deleteRequrimentBedRoom(reqId + "");
					for (int i = 0; i < mSelectedBedRoom.size(); i++) {
						// Bedrooms are stored as positions, matching how onCreate reads them back.
						db.addReqBedRoom(reqId, mSelectedBedRoom.get(i));
					}
					// *********for back on requirment
					// activty**************//
					Intent intent = new Intent(RequirmentEditActivity.this,
							RequirementActivity.class);
					// With CLEAR_TOP, if RequirementActivity is already in the task, the
					// activities above it, this one included, are closed.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
			break;
		// Same exit confirmation as onBackPressed; OK finishes without saving anything.
		case R.id.btnCancel:
			final Dialog Alert_Dialog = new Dialog(RequirmentEditActivity.this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
					.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(true);
			Alert_Dialog.show();
			Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					RequirmentEditActivity.this.finish();
				}
			});
			Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
				}
			});
			break;
		// Searchable contact picker; the adapter shows listContactName, and typing filters it
		// through filterTextWatcher.
		case R.id.btnContact: {
			// Alert dialog for contact search
			final Dialog Alert_Dialog_Search = new Dialog(this);
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search.setCancelable(true);
			Alert_Dialog_Search.show();
			ListView listView = (ListView) Alert_Dialog_Search
					.findViewById(R.id.listview);

			dataAdapter = new ArrayAdapter(this, R.layout.item_listuser,
					listContactName);
			listView.setAdapter(dataAdapter);
			dataAdapter.setNotifyOnChange(true);
			EditText edtonSearch = (EditText) Alert_Dialog_Search
					.findViewById(R.id.edtCotact);
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			edtonSearch.setSelected(false);
			// Add Text Change Listener to EditText

			edtonSearch.addTextChangedListener(filterTextWatcher);

			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// After filtering, a row's position no longer equals its index in the full
					// list, so the name is matched back to its index (first match) to get the
					// aligned id.
					String contactName = (String) arg0.getItemAtPosition(arg2);
					int p = -1;
					for (int i = 0; i < listContactName.size(); i++) {
						if (contactName.equals(listContactName.get(i))) {
							p = i;
							break;
						}
					}
					selectedContactId = listContactId.get(p);
					selectedContactName = listContactName.get(p);
					AppLog.logString(TAG + "listContactName       : " + contactName);
					AppLog.logString(TAG + "listContactName pos is: " + p);
					((Button) findViewById(R.id.btnContact)).setText("" + contactName);
					Alert_Dialog_Search.dismiss();

				}
			});
			LinearLayout layout = (LinearLayout) Alert_Dialog_Search
					.findViewById(R.id.layoutTop);
			// Tapping the top area toggles the keyboard and closes the search dialog.
			layout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
					Alert_Dialog_Search.dismiss();
				}
			});

			break;
		}
		default:
			break;
		}
	}

	/**
	 * Only onTextChanged acts: it filters whatever list dataAdapter currently holds, so it depends
	 * on the contact dialog having set that adapter.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			dataAdapter.getFilter().filter(s);
			dataAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * super is not called, so Back only opens the confirmation; the activity finishes only when OK
	 * is tapped.
	 */
	@Override
	public void onBackPressed() {
		final Dialog Alert_Dialog = new Dialog(RequirmentEditActivity.this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
				.setText("Do you want to exit?");
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();
		Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
				RequirmentEditActivity.this.finish();
			}
		});
		Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
			}
		});
	}

	/**
	 * Any chosen name in the first set shows both the bedroom and furnishing sections, and the
	 * first such name sets the label: "Rooms" for Hotel or Guest House, else "Bed Rooms". Only
	 * when none match does the second set show furnishing alone. Names must match exactly. For
	 * example, ["Shop", "Villa"] shows both, ["Shop"] shows furnishing only, and an empty list
	 * hides both.
	 */
	void viewVisibleInvisible() {
		// This local furnish shadows the spinner field; hiding a section never resets that field
		// or the bedroom selection, so Save still writes them.
		boolean furnish = false, bedroomss = false;
		for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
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
				furnish = true;
				bedroomss = true;
				if (selectPropertyLookingFor.get(i).equals("Hotel")
						|| selectPropertyLookingFor.get(i)
								.equals("Guest House")) {
					((TextView) findViewById(R.id.txtBedRooms)).setText("Rooms");
				} else {
					((TextView) findViewById(R.id.txtBedRooms))
							.setText("Bed Rooms");
				}

				break;
			}
		}
		if (!furnish) {
			for (int i = 0; i < selectPropertyLookingFor.size(); i++) {
				if (selectPropertyLookingFor.get(i).equals(
						"Commercial Office Space")
						|| selectPropertyLookingFor.get(i).equals(
								"Office in IT Park")
						|| selectPropertyLookingFor.get(i).equals("Show Room")
						|| selectPropertyLookingFor.get(i).equals("Shop")
						|| selectPropertyLookingFor.get(i).equals("Farm House")) {
					furnish = true;

					break;
				}
			}
		}

		if (bedroomss) {
			((LinearLayout) findViewById(R.id.layoutBedRooms))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutBedRooms))
					.setVisibility(View.GONE);
		}

		if (furnish) {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.GONE);
		}
	}

}
