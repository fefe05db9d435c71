/*
 * Keeps an on-screen list of property types in step with the database through parallel lists. Each
 * reload reads every row with getAllPropertyType, clears listId, listName, listIsDel and
 * listGroup, refills them in row order and binds a fresh adapter over listName. A long press opens
 * an edit/delete menu that leads to a second dialog, while btnAdd in onClick opens the add dialog.
 * The add and edit dialogs share selectedProperty: their spinner over listPropertyFor writes it,
 * and their OK handler reads it. The list position pos is the common key into all parallel lists
 * and, when editing, into a freshly fetched row list, so both must keep the same order.
 */
package com.jalvetix.realestate.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Settings screen that lists property types from the database and opens add, edit and delete
 * dialogs. The add and edit dialogs write the row and reload the list when confirmed.
 */
public class PropertyTypeActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Prefix put in front of every AppLog message from this screen.
	 */
	private String TAG = "PTypeACT: ";
	
	/**
	 * Opened in onCreate and closed in onDestroy; every dialog handler uses it, so none of them
	 * may run after onDestroy.
	 */
	private DatabaseHandlerRealEstate db;
	private ListView listView;
	private ArrayAdapter dataAdapter;
	
	/**
	 * Parallel lists: index i in each describes the same row, in the order getAllPropertyType
	 * returns them. Because listName backs the ListView, a pressed position maps straight to
	 * listId for update and delete.
	 */
	private ArrayList<Integer> listId = new ArrayList<Integer>();
	private ArrayList<String> listName = new ArrayList<String>();
	private ArrayList<Integer> listIsDel = new ArrayList<Integer>();
	private ArrayList<String> listGroup = new ArrayList<String>();
	/**
	 * Fixed group labels shown by both spinners; their order sets spinner positions, so "Land" is
	 * position 2.
	 */
	private ArrayList<String> listPropertyFor = new ArrayList<String>();
	
	/**
	 * Group picked in whichever add or edit dialog is open. The spinner listener or the edit setup
	 * writes it, and the OK handler stores it in the row.
	 */
	private String selectedProperty = "";
	
	private Tracker tracker;
	/**
	 * Screen name sent with the app-view hit in onCreate.
	 */
	private String TAG_Tracker = "PropertyTypeActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting_propertytype);
		
		db = new DatabaseHandlerRealEstate(this);
//		start-----------------GA Trackers--------------------------------------
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		// Besides setting the screen name on the shared tracker above, a second tracker sends one
		// hit with type appview and this screen name.
		tracker= GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);
