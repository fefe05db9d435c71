/*
 * Builds pending broadcasts carrying an appointment's title and note. When one arrives, it posts a
 * notification showing them, and tapping that notification opens AppointmentActivity.
 */
package com.jalvetix.realestate.appoinment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;

public class AlarmReceiver extends BroadcastReceiver
{
 /**
  * A static counter gives each posted notification its own id, so later alarms don't replace
  * earlier ones while the process lives; it starts again at 1 in a new process.
  */
 private static int NOTIFICATION_ID=1;

	/** An appointment's reminder: its id is the request code, so saving again replaces it and Delete cancels it. */
	static PendingIntent reminder(Context context, int appointmentId, String title, String note) {
		Intent alarm = new Intent(context, AlarmReceiver.class).putExtra("title", title).putExtra("note", note);
		// FLAG_UPDATE_CURRENT swaps in the new extras on an existing matching pending intent, so a
		// changed title or note reaches the alarm.
		return PendingIntent.getBroadcast(context, appointmentId, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		
		AppLog.logString("onReceiver");
		
	NotificationManager	manger = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	  Notification notification = new Notification(R.drawable.icon, "Appointment", System.currentTimeMillis());
	  PendingIntent pi = PendingIntent.getActivity(context, NOTIFICATION_ID, new Intent(context, AppointmentActivity.class), 0);
	  // Title and note are the extras put in by reminder.
	  Bundle bundle = intent.getExtras();
	  String title = bundle.getString("title");
		
	  AppLog.logString("onReceiver Title");
	  String note = bundle.getString("note");
	  notification.setLatestEventInfo(context, title, note, pi);
	  // Auto-cancel removes the notification once it is tapped; plain assignment replaces any
	  // flags set before.
	  notification.flags = Notification.FLAG_AUTO_CANCEL;
	  
	  AppLog.logString("onReceiver Notifiy");
	  // Post-increment posts with the current id and then advances, so the first alarm uses 1 and
	  // the next uses 2.
	  manger.notify(NOTIFICATION_ID++, notification);
	}
}
