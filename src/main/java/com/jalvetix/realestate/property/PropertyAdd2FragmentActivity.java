/*
 * Drives the second step of a property entry form. It wires spinners, text fields and choice
 * dialogs found in the host activity's layout, so each spinner change and text edit is written at
 * once into the shared GlobalProperty product object. Spinner positions are also kept in int
 * fields and handed back to setSelection whenever onActivityCreated runs again. onCreateView must
 * inflate the layout before onActivityCreated looks the views up through the activity. Save checks
 * the contact and description, then writes the product, its images, near-by facilities and
 * amenities through DatabaseHandlerRealEstate and finishes the activity; Cancel asks for
 * confirmation before finishing.
 */
package com.jalvetix.realestate.property;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

/**
 * The fragment is itself the click listener for all five form buttons, and onClick dispatches on
 * the view id.
 */
public class PropertyAdd2FragmentActivity extends SherlockFragment implements OnClickListener{
	
	/**
	 * Facing last picked in launchFacing. It stays empty until then, and launchFacing then
	 * preselects the first direction.
	 */
	private String selectedFacing="";
	
	/**
	 * Created in onCreate and used only by the Save branch of onClick.
	 */
	private DatabaseHandlerRealEstate db;
	
	/**
	 * These hold spinner positions, not counts: 0 is the "- Select -" prompt. Each spinner's
	 * listener updates its field, and onActivityCreated passes the value back to setSelection.
	 */
	private int typeOfOwernshipt,ageOfCunstruction,frurnish,bedRoom,bathRoom;
		
	/**
	 * Facility names filled in onActivityCreated. mSelectedItemsNearBy stores indexes into this
	 * list, so its order must not change between dialog openings.
	 */
	private ArrayList<String> listNearBy=new ArrayList<String>();
	/**
	 * Indexes into listNearBy confirmed with OK in launchNearBy, in the order they were clicked.
	 */
	private ArrayList<Integer> mSelectedItemsNearBy = new ArrayList<Integer>();
	
	private int mNum;
	
	/**
	 * Prefix put on every AppLog line from this class.
	 */
	private static String TAG="FR2: ";
	
	
	/**
	 * Positions in the shared unit list, which has no prompt entry, so the default 0 means
	 * "Sq-ft".
	 */
	int superbuiltup=0;
	int plotArea=0;
	int coveredAreaPricePerUnit=0;
	int plotAreaPricePerUnit=0;
	int totalPricePerUnit=0;
	
	/**
	 * Positions in the floor, balcony and parking spinners. For floorNumber, 1 is "Ground Floor".
	 */
	int floorNumber=0;
	int totalFloor=0;
	int balcony=0;
	int allotedParking=0;
	
	/**
	 * Used only on Save, to close the soft keyboard before the activity finishes.
	 */
	private InputMethodManager imm;
	
	/**
	 * Holds the fragment most recently built by newInstance.
	 */
	private static PropertyAdd2FragmentActivity instance;
	
	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public PropertyAdd2FragmentActivity(){		
	}
	
