/*
 * Shows a screen of past appointments. onCreate builds date strings in year/month/day form and
 * asks DatabaseHandlerRealEstate for appointments up to yesterday. It inflates one row per
 * appointment into the layoutPast container, or a single "No Appointments" row when the list is
 * empty. Tapping a row opens AppointmentViewActivity with the appointment id under request code
 * 100, and onActivityResult answers that code by clearing the container and rebuilding the rows
 * from a fresh query. The database handler opened in onCreate is held until onDestroy closes it,
 * and the inner ArrayAdapter renders appointments and filters them by title text.
 */
package com.jalvetix.realestate.appoinment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.AppLog;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.MyApp;
import com.jalvetix.realestate.Utils;
import com.jalvetix.realestate.models.AppointmentModel;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Rows are plain inflated views appended to a LinearLayout, not ListView items, so each rebuild
 * has to remove the old views before adding new ones.
 */
public class PastAppointmentActivity extends Activity 
{
	private static final int NOTIFICATION_STARTED_ID = 1;
	private NotificationManager notifyManager = null;
	private MyCustomAdapter adapter;
	private DatabaseHandlerRealEstate db;
	private ListView listViewApointment;
	private ListView listViewApointmentCurrentWeek;
	private ListView listViewApointmentNextWeek;

	private ArrayList<AppointmentModel> listAppointment = new ArrayList<AppointmentModel>();
	private ArrayList<AppointmentModel> listAppointmentCurrentWeek = new ArrayList<AppointmentModel> ();
	private ArrayList<AppointmentModel> listAppointmentNextWeek = new ArrayList<AppointmentModel> ();
	private ArrayList<AppointmentModel> listAppointmentFuture = new ArrayList<AppointmentModel> ();
	/**
	 * Holds the rows now on screen; each row's click handler reads this field at click time using
	 * the row index stored as the view tag, so this list and the rows must be rebuilt together.
	 */
	private ArrayList<AppointmentModel> listAppointmentPast = new ArrayList<AppointmentModel> ();
	
	private int status = -1;
	private LayoutInflater inflator = null;
	private View vi;
	private LinearLayout linear;
	private String NextWeekStart = "";
	private String NextWeekEnd = "";
	/**
	 * Date fields hold a four-digit year, a slash, a two-digit month, a slash and a two-digit day,
	 * with the two-digit parts built by pad.
	 */
	private String todaydate;
	private String thisWeekStart;
	private String thisWeekEnd;
	private String FutureDate = "";
	private String PastDate = "";

