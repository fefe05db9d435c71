/*
 * Drives the property list, add, view and edit screens under Robolectric against a real database.
 * Before each test the database is seeded with one contact group, one locality, two property types
 * and the contact Asha. The add, view and edit screens use a three-page ViewPager, each page with
 * its own save button. The tests check results in the database and in GlobalProperty's shared
 * product, which the screens read and write while editing. Picking images goes through the Gallery
 * provider registered under the media authority. Its static path is what any picked content Uri
 * resolves to, so each pick sets it first. Picture tests write real PNG or JPEG files into the
 * cache directory.
 */
package com.jalvetix.realestate.property;

import static com.jalvetix.realestate.Screens.click;
import static com.jalvetix.realestate.Screens.contact;
import static com.jalvetix.realestate.Screens.idle;
import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The property screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PropertyScreensTest {
    private DatabaseHandlerRealEstate db;
    /**
     * Asha's id; every property that saveProperty stores is owned by her.
     */
    private int contactId;

    /**
     * Answers the gallery's MediaStore query with the path of the picked file, and a scan of a
     * camera's output file (which SDK 35 runs for file Uris) with that file's own Uri.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by every test and screen; each pick sets it before the result is delivered,
         * because each query answers with it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the Uri, projection and selection: every query gets one row whose DATA column is
         * path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {path});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        /**
         * Ignores the method name and wraps the argument, taken as a file path, as a file Uri
         * under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void seed() {
        db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());
        db.addContactGroup(new ContactGroup("General", 1));
        db.addLocality(new LocalityModel(0, "Any", 1));
        // Seeded in this order so position 0 in the type picker is the plot and position 1 is
        // Villa; picking Villa shows the bedroom layout.
        db.addPropertyType(new PropertyTypeModel(0, "Residential Plot", 0, "Residential", 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0));
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        // Asha is the only contact, so position 0 of the contact picker is always her.
        contactId = contact(db, "Asha", "999");
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    private static void tab(Activity a, int page) {
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(page);
        idle();
    }

    private static void pickItem(int position) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView lv = d.getListView();
        // Clicks a row view built by the dialog's own adapter, with the position also used as the
        // row id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        idle();
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int saveProperty(String description, String... images) {
        // Only the owner and description are set. Image paths go into their own table and need not
        // exist on disk; one test stores "/gone.png".
        PropertyAdd p = new PropertyAdd();
        p.setContactId(contactId);
        p.setContactName("Asha");
        p.setDescription(description);
        db.addProperty(p);
        int id = db.getLastPropertyId();
        for (String image : images) {
            db.addPropertyImage(id, image);
        }
        return id;
    }

    private static String image(String name) throws Exception {
        // A 4x4 PNG in the cache directory gives the decoding code a real file. The absolute path
        // it returns is what the image table stores.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f.getAbsolutePath();
    }

    private Activity open(Class<? extends Activity> screen, int id) {
        Activity a = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        idle();
        return a;
    }

    private Activity openAdd() {
        Activity list = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        // Puts stale text into the shared product before Add opens; the add screen must still
        // start with an empty description.
        GlobalProperty.getInstance().product.setDescription("left over");
        click(list, R.id.btnAddProperty);
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(PropertyAddActivity.class.getName(), add.getComponent().getClassName());
        // Builds the add screen from the exact intent the list started, so it gets the same extras
        // the app passes.
        Activity a = Robolectric.buildActivity(PropertyAddActivity.class, add).setup().get();
        idle();
        return a;
    }

    @Test
    public void listShowsPropertiesAndOpensViewAndReloadsOnReturn() {
        int id = saveProperty("Flat one");
        Activity list = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        assertEquals("Flat one", lv.getAdapter().getItem(0));

        // The click must hand the stored property id to the view screen.
        lv.performItemClick(null, 0, 0);
        Intent view = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(PropertyViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(id, view.getIntExtra("id", -1));

        // Flat two is stored while the list is open, and an OK result makes the list reload to two
        // rows.
        saveProperty("Flat two");
        shadowOf(list).receiveResult(view, Activity.RESULT_OK, null);
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs the app: decodes real pictures
    public void addSavesTheRecordOfAllThreeTabs() throws Exception {
        Activity a = openAdd();
        assertEquals("", ((EditText) a.findViewById(R.id.edtPropertyDescription)).getText().toString());
        click(a, R.id.btnContact);
        // The contact picker is a dialog whose list has Asha at position 0.
        ListView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        contacts.performItemClick(null, 0, 0);
        // Position 1 of the rent-or-sale dialog, then OK, stores rent as 1.
        click(a, R.id.btnPropertieFor);
        pickItem(1);
        ok();
        click(a, R.id.spnrCategory);
        pickItem(0);
        // Position 1 is Villa, and the bedroom layout turns visible once it is picked.
        click(a, R.id.btnPropertyType);
        pickItem(1);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.layoutBedRooms).getVisibility());
        ((EditText) a.findViewById(R.id.edtPropertyDescription)).setText("Sea view villa");
        ((EditText) a.findViewById(R.id.edtEstimatedPrice)).setText("5000000");
        click(a, R.id.btnLocality);
        pickItem(0);

        // Bedroom position 3 stores "3", while floor position 2 stores "1", so floor values are
        // offset from their positions.
        tab(a, 1);
        ((Spinner) a.findViewById(R.id.SpnrBedRooms)).setSelection(3);
        ((Spinner) a.findViewById(R.id.SpnrFloorNumber)).setSelection(2);
        // Confirming the nearby and amenity dialogs without touching any item stores Airport and
        // Garden, as the asserts below expect.
        click(a, R.id.btnNearbyFacilitiess);
        ok();
        click(a, R.id.btnAmmenities);
        ok();
        tab(a, 2);
        // Gallery must hold the path before the pick result arrives.
        Gallery.path = image("front.png");
        click(a, R.id.btnPropertyImage);
        // Menu position 1 is the gallery pick and position 0 the camera.
        pickItem(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Gallery resolves the returned content Uri to front.png's path, and the viewer then lists
        // one picture.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(1, imagesInViewer(a));
        // btnSaveee is the save button on the third page.
        click(a, R.id.btnSaveee);

        assertTrue(a.isFinishing());
        int id = db.getLastPropertyId();
        PropertyAdd p = db.getSingleProperty(id);
        assertEquals("Sea view villa", p.getDescription());
        assertEquals(contactId, p.getContactId());
        assertEquals("Villa", p.getPropertyTypeName());
        assertEquals(1, p.getProertyForRent());
        assertEquals("Any", p.getLocality());
        assertEquals("3", p.getBedRooms());
        assertEquals("1", p.getFloorNumber());
        assertEquals(Arrays.asList(Gallery.path), db.getImagePath(id));
        assertEquals(Arrays.asList("Airport"), db.getNearBy(id));
        assertEquals(Arrays.asList("Garden"), db.getAmmenities(id));
        // Saving sets the owner's link flag, the flag that blocks deleting that contact.
        assertEquals(1, db.getSingleContact(contactId).getIsLink());

        Activity view = open(PropertyViewActivity.class, id);
        tab(view, 1);
        // Reopening shows floor "1" selected, and the per-unit price fields stay empty when no
        // price per unit was typed.
        assertEquals("1", ((Spinner) view.findViewById(R.id.SpnrFloorNumber)).getSelectedItem());
        assertEquals("", ((EditText) view.findViewById(R.id.edtPlotAreaPricePerUnit)).getText().toString());
        assertEquals("", ((EditText) view.findViewById(R.id.edtTotalPricePerUnit)).getText().toString());
        tab(view, 2);
        assertEquals(1, imagesInViewer(view));
    }

    private static int imagesInViewer(Activity a) {
        // Opens the image viewer dialog, which holds one row per picture in layoutImage.
        click(a, R.id.btnImageView);
        return ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.layoutImage)).getChildCount();
    }

    @Test
    public void addRefusesWithoutContactOrDescriptionOnEveryPage() {
        Activity a = openAdd();
        // The contact is checked before the description, so the first refusal names the contact.
        click(a, R.id.btnSave);
        assertEquals("Select Contact", message());
        click(a, R.id.btnContact);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // Each page's save button runs the description check, and none of them stores a record.
        for (int[] page : new int[][] {{0, R.id.btnSave}, {1, R.id.btnSavee}, {2, R.id.btnSaveee}}) {
            tab(a, page[0]);
            click(a, page[1]);
            assertEquals("Description Required", message());
        }
        assertEquals(0, db.getAllProperty().size());
    }

    @Test
    public void quickAddContactRefusesThenAddsAndPicksTheContact() {
        Activity a = openAdd();
        // Opens the quick-add contact dialog over the add screen.
        click(a, R.id.btnAdd);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter Name", message());
        ((EditText) d.findViewById(R.id.edtName)).setText("asha");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter Contact No", message());
        ((EditText) d.findViewById(R.id.edtPhone)).setText("12345");
        d.findViewById(R.id.btnSave).performClick();
        // Checks run name, number, then duplicate name, and "asha" matches the stored "Asha"
        // regardless of case.
        assertEquals("Name already exits", message());
        ((EditText) d.findViewById(R.id.edtName)).setText("Ravi");
        d.findViewById(R.id.btnSave).performClick();

        // The new contact is stored with its number and becomes the product's owner and the
        // contact button's text.
        int ravi = db.getLastContactId();
        assertEquals("12345", db.getSingleContact(ravi).getPhonenumber().get(0));
        assertEquals(ravi, GlobalProperty.getInstance().product.getContactId());
        assertEquals("Ravi", ((TextView) a.findViewById(R.id.btnContact)).getText().toString());
    }

    @Test
    public void quickAddedContactTypedWithSpacesIsPickedOnAddAndEdit() {
        int id = saveProperty("Shop");
        // Screen 0 is add and screen 1 is edit. The names differ per round so the second save is
        // not refused as a duplicate of the first.
        for (int screen = 0; screen < 2; screen++) {
            Activity a = screen == 0 ? openAdd() : open(PropertyEditActivity.class, id);
            click(a, R.id.btnAdd);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.edtName)).setText(" Ravi " + screen + " ");
            ((EditText) d.findViewById(R.id.edtPhone)).setText("12345");
            d.findViewById(R.id.btnSave).performClick();
            assertEquals(db.getLastContactId(), GlobalProperty.getInstance().product.getContactId());
            // Surrounding spaces are trimmed both in the stored name and in the owner name the
            // product carries.
            assertEquals("Ravi " + screen, GlobalProperty.getInstance().product.getContactName());
        }
    }

    @Test
    public void viewKeepsRentWhenItsDialogIsConfirmedUnchanged() {
        // Rent is set to 1 through updateProperty. Opening the rent-or-sale dialog and confirming
        // it unchanged must keep "Rent" and the shared value 1.
        int id = saveProperty("To let");
        PropertyAdd p = db.getSingleProperty(id);
        p.setProertyForRent(1);
        db.updateProperty("" + id, p);
        Activity a = open(PropertyViewActivity.class, id);
        click(a, R.id.btnPropertieFor);
        ok();
        assertEquals("Rent", ((TextView) a.findViewById(R.id.btnPropertieFor)).getText().toString());
        assertEquals(1, GlobalProperty.getInstance().product.getProertyForRent());
    }

    @Test
    public void viewShowsThePropertyAndItsImages() throws Exception {
        // Two real pictures, so the grid on the third page lists two items.
        int id = saveProperty("Corner shop", image("a.png"), image("b.png"));
        Activity a = open(PropertyViewActivity.class, id);
        assertEquals("Corner shop", ((EditText) a.findViewById(R.id.edtPropertyDescription)).getText().toString());
        assertEquals("Asha", ((TextView) a.findViewById(R.id.btnContact)).getText().toString());
        tab(a, 1);
        // An unset facing shows empty text rather than a placeholder.
        assertEquals("", ((TextView) a.findViewById(R.id.btnFacingg)).getText().toString());
        tab(a, 2);
        assertEquals(2, ((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void editSavesChangesAndStatusAndReturnsToTheList() {
        // "/gone.png" does not exist on disk, yet edit keeps its path through the save.
        int id = saveProperty("Old text", "/gone.png");
        Activity a = open(PropertyEditActivity.class, id);
        EditText description = a.findViewById(R.id.edtPropertyDescription);
        assertEquals("Old text", description.getText().toString());
        description.setText("New text");
        ((Spinner) a.findViewById(R.id.SpnrStatus)).setSelection(1);
        idle();
        tab(a, 1);
        assertEquals("", ((TextView) a.findViewById(R.id.btnFacingg)).getText().toString());
        tab(a, 2);
        click(a, R.id.btnSaveee);

        PropertyAdd p = db.getSingleProperty(id);
        assertEquals("New text", p.getDescription());
        assertEquals(1, p.getStatus());
        assertEquals(Arrays.asList("/gone.png"), db.getImagePath(id));
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(PropertyActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void editRefusesAnEmptyDescription() {
        Activity a = open(PropertyEditActivity.class, saveProperty("Old text"));
        ((EditText) a.findViewById(R.id.edtPropertyDescription)).setText("");
        click(a, R.id.btnSave);
        assertEquals("Description Required", message());
        // The refused save leaves the stored description unchanged.
        assertEquals("Old text", db.getAllProperty().get(0).getDescription());
    }

    @Test
    public void deleteFromViewAfterConfirmation() {
        int id = saveProperty("To go", "/x.png");
        Activity a = open(PropertyViewActivity.class, id);
        click(a, R.id.btnDelete);
        // Cancel closes the confirmation and keeps the property.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals(1, db.getAllProperty().size());
        click(a, R.id.btnDelete);
        // Ok deletes the property along with its image rows and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(0, db.getAllProperty().size());
        assertEquals(0, db.getImagePath(id).size());
        assertTrue(a.isFinishing());
    }

    @Test
    public void imagesShowAndOneIsRemoved() throws Exception {
        int id = saveProperty("Two pictures", image("c.png"), image("d.png"));
        Activity a = open(PropertyEditActivity.class, id);
        tab(a, 1);
        tab(a, 2);
        click(a, R.id.btnImageView);
        Dialog viewer = ShadowDialog.getLatestDialog();
        LinearLayout rows = viewer.findViewById(R.id.layoutImage);
        assertEquals(2, rows.getChildCount());
        // Minus asks for confirmation; ok removes the row from the viewer. Saving then leaves only
        // d.png in the database.
        rows.getChildAt(0).findViewById(R.id.btnMinus).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(1, rows.getChildCount());
        click(a, R.id.btnSaveee);
        assertEquals(1, db.getImagePath(id).size());
        assertTrue(db.getImagePath(id).get(0).endsWith("d.png"));
    }

    @Test
    public void viewOpensTheOwnerANewAppointmentAndTheEditor() {
        int id = saveProperty("Farm");
        Activity a = open(PropertyViewActivity.class, id);
        click(a, R.id.btnViewContact);
        Intent contact = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactViewActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(contactId, contact.getIntExtra("id", -1));
        click(a, R.id.btnAppointment);
        Intent appointment = shadowOf(a).getNextStartedActivity();
        assertEquals(AppointmentAddActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals(id, appointment.getIntExtra("id", -1));
        assertEquals("Farm", appointment.getStringExtra("name"));
        click(a, R.id.btnSave);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PropertyEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("id", -1));
    }

    private static void pick(Activity a, String path) {
        // Sets the path the gallery Uri resolves to, chooses menu position 1 and delivers the pick
        // result.
        Gallery.path = path;
        click(a, R.id.btnPropertyImage);
        pickItem(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void twoImagesRemovedInOneViewerOnAddAndEditAreTheOnesGone() throws Exception {
        String[] paths = {image("c.png"), image("d.png"), image("e.png")};
        int id = saveProperty("Three pictures", paths);
        for (int screen = 0; screen < 2; screen++) {
            Activity a = screen == 0 ? openAdd() : open(PropertyEditActivity.class, id);
            tab(a, 1);
            tab(a, 2);
            // On add the three paths are picked first; on edit they are loaded from the stored
            // property.
            for (int n = 0; screen == 0 && n < paths.length; n++) {
                pick(a, paths[n]);
            }
            click(a, R.id.btnImageView);
            LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.layoutImage);
            rows.getChildAt(0).findViewById(R.id.btnMinus).performClick();
            // Cancel closes the confirmation without removing anything, so c.png is still row 0.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Two confirmed removals of row 0 take c.png, then d.png after it moves up, leaving
            // only e.png in the shared product.
            for (int n = 0; n < 2; n++) {
                rows.getChildAt(0).findViewById(R.id.btnMinus).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            }
            assertEquals(Arrays.asList(paths[2]), GlobalProperty.getInstance().product.image);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsAddedAndTheViewerShowsItDownsampled() throws Exception {
        int id = saveProperty("No pictures yet");
        // Screens 0, 1 and 2 are add, edit and view, and each gets one camera photo.
        for (int screen = 0; screen < 3; screen++) {
            Activity a = screen == 0 ? openAdd() : open(screen == 1 ? PropertyEditActivity.class : PropertyViewActivity.class, id);
            tab(a, 1);
            tab(a, 2);
            click(a, R.id.btnPropertyImage);
            pickItem(0);
            Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
            // The capture intent names its output file as a file Uri in EXTRA_OUTPUT; the test
            // writes the photo there.
            File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            FileOutputStream out = new FileOutputStream(photo);
            // A 1600x1200 JPEG is written in the camera's place. The empty result intent carries
            // no data, so the screen takes the picture from its own output file.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
            assertEquals(Arrays.asList(photo.getAbsolutePath()), GlobalProperty.getInstance().product.image);
            assertEquals(1, imagesInViewer(a));
            ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.imgItem);
            // The viewer shows a bitmap narrower than the file's 1600 pixels, so the picture was
            // downsampled when decoded.
            assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() < 1600);
        }
    }
}
