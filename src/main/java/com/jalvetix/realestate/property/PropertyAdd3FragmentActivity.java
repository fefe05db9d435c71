/*
 * Third step of adding a property: the user enters brokerage as a percentage or as an amount,
 * attaches photos from the camera or the gallery, reviews or removes them, and then saves or
 * abandons the whole entry. The entry lives in the shared product held by GlobalProperty. The text
 * watchers, the grid adapter, the result handler, the review dialog and the save path all read and
 * write that product directly. Photos join its image list in onActivityResult, and the grid's
 * adapter is rebuilt after each change. Saving inserts the property first, then attaches images,
 * nearby places and amenities under the id the database reports as the last property.
 */
package com.jalvetix.realestate.property;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomImageVIew;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.actionbarsherlock.app.SherlockFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Handles the clicks of the save, cancel, add-image and view-images buttons in one switch in
 * onClick.
 */
public class PropertyAdd3FragmentActivity extends SherlockFragment implements View.OnClickListener {

	private int mNum;
	/**
	 * Prefix put on every log line from this screen.
	 */
	private static String TAG = "FR3: ";
	private DatabaseHandlerRealEstate db;
	private InputMethodManager imm;
	private GridView gridImage;
	// The file the camera is asked to write its photo to.
	private File capture;
	private int width = 0;
	private int height = 0;
	/**
	 * True while the percentage field (per) or the amount field (amt) has focus; only a user edit
	 * in the focused field clears the other field.
	 */
	private boolean  per=false,amt=false ;
	/**
	 * Holds the fragment most recently made by newInstance.
	 */
	private static PropertyAdd3FragmentActivity instance = null;

