package com.jalvetix.realestate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.contact.ContactAdd;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps that the screen tests share. */
public final class Screens {
    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The text of the app's latest message dialog. */
    public static String message() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString();
    }

    /** Saves a contact with one phone number, its other slots empty, and returns its id. */
    public static int contact(DatabaseHandlerRealEstate db, String name, String phone) {
        ContactAdd c = new ContactAdd();
        c.setName(name);
        for (int i = 0; i < 10; i++) {
            c.phonenumber.add(i == 0 ? phone : "-99");
            c.phoneGroup.add(i == 0 ? "0" : "-99");
            c.emailAdd.add("-99");
            c.emailGroup.add("-99");
        }
        db.addContact(c);
        return db.getLastContactId();
    }

    /** Taps the given rows of the latest list dialog, then OK if it has one. */
    public static void choose(boolean ok, int... rows) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        for (int row : rows) {
            shadowOf(d).clickOnItem(row);
        }
        if (ok) {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }
}
