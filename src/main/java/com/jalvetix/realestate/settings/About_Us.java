/*
 * Shows an About screen with the installed app's version name, records a screen view in Google
 * Analytics, and offers Up navigation back to the parent activity. onCreate chooses between an
 * action bar title and the layout's own title bar based on Utils.hasHoneycomb().
 * onOptionsItemSelected handles the Up item that the action bar path enables.
 */
package com.jalvetix.realestate.settings;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;
import java.util.Map;

public class About_Us extends Activity {

	private Tracker tracker;
	private String TAG = "AboutUs";
	private String TAG_Tracker = "About Us";

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title feature has to be requested before setContentView or Android throws. Without
		// an action bar, the layout's layoutTitle view serves as the heading instead.
		if (!Utils.hasHoneycomb()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about_us);

		// With an action bar, layoutTitle is hidden so the title is not shown twice. Enabling
		// home-as-up makes the icon send android.R.id.home.
		if (Utils.hasHoneycomb()) {
			final ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("About us");

			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.GONE);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.VISIBLE);
		}

		// The screen name is set on the app-wide tracker, while the hit itself is sent through a
		// separate tracker fetched here, as an appview carrying the same screen name.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-00000000-0");
		Map<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		TextView version_number = (TextView) findViewById(R.id.version_number);
		try {
			// Reads versionName for this app's own package. On NameNotFoundException only a stack
			// trace is printed and version_number keeps its layout text.
			String version = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
			version_number.setText("Version " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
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
			// navigateUpFromSameTask returns to the parent activity declared for this activity in
			// the manifest.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}

}