	@SuppressLint({"NewApi", "ResourceAsColor"})
	@Override
	protected void onCreate(Bundle arg0) 
	{
		super.onCreate(arg0);
		// Before Honeycomb the window title is removed, which has to be requested before
		// setContentView; the layout's own title bar then takes its place.
		if (!Utils.hasHoneycomb()) 
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.appoinment_past);
		// On Honeycomb and later the action bar carries the title, so the in-layout title bar is
		// hidden to avoid showing the title twice.
		if (Utils.hasHoneycomb()) 
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			getActionBar().setDisplayShowHomeEnabled(false);
			actionBar.setTitle("Past Appointments");
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.GONE);
		} else 
		{
			RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.layoutTitle);
			layoutTitle.setVisibility(View.VISIBLE);
		}
		
		// Sets the screen name on the shared app tracker and sends one appview hit through a
		// separate tracker; TAG_Tracker is already set because field initializers run before
		// onCreate.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		db = new DatabaseHandlerRealEstate(this);
		// Locale.US makes Sunday the first day of the week, so the DAY_OF_WEEK sets below stay
		// within the Sunday-to-Saturday week that contains today.
		Calendar c1ThisWeek = Calendar.getInstance(Locale.US);
		int ToYear = c1ThisWeek.get(Calendar.YEAR);
		int ToMonth = c1ThisWeek.get(Calendar.MONTH);
		int ToDay = c1ThisWeek.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, hence the +1: for July get returns 6 and the string gets
		// "07".
		todaydate = ToYear + "/" + pad(ToMonth + 1) + "/" + pad(ToDay);
		
		// SUNDAY moves back to this week's Sunday and SATURDAY then forward to its Saturday; year
		// and month are read again after each set, so a week spanning a month or year boundary
		// still gets the right fields.
		c1ThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		int startyear = c1ThisWeek.get(Calendar.YEAR);
		int startmonth = c1ThisWeek.get(Calendar.MONTH);
		int startday = c1ThisWeek.get(Calendar.DAY_OF_MONTH);
		thisWeekStart = startyear + "/" + pad(startmonth + 1) + "/" + pad(startday) ;
		c1ThisWeek.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		int endyear = c1ThisWeek.get(Calendar.YEAR);
		int endmonth = c1ThisWeek.get(Calendar.MONTH);
		int endday = c1ThisWeek.get(Calendar.DAY_OF_MONTH);

		thisWeekEnd =  endyear + "/" + pad(endmonth + 1) + "/" + pad(endday);
		
		// Appointments up to and including yesterday count as past
		Calendar c1Past = Calendar.getInstance(Locale.US);
		// add rolls month and year as needed, so on the first day of a month this yields the last
		// day of the previous month.
		c1Past.add(Calendar.DAY_OF_MONTH,-1);
		int yestryear = c1Past.get(Calendar.YEAR);
		int yestrmonth = c1Past.get(Calendar.MONTH);
		int yestrtday = c1Past.get(Calendar.DAY_OF_MONTH);
		PastDate = yestryear + "/" + pad(yestrmonth + 1) + "/" + pad(yestrtday);
		AppLog.logString(TAG + "PastDate    : " + PastDate);
		AppLog.logString(TAG + "Todaydate   : " + todaydate);
		AppLog.logString(TAG + "TsWeekStr   : " + thisWeekStart);
		AppLog.logString(TAG + "TsWeekEnd   : " + thisWeekEnd);

		// Starting from this week's Sunday, the loop adds one day seven times and keeps only the
		// value after the last step, which is next week's Sunday: if this Sunday is day 28 of a
		// 30-day month, the result is day 5 of the next month.
		Calendar cNextWeek = Calendar.getInstance(Locale.US);
		cNextWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		for (int i = 0; i < 7; i++)
		{
			cNextWeek.add(Calendar.DAY_OF_MONTH, 1);
			if (i == 6) 
			{
				int yearN = cNextWeek.get(Calendar.YEAR);
				int monthN = cNextWeek.get(Calendar.MONTH) + 1;
				int dayN = cNextWeek.get(Calendar.DAY_OF_MONTH);
				NextWeekStart = yearN + "/" + pad(monthN) + "/"+ pad(dayN);
				AppLog.logString(TAG + "NextWeekStart : " + NextWeekStart);
			}
		}





		// The query uses yesterday's string, and the returned list replaces the field, so the
		// click handlers created below see the new list.
		listAppointmentPast.clear();
		listAppointmentPast = db.getAppoinmentPastDateWise(PastDate);

		for (int i = 0; i < listAppointmentPast.size(); i++) 
		{
			// Each pass inflates a fresh parentless row, wires its click handler, fills its texts
			// and appends it to layoutPast in the order the query returned.
			inflator = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear = (LinearLayout) findViewById(R.id.layoutPast);
			vi = inflator.inflate(R.layout.item_appointment_weekwise, null);
			LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
			layoutItem.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) {
					// The tag is read when the row is tapped, not when the listener is made, so
					// the setTag(i) further down still applies; request code 100 is the code
					// onActivityResult checks before refreshing.
					int currnt_pos = (Integer) v.getTag();
					AppLog.logString(TAG + " pos: " + currnt_pos);
					AppLog.logString(TAG + "sel listId   : "+ listAppointmentPast.get(currnt_pos));
					AppLog.logString(TAG + "sel listtitle: "+ listAppointmentPast.get(currnt_pos));
					Intent intent = new Intent(PastAppointmentActivity.this,AppointmentViewActivity.class);
					intent.putExtra("id", listAppointmentPast.get(currnt_pos).getId());
					startActivityForResult(intent, 100);
				}
			});
			TextView txtAppointment = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAppointment.setText("" + listAppointmentPast.get(i).getTitle());
			TextView txtAppointmentTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtAppointmentTime.setText("" + listAppointmentPast.get(i).getTime());
			TextView txtAppointmentDate = (TextView) vi.findViewById(R.id.txtAppointmentDate);
			// The stored date is read by fixed positions, characters 0-3 as year, 5-6 as month and
			// 8-9 as day, and shown day first, so a stored month 3 and day 9 display as 09/03
			// followed by the year. A null date or a non-digit field is logged, and the date text
			// keeps its layout default.
			try {
				int yy = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(0, 4));
				int mn = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(5, 7));
				int dy = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(8, 10));
				txtAppointmentDate.setText(pad(dy) + "/" + pad(mn) + "/" + yy);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			layoutItem.setTag(i);
			linear.addView(vi);
		}
		// The placeholder uses the plain item layout, hides time and date, and gets no click
		// listener, so tapping it does nothing.
		if (listAppointmentPast.size() == 0) 
		{
			inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear = (LinearLayout) findViewById(R.id.layoutPast);
			vi = inflator.inflate(R.layout.item_appointment, null);
			LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
			
			TextView txtAppointment = (TextView) vi.findViewById(R.id.txtAppointment);
			txtAppointment.setText("No Appointments");

			TextView txtAppointmentTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
			txtAppointmentTime.setVisibility(View.GONE);
			TextView txtAppointmentDate =  (TextView) vi.findViewById(R.id.txtAppointmentDate);
			txtAppointmentDate.setVisibility(View.GONE);
			layoutItem.setTag(0);
			linear.addView(vi);
		}

		
	}

	@Override
	protected void onDestroy() 
	{
		// The null check covers an activity destroyed before onCreate assigned the handler.
		if(db!=null)
		{
			db.close();
		}
	    super.onDestroy();
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {    
        // Only request code 100 triggers a refresh, and the result code is not checked, so the
        // list is reloaded from the database however the detail screen closed.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100)
        {
    		// onCreate always runs either the row loop or the empty branch, both of which set
    		// linear, so it is assigned here. Removing the old rows first keeps them from piling
    		// up on each return.
    		linear.removeAllViews();
			listAppointmentPast.clear();
			listAppointmentPast = db.getAppoinmentPastDateWise(PastDate);

			// Builds rows exactly as onCreate does; any change to row layout or click behaviour
			// has to be made in both places.
			for (int i = 0; i < listAppointmentPast.size(); i++) {
				inflator = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linear = (LinearLayout) findViewById(R.id.layoutPast);
				vi = inflator.inflate(R.layout.item_appointment_weekwise, null);
				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
				layoutItem.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View v) {
						int currnt_pos = (Integer) v.getTag();
						AppLog.logString(TAG + " pos: " + currnt_pos);
						AppLog.logString(TAG + "sel listId   : "+ listAppointmentPast.get(currnt_pos));
						AppLog.logString(TAG + "sel listtitle: "+ listAppointmentPast.get(currnt_pos));
						Intent intent = new Intent(PastAppointmentActivity.this,AppointmentViewActivity.class);
						intent.putExtra("id", listAppointmentPast.get(currnt_pos).getId());
						startActivityForResult(intent, 100);
					}
				});
				TextView txtAppointment = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAppointment.setText("" + listAppointmentPast.get(i).getTitle());
				TextView txtAppointmentTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtAppointmentTime.setText("" + listAppointmentPast.get(i).getTime());
				TextView txtAppointmentDate = (TextView) vi.findViewById(R.id.txtAppointmentDate);
				try {
					int yy = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(0, 4));
					int mn = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(5, 7));
					int dy = Integer.parseInt(listAppointmentPast.get(i).getDate().substring(8, 10));
					txtAppointmentDate.setText(pad(dy) + "/" + pad(mn) + "/" + yy);
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				layoutItem.setTag(i);
				linear.addView(vi);
			}
			if (listAppointmentPast.size() == 0) 
			{
				inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linear = (LinearLayout) findViewById(R.id.layoutPast);
				vi = inflator.inflate(R.layout.item_appointment, null);
				LinearLayout layoutItem = (LinearLayout) vi.findViewById(R.id.layoutItem);
				
				TextView txtAppointment = (TextView) vi.findViewById(R.id.txtAppointment);
				txtAppointment.setText("No Appointments");

				TextView txtAppointmentTime = (TextView) vi.findViewById(R.id.txtAppointmentTime);
				txtAppointmentTime.setVisibility(View.GONE);
				TextView txtAppointmentDate =  (TextView) vi.findViewById(R.id.txtAppointmentDate);
				txtAppointmentDate.setVisibility(View.GONE);
				layoutItem.setTag(0);
				linear.addView(vi);
			}
        }
    }
	/**
	 * Keeps two lists: originalList as the unfiltered source for filtering and countryList as what
	 * getView shows. publishResults also refills the ArrayAdapter's own list so its count follows
	 * the filter.
	 */
	private class MyCustomAdapter extends ArrayAdapter<AppointmentModel> {

		private ArrayList<AppointmentModel> countryList = new ArrayList<AppointmentModel>();
		private ArrayList<AppointmentModel> originalList;
		private CountryFilter filter;

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<AppointmentModel> objects) {
			super(context, textViewResourceId, objects);

			countryList.addAll(objects);
			originalList = new ArrayList<AppointmentModel>();
			originalList.addAll(objects);
		}

		/**
		 * The filter is created on first request and reused afterwards, so repeated filtering
		 * shares one instance.
		 */
		public Filter getFilter() {
			if (filter == null)
				filter = new CountryFilter();
			return filter;
		}

		private class CountryFilter extends Filter {

			@SuppressWarnings("unchecked")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Matching is a case-insensitive substring test on the title, so the constraint
				// "vis" keeps a title "Site Visit". A null or empty constraint returns
				// originalList itself rather than a copy.
				constraint = constraint != null ? constraint.toString()
						.toLowerCase() : null;
				FilterResults result = new Filter.FilterResults();

				if (constraint != null && constraint.toString().length() > 0) {
					ArrayList<AppointmentModel> filteredItems = new ArrayList<AppointmentModel>();

					for (int i = 0, l = originalList.size(); i < l; i++) {
						AppointmentModel country = originalList
								.get(i);
						if (country.getTitle().toString().toLowerCase()
								.contains(constraint))
							filteredItems.add(country);
					}

					result.count = filteredItems.size();
					result.values = filteredItems;
				} else {
					// add all objects
					synchronized (this) {
						result.values = originalList;
						result.count = originalList.size();
					}
				}
				return result;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// countryList is replaced by the filter output, then the adapter's list is cleared
				// and refilled with the same items so its count matches the positions getView
				// reads.
				countryList = (ArrayList<AppointmentModel>) results.values;
				notifyDataSetChanged();
				clear();
				for (int i = 0, l = countryList.size(); i < l; i++) {
					add(countryList.get(i));
				}
				notifyDataSetInvalidated();
			}

		}

		/**
		 * A new view gets a ViewHolder stored as its tag, and a recycled view takes the holder
		 * back from that tag, so findViewById runs only once per view.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			ViewHolder holder = null;

			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.item_appointment, null);

				holder = new ViewHolder();
				holder.txtAppointment = (TextView) v.findViewById(R.id.txtAppointment);
				holder.txtAppointmentDate = (TextView) v.findViewById(R.id.txtAppointmentDate);
				holder.txtAppointmentTime = (TextView) v.findViewById(R.id.txtAppointmentTime);
				v.setTag(holder);

			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) v.getTag();
			}

			// Get the current appointment.
			AppointmentModel country = countryList.get(position);

			holder.txtAppointment.setText(""+ country.getTitle());
			holder.txtAppointmentTime.setText(""+ country.getTime());
			// Uses the same fixed-position date parse as the rows above; on failure the date text
			// is left as it was, which for a recycled view is the previous item's date.
			try
			{
				int yy = Integer.parseInt(country.getDate().substring(0, 4));
				int mn = Integer.parseInt(country.getDate().substring(5, 7));
				int dy = Integer.parseInt(country.getDate().substring(8, 10));
				holder.txtAppointmentDate.setText(pad(dy)+ "/" + pad(mn) + "/" + yy);
			} 
			catch (NullPointerException e) 
			{
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			return v;

		}

		/**
		 * Caches one row's three TextViews so getView can refill a recycled view without looking
		 * them up again.
		 */
		private class ViewHolder {
			TextView txtAppointment;
			TextView txtAppointmentDate;
			TextView txtAppointmentTime;
		}

	}

	/**
	 * Builds two-digit month and day fields: 7 gives "07" and 12 stays "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}
	/**
	 * These instance fields are initialized at construction, before onCreate reads TAG and
	 * TAG_Tracker.
	 */
	private Tracker tracker;
    /**
     * Prefix for every log line this screen writes.
     */
    private String TAG = "Past: ";
    private String TAG_Tracker = "PastAppointmentActivity";
}
