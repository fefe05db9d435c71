/*
 * Runs the settings screen: each row and menu item sends an analytics event, then opens another
 * screen, opens a store page or runs a database backup or restore. Backup copies the app database
 * "DBRealEstate" into a RealEstate folder on external storage under a time-stamped name. Restore
 * first takes a silent backup, then lists that folder in a dialog. Picking a file copies it over
 * the live database and ends the process once the user confirms. The tracker set in onCreate is
 * shared by every listener and menu case, and fileList backs the file chooser.
 */
package com.jalvetix.realestate.settings;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.CustomeDialog;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends Activity {
	/**
	 * Prefix put in front of every AppLog message from this screen.
	 */
	private String TAG = "SetingActivity: ";
	/**
	 * Paths shown in the chooser dialog; ListDir clears it on each call, so only the latest
	 * listing is shown.
	 */
	private List<String> fileList = new ArrayList<String>();
	/**
	 * Set by adMob; onStart reloads the ad only once this has been assigned.
	 */
	private AdView adview;
	private String TAG_Tracker = "SettingActivity";
	/**
	 * Assigned in onCreate before any listener is attached; the click handlers and
	 * onOptionsItemSelected depend on it being non-null.
	 */
	private Tracker tracker;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise Android throws, so the
		// title bar is removed here on older devices.
		if (!Utils.hasHoneycomb()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.setting);

		// From Honeycomb on, the action bar shows the title and an up arrow (handled as
		// android.R.id.home below), and the layout's own title bar is hidden; older devices go
		// fullscreen and show that layout title instead.
		if (Utils.hasHoneycomb()) {
			// ///Action bar/////
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);

			actionBar.setTitle("Settings");
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.GONE);

		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.VISIBLE);
		}

		// Inialize Values
		adMob();
		// Names the screen on the shared app tracker, while a second tracker sends an explicit
		// appview hit built from a raw field map.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-XXXXXXXX-X");

		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		// /LISITNERS
		TextView PropertyType = (TextView) findViewById(R.id.txtPropertyType);
		PropertyType.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtPropertyType", null).build());

				Intent intent = new Intent(SettingActivity.this,
						PropertyTypeActivity.class);
				startActivity(intent);
			}
		});

		TextView Locality = (TextView) findViewById(R.id.txtLocality);
		Locality.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtLocality", null).build());

				Intent intent = new Intent(SettingActivity.this,
						LocalityActivity.class);
				startActivity(intent);
			}
		});

		TextView Backup = (TextView) findViewById(R.id.txtBackup);
		Backup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtBackup", null).build());

				// Value 1 makes getDBBackUp show the saved path to the user.
				getDBBackUp(1);
			}
		});

		TextView Restore = (TextView) findViewById(R.id.txtrestore);
		Restore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtrestore", null).build());

				// A silent backup (value 0) is taken first, so the database about to be
				// overwritten is kept in the folder and also appears in the list.
				getDBBackUp(0);
				chooseDatabase();
			}
		});

		TextView RateUs = (TextView) findViewById(R.id.txtRateUs);
		RateUs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtRateUs", null).build());
				String PACKAGE_NAME = getApplicationContext().getPackageName();

				// The market scheme opens the store listing for this app's own package.
				Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
				Intent intentRating = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intentRating);
			}
		});

		TextView ProVersion = (TextView) findViewById(R.id.txtProVersion);
		ProVersion.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtProVersion", null).build());

				final String package_name = "com.jalvetix.estatebrokercrm";
				Uri uri = Uri.parse("market://details?id=" + package_name);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		TextView OtherApps = (TextView) findViewById(R.id.txtOtherApps);
		OtherApps.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtOtherApps", null).build());

				Uri uriOtherApps = Uri
						.parse("market://search?q=pub:\"Example Apps\"");
				Intent intentOtherApps = new Intent(Intent.ACTION_VIEW,
						uriOtherApps);
				startActivity(intentOtherApps);
			}
		});

		TextView AboutUs = (TextView) findViewById(R.id.txtAboutUs);
		AboutUs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(MapBuilder.createEvent("UI", "OnClick",
						"txtAboutUs", null).build());
				Intent intent = new Intent(SettingActivity.this, About_Us.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Copies the live database into the backup folder; value 1 shows a dialog with the result
	 * path, and any other value stays silent. Errors are only printed, so callers cannot tell
	 * whether a copy was made.
	 */
	void getDBBackUp(final int value) {
		File folder;

		// get the Directory Location
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {

			// When external storage is not mounted, the cache directory is created instead; the
			// copy below still targets RealEstate on external storage and is skipped when that
			// directory is not writable.
			folder = new File(Environment.getExternalStorageDirectory(),
					"RealEstate");
		} else
			folder = getCacheDir();
		// Create the Folder
		if (!folder.exists()) {
			folder.mkdirs();
		}

		// GET DATE AND TIME FOR BACKUP FILE NAME
		Calendar c = Calendar.getInstance();
		// The fields are not zero-padded, and Calendar.MONTH is zero based, so month 0 is written
		// as 1. HOUR is the 12-hour field. For example, 2:05:09 in the third month gives
		// "...-3-...-2-5-9".
		String dateTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)
				+ "-" + c.get(Calendar.DAY_OF_MONTH) + "-"
				+ c.get(Calendar.HOUR) + "-" + c.get(Calendar.MINUTE) + "-"
				+ c.get(Calendar.SECOND);

		String PACKAGE_NAME = getApplicationContext().getPackageName();

		try {
			File sd = Environment.getExternalStorageDirectory();
			File dir = new File(sd.getAbsolutePath() + "/RealEstate");

			if (dir.canWrite()) {

				// The timestamp is followed directly by "DBRealEstate" with no separator, for
				// example "...-2-5-9DBRealEstate".
				String backupDBPath = "" + dateTime + "DBRealEstate";

				File currentDB = getDatabasePath("DBRealEstate");

				File backupDB = new File(dir, backupDBPath);

				AppLog.logString(TAG + "PACKAGE_NAME  : " + PACKAGE_NAME);
				AppLog.logString(TAG + "currentDB     : " + currentDB);

				// If the database file does not exist yet, nothing is copied, but with value 1 the
				// dialog still reports the path.
				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB)
							.getChannel();
					FileChannel dst = new FileOutputStream(backupDB)
							.getChannel();
					// Copies the whole source from position 0 in one transferFrom call.
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();
				}

				AppLog.logString(TAG + "backupDB : " + backupDB);

				if (value == 1) {
					CustomeDialog.dispDialogCenter(this, "Backup Store At: "
							+ backupDB);
				}

			}
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	/**
	 * Starts the listing at the external storage root; ListDir adds the RealEstate folder to it.
	 */
	void chooseDatabase() {
		File sd = Environment.getExternalStorageDirectory();
		File root = new File(sd.getAbsolutePath());
		ListDir(root);

	}

	/**
	 * Always appends "/RealEstate/" to f, so choosing a directory entry lists that directory's
	 * RealEstate subfolder. Each call builds and shows a new dialog.
	 */
	void ListDir(File f) {

		File dir = new File(f.getAbsoluteFile() + "/RealEstate/");

		// listFiles returns null when the folder is missing or is not a directory.
		File[] files = dir.listFiles();

		fileList.clear();
		// A null listing throws here and is swallowed, so the dialog opens with an empty list.
		try {
			for (File file : files) {
				fileList.add(file.getPath());

			}
		} catch (NullPointerException e) {
		}
		ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, fileList);
		final Dialog Alert_Dialog_Search = new Dialog(this);
		Alert_Dialog_Search.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Alert_Dialog_Search.setContentView(R.layout.alert_property_search);
		Alert_Dialog_Search.setCancelable(true);
		Alert_Dialog_Search.show();

		TextView txtTitle = (TextView) Alert_Dialog_Search
				.findViewById(R.id.txtTitle);
		txtTitle.setText("Choose Database");
		RelativeLayout layoutProduct = (RelativeLayout) Alert_Dialog_Search
				.findViewById(R.id.layoutProduct);

		layoutProduct.setVisibility(View.GONE);

		ListView listView = (ListView) Alert_Dialog_Search
				.findViewById(R.id.listview);

		listView.setAdapter(directoryList);

		// ///LISITNERS/////////

		LinearLayout layoutTop = (LinearLayout) Alert_Dialog_Search
				.findViewById(R.id.layoutTop);
		// Tapping the top area closes the chooser without restoring anything.
		layoutTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Alert_Dialog_Search.dismiss();

			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Each list item is the full path string stored in fileList.
				String path = (String) arg0.getItemAtPosition(arg2);
				AppLog.logString(TAG + "path             : " + path);
				File dbFile = new File("" + path);
				// A directory triggers a nested listing on top of this dialog; a regular file
				// closes the dialog and starts the restore.
				if (dbFile.isDirectory()) {
					AppLog.logString(TAG + "isDirectory(): " + path);
					ListDir(dbFile);

				}
				if (dbFile.isFile()) {
					AppLog.logString(TAG + "restoreDB    : " + path);
					Alert_Dialog_Search.dismiss();
					restoreDB(dbFile, Alert_Dialog_Search);

				}
			}
		});
	}

	/**
	 * Copies the chosen backup over the app database in 1024-byte chunks. Any exception, including
	 * a failed rename, ends in the "Restore Failed" dialog.
	 */
	void restoreDB(File f, Dialog d) {
		d.cancel();
		String PACKAGE_NAME = getApplicationContext().getPackageName();
		byte[] buffer = new byte[1024];
		try {
			// SELECTED BACKUP FILE
			String inFileName = f.getAbsolutePath();
			File dbFile = new File(inFileName);
			FileInputStream fis = new FileInputStream(dbFile);

			// APPLICATION DATABASE FILE
			String outFileName = "/" + Environment.getDataDirectory() + "//"
					+ PACKAGE_NAME + "//databases//" + "DBRealEstate";
			File currentDB = getDatabasePath("DBRealEstate");

			AppLog.logString(TAG + "inFileName : " + inFileName);
			AppLog.logString(TAG + "outFileName: " + outFileName);
			// copy the DB to a file beside it, which replaces the database only once it is whole
			File restored = new File(currentDB.getPath() + ".restore");
			OutputStream output = new FileOutputStream(restored);
			int length;
			// read returns -1 at end of stream, and the loop also stops on a 0-byte read.
			while ((length = fis.read(buffer)) > 0) {
				output.write(buffer, 0, length);

			}
			output.flush();
			output.close();
			fis.close();
			// renameTo reports failure by returning false, so it is turned into an exception to
			// reach the failure dialog.
			if (!restored.renameTo(currentDB)) {
				throw new IOException("Cannot replace " + currentDB);
			}

			AppLog.logString(TAG + "inFileName : " + inFileName);
			AppLog.logString(TAG + "outFileName: " + outFileName);

			// The dialog cannot be cancelled, so OK is the only way out; it ends the process so
			// the next launch opens the restored file fresh.
			final Dialog Alert_Dialog = new Dialog(this);
			Alert_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Alert_Dialog.setContentView(R.layout.alert_dialog_error);

			Alert_Dialog.setCancelable(false);

			TextView textview = (TextView) Alert_Dialog
					.findViewById(R.id.txtMessage);

			textview.setText("Application will restart for restore Database");

			Alert_Dialog.show();
			Button button_ok = (Button) Alert_Dialog.findViewById(R.id.ok);

			button_ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Alert_Dialog.cancel();
					// System.exit ends the whole process, including any other activities of the
					// app.
					System.exit(1);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			CustomeDialog.dispDialogCenter(this, "Restore Failed");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.settingg, menu);
		// Inflates the settings menu, whose item ids are matched in onOptionsItemSelected.
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		String PACKAGE_NAME = getApplicationContext().getPackageName();

		switch (item.getItemId()) {
		case android.R.id.home:
			// NavUtils finds the parent activity declared in the manifest and returns to it.
			NavUtils.navigateUpFromSameTask(this);

			return true;
		case R.id.rating:

			tracker.send(MapBuilder.createEvent("UI", "MenuItem", "rating",
					null).build());
			Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
			Intent intentRating = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intentRating);

			return true;

		case R.id.proversion:
			tracker.send(MapBuilder.createEvent("UI", "MenuItem",
					"proversion", null).build());
			final String package_name = "com.jalvetix.estatebrokercrm";
			// Reuses the uri variable declared in the rating case, since all cases of a switch
			// share one scope.
			uri = Uri.parse("market://details?id=" + package_name);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);

			return true;

		case R.id.OtherJalvetixApps:

			tracker.send(MapBuilder.createEvent("UI", "MenuItem",
					"OtherJalvetixApps", null).build());
			// Opens a store search by publisher name.
			Uri uriOtherApps = Uri.parse("market://search?q=pub:\"Example Apps\"");
			Intent intentOtherApps = new Intent(Intent.ACTION_VIEW,
					uriOtherApps);
			startActivity(intentOtherApps);

			return true;

		case R.id.AboutUs:
			tracker.send(MapBuilder.createEvent("UI", "MenuItem", "AboutUs",
					null).build());
			Intent intentAbout = new Intent(this, About_Us.class);
			startActivity(intentAbout);
			return true;

		default:
			// Ids not handled here fall through to the default Activity handling.
			return super.onOptionsItemSelected(item);
		}

	}

	// ///// ADMOB/////

	public void adMob() {

		// Requires an AdView with id adView in the setting layout; a fresh request is built on
		// each call.
		adview = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart also runs right after onCreate, so the first display issues two ad requests, and
		// each later return to the screen loads one more.
		if (adview != null) {
			adMob();
		}
	}

	@Override
	protected void onDestroy() {
		// Nothing beyond the default teardown; the ad view is not released here.
		super.onDestroy();

	}
}
