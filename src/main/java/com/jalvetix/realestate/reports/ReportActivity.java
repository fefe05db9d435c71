/*
 * Collects property search criteria (category, property types, localities, Buy or Rent, buy and
 * rent budgets, bedrooms, furnishing and an area range) and maps the chosen mix onto one of
 * several DatabaseHandlerRealEstate search methods. Most choices are kept in activity fields as
 * positions into label lists that onCreate fills, and each multi-choice dialog edits a local copy
 * that replaces the field only on OK. viewVisibleInvisible shows or hides the bedroom and
 * furnishing rows from the chosen type names, so it runs again after every category or type
 * change. A non-empty result goes into the static propertySearchResult before
 * MatchPropertyActivity starts, and onDestroy empties that list.
 */
package com.jalvetix.realestate.reports;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each form button is given this activity as its click listener in onCreate, and onClick
 * dispatches on the view id to the dialog launchers or to the search.
 */
public class ReportActivity extends Activity implements OnClickListener {
	/**
	 * Prefix for every AppLog line written from this screen.
	 */
	private String TAG = "RepActivity: ";
	private AdView adview;
	private DatabaseHandlerRealEstate db;
	/**
	 * Index 0 is Buy and index 1 is Rent. The Buy/Rent dialog is given this array directly and
	 * writes into it on each tick, so ticks stay in it even when that dialog is cancelled.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];
	/**
	 * Filled in step with listPropertyTypeName and listPropertyTypeGroup from one pass over
	 * db.getAllPropertyType(), so the same index names one property type row in all three lists.
	 */
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();
	/**
	 * The category labels that a property type's group string is compared with, by exact
	 * String.equals, to decide which types the Looking For dialog offers.
	 */
	private ArrayList<String> listCategory = new ArrayList<String>();
	/**
	 * Filled in step with listLocalityName, so the positions held in mSelectedLoclity index into
	 * listLocalityName.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();
	private ArrayList<String> listLocalityName = new ArrayList<String>();
	/**
	 * Position of the chosen category in listCategory, used to pre-check the category dialog when
	 * it opens again; selectCategory holds its label, and the empty string means no category has
	 * been chosen.
	 */
	private int selectCategoryy = 0;
	private String selectCategory = "";
	/**
	 * Static hand-off of the last non-empty search result to MatchPropertyActivity; it is replaced
	 * on each successful search and emptied in onDestroy.
	 */
	static ArrayList<PropertyAdd> propertySearchResult;
	/**
	 * Spinner positions, not amounts: position 0 of each budget spinner is the placeholder, and
	 * the search turns a position p above 0 into an amount with get(p - 1) on its price list. area
	 * is the position in the unit spinner.
	 */
	private int buyMax =0, buyMin = 0, rentMax = 0, rentMin = 0, area=0;
	/**
	 * Names of the chosen property types, rebuilt on OK in the Looking For dialog and read by
	 * viewVisibleInvisible to decide which rows to show.
	 */
	private ArrayList<String> selectPropertyLookingFor = new ArrayList<String>();
	/**
	 * Positions into the list of type names filtered by the current category, not into
	 * listPropertyTypeName; the search rebuilds that same filtered list to turn these positions
	 * back into names.
	 */
	private ArrayList<Integer> mSelectedPropertyFor = new ArrayList<Integer>();
	/**
	 * Positions into listLocalityName, listFurnishing and listBedRooms respectively, each replaced
	 * as a whole when its dialog's OK is pressed.
	 */
	private ArrayList<Integer> mSelectedLoclity = new ArrayList<Integer>();
	private ArrayList<Integer> mSelectedFurnish = new ArrayList<Integer>();
	private ArrayList<String> listBedRooms = new ArrayList<String>();
	private ArrayList<Integer> mSelectedBedRoom = new ArrayList<Integer>();
	private ArrayList<String> listFurnishing = new ArrayList<String>();
	private ArrayAdapter dataAdapter;
	private String TAG_Tracker = "ReportActivity";
	private Tracker tracker;

	private TextWatcher filterTextWatcher = new TextWatcher() {

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			dataAdapter.getFilter().filter(s);
			dataAdapter.notifyDataSetChanged();
		}

		public void afterTextChanged(Editable s) {
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, so the pre-Honeycomb
		// no-title request comes first.
		if (!Utils.hasHoneycomb())
			requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.report);

		// Action bar
		if (Utils.hasHoneycomb()) {
			// On Honeycomb and later the action bar carries the title and the Up arrow, which
			// onOptionsItemSelected handles, so the title row inside the layout is hidden.
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("Reports");
			((RelativeLayout) findViewById(R.id.layoutTitle))
					.setVisibility(View.GONE);
		} else {
			// Without an action bar the window goes fullscreen and the layout's own title row is
			// shown in its place.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((RelativeLayout) findViewById(R.id.layoutTitle))
					.setVisibility(View.VISIBLE);
		}

		// Database initialization
		db = new DatabaseHandlerRealEstate(this);
		
		// Sets the screen name on the app-wide tracker, then sends one appview hit for this screen
		// through a tracker fetched from GoogleAnalytics.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME,TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
        Map<String, String> hitParameters = new HashMap<String, String>();
        hitParameters.put(Fields.HIT_TYPE, "appview");
        hitParameters.put(Fields.SCREEN_NAME,TAG_Tracker);
        tracker.send(hitParameters);

		// Requests the banner ad as soon as the layout exists; onStart asks for another one each
		// time the screen starts again.
		adMob();
		
