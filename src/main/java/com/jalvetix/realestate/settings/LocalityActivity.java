/*
 * Lets the user list, add, rename and delete localities stored through DatabaseHandlerRealEstate.
 * onCreate opens the database, loads every locality into three parallel lists of ids, names and
 * isDelete flags that share one index, and shows the names in a ListView. The add button opens an
 * entry dialog, and a long press opens an edit/delete chooser. Each accepted change is written to
 * the database first; then all rows are reloaded, the three lists are rebuilt and a new adapter is
 * bound, so list positions match the latest query. The database stays open for the activity's life
 * and is closed in onDestroy.
 */
package com.jalvetix.realestate.settings;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LocalityActivity extends Activity implements OnClickListener {

	private String TAG = "LocalityAC: ";
	/**
	 * Created in onCreate and closed in onDestroy, so the dialog handlers can use it only between
	 * those two calls.
	 */
	private DatabaseHandlerRealEstate db;
	private ListView listView;
	/**
	 * Parallel lists filled in the same loop: entry i of each describes the row at ListView
	 * position i, which is how a long-press position maps to a database id and a protection flag.
	 */
	private ArrayList<Integer> listId = new ArrayList<Integer>();
	private ArrayList<String> listName = new ArrayList<String>();
	private ArrayList<Integer> listIsDel = new ArrayList<Integer>();
	private InputMethodManager imm;
	/**
	 * Holds listName as its backing list and is replaced by a new instance after every change.
	 */
	private ArrayAdapter dataAdapter;

	private Tracker tracker;
	private String TAG_Tracker = "LocalityActivity";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window feature requests once
		// content is set.
		if (!Utils.hasHoneycomb()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.setting_locality);

		if (Utils.hasHoneycomb()) {
			final ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("Locality");

			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.GONE);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.VISIBLE);
		}
		
		db = new DatabaseHandlerRealEstate(this);

		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-00000000-0");
		Map<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		Button btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);

		ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
		listLocality = db.getAllLocality();
		AppLog.logString(TAG + "listUser.size in btnAdd: " + listLocality.size());

		// The same reload sequence runs after add, edit and delete: clear all three lists, then
		// refill them in query order so their indexes stay aligned.
		listId.clear();
		listName.clear();
		listIsDel.clear();
		for (LocalityModel u : listLocality) {
			listId.add(u.getId());
			listName.add(u.getName());
			listIsDel.add(u.getisDelete());
		}

		listView = (ListView) findViewById(R.id.listView);
		dataAdapter = new ArrayAdapter<String>(this,
				R.layout.item_listuser_contact, listName);
		listView.setAdapter(dataAdapter);
		// setNotifyOnChange only covers changes made through the adapter's own methods. The
		// handlers below edit listName directly and bind a new adapter instead.
		dataAdapter.setNotifyOnChange(true);

		listView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the pressed row's position. It indexes listId, listName and listIsDel,
				// and is captured by every nested listener below.
				final int pos = arg2;
				// Localities flagged with isDelete == 1 are protected
				if(listIsDel.get(pos) == 1){
					CustomeDialog.dispDialogCenter(LocalityActivity.this, "Cannot edit or delete this Locality");
				}else{
	 				// Chooser dialog offering txtEdit and txtDelete. Each option cancels it before
	 				// opening its own dialog.
	 				final Dialog Alert_Dialog = new Dialog(
							LocalityActivity.this);
	 				 Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					Alert_Dialog.setContentView(R.layout.alert_user_edit_delet);
					Alert_Dialog.show();

					TextView txtEdit = (TextView) Alert_Dialog.findViewById(R.id.txtEdit);
					txtEdit.setOnClickListener(new OnClickListener() {
	
						@Override
						public void onClick(View v) {
							Alert_Dialog.cancel();
							// This dialog shadows the chooser of the same name, which has already
							// been cancelled. alert_locality_add is reused, with its title and
							// button text changed for editing.
							final Dialog Alert_Dialog = new Dialog(
									LocalityActivity.this);
							Alert_Dialog
									.requestWindowFeature(Window.FEATURE_NO_TITLE);
							Alert_Dialog.setContentView(R.layout.alert_locality_add);
							
							TextView txtCaution = (TextView) Alert_Dialog.findViewById(R.id.txtCaustion);
							txtCaution.setText("Edit Locality");
							
							final EditText edtPropertyType = (EditText) Alert_Dialog.findViewById(R.id.edtPropertyType);
							// Prefills the field with the current name at pos, so an untouched
							// Update resaves the same text.
							edtPropertyType.setText(""+listName.get(pos));
							
							Button btnUpdate = (Button) Alert_Dialog.findViewById(R.id.ok);
							btnUpdate.setText("Update");
							
							Alert_Dialog.setCancelable(false);
							Alert_Dialog.show();
							
							// Looks up the same R.id.ok button that was relabelled Update above.
							Button btnStatus = (Button) Alert_Dialog.findViewById(R.id.ok);
							btnStatus.setOnClickListener(new OnClickListener() {
	
								@Override
								public void onClick(View v) {
									// Trimmed so that whitespace-only input is rejected. For
									// example, "   " trims to length 0 and takes the error branch
									// instead of being saved.
									String strName = edtPropertyType.getText().toString().trim();
									
									if(strName.length() >= 1){
										
										// The row id is passed as a String built from listId at
										// pos. Everything after it repeats the reload sequence
										// from onCreate.
										db.updateLocality(""+String.valueOf(listId.get(pos)), new LocalityModel(0, strName, 0));
										
										ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
										listLocality = db.getAllLocality();
										AppLog.logString(TAG + "listUser.size in btnAdd: " + listLocality.size());
	
										listId.clear();
										listName.clear();
										listIsDel.clear();
										for (LocalityModel u : listLocality) {
											listId.add(u.getId());
											listName.add(u.getName());
											listIsDel.add(u.getisDelete());
										}
	
										dataAdapter = new ArrayAdapter<String>(LocalityActivity.this,
												R.layout.item_listuser_contact, listName);
										listView.setAdapter(dataAdapter);
										dataAdapter.setNotifyOnChange(true);
										
										// toggleSoftInput flips the keyboard's current state
										// rather than always hiding it. It runs here just before
										// the dialog closes.
										imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
										imm.toggleSoftInput(
												InputMethodManager.SHOW_IMPLICIT, 0);
										
										Alert_Dialog.cancel();
									}else{
										edtPropertyType.setError("Enter Locality Name");
										edtPropertyType.requestFocus();
									}
									
	
								}
	
							});
	
							Button btnCancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
							btnCancel.setOnClickListener(new OnClickListener() {
	
								@Override
								public void onClick(View v) {
										imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.toggleSoftInput(
											InputMethodManager.SHOW_IMPLICIT, 0);
									Alert_Dialog.cancel();
								}

							});
							
	
						}
	
					});
					
					TextView txtDelete = (TextView) Alert_Dialog.findViewById(R.id.txtDelete);
					txtDelete.setOnClickListener(new OnClickListener() {
	
						@Override
						public void onClick(View v) {
							Alert_Dialog.cancel();
							
							// Repeats the isDelete check for pos before asking for confirmation.
							if(listIsDel.get(pos) == 1){
								CustomeDialog.dispDialogCenter(LocalityActivity.this, "cannot delete this locality");
							}else{
								final Dialog Alert_Dialog = new Dialog(
										LocalityActivity.this);
								Alert_Dialog
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
								// Not cancelable, so back presses and outside touches leave it
								// open; only its ok or cancel button closes it.
								Alert_Dialog.setCancelable(false);
								
								TextView textViewMessage = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
								textViewMessage.setText("Are you sure to Delete?");
								
								Alert_Dialog.show();
	
								Button btnDelete = (Button) Alert_Dialog.findViewById(R.id.ok);
								btnDelete.setOnClickListener(new OnClickListener() {
	
									@Override
									public void onClick(View v) {
										Alert_Dialog.dismiss();
										
										// Deletes by the String form of the id at pos. The list is
										// then reloaded, so positions after the removed row shift
										// up by one.
										db.deleteSingleLocality(""+String.valueOf(listId.get(pos)));
										
										ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
										listLocality = db.getAllLocality();
										AppLog.logString(TAG + "listUser.size in btnAdd: " + listLocality.size());
	
										listId.clear();
										listName.clear();
										listIsDel.clear();
										for (LocalityModel u : listLocality) {
											listId.add(u.getId());
											listName.add(u.getName());
											listIsDel.add(u.getisDelete());
										}
	
										dataAdapter = new ArrayAdapter<String>(LocalityActivity.this,
												R.layout.item_listuser_contact, listName);
										listView.setAdapter(dataAdapter);
										dataAdapter.setNotifyOnChange(true);
										
										Alert_Dialog.cancel();
									}
	
								});
	
								Button btnCancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
								btnCancel.setOnClickListener(new OnClickListener() {
	
									@Override
									public void onClick(View v) {
										Alert_Dialog.dismiss();
									}
								});
							}		
	
						}
	
					});
					
				}

				

				// Reports the long press as not consumed; no item click listener is registered on
				// listView.
				return false;
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate before the superclass teardown runs.
		db.close();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnCancel:
			finish();
			break;

		case R.id.btnAdd:

			// Not cancelable, so the dialog closes only through its buttons. ok validates and
			// saves; cancel toggles the keyboard and closes.
			final Dialog Alert_Dialog = new Dialog(this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_locality_add);
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();

			Button btnStatus = (Button) Alert_Dialog.findViewById(R.id.ok);
			btnStatus.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Looked up through the dialog rather than the activity, because
					// edtPropertyType belongs to the alert_locality_add layout.
					String strName = ((EditText) Alert_Dialog.findViewById(R.id.edtPropertyType)).getText().toString().trim();
					
					if(strName.length() >= 1){
						// The new locality is saved first, then the whole list is reloaded, so the
						// new row appears with the id and isDelete value stored by the database.
						db.addLocality(new LocalityModel(0, strName, 0));
						
						ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
						listLocality = db.getAllLocality();
						AppLog.logString(TAG + "listUser.size in btnAdd: " + listLocality.size());

						listId.clear();
						listName.clear();
						listIsDel.clear();
						for (LocalityModel u : listLocality) {
							listId.add(u.getId());
							listName.add(u.getName());
							listIsDel.add(u.getisDelete());
						}

						dataAdapter = new ArrayAdapter<String>(LocalityActivity.this,
								R.layout.item_listuser_contact, listName);
						listView.setAdapter(dataAdapter);
						dataAdapter.setNotifyOnChange(true);
						
						 imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(
								InputMethodManager.SHOW_IMPLICIT, 0);
						
						Alert_Dialog.cancel();
					}else{
						((EditText) Alert_Dialog.findViewById(R.id.edtPropertyType)).setError("Enter Locality");
						((EditText) Alert_Dialog.findViewById(R.id.edtPropertyType)).requestFocus();
					}
					

				}

			});

			Button btnCancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
			btnCancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
						imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(
							InputMethodManager.SHOW_IMPLICIT, 0);
					Alert_Dialog.cancel();
				}

			});

			break;

		default:
			break;
		}
	}
}
