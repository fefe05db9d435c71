/*
 * Fourth property page: edits the brokerage of the shared GlobalProperty product and manages its
 * list of image paths. onActivityCreated wires the brokerage fields so that entering a percentage
 * clears the amount and vice versa, then fills a grid with thumbnails of the stored paths. The
 * image button offers camera capture or a gallery pick. onActivityResult takes the written file or
 * the picked content URI, appends its path to the product list and puts a new adapter on the grid.
 * The view button lists the same images in a modal dialog with per-image remove buttons. All state
 * lives in the product singleton, which onActivityCreated reads directly, so it must be set before
 * this fragment's views are wired.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.actionbarsherlock.app.SherlockFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class PropertyView4FragmentActivity extends SherlockFragment implements
		View.OnClickListener {
	/**
	 * Page index passed through newInstance; here it is only logged.
	 */
	private int mNum;
	/**
	 * Prefix for this fragment's AppLog lines.
	 */
	private static String TAG="VFR4: ";
	/** Grid cell size */
	private int width = 0;
	/**
	 * Both are set in onActivityCreated from the display size before the adapter is created, since
	 * getView reads them for each cell's layout params.
	 */
	private int height = 0;
	private GridView gridImage;
	// The file the camera is asked to write its photo to.
	private File capture;
	
	/**
	 * Replaced with a new instance whenever an image is added, so the grid re-reads the current
	 * path list.
	 */
	private ImageAdapter adpter;
	private DatabaseHandlerRealEstate db;

	/** Focus flags for the brokerage fields */
	boolean per = false;
	/**
	 * Each flag is true only while its field has focus. The text watchers clear the other field
	 * only when the edit comes from the focused field, so the programmatic setText("") on the
	 * other field does not clear back in turn.
	 */
	boolean amt = false;
	
	/**
	 * On a press, asks a ViewGroup's ancestors not to intercept the gesture so the view keeps it;
	 * returning false leaves normal touch handling in place.
	 */
	private View.OnTouchListener mSuppressInterceptListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof ViewGroup) {
				((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
			}
			return false;
		}
	};
	
	/**
	 * Stores num in the fragment's arguments, so onCreate can read it back even when the system
	 * recreates the fragment from those arguments.
	 */
	static PropertyView4FragmentActivity newInstance(int num) {
		PropertyView4FragmentActivity f = new PropertyView4FragmentActivity();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		AppLog.logString(TAG+"newInstant() "+num);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments give page 0.
		mNum = getArguments() != null ? getArguments().getInt("num") : 0;
		AppLog.logString(TAG+"onCreate() "+mNum);
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG+"onActivityCreated");
		
		db=new DatabaseHandlerRealEstate(getActivity());
		((Button)getActivity().findViewById(R.id.btnPropertyImage)).setOnClickListener(this);
		((Button)getActivity().findViewById(R.id.btnImageView)).setOnClickListener(this);
		
		// Only positive values are shown, so a zero brokerage leaves the field empty. These texts
		// are set before the watchers below are attached, so loading them does not clear the other
		// field.
		if(GlobalProperty.getInstance().product.getBrokrageAMT()>0)
			((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setText(""+GlobalProperty.getInstance().product.getBrokrageAMT());
		if(GlobalProperty.getInstance().product.getBrokragePer()>0)
			((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setText(""+GlobalProperty.getInstance().product.getBrokragePer());
		
/* Set focus lister for brokerage Persentage */
		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					per=true;
				} else {
					per=false;
				}
			}	
		});

		/* Set focus lister for brokerage Amount */
		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					amt=true;
				} else {
					amt=false;
				}
			}	
		});
		/* Text change Lister for Brokerage persentage */
		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text that doesn't parse, including an empty field, is stored as 0. Example:
				// typing 2.5 stores 2.5 and, with per set, empties the amount field; that setText
				// fires the amount watcher, which stores 0 but leaves the percentage alone because
				// amt is false.
				float value=0;
				try {
					 value=Float.parseFloat(((EditText) getActivity().findViewById(R.id.edtBrokeragePersntation)).getText().toString());
				} catch (Exception e) {
				}
					GlobalProperty.getInstance().product.setBrokragePer(value);
					if(per){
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
		
		/* Text change Lister for Brokerage Amount */
		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same scheme as the percentage watcher, reversed: a typed amount clears and
				// zeroes the percentage only while the amount field has focus.
				float value=0;
				try {
					 value=Float.parseFloat(((EditText) getActivity().findViewById(R.id.edtBrokerageAmount)).getText().toString());
				} catch (Exception e) {
				}
				GlobalProperty.getInstance().product.setBrokrageAMT(value);
					if(amt){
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
		
		/* GridView for edit image */
		gridImage=(GridView)getActivity().findViewById(R.id.gridView);
		// Example: a 720x1280 display gives cells of (int)(0.315*720)=226 by
		// (int)(0.271875*1280)=348 pixels.
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width = display.getWidth(); 
		height = display.getHeight();
		width = (int) (0.315 * width);
		height = (int) (0.271875 * height);
		adpter=new ImageAdapter(getActivity());
		adpter.notifyDataSetChanged();
		gridImage.setAdapter(adpter);
		// Taps on grid items do nothing.
		gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
		
	}
	
	/**
	 * Decodes f as a thumbnail in two passes: size first, then pixels at a power-of-two sample
	 * size. Example: 1000x800 tries 2 (500x400), 4 (250x200) and 8 (125x100), then stops because
	 * 16 would give 62 wide, so scale 8 yields about 125x100. If the size can't be read the loop
	 * never runs and scale stays 1. Returns null when the file can't be opened or decoded.
	 */
	public static Bitmap decodeFilee(File f){
        Bitmap b = null;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Fills only outWidth and outHeight; no pixels are allocated.
            o.inJustDecodeBounds = true;
            
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            // Largest power-of-two sample size that keeps both sides at least 90px
            int scale;
            for (scale = 1; o.outWidth / scale / 2 >= 90 && o.outHeight / scale / 2 >= 90; scale *= 2) {
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            b = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException e) {
        }
		return b;
        
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppLog.logString(TAG+mNum);
		View v = inflater.inflate(R.layout.property_view4fragment, container, false);
		AppLog.logString(TAG+"onCreateView()");
		return v;
	}

		

	/**
	 * Grid adapter that reads the product's image list on every call, so the count and items
	 * always match the current list.
	 */
	public class ImageAdapter extends BaseAdapter {
	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	    }

	    public int getCount() {
	    	return GlobalProperty.getInstance().product.image.size();
	    }

	    public Object getItem(int position) {
	    	return GlobalProperty.getInstance().product.image.get(position);
	    }

	    public long getItemId(int position) {
	        return 0;
	    }

	    // create a new ImageView for each item referenced by the Adapter
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // A fresh ImageView is made on each call and convertView is not reused. A path whose
	        // file is missing gives an empty view with default layout params.
	        ImageView imgeview = new ImageView(mContext);
			// The ""+ turns the stored element into a string path.
			File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(position));
			if (imgFile.exists()) {
				Bitmap myBitmap = decodeFilee(imgFile);
		       		
		        imgeview.setImageBitmap(myBitmap);
		        imgeview.setScaleType(ImageView.ScaleType.FIT_XY);
		        imgeview.setLayoutParams(new GridView.LayoutParams(width,height));
		        	
			}

	        return imgeview;
	    }
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data); 
	    AppLog.logString(TAG+"onActivityResult");
	     switch(requestCode) { 
	     // Request 3 comes from the camera choice in onClick.
	     case 3:
	    	 if (resultCode == Activity.RESULT_OK) {
					
					 try {
						 	// The camera wrote the photo to the file it was given, and returns no
						 	// data. The path is stored only if the file exists.
						 	File imgFile = capture;
							if (imgFile.exists()) {
								AppLog.logString(TAG+"Add path:"+imgFile.getAbsolutePath());
								GlobalProperty.getInstance().product.image.add(imgFile.getAbsolutePath());
								// A new adapter makes the grid rebuild from the enlarged list.
								adpter=new ImageAdapter(getActivity());
								adpter.notifyDataSetChanged();
								gridImage.setAdapter(adpter);
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			break; 
	     // Request 4 comes from the gallery picker; the returned URI is resolved to a file path
	     // through getPath. A missing result or failed lookup throws inside the try, is printed,
	     // and leaves the list unchanged.
	     case 4: 
	    	 try {
				 	File imgFile = new  File(""+getPath(data.getData()));
					if (imgFile.exists()) {
						AppLog.logString(TAG+"Add path:"+getPath(data.getData()));
						GlobalProperty.getInstance().product.image.add(getPath(data.getData()));
						adpter=new ImageAdapter(getActivity());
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
	 * Resolves a MediaStore content URI to its file path by querying the DATA column and reading
	 * the first row; the cursor is handed to the activity to manage. An empty result makes
	 * getString fail.
	 */
	private String getPath(Uri data) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().managedQuery(data, projection, null, null, null);
		getActivity().startManagingCursor(cursor);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPropertyImage:
			// Items come from the camera_photo array; index 0 starts the camera, index 1 the
			// gallery, and any other index does nothing.
			AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),com.actionbarsherlock.R.style.Sherlock___Theme_Light));
			builder.setTitle("Select Image");
			builder.setItems(getResources().getStringArray(R.array.camera_photo), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					if(which==0)
					{
						dialog.cancel();
					    Intent intentCapture = new Intent (MediaStore.ACTION_IMAGE_CAPTURE);
					    // The target file is named by the current time in milliseconds in the
					    // public Pictures directory and kept in capture, since the camera returns
					    // no path; mkdirs makes sure the directory exists before the camera
					    // writes.
					    capture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
					    capture.getParentFile().mkdirs();
					    intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capture));
					    startActivityForResult(intentCapture, 3);
					}
					else if (which==1) {
						dialog.cancel();
		    			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
		    			startActivityForResult(photoPickerIntent, 4);
					}
				}
			});
			AlertDialog alert=builder.create();
			alert.show();
			
			break;
		case R.id.btnImageView:
			// Not cancelable, so btnCancel is the way to close it.
			final Dialog Alert_Dialog_Search=new Dialog(getActivity());
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_imageview);
			Alert_Dialog_Search.setCancelable(false);
			Alert_Dialog_Search.show();
			final LayoutInflater inflator = (LayoutInflater) getActivity().
					getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
							final LinearLayout linear=(LinearLayout)Alert_Dialog_Search.findViewById(R.id.layoutImage);
							// Only paths whose file exists get a row; the tags keep the list index
							// and, on the minus button, the path.
							for (int i = 0; i < GlobalProperty.getInstance().product.image.size(); i++) {
									File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(i));
									if (imgFile.exists()) {
										AppLog.logString(TAG+"PATH: "+imgFile);
										final View vi = inflator.inflate(R.layout.item_image,null);   
										Bitmap myBitmap = decodeFilee(imgFile);
									        com.jalvetix.realestate.CustomImageVIew imgeview=(com.jalvetix.realestate.CustomImageVIew)vi.findViewById(R.id.imgItem);
									        imgeview.setImageBitmap(myBitmap);
									        vi.setTag(i);
									        imgeview.setTag(i);
									        ((ImageButton)vi.findViewById(R.id.btnMinus)).setVisibility(View.INVISIBLE);
									        ((ImageButton)vi.findViewById(R.id.btnMinus)).setTag(GlobalProperty.getInstance().product.image.get(i));
									        ((ImageButton)vi.findViewById(R.id.btnMinus)).setOnClickListener(new View.OnClickListener() {
												
												// Removes the row and its path. The row is the
												// button's grandparent, so the button must stay two
												// levels below the view added to linear. indexOf
												// finds the first entry equal to the tagged path, so
												// with duplicates the first is removed; a path no
												// longer in the list gives -1, whose
												// IndexOutOfBoundsException is ignored.
												@Override
												public void onClick(View v) {
													// find view parent
			
													View parent = (View) v.getParent().getParent();
													
										            // parent layout of current view
			
										            // get the image's current position in the list
										            int currnt_pos = GlobalProperty.getInstance().product.image.indexOf(v.getTag());
										            AppLog.logString(TAG+"minus pos: "+currnt_pos);
			
										            // Remove that view.
										            linear.removeView(parent);
			
										            try {
										            	GlobalProperty.getInstance().product.image.remove(currnt_pos);
													} catch (IndexOutOfBoundsException e) {
													}
												}
											});
			
									        linear.addView(vi);
								}
								
							}

			
			Button btnCancel=(Button)Alert_Dialog_Search.findViewById(R.id.btnCancel);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
				}
			});
			break;

		default:
			break;
		}
		
	}
		
		

}
