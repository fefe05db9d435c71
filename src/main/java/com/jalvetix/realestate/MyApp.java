/*
 * Application subclass that sets up analytics tracking when the process starts and exposes the
 * tracker through static getters. onCreate calls initializeGa, which configures the shared
 * GoogleAnalytics instance and its tracker. It then registers a preference listener that switches
 * the app-wide opt-out whenever the tracking preference changes. The static fields stay null until
 * onCreate has run, so getGaTracker and getGaInstance only return usable objects once the
 * application has been created.
 */
package com.jalvetix.realestate;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

public class MyApp extends Application
{
	
	public final static String GA_PROPERTY_ID = "UA-00000000-0";
	private final static int GA_DISPATCH_PERIOD = 30;
    private final static boolean GA_IS_DRY_RUN = false;
    private final static Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;
    private final static String TRACKING_PREF_KEY = "trackingPreference";
    
    private static GoogleAnalytics mGa;
    private static Tracker mTracker;
    // SharedPreferences holds its listeners only weakly, so the app keeps this one alive.
    private SharedPreferences.OnSharedPreferenceChangeListener mTrackingPrefListener;
    
    private void initializeGa() {
        mGa = GoogleAnalytics.getInstance(this);
        mTracker = mGa.getTracker(GA_PROPERTY_ID);
        GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
        mGa.setDryRun(GA_IS_DRY_RUN);
        mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

        final SharedPreferences userPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Set the opt out flag when user updates a tracking preference.
        mTrackingPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        // Other preference keys are ignored. A missing value reads as false, so
                        // removing the preference clears the opt-out.
                        if (key.equals(TRACKING_PREF_KEY)) {
                            GoogleAnalytics.getInstance(getApplicationContext()).setAppOptOut(sharedPreferences.getBoolean(key, false));
                        }
                    }
                };
        userPrefs.registerOnSharedPreferenceChangeListener(mTrackingPrefListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeGa();
    }

    /**
     * Shared across the process through a static field, so callers need no reference to the
     * Application object.
     */
    public static Tracker getGaTracker() {
        return mTracker;
    }

    public static GoogleAnalytics getGaInstance() {
        return mGa;
    }

	

}