//		end----------------GA Trackers---------------------------------------
		// set touch Event
		((Button)findViewById(R.id.btnAdd)).setOnClickListener(this);
		((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);
		
		// get property types
			ArrayList<PropertyTypeModel> listPType = new ArrayList<PropertyTypeModel>();
			 // First fill of the list; the add, edit and delete handlers repeat these same
			 // clear-and-refill steps after each write.
			 listPType = db.getAllPropertyType();
			
			AppLog.logString(TAG+"listUser.size in btnAdd: "+listPType.size());
			
			// Clearing first keeps the lists aligned with the rows; without it a reload would
			// append duplicates and shift every position.
			listId.clear();
			listName.clear();
			listIsDel.clear();
			listGroup.clear();
			
			for (PropertyTypeModel u : listPType) {
				listId.add(u.getId());
				listName.add(u.getName());
				listIsDel.add(u.getisDelete());
				listGroup.add(u.getGroup());
			}
			
			// Cleared before refilling so the spinner always shows exactly these four labels in
			// this order.
			listPropertyFor.clear();
			listPropertyFor.add("Residential");
			listPropertyFor.add("Commerical");
			listPropertyFor.add("Land");
			listPropertyFor.add("Others");
			
		
		// Find the ListView resource. 
		listView = (ListView) findViewById(R.id.listView);

		// Create ArrayAdapter using the list of List collected.
		dataAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
									R.layout.item_listuser, listName);
		// DataBind ListView with items from ArrayAdapter
		listView.setAdapter(dataAdapter);
		// This only redraws on changes made through the adapter's own methods; the handlers edit
		// the lists directly and bind a new adapter instead.
		dataAdapter.setNotifyOnChange(true);
		
		// pos is final so the nested edit and delete handlers act on the pressed row even after
		// the menu dialog has closed.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int pos,
					long arg3) {
				final Dialog Alert_Dialog = new Dialog(PropertyTypeActivity.this);
				Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Alert_Dialog.setContentView(R.layout.alert_user_edit_delet);
				Alert_Dialog.show();
				
					((TextView)Alert_Dialog.findViewById(R.id.txtEdit)).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// The menu closes before the edit dialog opens, so only one dialog
							// shows at a time.
							Alert_Dialog.cancel();
							
							final Dialog Alert_Dialog1 = new Dialog(PropertyTypeActivity.this);
							Alert_Dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
							Alert_Dialog1.setContentView(R.layout.alert_property_add);
							
							((TextView)Alert_Dialog1.findViewById(R.id.txtCaustion)).setText("Edit Property Type");
							((EditText)Alert_Dialog1.findViewById(R.id.edtPropertyType)).setText(""+listName.get(pos));
							((Button)Alert_Dialog1.findViewById(R.id.ok)).setText("Update");
							
							// Seeds selectedProperty with the row's group and looks up its spinner
							// index: a row in group "Land" gives sel 2, and a group not among the
							// four labels leaves sel at -1.
							selectedProperty = listGroup.get(pos);
							int sel = -1;
							for(int i=0; i<listPropertyFor.size(); i++){
								if (selectedProperty.equals(listPropertyFor.get(i))){
									sel = i;
									break;
								}
							}
							// Spinner Drop down elements 
							 Spinner spnrPropertyType = (Spinner) Alert_Dialog1.findViewById(R.id.spnrPropertyType);
							 
							 // Creating adapter for spinner
					        ArrayAdapter spnrAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
											R.layout.item_listuser, listPropertyFor);

							// Drop down layout style - list view with radio button
					        spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							// attaching data adapter to spinner
					        spnrPropertyType.setAdapter(spnrAdapter);
					        // Preselects the row's current group, so pressing Update without
					        // touching the spinner keeps that group.
					        spnrPropertyType.setSelection(sel);
						    // Spinner item selection Listener  
					        
					        spnrPropertyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(AdapterView<?> arg0,	View arg1, int position,	long arg3) {
									// Overwrites the shared choice each time the spinner reports a
									// selection.
									selectedProperty = listPropertyFor.get(position);
								}

								@Override
								public void onNothingSelected(AdapterView<?> arg0) {}
								
							});					        
						    
							// Not cancelable, so the dialog closes only through the Update or
							// Cancel buttons.
							Alert_Dialog1.setCancelable(false);
							Alert_Dialog1.show();
										
							((Button)Alert_Dialog1.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									String type = ((EditText)Alert_Dialog1.findViewById(R.id.edtPropertyType)).getText().toString().trim();
									// The text is trimmed first, so input of only spaces counts as
									// empty and shows the error instead of saving.
									if (type.length() >= 1) {
										// Fetches all rows again and takes index pos, which relies
										// on getAllPropertyType returning rows in the same order
										// as when the list was built. The row's other fields are
										// kept, and only name and group change.
										PropertyTypeModel edited = db.getAllPropertyType().get(pos);
										edited.setName(type);
										edited.setGroup(selectedProperty);
										// The row is updated by its stored id, passed as a string,
										// not by its list position.
										db.updatePropertyType(""+listId.get(pos), edited);
										// get property types
										ArrayList<PropertyTypeModel> listPType = new ArrayList<PropertyTypeModel>();
											 listPType = db.getAllPropertyType();
											
											AppLog.logString(TAG+"listUser.size in btnAdd: "+listPType.size());
											
											listId.clear();
											listName.clear();
											listIsDel.clear();
											listGroup.clear();
											
											for (PropertyTypeModel u : listPType) {
												listId.add(u.getId());
												listName.add(u.getName());
												listIsDel.add(u.getisDelete());
												listGroup.add(u.getGroup());
											}
											
														
										// Create ArrayAdapter using the list of List collected.
										dataAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
																	R.layout.item_listuser, listName);
										// DataBind ListView with items from ArrayAdapter
										listView.setAdapter(dataAdapter);
										dataAdapter.setNotifyOnChange(true);
										
										// Toggles the soft keyboard's visibility before the dialog
										// closes.
										InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
										imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
										Alert_Dialog1.cancel();	
									}else {
										((EditText)Alert_Dialog1.findViewById(R.id.edtPropertyType)).setError("Enter Property Type");
										((EditText)Alert_Dialog1.findViewById(R.id.edtPropertyType)).requestFocus();
									}
								}
							});
							
							((Button)Alert_Dialog1.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
									Alert_Dialog1.cancel();
								}
							});
						} 
					});
					
					
					((TextView)Alert_Dialog.findViewById(R.id.txtDelete)).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Alert_Dialog.cancel();
							
							final Dialog Alert_Dialog1 = new Dialog(PropertyTypeActivity.this);
							Alert_Dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
							Alert_Dialog1.setContentView(R.layout.alert_dialog_exit);
							// Not cancelable, so a delete happens only through the OK button and
							// leaving needs Cancel.
							Alert_Dialog1.setCancelable(false);
							((TextView)Alert_Dialog1.findViewById(R.id.txtMessage)).setText("Are you sure to Delete?");
							Alert_Dialog1.show();
							
							((Button)Alert_Dialog1.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The confirm dialog is dismissed before the database call.
									Alert_Dialog1.dismiss();
								
									// Deletes by the pressed row's stored id and then reloads, so
									// later rows move up one position: deleting position 1 of
									// three rows moves the old position 2 to 1.
									db.deleteSinglePropertyType(""+listId.get(pos));
									
									// get property types
									ArrayList<PropertyTypeModel> listPType = new ArrayList<PropertyTypeModel>();
										 listPType = db.getAllPropertyType();
										
										AppLog.logString(TAG+"listUser.size in btnAdd: "+listPType.size());
										
										listId.clear();
										listName.clear();
										listIsDel.clear();
										listGroup.clear();
										
										for (PropertyTypeModel u : listPType) {
											listId.add(u.getId());
											listName.add(u.getName());
											listIsDel.add(u.getisDelete());
											listGroup.add(u.getGroup());
										}
										
													
									// Create ArrayAdapter using the list of List collected.
									dataAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
																R.layout.item_listuser, listName);
									// DataBind ListView with items from ArrayAdapter
									listView.setAdapter(dataAdapter);
									dataAdapter.setNotifyOnChange(true);
									Alert_Dialog1.cancel();
								}
							});
							((Button)Alert_Dialog1.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Alert_Dialog1.dismiss();
								}
							});
						}
					});
				// Returning false means this listener does not mark the long press as handled.
				return false;
			}

		});
	}
	@Override
	protected void onDestroy() {
		// Closes the handler shared by all dialogs before the activity is torn down.
		db.close();
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// Dispatches the two buttons wired in onCreate; any other id does nothing.
		switch(v.getId()){
		case R.id.btnAdd:
			// Add New list
			
			final Dialog Alert_Dialog = new Dialog(PropertyTypeActivity.this);
				Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Alert_Dialog.setContentView(R.layout.alert_property_add);
				// Not cancelable, so the dialog closes only through its OK or Cancel buttons.
				Alert_Dialog.setCancelable(false);
				Alert_Dialog.show();
				
				// Spinner Drop down elements 
				 Spinner spnrPropertyType = (Spinner) Alert_Dialog.findViewById(R.id.spnrPropertyType);
				 
				 // Creating adapter for spinner
		        ArrayAdapter spnrAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
										R.layout.item_listuser, listPropertyFor);

				// Drop down layout style - list view with radio button
		        spnrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
		        spnrPropertyType.setAdapter(spnrAdapter);
			    // Spinner item selection Listener  
		        
		        spnrPropertyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0,	View arg1, int position,	long arg3) {
						
						// Writes the shared choice that the OK handler below stores with the new
						// row.
						selectedProperty = listPropertyFor.get(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {}
					
				});
			    
			
				((Button)Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String type = ((EditText)Alert_Dialog.findViewById(R.id.edtPropertyType)).getText().toString().trim();
						if (type.length() >= 1) {
							// A new row gets id 0, deletion flag 0 and every attribute 0; only the
							// name and the selected group come from the dialog.
							db.addPropertyType(new PropertyTypeModel(0, type, 0, selectedProperty, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
							// get property types
							ArrayList<PropertyTypeModel> listPType = new ArrayList<PropertyTypeModel>();
								 listPType = db.getAllPropertyType();
								
								AppLog.logString(TAG+"listUser.size in btnAdd: "+listPType.size());
								
								listId.clear();
								listName.clear();
								listIsDel.clear();
								listGroup.clear();
								
								for (PropertyTypeModel u : listPType) {
									listId.add(u.getId());
									listName.add(u.getName());
									listIsDel.add(u.getisDelete());
									listGroup.add(u.getGroup());
								}
								
											
							// Create ArrayAdapter using the list of List collected.
							dataAdapter = new ArrayAdapter(PropertyTypeActivity.this, 
														R.layout.item_listuser, listName);
							// DataBind ListView with items from ArrayAdapter
							listView.setAdapter(dataAdapter);
							dataAdapter.setNotifyOnChange(true);
							
							InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
							Alert_Dialog.cancel();	
						}else {
							((EditText)Alert_Dialog.findViewById(R.id.edtPropertyType)).setError("Enter Property Type");
							((EditText)Alert_Dialog.findViewById(R.id.edtPropertyType)).requestFocus();
						}
					}
				});
				
				((Button)Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm1.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
						Alert_Dialog.cancel();
					}
				});
				
			break;
			
		case R.id.btnCancel:
			// Closes the screen without any database write.
			this.finish();
			break;
		}
	}
	
	
}
