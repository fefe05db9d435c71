/*
 * Edits the brokerage fields and the image list of the shared property held in GlobalProperty's
 * product, which other screens read. The two brokerage boxes write straight into that product, and
 * typing in whichever one has focus blanks the other, so at most one of amount and percentage
 * stays nonzero. The image button starts the camera (request 3) or the gallery (request 4), and
 * onActivityResult appends the resulting file path to product.image and rebuilds the grid. The
 * view button opens a dialog of thumbnails whose minus buttons delete paths from the same list.
 * Views are looked up through the activity in onActivityCreated, so the layout inflated in
 * onCreateView must already be attached.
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
import com.jalvetix.realestate.CustomImageVIew;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.actionbarsherlock.app.SherlockFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class PropertyView3FragmentActivity extends SherlockFragment implements View.OnClickListener {

	/**
	 * Keeps num in the arguments Bundle rather than a field, so the value survives the framework
	 * recreating the fragment; onCreate reads it back into mNum.
	 */
	static PropertyView3FragmentActivity newInstance(int num) {
		PropertyView3FragmentActivity f = new PropertyView3FragmentActivity();

		// Supply num input as an argument.
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		AppLog.logString(TAG+"newInstant() "+num);
		return f;
	}

	private int mNum;
	private ImageAdapter adpter;
	private DatabaseHandlerRealEstate db;
	private GridView gridImage;
	// The file the camera is asked to write its photo to.
	private File capture;
	/**
	 * Thumbnail size in pixels for each grid cell, set in onActivityCreated from the display size
	 * and read by ImageAdapter.getView.
	 */
	private int width=0;
	private int height=0;
	/**
	 * Prefix for every AppLog message from this class.
	 */
	private static String TAG="VFR3: ";
	/**
	 * True only while the percentage box has focus; the percentage watcher checks it before
	 * blanking the amount box.
	 */
	boolean per=false;
	/**
	 * True only while the amount box has focus; the amount watcher checks it before blanking the
	 * percentage box.
	 */
	boolean amt=false;
	/**
	 * On a touch-down inside a ViewGroup, asks the ancestors not to intercept the rest of the
	 * gesture; returning false still lets the view handle the touch itself.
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
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to 0 when the fragment was created without arguments.
        mNum = getArguments() != null ? getArguments().getInt("num") : 0;
        AppLog.logString(TAG+"onCreate() "+mNum);
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG+"onActivityCreated");
		db=new DatabaseHandlerRealEstate(getActivity());

		
		Button btnPropertyImage = (Button)getActivity().findViewById(R.id.btnPropertyImage);
		btnPropertyImage.setOnClickListener(this);
		
		Button btnImageView = (Button)getActivity().findViewById(R.id.btnImageView);
		btnImageView.setOnClickListener(this);
		
		
		// Saved values are filled in before the listeners below are attached, so loading a stored
		// amount does not trigger a watcher and blank the percentage.
		if(GlobalProperty.getInstance().product.getBrokrageAMT()>0)
			((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setText(""+GlobalProperty.getInstance().product.getBrokrageAMT());
		if(GlobalProperty.getInstance().product.getBrokragePer()>0)
			((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setText(""+GlobalProperty.getInstance().product.getBrokragePer());							
		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus==true)
				{	per=true;
				}else
				{per=false;}
			}
		});
		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus==true)
				{	amt=true;
				}else
				{amt=false;}
				
			}
		});
		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				float data=0;
				// Any text that does not parse, such as an empty box or a lone ".", is stored as
				// 0; "2.5" is stored as 2.5.
				try {data=Float.parseFloat(((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).getText().toString());
				    
				}catch (Exception e) {
				}
				GlobalProperty.getInstance().product.setBrokragePer(data);
				// The focus check stops a loop: clearing the amount box here fires the amount
				// watcher, but amt is false then, so the percentage just typed is not cleared in
				// turn.
				if(per==true){
					((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setText("");
					GlobalProperty.getInstance().product.setBrokrageAMT(0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				float data=0;
				try {data=Float.parseFloat(((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).getText().toString());
				   
				}catch (Exception e) {
				}
				GlobalProperty.getInstance().product.setBrokrageAMT(data);
				// Mirrors the percentage watcher: the percentage is blanked only when the user is
				// typing in the amount box, not when this text was set by code.
				if(amt==true)
				{
					((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setText("");
					GlobalProperty.getInstance().product.setBrokragePer(0);
				
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		gridImage=(GridView)getActivity().findViewById(R.id.gridView);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		
		// Each cell is about a third of the screen width and just over a quarter of its height;
		// for example, a 480x800 display gives 151x217.
		width= (int) ( width * 0.315);
		height= (int) ( height * 0.271875);
				
		adpter=new ImageAdapter(getActivity());
		adpter.notifyDataSetChanged();
		// The adapter reads product.image on every call, so the grid shows whatever paths the list
		// holds when it lays out.
		gridImage.setAdapter(adpter);
		
		gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
		
	}
	/**
	 * Decodes in two passes: the first reads only the image bounds, and the second decodes at a
	 * power-of-two reduction. Halving continues while both halved sides stay at least 90; for
	 * example, 1000x800 goes to scale 8 and gives a bitmap of about 125x100. A missing file
	 * returns null.
	 */
	public static Bitmap decodeFilee(File f){
	    Bitmap b = null;
	    int IMAGE_MAX_SIZE = 90;
	    try {
	        //Decode image size
	        BitmapFactory.Options o = new BitmapFactory.Options();
	        o.inJustDecodeBounds = true;

	        FileInputStream fis = new FileInputStream(f);
	        BitmapFactory.decodeStream(fis, null, o);

	        int scale = 1;
	        while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && 
	            o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
	             scale *= 2;
	        }

	        //Decode with inSampleSize
	        BitmapFactory.Options o2 = new BitmapFactory.Options();
	        o2.inSampleSize = scale;
	        fis = new FileInputStream(f);
	        b = BitmapFactory.decodeStream(fis, null, o2);
	    } catch (FileNotFoundException e) {
	    }
	    return b;
	}
	
	public class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c) {
            mContext = c;
        }

        public int getCount() {
            // Count and items come straight from the shared list, so any change to product.image
            // shows up once the grid is refreshed.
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
            ImageView imgeview=new ImageView(mContext);
        	
        	// Concatenating with the empty string turns the stored entry into the path string used
        	// for the File.
        	File imgFile = new File(""+GlobalProperty.getInstance().product.image.get(position));
        	// When the path no longer points to a file, the cell is a blank ImageView with default
        	// layout parameters.
        	if(imgFile.exists()){
        		Bitmap myBitmap = decodeFilee(imgFile);
        		imgeview.setImageBitmap(myBitmap);
        		imgeview.setScaleType(ImageView.ScaleType.FIT_XY);
        		imgeview.setLayoutParams(new GridView.LayoutParams(width, height));
			
        	}
            return imgeview;
        }

       
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG+mNum);
		View v=inflater.inflate(R.layout.property_view3fragment, container, false);
		AppLog.logString(TAG+"onCreateView()");
		return v;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.logString(TAG+"onActivityResult");
		switch(requestCode) { 
	    // Request code 3 is the camera request started from onClick; the photo path comes from the
	    // capture field set just before that call.
	    case 3: 
	        if(resultCode==Activity.RESULT_OK){
	        try {
	        	// The camera wrote the photo to the file it was given, and returns no data.
	        	File imgFile = capture;
	        	if(imgFile.exists()){
	        		AppLog.logString(TAG+"Add path:"+imgFile.getAbsolutePath());
	                GlobalProperty.getInstance().product.image.add(imgFile.getAbsolutePath());
	                // A fresh adapter is set instead of only notifying the old one, which makes
	                // the grid rebuild every cell from the updated list.
	                adpter=new ImageAdapter(getActivity());
	                adpter.notifyDataSetChanged();
	                gridImage.setAdapter(adpter);
	        	}
			} catch (Exception e) {
				e.printStackTrace();
			}
	        }
	    break; 
	    // Request code 4 is the gallery pick. If it was cancelled, data is null and the resulting
	    // exception is caught and printed, so nothing is added.
	    case 4:
        try {     
        	File imgFile = new File(""+getPath(data.getData()));
        	if(imgFile.exists()){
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
	 * Resolves a content Uri from the gallery to a file path by reading the MediaStore DATA column
	 * from the first row of the query result. The cursor is handed to the activity to manage.
	 */
	private String getPath(Uri data) {
		String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = getActivity().managedQuery(data, projection, null, null, null);
	    getActivity().startManagingCursor(cursor);
	    int column_index = 
	            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    cursor.moveToFirst();
	    return cursor.getString(column_index);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPropertyImage:
			AlertDialog.Builder  builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), com.actionbarsherlock.R.style.Sherlock___Theme_Light));
			builder.setTitle("Select Image");
			builder.setItems(getResources().getStringArray(R.array.camera_photo), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					// Item 0 of the camera_photo array starts the camera and item 1 the gallery,
					// so the array's order must match these indexes.
					if(which==0)
					{
						dialog.cancel();
						Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Naming the file by the current time in milliseconds gives each capture
						// its own path in the public Pictures folder, and mkdirs makes sure that
						// folder exists before the camera writes to it.
						capture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
						capture.getParentFile().mkdirs();
						intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capture));
						// Started from the fragment rather than the activity, so the result is
						// delivered to this fragment's onActivityResult.
						startActivityForResult(intentCapture, 3); 
					}
					else if(which==1)
					{
						dialog.cancel();
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK , MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    startActivityForResult(photoPickerIntent, 4);
					}
					}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;
		case R.id.btnImageView:
			{
			final Dialog Alert_Dialog_Search = new Dialog(getActivity());
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_imageview);
			// With cancel disabled, the Cancel button is the only way to close this dialog.
			Alert_Dialog_Search.setCancelable(false);
			Alert_Dialog_Search.show();
			
			LayoutInflater inflator=(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			final LinearLayout linear = (LinearLayout)Alert_Dialog_Search.findViewById(R.id.layoutImage);
			for (int i = 0; i < GlobalProperty.getInstance().product.image.size(); i++) {
				File imgFile = new File(""+GlobalProperty.getInstance().product.image.get(i));
				if(imgFile.exists()){
				AppLog.logString(TAG+"PATH: "+imgFile);
				View vi=inflator.inflate(R.layout.item_image,null);
				
				// Images here are downsampled like the grid thumbnails.
				Bitmap myBitmap = decodeFilee(imgFile);	
				CustomImageVIew imgeview=(CustomImageVIew)vi.findViewById(R.id.imgItem);
				imgeview.setImageBitmap(myBitmap);
				// Each tag holds the image's index in the list at the time the dialog was built;
				// the minus button holds its path, as removals shift the indexes.
				vi.setTag(i);
				imgeview.setTag(i);
				ImageButton btnMinus=(ImageButton)vi.findViewById(R.id.btnMinus);
				// The minus button starts hidden and is only set up here.
				btnMinus.setVisibility(View.INVISIBLE);
				btnMinus.setTag(GlobalProperty.getInstance().product.image.get(i));
				btnMinus.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The button's parent's parent is taken to be the row view inflated from
						// item_image, which is removed from the dialog.
						View parent=(View)v.getParent().getParent();
						// The path is looked up again because earlier removals may have shifted
						// positions. If the path is gone, indexOf returns -1 and the removal below
						// throws, which the empty catch absorbs; with duplicate paths, the first
						// match is removed.
						final int currnt_pos = GlobalProperty.getInstance().product.image.indexOf(v.getTag());
						AppLog.logString(TAG+"minus pos: "+currnt_pos);
						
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
			// cancel
			Button btnCancel = (Button)Alert_Dialog_Search.findViewById(R.id.btnCancel);
			// Dismissing only closes the dialog; removals made with the minus buttons have already
			// been written to product.image.
			btnCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
				}
			});
			break;
			}
		}
	}
	
}
