/*
 * Opens one property for viewing in three swipeable pages with matching action-bar tabs. onCreate
 * reads the property id from the intent and loads the property, its image paths, nearby places and
 * amenities from the database into the GlobalProperty singleton. Only then does it attach the
 * pager, whose page fragments read that shared product. Page swipes select the matching tab and
 * tab selection moves the pager, keeping both in step. A screen view is sent to analytics, and the
 * database is closed in onDestroy.
 */
package com.jalvetix.realestate.property;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;

import com.jalvetix.estatebrokercrmfree.R;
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

public class PropertyViewActivity extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener, ActionBar.TabListener {
	
	/**
	 * Number of pager pages; it must match the tabs added in onCreate and the cases in getItem.
	 */
	private static final int COUNT = 3;

	private ActionBar ab;
	private ViewPager mPager;
	private String TAG="PrtViewAct: ";
	/**
	 * Stays -1 when the intent carries no extras.
	 */
	private int propertyId=-1; 
	private DatabaseHandlerRealEstate db;
	private Tracker tracker;
	//Use for Google Analytic 
	private String TAG_Tracker="PropertyViewActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_view);

		Bundle extras = getIntent().getExtras(); 
		if (extras != null) {
			propertyId=extras.getInt("id");
			AppLog.logString(TAG+"value for intent is : "+propertyId);
		}
		db=new DatabaseHandlerRealEstate(this);
		/*Load Basic product info */
		GlobalProperty.getInstance().product=new PropertyAdd();
		// The database result replaces the empty PropertyAdd just set; the setters below then fill
		// its lists, so the product is complete before the pager creates fragments.
		GlobalProperty.getInstance().product=db.getSingleProperty(propertyId);
		/* load image path */
		GlobalProperty.getInstance().product.setImage(db.getImagePath(propertyId));
		/* Load Near */
		GlobalProperty.getInstance().product.setNearBy(db.getNearBy(propertyId));
		/* load properyAMMenitie */
		GlobalProperty.getInstance().product.setAmmenities(db.getAmmenities(propertyId));
		
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
		mPager.setOnPageChangeListener(this);
		
		ab = getSupportActionBar();
// Both branches hide the title and home icon; the Honeycomb branch also turns off the up
// indicator.
if (Utils.hasHoneycomb()) {
			
			ab.setDisplayShowTitleEnabled(false);
			ab.setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(false); 
			
		} else {
			ab.setDisplayShowTitleEnabled(false);
			ab.setDisplayShowHomeEnabled(false);
		}
		// Tabs are added in page order, so a tab's position equals its pager index.
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ab.addTab(ab.newTab().setText("Property").setTabListener(this));
		ab.addTab(ab.newTab().setText("Property Detail 1")
				.setTabListener(this));
		ab.addTab(ab.newTab().setText("Property Detail 2")
				.setTabListener(this));
		
		/* Google Analytic */
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		// Sends one appview hit naming this screen.
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(
			MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onDestroy() {
		// Closes the handler opened in onCreate.
		db.close();
		super.onDestroy();
	}
/**
 * Creates the page fragment for each index: 0, 1 and 2 map to the three view fragments, each given
 * its index. Any other index falls to the default and returns the plain Fragment made first.
 */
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
			Fragment f = new Fragment();
			AppLog.logString(TAG+"position: "+position);
			switch (position) {
			case 0:
				AppLog.logString(TAG+"FRAGGGG1111111");
				f = PropertyView1FragmentActivity.newInstance(position);
				break;

			case 1:
				AppLog.logString(TAG+"FRAGGGG2222222");
				f = PropertyView2FragmentActivity.newInstance(position);
				break;

			case 2:
				AppLog.logString(TAG+"FRAGGGGG333333");
				f = PropertyView3FragmentActivity.newInstance(position);
				break;

			default:
				AppLog.logString(TAG+"Default");
				break;
			}
			return f;
		}
	}


	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Moving the tab triggers onTabSelected, which sets the pager to the page it is already
		// on, so the two listeners settle after one round.
		getSupportActionBar().setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// When the given tab is selected, switch to the corresponding page in
				// the ViewPager.
				mPager.setCurrentItem(tab.getPosition());

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

}
