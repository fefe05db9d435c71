/*
 * Shows one property record from the shared product held by GlobalProperty and keeps it in step
 * with the page's inputs. onActivityCreated looks views up through the host activity, copies the
 * product's non-null fields into them and adds text watchers that write each edit straight back
 * into the same product object. All button clicks go through one onClick: the Sell/Rent dialog
 * rewrites the product's two flags, the delete confirmation removes the record and its related
 * rows through the database handler and then closes the activity, and other buttons open the edit,
 * appointment or contact screens using the product's ids. viewVisibleInvisible matches the
 * product's type name against the stored property types and shows or hides the detail layouts from
 * that type's flags.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.appoinment.AppointmentAddActivity;
import com.jalvetix.realestate.contact.ContactViewActivity;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for every button wired in onActivityCreated, so a single
 * switch in onClick handles all of them.
 */
public class PropertyView1FragmentActivity extends SherlockFragment implements View.OnClickListener {
	
	/**
	 * Prefix added to each log line from this class.
	 */
	private static String TAG = "VFR1: ";
	
	/**
	 * Created in onActivityCreated, so the delete confirmation and viewVisibleInvisible must not
	 * run before that method.
	 */
	private DatabaseHandlerRealEstate db;
	
	/**
	 * Index 0 is Sell and index 1 is Rent, matching items in launchspnrPropertieFor. It starts from
	 * the product's flags when the page is built. The dialog's check listener writes here on every
	 * toggle, so checks made before Cancel remain when the dialog is reopened. The product flags
	 * change only on OK.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];
	
	/**
	 * Puts the number in the arguments bundle rather than a field, so the value is still there
	 * when the fragment is recreated; onCreate reads it back.
	 */
	static PropertyView1FragmentActivity newInstance(int num) {
		PropertyView1FragmentActivity f = new PropertyView1FragmentActivity();
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
        AppLog.logString(TAG+"newInstant() " + num);
        return f;
	}
	
	/**
	 * Read back from the arguments in onCreate and used here only in log messages.
	 */
	private int mNum;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A fragment built without newInstance has no arguments, so the number falls back to 0.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		
		AppLog.logString(TAG+"onCreate() " + mNum);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		AppLog.logString(TAG+"onActivityCreated");
		
		// Needs the host activity as its context, which is why it is built here and not in the
		// constructor.
		db = new DatabaseHandlerRealEstate(getActivity());
		
