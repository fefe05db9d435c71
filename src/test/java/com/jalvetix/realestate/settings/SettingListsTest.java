/*
 * Robolectric tests for LocalityActivity and PropertyTypeActivity. Each test seeds rows through
 * db, builds the activity and drives its dialogs: add starts from btnAdd, while edit and delete
 * start from a long press on a list row, which opens a dialog offering txtEdit and txtDelete.
 * Every step checks both the rows read back from the database and the names the ListView shows.
 * The helpers chain: longPress and latest idle the main looper and return the newest dialog, so
 * each dialog lookup must come after the click that opens it. click types into edtPropertyType,
 * the name field that both kinds of dialog use.
 */
package com.jalvetix.realestate.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Localities and property types: list, add, edit, delete and the refusals, through their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingListsTest {

    private final DatabaseHandlerRealEstate db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());

    private static Dialog latest() {
        // Posted main-thread work, such as showing a dialog or a spinner selection callback, runs
        // before the newest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Clicks the dialog's view, after typing name into its edtPropertyType when name is given. */
    private static void click(Dialog d, String name, int id) {
        // A null name leaves the field as it is; the edit tests use this to read the prefilled
        // text before typing.
        if (name != null) {
            ((EditText) d.findViewById(R.id.edtPropertyType)).setText(name);
        }
        d.findViewById(id).performClick();
    }

    private static Dialog longPress(Activity a, int pos) {
        ListView list = (ListView) a.findViewById(R.id.listView);
        // Calls the listener directly rather than through a touch, with a null row view and the
        // position passed as the id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, pos, pos);
        return latest();
    }

    private static List<String> shown(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.listView);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each item is cast to String, so the adapter must hold the plain names.
            names.add((String) list.getItemAtPosition(i));
        }
        return names;
    }

    private List<String> localities() {
        List<String> names = new ArrayList<String>();
        for (LocalityModel l : db.getAllLocality()) {
            names.add(l.getName());
        }
        return names;
    }

    /**
     * Returns null when no row has that name, which is how a deletion is checked.
     */
    private PropertyTypeModel type(String name) {
        for (PropertyTypeModel p : db.getAllPropertyType()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void localityAddEditDelete() {
        db.addLocality(new LocalityModel(0, "Riverside", 0));
        Activity a = Robolectric.buildActivity(LocalityActivity.class).setup().get();
        assertEquals(Arrays.asList("Riverside"), shown(a));

        a.findViewById(R.id.btnAdd).performClick();
        // The new locality is appended after the seeded one, both in the table and in the list,
        // without rebuilding the activity.
        click(latest(), "Hill Road", R.id.ok);
        assertEquals(Arrays.asList("Riverside", "Hill Road"), localities());
        assertEquals(Arrays.asList("Riverside", "Hill Road"), shown(a));

        // Clicking txtEdit opens a second dialog, which latest() then fetches.
        click(longPress(a, 0), null, R.id.txtEdit);
        Dialog edit = latest();
        assertEquals("Riverside", text(edit, R.id.edtPropertyType));
        click(edit, "River Side", R.id.ok);
        // The renamed locality keeps its place ahead of "Hill Road".
        assertEquals(Arrays.asList("River Side", "Hill Road"), localities());

        // Position 1 is "Hill Road", so deleting it leaves only the renamed row.
        click(longPress(a, 1), null, R.id.txtDelete);
        Dialog confirm = latest();
        assertEquals("Are you sure to Delete?", text(confirm, R.id.txtMessage));
        click(confirm, null, R.id.ok);
        assertEquals(Arrays.asList("River Side"), localities());
        assertEquals(Arrays.asList("River Side"), shown(a));
    }

    @Test
    public void localityRefusesBlankNamesAndLocalitiesInUse() {
        // "Any" is added with 1 as its last value, and Riverside is set to 1 through
        // updateLocalityDeleteValue; the loop below expects both to refuse a long press, while
        // "Old Town", left at 0, stays editable.
        db.addLocality(new LocalityModel(0, "Any", 1));
        db.addLocality(new LocalityModel(0, "Riverside", 0));
        db.addLocality(new LocalityModel(0, "Old Town", 0));
        db.updateLocalityDeleteValue("Riverside", 1); // as saving a property there does
        Activity a = Robolectric.buildActivity(LocalityActivity.class).setup().get();

        a.findViewById(R.id.btnAdd).performClick();
        Dialog add = latest();
        // A name of two spaces counts as blank, so the dialog sets an error and stays open.
        click(add, "  ", R.id.ok);
        assertEquals("Enter Locality", ((EditText) add.findViewById(R.id.edtPropertyType)).getError().toString());
        assertTrue(add.isShowing());

        click(longPress(a, 2), null, R.id.txtEdit);
        Dialog edit = latest();
        click(edit, "", R.id.ok);
        // The edit dialog's error text differs from the add dialog's "Enter Locality".
        assertEquals("Enter Locality Name", ((EditText) edit.findViewById(R.id.edtPropertyType)).getError().toString());
        assertEquals(Arrays.asList("Any", "Riverside", "Old Town"), localities());

        // Positions 0 and 1 are "Any" and "Riverside"; each long press shows the refusal message
        // instead of the edit menu.
        for (int pos = 0; pos < 2; pos++) {
            assertEquals("Cannot edit or delete this Locality", text(longPress(a, pos), R.id.txtMessage));
        }
    }

    @Test
    public void propertyTypesListInTheirGroupsOrder() {
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        db.addPropertyType(new PropertyTypeModel(0, "Shop", 0, "Commerical", 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1));
        db.addPropertyType(new PropertyTypeModel(0, "Farm House", 0, "Land", 0, 0, 1, 1, 1, 0, 1, 0, 1, 0, 0));
        Activity a = Robolectric.buildActivity(PropertyTypeActivity.class).setup().get();
        assertEquals(Arrays.asList("Villa", "Shop", "Farm House"), shown(a));
    }

    @Test
    public void propertyTypeAddWritesTheRowWithFlagsOff() {
        Activity a = Robolectric.buildActivity(PropertyTypeActivity.class).setup().get();
        a.findViewById(R.id.btnAdd).performClick();
        Dialog add = latest();
        ((Spinner) add.findViewById(R.id.spnrPropertyType)).setSelection(2);
        latest();
        click(add, "Orchard", R.id.ok);

        PropertyTypeModel p = type("Orchard");
        assertEquals("Land", p.getGroup());
        // The flags are set to 0 or 1, so a sum of zero means each of the four is off.
        assertEquals(0, p.getisDelete() + p.getBedRoom() + p.getFurnish() + p.getAllotedParking());
        assertEquals(Arrays.asList("Orchard"), shown(a));
    }

    @Test
    public void propertyTypeEditKeepsFlagsAndDeleteRemovesRow() {
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        db.addPropertyType(new PropertyTypeModel(0, "Shop", 0, "Commerical", 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1));
        Activity a = Robolectric.buildActivity(PropertyTypeActivity.class).setup().get();

        click(longPress(a, 0), null, R.id.txtEdit);
        Dialog edit = latest();
        assertEquals("Villa", text(edit, R.id.edtPropertyType));
        assertEquals("Residential", ((Spinner) edit.findViewById(R.id.spnrPropertyType)).getSelectedItem());
        click(edit, "Sea Villa", R.id.ok);
        PropertyTypeModel p = type("Sea Villa");
        assertEquals("Residential", p.getGroup());
        // These values match what Villa was seeded with, so the edit changed only the name and
        // kept the stored flags.
        assertEquals(1, p.getBedRoom());
        assertEquals(0, p.getFloorNumber());
        assertEquals(1, p.getAllotedParking());
        // The renamed type keeps position 0.
        assertEquals(Arrays.asList("Sea Villa", "Shop"), shown(a));

        click(longPress(a, 1), null, R.id.txtDelete);
        click(latest(), null, R.id.ok);
        // type() returns null because no row with that name remains after the delete.
        assertEquals(null, type("Shop"));
        assertEquals(Arrays.asList("Sea Villa"), shown(a));
    }

    @Test
    public void propertyTypeRefusesBlankNames() {
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        Activity a = Robolectric.buildActivity(PropertyTypeActivity.class).setup().get();
        a.findViewById(R.id.btnAdd).performClick();
        Dialog add = latest();
        click(add, " ", R.id.ok);
        assertEquals("Enter Property Type", ((EditText) add.findViewById(R.id.edtPropertyType)).getError().toString());

        click(longPress(a, 0), null, R.id.txtEdit);
        Dialog edit = latest();
        click(edit, "", R.id.ok);
        assertEquals("Enter Property Type", ((EditText) edit.findViewById(R.id.edtPropertyType)).getError().toString());
        // Neither the blank add nor the blank edit changed the table: one row remains, and it
        // keeps its name.
        assertEquals(1, db.getAllPropertyType().size());
        assertEquals("Villa", type("Villa").getName());
    }
}
