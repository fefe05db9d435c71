/*
 * Robolectric tests that drive SettingActivity and About_Us the way a user would. Each test first
 * seeds rows through a DatabaseHandlerRealEstate on the test application, then builds the activity
 * through its full lifecycle. It clicks a view or fires a menu item and checks the outcome through
 * Robolectric shadows: the next started intent, the latest dialog, the files on external storage,
 * and the text returned by message(). External storage is mounted before every test, so backup can
 * write to the RealEstate folder and restore can read from it.
 */
package com.jalvetix.realestate.settings;

import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Settings screen, backup, restore and About, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Rows are added through this handler before the activity is built, so the database file
     * already holds them when backup or restore copies it.
     */
    private final DatabaseHandlerRealEstate db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());

    @Before
    public void mountExternalStorage() {
        // Sets Environment.getExternalStorageState() to report mounted for the backup and restore
        // code under test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * The handler is a parameter so the restore test can pass one opened after the copy; names
     * come back in the order getAllLocality returns them.
     */
    private static ArrayList<String> localities(DatabaseHandlerRealEstate db) {
        ArrayList<String> names = new ArrayList<String>();
        for (LocalityModel l : db.getAllLocality()) {
            names.add(l.getName());
        }
        return names;
    }

    @Test
    public void showsEntriesAndMenuOpensStoreAndAbout() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int id : new int[] {R.id.txtBackup, R.id.txtrestore, R.id.txtLocality, R.id.txtPropertyType}) {
            assertTrue(a.findViewById(id).isShown());
        }
        assertTrue(a.findViewById(R.id.adView).isShown());
        Menu menu = shadowOf(a).getOptionsMenu();
        // getNextStartedActivity pops the intent each click started, so every check below sees
        // only the intent from the item fired just before it.
        assertEquals(4, menu.size());

        a.onOptionsItemSelected(new RoboMenuItem(R.id.rating));
        assertEquals("market://details?id=com.jalvetix.estatebrokercrmfree",
                shadowOf(a).getNextStartedActivity().getDataString());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.proversion));
        assertEquals("market://details?id=com.jalvetix.estatebrokercrm",
                shadowOf(a).getNextStartedActivity().getDataString());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.OtherJalvetixApps));
        // Only the search prefix is checked; the publisher name after "pub:" is not pinned here.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.AboutUs));
        assertEquals(About_Us.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backupCopiesTheDatabaseToExternalStorage() throws Exception {
        db.addLocality(new LocalityModel(0, "Backed Up", 0));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.txtBackup).performClick();

        File[] files = new File(Environment.getExternalStorageDirectory(), "RealEstate").listFiles();
        // Exactly one file must be in the folder, so a second backup or a stray file fails this
        // test.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("DBRealEstate"));
        assertEquals("Backup Store At: " + files[0].getPath(), message());
        // ISO-8859-1 maps each byte to one char, so the raw SQLite file decodes without errors and
        // the ASCII locality name can be searched as plain text.
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1").contains("Backed Up"));
    }

    @Test
    public void restoreCopiesTheChosenBackupOverTheDatabase() throws Exception {
        db.addLocality(new LocalityModel(0, "Old Town", 0));
        File dir = new File(Environment.getExternalStorageDirectory(), "RealEstate");
        dir.mkdirs();
        File backup = new File(dir, "oldDBRealEstate");
        // The snapshot is taken after "Old Town" and before "New Town", so a successful restore
        // brings back the first row and drops the second.
        Files.copy(RuntimeEnvironment.getApplication().getDatabasePath("DBRealEstate").toPath(), backup.toPath());
        db.addLocality(new LocalityModel(0, "New Town", 0));

        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.txtrestore).performClick();
        // Runs the main-thread work the click posted, so the chooser dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("Choose Database", ((TextView) chooser.findViewById(R.id.txtTitle)).getText().toString());
        ListView list = (ListView) chooser.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        // The two listed paths come in no fixed order, so pos picks the index holding the backup;
        // for example, if index 0 holds the other path, pos is 1.
        int pos = list.getItemAtPosition(0).equals(backup.getPath()) ? 0 : 1;
        assertEquals(backup.getPath(), list.getItemAtPosition(pos));
        list.performItemClick(null, pos, pos);

        // The restart dialog's OK calls System.exit: it is left unclicked.
        assertEquals("Application will restart for restore Database", message());
        // A new handler is opened so the names are read after the backup file has been copied over
        // the database.
        ArrayList<String> names = localities(new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication()));
        assertTrue(names.contains("Old Town"));
        assertFalse(names.contains("New Town"));
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        Activity a = Robolectric.buildActivity(About_Us.class).setup().get();
        assertEquals("Version 1.0", ((TextView) a.findViewById(R.id.version_number)).getText().toString());
    }
}