		((Button)getActivity().findViewById(R.id.btnPropertyType)).setOnClickListener(this);
		((ImageButton)getActivity().findViewById(R.id.btnAdd)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnPropertieFor)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.spnrCategory)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnContact)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnLocality)).setOnClickListener(this);
		
		((Button)getActivity().findViewById(R.id.btnPropertyLocationCopy)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnDelete)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnAppointment)).setOnClickListener(this);
		
		((Button)getActivity().findViewById(R.id.btnViewContact)).setOnClickListener(this);
		
		// Each value is copied only when it is non-null, so a missing field keeps the layout's
		// default text. The empty-string prefix turns the value into a string. These setText calls
		// happen before the watchers below are attached, so filling the fields does not write back
		// into the product.
		if(GlobalProperty.getInstance().product.getContactName() != null)
			((Button)getActivity().findViewById(R.id.btnContact)).setText(""+GlobalProperty.getInstance().product.getContactName());
		if(GlobalProperty.getInstance().product.getCategory() != null)
			((Button)getActivity().findViewById(R.id.spnrCategory)).setText(""+GlobalProperty.getInstance().product.getCategory());
		if(GlobalProperty.getInstance().product.getPropertyTypeName() != null)
			((Button)getActivity().findViewById(R.id.btnPropertyType)).setText(""+GlobalProperty.getInstance().product.getPropertyTypeName());
		if(GlobalProperty.getInstance().product.getDescription() != null)
			((EditText)getActivity().findViewById(R.id.edtPropertyDescription)).setText(""+GlobalProperty.getInstance().product.getDescription());	
		if(GlobalProperty.getInstance().product.getLocation() != null)
			((EditText)getActivity().findViewById(R.id.edtPropertyLocation)).setText(""+GlobalProperty.getInstance().product.getLocation());
		if(GlobalProperty.getInstance().product.getLandmark() != null)
			((EditText)getActivity().findViewById(R.id.edtLandmark)).setText(""+GlobalProperty.getInstance().product.getLandmark());
		if(GlobalProperty.getInstance().product.getEstimatePrice() != null)
			((EditText)getActivity().findViewById(R.id.edtEstimatedPrice)).setText(""+GlobalProperty.getInstance().product.getEstimatePrice());
				
		if(GlobalProperty.getInstance().product.getLocality() != null)
			((Button)getActivity().findViewById(R.id.btnLocality)).setText(""+GlobalProperty.getInstance().product.getLocality());
		
		// Derived from the two flags, each compared against 1. For example Sell=1 and Rent=0 gives
		// "Sell", both 1 gives "Sell, Rent", and both 0 leaves the button text empty.
		String buttongText = "";
		
		if(GlobalProperty.getInstance().product.getProertyForSell() == 1 && GlobalProperty.getInstance().product.getProertyForRent() == 1){
			buttongText = "Sell, Rent";
		}else if(GlobalProperty.getInstance().product.getProertyForSell() == 1){
			buttongText = "Sell";
		}else if(GlobalProperty.getInstance().product.getProertyForRent() == 1){
			buttongText = "Rent";
		}
		
		((Button)getActivity().findViewById(R.id.btnPropertieFor)).setText(""+buttongText);
		// Seeds the dialog's checked state from the flags. Any value other than 1 counts as
		// unchecked.
		isSelectedPropertyFor[0] = GlobalProperty.getInstance().product.getProertyForSell() == 1;
		isSelectedPropertyFor[1] = GlobalProperty.getInstance().product.getProertyForRent() == 1;
		
		((EditText)getActivity().findViewById(R.id.edtPropertyDescription)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Rereads the whole field on every change and stores it in the shared product, so
				// the product always holds what is on screen. This write happens without any save
				// action on this page.
				GlobalProperty.getInstance().product.setDescription(((EditText)getActivity().findViewById(R.id.edtPropertyDescription)).getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		((EditText)getActivity().findViewById(R.id.edtPropertyLocation)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same pattern as the description: every change to the location field replaces the
				// product's location.
				GlobalProperty.getInstance().product.setLocation(((EditText)getActivity().findViewById(R.id.edtPropertyLocation)).getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		((EditText)getActivity().findViewById(R.id.edtLandmark)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every change to the landmark field replaces the product's landmark.
				GlobalProperty.getInstance().product.setLandmark(((EditText)getActivity().findViewById(R.id.edtLandmark)).getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		((EditText)getActivity().findViewById(R.id.edtEstimatedPrice)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The price is stored as the raw text typed. It is not parsed here, so empty or
				// non-numeric input reaches the product unchanged.
				GlobalProperty.getInstance().product.setEstimatePrice(((EditText)getActivity().findViewById(R.id.edtEstimatedPrice)).getText().toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// Item order matters: the product's status is used directly as the position, so 0 selects
		// Active and 1 selects Inactive.
		ArrayList<String> listStatus = new ArrayList<String>();
		listStatus.clear();
		listStatus.add("Active");
		listStatus.add("Inactive");
		
		ArrayAdapter<String> spnrAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listStatus);
		
		Spinner Spnrstatus =(Spinner)getActivity().findViewById(R.id.SpnrStatus);
		
		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spnrstatus.setAdapter(spnrAdapter);
		// The status value is taken as an index into the two items above, so it has to be 0 or 1
		// to match an entry.
		Spnrstatus.setSelection(GlobalProperty.getInstance().product.getStatus());
		// Disabled, so the spinner only displays the status on this page. The item listener below
		// takes no action.
		Spnrstatus.setEnabled(false);
		Spnrstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppLog.logString(TAG+mNum);
		AppLog.logString(TAG+"onCreateView()");

		// Inflated with attachToRoot false because the fragment framework adds the returned view
		// to the container itself.
		return inflater.inflate(R.layout.property_view1fragment, container, false);
	}
	
	// Shows only the detail layouts enabled for the selected property type.
	void viewVisibleInvisible(){
		AppLog.logString(TAG+"selectedPropertyType: " + GlobalProperty.getInstance().product.getPropertyTypeName());
		// Stays at -1 if the type name is null, is one character or shorter, or matches no stored
		// type. In that case the else branch hides the layouts.
		int selectPropertyType = -1;
		ArrayList<PropertyTypeModel> listPropertyType = new ArrayList<PropertyTypeModel>();
		listPropertyType.clear();
		if(GlobalProperty.getInstance().product.getPropertyTypeName() != null && GlobalProperty.getInstance().product.getPropertyTypeName().length() > 1){
			listPropertyType = db.getAllPropertyType();
			
			for(int i=0; i < listPropertyType.size(); i++){
				AppLog.logString(TAG+"Name " + listPropertyType.get(i).getName());
				// Uses an exact, case-sensitive match on the name. The break keeps the first match
				// if two stored types share a name.
				if(GlobalProperty.getInstance().product.getPropertyTypeName().equals(listPropertyType.get(i).getName())){
					selectPropertyType = i;
					break;
				}
			}
		}
		
		ArrayList<String> listPropertyDetailDisplay = new ArrayList<String>();
		listPropertyDetailDisplay.clear();
		
		// Each type flag equal to 1 shows its layout, and any other value hides it. Both branches
		// set the visibility, so moving to a type with fewer details does not leave earlier
		// layouts on screen.
		if(selectPropertyType >= 0){
			if(listPropertyType.get(selectPropertyType).getBedRoom() == 1){
				listPropertyDetailDisplay.add("Bed Room");
				((LinearLayout)getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Bed Rooms Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getBathRooms() == 1){
				listPropertyDetailDisplay.add("Bath Rooms");
				((LinearLayout)getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Bath Rooms Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getFurnish() == 1){
				listPropertyDetailDisplay.add("Furnish");
				((LinearLayout)getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Furnish Gone");
			}	
			
			if(listPropertyType.get(selectPropertyType).getAgeofConstruction() == 1){
				listPropertyDetailDisplay.add("Age of Construction");
				((LinearLayout)getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Age of Construction Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getAmmenities() == 1){
				listPropertyDetailDisplay.add("Ammenities");
				((LinearLayout)getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Ammenities Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getFloorNumber() == 1){
				listPropertyDetailDisplay.add("Floor Number");
				((LinearLayout)getActivity().findViewById(R.id.layoutFloorNumber)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutFloorNumber)).setVisibility(View.GONE);
				AppLog.logString(TAG+"floor Number Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getTotalFloor() == 1){
				listPropertyDetailDisplay.add("Total Floors");
				((LinearLayout)getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Total Floors Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getBalcony() == 1){
				listPropertyDetailDisplay.add("Balcony");
				((LinearLayout)getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Balcony Gone");
			}
			
			if(listPropertyType.get(selectPropertyType).getAllotedParking() == 1){
				listPropertyDetailDisplay.add("Alloted Parking");
				((LinearLayout)getActivity().findViewById(R.id.layoutAllotedParking)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutAllotedParking)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Alloted Parking Gone");
			}
			
			// A single flag controls two layouts, the super built-up area and the plot area.
			if(listPropertyType.get(selectPropertyType).getCoveredArea() == 1){
				listPropertyDetailDisplay.add("Covered Area");
				((LinearLayout)getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.VISIBLE);
				((LinearLayout)getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
				((LinearLayout)getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Coverd Area Gone");
			}
					
			// A single flag controls three price-per-unit layouts: covered area, plot area and
			// total.
			if(listPropertyType.get(selectPropertyType).getPerUnitPrice() == 1){
				listPropertyDetailDisplay.add("Per Unit Price");
				((LinearLayout)getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.VISIBLE);
				((LinearLayout)getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.VISIBLE);
				((LinearLayout)getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout)getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
				((LinearLayout)getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
				((LinearLayout)getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
				AppLog.logString(TAG+"Per Unit Price Gone");
			}
					
		}else{
			
			// With no matching type, the detail layouts listed here are hidden.
			AppLog.logString(TAG+"All Gone");
			((LinearLayout)getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutAllotedParking)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
			((LinearLayout)getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Opens a multi-choice dialog backed directly by isSelectedPropertyFor. Its indices must stay
	 * in the order Sell then Rent, because the OK handler reads items[0] and items[1] with that
	 * meaning.
	 */
	public void launchspnrPropertieFor() {
	    final String[] items = {"Sell", "Rent"};
	        
	    // Wraps the activity in the Sherlock light theme so the dialog uses that style.
	    AlertDialog.Builder ab = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), com.actionbarsherlock.R.style.Sherlock___Theme_Light));
	    
	    ab.setTitle("Selection").setMultiChoiceItems(items, isSelectedPropertyFor, new DialogInterface.OnMultiChoiceClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
	                isSelectedPropertyFor[which] = isChecked;
	            }
	        })
	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                
	               	// Clears both flags first, so an unchecked option really becomes 0. For
	               	// example checks [true, false] end as Sell=1 and Rent=0 with text "Sell". With
	               	// nothing checked, both flags stay 0 and the button text is empty.
	               	GlobalProperty.getInstance().product.setProertyForSell(0);
	        		GlobalProperty.getInstance().product.setProertyForRent(0);
	        		
	        		String buttongText = "";
	        		
	        		if(isSelectedPropertyFor[0] && isSelectedPropertyFor[1]){
	        			buttongText = items[0]+", "+items[1];
	        			GlobalProperty.getInstance().product.setProertyForSell(1);
	            		GlobalProperty.getInstance().product.setProertyForRent(1);
	        		}else if(isSelectedPropertyFor[0]){
	        			buttongText = items[0];
	        			GlobalProperty.getInstance().product.setProertyForSell(1);
	        		}else if(isSelectedPropertyFor[1]){
	        			buttongText = items[1];
	        			GlobalProperty.getInstance().product.setProertyForRent(1);
	        		}
	        		
	        		((Button)getActivity().findViewById(R.id.btnPropertieFor)).setText(""+buttongText);
	        		
	                dialog.dismiss();
	            }
	        })
	        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            // Only dismisses the dialog, so the product flags and the button text stay as they
	            // were.
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.dismiss();
	            }
	        });
	        ab.create();
	        ab.show();
	    }
	
	@Override
	public void onClick(View v) {
		
		// Branches on the id of the clicked view. Ids with no case here fall to the default and do
		// nothing.
		switch (v.getId()) {
		
		case R.id.txtBack:
			// Closes the host activity.
			getActivity().finish();
			break;
			
		// Passes the product id, with the description as the name. The extras are looked up by key
		// on the receiving screen, so the keys, including the spelling "apointment", must not
		// change on only one side.
		case R.id.btnAppointment:
			Intent intent1 = new Intent(getActivity(), AppointmentAddActivity.class);
			intent1.putExtra("flag", 1);
			intent1.putExtra("apointment", 2);
			intent1.putExtra("id", GlobalProperty.getInstance().product.getId());
			intent1.putExtra("name", GlobalProperty.getInstance().product.getDescription());
			startActivity(intent1);
			break;
			
		case R.id.btnSave:
			// Save does not write anything here. It opens the edit screen for this product's id.
			Intent intent = new Intent(getActivity(), PropertyEditActivity.class);
			intent.putExtra("id", GlobalProperty.getInstance().product.getId());
			startActivity(intent);
			break;
			
		case R.id.btnDelete:
			// Uses a custom layout with no title. Making it non-cancelable means Back or an
			// outside touch cannot close it, so the user has to press ok or cancel.
			final Dialog Alert_Dialog = new Dialog(getActivity());
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();
			
			// The buttons are looked up in the dialog's own content view, which has been set by
			// setContentView above.
			Button btn_ok = (Button) Alert_Dialog.findViewById(R.id.ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Removes the property row and then its image paths, nearby entries and
					// amenities, each keyed by the product id as a string. The four deletes are
					// separate calls, so a failure partway through leaves the later rows in place.
					db.deleteProperty(""+GlobalProperty.getInstance().product.getId());
					db.deleteImagePath(""+GlobalProperty.getInstance().product.getId());
					db.deleteNearBy(""+GlobalProperty.getInstance().product.getId());
					db.deleteAmmenities(""+GlobalProperty.getInstance().product.getId());
					
					Alert_Dialog.dismiss();
					// Closes the activity after deleting, so the screen no longer shows the
					// removed record.
					getActivity().finish();
				}
			});
			Button btn_cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
			btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
				}
			});		
			
			break;
			
		case R.id.btnPropertieFor:			
			// Opens the Sell/Rent dialog. The product flags change only when OK is pressed.
			launchspnrPropertieFor();
			break;
			
		case R.id.btnViewContact:{
			// Opens the contact linked to this property by the product's contact id, not by its
			// own id.
			Intent intentViewContact = new Intent(getActivity(), ContactViewActivity.class);
			intentViewContact.putExtra("id", GlobalProperty.getInstance().product.getContactId());
			startActivity(intentViewContact);
			break;
		}
		
		default:
			break;
		}
	}
}
