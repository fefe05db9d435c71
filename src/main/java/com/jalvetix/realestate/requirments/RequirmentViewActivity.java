/*
 * Shows one stored requirement as a read-only screen and offers edit, delete, appointment and
 * contact actions for it. onCreate takes the requirement id from the launching intent and loads
 * the record and its looking-for, locality and bedroom lists from DatabaseHandlerRealEstate. It
 * writes them into buttons, text fields and disabled spinners whose selected positions are the
 * stored numbers, then calls viewVisibleInvisible to show or hide the bedroom and furnishing rows.
 * onClick routes taps to other activities, the delete confirmation, or dialogs that pick a
 * contact, category, property types, localities or buy/rent. Those dialogs share the lists loaded
 * in onCreate and keep their picks in the mSelected… fields. launchPropertyType needs
 * selectCategory, which only the category dialog sets.
 */
package com.jalvetix.realestate.requirments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.appoinment.AppointmentAddActivity;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.contact.ContactViewActivity;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public class RequirmentViewActivity extends Activity implements
		OnClickListener {

	/**
	 * Prefix put in front of every AppLog message this activity writes.
	 */
	private String TAG = "ReqAddActivity: ";
	/**
	 * Adapter of the contact search list, assigned in the btnContact case; filterTextWatcher reads
	 * it, so the watcher only works once that case has run.
	 */
	private ArrayAdapter dataAdapter;

	/**
	 * Names of the property types picked in the Looking For dialog, rebuilt on OK from the
	 * positions in mSelectedPropertyFor.
	 */
	ArrayList<String> selectProperty = new ArrayList<String>();
	/**
	 * Check states for Buy (index 0) and Rent (index 1); the same array is handed to the dialog,
	 * so checks carry over between openings. Both start false.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];

	/**
	 * Parallel lists: one index means one contact in all three. The contact dialogs find a name's
	 * position in listContactName and read the id at that same position.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();
	private ArrayList<String> listContactAddres = new ArrayList<String>();

	/**
	 * Parallel by index; launchPropertyType keeps the names whose group text equals the chosen
	 * category.
	 */
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();
	/**
	 * Category labels for the single-choice dialog, in display order.
	 */
	private ArrayList<String> listCategory = new ArrayList<String>();

	/**
	 * Locality ids and names, parallel by index; the locality dialog shows the names in this
	 * order.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();
	private ArrayList<String> listLocalityName = new ArrayList<String>();

	/**
	 * Position checked when the category dialog opens; it starts at 0, so "Residential" is
	 * preselected. selectCategory holds the chosen label text.
	 */
	int selectCategoryy = 0;
	String selectCategory = "";

	/**
	 * These are spinner positions, not money or area values: each indexes the label list built in
	 * onCreate. For example, buyMin 3 shows "10 lacs". The spinner listeners overwrite them with
	 * the picked position.
	 */
	int buyMax = 0, buyMin = 0, rentMax = 0, rentMin = 0;
	int furnish = 0;
	int area = 0;

	/**
	 * -1 until a contact is picked in the search or add-contact dialog.
	 */
	private int selectedContactId = -1;
	private String selectedContactName = "";

	/**
	 * Positions within the category-filtered name list of launchPropertyType, not property type
	 * ids. They are cleared when the category changes, because they would then index a different
	 * list.
	 */
	private ArrayList<Integer> mSelectedPropertyFor = new ArrayList<Integer>();
	/**
	 * Positions within listLocalityName chosen in the locality dialog.
	 */
	private ArrayList<Integer> mSelectedLoclity = new ArrayList<Integer>();

	private ArrayList<Integer> mSelectedBedroom = new ArrayList<Integer>();
	/**
	 * Labels indexed by the stored bedroom values: 0 shows "1", 9 shows "10" and 10 shows "More
	 * Than 10".
	 */
	ArrayList<String> listBedRooms = new ArrayList<String>();

	/**
	 * Requirement id from the intent extra "id"; it stays 0 when the intent has no extras.
	 */
	int reqId;

	/**
	 * Replaced in onCreate by the database record for reqId, which every display step and
	 * viewVisibleInvisible read.
	 */
	Requirement listReq = new Requirement();

	private DatabaseHandlerRealEstate db;

	// Google tracker
	private Tracker tracker;
	/**
	 * Screen name sent with the analytics hits in onCreate.
	 */
	private String TAG_Tracker = "RequirmentViewActivity";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.requirment_view);

		// Without extras reqId keeps its default of 0, and the database calls below use that.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			reqId = extras.getInt("id");
			AppLog.logString(TAG + "value for intent is : " + reqId);
		}

		// Database handle used for all loading below and for the delete actions in onClick.
		db = new DatabaseHandlerRealEstate(RequirmentViewActivity.this);

		// Sets the screen name on the app-wide tracker, and also sends a separate appview hit
		// through a tracker instance fetched by id.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);

		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		// Clearing first keeps the list at exactly eleven labels, positions 0 to 10.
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

		// Three separate queries fill the parallel contact lists that the contact dialogs index
		// together.
		listContactId = db.getAllContactID();
		listContactName = db.getAllContactName();
		listContactAddres = db.getAllContactAddress();

		ArrayList<PropertyTypeModel> localPropertyType = new ArrayList<PropertyTypeModel>();
		localPropertyType = db.getAllPropertyType();
		// Splits each model into the three parallel property type lists.
		for (PropertyTypeModel p : localPropertyType) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
		}

		// The base record is loaded first; then the looking-for and locality lists are attached,
		// which the joining loops and viewVisibleInvisible read.
		listReq = db.getSingleRequirment(reqId);
		listReq.setLookinFor(db.getLookingFor(reqId));
		listReq.setLocality(db.getRequrimentLocality(reqId));

		// Labels in the order the category dialog lists them; the text of the chosen entry becomes
		// selectCategory.
		listCategory.add("Residential");
		listCategory.add("Commerical");
		listCategory.add("Land");
		listCategory.add("Others");

		// Fills the parallel locality lists shown by launchLocality.
		ArrayList<LocalityModel> localLocalityType = new ArrayList<LocalityModel>();
		localLocalityType = db.getAllLocality();
		for (LocalityModel p : localLocalityType) {
			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());
		}

		((Button) findViewById(R.id.btnViewContact)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDelete)).setOnClickListener(this);

		((Button) findViewById(R.id.btnContact)).setText(""
				+ listReq.getContactName());

		// A flag value of 1 means that side was chosen, and each chosen side shows its budget row.
		// When neither is 1, the button text and both rows keep their layout defaults.
		if (listReq.getBuy() == 1 && listReq.getRent() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("Buy, sell");
			((LinearLayout) findViewById(R.id.layoutBudgetBuy))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutBudgetRent))
					.setVisibility(View.VISIBLE);
		} else if (listReq.getBuy() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("Buy");
			((LinearLayout) findViewById(R.id.layoutBudgetBuy))
					.setVisibility(View.VISIBLE);
		} else if (listReq.getRent() == 1) {
			((Button) findViewById(R.id.btnPropertieFor)).setText("sell");
			((LinearLayout) findViewById(R.id.layoutBudgetRent))
					.setVisibility(View.VISIBLE);
		}

		((Button) findViewById(R.id.spnrCategory)).setText(listReq
				.getCategory());

		// Joins the looking-for names with ", ". The loop also runs at i equal to size, where get
		// throws IndexOutOfBoundsException and the catch adds nothing. So ["Villa", "Shop"] gives
		// "Villa, Shop" and an empty list gives "".
		String buttongText = "";
		for (int i = 0; i <= listReq.lookinFor.size(); i++) {
			try {
				if (i == 0) {
					buttongText = buttongText + listReq.lookinFor.get(i);
				} else {
					buttongText = buttongText + ", " + listReq.lookinFor.get(i);
				}
			} catch (IndexOutOfBoundsException e) {

			}
		}

		((Button) findViewById(R.id.btnPropertyType)).setText("" + buttongText);

		// Same joining for the locality names, e.g. ["A", "B"] gives "A, B".
		String text = "";
		for (int i = 0; i <= listReq.locality.size(); i++) {
			try {
				if (i == 0) {
					text = text + listReq.locality.get(i);
				} else {
					text = text + ", " + listReq.locality.get(i);
				}
			} catch (IndexOutOfBoundsException e) {

			}
		}

		((Button) findViewById(R.id.btnLocality)).setText("" + text);

		// Stored bedroom values are positions in listBedRooms, so [1, 3] shows "2, 4". A value
		// above 10 makes listBedRooms.get throw, and the catch skips that entry.
		listReq.setBedRoomm(db.getRequrimentBedRoom(reqId));

		String textBed = "";
		for (int i = 0; i <= listReq.bedRoomm.size(); i++) {
			try {
				if (i == 0) {
					textBed = textBed
							+ listBedRooms.get(listReq.bedRoomm.get(i)
									.intValue());
				} else {
					textBed = textBed
							+ ", "
							+ listBedRooms.get(listReq.bedRoomm.get(i)
									.intValue());
				}
			} catch (IndexOutOfBoundsException e) {

			}
		}
		((Button) findViewById(R.id.btnBedRoom)).setText("" + textBed);

		((EditText) findViewById(R.id.edtPropertyDescription)).setText(""
				+ listReq.getDescription());

		// Stored positions are copied into the fields before the spinners are built, because each
		// setSelection below reads them.
		buyMax = listReq.getBuyMax();
		buyMin = listReq.getBuyMin();

		rentMax = listReq.getRentMax();
		rentMin = listReq.getRentMin();

		furnish = listReq.getFurnish();

		area = listReq.getArea();

		((EditText) findViewById(R.id.edtAreaTo)).setText("" + listReq.areaTo);
		((EditText) findViewById(R.id.edtAreaFrom)).setText(""
				+ listReq.areaFrom);

		((Button) findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button) findViewById(R.id.btnAppointment)).setOnClickListener(this);

		// Each spinner below follows the same steps: adapter over a label list, select the stored
		// position, disable so the screen stays read-only, and a listener that writes the picked
		// position back into its field.
		ArrayAdapter spnrAdapter;
		ArrayList<String> listBuyMin = new ArrayList<String>();
		listBuyMin.clear();

		// Position 0 is a placeholder, so a stored 0 means no minimum was chosen; 12 shows "1
		// crore".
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

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listBuyMin);

		Spinner SpnrBudgetMinBuy = (Spinner) findViewById(R.id.SpnrBudgetMinBuy);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinBuy.setAdapter(spnrAdapter);
		// Disabled spinners show the stored choice but cannot be changed by the user.
		SpnrBudgetMinBuy.setSelection(buyMin);
		SpnrBudgetMinBuy.setEnabled(false);
		SpnrBudgetMinBuy
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						buyMin = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Same eighteen labels as the minimum list except the placeholder, so min and max
		// positions line up.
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

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listBuyMax);

		Spinner SpnrBudgetMaxBuy = (Spinner) findViewById(R.id.SpnrBudgetMaxBuy);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxBuy.setAdapter(spnrAdapter);
		SpnrBudgetMaxBuy.setSelection(buyMax);
		SpnrBudgetMaxBuy.setEnabled(false);
		SpnrBudgetMaxBuy
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						buyMax = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Rent labels, eighteen entries with the placeholder at 0; for example, a stored 11 shows
		// "1 lac".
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

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listRentMin);

		Spinner SpnrBudgetMinRent = (Spinner) findViewById(R.id.SpnrBudgetMinRent);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinRent.setAdapter(spnrAdapter);
		SpnrBudgetMinRent.setSelection(rentMin);
		SpnrBudgetMinRent.setEnabled(false);
		SpnrBudgetMinRent
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						rentMin = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// Parallel to the rent minimum list, position for position.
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

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listRentMax);

		Spinner SpnrBudgetMaxRent = (Spinner) findViewById(R.id.SpnrBudgetMaxRent);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxRent.setAdapter(spnrAdapter);
		SpnrBudgetMaxRent.setSelection(rentMax);
		SpnrBudgetMaxRent.setEnabled(false);
		SpnrBudgetMaxRent
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						rentMax = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Position 0 means no furnishing was chosen; 1 to 3 are the three furnishing kinds.
		ArrayList<String> listFurnishing = new ArrayList<String>();
		listFurnishing.clear();

		listFurnishing.add("- Select -");
		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listFurnishing);

		Spinner SpnrFurnish = (Spinner) findViewById(R.id.SpnrFurnish);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFurnish.setAdapter(spnrAdapter);
		SpnrFurnish.setSelection(furnish);
		SpnrFurnish.setEnabled(false);
		SpnrFurnish
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						furnish = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// This list has no placeholder, so a stored 0 shows "Sq-ft".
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

		spnrAdapter =

		new ArrayAdapter(this, R.layout.item_listuser, listofMesure);

		Spinner SpnrSuperBuiltUpArea = (Spinner) findViewById(R.id.SpnrArea);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter);
		SpnrSuperBuiltUpArea.setSelection(area);
		SpnrSuperBuiltUpArea.setEnabled(false);
		SpnrSuperBuiltUpArea
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						area = arg2;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// status
		ArrayList<String> listStatus = new ArrayList<String>();
		// Status position 0 is "Open" and 1 is "Close"; the listener ignores picks, and no field
		// mirrors the status.
		listStatus.clear();

		listStatus.add("Open");
		listStatus.add("Close");

		spnrAdapter = new ArrayAdapter(this, R.layout.item_listuser, listStatus);

		Spinner Spnrstatus = (Spinner) findViewById(R.id.SpnrStatus);

		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spnrstatus.setAdapter(spnrAdapter);
		Spnrstatus.setSelection(listReq.getStatus());
		Spnrstatus.setEnabled(false);
		Spnrstatus
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// Runs last, after listReq.lookinFor is loaded, because it decides visibility from those
		// names.
		viewVisibleInvisible();

	}

	/**
	 * Shows or hides the bedroom and furnishing rows by exact string match on the looking-for
	 * names. Matching a residential or lodging name shows both rows, and the first match decides
	 * the label: "Rooms" for Hotel or Guest House, otherwise "Bed Rooms". Only when nothing
	 * matched does a second pass look for commercial or farm names, which show furnishing alone.
	 * For example, ["Shop"] hides bedrooms and shows furnishing, and ["Villa", "Hotel"] labels the
	 * row "Bed Rooms".
	 */
	void viewVisibleInvisible() {
		// This local shadows the furnish field, which holds a spinner position; the field is not
		// touched here.
		boolean furnish = false;
		boolean bedroomss = false;

		for (int i = 0; i < listReq.lookinFor.size(); i++) {
			if (listReq.lookinFor.get(i).equals("Residential House")
					|| listReq.lookinFor.get(i).equals("Multistorey Appartment")
					|| listReq.lookinFor.get(i).equals("Villa")
					|| listReq.lookinFor.get(i).equals("Holiday Home")
					|| listReq.lookinFor.get(i).equals("Bunglow")
					|| listReq.lookinFor.get(i).equals("Low Rise Appartment")
					|| listReq.lookinFor.get(i).equals("Row House")
					|| listReq.lookinFor.get(i).equals("Hotel")
					|| listReq.lookinFor.get(i).equals("Guest House")) {

				bedroomss = true;
				furnish = true;

				if (listReq.lookinFor.get(i).equals("Hotel")
						|| listReq.lookinFor.get(i).equals("Guest House")) {
					((TextView) findViewById(R.id.txtBedRooms))
							.setText("Rooms");
				} else {
					((TextView) findViewById(R.id.txtBedRooms))
							.setText("Bed Rooms");
				}
				// Stops at the first match, so a later Hotel entry cannot change a label set by an
				// earlier residential entry.
				break;
			}
		}

		// Skipped when the first pass matched, because furnishing is already visible.
		if (!furnish) {
			for (int i = 0; i < listReq.lookinFor.size(); i++) {
				if (listReq.lookinFor.get(i).equals("Commercial Office Space")
						|| listReq.lookinFor.get(i).equals("Office in IT Park")
						|| listReq.lookinFor.get(i).equals("Show Room")
						|| listReq.lookinFor.get(i).equals("Shop")
						|| listReq.lookinFor.get(i).equals("Farm House")) {
					furnish = true;
					break;
				}
			}
		}

		// bedrooms
		if (bedroomss) {
			((LinearLayout) findViewById(R.id.layoutBedRooms))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutBedRooms))
					.setVisibility(View.GONE);
		}

		// for furnishing
		if (furnish) {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home button navigates up to the parent activity declared for this one; other items go to
	 * the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Single-choice category dialog. A pick sets the category button, blanks the property type
	 * button and clears mSelectedPropertyFor, because those positions indexed the list filtered by
	 * the old category. It stores the label in selectCategory for launchPropertyType.
	 */
	public void launchAddItemsCategory() {

		final CharSequence[] items = listCategory
				.toArray(new String[listCategory.size()]);
		Builder ab = new Builder(this);
		ab.setSingleChoiceItems(items, selectCategoryy,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						((Button) findViewById(R.id.spnrCategory)).setText(""
								+ String.valueOf(items[arg1]));
						((Button) findViewById(R.id.btnPropertyType))
								.setText("");

						mSelectedPropertyFor.clear();

						selectCategory = "" + String.valueOf(items[arg1]);
						arg0.dismiss();
					}
				});
		ab.create();
		ab.show();

	}

	/**
	 * Multi-choice dialog over the property type names whose group equals selectCategory. With no
	 * category chosen it shows a prompt and returns. Checks are edited in localSelected, a copy,
	 * so Cancel leaves mSelectedPropertyFor unchanged; OK joins the picked names onto the button
	 * and keeps the copy.
	 */
	public void launchPropertyType() {
		ArrayList<String> name = new ArrayList<String>();
		name.clear();

		AppLog.logString(TAG + "Name.size()  :" + listPropertyTypeName.size());
		AppLog.logString(TAG + "Group.size() :"
				+ listPropertyTypeGroup.size());
		// Filtering by group keeps positions relative to this filtered list, which is why the
		// stored selections are only valid for the current category.
		if (!selectCategory.equals("")) {
			for (int i = 0; i < listPropertyTypeName.size(); i++) {
				if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
					name.add(listPropertyTypeName.get(i));
				}
			}
		} else {
			CustomeDialog.dispDialogCenter(this, "Select Category");
			return;
		}
		// Array form of the filtered names, shared by the dialog and the OK handler.
		final String[] items = name.toArray(new String[name.size()]);
		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
			localSelected.add(mSelectedPropertyFor.get(i));
			isselected[mSelectedPropertyFor.get(i)] = true;
		}
		// With nothing chosen before, the first item starts checked and is counted as picked.
		if (localSelected.size() < 1) {
			localSelected.add(0);
			isselected[0] = true;
		}

		Builder ab = new Builder(this);
		ab.setTitle("Looking For").setMultiChoiceItems(items, isselected,
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						// remove(Integer.valueOf(which)) removes by value; remove(which) on an int
						// would remove by index and drop the wrong entry.
						if (isChecked)
							localSelected.add(which);
						else if (localSelected.contains(which))
							localSelected.remove(Integer.valueOf(which));
					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						String buttongText = "";
						// Joins in click order rather than list order, e.g. checking item 2 then
						// item 0 gives "C, A"; the extra iteration at size is absorbed by the
						// catch.
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText = buttongText
											+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText
											+ ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {

							}
						}

						((Button) findViewById(R.id.btnPropertyType))
								.setText("" + buttongText);
						// The old list is emptied, and the field then points at localSelected
						// itself.
						mSelectedPropertyFor.clear();
						mSelectedPropertyFor = localSelected;

						// Turns the kept positions into names, using the same filtered list the
						// dialog showed.
						selectProperty.clear();
						for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
							selectProperty.add(name.get(mSelectedPropertyFor
									.get(i)));
						}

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
	 * Multi-choice dialog over every locality name, following the same pattern: preselect from
	 * mSelectedLoclity, or the first item if it is empty, edit a copy, and apply the copy only on
	 * OK.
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
		// With nothing chosen before, the first locality starts checked and is counted as picked.
		if (localSelected.size() < 1) {
			localSelected.add(0);
			isselected[0] = true;
		}

		Builder ab = new Builder(this);
		ab.setTitle("Locality").setMultiChoiceItems(items, isselected,
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						// Removal by boxed value, so the stored position itself is taken out, not
						// the entry at that index.
						if (isChecked)
							localSelected.add(which);
						else if (localSelected.contains(which))
							localSelected.remove(Integer.valueOf(which));

					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						String buttongText = "";
						// Joins names in click order; the iteration at size is caught and adds
						// nothing.
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText = buttongText
											+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText
											+ ", "
											+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {

							}
						}

						((Button) findViewById(R.id.btnLocality))
								.setText("" + buttongText);

						// The field now refers to the dialog's list of positions into
						// listLocalityName.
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
	 * Buy/Rent dialog that writes checks straight into isSelectedPropertyFor, so checks toggled
	 * before Cancel stay in the array. The button text and budget rows only change on OK.
	 */
	public void launchspnrPropertieFor() {
		final String[] items = { "Buy", "Rent" };

		Builder ab = new Builder(this);
		ab.setTitle("Selection")
				.setMultiChoiceItems(items, isSelectedPropertyFor,
						new DialogInterface.OnMultiChoiceClickListener() {
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								isSelectedPropertyFor[which] = isChecked;
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						String buttongText = "";
						// Both checked shows "Buy, Rent" and both budget rows; one checked shows
						// only its row; none hides both and leaves the text empty.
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
	 * Filters the contact search list as the user types; each change reruns the adapter's filter
	 * with the whole current text.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// ArrayAdapter filtering runs asynchronously and updates the list when it finishes.
			dataAdapter.getFilter().filter(s);

			dataAdapter.notifyDataSetChanged();
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Dispatches taps by view id. onCreate sets this listener on btnViewContact, btnDelete,
	 * btnSave and btnAppointment.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Contact search dialog over listContactName with a filter box. Because filtered positions
		// differ from full-list positions, a pick is mapped back by name before the id is read.
		case R.id.btnContact: {
			final Dialog Alert_Dialog_Search = new Dialog(RequirmentViewActivity.this);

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
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			edtonSearch.setSelected(false);

			edtonSearch.addTextChangedListener(filterTextWatcher);

			listView.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Text of the tapped row, taken from the filtered adapter.
					String contactName = (String) arg0.getItemAtPosition(arg2);

					int p = -1;

					// Linear search by name, so when two contacts share a name the first one's id
					// is used.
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
			((LinearLayout) Alert_Dialog_Search.findViewById(R.id.layoutTop))
					.setOnClickListener(new OnClickListener() {

						// Tapping the top area toggles the soft keyboard and closes the dialog
						// without a pick.
						@Override
						public void onClick(View v) {

							((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
									.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
							Alert_Dialog_Search.dismiss();

						}
					});
			break;
		}

		// Opens the appointment screen with this requirement's id and description as extras, along
		// with the fixed values the target reads.
		case R.id.btnAppointment:
			Intent intent1 = new Intent(RequirmentViewActivity.this,
					AppointmentAddActivity.class);
			intent1.putExtra("flag", 1);
			intent1.putExtra("apointment", 3);
			intent1.putExtra("id", reqId);
			intent1.putExtra("name", listReq.getDescription());
			startActivity(intent1);
			break;

		// Opens the edit screen for the same id. This screen loads data only in onCreate, so edits
		// show here only when it is created again.
		case R.id.btnSave:
			Intent intent = new Intent(RequirmentViewActivity.this,
					RequirmentEditActivity.class);
			intent.putExtra("id", reqId);
			startActivity(intent);
			break;

		// Non-cancelable confirmation. OK deletes the requirement, its locality rows and its
		// looking-for rows by id string, then finishes this screen; cancel only closes the dialog.
		case R.id.btnDelete:

			final Dialog Alert_Dialog = new Dialog(
					RequirmentViewActivity.this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			Alert_Dialog.setCancelable(false);

			Alert_Dialog.show();

			((Button) Alert_Dialog.findViewById(R.id.ok))
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							db.deleteRequirment("" + reqId);
							db.deleteRequrimentLocality("" + reqId);
							db.deleteLooking("" + reqId);
							Alert_Dialog.dismiss();
							finish();
						}
					});

			((Button) Alert_Dialog.findViewById(R.id.cancel))
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Alert_Dialog.dismiss();

						}
					});
			break;

		// Quick add-contact dialog that needs a non-blank name, saves the contact, links it to the
		// first contact group, reloads the contact lists and selects the new contact.
		case R.id.btnAdd: {
			final Dialog Alert_Dialog_Search = new Dialog(RequirmentViewActivity.this);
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
					// A trimmed name of at least one character is required; otherwise a prompt is
					// shown and nothing is saved.
					if (edtName.getText().toString().trim().length() >= 1) {
						ContactAdd cAdd = new ContactAdd();
						cAdd.setName(edtName.getText().toString().trim());

						ArrayList<String> phoneNumber = new ArrayList<String>();
						ArrayList<String> emailAdd = new ArrayList<String>();

						// A real phone number is only added when the field is non-blank, with
						// group "0".
						if (edtPhone.getText().toString().trim().length() >= 1) {
							cAdd.phonenumber.add(edtPhone.getText().toString()
									.trim());
							cAdd.phoneGroup.add("" + 0);
						}

						// phoneNumber starts empty, so this always adds exactly ten "-99" entries
						// to the contact's phone and group lists. With a real number the lists
						// hold 11 entries.
						if (phoneNumber.size() < 10) {
							while (phoneNumber.size() < 10) {
								phoneNumber.add("" + (-99));
								cAdd.phonenumber.add("" + (-99));
								cAdd.phoneGroup.add("" + (-99));

							}
						}
						// Likewise, emailAdd starts empty, so ten "-99" email and email group
						// entries are always added.
						if (emailAdd.size() < 10) {
							while (emailAdd.size() < 10) {
								emailAdd.add("" + -99);
								cAdd.emailAdd.add("" + -99);
								cAdd.emailGroup.add("" + -99);
							}
						}

						cAdd.setAddress("");
						cAdd.setCompnany("");
						cAdd.setTitle("");
						cAdd.setNotes("");
						db.addContact(cAdd);
						// Group names are gathered only to take the first one; at least one
						// contact group must exist, or get(0) throws.
						ArrayList<String> contactgroupName = new ArrayList<String>();
						ArrayList<ContactGroup> localListContactGroup = new ArrayList<ContactGroup>();
						localListContactGroup = db.getAllContactGroup();
						for (ContactGroup p : localListContactGroup) {
							contactgroupName.add(p.getName());
						}

						// Read after addContact, so it is expected to be the id just inserted,
						// which is then linked to group 0.
						int lastContactid = db.getLastContactId();
						AppLog.logString("contactlink 0");
						db.addContactLink(lastContactid, 0,
								contactgroupName.get(0));

						Alert_Dialog_Search.dismiss();
						// Reloads the parallel lists so the new contact's id is present for the
						// lookup below.
						listContactId.clear();
						listContactName.clear();
						listContactAddres.clear();
						listContactId = db.getAllContactID();
						listContactName = db.getAllContactName();
						listContactAddres = db.getAllContactAddress();

						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
								.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
						((Button) findViewById(R.id.btnContact))
								.setText("" + edtName.getText().toString());

						// Looks the new contact up by trimmed name; with duplicate names the first
						// match is selected.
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

					} else {
						CustomeDialog.dispDialogCenter(
								RequirmentViewActivity.this,
								"Please enter Name");
					}

				}
			});

			// Cancel closes the dialog and toggles the keyboard without saving.
			btnCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
							.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			});
			break;
		}

		case R.id.btnPropertieFor:
			launchspnrPropertieFor();
			break;

		case R.id.spnrCategory:
			launchAddItemsCategory();
			break;
		case R.id.btnPropertyType:
			launchPropertyType();
			break;
		case R.id.btnLocality:
			launchLocality();
			break;
		// Opens the contact stored on the requirement itself, not selectedContactId.
		case R.id.btnViewContact:
			Intent intent2 = new Intent(RequirmentViewActivity.this,
					ContactViewActivity.class);
			intent2.putExtra("id", listReq.getContactId());
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

}
