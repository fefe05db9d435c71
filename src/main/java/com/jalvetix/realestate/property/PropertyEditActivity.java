/*
 * Loads one stored property from the database into the shared GlobalProperty holder, together with
 * its images, nearby places and amenities. It then shows three edit pages in a ViewPager that
 * stays in step with three action bar tabs. A swipe selects the matching tab through
 * onPageSelected, and a tab tap moves the pager through onTabSelected. The database handler opened
 * in onCreate is closed in onDestroy, and the back key asks for confirmation before the activity
 * finishes.
 */
package com.jalvetix.realestate.property;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.imageadpter.FileCache;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;

public class PropertyEditActivity extends
		SherlockFragmentActivity implements
		ViewPager.OnPageChangeListener, ActionBar.TabListener {
	private DatabaseHandlerRealEstate db ;
	private String TAG = "PropertiesEditActivity: ";
	 /**
	  * Stays -1 only when the launching intent carries no extras at all.
	  */
	 int propertyId = -1;
	 private FileCache fileCache;
	 private Tracker tracker;
	 private String TAG_Tracker = "PropertyEditActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_edit);	
		Bundle extras = getIntent().getExtras();

			if (extras != null) {
				// Bundle.getInt returns 0 when the key is missing, so a bundle without "id" loads
				// property 0 rather than -1.
				propertyId = extras.getInt("id");
				AppLog.logString(TAG + "value for intent is : " + propertyId);
			}			
			db = new DatabaseHandlerRealEstate(this);
			// The new PropertyAdd is replaced at once by the database result, and the setters
			// below dereference that result, so getSingleProperty must return an object for this
			// id.
			GlobalProperty.getInstance().product = new PropertyAdd();
			GlobalProperty.getInstance().product = db.getSingleProperty(propertyId);
			GlobalProperty.getInstance().product.setImage(db.getImagePath(propertyId));
			GlobalProperty.getInstance().product.setNearBy(db.getNearBy(propertyId));
			GlobalProperty.getInstance().product.setAmmenities(db.getAmmenities(propertyId));
			
		     
            // mPager is assigned before any tab is added, because onTabSelected reads it.
            mPager = (ViewPager) findViewById(R.id.pager);
	        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
	        mPager.setOnPageChangeListener(this);
	        ab = getSupportActionBar();   
			
			/** Setting Navigation depending from Android version **/
	        if (Utils.hasHoneycomb()) {
				ab.setDisplayShowTitleEnabled(false);
				ab.setDisplayHomeAsUpEnabled(false);
				getSupportActionBar().setDisplayShowHomeEnabled(false);
			} else {
				ab.setDisplayShowTitleEnabled(false);
				ab.setDisplayShowHomeEnabled(false);
			}			
			// Tabs are added in the same order as the adapter's positions 0 to 2, since tab
			// position and page index are used interchangeably.
			ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			ab.addTab(ab.newTab().setText("Property").setTabListener(this));
			ab.addTab(ab.newTab().setText("Property Detail 1").setTabListener(this));
			ab.addTab(ab.newTab().setText("Property Detail 2").setTabListener(this));
			/** Google Tracker Starts**/
			MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);              
            tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
            HashMap<String, String> hitParameters = new HashMap<String, String>();
			hitParameters.put(Fields.HIT_TYPE, "appview");
			hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
			tracker.send(hitParameters);
            /** Google Tracker Ends**/
		}
	
	/**
	 * Must equal the number of tabs and of real cases in getItem.
	 */
	private static final int COUNT = 3;
    private ViewPager mPager;
    private ActionBar ab;
   
    
    public class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 returns this empty Fragment; with COUNT at 3 the pager
            // never asks for one.
            Fragment f = new Fragment();
            AppLog.logString(TAG +"position: " + position);
            
            switch (position) {
            case 0:
            	AppLog.logString(TAG +"FRAGGGG1111111");
            	
            	// Each page fragment is built with its own position.
            	f = PropertyEdit1FragmentActivity.newInstance(position);
            	
            	break;
            case 1:
            	AppLog.logString(TAG +"FRAGGGG2222222");
            	f = PropertyEdit2FragmentActivity.newInstance(position);
            	break;
            case 2:
            	AppLog.logString(TAG +"FRAGGGGG333333");
            	f = PropertyEdit3FragmentActivity.newInstance(position);
            	
            	break;
            default :
            	AppLog.logString(TAG +"Default");
            	break;
            }
            
            return f;
        }
    }
    
    public void onBackPressed()
	{
		// Declared final so both click listeners can dismiss it.
		final Dialog Alert_Dialog=new Dialog(PropertyEditActivity.this);
		Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
		TextView txtMsg = (TextView)Alert_Dialog.findViewById(R.id.txtMessage);
		txtMsg.setText("Do you want to exit?");
		// Lets the back key close the dialog without exiting.
		Alert_Dialog.setCancelable(true);
		Alert_Dialog.show();		
		// super.onBackPressed is never called, so back alone never leaves; only OK finishes the
		// activity, while Cancel just dismisses.
		Button Ok=(Button)Alert_Dialog.findViewById(R.id.ok);
		Ok.setOnClickListener(new android.view.View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();
				PropertyEditActivity.this.finish();				
			}
		});		
		Button Cancel=(Button)Alert_Dialog.findViewById(R.id.cancel);
		Cancel.setOnClickListener(new android.view.View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Alert_Dialog.dismiss();				
			}
		});
	}
    
    /** Method for creating option menu items **/
	 public boolean onCreateOptionsMenu(Menu menu) {
		 getSupportMenuInflater().inflate(R.menu.home, menu);
		  return super.onCreateOptionsMenu(menu);
	 }

	 /** Method for setting onClick listners on option menu items **/
	 public boolean onOptionsItemSelected(MenuItem item) {
		// True for the handled home item; other items take the superclass result.
		boolean retunrValue = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation leaves without the exit dialog.
			NavUtils.navigateUpFromSameTask(this);
			break;

		default:
			retunrValue = super.onOptionsItemSelected(item);
			break;
		}
		return retunrValue;
	}
	 
	 protected void onDestroy() {
			// Closes the handler that onCreate always opens.
			db.close();
			super.onDestroy();
		}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		 // When swiping between pages, select the
        // corresponding tab.
        getSupportActionBar().setSelectedNavigationItem(position);
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ftx) {
		// The tab position is used directly as the page index, mirroring onPageSelected, so tabs
		// and pages stay in step either way.
		mPager.setCurrentItem(tab.getPosition());
		
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ftx) {
		
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ftx) {
		
	}
	
}
