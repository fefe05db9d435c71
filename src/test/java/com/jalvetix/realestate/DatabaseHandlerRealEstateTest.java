/*
 * Runs the app's database helper under Robolectric on the application context, saving records
 * through the calls the screens use and reading them back. Each test builds its own rows and
 * checks a round trip: contact slots, property and requirement side lists, appointment date and
 * status queries, and the locality flag. The last test checks that the manifest's backup agent
 * points at the database file.
 */
package com.jalvetix.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.backup.BackupHelperDispatcher;
import android.app.backup.FileBackupHelper;
import android.content.Context;

import com.jalvetix.realestate.contact.ContactAdd;
import com.jalvetix.realestate.models.AppointmentModel;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;
import com.jalvetix.realestate.settings.LocalityModel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database rules the screens rest on, through the helper as the app creates it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerRealEstateTest {
    private DatabaseHandlerRealEstate db;

    @Before
    public void open() {
        // A new helper for each test, created on the Robolectric application, the context the
        // screens would pass.
        db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());
    }

    /**
     * Pads list with "-99" up to ten entries: fill(list, "111", "222") gives 111, 222 and eight
     * "-99". More than ten values are kept, with no padding.
     */
    private static void fill(ArrayList<String> list, String... values) {
        list.addAll(Arrays.asList(values));
        while (list.size() < 10) {
            list.add("-99");
        }
    }

    @Test
    public void contactKeepsItsTenPhoneAndEmailSlots() {
        ContactAdd c = new ContactAdd();
        c.setName("Asha");
        fill(c.phonenumber, "111", "222");
        fill(c.phoneGroup, "Mobile", "Work");
        fill(c.emailAdd, "a@b.in");
        fill(c.emailGroup, "Home");
        db.addContact(c);
        // Takes the id from getLastContactId, which relies on no other contact being added in
        // between.
        int id = db.getLastContactId();

        ContactAdd back = db.getSingleContact(id);
        assertEquals("Asha", back.getName());
        assertEquals(Arrays.asList("111", "222", "-99", "-99", "-99", "-99", "-99", "-99", "-99", "-99"),
                back.getPhonenumber());
        assertEquals("Work", back.getPhoneGroup().get(1));
        assertEquals("a@b.in", back.getEmailAdd().get(0));
        assertEquals("-99", back.getEmailAdd().get(9));

        // Edits the original object and saves it under the same id, so slot 1 changes from 222 to
        // 333.
        c.phonenumber.set(1, "333");
        db.updateContact(c, id);
        assertEquals("333", db.getSingleContact(id).getPhonenumber().get(1));
        db.deleteSingleContact("" + id);
        // After deletion getSingleContact still returns an object, only with a null name, so that
        // is how removal is checked.
        assertNull(db.getSingleContact(id).getName());
    }

    @Test
    public void propertyKeepsItsImagesNearByAndAmenities() {
        PropertyAdd p = new PropertyAdd();
        p.setContactId(3);
        p.setDescription("Sea view flat");
        p.setProertyForSell(1);
        p.setBrokragePer(2.5f);
        db.addProperty(p);
        int id = db.getLastPropertyId();
        // Side rows are keyed by property id, so the property row is saved and its id read first.
        db.addPropertyImage(id, "/sdcard/a.jpg");
        db.addPropertyImage(id, "/sdcard/b.jpg");
        db.addNearBy(id, "School");
        db.addAmmenities(id, "Lift");

        PropertyAdd back = db.getSingleProperty(id);
        assertEquals("Sea view flat", back.getDescription());
        assertEquals(2.5f, back.getBrokragePer(), 0.001f);
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), db.getImagePath(id));
        assertEquals(Arrays.asList("School"), db.getNearBy(id));
        assertEquals(Arrays.asList("Lift"), db.getAmmenities(id));

        // Takes the id as a string and removes every image of that property.
        db.deleteImagePath("" + id);
        assertTrue(db.getImagePath(id).isEmpty());
    }

    @Test
    public void requirementKeepsItsLookingForLocalityAndBedrooms() {
        Requirement r = new Requirement();
        r.setContactId(1);
        r.setDescription("2BHK near station");
        r.setBuy(1);
        r.setAreaFrom("1200");
        r.setAreaTo("800");
        db.addREQUIRMENT(r);
        int id = db.getLastREQUIRMENTId();
        db.addLookingFor(id, "Flat");
        db.addREQLocality(id, "Andheri");
        // Saved as int 2; Arrays.asList(2) boxes to an Integer, so the read-back list compares
        // equal.
        db.addReqBedRoom(id, 2);

        Requirement back = db.getSingleRequirment(id);
        assertEquals("2BHK near station", back.getDescription());
        assertEquals("1200", back.areaFrom);
        assertEquals(Arrays.asList("Flat"), db.getLookingFor(id));
        assertEquals(Arrays.asList("Andheri"), db.getRequrimentLocality(id));
        assertEquals(Arrays.asList(2), db.getRequrimentBedRoom(id));
    }

    /**
     * Adds one appointment at a fixed 10:00; only title, date and status vary between calls.
     */
    private void appointment(String title, String date, int status) {
        AppointmentModel m = new AppointmentModel();
        m.setTitle(title);
        m.setDate(date);
        m.setTime("10:00");
        m.setStatus(status);
        db.addAppoinment(m);
    }

    /**
     * Reduces results to titles in the order returned, so the assertions also check order.
     */
    private static ArrayList<String> titles(ArrayList<AppointmentModel> list) {
        ArrayList<String> t = new ArrayList<String>();
        for (AppointmentModel m : list) {
            t.add(m.getTitle());
        }
        return t;
    }

    @Test
    public void appointmentsArePickedByDayRangeAndStatus() {
        appointment("past", "2026/12/01", 0);
        appointment("today", "2026/12/17", 0);
        appointment("week", "2026/12/19", 0);
        appointment("future", "2027/01/05", 0);
        appointment("done", "2026/12/17", 1);

        // For the five rows: the day query for the 17th skips the status-1 row, and the range 17
        // to 19 includes both ends. The past query for the 16th returns only the 1 December row,
        // and the future query for the 20th only the 5 January row.
        assertEquals(Arrays.asList("today"), titles(db.getAllAppoinmentDateWise("2026/12/17")));
        assertEquals(Arrays.asList("today", "week"),
                titles(db.getAppoinmentBetweenDateWise("2026/12/17", "2026/12/19")));
        assertEquals(Arrays.asList("past"), titles(db.getAppoinmentPastDateWise("2026/12/16")));
        assertEquals(Arrays.asList("future"), titles(db.getAppoinmentFutureDateWise("2026/12/20")));
        assertEquals(Arrays.asList("done"), titles(db.getAppoinmentStatusWise(1)));
    }

    @Test
    public void localityInUseFlagIsSetByName() {
        db.addLocality(new LocalityModel(0, "Bandra", 0));
        // The flag is set by locality name, not id, so the row is found again by name.
        db.updateLocalityDeleteValue("Bandra", 1);
        // Stays -1 if Bandra is missing, which fails the assertion.
        int flag = -1;
        for (LocalityModel l : db.getAllLocality()) {
            if ("Bandra".equals(l.getName())) {
                flag = l.getisDelete();
            }
        }
        assertEquals(1, flag);
    }

    @Test
    public void backupAgentOfTheManifestBacksUpTheDatabaseFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(DbBackupAgent.class.getName(), app.getApplicationInfo().backupAgentName);
        DbBackupAgent agent = Robolectric.setupBackupAgent(DbBackupAgent.class);
        // Reads the dispatcher's private map of helpers to see what onCreate registered; exactly
        // one is expected.
        Field helpers = BackupHelperDispatcher.class.getDeclaredField("mHelpers");
        helpers.setAccessible(true);
        Map<?, ?> byKey = (Map<?, ?>) helpers.get(agent.getDispatcher());
        assertEquals(1, byKey.size());
        Field files = FileBackupHelper.class.getDeclaredField("mFiles");
        files.setAccessible(true);
        // That helper's first file name, resolved against getFilesDir, must land on the database
        // file.
        String[] names = (String[]) files.get(byKey.values().iterator().next());
        // FileBackupHelper takes its file names relative to getFilesDir().
        assertEquals(app.getDatabasePath("DBRealEstate").getCanonicalPath(),
                new File(app.getFilesDir(), names[0]).getCanonicalPath());
    }
}
