/*
 * Shows the appointments that the database handler returns for next week's Sunday as a column of
 * inflated rows, each of which opens that appointment's detail screen. onCreate sets up the title
 * bar, sends an analytics screen hit, builds zero-padded yyyy/MM/dd date strings from today's
 * date, queries the database with FutureDate and fills the layoutFuture container. A row tap
 * starts the detail activity with request code 100. When it returns, onActivityResult empties the
 * container and rebuilds it from a fresh query with the same date. The database handler opened in
 * onCreate is closed in onDestroy.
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

public class FutureAppointmentActivity extends Activity{

	private static final int NOTIFICATION_STARTED_ID = 1;
	private LinearLayout linear;
	private View vi;
	private String TAG = "FutureAc: ";
	private MyCustomAdapter adapter;
	private ListView listViewApointment,listViewApointmentCurrentWeek,listViewApointmentNextWeek;

	private String todaydate,thisWeekStart,thisWeekEnd;
	private NotificationManager notifyManager = null;
	private ArrayList<AppointmentModel> listAppointment = new ArrayList<AppointmentModel>();
	
	/**
	 * Shared by the row builders and the click listeners: a listener looks up its appointment by
	 * the row's index tag at tap time, so this list must stay the one the current rows were built
	 * from, which is why it is replaced only together with a full rebuild of the rows.
	 */
	private ArrayList<AppointmentModel> listAppointmentFuture = new ArrayList<AppointmentModel>();
	private LayoutInflater inflator = null;
	/**
	 * Opened in onCreate and used by both query paths, so it must stay open until onDestroy closes
	 * it.
	 */
	private DatabaseHandlerRealEstate db;
	/**
	 * FutureDate is computed once in onCreate and reused by onActivityResult, so a refresh queries
	 * the same date even if the day has changed since the screen opened.
	 */
	private String NextWeekStart="",NextWeekEnd="" ,FutureDate  = "",PastDate="";

	private Tracker tracker;
	private String TAG_Tracker = "FutureAppointmentActivity";

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Devices without an action bar drop the window title; requestWindowFeature has to run
		// before setContentView or the platform rejects it.
		if (!Utils.hasHoneycomb()) {
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    }

		setContentView(R.layout.appoinment_future);

		// Exactly one title is shown: the action bar title where one exists, otherwise the
		// layout's own layoutTitle block.
		if (Utils.hasHoneycomb()) {
			ActionBar actionbar=getActionBar();
			actionbar.setDisplayShowTitleEnabled(true);
			actionbar.setDisplayHomeAsUpEnabled(false);
			getActionBar().setDisplayShowHomeEnabled(false);
			actionbar.setTitle("Future Appointments");

			RelativeLayout laytitle=(RelativeLayout)findViewById(R.id.layoutTitle);
			laytitle.setVisibility(View.GONE);

		}else{
			RelativeLayout laytitle=(RelativeLayout)findViewById(R.id.layoutTitle);
			laytitle.setVisibility(View.VISIBLE);
		}

		db = new DatabaseHandlerRealEstate(this);
		// The screen name is set on the app-wide tracker, and a separate appview hit is sent
		// through a tracker obtained from the GoogleAnalytics instance.
		MyApp.getGaTracker().set(Fields.SCREEN_NAME, TAG_Tracker);
		tracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		hitParameters.put(Fields.HIT_TYPE, "appview");
		hitParameters.put(Fields.SCREEN_NAME, TAG_Tracker);
		tracker.send(hitParameters);

		Calendar c1ThisWeek= Calendar.getInstance(Locale.US);
		int ToYear=c1ThisWeek.get(Calendar.YEAR);
		int ToMonth=c1ThisWeek.get(Calendar.MONTH);
		int ToDay=c1ThisWeek.get(Calendar.DAY_OF_MONTH);

		// Calendar months are zero-based, hence the +1; pad gives every field a fixed width, so a
		// month index of 2 becomes "03".
		todaydate=ToYear+"/"+pad(ToMonth+1)+"/"+pad(ToDay);

		// With Locale.US the week starts on Sunday, so setting DAY_OF_WEEK moves to the Sunday on
		// or before today, and the Saturday set below is the last day of that same week.
		c1ThisWeek.set( Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		int startyear= c1ThisWeek.get(Calendar.YEAR);
		int startmonth= c1ThisWeek.get(Calendar.MONTH);
		int startday= c1ThisWeek.get(Calendar.DAY_OF_MONTH);

		thisWeekStart=startyear+"/"+pad(startmonth+1)+"/"+pad(startday);

		c1ThisWeek.set( Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		int endyear=c1ThisWeek.get(Calendar.YEAR);
		int endmonth=c1ThisWeek.get(Calendar.MONTH);
		int endday=c1ThisWeek.get(Calendar.DAY_OF_MONTH);

		thisWeekEnd=endyear+"/"+pad(endmonth+1)+"/"+pad(endday);

		Calendar c1Past= Calendar.getInstance(Locale.US);
		// Adding -1 day rolls back across month and year boundaries, so the first day of a month
		// yields the last day of the previous month.
		c1Past.add(Calendar.DATE,-1);

		int yestryear=c1Past.get(Calendar.YEAR);
		int yestrmonth=c1Past.get(Calendar.MONTH);
		int yestrtday=c1Past.get(Calendar.DAY_OF_MONTH);

		PastDate=yestryear+"/"+pad(yestrmonth+1)+"/"+pad(yestrtday);

		AppLog.logString(TAG+"PastDate    : "+PastDate);
		AppLog.logString(TAG+"Todaydate   : "+todaydate);
		AppLog.logString(TAG+"TsWeekStr   : "+thisWeekStart);
		AppLog.logString(TAG+"TsWeekEnd   : "+thisWeekEnd);

		Calendar cNextWeek = Calendar.getInstance(Locale.US);
		cNextWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);


		// seven days after this week's Sunday: the first day of next week
		for(int i=0;i<7;i++)
		{
			cNextWeek.add(Calendar.DAY_OF_MONTH, 1);
			if(i==6)
			{
				int yearN=cNextWeek.get(Calendar.YEAR);
				int monthN=cNextWeek.get(Calendar.MONTH)+1;
				int dayN=cNextWeek.get(Calendar.DAY_OF_MONTH);

				NextWeekStart=yearN+"/"+pad(monthN)+"/"+pad(dayN);
				AppLog.logString(TAG+"NextWeekStart : "+NextWeekStart);
			}
			// Both blocks run on the same iteration, i == 6, so NextWeekStart and FutureDate
			// always hold the same date: this week's Sunday plus seven days.
			if(i==6)
			{
				int yearN=cNextWeek.get(Calendar.YEAR);
				int monthN=cNextWeek.get(Calendar.MONTH)+1;
				int dayN=cNextWeek.get(Calendar.DAY_OF_MONTH);

				FutureDate=yearN+"/"+pad(monthN)+"/"+pad(dayN);

				AppLog.logString(TAG+"FutureDate : "+FutureDate);
			}
		}


		listAppointmentFuture.clear();
		// The query returns a new list object that replaces the field; the clear on the line above
		// only empties the previous list.
		listAppointmentFuture=db.getAppoinmentFutureDateWise(FutureDate);

		for(int i=0;i<listAppointmentFuture.size() ;i++)
		{
			inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear=(LinearLayout)findViewById(R.id.layoutFuture);
			// Each row gets its own inflated view with no parent, and is attached to the container
			// only at the end of the iteration.
			vi = inflator.inflate(R.layout.item_appointment_weekwise, null);

			LinearLayout layoutItem=(LinearLayout)vi.findViewById(R.id.layoutItem);
			layoutItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The tag is the row's index into listAppointmentFuture, set further down, and
					// the appointment is looked up from the list as it is when the tap happens.
					int currnt_pos=(Integer) v.getTag();
					AppLog.logString(TAG+" pos: "+currnt_pos);
					AppLog.logString(TAG+"sel listId   : "+( listAppointmentFuture.get(currnt_pos)));
					AppLog.logString(TAG+"sel listtitle: "+( listAppointmentFuture.get(currnt_pos)));

					Intent intent = new Intent(FutureAppointmentActivity.this,AppointmentViewActivity.class);
					intent.putExtra("id",listAppointmentFuture.get(currnt_pos).getId());
					startActivityForResult(intent, 100); 
				}
			});

			TextView txtAppointment=(TextView)vi.findViewById(R.id.txtAppointment);
			txtAppointment.setText(""+listAppointmentFuture.get(i).getTitle());

			TextView txtAppointmentTime=(TextView)vi.findViewById(R.id.txtAppointmentTime);
			txtAppointmentTime.setText(""+listAppointmentFuture.get(i).getTime());

			TextView txtAppointmentDate=(TextView)vi.findViewById(R.id.txtAppointmentDate);

			try 
			{
				// Reads characters 0–3, 5–6 and 8–9 of the stored date as year, month and day, and
				// displays them as dd/MM/yyyy; a null date or a non-numeric field is caught and
				// leaves the date text as the layout defines it.
				int yy=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(0, 4));
				int mn=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(5,7));
				int dy=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(8, 10));
				txtAppointmentDate.setText(""+pad(dy)+"/"+pad(mn)+"/"+yy);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}catch(NumberFormatException e){e.printStackTrace();}

			layoutItem.setTag(i);
			linear.addView(vi);
		}

		// With no appointments, a single placeholder row from the plain item layout is shown, with
		// the time and date views hidden.
		if(listAppointmentFuture.size()==0)
		{
			inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			linear=(LinearLayout)findViewById(R.id.layoutFuture);
			vi = inflator.inflate(R.layout.item_appointment, null);

			LinearLayout layoutItem=(LinearLayout)vi.findViewById(R.id.layoutItem);

			TextView txtAppointment=(TextView)vi.findViewById(R.id.txtAppointment);
			txtAppointment.setText("No Future Appointments "   );

			TextView txtAppointmentTime=(TextView)vi.findViewById(R.id.txtAppointmentTime);
			txtAppointmentTime.setVisibility(View.GONE);

			TextView txtAppointmentDate=(TextView)vi.findViewById(R.id.txtAppointmentDate);
			txtAppointmentDate.setVisibility(View.GONE);

			// The placeholder has no click listener, so its tag of 0 is never read.
			layoutItem.setTag(0);
			linear.addView(vi);
		}

	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 100, which the row listeners use, triggers a rebuild; other codes are
		// ignored.
		switch(requestCode)
		{
		case 100:
			// linear is always set by onCreate, since either the row loop or the empty-list branch
			// assigns it, so the old rows can be removed here before the list is queried again.
			linear.removeAllViews();	

			listAppointmentFuture.clear();
			listAppointmentFuture=db.getAppoinmentFutureDateWise(FutureDate);

			for(int i=0;i<listAppointmentFuture.size() ;i++)
			{
				inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linear=(LinearLayout)findViewById(R.id.layoutFuture);
				vi = inflator.inflate(R.layout.item_appointment_weekwise, null);

				LinearLayout layoutItem=(LinearLayout)vi.findViewById(R.id.layoutItem);
				layoutItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						int currnt_pos=(Integer) v.getTag();
						AppLog.logString(TAG+" pos: "+currnt_pos);
						AppLog.logString(TAG+"sel listId   : "+( listAppointmentFuture.get(currnt_pos)));
						AppLog.logString(TAG+"sel listtitle: "+( listAppointmentFuture.get(currnt_pos)));

						Intent intent = new Intent(FutureAppointmentActivity.this,AppointmentViewActivity.class);
						intent.putExtra("id",listAppointmentFuture.get(currnt_pos).getId());
						startActivityForResult(intent, 100); 
					}
				});

				TextView txtAppointment=(TextView)vi.findViewById(R.id.txtAppointment);
				txtAppointment.setText(""+listAppointmentFuture.get(i).getTitle());

				TextView txtAppointmentTime=(TextView)vi.findViewById(R.id.txtAppointmentTime);
				txtAppointmentTime.setText(""+listAppointmentFuture.get(i).getTime());

				TextView txtAppointmentDate=(TextView)vi.findViewById(R.id.txtAppointmentDate);

				try 
				{
					int yy=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(0, 4));
					int mn=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(5,7));
					int dy=Integer.parseInt(listAppointmentFuture.get(i).getDate().substring(8, 10));
					txtAppointmentDate.setText(""+pad(dy)+"/"+pad(mn)+"/"+yy);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}catch(NumberFormatException e){e.printStackTrace();}

				layoutItem.setTag(i);
				linear.addView(vi);
			}

			if(listAppointmentFuture.size()==0)
			{
				inflator = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				linear=(LinearLayout)findViewById(R.id.layoutFuture);
				vi = inflator.inflate(R.layout.item_appointment, null);

				LinearLayout layoutItem=(LinearLayout)vi.findViewById(R.id.layoutItem);

				TextView txtAppointment=(TextView)vi.findViewById(R.id.txtAppointment);
				txtAppointment.setText("No Future Appointments"   );

				TextView txtAppointmentTime=(TextView)vi.findViewById(R.id.txtAppointmentTime);
				txtAppointmentTime.setVisibility(View.GONE);

				TextView txtAppointmentDate=(TextView)vi.findViewById(R.id.txtAppointmentDate);
				txtAppointmentDate.setVisibility(View.GONE);

				layoutItem.setTag(0);
				linear.addView(vi);
			}

			break;
		}

	}

	@Override
	protected void onDestroy() {

		if(db!=null){
			db.close();
		}
		super.onDestroy();
	}
	
	/**
	 * Left-pads values below 10 with one zero, so pad(7) is "07" and pad(12) is "12", which keeps
	 * the date fields at two digits.
	 */
	private static String pad(int c)
	{
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * List adapter that shows appointments with the item_appointment layout and filters them by
	 * title.
	 */
	private class MyCustomAdapter extends ArrayAdapter<AppointmentModel> {

		private ArrayList<AppointmentModel> countryList = new ArrayList<AppointmentModel>();
		private CountryFilter filter;
		private ArrayList<AppointmentModel> originalList;

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<AppointmentModel> countryList) {
			super(context, textViewResourceId, countryList);
			// Keeps two copies of the given appointments: countryList is what getView shows, and
			// originalList is the unfiltered set that every filter pass starts from.
			this.countryList.addAll(countryList);
			this.originalList = new ArrayList<AppointmentModel>();
			originalList.addAll(countryList);
		}
		/**
		 * Creates the filter the first time it is asked for and returns the same instance after
		 * that.
		 */
		public Filter getFilter() {
			if (filter == null)
				filter = new CountryFilter();
			return filter;
		}

		private class CountryFilter extends Filter {
			protected FilterResults performFiltering(CharSequence constraint) {
				constraint = constraint.toString().toLowerCase();
				FilterResults result = new FilterResults();
				// A non-empty constraint keeps appointments whose lower-cased title contains the
				// lower-cased text, so "Vis" matches a title "Site visit".
				if(constraint != null && constraint.toString().length() > 0){
					ArrayList<AppointmentModel> filteredItems = new ArrayList<AppointmentModel>();

					for(int i = 0, l = originalList.size(); i < l; i++){
						AppointmentModel country = originalList.get(i);
						if(country.getTitle().toString().toLowerCase().contains(constraint))
							filteredItems.add(country);
					}
					result.count = filteredItems.size();
					result.values = filteredItems;
				}else{
					// An empty constraint returns originalList itself, so every appointment is
					// shown again.
					synchronized(this){
						result.values = originalList;
						result.count = originalList.size();
					}
				}
				return result;
			}
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The filter result becomes countryList, and the adapter's own items are cleared
				// and refilled from it, so the item count the list view sees matches the list
				// getView reads from.
				countryList = (ArrayList<AppointmentModel>)results.values;
				notifyDataSetChanged();
				clear();
				for(int i = 0, l = countryList.size(); i < l; i++){
					add(countryList.get(i));
				}
				notifyDataSetInvalidated();
			}
		}

		private class ViewHolder {
			TextView txtAppointment,txtAppointmentDate,txtAppointmentTime ;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			AppointmentModel country = null;

			// A new row is inflated only when there is no recycled view; its three text views are
			// cached in a ViewHolder stored as the view's tag, so a recycled row skips the
			// findViewById lookups.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.item_appointment, null);

				holder = new ViewHolder();
				holder.txtAppointment=(TextView)convertView.findViewById(R.id.txtAppointment);
				holder.txtAppointmentDate=(TextView)convertView.findViewById(R.id.txtAppointmentDate);
				holder.txtAppointmentTime=(TextView)convertView.findViewById(R.id.txtAppointmentTime);

				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder)convertView.getTag();
			}

			// Reads from countryList, the current filtered copy, rather than from the adapter's
			// own item list.
			country = countryList.get(position);

			holder.txtAppointment.setText(""+country.getTitle());
			holder.txtAppointmentTime.setText(""+country.getTime());


			try 
			{
				// Same date parsing as the activity rows: fixed positions of the stored date are
				// read as year, month and day, and the text is set as dd/MM/yyyy, with null or
				// non-numeric parts caught.
				int yy=Integer.parseInt(country.getDate().substring(0, 4));
				int mn=Integer.parseInt(country.getDate().substring(5,7));
				int dy=Integer.parseInt(country.getDate().substring(8, 10));
				holder.txtAppointmentDate.setText(""+pad(dy)+"/"+pad(mn)+"/"+yy);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}catch(NumberFormatException e){e.printStackTrace();}

			return convertView;

		}
	}


}
