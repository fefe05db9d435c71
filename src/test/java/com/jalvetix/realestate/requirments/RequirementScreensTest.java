/*
 * Drives the requirement list, add, view and edit screens under Robolectric. The database is
 * seeded with one contact group, two localities, two property types and the contact Asha.
 * seedRequirement writes a buy requirement straight to the database with its looking-for, locality
 * and bedroom rows, so view and edit tests start from known data. The add tests instead fill the
 * form through dialogs, spinners and text fields and read back what save stored. Refusals are
 * checked through the shown message, and navigation through the intents each screen starts and
 * their extras.
 */
package com.jalvetix.realestate.requirments;

import static com.jalvetix.realestate.Screens.choose;
import static com.jalvetix.realestate.Screens.click;
import static com.jalvetix.realestate.Screens.contact;
import static com.jalvetix.realestate.Screens.idle;
import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.appoinment.AppointmentAddActivity;
import com.jalvetix.realestate.contact.ContactGroup;
import com.jalvetix.realestate.contact.ContactViewActivity;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The requirement screens as Home opens them: list, add, view and edit. */
@RunWith(RobolectricTestRunner.class)
public class RequirementScreensTest {
    private DatabaseHandlerRealEstate db;
    /**
     * Asha's id, used by seeded requirements and expected in the contact-view and edit checks.
     */
    private int contactId;

