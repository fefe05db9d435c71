/*
 * Drives the report search screen under Robolectric. Each test seeds three localities, two
 * property types and three properties, then builds the search activity and sets filters through
 * its dialogs, spinners and area fields. It then presses search and reads the descriptions the
 * match screen lists. searchAndList chains the helpers: it clicks search, openMatches checks the
 * started intent and builds the match activity from it, and the adapter's items are collected.
 * Expected lists follow the order properties were added, and refused searches show a message
 * instead of starting the match screen.
 */
package com.jalvetix.realestate.reports;

import static com.jalvetix.realestate.Screens.choose;
import static com.jalvetix.realestate.Screens.idle;
import static com.jalvetix.realestate.Screens.message;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.jalvetix.estatebrokercrmfree.R;
import com.jalvetix.realestate.DatabaseHandlerRealEstate;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.property.PropertyViewActivity;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ReportActivity's search through its filters, and the matches MatchPropertyActivity lists. */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchTest {
    /**
     * Seeds the rows and later reads the last property id back for the row-click check.
     */
    private DatabaseHandlerRealEstate db;
    private ActivityController<ReportActivity> controller;
    private Activity report;

    @Before
    public void seed() {
        // Built on the application context before the activity, so the screen set up below finds
        // the seeded rows.
        db = new DatabaseHandlerRealEstate(RuntimeEnvironment.getApplication());
        // Locality order matters, because tests tick locality dialog rows by index.
        db.addLocality(new LocalityModel(0, "Any", 1));
        db.addLocality(new LocalityModel(0, "Baner", 0));
        db.addLocality(new LocalityModel(0, "Kothrud", 0));
        db.addPropertyType(new PropertyTypeModel(0, "Villa", 0, "Residential", 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1));
        db.addPropertyType(new PropertyTypeModel(0, "Shop", 0, "Commerical", 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1));
        // Two properties for sale and one for rent; the short helper leaves their price empty and
        // their status 0.
        addProperty("Villa in Baner", 1, 0, "Residential", "Villa", "Baner");
        addProperty("Villa in Kothrud", 1, 0, "Residential", "Villa", "Kothrud");
        addProperty("Shop for rent", 0, 1, "Commerical", "Shop", "Baner");
        // setup takes the activity through create, start and resume, so its views exist before any
        // click.
        controller = Robolectric.buildActivity(ReportActivity.class).setup();
        report = controller.get();
    }

    /**
     * Shorthand for a property with no estimated price and status 0.
     */
    private void addProperty(String description, int sell, int rent, String category, String type, String locality) {
        addProperty(description, sell, rent, category, type, locality, "", 0);
    }

    private void addProperty(String description, int sell, int rent, String category, String type, String locality,
            String price, int status) {
        PropertyAdd p = new PropertyAdd();
        p.setDescription(description);
        p.setProertyForSell(sell);
        p.setProertyForRent(rent);
        p.setCategory(category);
        p.setPropertyTypeName(type);
        p.setLocality(locality);
        p.setEstimatePrice(price);
        p.setStatus(status);
        db.addProperty(p);
    }

    /**
     * idle runs before the next step reads the screen or opens a dialog.
     */
    private void click(int id) {
        report.findViewById(id).performClick();
        idle();
    }

    private void spin(int id, int position) {
        ((Spinner) report.findViewById(id)).setSelection(position);
        idle();
    }

    /**
     * The first argument fills edtAreaTo and is the lower bound: ("100", "500") is accepted, while
     * ("500", "100") is refused with "Enter Area properly".
     */
    private void area(String to, String from) {
        ((EditText) report.findViewById(R.id.edtAreaTo)).setText(to);
        ((EditText) report.findViewById(R.id.edtAreaFrom)).setText(from);
    }

    /**
     * Builds the match activity from the very intent the search started, so whatever extras the
     * search put there reach it.
     */
    private ListView openMatches() {
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(MatchPropertyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MatchPropertyActivity.class, next).setup().get().findViewById(R.id.listview);
    }

    /**
     * Casts each item to String, since the match adapter is expected to hold descriptions.
     */
    private List<String> searchAndList() {
        click(R.id.btnSearch);
        ListAdapter rows = openMatches().getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add((String) rows.getItem(i));
        }
        return names;
    }

    @Test
    public void everythingIsListedAndARowOpensItsPropertyAfterReportCloses() {
        click(R.id.btnSearch);
        ListView rows = openMatches();
        assertEquals(3, rows.getAdapter().getCount());
        // Tears down the report screen first, so the row click must not depend on it still being
        // alive.
        controller.pause().stop().destroy();

        // Position 2 is the third seeded property, the last one added, so its id must equal
        // getLastPropertyId.
        rows.performItemClick(null, 2, 2);
        // The list's context is the match activity, which is where the view screen is started
        // from.
        Intent view = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(PropertyViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(db.getLastPropertyId(), view.getIntExtra("id", -1));
    }

    @Test
    public void buyOnly() {
        click(R.id.btnPropertieFor);
        // Ticking only the first row leaves the two sale villas and drops the rent-only shop.
        choose(true, 0);
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud"), searchAndList());
    }

    @Test
    public void category() {
        click(R.id.spnrCategory);
        choose(false, 1);
        // Category position 1 yields only the shop.
        assertEquals(Arrays.asList("Shop for rent"), searchAndList());
    }

    @Test
    public void propertyTypeWithLocality() {
        click(R.id.spnrCategory);
        choose(false, 0);
        click(R.id.btnPropertyType);
        choose(true);
        click(R.id.btnLocality);
        // Ticking locality rows 0 and 2 leaves only the Kothrud villa.
        choose(true, 0, 2);
        assertEquals(Arrays.asList("Villa in Kothrud"), searchAndList());
    }

    @Test
    public void budgetWithoutLocalityDoesNotRunTheLocalityQuery() {
        click(R.id.btnPropertieFor);
        choose(true, 0);
        click(R.id.spnrCategory);
        choose(false, 0);
        click(R.id.btnPropertyType);
        choose(true);
        spin(R.id.SpnrBudgetMinBuy, 1);
        spin(R.id.SpnrBudgetMaxBuy, 3);
        area("100", "500");
        // All three seeded properties are expected even with budget and area set, because no
        // locality was chosen.
        assertEquals(3, searchAndList().size());
    }

    @Test
    public void budgetAndSaleSearchesKeepStatusCategoryTypeAndLocality() {
        // Status 1 keeps "Sold villa" out of every expected list below.
        addProperty("Sold villa", 1, 0, "Residential", "Villa", "Baner", "", 1);
        addProperty("Shop at 3 lacs", 1, 0, "Commerical", "Shop", "Baner", "300000", 0);
        addProperty("Villa at 9 lacs", 1, 0, "Residential", "Villa", "Baner", "900000", 0);
        click(R.id.btnPropertieFor);
        choose(true, 0);
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud", "Shop at 3 lacs", "Villa at 9 lacs"),
                searchAndList());
        spin(R.id.SpnrBudgetMinBuy, 1);
        spin(R.id.SpnrBudgetMaxBuy, 2);
        // Budget positions 1 to 2 drop the 9-lac villa but keep the 3-lac shop and the villas with
        // an empty price.
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud", "Shop at 3 lacs"), searchAndList());
        click(R.id.spnrCategory);
        choose(false, 0);
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud"), searchAndList());
        click(R.id.btnPropertyType);
        choose(true);
        click(R.id.btnLocality);
        // Locality rows 0 and 1 keep only the Baner villa.
        choose(true, 0, 1);
        assertEquals(Arrays.asList("Villa in Baner"), searchAndList());
    }

    @Test
    public void budgetAndAreaCompareAmountsAsNumbers() {
        addProperty("Villa at 20 lacs", 1, 0, "Residential", "Villa", "Baner", "2000000", 0);
        click(R.id.btnPropertieFor);
        choose(true, 0);
        spin(R.id.SpnrBudgetMinBuy, 3);
        spin(R.id.SpnrBudgetMaxBuy, 12);
        // "2000000" must fall inside positions 3 to 12, which holds only when amounts are compared
        // as numbers.
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud", "Villa at 20 lacs"), searchAndList());
        // Plots carry only a plot area and sale flag: no category, type or locality.
        for (String plotArea : new String[] {"500", "1000"}) {
            PropertyAdd plot = new PropertyAdd();
            plot.setDescription("Plot of " + plotArea);
            plot.setProertyForSell(1);
            plot.setPloatArea(plotArea);
            db.addProperty(plot);
        }
        area("100", "900");
        // Numerically, 500 lies inside 100 to 900 and 1000 does not; as text "1000" sorts below
        // "900" and would wrongly match.
        assertEquals(Arrays.asList("Plot of 500"), searchAndList());
    }

    @Test
    public void buyAndRentBudgetsSearchFromTheLowerMinimumToTheHigherMaximum() {
        addProperty("Sold villa", 1, 0, "Residential", "Villa", "Baner", "", 1);
        addProperty("Flat let at 6 lacs", 0, 1, "Residential", "Villa", "Kothrud", "600000", 0);
        click(R.id.btnPropertieFor);
        // Ticking both rows shows both budget sections.
        choose(true, 0, 1);
        spin(R.id.SpnrBudgetMinBuy, 1);
        spin(R.id.SpnrBudgetMaxBuy, 2);
        spin(R.id.SpnrBudgetMinRent, 1);
        spin(R.id.SpnrBudgetMaxRent, 15);
        // The rent range 1 to 15 admits the 6-lac let flat together with the empty-price
        // properties, and the sold villa stays out.
        assertEquals(Arrays.asList("Villa in Baner", "Villa in Kothrud", "Shop for rent", "Flat let at 6 lacs"),
                searchAndList());
    }

    @Test
    public void requirementForResetsTheBudgetsItShowsAndHides() {
        addProperty("Flat let at 6 lacs", 0, 1, "Residential", "Villa", "Kothrud", "600000", 0);
        click(R.id.btnPropertieFor);
        choose(true, 0);
        spin(R.id.SpnrBudgetMinBuy, 1);
        spin(R.id.SpnrBudgetMaxBuy, 2);
        click(R.id.btnPropertieFor);
        choose(true);
        // Unticking buy hides its section and puts the max spinner back on its placeholder.
        assertEquals("--Max--", ((Spinner) report.findViewById(R.id.SpnrBudgetMaxBuy)).getSelectedItem());
        spin(R.id.SpnrBudgetMinBuy, 1);
        spin(R.id.SpnrBudgetMaxBuy, 2);
        click(R.id.btnPropertieFor);
        choose(true, 0, 1);
        // Buy budgets set while hidden do not carry over; with both rows ticked again, only the
        // two rent properties are expected.
        assertEquals(Arrays.asList("Shop for rent", "Flat let at 6 lacs"), searchAndList());
    }

    @Test
    public void refusalsAndNoMatch() {
        click(R.id.btnPropertieFor);
        choose(true, 0);
        spin(R.id.SpnrBudgetMinBuy, 3);
        // A minimum position above the maximum is refused.
        spin(R.id.SpnrBudgetMaxBuy, 2);
        click(R.id.btnSearch);
        assertEquals("Select budget properly", message());
        spin(R.id.SpnrBudgetMaxBuy, 0);
        spin(R.id.SpnrBudgetMinBuy, 0);
        area("500", "100");
        click(R.id.btnSearch);
        assertEquals("Enter Area properly", message());
        area("", "");
        click(R.id.spnrCategory);
        // Category position 2 with its type chosen matches none of the seeded properties.
        choose(false, 2);
        click(R.id.btnPropertyType);
        choose(true);
        click(R.id.btnSearch);
        assertEquals("Requirment not found", message());
        // None of the three refused searches started the match screen.
        assertEquals(null, shadowOf(report).getNextStartedActivity());
    }
}
