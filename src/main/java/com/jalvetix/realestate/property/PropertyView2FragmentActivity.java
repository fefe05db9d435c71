/*
 * Shows one property's details read-only on one page. The values come from the shared product in
 * GlobalProperty, and the property type's flags in the local database decide which rows are
 * visible. newInstance stores an index in the arguments and onCreate reads it back. onCreateView
 * inflates the layout. onActivityCreated then fills buttons, text fields and disabled spinners
 * through the activity's view tree, and finally calls viewVisibleInvisible. launchAmenities opens
 * a multi-choice dialog whose OK button rewrites the amenity button text and the product's amenity
 * list.
 */
package com.jalvetix.realestate.property;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

/**
 * Fragment for the second detail page. The fragment owns no product data: every value shown is
 * read from GlobalProperty.getInstance().product, so that object must be set before
 * onActivityCreated runs.
 */
public class PropertyView2FragmentActivity extends SherlockFragment implements
		View.OnClickListener {
	/**
	 * Prefix for every AppLog message from this fragment.
	 */
	private static String TAG = "VFR2: ";
	/**
	 * Index from the "num" argument. It is only logged, never used to choose content.
	 */
	private int mNum;
	/**
	 * frurnish and the other int fields hold spinner positions. Each lookup loop in
	 * onActivityCreated assigns one when a list entry equals the product's stored text.
	 */
	private int frurnish;
	private int ageOfCunstruction;
	private int	bedRoom;
	private int	bathRoom;
	private int typeOfOwernshipt;
	/**
	 * Opened in onActivityCreated and read by viewVisibleInvisible, so that method must not run
	 * before onActivityCreated has set it.
	 */
	private DatabaseHandlerRealEstate db;
	/**
	 * Create a new instance of this fragment, providing "num" as an
	 * argument.
	 */
	static PropertyView2FragmentActivity newInstance(int num) {
		PropertyView2FragmentActivity f = new PropertyView2FragmentActivity();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		// The key "num" must match the key onCreate reads. Arguments are kept by the framework
		// when the fragment is recreated.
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
		// Falls back to 0 when the fragment was built without arguments rather than through
		// newInstance.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG + "onCreate() " + mNum);
	}

	/**
	 * Fills the read-only property detail views from the current product.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG + "onActivityCreated");
		// The handler is built here rather than in onCreate because it needs the attached activity
		// as its context.
		db = new DatabaseHandlerRealEstate(getActivity());
		// Views are looked up through getActivity(), not the fragment's own view. This works only
		// because onActivityCreated runs after onCreateView, when the inflated layout is in the
		// activity's hierarchy.
		Button btnFacing = (Button) getActivity().findViewById(
				R.id.btnFacingg);
		// Prepending "" turns the facing value into a String whatever its type, and a null
		// reference becomes the text "null".
		btnFacing.setText(""+GlobalProperty.getInstance().product
				.getFacing());
		int i;
		// Builds the amenity label with a space before the first name and ", " before each later
		// one, so ["Lift", "Park"] gives " Lift, Park". An empty list leaves the label empty.
		String amme = "";
		for (i = 0; i < GlobalProperty.getInstance().product
				.getAmmenities().size(); i++) {
			if (i == 0 || i == GlobalProperty.getInstance().product
					.getAmmenities().size()) {
				amme += " "
						+ GlobalProperty.getInstance().product
								.getAmmenities().get(i);
			} else {
				amme += ", "
						+ GlobalProperty.getInstance().product
								.getAmmenities().get(i);
			}
		}
		Button btnAmmenities = (Button) getActivity().findViewById(
				R.id.btnAmmenities);
		btnAmmenities.setText(amme+"");
		
		// Same joining as the amenity label, applied to the nearby-facility list. It reads the
		// nearBy field directly for the size check and the items.
		String near = "";
		for (i = 0; i < GlobalProperty.getInstance().product
				.getNearBy().size(); i++) {
			if (i == 0 || i == GlobalProperty.getInstance().product.nearBy.size()) {
				near += " " + GlobalProperty.getInstance().product.nearBy.get(i);
			} else {
				near += ", " + GlobalProperty.getInstance().product.nearBy.get(i);
			}
		}
		Button btnNearbyFacilitiess = (Button) getActivity().findViewById(
				R.id.btnNearbyFacilitiess);
		btnNearbyFacilitiess.setText(near + "");
		
		// The area and price text fields are filled the same way, each value turned to text with
		// "" + value.
		EditText edtSuperBuiltUpArea = (EditText) getActivity()
				.findViewById(R.id.edtSuperBuiltUpArea);
		edtSuperBuiltUpArea.setText(""+GlobalProperty.getInstance().product.getSuperBuildUpArea());
		

		EditText edtPlotArea = (EditText) getActivity()
				.findViewById(R.id.edtPlotArea);
		edtPlotArea.setText(""+GlobalProperty.getInstance().product.getPloatArea());
		
		EditText edtCoveredAreaPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtCoveredAreaPricePerUnit);
		edtCoveredAreaPricePerUnit.setText(""
				+ GlobalProperty.getInstance().product
						.getCoverdAreaPricePer());

		EditText edtPlotAreaPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtPlotAreaPricePerUnit);
		edtPlotAreaPricePerUnit.setText(""+GlobalProperty.getInstance().product.getPloatAreaPricePer());
		
		EditText edtTotalPricePerUnit = (EditText) getActivity()
				.findViewById(R.id.edtTotalPricePerUnit);
		edtTotalPricePerUnit.setText(""+GlobalProperty.getInstance().product.getTotalPricePer());
		

		// Entry 0 is the "- Select -" placeholder. Entries 1 to 10 are the digits as text and
		// entry 11 is "More Than 10", so a stored "4" lands on index 4.
		ArrayList<String> listAllotedParking = new ArrayList<String>();
		listAllotedParking.clear();
		listAllotedParking.add("- Select -");

		for (i = 1; i <= 10; i++) {
			listAllotedParking.add("" + i);
		}
		listAllotedParking.add("More Than 10");

		// Exact, case-sensitive match on the stored text. The first hit wins and breaks out of the
		// loop. If nothing matches, allotedParking keeps its current value, which starts at 0, so
		// the placeholder is shown. getAllotedParking() must not return null, or equals throws.
		for (i = 0; i < listAllotedParking.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getAllotedParking().equals(listAllotedParking.get(i))) {
				allotedParking = i;
				break;
			}
		}

		Spinner SpnrAllotedParking = (Spinner) getActivity()
				.findViewById(R.id.SpnrAllotedParking);
		final ArrayAdapter<String> spnrAdapter = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listAllotedParking);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrAllotedParking.setAdapter(spnrAdapter);
		// Must come after setAdapter, because the position refers to the adapter's list.
		SpnrAllotedParking.setSelection(allotedParking);
		// Disabling the spinner makes this page display-only. The selection set from the product
		// cannot be changed here.
		SpnrAllotedParking.setEnabled(false);
		// The listener bodies are empty, so a selection event changes neither the product nor any
		// field.
		SpnrAllotedParking
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Same layout as the parking list: placeholder, "1" to "10", then "More Than 10" at index
		// 11.
		ArrayList<String> listBalcony = new ArrayList<String>();
		listBalcony.clear();
		listBalcony.add("- Select -");

		for (i = 1; i <= 10; i++) {
			listBalcony.add("" + i);
		}
		listBalcony.add("More Than 10");

		for (i = 0; i < listBalcony.size(); i++) {
			if (GlobalProperty.getInstance().product.getBalcony()
					.equals(listBalcony.get(i))) {
				balcony = i;
				break;
			}
		}

		Spinner SpnrBalcony = (Spinner) getActivity().findViewById(
				R.id.SpnrBalcony);
		final ArrayAdapter<String> spnrAdapter1 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listBalcony);
		spnrAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBalcony.setAdapter(spnrAdapter1);
		SpnrBalcony.setSelection(balcony);
		SpnrBalcony.setEnabled(false);
		SpnrBalcony
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		
		// 201 entries: placeholder at 0 and "1" to "200" at indexes 1 to 200. A stored "12"
		// therefore selects index 12. There is no entry past 200.
		ArrayList<String> listTotalFloor = new ArrayList<String>();
		listTotalFloor.clear();
		listTotalFloor.add("- Select -");

		for (i = 1; i <= 200; i++) {
			listTotalFloor.add("" + i);
		}

		for (i = 0; i < listTotalFloor.size(); i++) {
			if (GlobalProperty.getInstance().product.getTotalFloor()
					.equals(listTotalFloor.get(i))) {
				totalFloor = i;
				break;
			}
		}

		Spinner SpnrTotalFloor = (Spinner) getActivity().findViewById(
				R.id.SpnrTotalFloors);
		final ArrayAdapter<String> spnrAdapter2 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listTotalFloor);
		spnrAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTotalFloor.setAdapter(spnrAdapter2);
		SpnrTotalFloor.setSelection(totalFloor);
		SpnrTotalFloor.setEnabled(false);
		SpnrTotalFloor
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		
		// Index 1 holds "Ground Floor" and indices 2 to 201 hold "1" to "200", so a number's index
		// is the number plus one.
		ArrayList<String> listFloorNumber = new ArrayList<String>();
		listFloorNumber.clear();
		listFloorNumber.add("- Select -");
		listFloorNumber.add("Ground Floor");
		for (i = 1; i <= 200; i++) {
			listFloorNumber.add("" + i);
		}

		// A stored "Ground Floor" matches index 1. Any text outside the list leaves floorNumber
		// unchanged.
		for (i = 0; i < listFloorNumber.size(); i++) {
			if (GlobalProperty.getInstance().product.getFloorNumber()
					.equals(listFloorNumber.get(i))) {
				floorNumber = i;
				break;
			}
		}

		Spinner SpnrFloorNumber = (Spinner) getActivity().findViewById(
				R.id.SpnrFloorNumber);
		final ArrayAdapter<String> spnrAdapter3 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listFloorNumber);
		spnrAdapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFloorNumber.setAdapter(spnrAdapter3);
		SpnrFloorNumber.setSelection(floorNumber);
		SpnrFloorNumber.setEnabled(false);
		SpnrFloorNumber
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Five entries. Ownership text must match the spelling exactly: "Co-Operative Society"
		// selects index 4, while "Co-operative Society" matches nothing and shows the placeholder.
		ArrayList<String> listTypeOpfOwnerShip = new ArrayList<String>();
		listTypeOpfOwnerShip.clear();
		listTypeOpfOwnerShip.add("- Select -");
		listTypeOpfOwnerShip.add("Leasehold");
		listTypeOpfOwnerShip.add("Freehold");
		listTypeOpfOwnerShip.add("POA");
		listTypeOpfOwnerShip.add("Co-Operative Society");

		for (i = 0; i < listTypeOpfOwnerShip.size(); i++) {
			if (GlobalProperty.getInstance().product.getTypeOfOwner()
					.equals(listTypeOpfOwnerShip.get(i))) {
				typeOfOwernshipt = i;
				break;
			}
		}

		Spinner SpnrTypeOpfOwnerShip = (Spinner) getActivity().findViewById(
				R.id.SpnrTypeOpfOwnerShip);
		final ArrayAdapter<String> spnrAdapter4 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listTypeOpfOwnerShip);
		spnrAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTypeOpfOwnerShip.setAdapter(spnrAdapter4);
		SpnrTypeOpfOwnerShip.setSelection(typeOfOwernshipt);
		SpnrTypeOpfOwnerShip.setEnabled(false);
		SpnrTypeOpfOwnerShip
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Bedroom choices follow the same placeholder, "1" to "10", "More Than 10" layout as
		// parking and balcony, with "More Than 10" at index 11.
		ArrayList<String> listBedRooms = new ArrayList<String>();
		listBedRooms.clear();
		listBedRooms.add("- Select -");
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

		for (i = 0; i < listBedRooms.size(); i++) {
			if (GlobalProperty.getInstance().product.getBedRooms()
					.equals(listBedRooms.get(i))) {
				bedRoom = i;
				break;
			}
		}
		TextView txtBedRooms = (TextView) getActivity().findViewById(
				R.id.txtBedRooms);
		// The label reads "Rooms" only for the exact names "Hotel" and "Guest House", and "Bed
		// Rooms" for any other name. A null name leaves the label text from the layout untouched.
		if (GlobalProperty.getInstance().product.getPropertyTypeName()!=null) {
			if (GlobalProperty.getInstance().product.getPropertyTypeName().equals("Hotel") || GlobalProperty.getInstance().product.getPropertyTypeName().equals("Guest House")) {
				txtBedRooms.setText("Rooms");
			}
			else{
				txtBedRooms.setText("Bed Rooms");
			}
		}
		
		Spinner SpnrBedRooms = (Spinner) getActivity().findViewById(
				R.id.SpnrBedRooms);
		final ArrayAdapter<String> spnrAdapter5 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listBedRooms);
		spnrAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBedRooms.setAdapter(spnrAdapter5);
		SpnrBedRooms.setSelection(bedRoom);
		SpnrBedRooms.setEnabled(false);
		SpnrBedRooms
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Bathroom choices use the same 12-entry layout as bedrooms.
		ArrayList<String> listBathRoom = new ArrayList<String>();
		listBathRoom.clear();
		listBathRoom.add("- Select -");
		listBathRoom.add("1");
		listBathRoom.add("2");
		listBathRoom.add("3");
		listBathRoom.add("4");
		listBathRoom.add("5");
		listBathRoom.add("6");
		listBathRoom.add("7");
		listBathRoom.add("8");
		listBathRoom.add("9");
		listBathRoom.add("10");
		listBathRoom.add("More Than 10");

		for (i = 0; i < listBathRoom.size(); i++) {
			if (GlobalProperty.getInstance().product.getBathRooms()
					.equals(listBathRoom.get(i))) {
				bathRoom = i;
				break;
			}
		}

		Spinner SpnrBathRooms = (Spinner) getActivity().findViewById(
				R.id.SpnrBathRooms);
		final ArrayAdapter<String> spnrAdapter6 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listBathRoom);
		spnrAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBathRooms.setAdapter(spnrAdapter6);
		SpnrBathRooms.setSelection(bathRoom);
		SpnrBathRooms.setEnabled(false);
		SpnrBathRooms
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Four entries. A stored "Semi-Furnished" selects index 2.
		ArrayList<String> listFurnishing = new ArrayList<String>();
		listFurnishing.clear();
		listFurnishing.add("- Select -");
		listFurnishing.add("Furnished");
		listFurnishing.add("Semi-Furnished");
		listFurnishing.add("Un-Furnished");

		for (i = 0; i < listFurnishing.size(); i++) {
			if (GlobalProperty.getInstance().product.getFurnish()
					.equals(listFurnishing.get(i))) {
				frurnish = i;
				break;
			}
		}

		Spinner SpnrFurnish = (Spinner) getActivity().findViewById(
				R.id.SpnrFurnish);
		final ArrayAdapter<String> spnrAdapter7 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listFurnishing);
		spnrAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrFurnish.setAdapter(spnrAdapter7);
		SpnrFurnish.setSelection(frurnish);
		SpnrFurnish.setEnabled(false);
		SpnrFurnish
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Eight age ranges after the placeholder. The stored text must equal one exactly, for
		// example "5 to 10 Years" selects index 5.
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

		for (i = 0; i < listAgeOfCunstr.size(); i++) {
			if (GlobalProperty.getInstance().product
					.getAgeofConstruction().equals(listAgeOfCunstr.get(i))) {
				ageOfCunstruction = i;
				break;
			}
		}

		Spinner SpnrAgeofConsutruction = (Spinner) getActivity().findViewById(
				R.id.SpnrAgeofConsutruction);
		final ArrayAdapter<String> spnrAdapter8 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listAgeOfCunstr);
		spnrAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrAgeofConsutruction.setAdapter(spnrAdapter8);
		SpnrAgeofConsutruction.setSelection(ageOfCunstruction);
		SpnrAgeofConsutruction.setEnabled(false);
		SpnrAgeofConsutruction
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Unit list with no placeholder, so index 0 is "Sq-ft". Any unit field that matches no
		// entry keeps its field value, which starts at 0, so it shows "Sq-ft".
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

		// One pass sets all five unit positions. There is no break, because each unit field is
		// checked against every entry. The entries are distinct, so each field matches at most
		// once. Each getter must return non-null, or equals throws.
		for (i = 0; i < listofMesure.size(); i++) {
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
			if (GlobalProperty.getInstance().product.getTotalAreaPricePerUnit()
					.equals(listofMesure.get(i))) {
				totalPricePerUnit = i;
			}
		}

		// One adapter is shared by the five unit spinners. Each spinner keeps its own selection,
		// so they can show different units from the same list.
		final ArrayAdapter<String> spnrAdapter9 = new ArrayAdapter<String>(
				getActivity(), R.layout.item_listuser, listofMesure);
		Spinner SpnrSuperBuiltUpArea = (Spinner) getActivity().findViewById(
				R.id.SpnrSuperBuiltUpArea);
		spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrSuperBuiltUpArea.setAdapter(spnrAdapter9);
		SpnrSuperBuiltUpArea.setSelection(superbuiltup);
		SpnrSuperBuiltUpArea.setEnabled(false);
		SpnrSuperBuiltUpArea
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		Spinner SpnrPlotArea = (Spinner) getActivity().findViewById(
				R.id.SpnrPlotArea);
		// Repeats the drop-down layout on the shared adapter. It is the same resource as before,
		// so nothing changes.
		spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrPlotArea.setAdapter(spnrAdapter9);
		SpnrPlotArea.setSelection(plotArea);
		SpnrPlotArea.setEnabled(false);
		SpnrPlotArea
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		Spinner SpnrCoveredAreaPricePerUnit = (Spinner) getActivity()
				.findViewById(R.id.SpnrCoveredAreaPricePerUnit);
		spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrCoveredAreaPricePerUnit.setAdapter(spnrAdapter9);
		SpnrCoveredAreaPricePerUnit.setSelection(coveredAreaPricePerUnit);
		SpnrCoveredAreaPricePerUnit.setEnabled(false);
		SpnrCoveredAreaPricePerUnit
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		Spinner SpnrPlotAreaPricePerUnit = (Spinner) getActivity()
				.findViewById(R.id.SpnrPlotAreaPricePerUnit);
		spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrPlotAreaPricePerUnit.setAdapter(spnrAdapter9);
		SpnrPlotAreaPricePerUnit.setSelection(plotAreaPricePerUnit);
		SpnrPlotAreaPricePerUnit.setEnabled(false);
		SpnrPlotAreaPricePerUnit
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		Spinner SpnrTotalPricePerUnit = (Spinner) getActivity()
				.findViewById(R.id.SpnrTotalPricePerUnit);
		spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTotalPricePerUnit.setAdapter(spnrAdapter9);
		SpnrTotalPricePerUnit.setSelection(totalPricePerUnit);
		SpnrTotalPricePerUnit.setEnabled(false);
		SpnrTotalPricePerUnit
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Runs last so that visibility is applied after every row has its values.
		viewVisibleInvisible();
	}

	/**
	 * Finds the product's property type by name among the types from db.getAllPropertyType(), then
	 * shows or hides detail rows using that type's flags. A flag equal to 1 makes its rows
	 * VISIBLE, and any other value makes them GONE. With no match, the else branch hides the
	 * listed rows.
	 */
	void viewVisibleInvisible() {

		AppLog.logString(TAG + "selectedPropertyType: " + GlobalProperty.getInstance().product.getPropertyTypeName());
		int selectPropertyType = -1;
		ArrayList<PropertyTypeModel> listPropertyType = new ArrayList<PropertyTypeModel>();
		listPropertyType.clear();
		// The name must be non-null and longer than one character before the database is queried.
		// Otherwise selectPropertyType stays -1 and the else branch runs.
		if (GlobalProperty.getInstance().product
				.getPropertyTypeName() != null) {
			if (GlobalProperty.getInstance().product
					.getPropertyTypeName().length() > 1) {
				// Exact, case-sensitive match on the type name. The first matching entry is used.
				listPropertyType = db.getAllPropertyType();
				for (int i = 0; i < listPropertyType.size(); i++) {
					AppLog.logString(TAG + "Name " + listPropertyType.get(i).getName());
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
		// selectPropertyType is a valid index into listPropertyType only when it is 0 or more.
		// This guard keeps the get calls below from going out of range.
		if (selectPropertyType >= 0) {

			// Each flag below drives its own layout. listPropertyDetailDisplay collects the labels
			// of the shown rows but is not read afterwards within this method.
			if (listPropertyType.get(selectPropertyType).getBedRoom() == 1) {
				listPropertyDetailDisplay.add("Bed Room");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBedRooms)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBedRooms)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Bed Rooms Gone");
			}

			if (listPropertyType.get(selectPropertyType).getBathRooms() == 1) {
				listPropertyDetailDisplay.add("Bath Rooms");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBathRooms))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBathRooms)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Bath Rooms Gone");
			}

			if (listPropertyType.get(selectPropertyType).getFurnish() == 1) {
				listPropertyDetailDisplay.add("Furnish");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutFurnish)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutFurnish)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Furnish Gone");
			}

			if (listPropertyType.get(selectPropertyType)
					.getAgeofConstruction() == 1) {
				listPropertyDetailDisplay.add("Age of Construction");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAgeofConsutruction))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Age of Construction Gone");
			}

			if (listPropertyType.get(selectPropertyType).getAmmenities() == 1) {
				listPropertyDetailDisplay.add("Ammenities");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAmmenities))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAmmenities)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Ammenities Gone");
			}

			if (listPropertyType.get(selectPropertyType).getFloorNumber() == 1) {
				listPropertyDetailDisplay.add("Floor Number");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutFloorNumber))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutFloorNumber)).setVisibility(View.GONE);
				AppLog.logString(TAG + "floor Number Gone");
			}

			if (listPropertyType.get(selectPropertyType).getTotalFloor() == 1) {
				listPropertyDetailDisplay.add("Total Floors");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutTotalFloors))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutTotalFloors)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Total Floors Gone");
			}

			if (listPropertyType.get(selectPropertyType).getBalcony() == 1) {
				listPropertyDetailDisplay.add("Balcony");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBalcony)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutBalcony)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Balcony Gone");
			}

			if (listPropertyType.get(selectPropertyType).getAllotedParking() == 1) {
				listPropertyDetailDisplay.add("Alloted Parking");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAllotedParking))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutAllotedParking)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Alloted Parking Gone");
			}

			// One covered-area flag controls two rows together: super built-up area and plot area.
			if (listPropertyType.get(selectPropertyType).getCoveredArea() == 1) {
				listPropertyDetailDisplay.add("Covered Area");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutSuperBuiltUpArea)).setVisibility(View.VISIBLE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutPlotArea))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutPlotArea)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Coverd Area Gone");
			}

			// One per-unit-price flag controls three rows together: covered-area, plot-area and
			// total price per unit.
			if (listPropertyType.get(selectPropertyType).getPerUnitPrice() == 1) {
				listPropertyDetailDisplay.add("Per Unit Price");
				((LinearLayout) getActivity().findViewById(
						R.id.layoutCoveredAreaPricePerUnit))
						.setVisibility(View.VISIBLE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutPlotAreaPricePerUnit))
						.setVisibility(View.VISIBLE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutTotalPricePerUnit))
						.setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) getActivity().findViewById(
						R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
				((LinearLayout) getActivity().findViewById(
						R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
				AppLog.logString(TAG + "Per Unit Price Gone");
			}

		} else {
			// Reached when the name is null or too short, or when no type has that name.
			AppLog.logString(TAG + "All Gone");
			((LinearLayout) getActivity().findViewById(R.id.layoutBedRooms))
					.setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(R.id.layoutBathRooms))
					.setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(R.id.layoutFurnish))
					.setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
			((LinearLayout) getActivity()
					.findViewById(R.id.layoutAmmenities)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutTotalFloors)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutBalcony)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutAllotedParking))
					.setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(R.id.layoutPlotArea))
					.setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
			((LinearLayout) getActivity().findViewById(
					R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG + mNum);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.property_view2fragment, container,
				false);
		AppLog.logString(TAG + "onCreateView()");
		return v;
	}
	
	/**
	 * Positions in listofMesure for the five unit spinners, set by the single loop in
	 * onActivityCreated.
	 */
	private int superbuiltup = 0;
	private int plotArea = 0;
	private int coveredAreaPricePerUnit = 0;
	private int plotAreaPricePerUnit = 0;
	private int totalPricePerUnit = 0;
	/**
	 * Positions in the floor, balcony and parking lists. They start at 0 and are not reset between
	 * calls.
	 */
	private int floorNumber = 0;
	private int totalFloor = 0;
	private int balcony = 0;
	private int allotedParking = 0;
	/**
	 * Indexes into the amenity list built in launchAmenities, with 0 = "Garden" and 13 = "Piped
	 * Gas". It changes only in that dialog's OK handler, so it reflects choices confirmed through
	 * the dialog.
	 */
	private ArrayList<Integer> mSelectedAmmenities = new ArrayList<Integer>();
	/**
	 * Opens a themed multi-choice dialog over 14 fixed amenities. Ticks are tracked in a local
	 * copy, so Cancel leaves mSelectedAmmenities and the product as they were. OK writes the label
	 * and the product's amenity names.
	 */
	public void launchAmenities() {
		AppLog.logString(TAG + "selectedPropertyType: " + GlobalProperty.getInstance().product.getPropertyTypeName());
		final ArrayList<String> displayAmmenities = new ArrayList<String>();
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

		final String[] items = displayAmmenities
				.toArray(new String[displayAmmenities.size()]);

		// Parallel checked-state array for the dialog. Every stored index must be below 14, or
		// this indexing throws.
		final boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();

		// Copies the confirmed choices into localSelected, so that ticks made before a Cancel do
		// not leak into mSelectedAmmenities.
		for (int i = 0; i < mSelectedAmmenities.size(); i++) {
			localSelected.add(mSelectedAmmenities.get(i));
			isselected[mSelectedAmmenities.get(i)] = true;
		}

		// Nothing chosen yet: preselect the first entry
		if (localSelected.size() < 1) {
			localSelected.add(0);
			isselected[0] = true;
		}

		// Wraps the activity context in the library's light theme so the dialog is styled with it.
		AlertDialog.Builder ab = new AlertDialog.Builder(new ContextThemeWrapper(
				getActivity(),
				com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setTitle("Ammenities")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								// A tick appends the index and an untick removes it by value.
								// Integer.valueOf selects remove(Object) rather than remove(int
								// position). The order of ticking sets the order of names in the
								// label.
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
						int i;
						String buttongText = "";
						// Joins the chosen names with ", " and no leading space. Ticking Park then
						// Lift gives localSelected [4, 12] and the text "Park, Lift". The catch
						// makes any index error end that iteration without text instead of
						// crashing.
						for (i = 0; i <= localSelected.size(); i++) {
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
						Button btnAmmenities = (Button) getActivity()
								.findViewById(R.id.btnAmmenities);
						btnAmmenities.setText(buttongText + "");
						
						// The old list is cleared and then replaced by localSelected, so the next
						// dialog starts from these ticks.
						mSelectedAmmenities.clear();
						mSelectedAmmenities = localSelected;

						// Turns the indexes back into names in tick order. For [4, 12] the product
						// receives ["Park", "Lift"].
						ArrayList<String> localAmenity = new ArrayList<String>();
						for ( i = 0; i < mSelectedAmmenities.size(); i++) {
							localAmenity
									.add(""
											+ displayAmmenities
													.get(mSelectedAmmenities
															.get(i)));
						}
						GlobalProperty.getInstance().product
								.setAmmenities(localAmenity);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		// show() builds and displays its own dialog, so the instance made by this create() is not
		// the one shown.
		ab.create();
		ab.show();
	}

	@Override
	public void onClick(View v) {
		// Only logs the clicked view's id. The getId() call on the next line discards its result.
		AppLog.logString(TAG + "id: " + v.getId());
		v.getId();
	}
}