	// keeps parent views from intercepting touches that start on a view group
	private View.OnTouchListener mSuppressInterceptListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof ViewGroup) {
				((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
			}
			// Returning false lets the touch go on to the view's normal handling; only the
			// parent's interception is blocked.
			return false;
		}
	};

	/**
	 * Makes a fresh fragment and stores it in the static instance field before returning it.
	 */
	static PropertyAdd3FragmentActivity newInstance(int num) {
		instance = new PropertyAdd3FragmentActivity();
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Falls back to 0 when the fragment has no arguments bundle.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG + "onCreate() " + mNum);
		db = new DatabaseHandlerRealEstate(getActivity());
		// Kept for hiding the keyboard after a successful save.
		imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG + "onActivityCreated");
		((Button) getActivity().findViewById(R.id.btnSaveee)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnCancelll)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnPropertyImage)).setOnClickListener(this);
		((Button) getActivity().findViewById(R.id.btnImageView)).setOnClickListener(this);

		// Prefills a field only when the stored value is above zero, so a zero value leaves the
		// field empty instead of showing "0.0".
		if(GlobalProperty.getInstance().product.getBrokrageAMT()>0){	((EditText) getActivity().findViewById(R.id.edtBrokerageAmount)).setText(""+GlobalProperty.getInstance().product.getBrokrageAMT());}
		if(GlobalProperty.getInstance().product.getBrokragePer()>0){	((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).setText(""+GlobalProperty.getInstance().product.getBrokragePer());}
		
		((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) per=true;
				else		per=false;
			}
		} );
		
		((EditText) getActivity().findViewById(R.id.edtBrokerageAmount)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) amt=true;
				else		amt=false;
			}
		} );
		
		
		((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text that is not a number, such as "" or ".", fails to parse and leaves 0, so
				// clearing the field stores 0.
				float value = 0;
				try {
					value = Float.parseFloat(((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).getText().toString());
				} catch (Exception e) {
				}
				GlobalProperty.getInstance().product.setBrokragePer(value);
				// Typing "2" in the focused percentage field stores 2.0 and then empties the
				// amount field. That fires the amount watcher, which parses "" to 0 and stores 0.
				// Its amt flag is false because that field lacks focus, so the chain stops there
				// and does not clear the percentage back.
				if (per)
				{
					((EditText) getActivity().findViewById(R.id.edtBrokerageAmount)).setText("");
					GlobalProperty.getInstance().product.setBrokrageAMT(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		((EditText) getActivity().findViewById(R.id.edtBrokerageAmount)).addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				float value=0;
				try {
					value = Float.parseFloat(((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).getText().toString());
				} catch (Exception e) {
				}
				GlobalProperty.getInstance().product.setBrokrageAMT(value); 
				// Mirror of the percentage watcher: only an edit made while the amount field has
				// focus wipes the percentage.
				if (amt)
				{
					((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).setText("");
					GlobalProperty.getInstance().product.setBrokragePer(0);
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		gridImage=(GridView)getActivity().findViewById(R.id.gridView);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// The grid cell size is taken from the screen. On a 720x1280 display, 0.315*720 gives 226
		// and 0.271875*1280 gives 348, so each thumbnail cell is 226x348.
		width = display.getWidth();
		height = display.getHeight();
		width = (int) (0.315 * width);
		height = (int) (0.271875 * height);
		// The adapter reads the shared image list live, so any path already in the product shows
		// up when the screen opens.
		adpter=new ImageAdapter(getActivity());
			adpter.notifyDataSetChanged();
			gridImage.setAdapter(adpter);
		gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
	}
	
	private ImageAdapter adpter;
	/**
	 * Shows each stored image path as a thumbnail sized by the width and height computed in
	 * onActivityCreated.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			// The count follows the shared list, so the grid is only correct after the adapter is
			// reset following a change to that list.
			return GlobalProperty.getInstance().product.image.size();
		}

		@Override
		public Object getItem(int position) {
			return GlobalProperty.getInstance().product.image.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imgeview;
			// A new ImageView is made on every call; convertView is not reused.
			imgeview = new ImageView(mContext);

			File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(position));
			// A path whose file no longer exists yields an empty ImageView with default layout
			// instead of an error.
			if(imgFile.exists()){
				Bitmap myBitmap = decodeFilee(imgFile);
				imgeview.setImageBitmap(myBitmap);
				imgeview.setScaleType(ImageView.ScaleType.FIT_XY);
				imgeview.setLayoutParams(new GridView.LayoutParams(width, height)); 
			}
			return imgeview;
		}
	}
	/**
	 * Decodes an image file at a reduced size. A first pass reads only the dimensions, then the
	 * file is decoded again with a power-of-two sample size.
	 */
	public static Bitmap decodeFilee(File f) {
		Bitmap b = null;
			try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			int scale = 1; 
			// Doubles the scale while halving once more would keep both sides at 90 pixels or
			// more. For a 3264x2448 photo the scale goes 1, 2, 4, 8, 16 and stops when 2448/16/2
			// is 76, so the bitmap comes out 204x153.
			while (o.outWidth / scale / 2 >= 90  && o.outHeight / scale / 2 >= 90) {
				scale *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
		} catch (FileNotFoundException e) {

		}
		return b;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppLog.logString(TAG + mNum);

		View v = inflater.inflate(R.layout.property_add3fragment, container, false);
		AppLog.logString(TAG + "onCreateView()");

		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		AppLog.logString(TAG + "onActivityResult");
		switch (requestCode) {
		// Request code 3 is the camera capture started from the image chooser in onClick.
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				try {
					// The camera wrote the photo to the file it was given, and returns no data.
					File  imgFile = capture;
					if(imgFile.exists()){
					AppLog.logString(TAG + "Add path:" + imgFile.getAbsolutePath());
					AppLog.logString(TAG + "imgsize:" + GlobalProperty.getInstance().product.image.size());
					// The absolute path is stored, and the grid and the save path later read the
					// file back from it.
					GlobalProperty.getInstance().product.image.add(imgFile.getAbsolutePath());
					// Rebuilding and resetting the adapter makes the grid redraw with the new
					// count.
					adpter = new ImageAdapter(getActivity());
					adpter.notifyDataSetChanged();
					gridImage.setAdapter(adpter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Request code 4 is the gallery pick. Any failure in resolving the returned image, such as
		// a missing intent or URI, is caught and printed, and the list stays unchanged.
		case 4:
			try {
				// The returned content URI is turned into a file path through the media store, so
				// that gallery images are kept as paths just like camera photos.
				File  imgFile = new  File(""+getPath(intent.getData()));
				if(imgFile.exists()){
				AppLog.logString(TAG + "Add path:" + getPath(intent.getData()));
				AppLog.logString(TAG + "imgsize:" + GlobalProperty.getInstance().product.image.size());
				GlobalProperty.getInstance().product.image.add(getPath(intent.getData()));
				adpter = new ImageAdapter(getActivity());
				adpter.notifyDataSetChanged();
				gridImage.setAdapter(adpter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	
	/**
	 * Looks up the file path behind a media content URI by reading the DATA column of the first
	 * row of the query result.
	 */
	private String getPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle.
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
		getActivity().startManagingCursor(cursor);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public void onClick(View v) {
		AppLog.logString(TAG + "onClick");
		switch (v.getId()) {
		case R.id.btnPropertyImage: {
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), com.actionbarsherlock.R.style.Sherlock___Theme_Light));
			builder.setTitle("Select Image");

			builder.setItems(getResources().getStringArray(R.array.camera_photo), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The 'which' argument contains the index position
					// of the selected item
					if (which == 0) {
						dialog.cancel();
						Intent intentCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
						// The millisecond timestamp gives each capture its own name in the public
						// Pictures folder. This field is read back when the result with code 3
						// arrives.
						capture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
						// Creates the Pictures folder if needed so the camera has somewhere to
						// write.
						capture.getParentFile().mkdirs();
						intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capture));
						startActivityForResult(intentCapture, 3);
					} else if (which == 1) {
						dialog.cancel();
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(photoPickerIntent, 4);
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;
		}
		case R.id.btnImageView: {
			// Opens a dialog listing every stored image that still exists on disk, each with a
			// minus button to remove it.
			final Dialog Alert_Dialog_Search = new Dialog(getActivity());
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_imageview);
			Alert_Dialog_Search.setCancelable(false);
			Alert_Dialog_Search.show();

			LayoutInflater inflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final LinearLayout linear = (LinearLayout) Alert_Dialog_Search.findViewById(R.id.layoutImage);
			// Paths whose files are gone are skipped, so rows in this dialog can be fewer than the
			// entries in the list.
			for (int i = 0; i < GlobalProperty.getInstance().product.image.size(); i++) {

				File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(i));
				if(imgFile.exists()){
				AppLog.logString(TAG + "PATH: " + imgFile);
				View vi = inflator.inflate(R.layout.item_image, null);
				// Downsampled like the grid, so several camera photos do not exhaust memory.
				Bitmap myBitmap = decodeFilee(imgFile);
				CustomImageVIew imgeview = (CustomImageVIew) vi.findViewById(R.id.imgItem);
				imgeview.setImageBitmap(myBitmap);
				// Tags hold each image's index in the shared list at the moment this dialog was
				// built. The minus button holds the path instead, since a removal shifts the
				// indexes after it; its index is looked up when it is pressed.
				vi.setTag(i);
				imgeview.setTag(i);

				((ImageButton) vi.findViewById(R.id.btnMinus)).setTag(GlobalProperty.getInstance().product.image.get(i));
				((ImageButton) vi.findViewById(R.id.btnMinus)).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final View parent = (View) v.getParent().getParent();

						// indexOf finds the first equal path, so with duplicate paths the earliest
						// copy is the one removed. A path no longer in the list gives -1.
						int currnt_pos = GlobalProperty.getInstance().product.image.indexOf(v.getTag()); // the position of the selected item
						AppLog.logString(TAG + "minus pos: " + currnt_pos);

						final Dialog Alert_Dialog = new Dialog(getActivity());
						Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
						TextView txtMess = (TextView) Alert_Dialog.findViewById(R.id.txtMessage);
						txtMess.setText("Are you Sure to remove Image?");
						Alert_Dialog.setCancelable(false);
						Alert_Dialog.show();

						Button Btn_Ok = (Button) Alert_Dialog.findViewById(R.id.ok);
						// The index is fixed when the minus button is pressed, before the user
						// confirms.
						final int pos = currnt_pos;
						Btn_Ok.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Alert_Dialog.dismiss();
								// The row leaves the dialog before the list entry is removed.
								linear.removeView(parent);

								try {
									// A -1 or stale index throws IndexOutOfBoundsException, which
									// the catch blocks absorb, leaving the list unchanged.
									GlobalProperty.getInstance().product.image.remove(pos);
									// The grid behind the dialog is rebound so its count matches
									// the shortened list.
									adpter = new ImageAdapter(getActivity());
									adpter.notifyDataSetChanged();
									gridImage.setAdapter(adpter);
								} catch (IndexOutOfBoundsException e) {
									linear.removeView(parent);
									try {
										GlobalProperty.getInstance().product.image.remove(pos);
										adpter = new ImageAdapter(getActivity());
										adpter.notifyDataSetChanged();
										gridImage.setAdapter(adpter);
									} catch (IndexOutOfBoundsException ee) {

									}
								}

							}
						});
						Button Btn_Cancel = (Button) Alert_Dialog.findViewById(R.id.cancel);
						Btn_Cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Alert_Dialog.dismiss();
							}
						});
					}
				});
				linear.addView(vi);
			}
			}
			Button Btn_Cancel = (Button) Alert_Dialog_Search.findViewById(R.id.btnCancel);
			Btn_Cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
				}
			});
			break;
		}
			case R.id.btnSaveee:
				// Checks run in order: a non-empty contact name, then a non-empty description,
				// each with its own message. The status is set to 0 once a contact is present,
				// even if the description check then fails.
				if (GlobalProperty.getInstance().product.getContactName() != null) {
					if (GlobalProperty.getInstance().product.getContactName().length() >= 1) {
						GlobalProperty.getInstance().product.setStatus(0);
						if (GlobalProperty.getInstance().product.getDescription() != null && GlobalProperty.getInstance().product.getDescription().length() >= 1) {
							// The property row must be inserted before the child rows, because
							// they are keyed by the id read just after it.
							db.addProperty(GlobalProperty.getInstance().product);
										
							// Updates the link on the chosen contact and the locality record with
							// a value of 1.
							db.updateContactLinkOnly(1 , GlobalProperty.getInstance().product.getContactId());
							db.updateLocalityDeleteValue(GlobalProperty.getInstance().product.getLocality() ,  1);
							// The images, nearby places and amenities are attached to whatever id
							// the database reports as the latest property, which should be the row
							// just inserted.
							int lastPropertyId = db.getLastPropertyId();
							for (int i = 0; i < GlobalProperty.getInstance().product.image.size(); i++) {
								db.addPropertyImage(lastPropertyId, GlobalProperty.getInstance().product.image.get(i));
							}
							for (int i = 0; i < GlobalProperty.getInstance().product.nearBy.size(); i++) {
								db.addNearBy(lastPropertyId, GlobalProperty.getInstance().product.nearBy.get(i));
							}
							for (int i = 0; i < GlobalProperty.getInstance().product.ammenities.size(); i++) {
								db.addAmmenities(lastPropertyId, GlobalProperty.getInstance().product.ammenities.get(i));
							}
							imm.hideSoftInputFromWindow(((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).getWindowToken(), 0);
							// Closing the activity ends the whole add flow once everything is
							// stored.
							getActivity().finish();
						} else
							CustomeDialog.dispDialogCenter(getActivity(), "Description Required");
					} else
						CustomeDialog.dispDialogCenter(getActivity(), "Select Contact");
				} else
					CustomeDialog.dispDialogCenter(getActivity(), "Select Contact");
				break;
			case R.id.btnCancelll: {
				// Asks for confirmation before closing the activity; nothing in the entry is saved
				// on this path.
				final Dialog Alert_Dialogg = new Dialog(getActivity());
				Alert_Dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Alert_Dialogg.setContentView(R.layout.alert_dialog_exit);
				TextView txtMess = (TextView) Alert_Dialogg.findViewById(R.id.txtMessage);
				txtMess.setText("Do you want to exit?");
				// Unlike the removal dialog, this one can be dismissed with back or an outside
				// touch, which also keeps the user on the screen.
				Alert_Dialogg.setCancelable(true);
				Alert_Dialogg.show();

				Button Btn_Ok = (Button) Alert_Dialogg.findViewById(R.id.ok);
				Btn_Ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Alert_Dialogg.dismiss();
						getActivity().finish();
					}
				});
				Button Btn_Cancel = (Button) Alert_Dialogg.findViewById(R.id.cancel);
				Btn_Cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Alert_Dialogg.dismiss();
					}
				});
				break;
			}
		}
	}
}