	/**
	 * num is not used and no arguments bundle is set, so onCreate reads mNum as 0. The instance is
	 * also kept in the static field instance.
	 */
	static PropertyAdd2FragmentActivity newInstance(int num) {
		instance = new PropertyAdd2FragmentActivity();
		return instance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the "num" key when an arguments bundle exists, and falls back to 0 otherwise.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;			
		AppLog.logString(TAG+"onCreate() "+mNum);	
		
		db=new DatabaseHandlerRealEstate(getActivity());
		
		// Fetched once here because the activity context is available from onCreate onward.
		imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		// All widgets are found through getActivity().findViewById. This works because by this
		// point the layout inflated in onCreateView is attached to the activity.
		super.onActivityCreated(savedInstanceState);
		
		// All five buttons route to this fragment's onClick.
		AppLog.logString(TAG+"onActivityCreated");
        
		((Button) getActivity().findViewById(R.id.btnSavee)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnCancell)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnAmmenities)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnFacingg)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnNearbyFacilitiess)).setOnClickListener(this);
		
		((EditText) getActivity().findViewById(R.id.edtSuperBuiltUpArea)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Reads the field again instead of using s and stores its full current text as a
				// string. Clearing the field stores an empty string, and no number parsing or
				// checking happens here.
				GlobalProperty.getInstance().product.setSuperBuildUpArea(""+String.valueOf(((EditText) getActivity().findViewById(R.id.edtSuperBuiltUpArea)).getText()));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtPlotArea)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Same pattern as the super built-up area field, sent to setPloatArea.
				GlobalProperty.getInstance().product.setPloatArea(""+String.valueOf(((EditText) getActivity().findViewById(R.id.edtPlotArea)).getText()));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		((EditText) getActivity().findViewById(R.id.edtCoveredAreaPricePerUnit)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Same pattern, sent to setCoverdAreaPricePer; the unit goes through a separate
				// spinner below.
				GlobalProperty.getInstance().product.setCoverdAreaPricePer(""+String.valueOf(((EditText) getActivity().findViewById(R.id.edtCoveredAreaPricePerUnit)).getText()));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtPlotAreaPricePerUnit)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Same pattern, sent to setPloatAreaPricePer.
				GlobalProperty.getInstance().product.setPloatAreaPricePer(""+String.valueOf(((EditText) getActivity().findViewById(R.id.edtPlotAreaPricePerUnit)).getText()));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		((EditText) getActivity().findViewById(R.id.edtTotalPricePerUnit)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Same pattern, sent to setTotalPricePer.
				GlobalProperty.getInstance().product.setTotalPricePer(""+String.valueOf(((EditText) getActivity().findViewById(R.id.edtTotalPricePerUnit)).getText()));
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		// Clearing first stops a repeated onActivityCreated from appending the nine names a second
		// time. Duplicates would shift the indexes that mSelectedItemsNearBy refers to.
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
		
		// Twelve entries: index 0 is the prompt, 1 to 10 are the numbers and 11 is "More Than 10".
		final ArrayList<String> listAllotedParking=new ArrayList<String>();
		listAllotedParking.clear();
		listAllotedParking.add("- Select -");
		
		for(int i=1;i<=10;i++){
			listAllotedParking.add(i+"");
		}
		listAllotedParking.add("More Than 10");
		
		Spinner SpnrAllotedParking=(Spinner)getActivity().findViewById(R.id.SpnrAllotedParking);
		ArrayAdapter<String> spnrAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listAllotedParking);
		spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrAllotedParking.setAdapter(spnrAdapter);
		// Restores the earlier choice when the view is rebuilt. On the first run allotedParking is
		// 0, which shows the prompt.
		SpnrAllotedParking.setSelection(allotedParking);
		
		
		SpnrAllotedParking.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            	// Keeps the position for the next restore and stores the displayed text. For
            	// example, position 11 stores "More Than 10", and position 0 stores the literal "-
            	// Select -".
            	allotedParking=arg2;            	
				GlobalProperty.getInstance().product.setAllotedParking(""+listAllotedParking.get(arg2));
            }
            @Override
          
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		// Same layout as the parking list: prompt, "1" to "10", then "More Than 10".
		final ArrayList<String> listBalcony=new ArrayList<String>();
		listBalcony.clear();
		listBalcony.add("- Select -");
		
		for(int i=1;i<=10;i++){
			listBalcony.add(i+"");
		}
		listBalcony.add("More Than 10");
		
		Spinner SpnrBalcony=(Spinner)getActivity().findViewById(R.id.SpnrBalcony);
		ArrayAdapter<String> spnrAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listBalcony);
		spnrAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrBalcony.setAdapter(spnrAdapter1);
		SpnrBalcony.setSelection(balcony);
		
		SpnrBalcony.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            	// Position kept for setSelection; product gets the entry's text.
            	balcony=arg2;
				GlobalProperty.getInstance().product.setBalcony(""+listBalcony.get(arg2));
            }
            @Override
          
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		
		// 201 entries, so position n from 1 to 200 stores the string "n"; for example position 37
		// stores "37".
		final ArrayList<String> listTotalFloor=new ArrayList<String>();
		listTotalFloor.clear();
		listTotalFloor.add("- Select -");
		
		for(int i=1;i<=200;i++){
			listTotalFloor.add(i+"");
		}
		
		Spinner SpnrTotalFloor=(Spinner)getActivity().findViewById(R.id.SpnrTotalFloors);
		ArrayAdapter<String> spnrAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listTotalFloor);
		spnrAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnrTotalFloor.setAdapter(spnrAdapter2);
		SpnrTotalFloor.setSelection(totalFloor);
		
		SpnrTotalFloor.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            	// Position kept for setSelection; product gets the floor count as text.
            	totalFloor=arg2;
				GlobalProperty.getInstance().product.setTotalFloor(""+listTotalFloor.get(arg2));
            }
            @Override
          
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		final ArrayList<String> listFloorNumber=new ArrayList<String>();
		listFloorNumber.clear();
		listFloorNumber.add("- Select -");
			// Position 1 is "Ground Floor" and the numbers start at 1, so a position n of 2 or
			// more stores the string "n-1". For example, position 5 stores "4".
			listFloorNumber.add("Ground Floor");
    		for(int i=1;i<=200;i++){
				listFloorNumber.add(i+"");
			}
    		
    		Spinner SpnrFloorNumber=(Spinner)getActivity().findViewById(R.id.SpnrFloorNumber);
    		ArrayAdapter<String> spnrAdapter3 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listFloorNumber);
    		spnrAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		SpnrFloorNumber.setAdapter(spnrAdapter3);
    		SpnrFloorNumber.setSelection(floorNumber);
    		
    		SpnrFloorNumber.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	// Kept as the spinner position, not the floor: position 2 stores "1" in the
                	// product but leaves floorNumber at 2.
                	floorNumber=arg2;
    				GlobalProperty.getInstance().product.setFloorNumber(""+listFloorNumber.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
    		
		
    		// Four ownership kinds after the prompt, at positions 1 to 4.
    		final ArrayList<String> listTypeOpfOwnerShip=new ArrayList<String>();
    		listTypeOpfOwnerShip.clear();
    		listTypeOpfOwnerShip.add("- Select -");
    		listTypeOpfOwnerShip.add("Leasehold");
    		listTypeOpfOwnerShip.add("Freehold");
    		listTypeOpfOwnerShip.add("POA");
    		listTypeOpfOwnerShip.add("Co-Operative Society");
			
			Spinner SpnrTypeOpfOwnerShip=(Spinner)getActivity().findViewById(R.id.SpnrTypeOpfOwnerShip);
			ArrayAdapter<String> spnrAdapter4 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listTypeOpfOwnerShip);
			spnrAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnrTypeOpfOwnerShip.setAdapter(spnrAdapter4);
			SpnrTypeOpfOwnerShip.setSelection(typeOfOwernshipt);
			
			SpnrTypeOpfOwnerShip.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	// Position kept for setSelection; product receives the ownership name, e.g.
                	// position 2 gives "Freehold".
                	typeOfOwernshipt=arg2;
    				GlobalProperty.getInstance().product.setTypeOfOwner(""+listTypeOpfOwnerShip.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
			
			// The label switch needs a property type from the earlier step. With a null type the
			// label keeps whatever text the layout gives it.
			if(GlobalProperty.getInstance().product.getPropertyTypeName()!=null){
				// The match is exact and case-sensitive, so only "Hotel" and "Guest House" get the
				// "Rooms" label.
				if(GlobalProperty.getInstance().product.getPropertyTypeName().equals("Hotel") || GlobalProperty.getInstance().product.getPropertyTypeName().equals("Guest House")){
					((TextView)getActivity().findViewById(R.id.txtBedRooms)).setText("Rooms");
					AppLog.logString(TAG+"Room");
				}else{
					((TextView)getActivity().findViewById(R.id.txtBedRooms)).setText("Bed Rooms");
					AppLog.logString(TAG+"Bed Room");
				}
			}
			// Twelve entries, built the same way as the parking and balcony lists.
			final ArrayList<String> listBedRooms=new ArrayList<String>();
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
			
			Spinner SpnrBedRooms=(Spinner)getActivity().findViewById(R.id.SpnrBedRooms);
			ArrayAdapter<String> spnrAdapter5 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listBedRooms);
			spnrAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnrBedRooms.setAdapter(spnrAdapter5);
			SpnrBedRooms.setSelection(bedRoom);
			
			SpnrBedRooms.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	// Position kept for setSelection; product gets "1" to "10", "More Than 10" or
                	// the prompt text.
                	bedRoom=arg2;
    				GlobalProperty.getInstance().product.setBedRooms(""+listBedRooms.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
			
			// Same twelve entries as the bedroom list.
			final ArrayList<String> listBathRoom=new ArrayList<String>();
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
			
			Spinner SpnrBathRooms=(Spinner)getActivity().findViewById(R.id.SpnrBathRooms);
			ArrayAdapter<String> spnrAdapter6 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listBathRoom);
			spnrAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnrBathRooms.setAdapter(spnrAdapter6);
			SpnrBathRooms.setSelection(bathRoom);
			
			SpnrBathRooms.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	bathRoom=arg2;
    				GlobalProperty.getInstance().product.setBathRooms(""+listBathRoom.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
			
			// Three furnishing states after the prompt.
			final ArrayList<String> listFurnishing=new ArrayList<String>();
			listFurnishing.clear();
			listFurnishing.add("- Select -");
			listFurnishing.add("Furnished");
			listFurnishing.add("Semi-Furnished");
			listFurnishing.add("Un-Furnished");
			Spinner SpnrFurnish=(Spinner)getActivity().findViewById(R.id.SpnrFurnish);
			ArrayAdapter<String> spnrAdapter7 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listFurnishing);
			spnrAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnrFurnish.setAdapter(spnrAdapter7);
			SpnrFurnish.setSelection(frurnish);
			
			SpnrFurnish.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	frurnish=arg2;
    				GlobalProperty.getInstance().product.setFurnish(""+listFurnishing.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
			
			
			// Seven age ranges after the prompt; position 1 is "Under Construction".
			final ArrayList<String> listAgeOfCunstr=new ArrayList<String>();
			listAgeOfCunstr.clear();
			listAgeOfCunstr.add("- Select -");
			listAgeOfCunstr.add("Under Construction");
			listAgeOfCunstr.add("New Construction");
			listAgeOfCunstr.add("1 to 2 Years");
			listAgeOfCunstr.add("2 to 3 Years");
			listAgeOfCunstr.add("5 to 10 Years");
			listAgeOfCunstr.add("10 to 15 Years");
			listAgeOfCunstr.add("More than 15 Years");
			Spinner SpnrAgeofConsutruction=(Spinner)getActivity().findViewById(R.id.SpnrAgeofConsutruction);
			ArrayAdapter<String> spnrAdapter8 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listAgeOfCunstr);
			spnrAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SpnrAgeofConsutruction.setAdapter(spnrAdapter8);
			SpnrAgeofConsutruction.setSelection(ageOfCunstruction);
			
			SpnrAgeofConsutruction.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                	ageOfCunstruction=arg2;
    				GlobalProperty.getInstance().product.setAgeofConstruction(""+listAgeOfCunstr.get(arg2));
                }
                @Override
              
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
			
		// Nineteen unit names with no "- Select -" entry, so every position is a real unit.
		final ArrayList<String> listofMesure=new ArrayList<String>();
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

			// one unit adapter is shared by all five unit spinners
			ArrayAdapter<String> spnrAdapter9 = new ArrayAdapter<String>(getActivity(), R.layout.item_listuser, listofMesure);
			
				// A single adapter serves all five unit spinners, so position p names the same
				// unit in each; for example 3 is "Acre".
				Spinner SpnrSuperBuiltUpArea=(Spinner)getActivity().findViewById(R.id.SpnrSuperBuiltUpArea);
			
				// The same dropdown layout is set on the shared adapter before each use; repeating
				// the call changes nothing.
				spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				SpnrSuperBuiltUpArea.setAdapter(spnrAdapter9);
				SpnrSuperBuiltUpArea.setSelection(superbuiltup);
				
				SpnrSuperBuiltUpArea.setOnItemSelectedListener(new OnItemSelectedListener() {
	
	                @Override
	                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                	// Position kept for setSelection; the unit name is stored apart from the
	                	// area text typed in edtSuperBuiltUpArea.
	                	superbuiltup=arg2;
	    				GlobalProperty.getInstance().product.setSuperBuildUpAreaUnit(""+listofMesure.get(arg2));
	                }
	                @Override
	              
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });
				
				
				Spinner SpnrPlotArea=(Spinner)getActivity().findViewById(R.id.SpnrPlotArea);
				
				spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				SpnrPlotArea.setAdapter(spnrAdapter9);
				SpnrPlotArea.setSelection(plotArea);
				
				SpnrPlotArea.setOnItemSelectedListener(new OnItemSelectedListener() {
	
	                @Override
	                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                	// Unit for the plot area text, stored by name.
	                	plotArea=arg2;
	    				GlobalProperty.getInstance().product.setPloatAreaUnit(""+listofMesure.get(arg2));
	                }
	                @Override
	              
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });
				
				
				Spinner SpnrCoveredAreaPricePerUnit=(Spinner)getActivity().findViewById(R.id.SpnrCoveredAreaPricePerUnit);
				
				spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				SpnrCoveredAreaPricePerUnit.setAdapter(spnrAdapter9);
				SpnrCoveredAreaPricePerUnit.setSelection(coveredAreaPricePerUnit);
				
				SpnrCoveredAreaPricePerUnit.setOnItemSelectedListener(new OnItemSelectedListener() {
	
	                @Override
	                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                	// Unit for the covered-area price, stored through
	                	// setCoverdAreaPricePerUnit.
	                	coveredAreaPricePerUnit=arg2;
	    				GlobalProperty.getInstance().product.setCoverdAreaPricePerUnit(""+listofMesure.get(arg2));
	                }
	                @Override
	              
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });
				
				Spinner SpnrPlotAreaPricePerUnit=(Spinner)getActivity().findViewById(R.id.SpnrPlotAreaPricePerUnit);
				
				spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				SpnrPlotAreaPricePerUnit.setAdapter(spnrAdapter9);
				SpnrPlotAreaPricePerUnit.setSelection(plotAreaPricePerUnit);
				
				SpnrPlotAreaPricePerUnit.setOnItemSelectedListener(new OnItemSelectedListener() {
	
	                @Override
	                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                	// Unit for the plot-area price.
	                	plotAreaPricePerUnit=arg2;
	    				GlobalProperty.getInstance().product.setPloatAreaPricePerUnit(""+listofMesure.get(arg2));
	                }
	                @Override
	              
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });
				
				Spinner SpnrTotalPricePerUnit=(Spinner)getActivity().findViewById(R.id.SpnrTotalPricePerUnit);
				
				spnrAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				SpnrTotalPricePerUnit.setAdapter(spnrAdapter9);
				SpnrTotalPricePerUnit.setSelection(totalPricePerUnit);
				
				SpnrTotalPricePerUnit.setOnItemSelectedListener(new OnItemSelectedListener() {
	
	                @Override
	                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                	// Unit for the total price, stored through setTotalAreaPricePerUnit.
	                	totalPricePerUnit=arg2;
	    				GlobalProperty.getInstance().product.setTotalAreaPricePerUnit(""+listofMesure.get(arg2));
	                }
	                @Override
	              
	                public void onNothingSelected(AdapterView<?> arg0) {
	                }
	            });
			
	}
	
	/**
	 * Only inflates the layout, with attachToRoot false because the fragment manager adds the view
	 * to container itself. The widgets are wired later, in onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	
	AppLog.logString(TAG+mNum);	
	View v = inflater.inflate(R.layout.property_add2fragment, container, false);
	
	AppLog.logString(TAG+"onCreateView()");
	
	
	return v;
	}
	
	/**
	 * Shows a multi-choice dialog of fourteen amenities whose checks come from
	 * mSelectedAmmenities. OK copies the working selection into that field, the button label and
	 * product.ammenities. Cancel leaves all three as they were.
	 */
	public void launchAmenities(){
		AppLog.logString(TAG+"selectedPropertyType: "+GlobalProperty.getInstance().product.getPropertyTypeName());
		
		final ArrayList<String> displayAmmenities=new ArrayList<String>();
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
		
		int i=0;
		
		
		// Built from displayAmmenities, so dialog row i is list entry i and the stored indexes map
		// back to names directly.
		final CharSequence[] items = displayAmmenities.toArray(new CharSequence[displayAmmenities.size()]);
		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelected = new ArrayList<Integer>();
		
		// Works on a copy, so unconfirmed clicks don't touch mSelectedAmmenities until OK.
		for (i = 0; i < mSelectedAmmenities.size(); i++) {
			localSelected.add(mSelectedAmmenities.get(i));
			isselected[mSelectedAmmenities.get(i)]=true;
		}
		// With nothing confirmed before, "Garden" is prechecked and already in the working list,
		// so pressing OK right away stores "Garden".
		if (localSelected.size() < 1) {
			localSelected.add(0);
			isselected[0] = true;
		}
		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setTitle("Ammenities")
				.setMultiChoiceItems(items, isselected, new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which,boolean isChecked) {
						// Entries are added in click order, and the label follows that order. For
						// example, with Garden prechecked, checking Lift (12) and then Park (4)
						// gives "Garden, Lift, Park".
						if (isChecked) {
							localSelected.add(which);
						} else if (localSelected.contains(which)) {
							// Integer.valueOf makes this remove(Object), which drops the value
							// which. Passing the int would remove the element at that position
							// instead.
							localSelected.remove(Integer.valueOf(which));
						}
					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String buttongText = "";
						int i = 0;
						
						// the last pass runs past the end and is swallowed by the catch
						for (i = 0; i <= localSelected.size(); i++) {
							try {
								if (i == 0) {
									buttongText = buttongText+ items[localSelected.get(i)];
								} else {
									buttongText = buttongText+ ", "+ items[localSelected.get(i)];
								}
							} catch (IndexOutOfBoundsException e) {
							}
						}
						
						((Button) getActivity().findViewById(R.id.btnAmmenities)).setText(""+ buttongText);
						// The old list is emptied and the field then points at the dialog's
						// working list, which becomes the confirmed selection.
						mSelectedAmmenities.clear();
						mSelectedAmmenities = localSelected;
						ArrayList<String> localAmenity=new ArrayList<String>();
												
						for(i=0;i<mSelectedAmmenities.size();i++){
							// Turns each confirmed index back into its name, keeping click order.
							localAmenity.add(""+displayAmmenities.get(mSelectedAmmenities.get(i)));
						}
						
						// Cleared before setAmmenities, so the product holds only the newly
						// confirmed names.
						GlobalProperty.getInstance().product.ammenities.clear();
						GlobalProperty.getInstance().product.setAmmenities(localAmenity);
					}
				})
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		ab.create();
		ab.show();
	}
	
	/**
	 * Single-choice dialog without buttons: tapping a direction stores it and closes the dialog.
	 */
	public void launchFacing(){
		final ArrayList<String> listFacing=new ArrayList<String>();
		listFacing.clear();
		listFacing.add("North");
		listFacing.add("South");
		listFacing.add("West");
		listFacing.add("East");
		listFacing.add("North-East");
		listFacing.add("North-West");
		listFacing.add("South-East");
		listFacing.add("South-West");
		
		int select=0;
		// Finds the earlier facing to precheck it. If it is empty or unmatched, select stays 0, so
		// "North" is shown checked but nothing is stored until a row is tapped.
		if(selectedFacing.length()>=1){
			int i;
			for(i=0;i<listFacing.size();i++){
				if(selectedFacing.equals(listFacing.get(i))){
					select=i;
					break;
				}
			}
		}
		
		final String items[]=listFacing.toArray(new String[listFacing.size()]);
		AlertDialog.Builder ab = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),
				com.actionbarsherlock.R.style.Sherlock___Theme_Light));
				
		ab
		.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {	
			public void onClick(DialogInterface arg0, int arg1) {				
				// Remembered so the next opening prechecks it; also written to the product and
				// shown on the button.
				selectedFacing=listFacing.get(arg1);	
				
				GlobalProperty.getInstance().product.setFacing(""+String.valueOf(items[arg1]));
				((Button) getActivity().findViewById(R.id.btnFacingg)).setText(""+ String.valueOf(items[arg1]));
				arg0.dismiss();
				
			}
		});
		ab.create();
		ab.show();
	}
	
	
	/**
	 * Same flow as launchAmenities, using the listNearBy field and mSelectedItemsNearBy.
	 * onActivityCreated must have filled listNearBy first, because index 0 is prechecked when
	 * nothing is confirmed yet.
	 */
	public void launchNearBy(){
		
		final CharSequence[] items = listNearBy.toArray(new CharSequence[listNearBy.size()]);
		boolean[] isselected = new boolean[items.length];
		final ArrayList<Integer> localSelectedItems = new ArrayList<Integer>();
		int i=0;
		for (i = 0; i < mSelectedItemsNearBy.size(); i++) {
			localSelectedItems.add(mSelectedItemsNearBy.get(i));
			isselected[mSelectedItemsNearBy.get(i)]=true;

		}
		if (localSelectedItems.size() < 1) {
			// "Airport" becomes the default entry when no facility has been confirmed yet.
			localSelectedItems.add(0);
			isselected[0] = true;
		}
		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setTitle("Near By Facilities")
				.setMultiChoiceItems(items, isselected,
						new DialogInterface.OnMultiChoiceClickListener() {
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {
								if (isChecked) {
									localSelectedItems.add(which);
								} else if (localSelectedItems
										.contains(which)) {
									// Removes by value, as in the amenity dialog.
									localSelectedItems.remove(Integer.valueOf(which));
								} 
							}
						})
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								String buttongText = "";
								int i = 0;
												
								for (i = 0; i <= localSelectedItems
										.size(); i++) {
									try {
										// setting value for the button
										if (i == 0) {
											buttongText = buttongText
													+ items[localSelectedItems
															.get(i)];
										} else {
											buttongText = buttongText
													+ ", "
													+ items[localSelectedItems
															.get(i)];
										}
									} catch (IndexOutOfBoundsException e) {
									}
								}
								
								((Button) getActivity().findViewById(R.id.btnNearbyFacilitiess)).setText(""+buttongText);
								// The working list replaces the confirmed one, as in
								// launchAmenities.
								mSelectedItemsNearBy.clear();
								mSelectedItemsNearBy = localSelectedItems;
								
								ArrayList<String> localNear=new ArrayList<String>();
								
								for(i=0;i<mSelectedItemsNearBy.size();i++){
									// Turns indexes back into names from the same listNearBy the
									// dialog rows were built from.
									localNear.add(""+ listNearBy.get(mSelectedItemsNearBy.get(i)));
								}
								// Cleared first so the product holds only the confirmed names.
								GlobalProperty.getInstance().product.nearBy.clear();
								GlobalProperty.getInstance().product.setNearBy(localNear);
								
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
							}
						});
		ab.create();
		ab.show();
	}

	@Override
	public void onClick(View v) {
		AppLog.logString(TAG+"onclickid: "+v.getId());
		// Dispatches on the clicked view's id; ids not listed here are ignored.
		switch (v.getId()) {
		
		case R.id.btnSavee:
		
		// A contact name that is null and one that is empty both show the same "Select Contact"
		// message.
		if(GlobalProperty.getInstance().product.getContactName()!=null){
			if(GlobalProperty.getInstance().product.getContactName().length()>=1){
								
					// Status 0 is set before the description check, so it stays on the product
					// even when the save is refused.
					GlobalProperty.getInstance().product.setStatus(0);
					// A description is required; when it is null or empty nothing is written and
					// the activity stays open.
					if(GlobalProperty.getInstance().product.getDescription() != null && GlobalProperty.getInstance().product.getDescription().length()>=1){
						// The property row is written first; the calls that follow depend on it
						// being stored.
						db.addProperty(GlobalProperty.getInstance().product);
						
						// Passes flag 1 for the product's contact id.
						db.updateContactLinkOnly(1,GlobalProperty.getInstance().product.getContactId());
						
						// Passes value 1 for the product's locality.
						db.updateLocalityDeleteValue(GlobalProperty.getInstance().product.getLocality(),1);
						
						// Read once after the insert and used as the property key for every image,
						// near-by and amenity row below.
						int lastPropertyId = db.getLastPropertyId();

						// One row per image, keyed by lastPropertyId; an empty list adds none.
						for(int i = 0;i<GlobalProperty.getInstance().product.image.size();i++){
							db.addPropertyImage(lastPropertyId,GlobalProperty.getInstance().product.image.get(i));
						}
						// Near-by names confirmed in launchNearBy, one row each.
						for(int j = 0;j<GlobalProperty.getInstance().product.nearBy.size();j++){
							db.addNearBy(lastPropertyId, GlobalProperty.getInstance().product.nearBy.get(j));
						}
						// Amenity names confirmed in launchAmenities, one row each.
						for(int k = 0;k<GlobalProperty.getInstance().product.ammenities.size();k++){
							db.addAmmenities(lastPropertyId, GlobalProperty.getInstance().product.ammenities.get(k));
						}
						
						// The window token of any view in the window is enough to close the
						// keyboard; this one comes from the super built-up area field.
						imm.hideSoftInputFromWindow(((EditText)getActivity().findViewById(R.id.edtSuperBuiltUpArea)).getWindowToken(), 0);
						getActivity().finish();
				}
						else{
							
							CustomeDialog.dispDialogCenter(getActivity(),"Description Required");
						
						}
			}
			else{
				
				CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
			
			}
			}
			else{
				
				CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
			
			}
			
			break;
			
		case R.id.btnCancell:
			
			// A plain Dialog with a custom layout and no title. Only its OK button closes the
			// activity, and that path writes nothing to the database.
			final Dialog Alert_Dialog= new Dialog(getActivity());
    		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
    		
    		((TextView) Alert_Dialog.findViewById(R.id.txtMessage)).setText("Do you want to exit?");
    		
    		// Cancelable, so back or an outside tap dismisses it just like the cancel button.
    		Alert_Dialog.setCancelable(true);				        				        				
    		Alert_Dialog.show();
    		
    		// The buttons are found in the dialog's own content view set above, not in the
    		// activity.
    		Button Ok = (Button) Alert_Dialog.findViewById(R.id.ok);
    		
    		Ok.setOnClickListener(new OnClickListener() 
    		{	
    			@Override
    			public void onClick(View v) 
    			{
    				Alert_Dialog.dismiss();
    				// Finishes the activity without saving.
    				getActivity().finish();
    		}
    		});
    		
    		Button cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
    		cancel.setOnClickListener(new OnClickListener() 
    		{	
    			@Override
    			public void onClick(View v) 
    			{
    				Alert_Dialog.dismiss();
    		}
    		});
	    		
			
			break;
			
		case R.id.btnAmmenities:			
			launchAmenities();
			break;
		
		case R.id.btnFacingg:
			launchFacing();			
			break;
				
		case R.id.btnNearbyFacilitiess:			
			launchNearBy();
			break;
										
		default:
			break;
		}
		
}
	
	/**
	 * Indexes into displayAmmenities confirmed with OK in launchAmenities, in click order. It is
	 * empty until the first confirm, and each confirm replaces it with the dialog's working list.
	 */
	private ArrayList<Integer> mSelectedAmmenities = new ArrayList<Integer>(); 
		
}
