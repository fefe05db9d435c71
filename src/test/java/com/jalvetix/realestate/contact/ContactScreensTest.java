/*
 * Drives the contact list, add, view and edit screens under Robolectric against a real
 * DatabaseHandlerRealEstate, then reads back what each screen stored. Each test starts from three
 * seeded contact groups and stores contacts directly through the handler with the contact helper.
 * That helper pads the ten phone and e-mail slots with "-99", the same layout the add screen
 * saves, so slot lists compare directly. Screens are opened with an "id" extra and driven by
 * clicking widgets. Rows are found by their position in the phone or e-mail container. The main
 * looper is idled after clicks so posted work lands before the assertions.
 */
package com.jalvetix.realestate.contact;

import static com.jalvetix.realestate.Screens.click;
import static com.jalvetix.realestate.Screens.idle;
import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.appoinment.AppointmentAddActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The contact jobs through the screens as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    /**
     * The handler writes to the application's database; every check on what a screen saved goes
     * through it.
     */
    private DatabaseHandlerRealEstate db;

    /**
     * Inserts General, Broker and Friends in that order, so they sit at positions 0, 1 and 2 in
     * the group picker. The indexes the tests toggle and the group ids they assert depend on this
     * order.
     */
    @Before
    public void seedGroups() {
        db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());
        for (String g : new String[] {"General", "Broker", "Friends"}) {
            db.addContactGroup(new ContactGroup(g, 1));
        }
    }

    /** Stores a contact as Add would, slots given as phone, phone type, e-mail, e-mail type; the rest "-99"; linked to General. */
    private int contact(String name, String... phoneEmail) {
        // Each group of four arguments fills one slot, and slot i reads arguments 4i to 4i+3.
        // Integer division drops a trailing partial group. For example, eight arguments give slots
        // 0 and 1, and slots 2 to 9 all get "-99".
        ContactAdd c = new ContactAdd();
        c.setName(name);
        for (int i = 0; i < 10; i++) {
            c.phonenumber.add(i < phoneEmail.length / 4 ? phoneEmail[4 * i] : "-99");
            c.phoneGroup.add(i < phoneEmail.length / 4 ? phoneEmail[4 * i + 1] : "-99");
            c.emailAdd.add(i < phoneEmail.length / 4 ? phoneEmail[4 * i + 2] : "-99");
            c.emailGroup.add(i < phoneEmail.length / 4 ? phoneEmail[4 * i + 3] : "-99");
        }
        db.addContact(c);
        // Relies on the contact just stored holding the highest id. Index 0 and the name General
        // match the first seeded group.
        int id = db.getLastContactId();
        db.addContactLink(id, 0, "General");
        return id;
    }

    private static <T extends Activity> T open(Class<T> screen, int id) {
        // setup() takes the activity through create, start and resume; the screen loads the record
        // named by the "id" extra.
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        // Runs work posted during setup, so rows, spinners and button texts are filled before any
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static EditText row(Activity a, int list, int i) {
        // Phone and e-mail rows share one row layout, so the text field in either list is found by
        // edtPhone. The index counts rows from the top and shifts after a removal.
        return (EditText) ((ViewGroup) a.findViewById(list)).getChildAt(i).findViewById(R.id.edtPhone);
    }

    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    /**
     * Clicks the minus button of row i; the rows below it move up one position.
     */
    private static void minus(Activity a, int list, int i) {
        ((ViewGroup) a.findViewById(list)).getChildAt(i).findViewById(R.id.btnMinus).performClick();
        idle();
    }

    private static void pickGroups(Activity a, int... items) {
        a.findViewById(R.id.btnGroup).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // clickOnItem toggles an item, so listing an already checked group would uncheck it. The
        // add screen starts with General checked, which is why picking 2 alone yields "General,
        // Friends".
        for (int i : items) {
            dialog.clickOnItem(i);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles after confirming so the group button shows the new text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsNamesOpensRowsAndAddAndReloads() {
        // The list shows names in storage order: Asha at position 0 and Ravi at position 1.
        contact("Asha", "111", "0", "-99", "-99");
        int ravi = contact("Ravi", "222", "0", "-99", "-99");
        ContactActivity list = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Ravi", lv.getAdapter().getItem(1));

        // A click on position 1 must pass Ravi's stored id to the view screen, not the position.
        lv.performItemClick(null, 1, 1);
        Intent view = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ContactViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(ravi, view.getIntExtra("id", -1));

        list.findViewById(R.id.btnAddContact).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ContactAddActivity.class.getName(), add.getComponent().getClassName());
        // Add opens with no extras at all, unlike view and edit, which are keyed by an id.
        assertNull(add.getExtras());

        // Meena is stored while the list is open. A cancelled result still makes the list reload,
        // so the count goes from 2 to 3.
        contact("Meena", "333", "0", "-99", "-99");
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertEquals(3, lv.getAdapter().getCount());
    }

    @Test
    public void addSavesContactPhonesEmailsAndPickedGroups() {
        ContactAddActivity a = open(ContactAddActivity.class, 0);
        type(a, R.id.edtName, "Asha");
        type(a, R.id.edtAdress, "MG Road");
        type(a, R.id.edtCompany, "Acme");
        type(a, R.id.edtTitle, "CEO");
        type(a, R.id.edtNotes, "buyer");
        row(a, R.id.layoutphone, 0).setText("111");
        // Plus appends a second phone row; idling builds it before row 1 is looked up.
        a.findViewById(R.id.btnPhonePlus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(a, R.id.layoutphone, 1).setText("222");
        row(a, R.id.layoutEmail, 0).setText("asha@x.in");
        pickGroups(a, 2);
        // The add screen joins the picked group names with ", " and leaves no trailing space.
        assertEquals("General, Friends", ((Button) a.findViewById(R.id.btnGroup)).getText().toString());

        a.findViewById(R.id.btnSave).performClick();
        assertTrue(a.isFinishing());
        int id = db.getLastContactId();
        ContactAdd c = db.getSingleContact(id);
        assertEquals(Arrays.asList("Asha", "MG Road", "Acme", "CEO", "buyer"),
                Arrays.asList(c.getName(), c.getAddress(), c.getCompnany(), c.getTitle(), c.getNotes()));
        // The second phone row was saved with type "1", its position when added, and the first row
        // kept "0". Unused slots hold "-99".
        assertEquals(Arrays.asList("111", "222", "-99"), c.getPhonenumber().subList(0, 3));
        assertEquals(Arrays.asList("0", "1", "-99"), c.getPhoneGroup().subList(0, 3));
        assertEquals(Arrays.asList("asha@x.in", "-99"), c.getEmailAdd().subList(0, 2));
        assertEquals("0", c.getEmailGroup().get(0));
        // Reading slot 9 shows that all ten e-mail slots were written, not only the used ones.
        assertEquals("-99", c.getEmailAdd().get(9));
        assertEquals(Arrays.asList("General", "Friends"), db.getContactGroupViaContactIdName(id));
        // Group ids are the seeding positions: 0 for General and 2 for Friends.
        assertEquals(Arrays.asList(0, 2), db.getContactGroupViaContactId(id));
    }

    @Test
    public void addKeepsRowsTypedOutOfOrderOrLeftAfterARemoval() {
        ContactAddActivity a = open(ContactAddActivity.class, 0);
        type(a, R.id.edtName, "Asha");
        // Two clicks give three phone rows. They are typed out of order to show that saving
        // follows row position, not typing order.
        click(a, R.id.btnPhonePlus);
        click(a, R.id.btnPhonePlus);
        row(a, R.id.layoutphone, 1).setText("222");
        row(a, R.id.layoutphone, 0).setText("111");
        row(a, R.id.layoutphone, 2).setText("333");
        click(a, R.id.btnEmailPlus);
        click(a, R.id.btnEmailPlus);
        row(a, R.id.layoutEmail, 1).setText("b@x.in");
        row(a, R.id.layoutEmail, 0).setText("a@x.in");
        row(a, R.id.layoutEmail, 2).setText("c@x.in");
        // E-mail rows reuse the phone row layout but must take text input rather than the phone
        // input class.
        assertEquals(InputType.TYPE_CLASS_TEXT, row(a, R.id.layoutEmail, 2).getInputType() & InputType.TYPE_MASK_CLASS);

        // Removing row 0 leaves 222 (type 1) and 333 (type 2) at positions 0 and 1. The next plus
        // adds position 2 with type 2, which is typed 444, and 333 becomes 335.
        minus(a, R.id.layoutphone, 0);
        click(a, R.id.btnPhonePlus);
        row(a, R.id.layoutphone, 2).setText("444");
        row(a, R.id.layoutphone, 1).setText("335");
        minus(a, R.id.layoutEmail, 0);
        row(a, R.id.layoutEmail, 1).setText("d@x.in");
        a.findViewById(R.id.btnSave).performClick();

        ContactAdd c = db.getSingleContact(db.getLastContactId());
        // Saved slots are packed from slot 0 in row order, with no gap where a removed row was;
        // each row keeps its own type.
        assertEquals(Arrays.asList("222", "335", "444", "-99"), c.getPhonenumber().subList(0, 4));
        assertEquals(Arrays.asList("1", "2", "2", "-99"), c.getPhoneGroup().subList(0, 4));
        assertEquals(Arrays.asList("b@x.in", "d@x.in", "-99"), c.getEmailAdd().subList(0, 3));
        assertEquals(Arrays.asList("1", "2", "-99"), c.getEmailGroup().subList(0, 3));
    }

    @Test
    public void addRefusesBlankNameBadEmailNoNumberSameNameThenSavesInGeneral() {
        // The stored Asha gives the duplicate-name check something to match later.
        contact("Asha", "111", "0", "-99", "-99");
        ContactAddActivity a = open(ContactAddActivity.class, 0);
        View save = a.findViewById(R.id.btnSave);
        // The checks run in order: name, e-mail format, phone number, then duplicate name. Each
        // failing click shows its own message and stores nothing.
        save.performClick();
        assertEquals("Please enter Name", message());

        type(a, R.id.edtName, "Ravi");
        row(a, R.id.layoutEmail, 0).setText("ravi@");
        save.performClick();
        assertEquals("Please enter valid email", message());

        row(a, R.id.layoutEmail, 0).setText("ravi@x.in");
        save.performClick();
        assertEquals("Please enter contact No", message());

        row(a, R.id.layoutphone, 0).setText("222");
        // The duplicate check ignores case and surrounding spaces, so " asha " matches the stored
        // "Asha".
        type(a, R.id.edtName, " asha ");
        save.performClick();
        assertEquals("Cannot enter same name", message());
        assertEquals(1, db.getAllContact().size());
        assertFalse(a.isFinishing());

        type(a, R.id.edtName, "Ravi");
        save.performClick();
        assertTrue(a.isFinishing());
        // With no group picked, the saved contact is still linked to General.
        assertEquals(Arrays.asList("General"), db.getContactGroupViaContactIdName(db.getLastContactId()));
    }

    @Test
    public void viewShowsContactPhonesEmailsAndGroupsReadOnly() {
        int id = contact("Asha", "111", "0", "asha@x.in", "1", "222", "2", "-99", "-99");
        db.addContactLink(id, 2, "Friends");
        ContactViewActivity v = open(ContactViewActivity.class, id);
        assertEquals("Asha", ((EditText) v.findViewById(R.id.edtName)).getText().toString());
        // Unlike the add screen, the view screen ends its group text with a trailing space.
        assertEquals("General, Friends ", ((Button) v.findViewById(R.id.btnGroup)).getText().toString());
        ViewGroup phones = v.findViewById(R.id.layoutphone);
        // Only slots whose phone is not "-99" get rows, so there are two phone rows and, below,
        // one e-mail row.
        assertEquals(2, phones.getChildCount());
        assertEquals("222", row(v, R.id.layoutphone, 1).getText().toString());
        assertFalse(row(v, R.id.layoutphone, 1).isEnabled());
        // Stored type "2" reads as "Work" and type "1" as "Home" in the spinner.
        assertEquals("Work", ((Spinner) phones.getChildAt(1).findViewById(R.id.spnrPhoneGroup)).getSelectedItem());
        // Fields are disabled and minus buttons are hidden, so rows cannot be changed from this
        // screen.
        assertEquals(View.GONE, phones.getChildAt(1).findViewById(R.id.btnMinus).getVisibility());
        ViewGroup emails = v.findViewById(R.id.layoutEmail);
        assertEquals(1, emails.getChildCount());
        assertEquals("asha@x.in", row(v, R.id.layoutEmail, 0).getText().toString());
        assertEquals("Home", ((Spinner) emails.getChildAt(0).findViewById(R.id.spnrPhoneGroup)).getSelectedItem());
    }

    @Test
    public void editOpensFilledSavesChangesAndGroupsAndReturnsToList() {
        int id = contact("Asha", "111", "0", "-99", "-99");
        // Sets the contact's link flag to 1; the update must keep it, as checked after saving.
        db.updateContactLinkOnly(1, id);
        ContactEditActivity e = open(ContactEditActivity.class, id);
        assertEquals("Asha", ((EditText) e.findViewById(R.id.edtName)).getText().toString());
        assertEquals("111", row(e, R.id.layoutphone, 0).getText().toString());
        assertEquals("General ", ((Button) e.findViewById(R.id.btnGroup)).getText().toString());

        type(e, R.id.edtName, "Asha K");
        row(e, R.id.layoutphone, 0).setText("999");
        // The contact has no e-mail, so plus creates the first e-mail row at position 0.
        e.findViewById(R.id.btnEmailPlus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner type = ((ViewGroup) e.findViewById(R.id.layoutEmail)).getChildAt(0).findViewById(R.id.spnrPhoneGroup);
        // Finds "Home" by its label and selects it; that label is saved as e-mail type "1".
        for (int i = 0; i < type.getCount(); i++) {
            if ("Home".equals(type.getItemAtPosition(i))) type.setSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        row(e, R.id.layoutEmail, 0).setText("ak@x.in");
        assertEquals(InputType.TYPE_CLASS_TEXT, row(e, R.id.layoutEmail, 0).getInputType() & InputType.TYPE_MASK_CLASS);
        // Toggles Broker alongside General, which the contact is already linked to.
        pickGroups(e, 1);
        e.findViewById(R.id.btnUpdate).performClick();

        ContactAdd c = db.getSingleContact(id);
        assertEquals("Asha K", c.getName());
        assertEquals("999", c.getPhonenumber().get(0));
        assertEquals("ak@x.in", c.getEmailAdd().get(0));
        assertEquals("1", c.getEmailGroup().get(0));
        assertEquals(1, c.getIsLink());
        assertEquals(Arrays.asList("General", "Broker"), db.getContactGroupViaContactIdName(id));
        // Update goes back to the list with CLEAR_TOP set.
        Intent back = shadowOf(e).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // the e-mail type reads back as picked
        ContactViewActivity v = open(ContactViewActivity.class, id);
        assertEquals("Home", ((Spinner) ((ViewGroup) v.findViewById(R.id.layoutEmail)).getChildAt(0)
                .findViewById(R.id.spnrPhoneGroup)).getSelectedItem());
    }

    @Test
    public void editKeepsRowsLeftAfterARemovalAndNewRowsTypedOutOfOrder() {
        int id = contact("Asha", "111", "0", "a@x.in", "0", "222", "1", "b@x.in", "1", "333", "2", "-99", "-99");
        ContactEditActivity e = open(ContactEditActivity.class, id);
        assertEquals(InputType.TYPE_CLASS_TEXT, row(e, R.id.layoutEmail, 0).getInputType() & InputType.TYPE_MASK_CLASS);
        // After 111 is removed the rows are 222 and 333. Two plus clicks add positions 2 and 3
        // with types 2 and 3, which are typed 444 and 555, and 333 becomes 334.
        minus(e, R.id.layoutphone, 0);
        click(e, R.id.btnPhonePlus);
        click(e, R.id.btnPhonePlus);
        row(e, R.id.layoutphone, 3).setText("555");
        row(e, R.id.layoutphone, 2).setText("444");
        row(e, R.id.layoutphone, 1).setText("334");
        minus(e, R.id.layoutEmail, 0);
        row(e, R.id.layoutEmail, 0).setText("c@x.in");
        e.findViewById(R.id.btnUpdate).performClick();

        ContactAdd c = db.getSingleContact(id);
        assertEquals(Arrays.asList("222", "334", "444", "555", "-99"), c.getPhonenumber().subList(0, 5));
        assertEquals(Arrays.asList("1", "2", "2", "3", "-99"), c.getPhoneGroup().subList(0, 5));
        assertEquals(Arrays.asList("c@x.in", "-99"), c.getEmailAdd().subList(0, 2));
        assertEquals(Arrays.asList("1", "-99"), c.getEmailGroup().subList(0, 2));
    }

    @Test
    public void deleteRemovesContactAndLinksAfterConfirmation() {
        int id = contact("Asha", "111", "0", "-99", "-99");
        ContactViewActivity v = open(ContactViewActivity.class, id);
        v.findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog holds off the delete: the contact stays stored until ok is
        // clicked.
        assertEquals(1, db.getAllContact().size());
        confirm.findViewById(R.id.ok).performClick();
        assertTrue(v.isFinishing());
        assertEquals(0, db.getAllContact().size());
        // The contact's group links are removed together with the contact.
        assertTrue(db.getContactGroupViaContactId(id).isEmpty());
    }

    @Test
    public void deleteRefusesContactUsedByPropertyOrRequirement() {
        int id = contact("Asha", "111", "0", "-99", "-99");
        // A link flag of 1 marks the contact as used by a property or requirement, and that blocks
        // deletion.
        db.updateContactLinkOnly(1, id);
        ContactViewActivity v = open(ContactViewActivity.class, id);
        v.findViewById(R.id.btnDelete).performClick();
        assertEquals("Cannot delete this contact", message());
        assertEquals(1, db.getAllContact().size());
        assertFalse(v.isFinishing());
    }

    @Test
    public void callSmsAndMailUseFirstNumberAndAddress() {
        ContactViewActivity v = open(ContactViewActivity.class,
                contact("Asha", "111", "0", "asha@x.in", "0", "222", "1", "b@x.in", "1"));
        v.findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:111", call.getDataString());
        v.findViewById(R.id.btnSms).performClick();
        Intent sms = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:111", sms.getDataString());
        v.findViewById(R.id.btnMail).performClick();
        // The mail button starts an intent that wraps the ACTION_SEND intent in EXTRA_INTENT;
        // EXTRA_EMAIL in it holds only the first address.
        Intent mail = shadowOf(v).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("asha@x.in"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    }

    @Test
    public void callSmsAndMailWithNothingStoredShowNotFound() {
        // Every slot set to "-99" means nothing is stored to call, text or mail.
        int id = contact("Asha", "-99", "-99", "-99", "-99");
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                // a contact deleted meanwhile: its record comes back with no slots at all
                db.deleteSingleContact("" + id);
            }
            ContactViewActivity v = open(ContactViewActivity.class, id);
            v.findViewById(R.id.btnCall).performClick();
            assertEquals("Number Not found", message());
            v.findViewById(R.id.btnSms).performClick();
            assertEquals("Number Not found", message());
            v.findViewById(R.id.btnMail).performClick();
            assertEquals("E-mail Address Not found", message());
            // getNextStartedActivity returning null shows that none of the three buttons launched
            // anything.
            assertNull(shadowOf(v).getNextStartedActivity());
        }
    }

    @Test
    public void newAppointmentOpensAddWithThisContactPicked() {
        int id = contact("Asha", "111", "0", "-99", "-99");
        ContactViewActivity v = open(ContactViewActivity.class, id);
        v.findViewById(R.id.btnAppointment).performClick();
        Intent next = shadowOf(v).getNextStartedActivity();
        assertEquals(AppointmentAddActivity.class.getName(), next.getComponent().getClassName());
        // The appointment screen receives the contact id along with "apointment" and "flag" both
        // set to 1; the built screen then shows Asha on its contact button.
        assertEquals(id, next.getIntExtra("id", -1));
        assertEquals(1, next.getIntExtra("apointment", -1));
        assertEquals(1, next.getIntExtra("flag", -1));
        AppointmentAddActivity add = Robolectric.buildActivity(AppointmentAddActivity.class, next).setup().get();
        assertEquals("Asha", ((Button) add.findViewById(R.id.btnContact)).getText().toString());
    }
}
