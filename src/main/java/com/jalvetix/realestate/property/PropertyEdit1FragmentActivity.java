/*
 * Edits an existing property record held in GlobalProperty.getInstance().product. It loads
 * contacts, property types and localities from DatabaseHandlerRealEstate, fills the form from the
 * product's current values and sends every button click to this class's onClick. Text watchers,
 * the status spinner and the choice dialogs write changes straight back into that shared product,
 * so at save time the product, not the views, is the source of the data. The contact and type data
 * sit in parallel lists filled in onActivityCreated: dialogs find an index in a name list and use
 * the same index in the sibling lists. Saving checks the contact and description, updates the
 * property row, deletes and re-adds its image, nearby and amenity rows, then returns to
 * PropertyActivity.
 */
package com.jalvetix.realestate.property;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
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
 * One onClick handler serves every form button and dispatches by view id. Views are looked up
 * through getActivity().findViewById, so these lookups only work once the inflated layout is part
 * of the activity's view hierarchy.
 */
public class PropertyEdit1FragmentActivity extends SherlockFragment implements
		View.OnClickListener {

	/**
	 * Puts num in the arguments Bundle rather than a field, so the value survives the framework
	 * recreating the fragment through its no-argument constructor; onCreate reads it back.
	 */
	static PropertyEdit1FragmentActivity newInstance(int num) {
		PropertyEdit1FragmentActivity f = new PropertyEdit1FragmentActivity();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		AppLog.logString(TAG + "newInstant() " + num);
		return f;
	}

	/**
	 * Prefix for every AppLog message from this class, so its log lines can be told apart.
	 */
	private static String TAG = "EditFR1: ";
	private int mNum;
	private DatabaseHandlerRealEstate db;
	private InputMethodManager imm;
	/**
	 * Adapter of the most recent contact search dialog. It is a field because filterTextWatcher,
	 * which is created with the fragment, filters whichever adapter the latest btnContact click
	 * installed.
	 */
	private ArrayAdapter dataAdapter;
	/**
	 * Address of the contact picked or added in this session. It starts empty, so the
	 * copy-location button reports no address until a contact is chosen here, even when the
	 * product already has a contact.
	 */
	private String selectedContactAddress = "";
	/**
	 * Checked state of Sell (index 0) and Rent (index 1). It is seeded from the product in
	 * onActivityCreated and handed directly to the multi-choice dialog, which toggles it in place.
	 */
	private boolean[] isSelectedPropertyFor = new boolean[2];

	/**
	 * When creating, retrieve this instance's number from its arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when there is no arguments bundle, that is, when the fragment was not
		// built through newInstance.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG + "onCreate() " + mNum);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG + "onActivityCreated");
		// The three contact lists come from separate queries and are matched by position, so entry
		// i of each must describe the same contact.
		db = new DatabaseHandlerRealEstate(getActivity());
		listContactId = db.getAllContactID();
		listContactName = db.getAllContactName();
		listContactAddres = db.getAllContactAddress();

		ArrayList<PropertyTypeModel> listData = new ArrayList<PropertyTypeModel>();
		listData = db.getAllPropertyType();
		// Splits each type into three parallel lists. launchPropertyType keeps the names whose
		// group equals the product's category.
		for (PropertyTypeModel p : listData) {
			listPropertyTypeId.add(p.getId());
			listPropertyTypeName.add(p.getName());
			listPropertyTypeGroup.add(p.getGroup());
		}

		// These category strings are compared with the stored type groups in launchPropertyType,
		// so a type only shows up under a category whose text matches its group exactly.
		listPropertyFor.add("Residential");
		listPropertyFor.add("Commerical");
		listPropertyFor.add("Land");
		listPropertyFor.add("Others");

		// Add Propery Locality
		ArrayList<LocalityModel> listLocality = new ArrayList<LocalityModel>();
		listLocality = db.getAllLocality();
		for (LocalityModel p : listLocality) {
			listLocalityId.add(p.getId());
			listLocalityName.add(p.getName());
		}

		// Each button passes this fragment as its listener, so each click ends up in the switch in
		// onClick.
		Button btnPropertyType = (Button) getActivity().findViewById(
				R.id.btnPropertyType);
		btnPropertyType.setOnClickListener(this);
		ImageButton btnAdd = (ImageButton) getActivity().findViewById(
				R.id.btnAdd);
		btnAdd.setOnClickListener(this);

		Button btnPropertieFor = (Button) getActivity().findViewById(
				R.id.btnPropertieFor);
		btnPropertieFor.setOnClickListener(this);

		Button spnrCategory = (Button) getActivity().findViewById(
				R.id.spnrCategory);
		spnrCategory.setOnClickListener(this);

		Button btnContact = (Button) getActivity().findViewById(
				R.id.btnContact);
		btnContact.setOnClickListener(this);

		Button btnLocality = (Button) getActivity().findViewById(
				R.id.btnLocality);
		btnLocality.setOnClickListener(this);

		Button btnPropertyLocationCopy = (Button) getActivity().findViewById(
				R.id.btnPropertyLocationCopy);
		btnPropertyLocationCopy.setOnClickListener(this);

		Button btnSave = (Button) getActivity().findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);
		Button btnCancel = (Button) getActivity().findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);

		// Copies each non-null product field into its widget. The "" + prefix turns the value into
		// text, and null fields keep the layout's default text.
		if (GlobalProperty.getInstance().product.getContactName() != null)
			((Button) getActivity().findViewById(R.id.btnContact))
					.setText(""
							+ GlobalProperty.getInstance().product
									.getContactName());
		if (GlobalProperty.getInstance().product.getCategory() != null)
			((Button) getActivity().findViewById(R.id.spnrCategory))
					.setText(""
							+ GlobalProperty.getInstance().product
									.getCategory());
		if (GlobalProperty.getInstance().product.getPropertyTypeName() != null)
			((Button) getActivity().findViewById(R.id.btnPropertyType))
					.setText(""
							+ GlobalProperty.getInstance().product
									.getPropertyTypeName());
		if (GlobalProperty.getInstance().product.getDescription() != null)
			((EditText) getActivity().findViewById(R.id.edtPropertyDescription))
					.setText(""
							+ GlobalProperty.getInstance().product
									.getDescription());
		if (GlobalProperty.getInstance().product.getLocation() != null)
			((EditText) getActivity().findViewById(R.id.edtPropertyLocation))
					.setText(""
							+ GlobalProperty.getInstance().product.getLocation());
		if (GlobalProperty.getInstance().product.getLandmark() != null)
			((EditText) getActivity().findViewById(R.id.edtLandmark))
					.setText(""
							+ GlobalProperty.getInstance().product.getLandmark());
		if (GlobalProperty.getInstance().product.getEstimatePrice() != null)
			((EditText) getActivity().findViewById(R.id.edtEstimatedPrice))
					.setText(""
							+ GlobalProperty.getInstance().product
									.getEstimatePrice());
		if (GlobalProperty.getInstance().product.getLocality() != null)
			((Button) getActivity().findViewById(R.id.btnLocality))
					.setText(""
							+ GlobalProperty.getInstance().product.getLocality());

		// Builds the Sell/Rent label from the two flags. Both equal to 1 gives "Sell, Rent" and
		// marks both entries; one gives its own name and entry; neither leaves the label empty and
		// both entries false.
		String buttongText = "";
		if (GlobalProperty.getInstance().product.getProertyForSell() == 1
				&& GlobalProperty.getInstance().product.getProertyForRent() == 1) {
			buttongText = "Sell, Rent";
			isSelectedPropertyFor[0] = true;
			isSelectedPropertyFor[1] = true;

		} else {
			if (GlobalProperty.getInstance().product.getProertyForSell() == 1) {
				buttongText = "Sell";
				isSelectedPropertyFor[0] = true;
			}
			if (GlobalProperty.getInstance().product.getProertyForRent() == 1) {
				buttongText = "Rent";
				isSelectedPropertyFor[1] = true;
			}

		}

		((Button) getActivity().findViewById(R.id.btnPropertieFor))
				.setText(""+buttongText);
		((EditText) getActivity().findViewById(R.id.edtPropertyDescription))
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Re-reads the whole field on every change and stores it in the product.
						// The watcher is attached after the prefill above, so loading the form
						// does not write back.
						GlobalProperty.getInstance().product
								.setDescription(((EditText) getActivity()
										.findViewById(R.id.edtPropertyDescription))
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

		((EditText) getActivity().findViewById(R.id.edtPropertyLocation))
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Also fires when a contact is picked or the address is copied, because
						// those calls set this field's text, so the product location follows them.
						GlobalProperty.getInstance().product
								.setLocation(((EditText) getActivity()
										.findViewById(R.id.edtPropertyLocation))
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

		((EditText) getActivity().findViewById(R.id.edtLandmark))
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Same pattern as the description: the whole landmark text replaces the
						// product value on every change.
						GlobalProperty.getInstance().product
								.setLandmark(((EditText) getActivity()
										.findViewById(R.id.edtLandmark))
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

		((EditText) getActivity().findViewById(R.id.edtEstimatedPrice))
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Stores the price as the raw entered text; no number parsing or range
						// check happens here.
						GlobalProperty.getInstance().product
								.setEstimatePrice(((EditText) getActivity()
										.findViewById(R.id.edtEstimatedPrice))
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

		// The spinner position doubles as the stored status: position 0 is Active and 1 is
		// Inactive, so setSelection below expects the product's status to be 0 or 1.
		ArrayList<String> listStatus = new ArrayList<String>();
		listStatus.clear();
		listStatus.add("Active");
		listStatus.add("Inactive");

		ArrayAdapter spnrAdapter = new ArrayAdapter(getActivity(),
				R.layout.item_listuser, listStatus);
		final Spinner Spnrstatus = (Spinner) getActivity().findViewById(
				R.id.SpnrStatus);
		spnrAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spnrstatus.setAdapter(spnrAdapter);
		// The saved status is selected before the listener is attached.
		Spnrstatus
				.setSelection(GlobalProperty.getInstance().product.getStatus());
		Spnrstatus
				.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// Stores the chosen position as the product status, for example 1 when
						// Inactive is picked.
						status = arg2;
						// update status
						GlobalProperty.getInstance().product.setStatus(arg2);

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

	}

	/**
	 * Inflates with attachToRoot false because the framework adds the returned view to the
	 * container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG + mNum);
		AppLog.logString(TAG + "onCreateView()");
		// The last two arguments ensure LayoutParams are inflated
		// properly.
		return inflater.inflate(R.layout.property_edit1fragment, container,
				false);
	}

	private int status = 0;

	/**
	 * Preselects the category that equals the product's current category. With no match, including
	 * a null category, select stays 0 and Residential is checked.
	 */
	public void launchAddItemsCategory() {
		int select = 0;
		for (int i = 0; i < listPropertyFor.size(); i++) {
			if (listPropertyFor.get(i).equals(
					GlobalProperty.getInstance().product.getCategory())) {
				select = i;
				break;
			}
		}
		// The dialog needs an array, and it reads the label back from this array by the clicked
		// index.
		final CharSequence[] items = listPropertyFor
				.toArray(new String[listPropertyFor.size()]);

		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				GlobalProperty.getInstance().product
						.setCategory(listPropertyFor.get(arg1));
				((Button) getActivity().findViewById(R.id.spnrCategory))
						.setText("" + String.valueOf(items[arg1]));
				((Button) getActivity().findViewById(R.id.btnPropertyType))
						.setText("");
				// Clears the type on the product and on its button because types are filtered by
				// category, and the old type may not belong to the new category.
				GlobalProperty.getInstance().product.setPropertyTypeName("");
				arg0.dismiss();
			}

		});
		ab.create();
		ab.show();

	}

	/**
	 * Parallel contact lists filled from the database and reloaded after a contact is added. An
	 * index found in listContactName picks the id and address at the same position.
	 */
	private ArrayList<Integer> listContactId = new ArrayList<Integer>();
	private ArrayList<String> listContactName = new ArrayList<String>();
	private ArrayList<String> listContactAddres = new ArrayList<String>();

	/**
	 * Requires a non-empty category, then offers only the types whose group equals it. For
	 * example, with category "Land" and groups [Residential, Land, Land], the names at positions 1
	 * and 2 are listed.
	 */
	public void launchPropertyType() {

		ArrayList<String> name = new ArrayList<String>();
		name.clear();

		AppLog.logString(TAG + "selectedCategory    :"
				+ GlobalProperty.getInstance().product.getCategory());
		AppLog.logString(TAG + "Name.size()  :" + listPropertyTypeName.size());
		AppLog.logString(TAG + "Group.size() :"
				+ listPropertyTypeGroup.size());

		// A null or empty category shows the prompt and returns before the filtering loop, which
		// would otherwise call equals on a null category.
		if (GlobalProperty.getInstance().product.getCategory() != null) {
			if (GlobalProperty.getInstance().product.getCategory().length() < 1) {
				CustomeDialog.dispDialogCenter(getActivity(), "Select Category");
				return;
			}

		} else {
			CustomeDialog.dispDialogCenter(getActivity(), "Select Category");
			return;
		}

		for (int i = 0; i < listPropertyTypeName.size(); i++) {
			if (GlobalProperty.getInstance().product.getCategory().equals(
					listPropertyTypeGroup.get(i))) {
				name.add(listPropertyTypeName.get(i));
			}
		}

		// Preselects the current type by name within the filtered list, or the first entry when
		// the product has no type or it is not in the list.
		int select = 0;
		if (GlobalProperty.getInstance().product.getPropertyTypeName() != null
				&& GlobalProperty.getInstance().product.getPropertyTypeName().length() >= 1) {

			for (int i = 0; i < name.size(); i++) {
				if (GlobalProperty.getInstance().product.getPropertyTypeName()
						.equals(name.get(i))) {
					select = i;
					break;
				}

			}
		}
		// When no type belongs to the category, items is empty and the dialog shows no choices.
		final CharSequence[] items = name.toArray(new String[name.size()]);

		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The clicked index refers to the filtered name list, not listPropertyTypeName, so
				// name is read here.
				GlobalProperty.getInstance().product
						.setPropertyTypeName(name.get(arg1));
				((Button) getActivity().findViewById(R.id.btnPropertyType))
						.setText("" + String.valueOf(items[arg1]));
				arg0.dismiss();
			}

		});

		ab.create();
		ab.show();

	}

	/**
	 * Parallel property type lists, all filled from getAllPropertyType in the same order.
	 */
	private ArrayList<String> listPropertyTypeName = new ArrayList<String>();
	private ArrayList<Integer> listPropertyTypeId = new ArrayList<Integer>();
	private ArrayList<String> listPropertyTypeGroup = new ArrayList<String>();

	/**
	 * Fixed category names added in onActivityCreated and shown by launchAddItemsCategory.
	 */
	private ArrayList<String> listPropertyFor = new ArrayList<String>();

	// Locaility
	private ArrayList<String> listLocalityName = new ArrayList<String>();
	/**
	 * Kept in step with listLocalityName, one entry per locality row.
	 */
	private ArrayList<Integer> listLocalityId = new ArrayList<Integer>();

	/**
	 * Unlike the type picker, this needs no category. The current locality is preselected by name,
	 * with the first entry as the default.
	 */
	public void launchLocality() {

		int select = 0;
		if (GlobalProperty.getInstance().product.getLocality() != null) {
			if (GlobalProperty.getInstance().product.getLocality().length() >= 1) {
				for (int i = 0; i < listLocalityName.size(); i++) {
					if (GlobalProperty.getInstance().product.getLocality()
							.equals(listLocalityName.get(i))) {
						select = i;
						break;
					}
				}
			}

		}

		final CharSequence[] items = listLocalityName
				.toArray(new String[listLocalityName.size()]);

		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Stores the locality by name, not by id, which is why the preselection above
				// matches on names.
				GlobalProperty.getInstance().product
						.setLocality(listLocalityName.get(arg1));
				((Button) getActivity().findViewById(R.id.btnLocality))
						.setText(String.valueOf(items[arg1]));
				arg0.dismiss();
			}

		});

		ab.create();
		ab.show();

	}

	/**
	 * Each check toggles isSelectedPropertyFor at once; only OK copies the array into the product
	 * flags. Cancel just dismisses without resetting the array, so the array stays as left and the
	 * next OK uses it.
	 */
	public void launchspnrPropertieFor() {
		final String items[] = { "Sell", "Rent" };

		AlertDialog.Builder ab = new AlertDialog.Builder(
				new ContextThemeWrapper(getActivity(),
						com.actionbarsherlock.R.style.Sherlock___Theme_Light));
		ab.setTitle("Selection")
				.setMultiChoiceItems(items, isSelectedPropertyFor,
						new DialogInterface.OnMultiChoiceClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which, boolean isChecked) {

								isSelectedPropertyFor[which] = isChecked;
							}
						})

				// Set the action buttons
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						// Both flags are reset to 0 first so that an unchecked choice ends up 0.
						// For example, Sell checked and Rent unchecked leaves sell=1, rent=0 and
						// the label "Sell".
						GlobalProperty.getInstance().product
								.setProertyForSell(0);
						GlobalProperty.getInstance().product
								.setProertyForRent(0);
						String buttongText = "";
						if (isSelectedPropertyFor[0]
								&& isSelectedPropertyFor[1]) {
							buttongText = items[0] + ", " + items[1];
							GlobalProperty.getInstance().product
									.setProertyForSell(1);
							GlobalProperty.getInstance().product
									.setProertyForRent(1);
						} else {
							if (isSelectedPropertyFor[0]) {
								buttongText = items[0];
								GlobalProperty.getInstance().product
										.setProertyForSell(1);
							}
							if (isSelectedPropertyFor[1]) {
								buttongText = items[1];
								GlobalProperty.getInstance().product
										.setProertyForRent(1);
							}

						}

						((Button) getActivity().findViewById(
								R.id.btnPropertieFor)).setText("" + buttongText
								);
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
	 * The form buttons are routed here by id; each case either opens a dialog or acts on the
	 * shared product.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.txtBack:
			getActivity().finish();
			break;

		case R.id.btnContact:
			// Searchable contact picker: the adapter lists contact names, typing in edtCotact
			// filters them, and tapping a name stores that contact on the product.
			final Dialog Alert_Dialog_Search = new Dialog(getActivity());
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
			Alert_Dialog_Search.setCancelable(true);
			Alert_Dialog_Search.show();
			final ListView listView = (ListView) Alert_Dialog_Search
					.findViewById(R.id.listview);

			// A new adapter is built over listContactName on each open, so it shows the contact
			// list as last loaded.
			dataAdapter = new ArrayAdapter<String>(getActivity(),
					R.layout.item_listuser, listContactName);
			listView.setAdapter(dataAdapter);
			dataAdapter.setNotifyOnChange(true);

			final EditText edtProduct = (EditText) Alert_Dialog_Search
					.findViewById(R.id.edtCotact);
			imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard state, which is why the close paths below call it
			// again.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			edtProduct.setSelected(false);
			// Filtering goes through filterTextWatcher, which acts on the dataAdapter field just
			// assigned.
			edtProduct.addTextChangedListener(filterTextWatcher);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Reads the name from the possibly filtered adapter, then finds its index in
					// the full list, because filtered positions need not match listContactId or
					// listContactAddres. With duplicate names, the first match wins.
					String contactName = (String) arg0.getItemAtPosition(arg2);

					int p = -1;
					for (int i = 0; i < listContactName.size(); i++) {
						if (contactName.equals(listContactName.get(i))) {
							p = i;
							break;
						}
					}

					GlobalProperty.getInstance().product
							.setContactId(listContactId.get(p));
					GlobalProperty.getInstance().product
							.setContactName(listContactName.get(p));
					// Remembers the address for the copy button, and the line below clears the
					// location; its watcher then sets the product location to "".
					selectedContactAddress = listContactAddres.get(p);

					((EditText) getActivity().findViewById(
							R.id.edtPropertyLocation)).setText("");

					AppLog.logString(TAG + "listContactName       : " + contactName);
					AppLog.logString(TAG + "listContactName pos is: " + p);

					((Button) getActivity().findViewById(R.id.btnContact))
							.setText("" + contactName);
					Alert_Dialog_Search.dismiss();

				}
			});

			TextView txtTitle = (TextView) Alert_Dialog_Search
					.findViewById(R.id.txtTitle);
			// Tapping the title closes the picker without changing the contact and toggles the
			// keyboard opened above.
			txtTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					imm = (InputMethodManager) getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
					Alert_Dialog_Search.dismiss();
				}
			});

			break;

		// Checks the contact first, then the description; either failure shows a message and
		// returns before anything is written.
		case R.id.btnSave:

			if (GlobalProperty.getInstance().product.getContactName() != null) {
				if (GlobalProperty.getInstance().product.getContactName()
						.length() < 1) {
					CustomeDialog.dispDialogCenter(getActivity(),
							"Select Contact");
					return;
				}
			} else {
				CustomeDialog.dispDialogCenter(getActivity(), "Select Contact");
				return;
			}

			// Besides the dialog, marks the field with an error and focuses it so the user lands
			// on it.
			if (GlobalProperty.getInstance().product.getDescription() == null || GlobalProperty.getInstance().product.getDescription().length() < 1) {
				CustomeDialog.dispDialogCenter(getActivity(),
						"Description Required");
				((EditText) getActivity().findViewById(
						R.id.edtPropertyDescription))
						.setError("Description Required");
				((EditText) getActivity().findViewById(
						R.id.edtPropertyDescription)).requestFocus();
				return;
			}

			// Updates the main row by id, then deletes the image, nearby and amenity rows and
			// re-adds them from the product's lists. For example, a product holding 3 images ends
			// with exactly 3 image rows, whatever was stored before.
			db.updateProperty(GlobalProperty.getInstance().product.getId() + "",
					GlobalProperty.getInstance().product);
			db.updateContactLinkOnly(1, GlobalProperty.getInstance().product
					.getContactId());
			db.deleteImagePath(GlobalProperty.getInstance().product.getId()
					+ "");
			db.deleteNearBy(GlobalProperty.getInstance().product.getId() + "");
			db.deleteAmmenities(GlobalProperty.getInstance().product.getId()
					+ "");

			for (int i = 0; i < GlobalProperty.getInstance().product.image
					.size(); i++) {
				db.addPropertyImage(
						GlobalProperty.getInstance().product.getId(),
						GlobalProperty.getInstance().product.image.get(i));
			}

			for (int i = 0; i < GlobalProperty.getInstance().product.nearBy
					.size(); i++) {
				db.addNearBy(GlobalProperty.getInstance().product.getId(),
						GlobalProperty.getInstance().product.nearBy.get(i));
			}

			for (int i = 0; i < GlobalProperty.getInstance().product.ammenities
					.size(); i++) {
				db.addAmmenities(
						GlobalProperty.getInstance().product.getId(),
						GlobalProperty.getInstance().product.ammenities.get(i));
			}

			// FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing PropertyActivity
			// in the task, so the user returns to it instead of stacking another copy.
			Intent intent = new Intent(getActivity(), PropertyActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			break;
		case R.id.btnCancel:
			// Exit confirmation; it is not cancelable, so the user must press OK (finish the
			// activity) or Cancel (stay on the form).
			final Dialog Alert_Dialog = new Dialog(getActivity());
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			TextView txtMessage = (TextView) Alert_Dialog
					.findViewById(R.id.txtMessage);
			txtMessage.setText("Do you want to exit?");
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();

			Button btnOk = (Button) Alert_Dialog.findViewById(R.id.ok);
			btnOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					getActivity().finish();
				}
			});

			Button btnNo = (Button) Alert_Dialog.findViewById(R.id.cancel);
			btnNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
				}
			});

			break;
		case R.id.btnAdd:
			// Quick contact creation: it validates name and phone, writes the contact and a group
			// link, reloads the contact lists and selects the new contact on the product.
			final Dialog Alert_Dialog_Search1 = new Dialog(getActivity());
			Alert_Dialog_Search1
					.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search1.setContentView(R.layout.alert_contact_add);
			Alert_Dialog_Search1.setCancelable(false);
			Alert_Dialog_Search1.show();
			final EditText edtName = (EditText) Alert_Dialog_Search1
					.findViewById(R.id.edtName);
			final EditText edtPhone = (EditText) Alert_Dialog_Search1
					.findViewById(R.id.edtPhone);
			final Button btnSave = (Button) Alert_Dialog_Search1
					.findViewById(R.id.btnSave);
			final Button btnCancel = (Button) Alert_Dialog_Search1
					.findViewById(R.id.btnCancel);
			btnSave.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Name, then phone, must be non-blank after trimming. A name equal to an
					// existing one, ignoring case, is refused.
					if (edtName.getText().toString().trim().length() < 1) {
						CustomeDialog.dispDialogCenter(getActivity(),
								"Please enter Name");
					} else if (edtPhone.getText().toString().trim().length() < 1) {
						CustomeDialog.dispDialogCenter(getActivity(),
								"Please enter Contact No");
					} else {
						for (String s : listContactName) {
							if (s.equalsIgnoreCase(edtName.getText()
									.toString().trim())) {
								CustomeDialog.dispDialogCenter(getActivity(),
										"Name already exits");
								return;
							}
						}

						ContactAdd cAdd = new ContactAdd();
						cAdd.setName(edtName.getText().toString().trim());

						ArrayList<String> phoneNumber = new ArrayList<String>();
						ArrayList<String> emailAdd = new ArrayList<String>();
						// Add Phone number
						String str = edtPhone.getText().toString();
						if (str.trim().length() >= 1) {
							cAdd.phonenumber.add(str.trim());
							cAdd.phoneGroup.add("0");
						}

						// The local lists start empty, so each loop always runs 10 times. With a
						// phone entered, cAdd.phonenumber ends with 11 entries (the number plus
						// ten "-99"), and the email lists get ten "-99" entries each.
						if (phoneNumber.size() < 10) {
							while (phoneNumber.size() < 10) {
								phoneNumber.add("-99");
								cAdd.phonenumber.add("-99");
								cAdd.phoneGroup.add("-99");
							}
						}

						if (emailAdd.size() < 10) {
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

						// The contact row must exist before getLastContactId is read, because that
						// id is used to link the new contact to the first contact group returned
						// by getAllContactGroup.
						db.addContact(cAdd);

						ArrayList<String> contactgroupName = new ArrayList<String>();
						contactgroupName.clear();

						ArrayList<ContactGroup> listDataGroup = new ArrayList<ContactGroup>();
						listDataGroup = db.getAllContactGroup();

						for (ContactGroup p : listDataGroup) {
							contactgroupName.add(p.getName());
						}

						int lastContactid = db.getLastContactId();
						AppLog.logString("contactlink 0");
						db.addContactLink(lastContactid, 0,
								contactgroupName.get(0));

						Alert_Dialog_Search1.dismiss();

						// Reassigns the fields to fresh lists; the next btnContact click builds
						// its adapter over these reloaded lists.
						listContactId.clear();
						listContactName.clear();
						listContactAddres.clear();
						listContactId = db.getAllContactID();
						listContactName = db.getAllContactName();
						listContactAddres = db.getAllContactAddress();

						imm = (InputMethodManager) getActivity()
								.getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
						((Button) getActivity().findViewById(R.id.btnContact))
								.setText("" + edtName.getText().toString());

						// Finds the new contact by its exact trimmed name in the reloaded list to
						// get its id and address.
						String contactName = edtName.getText().toString().trim();

						int p = -1;
						for (int i = 0; i < listContactName.size(); i++) {
							if (contactName.equals(listContactName.get(i))) {
								p = i;
								break;
							}
						}

						// The new contact's address, filled with "" by setAddress above, becomes
						// the source for the copy-location button.
						selectedContactAddress = listContactAddres.get(p);
						GlobalProperty.getInstance().product
								.setContactId(listContactId.get(p));
						GlobalProperty.getInstance().product
								.setContactName(listContactName.get(p));
					}

				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Closes without saving and toggles the keyboard back.
					Alert_Dialog_Search1.dismiss();
					imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			});
			break;

		// The remaining cases open the choice dialogs defined above; each one writes its choice
		// into the product and updates its button's text.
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
		case R.id.btnPropertyLocationCopy:

			// An empty address, including the case where no contact was picked in this session,
			// shows a message and clears the location field instead of copying.
			if (selectedContactAddress.length() < 1) {
				CustomeDialog.dispDialogCenter(getActivity(),
						"Address not found in contact");
				((EditText) getActivity().findViewById(
						R.id.edtPropertyLocation)).setText("");
				return;
			}
			((EditText) getActivity().findViewById(R.id.edtPropertyLocation))
					.setText("" + selectedContactAddress);
			break;
		}

	}

	/**
	 * The lifecycle overrides below only call through to the superclass.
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
	 * Passes the typed text to the ArrayAdapter's filter, which narrows the contact names shown in
	 * the search dialog. dataAdapter has been set by then, because the watcher is only attached in
	 * the btnContact case after the adapter is created.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			dataAdapter.getFilter().filter(s);
			dataAdapter.notifyDataSetChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

}
