/*
 * Runs the first page of a property-entry screen: it loads contacts, property types and localities
 * from DatabaseHandlerRealEstate in onCreate, then in onActivityCreated wires the buttons and
 * fields to this fragment and fills them from the shared GlobalProperty product. Typing and dialog
 * choices write straight into that product, so it always holds the current input and no separate
 * collect step exists. Picking a category clears the property type, and picking a type shows or
 * hides detail sections through viewVisibleInvisible. Save checks for a contact and a description,
 * inserts the property and its child rows, and finishes the host activity. The lists filled in
 * onCreate must exist before any dialog opens, and views are found through
 * getActivity().findViewById, so the inflated layout must already be in the activity's view tree.
 */
package com.jalvetix.realestate.property;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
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
import android.widget.ListView;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

/**
 * Serves as both the fragment and the single click listener for every button it wires up; onClick
 * branches on the view id.
 */
public class PropertyAdd1FragmentActivity extends SherlockFragment implements View.OnClickListener {

	/**
	 * Prefix for every AppLog message from this class, so its log lines can be told apart.
	 */
	private static String TAG="FR1: ";
	/**
	 * Only logged; it is read from the "num" argument in onCreate.
	 */
	private int mNum;
	private DatabaseHandlerRealEstate db;
	private InputMethodManager imm;
	/**
	 * Index 0 is Sell and index 1 is Rent, the order of items in launchspnrPropertieFor. It starts
	 * from the product's flags, and the multi-choice listener writes ticks into it at once, before
	 * OK is pressed.
	 */
	private boolean isSelectedPropertyFor[] = new boolean[2];

	
	/**
	 * The three contact lists are used as parallel lists: code finds an index in listContactName
	 * and reads the id and address at that same index, so all three must be reloaded together.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();
	private ArrayList<String> listContactAddres = new ArrayList<String>();
	/**
	 * The three property-type lists are filled in one loop in onCreate, so index i in each
	 * describes the same PropertyTypeModel.
	 */
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();
	/**
	 * Category names shown by launchAddItemsCategory; launchPropertyType compares the chosen one
	 * with listPropertyTypeGroup, so these strings must match the group text stored for property
	 * types exactly.
	 */
	private ArrayList<String> listPropertyFor = new ArrayList<String>();
	/**
	 * Locality ids and names are filled together in onCreate; only the names are used by
	 * launchLocality.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();
	private ArrayList<String> listLocalityName = new ArrayList<String>();
	
	/**
	 * Address of the contact picked in this screen; it stays empty until a contact is chosen, and
	 * btnPropertyLocationCopy copies it into the location field.
	 */
	private String selectedContactAddress="";
	
	/**
	 * Adapter for the contact search list; it is created only when the contact dialog opens, and
	 * filterTextWatcher filters through it.
	 */
	private ArrayAdapter dataAdapter;

	private static PropertyAdd1FragmentActivity instance = null;

	/**
	 * Builds a new fragment and also keeps it in the static instance field; the num value is not
	 * placed into the arguments here.
	 */
	static PropertyAdd1FragmentActivity newInstance(int num) {
		instance = new PropertyAdd1FragmentActivity();
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when the fragment was created without an arguments bundle.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG+"onCreate() "+mNum);
		
		// Reads contacts once at creation; the add-contact dialog reloads these three lists after
		// it inserts a new contact.
		db=new DatabaseHandlerRealEstate(getActivity());
		listContactId=db.getAllContactID();
		listContactName=db.getAllContactName();
		listContactAddres=db.getAllContactAddress();
		
