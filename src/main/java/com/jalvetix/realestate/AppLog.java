/*
 * Static helpers that write info messages to the Android log under one fixed tag and show long or
 * short toasts on an activity.
 */
package com.jalvetix.realestate;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public class AppLog
{	
	
	private static final String APP_TAG = "RealEstate";
	
	public static  int logString(String msg)
	{
		return Log.i(APP_TAG, msg);
	}
	
	public static void dispToastLong(Activity ac, String msg) 
	{
	   
	    // Concatenating with "" turns a null msg into the text "null".
	    Toast toast = Toast.makeText(ac, ""+msg, Toast.LENGTH_LONG );           
	    toast.setGravity(Gravity.CENTER, 0, 0);
	    toast.show();
	 
	    
	}
	
	public static void dispToastShort(Activity ac, String msg) 
	{
	   
		Toast.makeText(ac, ""+msg, Toast.LENGTH_SHORT ).show();
	    
	}
}
