/*
 * Edits the brokerage and photo part of a property held in the shared GlobalProperty product, then
 * saves the whole property to the database. onCreateView inflates the layout, and
 * onActivityCreated must run afterwards: it finds the views through the host activity, binds the
 * brokerage fields, sizes the grid cells and fills the image grid. Photos come from the camera or
 * the gallery through onActivityResult and are appended to product.image. The grid adapter and the
 * removal dialog both read that same list. Save validates the product, rewrites its rows, and
 * returns to the property list.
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
import android.widget.AbsListView;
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
 * Handles the save, cancel, add-image and view-images buttons itself through onClick. The
 * brokerage fields, the grid and the dialogs use their own listeners.
 */
public class PropertyEdit3FragmentActivity extends SherlockFragment implements View.OnClickListener{
	
    /**
     * Read from the arguments in onCreate and only written to the log.
     */
    private int mNum;
    static private String TAG="EditFR3: ";
    
    /**
     * Create a new instance of this fragment, providing "num"
     * as an argument.
     */
    static PropertyEdit3FragmentActivity newInstance(int num) {
    	PropertyEdit3FragmentActivity f = new PropertyEdit3FragmentActivity();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        // The key "num" must match the one onCreate reads back. Fragment arguments are restored
        // when the system recreates the fragment.
        args.putInt("num", num);
        f.setArguments(args);
        AppLog.logString(TAG+"newInstant() "+num);
        return f;
    }
    
    /**
     * Created in onActivityCreated and used only by the save branch of onClick.
     */
    private DatabaseHandlerRealEstate db;
    /**
     * Replaced with a fresh adapter each time the image list changes, so the grid rebuilds from
     * the shared list.
     */
    private ImageAdapter adpter;
    private GridView gridImage;
    // The file the camera is asked to write its photo to.
    private File capture;
    
    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, the number defaults to 0.
        mNum = getArguments() != null ? getArguments().getInt("num") : 0;
        AppLog.logString(TAG+"onCreate() "+mNum);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppLog.logString(TAG+"onActivityCreated");
		db=new DatabaseHandlerRealEstate(getActivity());
		    	
    	((Button)getActivity().findViewById(R.id.btnSaveee)).setOnClickListener(this);
    	((Button)getActivity().findViewById(R.id.btnCancelll)).setOnClickListener(this);
    	((Button)getActivity().findViewById(R.id.btnPropertyImage)).setOnClickListener(this);
    	((Button)getActivity().findViewById(R.id.btnImageView)).setOnClickListener(this);
    	// A value of zero or less leaves the field empty rather than showing 0.0.
    	if(GlobalProperty.getInstance().product.getBrokrageAMT()>0)
    		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setText(""+GlobalProperty.getInstance().product.getBrokrageAMT());
    	
    	if(GlobalProperty.getInstance().product.getBrokragePer()>0)
    		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setText(""+GlobalProperty.getInstance().product.getBrokragePer());
    	