    @Before
    public void seed() {
        db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());
        db.addContactGroup(new ContactGroup("General", 1));
        db.addLocality(new LocalityModel(0, "Any", 1));
        db.addLocality(new LocalityModel(0, "Baner", 0));
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        db.addPropertyType(new PropertyTypeModel(0, "Shop", 0, "Commerical", 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1));
        // contact returns the new contact's id, which seeded requirements link to.
        contactId = contact(db, "Asha", "111");
    }

    /**
     * Returns the new requirement's id; status is a parameter so the edit test can start from 1.
     */
    private int seedRequirement(String description, int status) {
        Requirement r = new Requirement();
        r.setContactId(contactId);
        r.setContactName("Asha");
        r.setBuy(1);
        r.setCategory("Residential");
        r.setBuyMin(1);
        r.setBuyMax(3);
        r.setDescription(description);
        // Lower area bound in edtAreaTo and upper in edtAreaFrom, the order add accepts.
        r.setAreaTo("100");
        r.setAreaFrom("500");
        r.setStatus(status);
        db.addREQUIRMENT(r);
        // The id is read back as the last inserted requirement, so nothing may be inserted between
        // these two calls.
        int id = db.getLastREQUIRMENTId();
        db.addLookingFor(id, "Villa");
        db.addREQLocality(id, "Baner");
        // Bedroom rows 0 and 2 are shown as "1, 3" by the view and edit screens.
        db.addReqBedRoom(id, 0);
        db.addReqBedRoom(id, 2);
        return id;
    }

    private static void spin(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Creates and selects a contact through the quick-add dialog with a fixed phone, without going
     * through the contact list dialog.
     */
    private static void quickAdd(Activity a, String name) {
        click(a, R.id.btnAdd);
        Dialog quick = ShadowDialog.getLatestDialog();
        ((EditText) quick.findViewById(R.id.edtName)).setText(name);
        ((EditText) quick.findViewById(R.id.edtPhone)).setText("98765");
        quick.findViewById(R.id.btnSave).performClick();
    }

    /** Ticks the given rows of the latest list dialog, then presses Cancel. */
    private static void cancel(int... rows) {
        choose(false, rows);
        // Pressing Cancel must drop the ticks, which cancelledBuyRentChoiceIsNotKept relies on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /**
     * Reads the label of a button or field, where these screens show the chosen values.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsRequirementsOpensThemAndReloadsOnReturn() {
        seedRequirement("2BHK near school", 0);
        int second = seedRequirement("Villa with garden", 0);
        // Built after seeding, so both requirements are loaded when the list is created.
        Activity list = Robolectric.buildActivity(RequirementActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        assertEquals("Villa with garden", rows.getAdapter().getItem(1));

        rows.performItemClick(null, 1, 1);
        // View is started for a result, so the list can reload when it comes back.
        Intent view = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RequirmentViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(second, view.getIntExtra("id", -1));

        click(list, R.id.btnAddRequirement);
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RequirmentAddActivity.class.getName(), add.getComponent().getClassName());
        seedRequirement("Plot for farm", 0);
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        // A row written while the add screen was open appears after the return, even though the
        // result was RESULT_CANCELED.
        assertEquals(3, rows.getAdapter().getCount());
    }

    @Test
    public void addSavesRequirementWithItsRowsForQuickAddedContact() {
        Activity a = Robolectric.buildActivity(RequirmentAddActivity.class).setup().get();
        click(a, R.id.btnAdd);
        Dialog quick = ShadowDialog.getLatestDialog();
        ((EditText) quick.findViewById(R.id.edtName)).setText("Ravi");
        ((EditText) quick.findViewById(R.id.edtPhone)).setText("98765");
        quick.findViewById(R.id.btnSave).performClick();
        // The quick-added contact is the latest contact, and save must link the requirement to it.
        int ravi = db.getLastContactId();
        click(a, R.id.btnPropertieFor);
        choose(true, 0);
        click(a, R.id.spnrCategory);
        choose(false, 0);
        click(a, R.id.btnPropertyType);
        choose(true);
        click(a, R.id.btnLocality);
        choose(true, 0, 1);
        click(a, R.id.btnBedRoom);
        choose(true, 2);
        spin(a, R.id.SpnrFurnish, 1);
        spin(a, R.id.SpnrBudgetMinBuy, 1);
        spin(a, R.id.SpnrBudgetMaxBuy, 3);
        spin(a, R.id.SpnrArea, 1);
        type(a, R.id.edtAreaTo, "100");
        type(a, R.id.edtAreaFrom, "500");
        type(a, R.id.edtPropertyDescription, "3BHK villa");
        click(a, R.id.btnSave);

        assertTrue(a.isFinishing());
        Requirement r = db.getAllRequirment().get(0);
        int id = r.getRequirmentId();
        // Order: contact, buy, rent, furnish, min, max, area, status; rent stays 0 since only buy
        // was ticked, and a new requirement has status 0.
        assertEquals(Arrays.asList(ravi, 1, 0, 1, 1, 3, 1, 0),
                Arrays.asList(r.getContactId(), r.getBuy(), r.getRent(), r.getFurnish(),
                        r.getBuyMin(), r.getBuyMax(), r.getArea(), r.getStatus()));
        assertEquals(Arrays.asList("Ravi", "Residential", "3BHK villa", "100", "500"),
                Arrays.asList(r.getContactName(), r.getCategory(), r.getDescription(), r.getAreaTo(), r.getAreaFrom()));
        assertEquals(Arrays.asList("Villa"), db.getLookingFor(id));
        assertEquals(Arrays.asList("Baner"), db.getRequrimentLocality(id));
        assertEquals(Arrays.asList(0, 2), db.getRequrimentBedRoom(id));
        // Saving marks the chosen contact as linked.
        assertEquals(1, db.getSingleContact(ravi).getIsLink());
        // Baner, index 1, was seeded with getisDelete 0 and reads 1 once a requirement uses it.
        assertEquals(1, db.getAllLocality().get(1).getisDelete());
    }

    @Test
    public void quickAddedContactWithSpacesAroundItsNameIsSelected() {
        Activity a = Robolectric.buildActivity(RequirmentAddActivity.class).setup().get();
        quickAdd(a, "Ravi ");
        click(a, R.id.btnSave);
        // The refusal moves past "Select Contact", showing the quick-added contact was selected
        // despite the trailing space.
        assertEquals("Select requirment for", message());
        // The stored contact name is trimmed.
        assertEquals("Ravi", db.getSingleContact(db.getLastContactId()).getName());

        int id = seedRequirement("Villa with garden", 0);
        Activity e = Robolectric.buildActivity(RequirmentEditActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        quickAdd(e, " Meena");
        click(e, R.id.btnSave);
        Requirement r = db.getSingleRequirment(id);
        // Edit saves the quick-added contact's id and its name without the leading space.
        assertEquals(Arrays.asList(db.getLastContactId(), "Meena"), Arrays.asList(r.getContactId(), r.getContactName()));
    }

    @Test
    public void cancelledBuyRentChoiceIsNotKept() {
        Activity a = Robolectric.buildActivity(RequirmentAddActivity.class).setup().get();
        click(a, R.id.btnContact);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        click(a, R.id.btnPropertieFor);
        cancel(0);
        click(a, R.id.btnSave);
        // Buy was ticked and then cancelled, so save still asks for the requirement-for choice.
        assertEquals("Select requirment for", message());

        int id = seedRequirement("Villa with garden", 0);
        Activity e = Robolectric.buildActivity(RequirmentEditActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        click(e, R.id.btnPropertieFor);
        cancel(1);
        click(e, R.id.btnSave);
        Requirement r = db.getSingleRequirment(id);
        // Ticking rent and cancelling leaves the seeded buy 1, rent 0 unchanged.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(r.getBuy(), r.getRent()));
    }

    @Test
    public void addSavesTheFurnishingItShowsAfterTheSectionHidesAndShows() {
        Activity a = Robolectric.buildActivity(RequirmentAddActivity.class).setup().get();
        click(a, R.id.btnContact);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        click(a, R.id.btnPropertieFor);
        choose(true, 0);
        click(a, R.id.spnrCategory);
        choose(false, 0);
        click(a, R.id.btnPropertyType);
        choose(true);
        spin(a, R.id.SpnrFurnish, 1);
        // Picking category and type again hides and shows the furnishing section after furnishing
        // was set to 1.
        click(a, R.id.spnrCategory);
        choose(false, 0);
        click(a, R.id.btnPropertyType);
        choose(true);
        type(a, R.id.edtPropertyDescription, "3BHK villa");
        click(a, R.id.btnSave);

        Spinner furnish = a.findViewById(R.id.SpnrFurnish);
        // Whatever the spinner shows after that reset is what must be stored.
        assertEquals(furnish.getSelectedItemPosition(), db.getAllRequirment().get(0).getFurnish());
    }

    /**
     * Checks run in order: contact, requirement for, category, sub category, budget, area,
     * description.
     */
    @Test
    public void addRefusesInTheCodesOrder() {
        Activity a = Robolectric.buildActivity(RequirmentAddActivity.class).setup().get();
        click(a, R.id.btnSave);
        assertEquals("Select Contact", message());
        click(a, R.id.btnContact);
        ListView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        contacts.performItemClick(null, 0, 0);
        assertEquals("Asha", text(a, R.id.btnContact));
        click(a, R.id.btnSave);
        assertEquals("Select requirment for", message());
        click(a, R.id.btnPropertieFor);
        choose(true, 0);
        click(a, R.id.btnSave);
        assertEquals("Select Category", message());
        click(a, R.id.spnrCategory);
        choose(false, 0);
        click(a, R.id.btnSave);
        assertEquals("Select Sub Category", message());
        click(a, R.id.btnPropertyType);
        choose(true);
        spin(a, R.id.SpnrBudgetMinBuy, 3);
        spin(a, R.id.SpnrBudgetMaxBuy, 2);
        click(a, R.id.btnSave);
        assertEquals("Select budget properly", message());
        // Max position 4 above min 3 passes the budget check, so area is checked next.
        spin(a, R.id.SpnrBudgetMaxBuy, 4);
        type(a, R.id.edtAreaTo, "500");
        type(a, R.id.edtAreaFrom, "100");
        click(a, R.id.btnSave);
        assertEquals("Enter Area properly", message());
        // The range Edit and the reports accept: edtAreaFrom is the upper bound.
        type(a, R.id.edtAreaTo, "100");
        type(a, R.id.edtAreaFrom, "500");
        click(a, R.id.btnSave);
        assertEquals("Description Required", message());
        // No refusal saved a row.
        assertEquals(0, db.getAllRequirment().size());
    }

    @Test
    public void viewShowsRequirementAndOpensEditContactAndAppointment() {
        int id = seedRequirement("Villa with garden", 0);
        Activity v = Robolectric.buildActivity(RequirmentViewActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        assertEquals(Arrays.asList("Asha", "Buy", "Residential", "Villa", "Baner", "1, 3", "Villa with garden"),
                Arrays.asList(text(v, R.id.btnContact), text(v, R.id.btnPropertieFor), text(v, R.id.spnrCategory),
                        text(v, R.id.btnPropertyType), text(v, R.id.btnLocality), text(v, R.id.btnBedRoom),
                        text(v, R.id.edtPropertyDescription)));
        // Max budget spinner position 3 matches the seeded buyMax of 3.
        assertEquals(3, ((Spinner) v.findViewById(R.id.SpnrBudgetMaxBuy)).getSelectedItemPosition());

        // On the view screen btnSave opens edit for the same id.
        click(v, R.id.btnSave);
        Intent edit = shadowOf(v).getNextStartedActivity();
        assertEquals(RequirmentEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("id", -1));
        click(v, R.id.btnViewContact);
        Intent contact = shadowOf(v).getNextStartedActivity();
        assertEquals(ContactViewActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(contactId, contact.getIntExtra("id", -1));
        click(v, R.id.btnAppointment);
        Intent appointment = shadowOf(v).getNextStartedActivity();
        assertEquals(AppointmentAddActivity.class.getName(), appointment.getComponent().getClassName());
        // The appointment screen gets flag 1, apointment 3 and the requirement id; name carries
        // the description.
        assertEquals(Arrays.asList(1, 3, id), Arrays.asList(appointment.getIntExtra("flag", 0),
                appointment.getIntExtra("apointment", 0), appointment.getIntExtra("id", -1)));
        assertEquals("Villa with garden", appointment.getStringExtra("name"));
    }

    @Test
    public void viewDeletesOnlyAfterConfirmation() {
        int id = seedRequirement("Villa with garden", 0);
        Activity v = Robolectric.buildActivity(RequirmentViewActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        click(v, R.id.btnDelete);
        // Cancel in the confirm dialog keeps the requirement.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(1, db.getAllRequirment().size());

        click(v, R.id.btnDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(v.isFinishing());
        assertEquals(0, db.getAllRequirment().size());
        // Deleting also removes the requirement's looking-for and locality rows.
        assertEquals(0, db.getLookingFor(id).size());
        assertEquals(0, db.getRequrimentLocality(id).size());
    }

    @Test
    public void editOpensFilledSavesStatusAndRowsAndReturnsToList() {
        // Seeded with status 1 so the status spinner's preselection can be checked.
        int id = seedRequirement("Villa with garden", 1);
        Activity e = Robolectric.buildActivity(RequirmentEditActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        assertEquals(Arrays.asList("Asha", "Villa", "Baner", "1, 3", "100", "500"),
                Arrays.asList(text(e, R.id.btnContact), text(e, R.id.btnPropertyType), text(e, R.id.btnLocality),
                        text(e, R.id.btnBedRoom), text(e, R.id.edtAreaTo), text(e, R.id.edtAreaFrom)));
        assertEquals(1, ((Spinner) e.findViewById(R.id.SpnrStatus)).getSelectedItemPosition());

        spin(e, R.id.SpnrStatus, 0);
        type(e, R.id.edtPropertyDescription, "Villa, garden optional");
        click(e, R.id.btnSave);

        Requirement r = db.getSingleRequirment(id);
        assertEquals(0, r.getStatus());
        assertEquals("Villa, garden optional", r.getDescription());
        // Fields not touched in the form keep their seeded values after save.
        assertEquals(Arrays.asList(contactId, 1, 3), Arrays.asList(r.getContactId(), r.getBuyMin(), r.getBuyMax()));
        assertEquals(Arrays.asList("Villa"), db.getLookingFor(id));
        assertEquals(Arrays.asList("Baner"), db.getRequrimentLocality(id));
        assertEquals(Arrays.asList(0, 2), db.getRequrimentBedRoom(id));
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(RequirementActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android drop any activities above an existing list screen
        // instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
