/*
 * Robolectric tests of the appointment hub, the add, update and view screens, the future and past
 * lists, and the alarm receiver that posts the reminder. Each test seeds rows through a database
 * handler opened before it runs, builds one screen with Robolectric, drives its views by id, and
 * then checks the saved row together with the intents, message dialogs, notifications and alarms
 * the screen produced. Helpers give dates as yyyy/MM/dd relative to today, insert appointments
 * with fixed defaults, tap the first row of a picker dialog and read back the next alarm scheduled
 * with the AlarmManager. Many steps call idle() so that work posted to the main looper, such as
 * spinner selection callbacks, runs before the next assertion.
 */
package com.jalvetix.realestate.appoinment;

import static com.jalvetix.realestate.Screens.contact;
import static com.jalvetix.realestate.Screens.idle;
import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/** The appointment screens as the hub opens them, and the reminder they set. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    private Context app;
    private DatabaseHandlerRealEstate db;

    /**
     * Runs before each test, so every test gets its own handler on the application context.
     */
    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHandlerRealEstate(app);
    }

    /** yyyy/MM/dd, days from today. */
    private static String day(int days) {
        // Zero-pads month and day but not the year; Calendar months start at 0, so MONTH 2 is
        // written as "03". The result must equal what the screens store, since tests compare saved
        // dates to day(0) and day(2).
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return String.format("%d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Fills every column the screens read: time "03:30 PM", contact name "Asha", note "bring
     * keys", and -99 for property and requirement ids. relatedTo follows the spinner order used in
     * the add tests: 1 contact, 2 property, 3 requirement, with 0 treated as having no contact.
     * Returns the id of the row just inserted.
     */
    private int appointment(String title, String date, int relatedTo, int contactId) {
        AppointmentModel m = new AppointmentModel();
        m.setTitle(title);
        m.setDate(date);
        m.setTime("03:30 PM");
        m.setRelatedTo(relatedTo);
        m.setObjectName("");
        m.setContactid(contactId);
        m.setContactName("Asha");
        m.setDescription("bring keys");
        m.setPropertyId(-99);
        m.setRequirmentId(-99);
        db.addAppoinment(m);
        return db.getLastAppoinmentId();
    }

    private static Intent started(Activity a) {
        // Removes and returns the next intent started by the activity, so each call consumes one;
        // it returns null when nothing more was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private AppointmentUpdateActivity edit(int id) {
        return Robolectric.buildActivity(AppointmentUpdateActivity.class,
                new Intent(app, AppointmentUpdateActivity.class).putExtra("id", id)).setup().get();
    }

    /** Opens the given picker button's list and taps its first row. */
    private static void pick(Activity a, int button) {
        // The click must open a dialog first, because the list is looked up by listview in the
        // latest dialog. Position 0 is tapped, which is enough when the test seeded only one
        // candidate.
        a.findViewById(button).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
    }

    /**
     * Ties the property to an owner contact; the related-owner test reaches the phone number
     * through this link.
     */
    private int property(String description, int contactId) {
        PropertyAdd p = new PropertyAdd();
        p.setDescription(description);
        p.setContactId(contactId);
        db.addProperty(p);
        return db.getLastPropertyId();
    }

    private Intent savedAlarm(long at) {
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // Takes the next alarm held by the AlarmManager and allows 60 seconds either way, because
        // the screens schedule to the minute and the expected time is computed separately.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - at) < 60000);
        return shadowOf(alarm.operation).getSavedIntent();
    }

    @Test
    public void hubListsThisWeekAndOpensEveryScreen() {
        // Today's row is the only one in range; yesterday's and the row seven days ahead must be
        // left out of the hub list.
        int now = appointment("Today visit", day(0), 0, -99);
        appointment("Old visit", day(-1), 0, -99);
        appointment("Far visit", day(7), 0, -99);
        AppointmentActivity hub = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
        LinearLayout list = (LinearLayout) hub.findViewById(R.id.layoutAppointment);
        assertEquals(1, list.getChildCount());
        assertEquals("Today visit", ((TextView) list.findViewById(R.id.txtAppointment)).getText().toString());

        list.getChildAt(0).performClick();
        Intent view = started(hub);
        assertEquals(AppointmentViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(now, view.getIntExtra("id", 0));
        hub.findViewById(R.id.btnAddAppointment).performClick();
        Intent add = started(hub);
        assertEquals(AppointmentAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen is opened with no extras at all, not even an id.
        assertNull(add.getExtras());
        hub.findViewById(R.id.btnFutureAppointment).performClick();
        assertEquals(FutureAppointmentActivity.class.getName(), started(hub).getComponent().getClassName());
        hub.findViewById(R.id.btnPastAppointment).performClick();
        Intent past = started(hub);
        assertEquals(PastAppointmentActivity.class.getName(), past.getComponent().getClassName());

        // Added after the list was built, so two rows only appear if the returned result refreshes
        // the hub.
        appointment("Added meanwhile", day(0), 0, -99);
        shadowOf(hub).receiveResult(past, Activity.RESULT_OK, null);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void addRelatedToContactSavesRowAndSetsReminder() {
        int asha = contact(db, "Asha", "111");
        AppointmentAddActivity add = Robolectric.buildActivity(AppointmentAddActivity.class).setup().get();
        ((Spinner) add.findViewById(R.id.SpnrApoinmentRelated)).setSelection(1);
        // Lets the spinner's selection callback run, which switches the form to require a contact.
        idle();
        text(add, R.id.edtTitle, "Site visit");
        text(add, R.id.edtWhere, "Plot 4");
        text(add, R.id.edtPurpose, "Show flat");
        text(add, R.id.edtDescription, "bring keys");
        add.findViewById(R.id.btnSave).performClick();
        // Saving with the contact relation but no contact picked is refused with this message, and
        // the screen stays open.
        assertEquals("Select Contact", message());

        add.findViewById(R.id.btnContact).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(add.isFinishing());

        AppointmentModel m = db.getSingleAppoinment(db.getLastAppoinmentId());
        assertEquals(1, db.getAllAppoinment().size());
        assertEquals("Site visit", m.getTitle());
        assertEquals(day(0), m.getDate());
        assertEquals("Plot 4", m.getWhere());
        assertEquals("Show flat", m.getPurpose());
        assertEquals(1, m.getRelatedTo());
        // For a contact relation the contact id is stored both as the related object and in the
        // contact column.
        assertEquals(asha, m.getObjectId());
        assertEquals(asha, m.getContactid());
        assertEquals(0, m.getStatus());

        // No date or time was picked, so the row is dated today and the reminder is set for about
        // the current time, carrying the title and the description as its note.
        Intent alarm = savedAlarm(System.currentTimeMillis());
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals("Site visit", alarm.getStringExtra("title"));
        assertEquals("bring keys", alarm.getStringExtra("note"));
    }

    @Test
    public void addRefusesMissingTitleOrRelatedRecord() {
        AppointmentAddActivity add = Robolectric.buildActivity(AppointmentAddActivity.class).setup().get();
        add.findViewById(R.id.btnSave).performClick();
        // An empty title is refused through the field's error text rather than a message dialog.
        assertEquals("Fill Title", ((EditText) add.findViewById(R.id.edtTitle)).getError().toString());
        text(add, R.id.edtTitle, "Visit");
        Spinner related = (Spinner) add.findViewById(R.id.SpnrApoinmentRelated);
        related.setSelection(2);
        idle();
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Select Property", message());
        related.setSelection(3);
        idle();
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("Select Requirements", message());
        // Neither refusal wrote a row.
        assertEquals(0, db.getAllAppoinment().size());
    }

    @Test
    public void addAndEditKeepTheRelatedObjectOfTheChosenType() {
        int asha = contact(db, "Asha", "111");
        int flat = property("Sea view flat", asha);
        Requirement r = new Requirement();
        r.setDescription("2BHK near station");
        db.addREQUIRMENT(r);
        AppointmentAddActivity add = Robolectric.buildActivity(AppointmentAddActivity.class).setup().get();
        ((Spinner) add.findViewById(R.id.SpnrApoinmentRelated)).setSelection(1);
        idle();
        text(add, R.id.edtTitle, "Site visit");
        // All three pickers are used even though the relation is contact; the edit below re-picks
        // the property and requirement.
        pick(add, R.id.btnContact);
        pick(add, R.id.btnProperty);
        pick(add, R.id.btnRequirement);
        add.findViewById(R.id.btnSave).performClick();
        int id = db.getLastAppoinmentId();
        AppointmentUpdateActivity up = edit(id);
        pick(up, R.id.btnProperty);
        pick(up, R.id.btnRequirement);
        up.findViewById(R.id.btnSave).performClick();

        AppointmentModel m = db.getSingleAppoinment(id);
        // The relation and its object stay the contact, while the property and requirement are
        // kept in their own columns.
        assertEquals(1, m.getRelatedTo());
        assertEquals(asha, m.getObjectId());
        assertEquals("Asha", m.getObjectName());
        assertEquals(flat, m.getPropertyId());
        assertEquals(db.getLastREQUIRMENTId(), m.getRequirmentId());
    }

    @Test
    public void noonAndMidnightShowAndKeepTwelveThroughAddAndEdit() {
        int[][] times = {{0, 40}, {12, 5}};
        String[] shown = {"12:40 AM", "12:05 PM"};
        int[] ids = new int[4];
        // added at each time, then each edited to the other
        for (int i = 0; i < 4; i++) {
            Activity screen = i < 2 ? Robolectric.buildActivity(AppointmentAddActivity.class).setup().get()
                    : edit(ids[3 - i]);
            text(screen, R.id.edtTitle, "Visit");
            screen.findViewById(R.id.btnTime).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(times[i % 2][0], times[i % 2][1]);
            // updateTime sets the picker and the positive click fires the time-set callback, as a
            // user tapping OK would.
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
            assertEquals(shown[i % 2], ((TextView) screen.findViewById(R.id.btnTime)).getText().toString());
            screen.findViewById(R.id.btnSave).performClick();
            ids[i] = i < 2 ? db.getLastAppoinmentId() : ids[3 - i];
            assertEquals(shown[i % 2], db.getSingleAppoinment(ids[i]).getTime());
            // saved again unchanged, the time reads back as it was
            edit(ids[i]).findViewById(R.id.btnSave).performClick();
            assertEquals(shown[i % 2], db.getSingleAppoinment(ids[i]).getTime());
        }
    }

    @Test
    public void viewShowsAndReachesContactEditAndDelete() {
        int id = appointment("Site visit", day(2), 1, contact(db, "Asha", "111"));
        Intent open = new Intent(app, AppointmentViewActivity.class).putExtra("id", id);
        AppointmentViewActivity view = Robolectric.buildActivity(AppointmentViewActivity.class, open).setup().get();
        assertEquals("Site visit", ((EditText) view.findViewById(R.id.edtTitle)).getText().toString());

        view.findViewById(R.id.btnCall).performClick();
        Intent call = started(view);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from the attached contact's first phone slot.
        assertEquals("tel:111", call.getDataString());
        view.findViewById(R.id.btnSms).performClick();
        assertEquals("smsto:111", started(view).getDataString());
        view.findViewById(R.id.btnSave).performClick();
        Intent edit = started(view);
        assertEquals(AppointmentUpdateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("id", 0));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Two pending broadcasts are created with request codes id and id + 1; deleting the
        // appointment must cancel only the one whose code equals its id.
        for (int reminder : new int[] {id, id + 1}) {
            alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, PendingIntent.getBroadcast(app,
                    reminder, new Intent(app, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        }
        view.findViewById(R.id.btnDelete).performClick();
        // The delete waits for the confirmation dialog's OK before removing the row and cancelling
        // the reminder.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(view.isFinishing());
        assertEquals(0, db.getAllAppoinment().size());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(id + 1, shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getRequestCode());
    }

    @Test
    public void viewRefusesCallWithoutContactOrNumber() {
        int id = appointment("Visit", day(2), 0, -99);
        AppointmentViewActivity view = Robolectric.buildActivity(AppointmentViewActivity.class,
                new Intent(app, AppointmentViewActivity.class).putExtra("id", id)).setup().get();
        view.findViewById(R.id.btnCall).performClick();
        // relatedTo 0 carries no contact, so calling is refused.
        assertEquals("Contact Not Attach", message());

        id = appointment("Visit", day(2), 1, contact(db, "Asha", "-99"));
        view = Robolectric.buildActivity(AppointmentViewActivity.class,
                new Intent(app, AppointmentViewActivity.class).putExtra("id", id)).setup().get();
        view.findViewById(R.id.btnSms).performClick();
        // The contact's only phone slot holds "-99", which counts as no number.
        assertEquals("Number Not found", message());
        assertNull(started(view));
    }

    @Test
    public void viewOfAnAppointmentWithoutContactColumnCallsAndTextsTheRelatedOwner() {
        // The contact column is 0 and the relation is property, so the number must be found
        // through the property's owner contact.
        int id = appointment("Visit", day(2), 2, 0);
        AppointmentModel m = db.getSingleAppoinment(id);
        // The object id is set to a property owned by Ravi, written back through updateAppoinment.
        m.setObjectId(property("Sea view flat", contact(db, "Ravi", "222")));
        db.updateAppoinment("" + id, m);
        AppointmentViewActivity view = Robolectric.buildActivity(AppointmentViewActivity.class,
                new Intent(app, AppointmentViewActivity.class).putExtra("id", id)).setup().get();
        view.findViewById(R.id.btnCall).performClick();
        assertEquals("tel:222", started(view).getDataString());
        view.findViewById(R.id.btnSms).performClick();
        assertEquals("smsto:222", started(view).getDataString());
    }

    @Test
    public void viewAndEditOpenWithoutDateAndSmsSurvivesDeletedContact() {
        int asha = contact(db, "Asha", "111");
        int id = appointment("Visit", "", 1, asha);
        // The contact is deleted before the view opens, so sending an SMS must report no number
        // instead of failing.
        db.deleteSingleContact("" + asha);
        AppointmentViewActivity view = Robolectric.buildActivity(AppointmentViewActivity.class,
                new Intent(app, AppointmentViewActivity.class).putExtra("id", id)).setup().get();
        view.findViewById(R.id.btnSms).performClick();
        assertEquals("Number Not found", message());
        edit(id).findViewById(R.id.btnSave).performClick();
        // Saving from the edit screen fills the empty date with today.
        assertEquals(day(0), db.getSingleAppoinment(id).getDate());
    }

    @Test
    public void updateSavesStatusRemarksReturnsToHubAndMovesReminder() {
        int id = appointment("Site visit", day(2), 2, contact(db, "Asha", "111"));
        AppointmentUpdateActivity up = Robolectric.buildActivity(AppointmentUpdateActivity.class,
                new Intent(app, AppointmentUpdateActivity.class).putExtra("id", id)).setup().get();
        idle();
        // a property appointment keeps its contact's label
        assertEquals("Asha", ((TextView) up.findViewById(R.id.btnContact)).getText().toString());
        pick(up, R.id.btnContact);
        text(up, R.id.edtTitle, "Final visit");
        text(up, R.id.edtStatusDes, "Sold");
        ((Spinner) up.findViewById(R.id.SpnrStatus)).setSelection(2);
        // Lets the status spinner callback store the selection before saving.
        idle();
        up.findViewById(R.id.btnSave).performClick();

        AppointmentModel m = db.getSingleAppoinment(id);
        assertEquals("Final visit", m.getTitle());
        assertEquals(2, m.getStatus());
        assertEquals("Sold", m.getStatusRemarks());
        // Picking a contact on a property appointment leaves the object name as the empty text it
        // was seeded with.
        assertEquals("", m.getObjectName());
        assertEquals(day(2), m.getDate());
        assertEquals("03:30 PM", m.getTime());
        Intent hub = started(up);
        assertEquals(AppointmentActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is started with CLEAR_TOP, so screens stacked above an existing hub are closed
        // rather than adding a second hub.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(up.isFinishing());

        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, 2);
        // "03:30 PM" two days ahead maps to HOUR_OF_DAY 15, minute 30; the moved reminder must
        // fire then and carry the new title.
        at.set(Calendar.HOUR_OF_DAY, 15);
        at.set(Calendar.MINUTE, 30);
        Intent alarm = savedAlarm(at.getTimeInMillis());
        assertEquals("Final visit", alarm.getStringExtra("title"));
        assertEquals("bring keys", alarm.getStringExtra("note"));
    }

    @Test
    public void futureAndPastListTheirRowsAndOpenTheViewScreen() {
        int far = appointment("Far visit", day(7), 0, -99);
        int old = appointment("Old visit", day(-1), 0, -99);
        // Today's row must appear in neither list: only strictly later dates go to future and
        // earlier dates to past.
        appointment("Today visit", day(0), 0, -99);
        Activity future = Robolectric.buildActivity(FutureAppointmentActivity.class).setup().get();
        Activity past = Robolectric.buildActivity(PastAppointmentActivity.class).setup().get();
        int[] ids = {far, old};
        String[] titles = {"Far visit", "Old visit"};
        LinearLayout[] lists = {(LinearLayout) future.findViewById(R.id.layoutFuture),
                (LinearLayout) past.findViewById(R.id.layoutPast)};
        Activity[] screens = {future, past};
        for (int i = 0; i < 2; i++) {
            assertEquals(1, lists[i].getChildCount());
            assertEquals(titles[i], ((TextView) lists[i].findViewById(R.id.txtAppointment)).getText().toString());
            lists[i].getChildAt(0).performClick();
            Intent view = started(screens[i]);
            assertEquals(AppointmentViewActivity.class.getName(), view.getComponent().getClassName());
            assertEquals(ids[i], view.getIntExtra("id", 0));
        }
    }

    @Test
    public void reminderPostsNotificationOpeningTheHub() {
        Intent fired = new Intent(app, AlarmReceiver.class).putExtra("title", "Site visit").putExtra("note", "bring keys");
        // Calls onReceive directly with the extras the screens put on the alarm, without any
        // broadcast.
        new AlarmReceiver().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Site visit", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the notification opens the appointment hub.
        assertEquals(AppointmentActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
