/*
 * Robolectric tests that start the home screen from the package's launch intent and check its four
 * list sections, its six navigation entries, the rebuild of a section when a started screen
 * returns, and the rating and upgrade dialogs driven by resume counts. Helpers seed appointments,
 * properties, requirements and contacts through the same database handler the screen reads, and
 * then start the activity through launcher(). rows() reads each section back as the text of every
 * row. The counters in the default shared preferences, "rating" and "numberOfOpens", are written
 * by the activity and read or preset by the tests. Each test relies on an empty database and empty
 * preferences at its start.
 */
package com.jalvetix.realestate;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.appoinment.AppointmentActivity;
import com.jalvetix.realestate.appoinment.AppointmentViewActivity;
import com.jalvetix.realestate.contact.ContactActivity;
import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.contact.ContactViewActivity;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyActivity;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.property.PropertyViewActivity;
import com.jalvetix.realestate.reports.ReportActivity;
import com.jalvetix.realestate.requirments.Requirement;
import com.jalvetix.realestate.requirments.RequirementActivity;
import com.jalvetix.realestate.requirments.RequirmentViewActivity;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The home screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Rows written through this handler appear on the home screen, as the seeding tests check, so
     * it reaches the same database the activity reads.
     */
    private final DatabaseHandlerRealEstate db = new DatabaseHandlerRealEstate(app);

    /**
     * Only builds the controller; each caller picks the lifecycle steps. Using the package's
     * launch intent starts the screen the way the launcher does.
     */
    private ActivityController<HomeActivity> launcher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, launch);
    }

    private HomeActivity start() {
        // setup() runs create, start, post-create, resume and makes the window visible, so the
        // lists are already filled when this returns.
        return launcher().setup().get();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Reads the txtAppointment text of each child of the section, in display order, including the
     * placeholder row an empty section shows. Every row layout must hold that id, or the cast or
     * getText call fails. It searches inside each row because the screen's own "Appointments"
     * label shares the id.
     */
    private static List<String> rows(Activity home, int section) {
        ViewGroup list = (ViewGroup) home.findViewById(section);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppointment)).getText().toString());
        }
        return texts;
    }

    /**
     * Calendar.add carries over month and year ends, so one day after the 31st lands on the 1st of
     * the next month. Locale.US keeps the digits ASCII whatever the device locale, matching the
     * yyyy/MM/dd text stored in appointment rows.
     */
    private static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(c.getTime());
    }

    /**
     * The fixed time 10:30 is what the today test reads back. The status test shows that rows with
     * status 0 are listed and rows with status 1 are left out.
     */
    private void appointment(String title, String date, int status) {
        AppointmentModel m = new AppointmentModel();
        m.setTitle(title);
        m.setDate(date);
        m.setTime("10:30");
        m.setStatus(status);
        db.addAppoinment(m);
    }

    private void property(String description, int status) {
        PropertyAdd p = new PropertyAdd();
        p.setDescription(description);
        p.setStatus(status);
        db.addProperty(p);
    }

    private void requirement(String description, int status) {
        Requirement r = new Requirement();
        r.setDescription(description);
        r.setStatus(status);
        db.addREQUIRMENT(r);
    }

    private void contact(String name) {
        ContactAdd c = new ContactAdd();
        c.setName(name);
        // Pads each of the four slot lists to exactly ten entries, using "-99" as the empty marker
        // that Screens.contact also uses for unused slots.
        for (ArrayList<String> slots : asList(c.phonenumber, c.phoneGroup, c.emailAdd, c.emailGroup)) {
            while (slots.size() < 10) {
                slots.add("-99");
            }
        }
        db.addContact(c);
    }

    @Test
    public void launcherStartsHomeWithEmptySections() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // With no seeded rows, each of the four sections shows a single placeholder row instead of
        // an empty list.
        HomeActivity home = start();

        assertFalse(home.isFinishing());
        assertEquals(asList("No Appoinments"), rows(home, R.id.layoutList));
        assertEquals(asList("No Recent Property"), rows(home, R.id.layoutListProperty));
        assertEquals(asList("No Recent Leads"), rows(home, R.id.layoutListLeads));
        assertEquals(asList("No Recent Contact"), rows(home, R.id.layoutListContact));
        assertEquals("Appointments", ((TextView) home.findViewById(R.id.txtAppointment)).getText().toString());
    }

    @Test
    public void firstStartSeedsLookupsOnceOnly() {
        // A full first run, destroyed, followed by a second start: the lookup tables must still
        // hold one copy of each seed row, so seeding must not repeat once it has been done.
        launcher().setup().pause().stop().destroy();
        start();

        List<String> groups = new ArrayList<String>();
        for (ContactGroup g : db.getAllContactGroup()) {
            groups.add(g.getName());
        }
        assertEquals(asList("General", "Broker", "Investers", "Customer", "Relative", "Friends"), groups);
        ArrayList<LocalityModel> localities = db.getAllLocality();
        assertEquals(1, localities.size());
        assertEquals("Any", localities.get(0).getName());
        // 21 is the number of property types seeded on first start; a second seeding would double
        // it.
        assertEquals(21, db.getAllPropertyType().size());
    }

    @Test
    public void todayListsOpenAppointmentsWithTimesAndOpensOne() {
        appointment("Site visit", today(0), 0);
        // Same day but status 1, so it is excluded; the next row is open but dated tomorrow, so
        // only "Site visit" remains.
        appointment("Closed deal", today(0), 1);
        appointment("Tomorrow", today(1), 0);
        HomeActivity home = start();

        assertEquals(asList("Site visit"), rows(home, R.id.layoutList));
        ViewGroup row = (ViewGroup) ((ViewGroup) home.findViewById(R.id.layoutList)).getChildAt(0);
        assertEquals("10:30", ((TextView) row.findViewById(R.id.txtAppointmentTime)).getText().toString());

        row.performClick();
        IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppointmentViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The first appointment added to the empty table gets id 1, and the row click passes that
        // id to the view screen.
        assertEquals(1, opened.intent.getIntExtra("id", -1));
    }

    @Test
    public void recentListsShowLastFiveOpenNewestFirstAndOpenTheirViews() {
        // Six open items of each kind are followed, for properties and requirements, by one closed
        // item added last. The lists must skip the closed item even though it is newest, drop the
        // oldest open one (P1, R1, C1) and keep five.
        for (int i = 1; i <= 6; i++) {
            property("P" + i, 0);
            requirement("R" + i, 0);
            contact("C" + i);
        }
        property("Sold", 1);
        requirement("Closed", 1);
        HomeActivity home = start();

        assertEquals(asList("P6", "P5", "P4", "P3", "P2"), rows(home, R.id.layoutListProperty));
        assertEquals(asList("R6", "R5", "R4", "R3", "R2"), rows(home, R.id.layoutListLeads));
        assertEquals(asList("C6", "C5", "C4", "C3", "C2"), rows(home, R.id.layoutListContact));

        int[] sections = {R.id.layoutListProperty, R.id.layoutListLeads, R.id.layoutListContact};
        Class<?>[] views = {PropertyViewActivity.class, RequirmentViewActivity.class, ContactViewActivity.class};
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) home.findViewById(sections[i])).getChildAt(0).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(views[i].getName(), opened.getComponent().getClassName());
            // The top row is the sixth item inserted, so id 6 for each kind.
            assertEquals(6, opened.getIntExtra("id", -1));
        }
    }

    @Test
    public void sixEntriesOpenTheirScreensIconAndLabel() {
        HomeActivity home = start();
        // Ids come in pairs, icon then label, so i / 2 picks the screen. For example, i = 7 is the
        // Appointments label, which maps to screens[3] and request code 400.
        int[] ids = {R.id.btnContact, R.id.txtContacts, R.id.btnProperties, R.id.txtProperties,
                R.id.btnRequirement, R.id.txtRequirments, R.id.btnAppointment, R.id.txtAppointment,
                R.id.btnSetting, R.id.txtSettings, R.id.btnReport, R.id.txtReports};
        Class<?>[] screens = {ContactActivity.class, PropertyActivity.class, RequirementActivity.class,
                AppointmentActivity.class, SettingActivity.class, ReportActivity.class};
        int[] requests = {100, 200, 300, 400, -1, -1};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // Both queues are drained on each click, so the next click reads its own intents
            // rather than a leftover. Settings and Reports start without a request code, which
            // yields null here and is counted as -1.
            IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(screens[i / 2].getName(), started.getComponent().getClassName());
            assertEquals(requests[i / 2], forResult == null ? -1 : forResult.requestCode);
        }
    }

    @Test
    public void returningFromAListRebuildsItsSection() {
        HomeActivity home = start();
        // Rows are added after the screen has already filled its lists, so they can only appear if
        // the returning result rebuilds the section.
        contact("New contact");
        property("New property", 0);
        requirement("New lead", 0);
        appointment("New meeting", today(0), 0);

        int[] buttons = {R.id.btnContact, R.id.btnProperties, R.id.btnRequirement, R.id.btnAppointment};
        int[] sections = {R.id.layoutListContact, R.id.layoutListProperty, R.id.layoutListLeads, R.id.layoutList};
        String[] shown = {"New contact", "New property", "New lead", "New meeting"};
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
            // A cancelled result is passed deliberately: the section must be rebuilt even when the
            // started screen reports no change.
            shadowOf(home).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            assertEquals(asList(shown[i]), rows(home, sections[i]));
        }
    }

    @Test
    public void fifthResumeAsksForRatingAndRateItOpensTheStore() {
        ActivityController<HomeActivity> home = launcher().setup();
        // setup() counts as the first resume; this loop adds the second through the fourth, and
        // none of them may show a dialog.
        for (int i = 2; i <= 4; i++) {
            home.pause().resume();
        }
        assertNull(ShadowDialog.getLatestDialog());

        home.pause().resume();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The dialog's cancel-id button carries the "Rate it!" text; tapping it must close the
        // dialog, store rating 1 and open the store page for this package.
        Button rateIt = (Button) rate.findViewById(R.id.cancel);
        assertEquals("Rate it!", rateIt.getText().toString());
        rateIt.performClick();

        assertFalse(rate.isShowing());
        assertEquals(1, prefs().getInt("rating", 0));
        Intent store = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void tenthResumeOffersUpgradeAndCountStartsAgain() {
        // With rating already 1, the fifth resume shows no dialog. commit() writes synchronously,
        // so the value is in place before the activity reads it.
        prefs().edit().putInt("rating", 1).commit();
        ActivityController<HomeActivity> home = launcher().setup();
        for (int i = 2; i <= 9; i++) {
            home.pause().resume();
        }
        assertNull(ShadowDialog.getLatestDialog());

        home.pause().resume();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertEquals("Upgrade it", ((Button) upgrade.findViewById(R.id.cancel)).getText().toString());
        // The counter is reset to 0 when the upgrade dialog appears, and the next resume counts 1,
        // so the ten-resume cycle starts again.
        assertEquals(0, prefs().getInt("numberOfOpens", -1));
        upgrade.findViewById(R.id.ok).performClick();
        assertFalse(upgrade.isShowing());

        home.pause().resume();
        assertEquals(1, prefs().getInt("numberOfOpens", -1));
    }

    @Test
    public void adsAndAnalyticsGoToTheirStandIns() {
        ActivityController<HomeActivity> home = launcher().setup();
        assertTrue(home.get().findViewById(R.id.adView) instanceof AdView);
        assertNotNull(MyApp.getGaTracker());

        // A full stop and restart cycle after the ad view and tracker are set up must leave the
        // activity running.
        home.pause().stop().restart().start().resume();
        assertFalse(home.get().isFinishing());
    }
}