    	((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// per is true only while the percentage field has focus. The percentage watcher
				// clears the amount only then, so the amount watcher's own setText("") does not
				// wipe the value the user is typing.
				if(hasFocus == true){
					per=true;
				}else{
					per=false;
				}						
			}
		});
		
		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// amt mirrors per for the amount field, with the same purpose in the amount
				// watcher.
				if(hasFocus == true){
					amt=true;
				}else{
					amt=false;
				}						
			}
		});
		
		((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Empty or unparseable text stores 0. For example, "" or "abc" gives 0, and "2.5"
				// gives 2.5.
				float valP=0;
				try {
					valP = Float.parseFloat(((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).getText().toString());
				} catch (Exception e) {}
				GlobalProperty.getInstance().product.setBrokragePer(valP);
				// Only one of percentage and amount is kept at a time. Typing a percentage blanks
				// the amount field and zeroes the stored amount.
				if(per){
					((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).setText("");
					GlobalProperty.getInstance().product.setBrokrageAMT(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});

		((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// The same parsing rule as the percentage field: bad or empty text stores 0.
				float valA=0;
				try {
					valA = Float.parseFloat(((EditText)getActivity().findViewById(R.id.edtBrokerageAmount)).getText().toString());
				} catch (Exception e) {}
				GlobalProperty.getInstance().product.setBrokrageAMT(valA);
				// Typing an amount blanks the percentage field, which triggers the percentage
				// watcher. per is false then, so the amount survives.
				if(amt){
					((EditText)getActivity().findViewById(R.id.edtBrokeragePersntation)).setText("");
					GlobalProperty.getInstance().product.setBrokragePer(0);
				}
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		//Image Grid View
		gridImage=(GridView)getActivity().findViewById(R.id.gridView);
		
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		width=display.getWidth();  // deprecated
		height=display.getHeight();  // deprecated
		// Each grid cell is about 31.5% of the screen width and 27.2% of its height. For example,
		// a 720x1280 display gives 226x348 pixels, since the casts truncate 226.8 and 348.0.
		width=(int) (0.315*width);
		height=(int)(0.271875*height);
		
		// The adapter holds no copy of the images; it reads product.image on each call.
		adpter=new ImageAdapter(getActivity());
		adpter.notifyDataSetChanged();
		gridImage.setAdapter(adpter);
		gridImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        }
	    });
	}

	// decodes image and scales it to reduce memory consumption
    public static Bitmap decodeFilee(File f){
        // Returns null if the file cannot be opened.
        Bitmap b = null;
        final int IMAGE_MAX_SIZE = 90;

        int scale = 1;

    	FileInputStream fis;
		try {
			fis = new FileInputStream(f);

	    	//Decode image size
	    	BitmapFactory.Options o = new BitmapFactory.Options();
	    	// The first pass reads only the image dimensions without allocating pixels, so the
	    	// loop can choose a sample size before the real decode.
	    	o.inJustDecodeBounds = true;
	    	BitmapFactory.decodeStream(fis, null, o);

	    	// Doubles the scale while both halved dimensions stay at least 90. For a 1000x800
	    	// image: 500/400 gives 2, 250/200 gives 4, 125/100 gives 8, then 62 stops it. The
	    	// image decodes at 1/8, about 125x100.
	    	while(o.outWidth/scale/2>=IMAGE_MAX_SIZE && o.outHeight/scale/2>=IMAGE_MAX_SIZE) {
	    		scale*=2;
	    	}
	    	BitmapFactory.Options o2 = new BitmapFactory.Options();
	    	o2.inSampleSize = scale;
	    	// A new stream is opened because the bounds pass has already read the first one.
	    	b = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
    	} catch (FileNotFoundException e) {}
        return b;
    }
    
	// End Of Scaling
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		AppLog.logString(TAG+mNum);
		View v = inflater.inflate(R.layout.property_edit3fragment, container, false);
		AppLog.logString(TAG+"onCreateView()");
        return v;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.logString(TAG+"onActivityResult");
		// The request codes 3 (camera) and 4 (gallery) are the ones onClick passes to
		// startActivityForResult.
		switch(requestCode) { 
		case 3:
	        if(resultCode==Activity.RESULT_OK){
	            try{
	            	// The camera wrote the photo to the file it was given, and returns no data.
	            	File imgFile = capture;
		            // Only a file that exists is added to the shared image list.
		            if(imgFile.exists()){
		            	AppLog.logString(TAG+"Add path:"+imgFile.getAbsolutePath());
		            	GlobalProperty.getInstance().product.image.add(imgFile.getAbsolutePath());
						// Setting a new adapter makes the grid show the added path.
						adpter=new ImageAdapter(getActivity());
						adpter.notifyDataSetChanged();
						gridImage.setAdapter(adpter);
		            } 
	            }catch(Exception e){
	            	e.printStackTrace();
	            }
	        }
	        break;
		case 4:
			try{
				// The content URI from the picker is turned into a file path by getPath. Any
				// exception, such as missing result data, is caught and nothing is added.
				File imgFile = new  File(""+getPath(data.getData()));
				
	            if(imgFile.exists()){
	            	
	            	AppLog.logString(TAG+"Add path:"+getPath(data.getData()));
	            	// The path is resolved again here; the stored string comes from this call, not
	            	// from imgFile.
	            	GlobalProperty.getInstance().product.image.add(getPath(data.getData()));
					adpter=new ImageAdapter(getActivity());
					adpter.notifyDataSetChanged();
					gridImage.setAdapter(adpter);
	            } 
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		}
	}
	/**
	 * Queries the content URI for the MediaStore DATA column and returns that column from the
	 * first row. The cursor is handed to the activity to manage.
	 */
	private String getPath(Uri data) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().managedQuery(data, projection, null, null, null);
		getActivity().startManagingCursor(cursor);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPropertyImage:
			// The choices come from the camera_photo string array. Index 0 starts the camera,
			// index 1 starts the gallery picker, and any other index does nothing.
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), com.actionbarsherlock.R.style.Sherlock___Theme_Light));
			builder.setTitle("Select Image");
			builder.setItems(getResources().getStringArray(R.array.camera_photo), new DialogInterface.OnClickListener() {
		           	public void onClick(DialogInterface dialog, int which) {
					// The 'which' argument contains the index position of the selected item
			        
			        if(which==0){ // Camera Selected
	        	        dialog.cancel();
			            Intent intentCapture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			            // The file name is the current time in milliseconds, placed in the public
			            // Pictures directory. mkdirs creates the directory if it is absent. The
			            // path is kept in capture because the camera writes to EXTRA_OUTPUT and
			            // returns no image data.
			            capture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
			            capture.getParentFile().mkdirs();
			            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capture));
			            startActivityForResult(intentCapture,3);
			        }else if(which==1){
						dialog.cancel();
			        	Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			        	startActivityForResult(photoPickerIntent, 4);
			        }
		           	}
		    	});
			AlertDialog alert = builder.create();
			alert.show();
			break;
		case R.id.btnImageView:
			
			// It cannot be cancelled by back or an outside tap. Only the btnCancel handler set
			// below closes it.
			final Dialog Alert_Dialog_Search = new Dialog(getActivity());
			Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog_Search.setContentView(R.layout.alert_imageview);
			Alert_Dialog_Search.setCancelable(false);
			
			Alert_Dialog_Search.show();
			
            
            LayoutInflater inflator ;
            inflator

                    = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            
            
            
           final LinearLayout linear =(LinearLayout) Alert_Dialog_Search.findViewById(R.id.layoutImage);
            // Only paths whose file still exists get a row in the dialog, so a row position can
            // differ from its list index. Each row's tag holds the list index; its minus button
            // holds the path, whose index is looked up when pressed, as removals shift indexes.
            for(int i=0;i<GlobalProperty.getInstance().product.image.size();i++){
            	 File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(i));
	   		    	
	     	    if(imgFile.exists()){
	     	    	AppLog.logString(TAG+"PATH: "+imgFile);
	     	        View vi = inflator.inflate(R.layout.item_image, null);
	                
	     	        // Each row decodes its file at reduced size with decodeFilee.
	     	        Bitmap myBitmap = decodeFilee(imgFile);
	     	    	CustomImageVIew imgeview=(CustomImageVIew)vi.findViewById(R.id.imgItem);
	     	        	imgeview.setImageBitmap(myBitmap);
	     	        	vi.setTag(i);
	     	        	imgeview.setTag(i);
	     	        	((ImageButton)vi.findViewById(R.id.btnMinus)).setTag(GlobalProperty.getInstance().product.image.get(i));
	     	        	((ImageButton)vi.findViewById(R.id.btnMinus)).setOnClickListener(new View.OnClickListener(){

							@Override
							public void onClick(View v) {
								// The row to drop from the layout is taken as the button's
								// grandparent, which matches the nesting in item_image.
								final View parent=(View) v.getParent().getParent();
								// The index is computed when minus is pressed, before
								// confirmation, by looking up the path stored in the button's tag.
								// With duplicate paths, indexOf finds the first match.
								final int currnt_pos=GlobalProperty.getInstance().product.image.indexOf(v.getTag());
				     	    	AppLog.logString(TAG+"minus pos: "+currnt_pos);
				     	    	final Dialog Alert_Dialog = new Dialog(getActivity());
								Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
								((TextView) Alert_Dialog.findViewById(R.id.txtMessage)).setText("Are you Sure to delete Image?");
								Alert_Dialog.setCancelable(false);
								Alert_Dialog.show();
								

								((Button) Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Alert_Dialog.dismiss();
										// The row leaves the dialog's layout before the list entry
										// is removed. The grid is then refreshed with a new
										// adapter.
										linear.removeView(parent);
										try{
					     	    			GlobalProperty.getInstance().product.image.remove(currnt_pos);
					     	    			adpter=new ImageAdapter(getActivity());
					     	    			adpter.notifyDataSetChanged();
					     	    			gridImage.setAdapter(adpter);
										}catch(IndexOutOfBoundsException e){
											linear.removeView(parent);
											try{
						     	    			GlobalProperty.getInstance().product.image.remove(currnt_pos);
						     	    			adpter=new ImageAdapter(getActivity());
						     	    			adpter.notifyDataSetChanged();
						     	    			gridImage.setAdapter(adpter);
						     	    			}catch(IndexOutOfBoundsException er){}
										}
											
									}
								});
								((Button) Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Alert_Dialog.dismiss();
									}
								});
							}
	     	        	});
	     	    
	     		   
	     	    	
	   		    	// Rows are added in list order, skipping paths whose file no longer exists.
	   		    	linear.addView(vi);
	            }
            }
			
			((Button) Alert_Dialog_Search.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Alert_Dialog_Search.dismiss();
				}
			});
			
			break;

			
		case R.id.btnSaveee:
			// Checks run in order: the contact name must be non-null and non-empty, then the
			// description must be. Each failure shows a centered message and breaks out without
			// writing anything.
			if(GlobalProperty.getInstance().product.getContactName()!=null){
				if(GlobalProperty.getInstance().product.getContactName().length()>=1){
					if(GlobalProperty.getInstance().product.getDescription() != null && GlobalProperty.getInstance().product.getDescription().length()>=1){
						// The property row is updated by id, then the linked contact is marked
						// with link value 1.
						db.updateProperty(""+GlobalProperty.getInstance().product.getId(),GlobalProperty.getInstance().product);
						db.updateContactLinkOnly(1,GlobalProperty.getInstance().product.getContactId());
						
						// Image, nearby and amenity rows for the property are deleted and then
						// reinserted from the in-memory lists. This way, removals made on this
						// screen are also saved.
						db.deleteImagePath(""+GlobalProperty.getInstance().product.getId());
						db.deleteNearBy(""+GlobalProperty.getInstance().product.getId());
						db.deleteAmmenities(""+GlobalProperty.getInstance().product.getId());
				        for (int i = 0; i < GlobalProperty.getInstance().product.image.size(); i++) {
				        	db.addPropertyImage(GlobalProperty.getInstance().product.getId(), GlobalProperty.getInstance().product.image.get(i));
				        }
				        //insert into near by table
				        for (int i = 0; i < GlobalProperty.getInstance().product.nearBy.size(); i++) {
				        	db.addNearBy(GlobalProperty.getInstance().product.getId(), GlobalProperty.getInstance().product.nearBy.get(i));
				        }
				        //insert into ammenities table
				        for (int i = 0; i < GlobalProperty.getInstance().product.ammenities.size(); i++) {
				        	db.addAmmenities(GlobalProperty.getInstance().product.getId(), GlobalProperty.getInstance().product.ammenities.get(i));
				        }
						// FLAG_ACTIVITY_CLEAR_TOP returns to an existing PropertyActivity and
						// closes the activities above it.
						Intent intent = new Intent(getActivity(), PropertyActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}else{
						CustomeDialog.dispDialogCenter(getActivity(),"Description Required");
						break;}
				}else{
					CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
					break;}
			}else{
				CustomeDialog.dispDialogCenter(getActivity(),"Select Contact");
				break;}
			break;
		case R.id.btnCancelll:
			
			// Confirming exit finishes the host activity without writing to the database. Edits
			// stay only in the shared product object.
			final Dialog Alert_Dialog = new Dialog(getActivity());
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
			((TextView) Alert_Dialog.findViewById(R.id.txtMessage)).setText("Do you want to exit?");
			Alert_Dialog.setCancelable(false);
			Alert_Dialog.show();
			

			((Button) Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
					getActivity().finish();
				}
			});
			
			((Button) Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Alert_Dialog.dismiss();
				}
			});
			
			break;
		}
	}

	/**
	 * Set in onActivityCreated and used as each grid cell's size. They are 0 until then.
	 */
	private int width=0,height=0;
	/**
	 * getCount and getView read the shared product.image list directly. The list must not change
	 * under a live adapter without a new adapter being set.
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
	        // Every item reports id 0.
	        return 0;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) {
	        // A new ImageView is built and the file decoded again on each call, with convertView
	        // ignored. A missing file yields an empty view with default layout.
	        ImageView imgeview = new ImageView(mContext);
	    		 File imgFile = new  File(""+GlobalProperty.getInstance().product.image.get(position));
	   		    	
	     	    if(imgFile.exists()){
	     	        Bitmap myBitmap = decodeFilee(imgFile);
	   		    	
	   		    	imgeview.setImageBitmap(myBitmap);
	   		    	imgeview.setScaleType(ImageView.ScaleType.FIT_XY);
	   		    	imgeview.setLayoutParams(new AbsListView.LayoutParams(width, height));
	     	    }

	        return imgeview;
	    }

	    
	}
	// On touch down, keeps the touched view group's ancestors from intercepting the touch event.
		private View.OnTouchListener mSuppressInterceptListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN on a ViewGroup triggers the request. Android clears it again
				// when the gesture ends.
				if (event.getAction() == MotionEvent.ACTION_DOWN && v instanceof ViewGroup) {
					((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
				}
				// Returning false leaves the event unconsumed, so the view's normal touch handling
				// still runs.
				return false;
			}
		};
		
		/**
		 * Focus flags for the percentage and amount fields, set by their focus listeners and read
		 * by their text watchers.
		 */
		boolean per=false,amt=false;
}
