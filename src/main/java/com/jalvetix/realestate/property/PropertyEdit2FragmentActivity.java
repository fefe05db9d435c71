/*
 * Fills and saves the second page of a property edit form, covering rooms, floors, parking,
 * furnishing, age, area units, prices, facing, amenities and nearby facilities. Every widget reads
 * its starting value from the shared GlobalProperty product and writes each change straight back
 * to that same object, so edits are kept on the product rather than in this fragment.
 * onActivityCreated binds the views, fills the spinners and then calls viewVisibleInvisible, which
 * shows or hides sections according to the property type's flags in the database. The facing,
 * amenity and nearby buttons open choice dialogs. Save writes the whole product and its child
 * lists to the database, and cancel asks before closing the host activity.
 */
package com.jalvetix.realestate.property;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

/**
 * A single onClick method serves all five buttons. It is registered in onActivityCreated and
 * switches on the clicked view's id.
 */
public class PropertyEdit2FragmentActivity extends SherlockFragment implements
		View.OnClickListener {

	/**
	 * This prefix is put in front of every AppLog message from this class so that its lines can be
	 * found in the log.
	 */
	private static String TAG = "EditFR2: ";

	/**
	 * Holds the number passed to newInstance. In the code shown it is only written to the log.
	 */
	private int mNum;
	/**
	 * Holds the label of the facing chosen or matched most recently by launchFacing, for example
	 * "North-East".
	 */
	private String selectedFacing = "";
	/**
	 * Holds positions in listNearBy for the facilities confirmed with OK in launchNearBy. It stays
	 * empty until the first confirmation, so that the dialog can fall back to the names stored on
	 * the product.
	 */
	private ArrayList<Integer> mSelectedItemsNearBy = new ArrayList<Integer>();
	/**
	 * Holds the nine facility names in a fixed order. onActivityCreated fills the list, so
	 * launchNearBy must not run before it, and the positions in mSelectedItemsNearBy are only
	 * meaningful against this order.
	 */
	private ArrayList<String> listNearBy = new ArrayList<String>();
	/**
	 * Holds positions in the 19-entry unit list built in onActivityCreated. A value stays 0, which
	 * is "Sq-ft", when the product's unit text matches no entry.
	 */
	int superbuiltup = 0;
	int plotArea = 0;
	int coveredAreaPricePerUnit = 0;
	int plotAreaPricePerUnit = 0;
	int totalPricePerUnit = 0;
	/**
	 * Holds the current position of each spinner. Each value is found by matching the product's
	 * stored text and is then updated by that spinner's listener.
	 */
	int floorNumber = 0;
	int totalFloor = 0;
	int balcony = 0;
	int allotedParking = 0;
	/**
	 * Holds the positions of the ownership, bedroom, bathroom and furnishing spinners. Index 0 is
	 * always the "- Select -" row.
	 */
	private int typeOfOwernshipt;
	private int bedRoom;
	private int bathRoom;
	private int frurnish;
	/**
	 * Holds positions in the 14-name amenity list that launchAmenities builds. Preselection adds
	 * to this list, and each OK replaces it with the dialog's own list.
	 */
	private ArrayList<Integer> mSelectedAmmenities = new ArrayList<Integer>();
	/**
	 * The database handle is created in onActivityCreated. viewVisibleInvisible and the save
	 * branch of onClick both depend on it being set before they run.
	 */
	private DatabaseHandlerRealEstate db;
	private int ageOfCunstruction;

	/**
	 * Create a new instance of this fragment, providing "num" as an
	 * argument.
	 */
	static PropertyEdit2FragmentActivity newInstance(int num) {
		// The number goes into the fragment's arguments Bundle rather than a field because the
		// framework keeps the arguments when it recreates the fragment. onCreate reads the number
		// back from there.
		PropertyEdit2FragmentActivity f = new PropertyEdit2FragmentActivity();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		AppLog.logString(TAG + "newInstant() " + num);
		return f;
	}

	/**
	 * When creating, retrieve this instance's number from its arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment made without newInstance has no arguments, so the number falls back to 0.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG + "onCreate() " + mNum);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG + "onActivityCreated");
		
		// The handle must exist before viewVisibleInvisible runs at the end of this method,
		// because that method reads the property types from it.
		db = new DatabaseHandlerRealEstate(getActivity());
		
		// Hotel and Guest House types label the bedroom row "Rooms", and every other named type
		// gets "Bed Rooms". When the type name is null the label keeps its layout text.
		if(GlobalProperty.getInstance().product.getPropertyTypeName() != null) {
			if (GlobalProperty.getInstance().product.getPropertyTypeName()
					.equals("Hotel")
					|| GlobalProperty.getInstance().product
							.getPropertyTypeName().equals("Guest House")) {
				TextView txtBedRooms = (TextView) getActivity().findViewById(
						R.id.txtBedRooms);
				txtBedRooms.setText("Rooms");
				
				AppLog.logString(TAG+"roomsss");
			} else {
				TextView txtBedRooms = (TextView) getActivity().findViewById(
						R.id.txtBedRooms);
				txtBedRooms.setText("Bed Rooms");
				
				AppLog.logString(TAG+"bedd roomsss");
			}
		}
		// The save, cancel, amenities, facing and nearby buttons all route to this fragment's
		// onClick.
		Button btnSavee = (Button) getActivity().findViewById(R.id.btnSavee);
		btnSavee.setOnClickListener(this);
		Button btnCanceel = (Button) getActivity().findViewById(R.id.btnCancell);
		btnCanceel.setOnClickListener(this);
		
		Button btnAmmenities = (Button) getActivity().findViewById(
				R.id.btnAmmenities);
		btnAmmenities.setOnClickListener(this);
		Button btnFacingg = (Button) getActivity()
				.findViewById(R.id.btnFacingg);
		btnFacingg.setOnClickListener(this);
		Button btnNearbyFacilities = (Button) getActivity().findViewById(
				R.id.btnNearbyFacilitiess);
		btnNearbyFacilities.setOnClickListener(this);

		// The button shows the stored facing text until launchFacing replaces it with a new
		// choice.
		btnFacingg = (Button) getActivity()
				.findViewById(R.id.btnFacingg);
		btnFacingg.setText(""
				+ GlobalProperty.getInstance().product.getFacing());
		// Joins the stored amenity names so the button can show the saved selection. The first
		// name gets a leading space and each later name gets ", ", so ["Lift", "Park"] becomes "
		// Lift, Park".
		String amme = "";
		for (int i = 0; i < GlobalProperty
				.getInstance().product.getAmmenities().size(); i++) {
			if (i == 0
					|| i == GlobalProperty.getInstance().product
							.getAmmenities().size()) {
				amme = amme
						+ " "
						+ GlobalProperty
								.getInstance().product.getAmmenities()
								.get(i);
			} else {
				amme = amme
						+ ", "
						+ GlobalProperty
								.getInstance().product.getAmmenities()
								.get(i);
			}
		}
		btnAmmenities = (Button) getActivity().findViewById(
				R.id.btnAmmenities);
		btnAmmenities.setText(""+amme);

		// Joins the stored nearby names the same way, so ["School", "Garden"] becomes " School,
		// Garden" on the facilities button.
		String near = "";
		for (int i = 0; i < GlobalProperty
				.getInstance().product.getNearBy().size(); i++) {
			if (i == 0
					|| i == GlobalProperty
							.getInstance().product.nearBy.size()) {
				near = near
						+ " "
						+ GlobalProperty
								.getInstance().product.nearBy.get(i);
			} else {
				near = near
						+ ", "
						+ GlobalProperty
								.getInstance().product.nearBy.get(i);
			}
		}
		btnNearbyFacilities = (Button) getActivity().findViewById(
				R.id.btnNearbyFacilitiess);
		btnNearbyFacilities.setText(""+near);

		// The fields are filled before their TextWatchers are added, so the prefill does not echo
		// back into the product. Only later edits are written.
		EditText edtSuperBuiltUpArea = (EditText) getActivity().findViewById(
				R.id.edtSuperBuiltUpArea);
		edtSuperBuiltUpArea
				.setText(""
						+ GlobalProperty
								.getInstance().product.getSuperBuildUpArea());

		EditText edtPlotArea = (EditText) getActivity().findViewById(
				R.id.edtPlotArea);
		edtPlotArea.setText(""
				+ GlobalProperty.getInstance().product.getPloatArea());

		EditText edtCoveredAreaPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtCoveredAreaPricePerUnit);
		edtCoveredAreaPricePerUnit.setText(""
				+ GlobalProperty.getInstance().product
						.getCoverdAreaPricePer());

		EditText edtPlotAreaPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtPlotAreaPricePerUnit);
		edtPlotAreaPricePerUnit.setText(""
				+ GlobalProperty.getInstance().product
						.getPloatAreaPricePer());

		EditText edtTotalPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtTotalPricePerUnit);
		edtTotalPricePerUnit.setText(""
				+ GlobalProperty.getInstance().product
						.getTotalPricePer());

		((EditText) getActivity().findViewById(R.id.edtSuperBuiltUpArea))
				.addTextChangedListener(new TextWatcher() {

					// On each keystroke the whole field is read again and stored as a string, so
					// typing "12" stores "1" and then "12". No parsing or range check is done
					// here.
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						GlobalProperty
								.getInstance()
								.product
								.setSuperBuildUpArea(
										""
												+ ((EditText) getActivity()
														.findViewById(
																R.id.edtSuperBuiltUpArea))
														.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		((EditText) getActivity().findViewById(R.id.edtPlotArea))
				.addTextChangedListener(new TextWatcher() {

					// Mirrors the plot area field into the product on every change, using the same
					// whole-text write as the built-up area.
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						GlobalProperty
								.getInstance()
								.product
								.setPloatArea(
										""
												+ ((EditText) getActivity()
														.findViewById(
																R.id.edtPlotArea))
														.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		((EditText) getActivity().findViewById(
				R.id.edtCoveredAreaPricePerUnit))
				.addTextChangedListener(new TextWatcher() {

					// Mirrors the covered-area price field into the product on every change.
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						GlobalProperty
								.getInstance()
								.product
								.setCoverdAreaPricePer(
										""
												+ ((EditText) getActivity()
														.findViewById(
																R.id.edtCoveredAreaPricePerUnit))
														.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		((EditText) getActivity().findViewById(
				R.id.edtPlotAreaPricePerUnit))
				.addTextChangedListener(new TextWatcher() {

					// Mirrors the plot-area price field into the product on every change.
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						GlobalProperty
								.getInstance()
								.product
								.setPloatAreaPricePer(
										""
												+ ((EditText) getActivity()
														.findViewById(
																R.id.edtPlotAreaPricePerUnit))
														.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		((EditText) getActivity().findViewById(
				R.id.edtTotalPricePerUnit))
				.addTextChangedListener(new TextWatcher() {

					// Mirrors the total price field into the product on every change.
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						GlobalProperty
								.getInstance()
								.product
								.setTotalPricePer(
										""
												+ ((EditText) getActivity()
														.findViewById(
																R.id.edtTotalPricePerUnit))
														.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

		// The list is cleared before it is filled, so running this method again does not append a
		// second set. launchNearBy and the stored positions rely on this exact order, where index
		// 0 is "Airport" and index 8 is "Garden".
		listNearBy.clear();
		listNearBy.add("Airport");
		listNearBy.add("Railway Station");
		listNearBy.add("Bus Stop");
		listNearBy.add("School");
		listNearBy.add("Hospital");
		listNearBy.add("Temple");
		listNearBy.add("Multiplex");
		listNearBy.add("Shopping Complex");
		listNearBy.add("Garden");

		// Index 0 is "- Select -", indices 1 to 10 hold "1" to "10", and index 11 is "More Than
		// 10". A stored "3" therefore selects row 3.
		ArrayList<String> listAllotedParking = new ArrayList<String>();
		listAllotedParking.clear();
		listAllotedParking.add("- Select -");

		for (int i = 1; i <= 10; i++) {
			listAllotedParking.add("" + i);
		}
		listAllotedParking.add("More Than 10");
		// The stored text is compared exactly with each row. When nothing matches, allotedParking
		// keeps its earlier value, which is 0 on first use.
		for (int i = 0; i < listAllotedParking.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getAllotedParking().equals(listAllotedParking.get(i))) {
				allotedParking = i;
				break;
			}
		}
		Spinner SpnrAllotedParking = (Spinner) getActivity().findViewById(
				R.id.SpnrAllotedParking);
		// The item_listuser layout draws the closed spinner, and the platform's simple dropdown
		// row draws the open list.
		final ArrayAdapter spnrAdapter = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listAllotedParking);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrAllotedParking.setAdapter(spnrAdapter);
		// The selection is set before the listener is attached, so setting it does not call the
		// new listener right away.
		SpnrAllotedParking.setSelection(allotedParking);
		SpnrAllotedParking
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The listener stores the row's label, not its index, on the product.
						// Picking row 11 stores "More Than 10", and picking row 0 stores "- Select
						// -".
						allotedParking = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setAllotedParking(
										"" + listAllotedParking.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The balcony list has the same layout as the parking list: "- Select -", then "1" to
		// "10", then "More Than 10" at index 11.
		ArrayList<String> listBalcony = new ArrayList<String>();
		listBalcony.clear();
		listBalcony.add("- Select -");
		for (int i = 1; i <= 10; i++) {
			listBalcony.add("" + i);
		}
		listBalcony.add("More Than 10");

		// Looks for the stored balcony text among the rows. With no match, balcony keeps its
		// earlier value.
		for (int i = 0; i < listBalcony.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getBalcony().equals(listBalcony.get(i))) {
				balcony = i;
				break;
			}
		}
		Spinner SpnrBalcony = (Spinner) getActivity()
				.findViewById(R.id.SpnrBalcony);
		final ArrayAdapter spnrAdapter1 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listBalcony);
		spnrAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBalcony.setAdapter(spnrAdapter1);
		SpnrBalcony.setSelection(balcony);
		SpnrBalcony
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen balcony label, such as "4", on the product.
						balcony = arg2;
						GlobalProperty.getInstance().product
								.setBalcony("" + listBalcony.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// There are 201 rows: "- Select -" at index 0 and "1" to "200" at indices 1 to 200. There
		// is no "more than" row, so a stored "250" matches nothing.
		ArrayList<String> listTotalFloor = new ArrayList<String>();
		listTotalFloor.clear();
		listTotalFloor.add("- Select -");
		for (int i = 1; i <= 200; i++) {
			listTotalFloor.add("" + i);
		}
		for (int i = 0; i < listTotalFloor.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getTotalFloor().equals(listTotalFloor.get(i))) {
				totalFloor = i;
				break;
			}
		}
		Spinner SpnrTotalFloor = (Spinner) getActivity().findViewById(
				R.id.SpnrTotalFloors);
		final ArrayAdapter spnrAdapter2 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listTotalFloor);
		spnrAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTotalFloor.setAdapter(spnrAdapter2);
		SpnrTotalFloor.setSelection(totalFloor);
		SpnrTotalFloor
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen total floor label on the product.
						totalFloor = arg2;
						GlobalProperty.getInstance().product
								.setTotalFloor("" + listTotalFloor.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// Index 1 is "Ground Floor" and numbers start at "1", so a stored "5" maps to index 6.
		ArrayList<String> listFloorNumber = new ArrayList<String>();
		listFloorNumber.clear();
		listFloorNumber.add("- Select -");
		listFloorNumber.add("Ground Floor");
		for (int i = 1; i <= 200; i++) {
			listFloorNumber.add("" + i);
		}
		for (int i = 0; i < listFloorNumber.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getFloorNumber().equals(listFloorNumber.get(i))) {
				floorNumber = i;
				break;
			}
		}
		Spinner SpnrFloorNumber = (Spinner) getActivity().findViewById(
				R.id.SpnrFloorNumber);
		final ArrayAdapter spnrAdapter3 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listFloorNumber);
		spnrAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFloorNumber.setAdapter(spnrAdapter3);
		SpnrFloorNumber.setSelection(floorNumber);
		SpnrFloorNumber
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen label, which may be "Ground Floor", on the product.
						floorNumber = arg2;
						GlobalProperty.getInstance().product
								.setFloorNumber("" + listFloorNumber.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The ownership rows are "- Select -", "Leasehold", "Freehold", "POA" and "Co-Operative
		// Society". A stored "Freehold" selects index 2.
		ArrayList<String> listTypeOpfOwnerShip = new ArrayList<String>();
		listTypeOpfOwnerShip.clear();
		listTypeOpfOwnerShip.add("- Select -");

		listTypeOpfOwnerShip.add("Leasehold");
		listTypeOpfOwnerShip.add("Freehold");
		listTypeOpfOwnerShip.add("POA");
		listTypeOpfOwnerShip.add("Co-Operative Society");
		for (int i = 0; i < listTypeOpfOwnerShip.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getTypeOfOwner().equals(listTypeOpfOwnerShip.get(i))) {
				typeOfOwernshipt = i;
				break;
			}
		}
		Spinner SpnrTypeOpfOwnerShip = (Spinner) getActivity().findViewById(
				R.id.SpnrTypeOpfOwnerShip);
		final ArrayAdapter spnrAdapter4 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listTypeOpfOwnerShip);
		spnrAdapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTypeOpfOwnerShip.setAdapter(spnrAdapter4);
		SpnrTypeOpfOwnerShip.setSelection(typeOfOwernshipt);
		SpnrTypeOpfOwnerShip
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen ownership label on the product.
						typeOfOwernshipt = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setTypeOfOwner(""
										+ listTypeOpfOwnerShip.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The bedroom list has the same shape as the parking list, so "More Than 10" sits at index
		// 11.
		ArrayList<String> listBedRooms = new ArrayList<String>();
		listBedRooms.clear();
		listBedRooms.add("- Select -");
		for (int i = 1; i <= 10; i++) {
			listBedRooms.add("" + i);
		}
		listBedRooms.add("More Than 10");
		for (int i = 0; i < listBedRooms.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getBedRooms().equals(listBedRooms.get(i))) {
				bedRoom = i;
				break;
			}
		}
		
		// The same Rooms / Bed Rooms rule runs here a second time, and viewVisibleInvisible
		// applies it again for types whose bedroom flag is 1.
		if(GlobalProperty.getInstance().product.getPropertyTypeName() != null) {
			if (GlobalProperty.getInstance().product
					.getPropertyTypeName().equals("Hotel")
					|| GlobalProperty.getInstance().product
							.getPropertyTypeName().equals("Guest House")) {
				TextView txtBedRooms = (TextView) getActivity().findViewById(
						R.id.txtBedRooms);
				txtBedRooms.setText("Rooms");
				
				AppLog.logString(TAG+"sss roomsss");
			} else {
				TextView txtBedRooms = (TextView) getActivity().findViewById(
						R.id.txtBedRooms);
				txtBedRooms.setText("Bed Rooms");
				
				AppLog.logString(TAG+"sss bedd roomsss");
			}
		}
		
		Spinner SpnrBedRooms = (Spinner) getActivity().findViewById(
				R.id.SpnrBedRooms);
		final ArrayAdapter spnrAdapter5 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listBedRooms);
		spnrAdapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBedRooms.setAdapter(spnrAdapter5);
		SpnrBedRooms.setSelection(bedRoom);
		SpnrBedRooms
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen bedroom label on the product.
						bedRoom = arg2;
						GlobalProperty.getInstance().product
								.setBedRooms("" + listBedRooms.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The bathroom list uses the same 12-row shape as the bedroom list.
		ArrayList<String> listBathRoom = new ArrayList<String>();
		listBathRoom.clear();
		listBathRoom.add("- Select -");
		for (int i = 1; i <= 10; i++) {
			listBathRoom.add("" + i);
		}
		listBathRoom.add("More Than 10");
		for (int i = 0; i < listBathRoom.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getBathRooms().equals(listBathRoom.get(i))) {
				bathRoom = i;
				break;
			}
		}
		Spinner SpnrBathRooms = (Spinner) getActivity().findViewById(
				R.id.SpnrBathRooms);
		final ArrayAdapter spnrAdapter6 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listBathRoom);
		spnrAdapter6
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBathRooms.setAdapter(spnrAdapter6);
		SpnrBathRooms.setSelection(bathRoom);
		SpnrBathRooms
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen bathroom label on the product.
						bathRoom = arg2;
						GlobalProperty.getInstance().product
								.setBathRooms("" + listBathRoom.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// The furnishing rows are "- Select -", "Furnished", "Semi-Furnished" and "Un-Furnished",
		// so a stored "Un-Furnished" selects index 3.
		ArrayList<String> listFurnishing = new ArrayList<String>();
		listFurnishing.clear();
		listFurnishing.add("- Select -");

		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");
		for (int i = 0; i < listFurnishing.size(); i++) {
			if (GlobalProperty.getInstance().product.getFurnish()
					.equals(listFurnishing.get(i))) {
				frurnish = i;
				break;
			}
		}
		Spinner SpnrFurnish = (Spinner) getActivity().findViewById(
				R.id.SpnrFurnish);
		final ArrayAdapter spnrAdapter7 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listFurnishing);
		spnrAdapter7
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFurnish.setAdapter(spnrAdapter7);
		SpnrFurnish.setSelection(frurnish);
		SpnrFurnish
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen furnishing label on the product.
						frurnish = arg2;
						GlobalProperty.getInstance().product
								.setFurnish("" + listFurnishing.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// There are eight rows, and the stored text must match one exactly. For example, "2 to 3
		// Years" selects index 4.
		ArrayList<String> listAgeOfCunstr = new ArrayList<String>();
		listAgeOfCunstr.clear();
		listAgeOfCunstr.add("- Select -");
		listAgeOfCunstr.add("Under Construction");
		listAgeOfCunstr.add("New Construction");
		listAgeOfCunstr.add("1 to 2 Years");
		listAgeOfCunstr.add("2 to 3 Years");
		listAgeOfCunstr.add("5 to 10 Years");
		listAgeOfCunstr.add("10 to 15 Years");
		listAgeOfCunstr.add("More than 15 Years");

		for (int i = 0; i < listAgeOfCunstr.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getAgeofConstruction().equals(listAgeOfCunstr.get(i))) {
				ageOfCunstruction = i;
				break;
			}
		}
		Spinner SpnrAgeofConsutruction = (Spinner) getActivity().findViewById(
				R.id.SpnrAgeofConsutruction);
		final ArrayAdapter spnrAdapter8 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listAgeOfCunstr);
		spnrAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrAgeofConsutruction.setAdapter(spnrAdapter8);
		SpnrAgeofConsutruction.setSelection(ageOfCunstruction);
		SpnrAgeofConsutruction
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the chosen age label on the product.
						ageOfCunstruction = arg2;
						GlobalProperty.getInstance().product
								.setAgeofConstruction(""
										+ listAgeOfCunstr.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// This list has no "- Select -" row, so index 0 is the real unit "Sq-ft". "Acre" is index
		// 3 and "Unit" is index 18.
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

		// One pass resolves all five unit positions. The loop has no break because each product
		// field is matched on its own, and as the names differ each field matches at most one row.
		for (int i = 0; i < listofMesure.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getSuperBuildUpAreaUnit().equals(listofMesure.get(i))) {
				superbuiltup = i;
			}
			if (GlobalProperty.getInstance().product.getPloatAreaUnit()
					.equals(listofMesure.get(i))) {
				plotArea = i;
			}
			if (GlobalProperty.getInstance().product
					.getCoverdAreaPricePerUnit().equals(listofMesure.get(i))) {
				coveredAreaPricePerUnit = i;
			}

			if (GlobalProperty.getInstance().product
					.getPloatAreaPricePerUnit().equals(listofMesure.get(i))) {
				plotAreaPricePerUnit = i;
			}

			if (GlobalProperty.getInstance().product
					.getTotalAreaPricePerUnit().equals(listofMesure.get(i))) {
				totalPricePerUnit = i;
			}
		}

		// One adapter backs all five unit spinners, so they show the same 19 units. Each spinner
		// still keeps its own selection and listener.
		final ArrayAdapter spnrAdapter9 = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listofMesure);

		Spinner SpnrSuperBuiltUpArea = (Spinner) getActivity().findViewById(
				R.id.SpnrSuperBuiltUpArea);
		spnrAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter9);
		SpnrSuperBuiltUpArea.setSelection(superbuiltup);
		SpnrSuperBuiltUpArea
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the built-up area unit name, such as "Sq-m", on the product.
						superbuiltup = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setSuperBuildUpAreaUnit(""
										+ listofMesure.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		Spinner SpnrPlotArea = (Spinner) getActivity().findViewById(
				R.id.SpnrPlotArea);
		spnrAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrPlotArea.setAdapter(spnrAdapter9);
		SpnrPlotArea.setSelection(plotArea);
		SpnrPlotArea
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the plot area unit name on the product.
						plotArea = arg2;
						GlobalProperty.getInstance().product
								.setPloatAreaUnit("" + listofMesure.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		Spinner SpnrCoveredAreaPricePerUnit = (Spinner) getActivity()
				.findViewById(R.id.SpnrCoveredAreaPricePerUnit);
		spnrAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrCoveredAreaPricePerUnit.setAdapter(spnrAdapter9);
		SpnrCoveredAreaPricePerUnit.setSelection(coveredAreaPricePerUnit);
		SpnrCoveredAreaPricePerUnit
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the covered-area price unit name on the product.
						coveredAreaPricePerUnit = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setCoverdAreaPricePerUnit(""
										+ listofMesure.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		Spinner SpnrPlotAreaPricePerUnit = (Spinner) getActivity()
				.findViewById(R.id.SpnrPlotAreaPricePerUnit);
		spnrAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrPlotAreaPricePerUnit.setAdapter(spnrAdapter9);
		SpnrPlotAreaPricePerUnit.setSelection(plotAreaPricePerUnit);
		SpnrPlotAreaPricePerUnit
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the plot-area price unit name on the product.
						plotAreaPricePerUnit = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setPloatAreaPricePerUnit(""
										+ listofMesure.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		Spinner SpnrTotalPricePerUnit = (Spinner) getActivity().findViewById(
				R.id.SpnrTotalPricePerUnit);
		spnrAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTotalPricePerUnit.setAdapter(spnrAdapter9);
		SpnrTotalPricePerUnit.setSelection(totalPricePerUnit);
		SpnrTotalPricePerUnit
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the total price unit name through setTotalAreaPricePerUnit, the
						// same property that the lookup above reads back.
						totalPricePerUnit = arg2;
						GlobalProperty
								.getInstance()
								.product
								.setTotalAreaPricePerUnit(""
										+ listofMesure.get(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// This runs last so that the sections are shown or hidden after every widget has been
		// bound and filled.
		viewVisibleInvisible();
	}

	/**
	 * The layout is inflated with attachToRoot false because the fragment manager adds the
	 * returned view itself. onActivityCreated finds the child views later through the activity,
	 * which works only once this view is in the activity's hierarchy.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG + mNum);
		// Inflate the layout.
		View v = inflater.inflate(R.layout.property_edit2fragment, container,
				false);
		AppLog.logString(TAG + "onCreateView()");
		return v;
	}

	/**
	 * Finds the product's type by name among the database property types and then shows or hides
	 * each form section by that type's flags. A flag of 1 means VISIBLE and any other value means
	 * GONE. If the type is not found, the else branch hides the sections listed there.
	 */
	void viewVisibleInvisible() {
		AppLog.logString(TAG + "selectedPropertyType: "
				+ GlobalProperty.getInstance().product.getPropertyTypeName());
		// -1 means no matching type yet. It stays -1 when the name is null, one character or
		// shorter, or absent from the database list.
		int selectPropertyType = -1;
		ArrayList<PropertyTypeModel> listPropertyType = new ArrayList<PropertyTypeModel>();
		listPropertyType.clear();
		if (GlobalProperty.getInstance().product
				.getPropertyTypeName() != null) {
			if (GlobalProperty.getInstance().product
					.getPropertyTypeName().length() > 1) {
				// The type list is read only when the name is usable. Otherwise listPropertyType
				// stays empty and the method goes straight to the no-match branch.
				listPropertyType = db.getAllPropertyType();
				for (int i = 0; i < listPropertyType.size(); i++) {
					AppLog.logString(TAG + "Name "
							+ listPropertyType.get(i).getName());
					// The names must match exactly, including case. The first match wins and ends
					// the loop.
					if (GlobalProperty.getInstance().product
							.getPropertyTypeName().equals(
									listPropertyType.get(i).getName())) {
						selectPropertyType = i;
						break;
					}
				}
			}
		}

		ArrayList<String> listPropertyDetailDisplay = new ArrayList<String>();
		listPropertyDetailDisplay.clear();
		// selectPropertyType is a valid index into listPropertyType only in this branch.
		if (selectPropertyType >= 0) {
			// A bedroom flag of 1 shows the section and also sets its label from the database
			// type's own name. Hotel and Guest House give "Rooms".
			if (listPropertyType.get(selectPropertyType)
					.getBedRoom() == 1) {
				listPropertyDetailDisplay.add("Bed Room");
				LinearLayout layoutBedRooms = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBedRooms);
				layoutBedRooms.setVisibility(View.VISIBLE);
				if (listPropertyType.get(selectPropertyType).getName()
						.equals("Hotel")
						|| listPropertyType.get(selectPropertyType).getName()
								.equals("Guest House")) {
					TextView txtBedRooms = (TextView) getActivity()
							.findViewById(R.id.txtBedRooms);
					txtBedRooms.setText("Rooms");
				} else {
					TextView txtBedRooms = (TextView) getActivity()
							.findViewById(R.id.txtBedRooms);
					txtBedRooms.setText("Bed Rooms");
				}
			} else {
				LinearLayout layoutBedRooms = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBedRooms);
				layoutBedRooms.setVisibility(View.GONE);
				AppLog.logString(TAG + "Bed Rooms Gone");
			}

			// The bathroom section follows its own flag.
			if (listPropertyType.get(selectPropertyType)
					.getBathRooms() == 1) {
				listPropertyDetailDisplay.add("Bath Rooms");
				LinearLayout layoutBathRooms = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBathRooms);
				layoutBathRooms.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutBathRooms = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBathRooms);
				layoutBathRooms.setVisibility(View.GONE);
				AppLog.logString(TAG + "Bath Rooms Gone");
			}

			// The furnishing section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getFurnish() == 1) {
				listPropertyDetailDisplay.add("Furnish");
				LinearLayout layoutFurnish = (LinearLayout) getActivity()
						.findViewById(R.id.layoutFurnish);
				layoutFurnish.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutFurnish = (LinearLayout) getActivity()
						.findViewById(R.id.layoutFurnish);
				layoutFurnish.setVisibility(View.GONE);
				AppLog.logString(TAG + "Furnish Gone");
			}

			// The age of construction section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getAgeofConstruction() == 1) {
				listPropertyDetailDisplay.add("Age of Construction");
				LinearLayout layoutAgeofConsutruction = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAgeofConsutruction);
				layoutAgeofConsutruction.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutAgeofConsutruction = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAgeofConsutruction);
				layoutAgeofConsutruction.setVisibility(View.GONE);
				AppLog.logString(TAG + "Age of Construction Gone");
			}

			// The amenities section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getAmmenities() == 1) {
				listPropertyDetailDisplay.add("Ammenities");
				LinearLayout layoutAmmenities = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAmmenities);
				layoutAmmenities.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutAmmenities = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAmmenities);
				layoutAmmenities.setVisibility(View.GONE);
				AppLog.logString(TAG + "Ammenities Gone");
			}

			// The floor number section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getFloorNumber() == 1) {
				listPropertyDetailDisplay.add("Floor Number");
				LinearLayout layoutFloorNumber = (LinearLayout) getActivity()
						.findViewById(R.id.layoutFloorNumber);
				layoutFloorNumber.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutFloorNumber = (LinearLayout) getActivity()
						.findViewById(R.id.layoutFloorNumber);
				layoutFloorNumber.setVisibility(View.GONE);
				AppLog.logString(TAG + "floor Number Gone");
			}

			// The total floors section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getTotalFloor() == 1) {
				listPropertyDetailDisplay.add("Total Floors");
				LinearLayout layoutTotalFloors = (LinearLayout) getActivity()
						.findViewById(R.id.layoutTotalFloors);
				layoutTotalFloors.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutTotalFloors = (LinearLayout) getActivity()
						.findViewById(R.id.layoutTotalFloors);
				layoutTotalFloors.setVisibility(View.GONE);
				AppLog.logString(TAG + "Total Floors Gone");
			}

			// The balcony section follows its flag.
			if (listPropertyType.get(selectPropertyType)
					.getBalcony() == 1) {
				listPropertyDetailDisplay.add("Balcony");
				LinearLayout layoutBalcony = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBalcony);
				layoutBalcony.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutBalcony = (LinearLayout) getActivity()
						.findViewById(R.id.layoutBalcony);
				layoutBalcony.setVisibility(View.GONE);
				AppLog.logString(TAG + "Balcony Gone");
			}

			// The parking section follows its flag. Its layout id ends in "gg".
			if (listPropertyType.get(selectPropertyType)
					.getAllotedParking() == 1) {
				listPropertyDetailDisplay.add("Alloted Parking");
				LinearLayout layoutAllotedParking = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAllotedParkingg);
				layoutAllotedParking.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutAllotedParking = (LinearLayout) getActivity()
						.findViewById(R.id.layoutAllotedParkingg);
				layoutAllotedParking.setVisibility(View.GONE);
				AppLog.logString(TAG + "Alloted Parking Gone");
			}

			// One covered-area flag controls two sections together: the built-up area and the plot
			// area.
			if (listPropertyType.get(selectPropertyType)
					.getCoveredArea() == 1) {
				listPropertyDetailDisplay.add("Covered Area");
				LinearLayout layoutSuperBuiltUpArea = (LinearLayout) getActivity()
						.findViewById(R.id.layoutSuperBuiltUpArea);
				layoutSuperBuiltUpArea.setVisibility(View.VISIBLE);
				LinearLayout layoutPlotArea = (LinearLayout) getActivity()
						.findViewById(R.id.layoutPlotArea);
				layoutPlotArea.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutSuperBuiltUpArea = (LinearLayout) getActivity()
						.findViewById(R.id.layoutSuperBuiltUpArea);
				layoutSuperBuiltUpArea.setVisibility(View.GONE);
				LinearLayout layoutPlotArea = (LinearLayout) getActivity()
						.findViewById(R.id.layoutPlotArea);
				layoutPlotArea.setVisibility(View.GONE);
				AppLog.logString(TAG + "Coverd Area Gone");
			}

			// One per-unit price flag controls three sections together: covered-area price,
			// plot-area price and total price.
			if (listPropertyType.get(selectPropertyType)
					.getPerUnitPrice() == 1) {
				listPropertyDetailDisplay.add("Per Unit Price");
				LinearLayout layoutCoveredAreaPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutCoveredAreaPricePerUnit);
				layoutCoveredAreaPricePerUnit.setVisibility(View.VISIBLE);
				LinearLayout layoutPlotAreaPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutPlotAreaPricePerUnit);
				layoutPlotAreaPricePerUnit.setVisibility(View.VISIBLE);
				LinearLayout layoutTotalPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutTotalPricePerUnit);
				layoutTotalPricePerUnit.setVisibility(View.VISIBLE);
			} else {
				LinearLayout layoutCoveredAreaPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutCoveredAreaPricePerUnit);
				layoutCoveredAreaPricePerUnit.setVisibility(View.GONE);
				LinearLayout layoutPlotAreaPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutPlotAreaPricePerUnit);
				layoutPlotAreaPricePerUnit.setVisibility(View.GONE);
				LinearLayout layoutTotalPricePerUnit = (LinearLayout) getActivity()
						.findViewById(R.id.layoutTotalPricePerUnit);
				layoutTotalPricePerUnit.setVisibility(View.GONE);
				AppLog.logString(TAG + "Per Unit Price Gone");
			}
		} else {
			// Runs when no type matched. Each section listed below is hidden.
			AppLog.logString(TAG + "All Gone");
			LinearLayout layoutBedRooms = (LinearLayout) getActivity()
					.findViewById(R.id.layoutBedRooms);
			layoutBedRooms.setVisibility(View.GONE);

			LinearLayout layoutBathRooms = (LinearLayout) getActivity()
					.findViewById(R.id.layoutBathRooms);
			layoutBathRooms.setVisibility(View.GONE);

			LinearLayout layoutFurnish = (LinearLayout) getActivity()
					.findViewById(R.id.layoutFurnish);
			layoutFurnish.setVisibility(View.GONE);

			LinearLayout layoutAgeofConsutruction = (LinearLayout) getActivity()
					.findViewById(R.id.layoutAgeofConsutruction);
			layoutAgeofConsutruction.setVisibility(View.GONE);

			LinearLayout layoutAmmenities = (LinearLayout) getActivity()
					.findViewById(R.id.layoutAmmenities);
			layoutAmmenities.setVisibility(View.GONE);

			LinearLayout layoutTotalFloors = (LinearLayout) getActivity()
					.findViewById(R.id.layoutTotalFloors);
			layoutTotalFloors.setVisibility(View.GONE);

			LinearLayout layoutBalcony = (LinearLayout) getActivity()
					.findViewById(R.id.layoutBalcony);
			layoutBalcony.setVisibility(View.GONE);

			LinearLayout layoutAllotedParking = (LinearLayout) getActivity()
					.findViewById(R.id.layoutAllotedParkingg);
			layoutAllotedParking.setVisibility(View.GONE);

			LinearLayout layoutSuperBuiltUpArea = (LinearLayout) getActivity()
					.findViewById(R.id.layoutSuperBuiltUpArea);
			layoutSuperBuiltUpArea.setVisibility(View.GONE);
			LinearLayout layoutPlotArea = (LinearLayout) getActivity()
					.findViewById(R.id.layoutPlotArea);
			layoutPlotArea.setVisibility(View.GONE);

			LinearLayout layoutCoveredAreaPricePerUnit = (LinearLayout) getActivity()
					.findViewById(R.id.layoutCoveredAreaPricePerUnit);
			layoutCoveredAreaPricePerUnit.setVisibility(View.GONE);
			LinearLayout layoutPlotAreaPricePerUnit = (LinearLayout) getActivity()
					.findViewById(R.id.layoutPlotAreaPricePerUnit);
			layoutPlotAreaPricePerUnit.setVisibility(View.GONE);
			LinearLayout layoutTotalPricePerUnit = (LinearLayout) getActivity()
					.findViewById(R.id.layoutTotalPricePerUnit);
			layoutTotalPricePerUnit.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens a multi-choice dialog of 14 fixed amenity names. Confirming writes the chosen names to
	 * the product's amenity list and to the button text, while cancelling leaves both unchanged.
	 */
	public void launchAmenities() {
		AppLog.logString(TAG + "selectedPropertyType: "
				+ GlobalProperty.getInstance().product.getPropertyTypeName());

		ArrayList<String> displayAmmenities = new ArrayList<String>();
		displayAmmenities.add("Garden");
		displayAmmenities.add("Club House");
		displayAmmenities.add("Wi-Fi Connectivity");
		displayAmmenities.add("Gymnasium");
		displayAmmenities.add("Park");
		displayAmmenities.add("Bar/Lounge");
		displayAmmenities.add("Visitor Parking");
		displayAmmenities.add("Power Backup");
		displayAmmenities.add("Water Storage");
		displayAmmenities.add("Security");
		displayAmmenities.add("Swimming");
		displayAmmenities.add("Conference Rooms");
		displayAmmenities.add("Lift");
		displayAmmenities.add("Piped Gas");

		// items keeps the same order as displayAmmenities, so a dialog position indexes both
		// lists.
		final String[] items = displayAmmenities
				.toArray(new String[displayAmmenities.size()]);

		// Creating and Building the Dialog
		boolean[] isselected = new boolean[items.length];
		// The dialog edits a copy. mSelectedAmmenities changes only when OK replaces it, although
		// the preselection branch below also adds to it directly.
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		for (int i = 0; i < mSelectedAmmenities.size(); i++) {
			localSelected.add(mSelectedAmmenities.get(i));
			isselected[mSelectedAmmenities.get(i)] = true;
		}
		// If there is no earlier confirmed choice but the product already has amenities, those
		// names are matched against the list to preselect rows. For example, a stored "Lift"
		// checks row 12.
		if (localSelected.size() < 1
				&& GlobalProperty.getInstance().product.ammenities.size() > 0) {
			// Preselect the amenities already stored on the property
			for (int i = 0; i < displayAmmenities.size(); i++) {
				boolean check = false;
				for (int j = 0; j < GlobalProperty
						.getInstance().product.ammenities.size(); j++) {
					if (GlobalProperty.getInstance().product.ammenities.get(j)
							.equals(displayAmmenities.get(i))) {
						check = true;
					}
				}
				if (check == true) {
					localSelected.add(i);
					// These positions also go into mSelectedAmmenities, so they stay recorded even
					// if this dialog is cancelled.
					mSelectedAmmenities.add(i);
					isselected[i] = true;
				}
			}
		} else if (localSelected.size() < 1) {
			// With nothing saved or stored, row 0, "Garden", starts out checked and selected.
			localSelected.add(0);
			isselected[0] = true;
		}
		// The theme wrapper gives the dialog the Sherlock light theme whatever the activity's own
		// theme is.
		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setTitle("Ammenities")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							// whichButton contains the index of the item whose
							// checkbox changed
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton, boolean isChecked) {
								// Checking a row adds its position and unchecking removes it, so
								// the list keeps the order of the clicks. Checking 5 and then 2
								// gives [5, 2].
								if (isChecked) {
									localSelected.add(whichButton);
								} else if (localSelected
										.contains(whichButton)) {
									// Else, if the item is already in the array,
									// remove it
									localSelected.remove(Integer
											.valueOf(whichButton));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// Builds the button text from the chosen positions in click order. [2, 0]
					// shows "Wi-Fi Connectivity, Garden".
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						for (int i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0)
									buttongText += items[localSelected.get(i)];
								else
									buttongText += ", "
											+ items[localSelected.get(i)];
							} catch (IndexOutOfBoundsException e) {
							}
						}
						Button btnAmmenities = (Button) getActivity()
								.findViewById(R.id.btnAmmenities);
						btnAmmenities.setText("" + buttongText);

						// The old list is emptied and the field then takes the dialog's list, so
						// the next launch starts from this confirmed choice.
						mSelectedAmmenities.clear();
						mSelectedAmmenities = localSelected;
						// Positions are turned back into names, because the product and the
						// database hold amenity names, not indices.
						ArrayList<String> localAmenity = new ArrayList<String>();
						for (int i = 0; i < mSelectedAmmenities.size(); i++) {
							localAmenity.add(""
									+ displayAmmenities
											.get(mSelectedAmmenities.get(i)));
						}
						// The product's list is cleared before the new one is set.
						GlobalProperty.getInstance().product.ammenities.clear();
						GlobalProperty.getInstance().product
								.setAmmenities(localAmenity);
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							// Cancel keeps the previous choice, and the copy in localSelected is
							// discarded.
							public void onClick(DialogInterface dialog, int id) {
								// User cancelled the dialog
							}
						});
		ab.create();
		ab.show();
	}

	/**
	 * Opens a single-choice dialog of eight compass directions. A tap saves the direction right
	 * away and closes the dialog, because there is no OK button.
	 */
	public void launchFacing() {
		ArrayList<String> listFacing = new ArrayList<String>();
		listFacing.clear();
		listFacing.add("North");
		listFacing.add("South");
		listFacing.add("West");
		listFacing.add("East");

		listFacing.add("North-East");
		listFacing.add("North-West");

		listFacing.add("South-East");
		listFacing.add("South-West");

		// North, at index 0, is preselected unless the stored facing is longer than one character
		// and matches a direction exactly. A stored "South-West" preselects index 7.
		int select = 0;
		if (GlobalProperty.getInstance().product.getFacing().length() > 1) {
			for (int i = 0; i < listFacing.size(); i++) {
				if (GlobalProperty.getInstance().product.getFacing()
						.equals(listFacing.get(i))) {
					select = i;
					selectedFacing = listFacing.get(i);
					break;
				}
			}
		}
		final CharSequence[] items = listFacing
				.toArray(new String[listFacing.size()]);
		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setSingleChoiceItems(items, select,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// The chosen direction is written at once to the field, the product and
						// the button.
						selectedFacing = listFacing.get(arg1);

						GlobalProperty
								.getInstance()
								.product
								.setFacing("" + String.valueOf(items[arg1]));
						Button btnFacingg = (Button) getActivity()
								.findViewById(R.id.btnFacingg);
						btnFacingg.setText("" + String.valueOf(items[arg1]));
						// The dialog is closed by hand because a single-choice list does not close
						// itself on a tap.
						arg0.dismiss();
					}
				});
		ab.create();
		ab.show();
	}

	/**
	 * Works like launchAmenities, but over listNearBy. Confirming writes the chosen facility names
	 * to the product and to the button.
	 */
	public void launchNearBy() {
		// Creating and Building the Dialog
		final String[] items = listNearBy
				.toArray(new String[listNearBy.size()]);
		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelectedItems = new ArrayList<Integer>();

		// Starts from the positions confirmed last time, which come from mSelectedItemsNearBy.
		for (int i = 0; i < mSelectedItemsNearBy.size(); i++) {
			localSelectedItems.add(mSelectedItemsNearBy.get(i));
			isselected[mSelectedItemsNearBy.get(i)] = true;
		}
		// If no choice has been confirmed yet, the facility names stored on the product are
		// matched to rows. A stored "Hospital" checks row 4.
		if (localSelectedItems.size() < 1
				&& GlobalProperty.getInstance().product.nearBy.size() > 0) {
			// Preselect the facilities already stored on the property
			for (int i = 0; i < listNearBy.size(); i++) {
				boolean check = false;
				for (int j = 0; j < GlobalProperty
						.getInstance().product.nearBy.size(); j++) {
					if (GlobalProperty
							.getInstance().product.nearBy.get(j)
							.equals(listNearBy.get(i))) {
						check = true;
					}
				}
				if (check == true) {
					// Unlike the amenity dialog, preselection here adds only to the local list, so
					// the field changes only on OK.
					localSelectedItems.add(i);
					isselected[i] = true;
				}
			}
		} else if (localSelectedItems.size() < 1) {
			// With nothing confirmed or stored, row 0, "Airport", starts out checked.
			localSelectedItems.add(0);
			isselected[0] = true;
		}
		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));

		// set the dialog title
		ab.setTitle("Near By Facilities")
				// specify the list array, the items to be selected by default,
				// and the listener through which to receive callbacks when
				// items are selected
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							// whichButton contains the index of the item whose
							// checkbox changed
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton, boolean isChecked) {
								// Keeps the list in click order. Unchecking removes the first
								// matching position.
								if (isChecked) {
									// If the user checked the item, add it to
									// the selected items
									localSelectedItems.add(whichButton);
								} else if (localSelectedItems
										.contains(whichButton)) {
									// Else, if the item is already in the array,
									// remove it
									localSelectedItems.remove(Integer
											.valueOf(whichButton));
								}
							}
						})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// Confirms the choice. The button text, the field and the product's nearBy
					// list are all updated from the local positions.
					public void onClick(DialogInterface dialog, int id) {
						// User clicked OK, so store the selected items on the
						// property
						String buttongText = "";
						for (int i = 0; i <= localSelectedItems.size(); i++) {
							try {
								if (i == 0)
									buttongText += items[localSelectedItems
											.get(i)];
								else
									buttongText += ", "
											+ items[localSelectedItems.get(i)];
							} catch (IndexOutOfBoundsException e) {
							}
						}
						Button btnNearbyFacilities = (Button) getActivity()
								.findViewById(R.id.btnNearbyFacilitiess);
						btnNearbyFacilities.setText("" + buttongText);

						// The old list is emptied and the field then takes the local list, so the
						// next launch preselects these rows.
						mSelectedItemsNearBy.clear();
						mSelectedItemsNearBy = localSelectedItems;
						// Positions are turned into names through listNearBy, so [0, 3] becomes
						// ["Airport", "School"].
						ArrayList<String> localNear = new ArrayList<String>();
						for (int i = 0; i < mSelectedItemsNearBy.size(); i++) {
							localNear.add(""
									+ listNearBy
											.get(mSelectedItemsNearBy.get(i)));
						}
						// The product's list is cleared before the new list is set.
						GlobalProperty
								.getInstance()
								.product
								.nearBy.clear();
						GlobalProperty
								.getInstance()
								.product
								.setNearBy(localNear);
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							// Cancel keeps the earlier choice.
							public void onClick(DialogInterface dialog, int id) {
								// User cancelled the dialog
							}
						});
		ab.create();
		ab.show();
	}

	/**
	 * Dispatches on the id of the clicked button. Ids with no case here do nothing.
	 */
	@Override
	public void onClick(View v) {
		AppLog.logString(TAG + "id: " + v.getId());
		switch (v.getId()) {
		case R.id.btnAmmenities:
			launchAmenities();
			break;
		case R.id.btnFacingg:
			launchFacing();
			break;
		case R.id.btnNearbyFacilitiess:
			launchNearBy();
			break;
		// Save requires a non-null, non-empty contact name and a non-empty description.
		// A null or empty description shows "Description Required". A null name and an
		// empty name both show "Select Contact".
		case R.id.btnSavee:
			if (GlobalProperty.getInstance().product
					.getContactName() != null) {
				if (GlobalProperty.getInstance().product
						.getContactName().length() >= 1) {
					if (GlobalProperty.getInstance().product.getDescription() != null
							&& GlobalProperty.getInstance().product.getDescription().length() >= 1) {
						// The main row is updated by product id first. Then the images, nearby
						// facilities and amenities for that id are deleted and added again from
						// the product's current lists, so the stored child rows always match what
						// is being edited.
						db.updateProperty(GlobalProperty.getInstance()
								.product.getId() + "", GlobalProperty.getInstance().product);
						// Passes 1 together with the product's contact id to the contact link
						// update.
						db.updateContactLinkOnly(1,
								GlobalProperty.getInstance().product
										.getContactId());
						// The deletes must come before the adds. Without them, saving twice would
						// store each image, facility and amenity twice.
						db.deleteImagePath(GlobalProperty.getInstance()
								.product.getId() + "");
						db.deleteNearBy(GlobalProperty.getInstance()
								.product.getId() + "");
						db.deleteAmmenities(GlobalProperty.getInstance()
								.product.getId() + "");
						for (int i = 0; i < GlobalProperty.getInstance().product.image
								.size(); i++) {
							db.addPropertyImage(
									GlobalProperty.getInstance().product.getId(),
									GlobalProperty.getInstance().product.image
											.get(i));
						}
						for (int i = 0; i < GlobalProperty.getInstance().product.nearBy
								.size(); i++) {
							db.addNearBy(GlobalProperty.getInstance().product.getId(),
									GlobalProperty.getInstance().product.nearBy
											.get(i));
						}
						for (int i = 0; i < GlobalProperty.getInstance().product.ammenities
								.size(); i++) {
							db.addAmmenities(
									GlobalProperty.getInstance().product.getId(),
									GlobalProperty.getInstance().product.ammenities
											.get(i));
						}

						// With FLAG_ACTIVITY_CLEAR_TOP, an existing PropertyActivity in the task
						// is brought forward and the activities above it, this editor included,
						// are finished.
						Intent intent = new Intent(getActivity(),
								PropertyActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					} else {
						// The property is not saved, and the user stays on the form to add a
						// description.
						CustomeDialog.dispDialogCenter(getActivity(),
								"Description Required");
					}
				} else {
					CustomeDialog.dispDialogCenter(getActivity(),
							"Select Contact");
				}
			} else {
				CustomeDialog.dispDialogCenter(getActivity(),
						"Select Contact");
			}
			break;
		case R.id.btnCancell:
			// Builds a custom confirm dialog from alert_dialog_exit, without a title bar.
			final Dialog Alert_Dialog = new Dialog(getActivity());
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			TextView txtMessage = (TextView) Alert_Dialog
					.findViewById(R.id.txtMessage);
			txtMessage.setText("Do you want to exit?");
			// Because the dialog cannot be cancelled, Back and outside taps do not close it. Only
			// its two buttons can.
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();

			Button ok = (Button) Alert_Dialog.findViewById(R.id.ok);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					// OK closes the dialog and finishes the host activity. Unsaved edits that
					// remain only on the product are not written to the database.
					getActivity().finish();
				}
			});

			Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The cancel button closes the dialog only, and the form stays open.
					Alert_Dialog.dismiss();
				}
			});
			break;
		}
	}

}
