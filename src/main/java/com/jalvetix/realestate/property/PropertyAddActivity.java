/*
 * Sets up a three-page screen for entering a property, where a ViewPager filled by an inner
 * FragmentPagerAdapter and three action-bar tabs mirror each other. Swiping a page calls
 * onPageSelected, which selects the matching tab, and choosing a tab calls onTabSelected, which
 * moves the pager to that index. Pressing back opens a confirmation dialog instead of leaving at
 * once. A screen-view hit is sent to Google Analytics each time the activity is created.
 */
package com.jalvetix.realestate.property;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

public class PropertyAddActivity extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener,
        ActionBar.TabListener {
    /**
     * Prefix for the log lines written by the adapter below.
     */
    private String TAG = "PropertiesAddActivity: ";
    private Tracker tracker;
    private String TAG_Tracker = "PropertyAddActivity";
    private ViewPager mPager;
    /**
     * Page count for the adapter; it must match the three tabs added in onCreate and the three
     * cases in getItem, giving positions 0 to 2.
     */
    private static final int COUNT = 3;
    private ActionBar actionBar;
    private FileCache fileCache;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_add);
        // The pager is set up before any tab is added because onTabSelected dereferences mPager.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mPager.setOnPageChangeListener(this);

        actionBar = getSupportActionBar();
        // Both branches hide the title and home icon; only the Honeycomb-and-later branch also
        // turns off the home-as-up arrow.
        if (Utils.hasHoneycomb()) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

        } else {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // Tab order fixes each tab's index, which is the pager position it maps to: "Property" is
        // 0, "Property Detail 1" is 1, "Property Detail 2" is 2.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText("Property")
                .setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Property Detail 1")
                .setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Property Detail 2")
                .setTabListener(this));

        /*** Set Google Analytics Tracker **/
        MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
        tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
        HashMap<String, String> hitParameters = new HashMap<String, String>();
        hitParameters.put(Fields.HIT_TYPE, "appview");
        hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
        tracker.send(hitParameters);
    }

    @Override
    public void onBackPressed() {
        final Dialog Alert_Dialog = new Dialog(PropertyAddActivity.this);
        Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Alert_Dialog.setContentView(R.layout.alert_dialog_exit);
        ((TextView) Alert_Dialog.findViewById(R.id.txtMessage)).setText("Do you want to exit?");
        // With cancel disabled, back or an outside touch won't close the dialog, so only its two
        // buttons can.
        Alert_Dialog.setCancelable(false);
        Alert_Dialog.show();
        ((Button) Alert_Dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Alert_Dialog.dismiss();
                // Only the OK button closes the activity; super.onBackPressed is never called.
                PropertyAddActivity.this.finish();

            }
        });
        ((Button) Alert_Dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Cancel closes only the dialog and leaves the user on the current page.
                Alert_Dialog.dismiss();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Goes to the parent activity declared in the manifest, not back through the
                // stack, and skips the exit dialog.
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                // Any other item falls through to the superclass and returns its result.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the tab in step with swipes; for example, swiping to page 1 selects "Property Detail
     * 1".
     */
    public void onPageSelected(int position) {
        getSupportActionBar().setSelectedNavigationItem(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Reads the index from the action bar rather than from the tab argument; both point to the
        // tab just selected.
        mPager.setCurrentItem(getSupportActionBar().getSelectedNavigationIndex());
    }

    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return COUNT;
        }

        @Override
        public Fragment getItem(int position) {

            new Fragment();
            AppLog.logString(TAG + "position: " + position);
            switch (position) {

                case 0:
                    AppLog.logString(TAG + "FRAGGGG1111111");
                    return PropertyAdd1FragmentActivity.newInstance(position);
                case 1:
                    AppLog.logString(TAG + "FRAGGGG2222222");
                    return PropertyAdd2FragmentActivity.newInstance(position);
                case 2:
                    AppLog.logString(TAG + "FRAGGGGG333333");
                    return PropertyAdd3FragmentActivity.newInstance(position);
                default:
                    AppLog.logString(TAG + "Default");
                    throw new IllegalArgumentException("not this many fragments: " + position);
            }


        }
    }
}