		ArrayList<PropertyTypeModel> listData=new ArrayList<PropertyTypeModel>();
		listData=db.getAllPropertyType();
		// Copies each type's id, name and group in the same pass so the three lists stay aligned
		// by index.
		try{
		for (PropertyTypeModel p : listData) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
			}
		}catch(IndexOutOfBoundsException exception){
			
		}
		// Fixed category list; a category's text, not its index, is what gets stored on the
		// product and matched against property-type groups.
		listPropertyFor.add("Residential");
		listPropertyFor.add("Commerical");
		listPropertyFor.add("Land");
		listPropertyFor.add("Others");
		
		
		
		ArrayList<LocalityModel> listLocality=new ArrayList<LocalityModel>();
		// Locality rows are split into an id list and a name list in the same order.
		listLocality=db.getAllLocality();
		
		
		for (LocalityModel p : listLocality) {
			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());
			
			}
		
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG+"onActivityCreated");
		((Button) getActivity().findViewById(R.id.btnPropertyType)).setOnClickListener(this);
		((ImageButton) getActivity().findViewById(R.id.btnAdd)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnPropertieFor)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.spnrCategory)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnContact)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnLocality)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnPropertyLocationCopy)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnSave)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnCancel)).setOnClickListener(this);
		
		
		// Each field is restored from the shared product only when its value is non-null, so
		// coming back to this page shows what was entered before.
		if(GlobalProperty.getInstance().product.getContactName()!=null){
			((Button) getActivity().findViewById(R.id.btnContact)).setText(""+GlobalProperty.getInstance().product.getContactName());
		}
		if(GlobalProperty.getInstance().product.getCategory()!=null){
			((Button) getActivity().findViewById(R.id.spnrCategory)).setText(""+GlobalProperty.getInstance().product.getCategory());
		}
		if(GlobalProperty.getInstance().product.getPropertyTypeName()!=null){
			((Button) getActivity().findViewById(R.id.btnPropertyType)).setText(""+GlobalProperty.getInstance().product.getPropertyTypeName());
		}
		if(GlobalProperty.getInstance().product.getDescription()!=null){
			((EditText) getActivity().findViewById(R.id.edtPropertyDescription)).setText(""+GlobalProperty.getInstance().product.getDescription());
		}
		if(GlobalProperty.getInstance().product.getLocation()!=null){
			((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).setText(""+GlobalProperty.getInstance().product.getLocation());
		}
		
		if(GlobalProperty.getInstance().product.getLandmark()!=null){
			((EditText) getActivity().findViewById(R.id.edtLandmark)).setText(""+GlobalProperty.getInstance().product.getLandmark());
		}
		
		if(GlobalProperty.getInstance().product.getEstimatePrice()!=null){
			((EditText) getActivity().findViewById(R.id.edtEstimatedPrice)).setText(""+GlobalProperty.getInstance().product.getEstimatePrice());
		}
		
		if(GlobalProperty.getInstance().product.getLocality()!=null){
			((Button) getActivity().findViewById(R.id.btnLocality)).setText(""+GlobalProperty.getInstance().product.getLocality());
		}
			// Builds the Sell/Rent label from the product flags, for example sell=1 and rent=0
			// gives "Sell", both 1 gives "Sell, Rent", and neither gives an empty label.
			String buttongText="";
			if(GlobalProperty.getInstance().product.getProertyForSell()==1 && GlobalProperty.getInstance().product.getProertyForRent()==1){
				buttongText="Sell, Rent";
			}else if(GlobalProperty.getInstance().product.getProertyForSell()==1){
				buttongText="Sell";
			}else if(GlobalProperty.getInstance().product.getProertyForRent()==1){
				buttongText="Rent";
			}
			((Button) getActivity().findViewById(R.id.btnPropertieFor)).setText(""+buttongText);
			// Seeds the dialog's checkbox state from the same flags, so launchspnrPropertieFor
			// opens with the saved choices ticked.
			isSelectedPropertyFor[0] = GlobalProperty.getInstance().product.getProertyForSell()==1;
			isSelectedPropertyFor[1] = GlobalProperty.getInstance().product.getProertyForRent()==1;
			

		((EditText) getActivity().findViewById(R.id.edtPropertyDescription)).addTextChangedListener(new TextWatcher() {
		    // Copies the whole field text into the product on every change, so the product keeps
		    // the latest description without a save step.
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	GlobalProperty.getInstance().product.setDescription(((EditText) getActivity().findViewById(R.id.edtPropertyDescription)).getText().toString());	
		    	}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).addTextChangedListener(new TextWatcher() {
	        // Same pattern as the description watcher; it also fires when the contact picker
	        // clears this field or the copy button fills it.
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	GlobalProperty.getInstance().product.setLocation(((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).getText().toString());	
	        	}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtLandmark)).addTextChangedListener(new TextWatcher() {
	        // Keeps the product's landmark equal to the field text after every edit.
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	GlobalProperty.getInstance().product.setLandmark(((EditText) getActivity().findViewById(R.id.edtLandmark)).getText().toString());	
	        	}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtEstimatedPrice)).addTextChangedListener(new TextWatcher() {
	        // Stores the price as the raw field text; no number parsing is done here.
	        public void onTextChanged(CharSequence s, int start, int before, int count) {
	        	GlobalProperty.getInstance().product.setEstimatePrice(((EditText) getActivity().findViewById(R.id.edtEstimatedPrice)).getText().toString());	
	        	}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		

	
		
		
	}

	



	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG+mNum);
		AppLog.logString(TAG+"onCreateView()");
		// Inflates without attaching, because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.property_add1fragment, container,
				false);

	}

	/**
	 * These lifecycle overrides only call through to the superclass.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}



	
	
    /**
     * Opens a single-choice list of categories with the product's current category preselected; if
     * none matches, including a null category, item 0 is preselected. For example, a stored "Land"
     * gives select 2.
     */
    public void launchAddItemsCategory() {
  	  	
        	  int select = 0;
                for (int i = 0; i < listPropertyFor.size(); i++) {
                    if (listPropertyFor.get(i).equals(GlobalProperty.getInstance().product.getCategory())) {
                        select = i;
                        break;
                    }
                }
                
                  // The dialog needs a CharSequence array, so the list is copied; items[which] and
                  // listPropertyFor.get(which) then name the same entry.
                  final CharSequence[] items = listPropertyFor.toArray(new String[listPropertyFor.size()]);
                  AlertDialog.Builder ab = new AlertDialog.Builder(new    ContextThemeWrapper(getActivity(),com.actionbarsherlock.R.style.Sherlock___Theme_Light));                                            
                  ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {                         
            public void onClick(DialogInterface dialog, int which) {
       
            	// Changing the category clears the property type, because types are filtered by
            	// category and the old one may not belong to the new group.
            	GlobalProperty.getInstance().product.setCategory(listPropertyFor.get(which));
            	((Button) getActivity().findViewById(R.id.spnrCategory)).setText(""+String.valueOf(items[which]));
            	
            	//reset Property Type String in GlobalProduct Class
            	GlobalProperty.getInstance().product.setPropertyTypeName("");
            	((Button) getActivity().findViewById(R.id.btnPropertyType)).setText("");
            	
            	//Set view vivibility
            	viewVisibleInvisible();
                
             dialog.dismiss(); 
                
            }
       });
        ab.create();
        ab.show();
             
    }
    /**
     * Lists only property types whose group equals the chosen category, then opens a single-choice
     * dialog; with no category it shows "Select Category" instead.
     */
    public void launchPropertyType() {
  	 
  	 	final ArrayList<String> name=new ArrayList<String>();
    	name.clear();
  	  	AppLog.logString(TAG+"selectedCategory    :"+GlobalProperty.getInstance().product.getCategory());
  	  	AppLog.logString(TAG+"Name.size()  :"+listPropertyTypeName.size());
  	  	AppLog.logString(TAG+"Group.size() :"+listPropertyTypeGroup.size());
  	  	// Both a null and an empty category lead to the same "Select Category" message.
  	  	if(GlobalProperty.getInstance().product.getCategory() != null){	
  	  	if(GlobalProperty.getInstance().product.getCategory().length()>=1){
    		 // Filters by index over the aligned name and group lists; for example, groups
    		 // [Residential, Land, Residential] with category Residential give the names at
    		 // indexes 0 and 2.
    		 for(int i=0;i<listPropertyTypeName.size();i++){
    			 
    			 if(GlobalProperty.getInstance().product.getCategory().equals(listPropertyTypeGroup.get(i))){
    				 
    				  name.add(listPropertyTypeName.get(i));
    			 }
    		 }
    	 
        	  // Preselects the current type inside the filtered list, or index 0 when it is not
        	  // found there.
        	  int select = 0;
        	  if(GlobalProperty.getInstance().product.getPropertyTypeName().length()>=1){
                for (int i = 0; i < name.size(); i++) {
                    if (GlobalProperty.getInstance().product.getPropertyTypeName().equals(name.get(i))) {
                        select = i;
                        break;
                    }
                }
        	  }
                
                    // If no type belongs to the category, the dialog opens with an empty list.
                    final CharSequence[] items = name.toArray(new String[name.size()]);
                  AlertDialog.Builder ab = new AlertDialog.Builder(new    ContextThemeWrapper(getActivity(),com.actionbarsherlock.R.style.Sherlock___Theme_Light));                                            
                  ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {                         
            public void onClick(DialogInterface dialog, int which) {
                
            	// The chosen name comes from the filtered list, so which is an index into name,
            	// not into listPropertyTypeName.
            	GlobalProperty.getInstance().product.setPropertyTypeName(name.get(which));
            	((Button) getActivity().findViewById(R.id.btnPropertyType)).setText(""+String.valueOf(items[which]));
            	
            	//set view vivibility
            	viewVisibleInvisible();
                
             dialog.dismiss(); 
                
            }
       });
        ab.create();
        ab.show();
    	 }
    	 else{
	    		  CustomeDialog.dispDialogCenter(getActivity(),"Select Category");
	    	 }
  	  	}
    	 
    	 else{
	    		  CustomeDialog.dispDialogCenter(getActivity(),"Select Category");
	    	 }
    }
    
    /**
     * Shows or hides each detail section from the 0/1 flags of the matching property type; it
     * finds the type by name in a fresh database read.
     */
    void viewVisibleInvisible()
    {
    	AppLog.logString(TAG+"selectedPropertyType: "+GlobalProperty.getInstance().product.getPropertyTypeName());
    	int selectPropertyType=-1;
    	ArrayList<PropertyTypeModel> listPropertyType=new ArrayList<PropertyTypeModel>();
    	listPropertyType.clear();
    	if(GlobalProperty.getInstance().product.getPropertyTypeName()!=null){
	    	// A name must be longer than one character to be looked up; otherwise
	    	// selectPropertyType stays -1 and the hide branch runs.
	    	if(GlobalProperty.getInstance().product.getPropertyTypeName().length()>1){
			  listPropertyType=db.getAllPropertyType();
			  for(int i=0;i<listPropertyType.size();i++){
				  AppLog.logString(TAG+"Name "+listPropertyType.get(i).getName());
				  // The first type whose name equals the product's type name wins.
				  if(GlobalProperty.getInstance().product.getPropertyTypeName().equals(listPropertyType.get(i).getName())){
					  selectPropertyType=i;
					  break;
					  
				  }
				  
			  }
	    	}
    	}
		  	// Every flag below is compared with 1: 1 makes the section VISIBLE and any other value
		  	// makes it GONE.
		  	if(selectPropertyType>=0){
		  	if(listPropertyType.get(selectPropertyType).getBedRoom()==1){
		  		// These two type names change the label to "Rooms"; every other type with the
		  		// bedroom flag shows "Bed Rooms".
		  		if(GlobalProperty.getInstance().product.getPropertyTypeName().equals("Hotel") || GlobalProperty.getInstance().product.getPropertyTypeName().equals("Guest House")){
			  		((TextView) getActivity().findViewById(R.id.txtBedRooms)).setText("Rooms");
			  		AppLog.logString(TAG+"Room");
			  	}else{
			  		((TextView) getActivity().findViewById(R.id.txtBedRooms)).setText("Bed Rooms");
			  		AppLog.logString(TAG+"bed Room");
			  	}
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Bed Rooms Gone");
			  }
			  
			  if(listPropertyType.get(selectPropertyType).getBathRooms()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Bath Rooms Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getFurnish()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Furnish Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getAgeofConstruction()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Age of Construction Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getAmmenities()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Ammenities Gone");
			  }
			  
			  
			  
			  if(listPropertyType.get(selectPropertyType).getFloorNumber()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutFloorNumber)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutFloorNumber)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"floor Number Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getTotalFloor()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Total Floors Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getBalcony()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Balcony Gone");
			  }
			  
			  
			  if(listPropertyType.get(selectPropertyType).getAllotedParking()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAllotedParkingg)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAllotedParkingg)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Alloted Parking Gone");
			  }
			  
			  
			  // The covered-area flag controls two sections at once: super built-up area and plot
			  // area.
			  if(listPropertyType.get(selectPropertyType).getCoveredArea()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.VISIBLE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Coverd Area Gone");
			  }
			  
			  
			  // The per-unit-price flag controls three price sections together.
			  if(listPropertyType.get(selectPropertyType).getPerUnitPrice()==1){
				  ((LinearLayout) getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.VISIBLE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.VISIBLE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.VISIBLE);
			  }
			  else{
				  ((LinearLayout) getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
				  AppLog.logString(TAG+"Per Unit Price Gone");
			  }
		  	}
		  	else{
		  		// With no type found, the sections listed here are hidden regardless of any
		  		// earlier state.
		  		AppLog.logString(TAG+"All Gone");
		  		((LinearLayout) getActivity().findViewById(R.id.layoutBedRooms)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBathRooms)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutFurnish)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAgeofConsutruction)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAmmenities)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalFloors)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutBalcony)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutAllotedParkingg)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutSuperBuiltUpArea)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotArea)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutCoveredAreaPricePerUnit)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutPlotAreaPricePerUnit)).setVisibility(View.GONE);
				  ((LinearLayout) getActivity().findViewById(R.id.layoutTotalPricePerUnit)).setVisibility(View.GONE);
				  
		  	}
    }
    
    /**
     * Opens a single-choice list of localities with the stored locality preselected, or item 0
     * when it is null, empty or not found.
     */
    public void launchLocality() {
 	  	
    	  int select = 0;
         if(GlobalProperty.getInstance().product.getLocality() != null){	
        	 if(GlobalProperty.getInstance().product.getLocality().length()>=1){
               for (int i = 0; i < listLocalityName.size(); i++) {
                   if (GlobalProperty.getInstance().product.getLocality().equals(listLocalityName.get(i))) {
                       select = i;
                       break;
                   }
               }
        	 }
         }
           final CharSequence[] items = listLocalityName.toArray(new String[listLocalityName.size()]);
           AlertDialog.Builder ab = new AlertDialog.Builder(new    ContextThemeWrapper(getActivity(),com.actionbarsherlock.R.style.Sherlock___Theme_Light));                                            
           ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {                         
     public void onClick(DialogInterface dialog, int which) {
             
     	// Stores the locality name, not its id; the save step passes this name to
     	// updateLocalityDeleteValue.
     	GlobalProperty.getInstance().product.setLocality(listLocalityName.get(which));
     	((Button) getActivity().findViewById(R.id.btnLocality)).setText(""+String.valueOf(items[which]));
     	
     	
         
      dialog.dismiss(); 
         
     }
     });
     ab.create();
     ab.show();
          
 }
    
    /**
     * Opens a two-item multi-choice dialog for Sell and Rent; the item order must match the
     * indexes used in isSelectedPropertyFor.
     */
    public void launchspnrPropertieFor() {
    	final String[] items = {"Sell", "Rent"};           

    	AlertDialog.Builder ab = new AlertDialog.Builder(new    ContextThemeWrapper(getActivity(),com.actionbarsherlock.R.style.Sherlock___Theme_Light));                                            
    	ab.setTitle("Selection")
    	.setMultiChoiceItems(items, isSelectedPropertyFor, new DialogInterface.OnMultiChoiceClickListener() {
    	  public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    	    isSelectedPropertyFor[which] = isChecked;
    	    
    	  }
    	})
    	// Set the action buttons
    	.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	  public void onClick(DialogInterface dialog, int id) {
    	
    		  // Both flags are reset to 0 first so that unticking an option clears it; with
    		  // nothing ticked the label becomes empty and both flags stay 0.
    		  GlobalProperty.getInstance().product.setProertyForSell(0);
      		  GlobalProperty.getInstance().product.setProertyForRent(0);
      		  String buttongText="";
    	    // For example, ticking only Rent reaches the third branch: the label becomes "Rent"
    	    // and only the rent flag is set to 1.
    	    if(isSelectedPropertyFor[0]==true && isSelectedPropertyFor[1]==true){
    	    	buttongText=items[0]+", "+items[1];
      		  GlobalProperty.getInstance().product.setProertyForSell(1);
      		  GlobalProperty.getInstance().product.setProertyForRent(1);
    	    }else if(isSelectedPropertyFor[0]==true){
    	    	buttongText=items[0];
      		  GlobalProperty.getInstance().product.setProertyForSell(1);
    	    }else if(isSelectedPropertyFor[1]==true){
    	    	buttongText=items[1];
      		  GlobalProperty.getInstance().product.setProertyForRent(1);
    	    }
    	    ((Button) getActivity().findViewById(R.id.btnPropertieFor)).setText(""+buttongText);
    	    dialog.dismiss();
    	  }
    	})
    	.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    	  // Cancel only dismisses; the product flags and button label stay as they were.
    	  public void onClick(DialogInterface dialog, int id) {
    		  dialog.dismiss();
    	  }
    	});
    	ab.create();
        ab.show();
         
    }
    
    @Override
	public void onClick(View v) {
AppLog.logString(TAG+"onClick");
	    // Branches on the id of the clicked view; each id handled here must also have this
	    // fragment set as its listener.
	    switch (v.getId()) {
	        case R.id.txtBack:
	        	// Builds a custom yes/no dialog; OK closes it and finishes the host activity,
	        	// Cancel only closes it.
	        	final Dialog Alert_Dialog = new Dialog(getActivity());
  			  	Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  			  	Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
  			  	
  			  	TextView txtMessage=(TextView)Alert_Dialog.findViewById(R.id.txtMessage);
  			  	txtMessage.setText("Do you want to exit?");
  			  	
  			  	Alert_Dialog.setCancelable(true);
  			  	Alert_Dialog.show();
  			  
  			  	Button ok=(Button) Alert_Dialog.findViewById(R.id.ok);
  			  	
  			  	ok.setOnClickListener(new View.OnClickListener() {
  			   		public void onClick(View v) {
  			   			Alert_Dialog.dismiss();
  			   			getActivity().finish();
  			  		}
  			  	});
  			  	Button cancel=(Button) Alert_Dialog.findViewById(R.id.cancel);
  			  
  			  	cancel.setOnClickListener(new View.OnClickListener() {
  			  		public void onClick(View v) {
  			  			Alert_Dialog.dismiss();
  			  		}
  			  	});
	            break;
	        case R.id.btnContact:
	        	// Opens a searchable contact list; typing in edtCotact filters the list through
	        	// filterTextWatcher.
	        	final Dialog Alert_Dialog_Search = new Dialog(getActivity());
	        	Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        	Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
	        	Alert_Dialog_Search.setCancelable(true);
	        	Alert_Dialog_Search.show();
	    
	        	ListView listView = (ListView) Alert_Dialog_Search.findViewById(R.id.listview);
	        	
	    
	        	// The adapter is backed by listContactName, so filtering narrows what the list
	        	// shows while the full list stays unchanged.
	        	dataAdapter = new ArrayAdapter<String>(getActivity(),
	              R.layout.item_listuser, listContactName);
	        	    
	        	listView.setAdapter(dataAdapter);
	        	dataAdapter.setNotifyOnChange(true);
	        	EditText edtProduct = (EditText) Alert_Dialog_Search.findViewById(R.id.edtCotact);
	        	
	    
	    
	        	imm = (InputMethodManager)getActivity().getSystemService(
	        	   Context.INPUT_METHOD_SERVICE);
	        	  // Asks the system to toggle the soft keyboard for the search field.
	        	  imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	   
	    
	        	edtProduct.setSelected(false);
	    
	        	edtProduct.addTextChangedListener(filterTextWatcher);	 
	            
	        	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        		@Override
	        		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        			 //Get the value of the TextView
	        			 String  contactName= (String) parent.getItemAtPosition(position);
	        			
	        			 int p=-1;
	        		        for(int i=0;i<listContactName.size();i++){
	        		        	if(contactName.equals(listContactName.get(i)))
	        		        	{
	        		        		p=i;
	        		        		break;
	        		        	}
	        		        }
	        			// The same index p picks the id, the name and the address, which relies on
	        			// the three contact lists being aligned.
	        			GlobalProperty.getInstance().product.setContactId(listContactId.get(p));
	        			GlobalProperty.getInstance().product.setContactName(listContactName.get(p));
	        			
	        			selectedContactAddress=listContactAddres.get(p);
	        			((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).setText("");
	        			AppLog.logString(TAG+"listContactName       : "+contactName);
	        			AppLog.logString(TAG+"listContactName pos is: "+p);
	        			((Button) getActivity().findViewById(R.id.btnContact)).setText(""+contactName);
		        		
		        		Alert_Dialog_Search.dismiss();
		        		}
		        	});
	    
	            // Tapping the top area toggles the keyboard and closes the dialog without picking
	            // a contact.
	            LinearLayout layoutsearch=(LinearLayout)Alert_Dialog_Search.findViewById(R.id.layoutTop);
	            layoutsearch.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	                    imm = (InputMethodManager)getActivity().getSystemService(
	                            Context.INPUT_METHOD_SERVICE);
	                       imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	                    
	                      Alert_Dialog_Search.dismiss();
	                }
	            });
	            
	            break;
	        // Save requires a non-empty contact name and then a non-empty description; each
	        // failing check shows a message and leaves the switch.
	        case R.id.btnSave:
        	  
        	  		if(GlobalProperty.getInstance().product.getContactName() != null){
        	  			if(GlobalProperty.getInstance().product.getContactName().length()>=1){
		        	        	
        	  				// Status is set to 0 on the product before the description check, so
        	  				// it is set even when the save stops there.
        	  				GlobalProperty.getInstance().product.setStatus(0);
        	  				
       	        	  		if(GlobalProperty.getInstance().product.getDescription() != null && GlobalProperty.getInstance().product.getDescription().length()>=1){
		        	        	 //+++++++++++++++++++++++code for adding Product+++++++++++	
		        	           db.addProperty(GlobalProperty.getInstance().product);
		        	           //+++++++++++++++++update ContactLinkTable with 1+++++++++++++++
		        	           db.updateContactLinkOnly(1,GlobalProperty.getInstance().product.getContactId());
		        	           //+++++++++++++++++update LocalityTable to with 1
		        	           db.updateLocalityDeleteValue(GlobalProperty.getInstance().product.getLocality(),1);
		        	           
		        	           int propertyId=db.getLastPropertyId();
		        	           
		        	           // Each image, nearby entry and amenity held on the product becomes
		        	           // one row tied to propertyId.
		        	           for(int i=0;i<GlobalProperty.getInstance().product.image.size();i++){
		        	        	   db.addPropertyImage(propertyId, GlobalProperty.getInstance().product.image.get(i));
		        	           }
		        	           for(int i=0;i<GlobalProperty.getInstance().product.nearBy.size();i++){
		        	        	   db.addNearBy(propertyId, GlobalProperty.getInstance().product.nearBy.get(i));
		        	           }
		        	           for(int i=0;i<GlobalProperty.getInstance().product.ammenities.size();i++){
		        	        	   db.addAmmenities(propertyId, GlobalProperty.getInstance().product.ammenities.get(i));
		        	           }
		                   	
		                           imm = (InputMethodManager)getActivity().getSystemService(
		                                   Context.INPUT_METHOD_SERVICE);
		                              imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		                              // Finishing the activity ends the whole add flow once the
		                              // rows are written.
		                              getActivity().finish();
       	        	  				}else{
		        	  					
     	  							// Shows the message both as a dialog and as a field error, and
     	  							// moves focus to the description field.
     	  							CustomeDialog.dispDialogCenter(getActivity(),"Description Required");
     	  							((EditText) getActivity().findViewById(R.id.edtPropertyDescription)).setError("Description Required");
     	  							((EditText) getActivity().findViewById(R.id.edtPropertyDescription)).requestFocus();
     	  							break;
     	  							
	        	  						}
	        	  			}else{
	        	  				CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
	        	  				break;
	        	  				
        	  				}
		        	     } else{
		        	    	 	CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
	        	  				break;
		        	    }
	              
	
	            break;
	          
		        case R.id.btnCancel:
		        	// Same exit confirmation as the back case: OK finishes the activity, Cancel
		        	// only closes the dialog.
		        	final Dialog Alert_Dialog1 = new Dialog(getActivity());
	  			    Alert_Dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  			  	Alert_Dialog1.setContentView(R.layout.alert_dialog_exit);
	  			  	
	  			  	TextView txtMessage1=(TextView)Alert_Dialog1.findViewById(R.id.txtMessage);
	  			  	txtMessage1.setText("Do you want to exit?");
	  			  	
	  			  	Alert_Dialog1.setCancelable(true);
	  			  	Alert_Dialog1.show();
	  			  
	  			  	Button ok1=(Button) Alert_Dialog1.findViewById(R.id.ok);
	  			  	
	  			  	ok1.setOnClickListener(new View.OnClickListener() {
	  			   		public void onClick(View v) {
	  			   			Alert_Dialog1.dismiss();
	  			   			getActivity().finish();
	  			  		}
	  			  	});
	  			  	Button cancel1=(Button) Alert_Dialog1.findViewById(R.id.cancel);
	  			  
	  			  	cancel1.setOnClickListener(new View.OnClickListener() {
	  			  		public void onClick(View v) {
	  			  			Alert_Dialog1.dismiss();
	  			  		}
	  			  	});
		            break;
		        case R.id.btnAdd:
		        	// Opens a quick add-contact form; setCancelable(false) means only its own Save
		        	// and Cancel buttons close it.
		        	final Dialog Alert_Dialog_Search1 = new Dialog(getActivity());
		            Alert_Dialog_Search1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		            Alert_Dialog_Search1.setContentView(R.layout.alert_contact_add);
		            
		            Alert_Dialog_Search1.setCancelable(false);
		            Alert_Dialog_Search1.show();
		            
		            final EditText edtName=(EditText) Alert_Dialog_Search1.findViewById(R.id.edtName);
		            final EditText edtPhone=(EditText) Alert_Dialog_Search1.findViewById(R.id.edtPhone);
		            
		            
		            final Button btnSave=(Button) Alert_Dialog_Search1.findViewById(R.id.btnSave);
		            final Button btnCancel=(Button) Alert_Dialog_Search1.findViewById(R.id.btnCancel);
		            
		      	    btnSave.setOnClickListener(new View.OnClickListener() {
		      	        
		      	        @Override
		      	        public void onClick(View v) {
		      	            
		      	        	// Checks run in order: name non-empty, phone non-empty, then no
		      	        	// existing contact with the same name ignoring case, so "anna" is
		      	        	// refused when "Anna" exists.
		      	        	if(edtName.getText().toString().trim().length()<1){
		      	    			CustomeDialog.dispDialogCenter(getActivity(),"Please enter Name");
		      	    		}else if(edtPhone.getText().toString().trim().length()<1){
		      	    			CustomeDialog.dispDialogCenter(getActivity(),"Please enter Contact No");
		      	    		}else{
		      	    			for(String s:listContactName){
		      	    				if(s.equalsIgnoreCase(edtName.getText().toString().trim())){
		      	    					CustomeDialog.dispDialogCenter(getActivity(),"Name already exits");
		      	    					return;
		      	    				}
		      	    			}
		      	    		ContactAdd cAdd=new ContactAdd();
		      	            cAdd.setName(edtName.getText().toString().trim());
		      	            
		      	            
		      	            // These local lists only count padding and start empty, so each loop
		      	            // below adds exactly ten "-99" entries to the contact's lists after
		      	            // the typed number.
		      	            ArrayList<String> phoneNumber=new ArrayList<String>();
		      	          	ArrayList<String> emailAdd=new ArrayList<String>();
		      	          	
		          	 if(edtPhone.getText().toString().trim().length()>=1){ 
		          		// Reads the same phone field as edtPhone and stores it with group "0".
		          		cAdd.phonenumber.add(((EditText) Alert_Dialog_Search1.findViewById(R.id.edtPhone)).getText().toString().trim());
		  				cAdd.phoneGroup.add("0");
		  				}
		          	if(phoneNumber.size()<10){
		          		while(phoneNumber.size()<10){
		          			phoneNumber.add("-99");
		  					cAdd.phonenumber.add("-99");
	  						cAdd.phoneGroup.add("-99");	
		          		}
		          	}
		          	if(emailAdd.size()<10){
		          		while(emailAdd.size()<10){
		          			emailAdd.add("-99");
	  						cAdd.emailAdd.add("-99");
		  					cAdd.emailGroup.add("-99");	
		  					
		          		}
		          	}
		          	cAdd.setAddress("");
		          	cAdd.setCompnany("");
		          	cAdd.setTitle("");
		          	cAdd.setNotes("");
		      	            
		        
		      	            // Inserts the contact first so getLastContactId below returns its id
		      	            // for the group link.
		      	            db.addContact(cAdd);
		      	             
		      	           ArrayList<String> contactgroupName=new ArrayList<String>();
		      	        	
		      	        	ArrayList<ContactGroup> cGrp=new ArrayList<ContactGroup>();
		           	 cGrp=db.getAllContactGroup();
		           		
		           			for(ContactGroup p:cGrp){
		           				contactgroupName.add(p.getName());
		           			}
		           	int lastContactid =db.getLastContactId();
			           		AppLog.logString("contactlink 0");
		       				
		       					// Links the new contact to the first contact group only, which
		       					// expects at least one group to exist.
		       					db.addContactLink(lastContactid, 0, contactgroupName.get(0));
		       			
		       		  // After closing the form, the three contact lists are reloaded together so
		       		  // the new contact gets aligned entries.
		       		  Alert_Dialog_Search1.dismiss();
		      	            listContactId.clear();
		  	        	    listContactName.clear();
		  	        	    listContactAddres.clear();
		  	        	    
		  	        	    
		  	        	    listContactId=db.getAllContactID();
		  	               listContactName=db.getAllContactName();
		  	               listContactAddres=db.getAllContactAddress();
		  	              imm = (InputMethodManager)getActivity().getSystemService(
		      	               Context.INPUT_METHOD_SERVICE);
		              imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		              ((Button) getActivity().findViewById(R.id.btnContact)).setText(""+edtName.getText().toString());
		              
		              // Finds the new contact by its trimmed name in the reloaded list and stores
		              // its id, name and address on the product, as a pick from the search dialog
		              // would.
		              String contactName=edtName.getText().toString().trim();
		              
			        			 
			        			 int p=-1;
			        		        for(int i=0;i<listContactName.size();i++){
			        		        	if(contactName.equals(listContactName.get(i)))
			        		        	{
			        		        		p=i;
			        		        		break;
			        		        	}
			        		        }
			        			selectedContactAddress=listContactAddres.get(p);
			                 	GlobalProperty.getInstance().product.setContactId(listContactId.get(p));
		        			GlobalProperty.getInstance().product.setContactName(listContactName.get(p));
		        			
		      	    		}    	            
		      	            
		      	        }
		      	    });
	      	    // Closing the form adds nothing and toggles the keyboard as the other dialog exits
	      	    // do.
	      	    btnCancel.setOnClickListener(new View.OnClickListener() {
	      	        
	      	        @Override
	      	        public void onClick(View v) {
	      	        	Alert_Dialog_Search1.dismiss();
	      	        	 imm = (InputMethodManager)getActivity().getSystemService(
	      	                    Context.INPUT_METHOD_SERVICE);
	      	                 imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);    
	      	        }
	      	    });
		            
		            break;
		
		        // These four buttons each open their chooser dialog.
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
		        	
		        // Copies the picked contact's address into the location field, whose watcher then
		        // stores it in the product; with no address it shows a message and clears the
		        // field.
		        case R.id.btnPropertyLocationCopy:
		        	if(selectedContactAddress.length()<1){
		        		CustomeDialog.dispDialogCenter(getActivity(),"Address not found in contact");
		        		((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).setText("");
		        	}else{
		        		((EditText) getActivity().findViewById(R.id.edtPropertyLocation)).setText(""+selectedContactAddress);
		        	}
		        	break;
		        	
	    }
	    
	}
    
    
    /**
     * Filters the contact adapter on each keystroke; it is only attached inside the contact
     * dialog, after dataAdapter has been created there.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {
    	  public void beforeTextChanged(CharSequence s, int start, int count, int after){
    	  
    	  }
    	  
    	  public void onTextChanged(CharSequence s, int start, int before, int count){
    	   
    		  dataAdapter.getFilter().filter(s);
    		  dataAdapter.notifyDataSetChanged();
    		  
    	  }
    	  
    	  public void afterTextChanged(Editable s) {
    	  
    	  }

    };



/**
 * Has an empty body, so calling it changes nothing.
 */
public void onSoftKeyboardShown(boolean isShowing) {
	
}

}