		ArrayList<PropertyTypeModel> arrayPropertyType = new ArrayList<PropertyTypeModel>();
		// Property types and localities are read once here, so rows added to the database while
		// this screen is open are not offered until it is created again.
		arrayPropertyType = db.getAllPropertyType();
		for (PropertyTypeModel p : arrayPropertyType) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
		}

		// These strings have to match the group values stored for property types, because
		// launchLookingFor and the search offer a type only when its group equals the chosen
		// label.
		listCategory.add("Residential");
		listCategory.add("Commerical");
		listCategory.add("Land");
		listCategory.add("Others");

		ArrayList<LocalityModel> localityy = new ArrayList<LocalityModel>();
		localityy = db.getAllLocality();
		for (LocalityModel p : localityy) {
			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());
		}

		((Button) findViewById(R.id.btnLocality)).setOnClickListener(this);
		((Button) findViewById(R.id.btnPropertyType)).setOnClickListener(this);
		((Button) findViewById(R.id.btnPropertieFor)).setOnClickListener(this);
		((Button) findViewById(R.id.spnrCategory)).setOnClickListener(this);
		((Button) findViewById(R.id.btnBedRoom)).setOnClickListener(this);
		((Button) findViewById(R.id.btnFurnish)).setOnClickListener(this);
		((Button) findViewById(R.id.btnSearch)).setOnClickListener(this);
		((Button) findViewById(R.id.btnCancel)).setOnClickListener(this);

		// At start no property type is chosen, so this hides the bedroom and furnishing rows and
		// clears any bedroom choice.
		viewVisibleInvisible();
		//----- Budget Buy  --------------------------------------------
		final ArrayList<String> listBuyMin = new ArrayList<String>();
		// Position 0 is the placeholder; positions 1 to 17 become priceBuy.get(position - 1) in
		// the search, for example position 3 ("10 lacs") gives 1000000. The list is in rising
		// order, so comparing two positions compares their amounts.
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
		Spinner SpnrBudgetMinBuy = (Spinner) findViewById(R.id.SpnrBudgetMinBuy);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinBuy.setAdapter(spnrAdapter);
		
		// buyMin is still 0 here, so the spinner opens on the placeholder.
		SpnrBudgetMinBuy.setSelection(buyMin);
		SpnrBudgetMinBuy
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Only the position is kept; turning it into an amount happens in onClick
						// when the search runs.
						buyMin = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Same 18 entries as the minimum list, so a minimum and maximum position can be compared
		// directly in the budget check of onClick.
		final ArrayList<String> listBuyMax = new ArrayList<String>();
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
		Spinner SpnrBudgetMaxBuy = (Spinner) findViewById(R.id.SpnrBudgetMaxBuy);
		spnrAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxBuy.setAdapter(spnrAdapter1);
		SpnrBudgetMaxBuy.setSelection(buyMax);
		SpnrBudgetMaxBuy
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						buyMax = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		//-----End  Budget Buy  --------------------------------------------
		//-----Bdget Rent --------------------------------------------------
		
		final ArrayList<String> listRentMin = new ArrayList<String>();
		// Position p above 0 becomes priceRent.get(p - 1) in the search, for example position 11
		// ("1 lac") gives 100000; position 0 is the placeholder.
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
		Spinner SpnrBudgetMinRent = (Spinner) findViewById(R.id.SpnrBudgetMinRent);
		spnrAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMinRent.setAdapter(spnrAdapter2);
		// Like the buy spinners, the rent spinners start on the placeholder because rentMin and
		// rentMax are still 0.
		SpnrBudgetMinRent.setSelection(rentMin);
		SpnrBudgetMinRent
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						rentMin = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		
		// Rent maximum list, entry for entry matching the minimum list so positions compare the
		// same way.
		final ArrayList<String> listRentMax = new ArrayList<String>();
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
		Spinner SpnrBudgetMaxRent = (Spinner) findViewById(R.id.SpnrBudgetMaxRent);
		spnrAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBudgetMaxRent.setAdapter(spnrAdapter3);
		SpnrBudgetMaxRent.setSelection(rentMax);
		SpnrBudgetMaxRent
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Read by the budget check and the budget branches of onClick; the
						// Buy/Rent dialog's OK sets this back to 0 along with the spinner.
						rentMax = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// ------End Budget Rent --------------------------------------------
		
		//--- Furnshing -------------------------------------------
		listFurnishing.clear();
		// Positions in mSelectedFurnish index this list, and the search sends these labels
		// themselves to the furnishing queries, so they have to match the stored furnishing
		// values.
		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");
			
		//-- End Furnishing ---------------------
		//-----Area-------------------------------------------
		final ArrayList<String> listofMesure = new ArrayList<String>();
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

		ArrayAdapter spnrAdapter4 = new ArrayAdapter<String>(this,
				R.layout.item_listuser, listofMesure);
		Spinner SpnrSuperBuiltUpArea = (Spinner) findViewById(R.id.SpnrArea);
		spnrAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter4);
		// area starts at 0, so the first unit is selected until the user picks another.
		SpnrSuperBuiltUpArea.setSelection(area);
	
		SpnrSuperBuiltUpArea
		.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The position is stored as is; the search does not convert the area numbers
				// between units.
				area = position;
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		//--End Area-----------------------------------------------
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		// Adds the items from R.menu.home on top of whatever the superclass contributes.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the action bar's home item is handled here, returning to the parent screen; every
		// other item goes on to the superclass.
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
	 * Looks up the AdView in the current layout and starts loading a fresh ad request; it relies
	 * on setContentView having already run.
	 */
	public void adMob() {
		adview = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading ad in background
		adview.loadAd(adRequest);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onCreate has set adview before onStart first runs, so every start, including a return to
		// the foreground, loads another ad.
		if (adview != null) {
			adMob();
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the database handler opened in onCreate and empties the static result list so the
		// last search's properties are not kept after this screen is gone.
		db.close();
		if (propertySearchResult != null)
			propertySearchResult.clear();
		super.onDestroy();
	}

	/**
	 * Shows a single-choice list of categories with the last chosen one checked. Picking one sets
	 * the labels, clears the Looking For button, and clears the chosen types, their names and the
	 * furnishing choice, because type positions only mean something inside the filtered list of
	 * the old category.
	 */
	public void launchAddItemsCategory() {

		final CharSequence[] items = listCategory.toArray(new String[listCategory.size()]);
		final Builder ab = new Builder((this));

		// Choosing an item acts at once and dismisses the dialog, so this dialog has no OK or
		// Cancel button.
		ab.setSingleChoiceItems(items, selectCategoryy,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						((Button) findViewById(R.id.spnrCategory))
								.setText("" + String.valueOf(items[which]));
						((Button) findViewById(R.id.btnPropertyType))
								.setText("");
						selectCategory = ""+String.valueOf(items[which]);
						selectCategoryy = which;
						// Reset the selections that depend on the category
						mSelectedPropertyFor.clear();
						selectPropertyLookingFor.clear();
						mSelectedFurnish.clear();
						// With selectPropertyLookingFor now empty, this hides both rows and clears
						// mSelectedBedRoom too.
						viewVisibleInvisible();
						dialog.dismiss();
					}
				});
		
		ab.create();
		ab.show();
	}

	/**
	 * Lists the property types whose group equals the chosen category, in database order, as a
	 * multi-choice dialog. For types A (Residential), B (Land) and C (Residential) with
	 * Residential chosen, name is [A, C], and ticking C stores position 1 in the selection.
	 */
	public void launchLookingFor() {

		final ArrayList<String> name = new ArrayList<String>();
		name.clear();
		AppLog.logString(TAG + "Name.size()    :" + listPropertyTypeName.size());
		AppLog.logString(TAG + "Group.size()   :"
				+ listPropertyTypeGroup.size());
		AppLog.logString(TAG + "selectCategory :" + selectCategory);
		AppLog.logString(TAG + "seCategory len :" + selectCategory.length());

		// Without a category there is no list to filter, so the user is told to select one
		// instead.
		if (selectCategory != null && !selectCategory.equals("")) {

			for (int i = 0; i < listPropertyTypeName.size(); i++) {
				if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
					name.add(listPropertyTypeName.get(i));
				}
			}
			
			final CharSequence[] items = name.toArray(new String[name.size()]);
			boolean[] isselected = new boolean[items.length];
			// Set line selected
			final ArrayList<Integer> localSelected = new ArrayList<Integer>();
			// Copies the saved positions into both the tick array and a working list so that
			// Cancel can drop edits without touching mSelectedPropertyFor.
			for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
				localSelected.add(mSelectedPropertyFor.get(i));
				isselected[mSelectedPropertyFor.get(i)] = true;
			}
			// With nothing saved, the first entry starts ticked and counted, so pressing OK
			// straight away selects the first type; the size check keeps index 0 from being used
			// on an empty list.
			if (localSelected.size()<1 && name.size()>0){
				localSelected.add(0);
				isselected[0]=true;
			}
			
			Builder ab = new Builder(this);
			ab.setTitle("Looking For")
					.setMultiChoiceItems(items, isselected,
							new DialogInterface.OnMultiChoiceClickListener() {

								public void onClick(DialogInterface dialog,
										int which, boolean isChecked) {

									// Ticks only change the working list; a position ticked,
									// unticked and ticked again is added once and removed once, so
									// it ends up present once.
									if (isChecked) {
										localSelected.add(which);
									} else if (localSelected.contains(which)) {
										localSelected
												.remove(Integer.valueOf(which));
									}

								}
							})

					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									String buttongText = "";
									// Joins the ticked labels with ", " in the order they were
									// ticked, since this list is not sorted first; ticking C then
									// A gives "C, A".
									for (int i = 0; i <= localSelected.size(); i++) {
										try {
											if (i == 0) {
												buttongText += items[localSelected
														.get(i)];
											} else {
												buttongText += ", "
														+ items[localSelected
																.get(i)];
											}
										} catch (IndexOutOfBoundsException e) {

										}

									}

									((Button) findViewById(R.id.btnPropertyType))
											.setText("" + buttongText);
									mSelectedPropertyFor.clear();
									// The working list becomes the saved selection, then the names
									// are rebuilt from it so viewVisibleInvisible can test them
									// against its fixed type names.
									mSelectedPropertyFor = localSelected;
									selectPropertyLookingFor.clear();
									for (int i = 0; i < mSelectedPropertyFor
											.size(); i++) {
										selectPropertyLookingFor.add(name
												.get(mSelectedPropertyFor
														.get(i)));
									}
									viewVisibleInvisible();
								}
							}).setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
								}
							});
			ab.create();
			ab.show();

		} else {

			CustomeDialog.dispDialogCenter(ReportActivity.this,
					"Select Category");

		}

	}

	/**
	 * Multi-choice dialog over every locality, following the same pattern as the Looking For
	 * dialog: saved positions are pre-ticked, a working copy takes the edits, and OK replaces the
	 * saved list.
	 */
	public void launchLocality() {

		final CharSequence[] items = listLocalityName
				.toArray(new String[listLocalityName.size()]);
		boolean[] isselected = new boolean[items.length];
		// Set line selected
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedLoclity.size(); i++) {
			localSelected.add(mSelectedLoclity.get(i));
			isselected[mSelectedLoclity.get(i)] = true;
		}
		// Pre-ticks the first locality when none is saved; the size check keeps an empty locality
		// table from being indexed.
		if (localSelected.size()<1 && listLocalityName.size()>0){
			localSelected.add(0);
			isselected[0]=true;
		}

		Builder ab = new Builder(this);
		ab.setTitle("Locality")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {

							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer.valueOf(which));
								}

							}
						})

				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Sorting puts the button label in list order whatever order the
								// boxes were ticked in, for example ticks 3 then 1 give item 1
								// first.
								Collections.sort(localSelected);
								String buttongText = "";
								for (int i = 0; i <= localSelected.size(); i++) {
									try {
										if (i == 0) {
											buttongText += items[localSelected
													.get(i)];
										} else {
											buttongText += ", " + items[localSelected
													.get(i)];
										}
									} catch (IndexOutOfBoundsException e) {

									}
								}

								((Button) findViewById(R.id.btnLocality))
										.setText("" + buttongText);
								mSelectedLoclity.clear();
								// The saved selection becomes this dialog's working list; Cancel
								// leaves the saved selection untouched.
								mSelectedLoclity = localSelected;
							}
						})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		ab.create();
		ab.show();

	}
	
	/**
	 * Multi-choice dialog over the three furnishing labels with the same copy-then-replace
	 * handling of the saved positions.
	 */
	public void launchFurnished() {

		final CharSequence[] items = listFurnishing
				.toArray(new String[listFurnishing.size()]);
		boolean[] isselected = new boolean[items.length];
		// Set line selected
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedFurnish.size(); i++) {
			localSelected.add(mSelectedFurnish.get(i));
			isselected[mSelectedFurnish.get(i)] = true;
		}
		if (localSelected.size()<1 && listFurnishing.size()>0){
			localSelected.add(0);
			isselected[0]=true;
		}

		Builder ab = new Builder(this);
		ab.setTitle("Select ")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {

							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer.valueOf(which));
								}

							}
						})

				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Sorted before building the label, so the button reads in list
								// order, for example "Furnished, Un-Furnished".
								Collections.sort(localSelected);
								String buttongText = "";
								for (int i = 0; i <= localSelected.size(); i++) {
									try {
										if (i == 0) {
											buttongText += items[localSelected
													.get(i)];
										} else {
											buttongText += ", " + items[localSelected
													.get(i)];
										}
									} catch (IndexOutOfBoundsException e) {

									}
								}

								((Button) findViewById(R.id.btnFurnish))
										.setText("" + buttongText);
								mSelectedFurnish.clear();
								mSelectedFurnish = localSelected;
							}
						})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		ab.create();
		ab.show();

	}
	
	/**
	 * Refills the bedroom labels each time it opens. The search reads listBedRooms only when
	 * mSelectedBedRoom is non-empty, which needs this dialog to have been confirmed, so the labels
	 * are there by then.
	 */
	public void launchBedRoom() {
		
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

		final CharSequence[] items = listBedRooms
				.toArray(new String[listBedRooms.size()]);
		boolean[] isselected = new boolean[items.length];
		// Set line selected
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedBedRoom.size(); i++) {
			localSelected.add(mSelectedBedRoom.get(i));
			isselected[mSelectedBedRoom.get(i)] = true;
		}
		// The label list is never empty here, so the first entry can be pre-ticked without a size
		// check.
		if (localSelected.size()<1){
			localSelected.add(0);
			isselected[0]=true;
		}

		Builder ab = new Builder(this);
		ab.setTitle("Bed Room")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {

							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								if (isChecked) {
									localSelected.add(which);
								} else if (localSelected.contains(which)) {
									localSelected.remove(Integer.valueOf(which));
								}

							}
						})

				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Joins in tick order, since this list is not sorted first; ticks
								// on "3" then "1" give "3, 1".
								String buttongText = "";
								for (int i = 0; i <= localSelected.size(); i++) {
									try {
										if (i == 0) {
											buttongText += items[localSelected
													.get(i)];
										} else {
											buttongText += ", " + items[localSelected
													.get(i)];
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
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
		ab.create();
		ab.show();

	}

	/**
	 * Dialog for Buy and Rent that ticks straight into isSelectedPropertyFor, so the search reads
	 * the array itself rather than a saved copy.
	 */
	public void launchspnrRequirmentFor() {

		final CharSequence[] items = { "Buy", "Rent" };

		Builder ab = new Builder(this);
		ab.setTitle("Requirement For")
				.setMultiChoiceItems(items, isSelectedPropertyFor,
						new DialogInterface.OnMultiChoiceClickListener() {

							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								// Writes at once; Cancel keeps these ticks but leaves the button
								// label and the budget rows as they were before the dialog opened.
								isSelectedPropertyFor[which] = isChecked;

							}
						})

				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String buttongText = "";
								// OK shows the budget rows for the chosen kinds and resets every
								// budget, shown or hidden, to its placeholder.
								if (isSelectedPropertyFor[0]
										&& isSelectedPropertyFor[1]) {
									buttongText = items[0] + ", " + items[1];
									((LinearLayout) findViewById(R.id.layoutBudgetBuy))
											.setVisibility(View.VISIBLE);
									((LinearLayout) findViewById(R.id.layoutBudgetRent))
											.setVisibility(View.VISIBLE);
									buyMax=0;
									buyMin=0;
									rentMin=0;
									rentMax=0;
								} else if (isSelectedPropertyFor[0]) {
									buttongText = items[0] + "";

									((LinearLayout) findViewById(R.id.layoutBudgetBuy))
											.setVisibility(View.VISIBLE);
									((LinearLayout) findViewById(R.id.layoutBudgetRent))
											.setVisibility(View.GONE);
									buyMax=0;
									buyMin=0;
									rentMin=0;
									rentMax=0;
									
								} else if (isSelectedPropertyFor[1]) {
									buttongText = items[1] + "";
									((LinearLayout) findViewById(R.id.layoutBudgetRent))
											.setVisibility(View.VISIBLE);
									((LinearLayout) findViewById(R.id.layoutBudgetBuy))
											.setVisibility(View.GONE);
									rentMin=0;
									rentMax=0;
									buyMax=0;
									buyMin=0;
								} else {
									((LinearLayout) findViewById(R.id.layoutBudgetBuy))
											.setVisibility(View.GONE);
									((LinearLayout) findViewById(R.id.layoutBudgetRent))
											.setVisibility(View.GONE);
									buyMax=0;
									buyMin=0;
									rentMin=0;
									rentMax=0;
								}
								((Spinner) findViewById(R.id.SpnrBudgetMinBuy)).setSelection(0);
								((Spinner) findViewById(R.id.SpnrBudgetMaxBuy)).setSelection(0);
								((Spinner) findViewById(R.id.SpnrBudgetMinRent)).setSelection(0);
								((Spinner) findViewById(R.id.SpnrBudgetMaxRent)).setSelection(0);
								((Button) findViewById(R.id.btnPropertieFor))
										.setText("" + buttongText);
								// Dismissed explicitly after the views and fields have been
								// updated.
								dialog.dismiss();
							}
						}).setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
		ab.create();
		ab.show();

	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; the ids are the ones given this listener in
		// onCreate.
		switch (v.getId()) {
		case R.id.btnCancel:
			// Custom confirmation dialog: its OK button closes it and finishes the activity, and
			// its Cancel button only closes it.
			final Dialog Alert_Dialog = new Dialog(this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			((TextView) Alert_Dialog.findViewById(R.id.txtMessage))
					.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(true);
			Alert_Dialog.show();
			((Button) Alert_Dialog.findViewById(R.id.ok))
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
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
		case R.id.btnPropertieFor:
			launchspnrRequirmentFor();
			break;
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
		case R.id.btnFurnish:
			launchFurnished();
			break;
		case R.id.btnSearch:
			// Compares positions, which works because both lists rise; since 0 is the placeholder,
			// a minimum chosen without a maximum fails, for example buyMin 3 with buyMax 0 shows
			// "Select budget properly".
			if(buyMax>=buyMin && rentMax>=rentMin){
				
				// toA is read from the To field and toF from the From field; a blank or
				// non-numeric field leaves the value at 0.
				float toA = 0;
				float toF = 0;
				try{
					toA = Float.parseFloat(((EditText) findViewById(R.id.edtAreaTo)).getText().toString().trim());
				}catch(Exception e){
					
				}
				try{
					toF = Float.parseFloat(((EditText) findViewById(R.id.edtAreaFrom)).getText().toString().trim());
				}catch(Exception e){
					
				}
				// The search goes on only when From is at least To, so both blank passes as 0 >=
				// 0, From 1000 with To 500 passes, and From 500 with To 1000 shows "Enter Area
				// properly".
				if(toF>=toA){
				
			// Requirement carries the Buy and Rent flags, category, budget positions, area unit
			// and raw area text that the branch tests below read.
			Requirement req = null;
			req = new Requirement();
			
			// Check if array isSelected has true then return 1
			// else return 0;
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
			req.setBuyMax(buyMax);
			req.setBuyMin(buyMin);
			req.setRentMax(rentMax);
			req.setRentMin(rentMin);
			req.setArea(area);
			req.setAreaFrom(((EditText)findViewById(R.id.edtAreaFrom)).getText().toString().trim());
			req.setAreaTo(((EditText)findViewById(R.id.edtAreaTo)).getText().toString().trim());
			
			// The branches are tested in order and the first match runs, so each later branch
			// applies only when every earlier one failed; for example a category search goes to
			// branch 3 only while both minimums are 0.
			ArrayList<PropertyAdd> properSearch = new ArrayList<PropertyAdd>();
			// Nothing chosen at all, neither Buy, Rent, category, locality nor area, lists every
			// property.
			if (req.getBuy() == 0 && req.getRent() == 0
					&& selectCategory.equals("")
					&& mSelectedLoclity.size() == 0
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("")) {
				AppLog.logString(TAG+"proeprty Search 1");
				properSearch = db.getPropertySearch();
			} else if ((req.getBuy() == 1 || req.getRent()==1) && selectCategory.equals("")
					&& mSelectedPropertyFor.size()==0 && mSelectedLoclity.size() == 0
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("") && rentMax==0 && rentMin==0 && buyMax==0 && buyMin==0) {
				AppLog.logString(TAG+"proeprty Search 2");
				properSearch = db.getPropertySearch(req.getBuy(), req.getRent());
			} else if (selectCategory.length() > 0
					&& mSelectedPropertyFor.size()==0 && mSelectedLoclity.size() == 0
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("") && buyMin==0 && rentMin==0) {
				// A budget with a minimum is left to the category budget search further down.
				AppLog.logString(TAG+"proeprty Search 3");
				properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), selectCategory);
			} else if (mSelectedPropertyFor.size() > 0
					&& mSelectedLoclity.size() == 0
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("")) {
				AppLog.logString(TAG+"proeprty Search 4");
				// Store property name in an array according to position in an array
				final ArrayList<String> name = new ArrayList<String>();
				name.clear();
				AppLog.logString(TAG + "Name.size()    :" + listPropertyTypeName.size());
				AppLog.logString(TAG + "Group.size()   :" + listPropertyTypeGroup.size());
				AppLog.logString(TAG + "selectCategory :" + selectCategory);
				AppLog.logString(TAG + "seCategory len :" + selectCategory.length());
				
				if (selectCategory != null && !selectCategory.equals("")) {

					for (int i = 0; i < listPropertyTypeName.size(); i++) {
						if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
							name.add(listPropertyTypeName.get(i));
						}
					}
				}
				
				final ArrayList<String> forSendName = new ArrayList<String>();
				for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
					forSendName.add(name.get(mSelectedPropertyFor.get(i)));
				}
				AppLog.logString(TAG+" mSelectedBedRoom.size():"+mSelectedBedRoom.size());
				AppLog.logString(TAG+" mSelectedFurnish.size():"+mSelectedFurnish.size());
				
				// Bedrooms only, furnishing only, both, or neither each go to their own query;
				// bedroom and furnishing positions are turned back into their labels before the
				// call.
				if(mSelectedBedRoom.size()>0 && mSelectedFurnish.size()==0){
					ArrayList<String> listBed = new ArrayList<String>();
					for(int i=0; i<mSelectedBedRoom.size(); i++){
						listBed.add(""+listBedRooms.get(mSelectedBedRoom.get(i)));
					}
					AppLog.logString(TAG+"getPropertySearchBedroom");
					properSearch = db.getPropertySearchBedRoom(req.getBuy(), req.getRent(), forSendName, listBed);
				}else if(mSelectedBedRoom.size()==0 && mSelectedFurnish.size()>0){
					ArrayList<String> listFurnishh = new ArrayList<String>();
					for(int i=0; i<mSelectedFurnish.size(); i++){
						listFurnishh.add(""+listFurnishing.get(mSelectedFurnish.get(i)));
					}
					AppLog.logString(TAG+"getPropertySearchFurnish");
					properSearch = db.getPropertySearchFurnish(req.getBuy(), req.getRent(), forSendName, listFurnishh);
				}else if(mSelectedBedRoom.size()>0 && mSelectedFurnish.size()>0){
					
					ArrayList<String> listBed = new ArrayList<String>();
					for(int i=0; i<mSelectedBedRoom.size(); i++){
						listBed.add(""+listBedRooms.get(mSelectedBedRoom.get(i)));
					}
					ArrayList<String> listFurnishh = new ArrayList<String>();
					// The combined query's furnishing list starts with the "- Select -" entry
					// ahead of the chosen labels.
					listFurnishh.add("- Select -");
					for(int i=0; i<mSelectedFurnish.size(); i++){
						listFurnishh.add(""+listFurnishing.get(mSelectedFurnish.get(i)));
					}
					AppLog.logString(TAG+"getPropertySearchBedroomFurnish");
					properSearch = db.getPropertySearchBedRoomFurnish(req.getBuy(), req.getRent(), forSendName, listBed, listFurnishh);
				
				}else {
					AppLog.logString(TAG+"else getPropertySearch");
					properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName);
				}
			} else if (mSelectedPropertyFor.size() <= 0 && mSelectedLoclity.size() > 0 && req.getAreaFrom().equals("") && req.getAreaTo().equals("")) {
				AppLog.logString(TAG+"proeprty Search 5");
				ArrayList<String> localityList = new ArrayList<String>();
				localityList.clear();
				for (int i = 0; i < mSelectedLoclity.size(); i++) {
					localityList.add(""+listLocalityName.get(mSelectedLoclity.get(i)));
				}
				// Locality positions are turned back into names because the query takes the names.
				properSearch = db.getPropertySearchLocality(req.getBuy(), req.getRent(), localityList);
			} else if (mSelectedPropertyFor.size() > 0
					&& mSelectedLoclity.size() > 0 
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("") && buyMin==0 && buyMax==0 && rentMin==0 && rentMax==0 ) {
				AppLog.logString(TAG+"proeprty Search 6");
				//-- property type
				final ArrayList<String> name = new ArrayList<String>();
				name.clear();
				AppLog.logString(TAG + "Name.size()    :" + listPropertyTypeName.size());
				AppLog.logString(TAG + "Group.size()   :" + listPropertyTypeGroup.size());
				AppLog.logString(TAG + "selectCategory :" + selectCategory);
				AppLog.logString(TAG + "seCategory len :" + selectCategory.length());
				
				if (selectCategory != null && !selectCategory.equals("")) {

					for (int i = 0; i < listPropertyTypeName.size(); i++) {
						if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
							name.add(listPropertyTypeName.get(i));
						}
					}
				}
				
				final ArrayList<String> forSendName = new ArrayList<String>();
				for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
					forSendName.add(name.get(mSelectedPropertyFor.get(i)));
				} //--End Property Type --------------------------------
				
				//--Locality --------------------------------------------------------------
				ArrayList<String> localityList = new ArrayList<String>();
				localityList.clear();
				for (int i = 0; i < mSelectedLoclity.size(); i++) {
					localityList.add(""+listLocalityName.get(mSelectedLoclity.get(i)));
				}
				//--End Locality---------------------------------------------------------------
				properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList);
			} else if (mSelectedPropertyFor.size() <= 0 && mSelectedLoclity.size() <= 0 && req.getAreaFrom().length() > 0) {
				AppLog.logString(TAG+"proeprty Search 7");
				
				int fromm = 0;
				try{
					// Integer.parseInt takes whole numbers only, so text such as "12.5", which
					// passed the float check above, leaves the value at 0 after the stack trace is
					// printed.
					fromm = Integer.parseInt(req.getAreaFrom());
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
				int too = 0;
				try{
					too = Integer.parseInt(req.getAreaTo());
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
				// When From is greater, the range is passed as (To, From), for example From 1000
				// and To 500 give 500 and 1000; when the two are equal only To is passed, for
				// example 800.
				if(fromm>too){
					properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), too, fromm);
				}else {
					properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), too);
				}
			}else if (mSelectedPropertyFor.size() == 0
					&& mSelectedLoclity.size()==0 
					&& req.getAreaFrom().equals("") && req.getAreaTo().equals("") 
					&& (buyMin!=0 || buyMax!=0 || rentMin!=0 || rentMax!=0)) {
				AppLog.logString(TAG+"proeprty Search 8");
				// Rent amounts matching the rent spinner entries (index - 1)
				ArrayList<Integer> priceRent = new ArrayList<Integer>();
				// The last two entries are both 1000000, so "10 lacs" and the final rent position
				// give the same amount.
				priceRent.add(1000);
				priceRent.add(5000);
				priceRent.add(10000);
				priceRent.add(15000);
				priceRent.add(20000);
				priceRent.add(25000);
				priceRent.add(30000);
				priceRent.add(40000);
				priceRent.add(60000);
				priceRent.add(80000);
				priceRent.add(100000);
				priceRent.add(150000);
				priceRent.add(200000);
				priceRent.add(400000);
				priceRent.add(700000);
				priceRent.add(1000000);
				priceRent.add(1000000);
				//--End Rent Array list------------------------------
				ArrayList<Integer> priceBuy = new ArrayList<Integer>();
				// Position p gives priceBuy.get(p - 1), for example position 12 ("1 crore") gives
				// 10000000; the last two entries are both 50000000.
				priceBuy.add(100000);
				priceBuy.add(500000);
				priceBuy.add(1000000);
				priceBuy.add(2000000);
				priceBuy.add(3000000);
				priceBuy.add(4000000);
				priceBuy.add(5000000);
				priceBuy.add(6000000);
				priceBuy.add(7000000);
				priceBuy.add(8000000);
				priceBuy.add(9000000);
				priceBuy.add(10000000);
				priceBuy.add(20000000);
				priceBuy.add(30000000);
				priceBuy.add(40000000);
				priceBuy.add(50000000);
				priceBuy.add(50000000);
				//--End Buy Array List -----------------------------
				if(selectCategory.length()>0){
					// With all four positions set, the range runs from the lower minimum to the higher
					// maximum of the two, e.g. buy 1 lac to 5 lacs and rent 1000 to 7 lacs give 1000
					// and 700000.
					if(buyMin>0 && buyMax>0 && rentMin>0 && rentMax>0){
						properSearch = db.getPropertyBudgetCategory(req.getBuy(), req.getRent(), selectCategory, Math.min(priceBuy.get(buyMin-1), priceRent.get(rentMin-1)), Math.max(priceBuy.get(buyMax-1), priceRent.get(rentMax-1)));
					}else if(buyMin>0){
						if(buyMax>=buyMin){
							properSearch = db.getPropertyBudgetCategory(req.getBuy(), req.getRent(), selectCategory, priceBuy.get(buyMin-1), priceBuy.get(buyMax-1));
						}else {
							properSearch = db.getPropertyBudgetCategory(req.getBuy(), req.getRent(), selectCategory, priceBuy.get(buyMin-1), priceBuy.get(priceBuy.size()-1));
						}
					}else if(rentMin>0){
						if(rentMax>=rentMin){
							properSearch = db.getPropertyBudgetCategory(req.getBuy(), req.getRent(), selectCategory, priceRent.get(rentMin-1), priceRent.get(rentMax-1));
						}else {
							properSearch = db.getPropertyBudgetCategory(req.getBuy(), req.getRent(), selectCategory, priceRent.get(rentMin), priceRent.get(priceRent.size()-1));
						}
					}
					
				}else {
					
					// The same budget cases as above, sent to getPropertyBudget because no
					// category was chosen.
					if(buyMin>0 && buyMax>0 && rentMin>0 && rentMax>0) {
						properSearch = db.getPropertyBudget(req.getBuy(), req.getRent(), Math.min(priceBuy.get(buyMin-1), priceRent.get(rentMin-1)), Math.max(priceBuy.get(buyMax-1), priceRent.get(rentMax-1)));
					}else if(buyMin>0){
						if(buyMax>=buyMin){
							properSearch = db.getPropertyBudget(req.getBuy(), req.getRent(), priceBuy.get(buyMin-1), priceBuy.get(buyMax-1));
						}else {
							properSearch = db.getPropertyBudget(req.getBuy(), req.getRent(), priceBuy.get(buyMin-1), priceBuy.get(priceBuy.size()-1));
						}
					}else if(rentMin>0){
						if(rentMax>=rentMin){
							properSearch = db.getPropertyBudget(req.getBuy(), req.getRent(), priceRent.get(rentMin-1), priceRent.get(rentMax-1));
						}else {
							properSearch = db.getPropertyBudget(req.getBuy(), req.getRent(), priceRent.get(rentMin), priceRent.get(priceRent.size()-1));
						}
					}
					
					
				}
				
			}else if (mSelectedPropertyFor.size() > 0
					&& mSelectedLoclity.size() > 0 && (buyMin!=0 || buyMax!=0 || rentMin!=0 || rentMax!=0)) {
				AppLog.logString(TAG+"proeprty Search 9");
				
				ArrayList<Integer> priceRent = new ArrayList<Integer>();
				priceRent.add(1000);
				priceRent.add(5000);
				priceRent.add(10000);
				priceRent.add(15000);
				priceRent.add(20000);
				priceRent.add(25000);
				priceRent.add(30000);
				priceRent.add(40000);
				priceRent.add(60000);
				priceRent.add(80000);
				priceRent.add(100000);
				priceRent.add(150000);
				priceRent.add(200000);
				priceRent.add(400000);
				priceRent.add(700000);
				priceRent.add(1000000);
				priceRent.add(1000000);
				//--End Rent Array list------------------------------
				ArrayList<Integer> priceBuy = new ArrayList<Integer>();
				priceBuy.add(100000);
				priceBuy.add(500000);
				priceBuy.add(1000000);
				priceBuy.add(2000000);
				priceBuy.add(3000000);
				priceBuy.add(4000000);
				priceBuy.add(5000000);
				priceBuy.add(6000000);
				priceBuy.add(7000000);
				priceBuy.add(8000000);
				priceBuy.add(9000000);
				priceBuy.add(10000000);
				priceBuy.add(20000000);
				priceBuy.add(30000000);
				priceBuy.add(40000000);
				priceBuy.add(50000000);
				priceBuy.add(50000000);
				//--property type
				final ArrayList<String> name = new ArrayList<String>();
				name.clear();
				AppLog.logString(TAG + "Name.size()    :" + listPropertyTypeName.size());
				AppLog.logString(TAG + "Group.size()   :" + listPropertyTypeGroup.size());
				AppLog.logString(TAG + "selectCategory :" + selectCategory);
				AppLog.logString(TAG + "seCategory len :" + selectCategory.length());
				
				if (selectCategory != null && !selectCategory.equals("")) {

					for (int i = 0; i < listPropertyTypeName.size(); i++) {
						if (selectCategory.equals(listPropertyTypeGroup.get(i))) {
							name.add(listPropertyTypeName.get(i));
						}
					}
				}
				
				final ArrayList<String> forSendName = new ArrayList<String>();
				for (int i = 0; i < mSelectedPropertyFor.size(); i++) {
					forSendName.add(name.get(mSelectedPropertyFor.get(i)));
				} //--End Property Type --------------------------------
				
				//--Locality --------------------------------------------------------------
				ArrayList<String> localityList = new ArrayList<String>();
				localityList.clear();
				for (int i = 0; i < mSelectedLoclity.size(); i++) {
					localityList.add(""+listLocalityName.get(mSelectedLoclity.get(i)));
				}
				
				//--End Locality---------------------------------------------------------------
				if(buyMin>0 && buyMax>0 && rentMin>0 && rentMax>0) {
					// With all four positions set, the range runs from the lower minimum to the
					// higher maximum, the same rule as the budget-only branch; an index error is
					// printed and the result stays empty.
					try{
					properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList, Math.min(priceBuy.get(buyMin-1), priceRent.get(rentMin-1)), Math.max(priceBuy.get(buyMax-1), priceRent.get(rentMax-1)));
					}catch(IndexOutOfBoundsException e){
						e.printStackTrace();
					}
				}else if(buyMin>0){
					if(buyMax>=buyMin){
						try{
						properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList, priceBuy.get(buyMin-1), priceBuy.get(buyMax-1));
						}catch(IndexOutOfBoundsException e){
							e.printStackTrace();
						}
					}else {
						try{
						properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList, priceBuy.get(buyMin-1), priceBuy.get(priceBuy.size()-1));
						}catch(IndexOutOfBoundsException e){
							e.printStackTrace();
						}
					}
				}else if(rentMin>0){
					if(rentMax>=rentMin){
						try{
						properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList, priceRent.get(rentMin-1), priceRent.get(rentMax-1));
						}catch(IndexOutOfBoundsException e){
							e.printStackTrace();
						}
					}else {
						try{
						properSearch = db.getPropertySearch(req.getBuy(), req.getRent(), forSendName, localityList, priceRent.get(rentMin), priceRent.get(priceRent.size()-1));
						}catch(IndexOutOfBoundsException e){
							e.printStackTrace();
						}
					}
				}
			}else {
				// Any other mix, for example area To filled while From is blank, lists every
				// property.
				AppLog.logString(TAG+"proeprty Search else");
				properSearch = db.getPropertySearch();
			}
			
			// An empty result only shows a message and stays on this screen; otherwise the list is
			// handed over through the static field and the result screen opens.
			if (properSearch.size() < 1) {
				CustomeDialog.dispDialogCenter(ReportActivity.this,
						"Requirment not found");
			} else {
				propertySearchResult = new ArrayList<PropertyAdd>();
				propertySearchResult.clear();
				// The static field ends up holding the search's own list object, so clearing it in
				// onDestroy empties that same list.
				propertySearchResult = properSearch;
				Intent intent = new Intent(this, MatchPropertyActivity.class);
				startActivity(intent);
			}
				}else {
					CustomeDialog.dispDialogCenter(ReportActivity.this,
							"Enter Area properly");	
				}
			}else {
				// Shown when a budget maximum sits below its minimum, which includes a minimum
				// chosen with the maximum left on the placeholder.
				CustomeDialog.dispDialogCenter(ReportActivity.this,
						"Select budget properly");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Scans the chosen type names: any name in the first group shows both the bedroom and
	 * furnishing rows, while a name only in the second group shows furnishing alone. A hidden
	 * bedroom row also has its label and mSelectedBedRoom cleared, so the search stops using
	 * bedroom choices the user can no longer see.
	 */
	void viewVisibleInvisible() {

		boolean bedroomss = false, furnish = false;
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
				bedroomss = true;
				furnish = true;
				break;
			}
		}
		// The second scan runs only when no first-group name was found, since the furnishing row
		// is already shown in that case.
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
			((Button)findViewById(R.id.btnBedRoom)).setText("");
			// Clearing the saved positions keeps the bedroom queries from running once the row is
			// gone, because the search picks them by mSelectedBedRoom.size().
			mSelectedBedRoom.clear();
		}
		// The furnishing row follows the furnish flag from the two scans above.
		if (furnish) {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.VISIBLE);
		} else {
			((LinearLayout) findViewById(R.id.layoutFurnish))
					.setVisibility(View.GONE);
		}

	}

}
