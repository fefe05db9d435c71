package com.jalvetix.realestate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.requirments.Requirement;

import java.util.ArrayList;

/**
 * Each call opens the database through getWritableDatabase or getReadableDatabase. The reading
 * methods map columns by position, so they depend on the column order of each table.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {


    /**
     * Returns properties with status 0 and plot area at least too, narrowed by the buy and rent
     * flags, each expected to be 0 or 1.
     */
    public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, int too) {
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

        AppLog.logString("Database: buy  :" + buy);
        AppLog.logString("Database: rent :" + rent);
        AppLog.logString("Database: too  :" + too);

        // A buy or rent value other than 0 or 1 matches no branch below and leaves this query
        // empty.
        String selectQuery = "";
        // Both flags 0 or both 1 means no preference between buying and renting, so only status
        // and the minimum plot area filter the rows.
        if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {

            // The plot area bound is inclusive, so a property whose ploatArea equals too is kept.
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '" + too + "' )";

        } else if (buy == 1 && rent == 0) {
            // Buy only: keeps properties offered for sale, whether or not they are also offered
            // for rent.
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '" + too + "' )AND ((proertyForSell = '1' AND " +
                    "proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        } else if (buy == 0 && rent == 1) {
            // Rent only: keeps properties offered for rent, whether or not they are also offered
            // for sale.
            selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '" + too + "'  ) AND ((proertyForSell" +
                    " = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        AppLog.logString("Database: Qury   : " + selectQuery);


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        // rawQuery is wrapped so that a failing query leaves cursor null, and the method then
        // returns an empty list instead of throwing.
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                PropertyAdd propeee = new PropertyAdd();
                // Columns are read by position, so this mapping depends on the PROPERTY column
                // order. Adding or moving a column shifts every later index; index 25 must stay
                // the plot area and 34 the status.
                propeee.setId(cursor.getInt(0));
                propeee.setContactId(cursor.getInt(1));
                propeee.setContactName(cursor.getString(2));
                propeee.setProertyForSell(cursor.getInt(3));
                propeee.setProertyForRent(cursor.getInt(4));
                propeee.setCategory(cursor.getString(5));
                propeee.setPropertyTypeName(cursor.getString(6));
                propeee.setDescription(cursor.getString(7));
                propeee.setLocation(cursor.getString(8));
                propeee.setLandmark(cursor.getString(9));
                propeee.setEstimatePrice(cursor.getString(10));

                propeee.setLocality(cursor.getString(11));
                propeee.setFacing(cursor.getString(12));
                propeee.setBrokragePer(cursor.getFloat(13));
                propeee.setBrokrageAMT(cursor.getFloat(14));
                propeee.setTypeOfOwner(cursor.getString(15));
                propeee.setBedRooms(cursor.getString(16));
                propeee.setBathRooms(cursor.getString(17));
                propeee.setFurnish(cursor.getString(18));
                propeee.setAgeofConstruction(cursor.getString(19));
                propeee.setFloorNumber(cursor.getString(20));
                propeee.setTotalFloor(cursor.getString(21));
                propeee.setBalcony(cursor.getString(22));
                propeee.setSuperBuildUpArea(cursor.getString(23));
                propeee.setSuperBuildUpAreaUnit(cursor.getString(24));
                propeee.setPloatArea(cursor.getString(25));
                propeee.setPloatAreaUnit(cursor.getString(26));
                propeee.setCoverdAreaPricePer(cursor.getString(27));
                propeee.setCoverdAreaPricePerUnit(cursor.getString(28));
                propeee.setPloatAreaPricePer(cursor.getString(29));
                propeee.setPloatAreaPricePerUnit(cursor.getString(30));

                propeee.setTotalPricePer(cursor.getString(31));
                propeee.setTotalAreaPricePerUnit(cursor.getString(32));


                propeee.setAllotedParking(cursor.getString(33));
                propeee.setStatus(cursor.getInt(34));

                // Adding to  List
                propee.add(propeee);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllProperty.size: " + propee.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return propee;
    }

    //return property ids
    public ArrayList<String> getAllPropertyID() {
        ArrayList<String> companyList = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM PROPERTY";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.moveToFirst()) {
            do {
                String comList;
                // Ids are returned as decimal strings, so id 7 becomes "7".
                comList = cursor.getInt(0) + "";
                // Adding to ArrayList
                companyList.add(comList);
            } while (cursor.moveToNext());
        }
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getAllPropertyID.size: " + companyList.size());
        db.close();
        return companyList;
    }


    public ArrayList<String> getAllPropertyDescription() {
        ArrayList<String> companyList = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM PROPERTY";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                String comList;
                // Prefixing "" means a NULL description is added as the text "null" rather than as
                // a null entry.
                comList = "" + cursor.getString(7);
                // Adding to ArrayList
                companyList.add(comList);
            } while (cursor.moveToNext());
        }
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getAllPropertyDescription.size: " + companyList.size());
        db.close();
        return companyList;
    }


    //file path for photos
    public void addPropertyImage(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Property Path ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: path: " + path);


        // Each image is its own row, so one property can have many paths under the same PID.
        values.put("PID", id);
        values.put("PATH", path);

        // Inserting Row
        db.insert("PROPERTY_IMAGES", null, values);
        db.close(); // Closing database connection
    }

    //get image paths of a property
    public ArrayList<String> getImagePath(int id) {
        ArrayList<String> list = new ArrayList<String>();

        // Collects the second column of each matching row. An id with no images gives an empty
        // list.
        String selectQuery = "SELECT  * FROM PROPERTY_IMAGES WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return image path size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete filepath
    public void deleteImagePath(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete Image id : " + id);
        // Removes every image row of the property, not a single image.
        db.delete("PROPERTY_IMAGES", "PID = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void addNearBy(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Near By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        // Nearby names work like images: one row per name under the property id.
        values.put("PID", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("NEARBY", null, values);
        db.close(); // Closing database connection

    }

    public ArrayList<String> getNearBy(int id) {
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM NEARBY WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return nearby size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //delete nearby from table
    public void deleteNearBy(String id) {
        SQLiteDatabase db = this.getWritableDatabase();

        AppLog.logString("Database: delete Image id : " + id);
        // Removes all nearby names of that property.
        db.delete("NEARBY", "PID = ?", new String[]{String.valueOf(id)});

        db.close();
    }

    //ammenities
    public void addAmmenities(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add amenities By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        values.put("PID", id);
        // Amenities also take one row per name under the property id.
        values.put("NAME", path);

        // Inserting Row
        db.insert("AMMENITIES", null, values);
        db.close(); // Closing database connection

    }


    //array of ammenities
    public ArrayList<String> getAmmenities(int id) {
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM AMMENITIES WHERE PID = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Adding to ArrayList
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return amenities size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete ammenities
    public void deleteAmmenities(String id) {

        SQLiteDatabase db = this.getWritableDatabase();

        AppLog.logString("Database: delete Image id : " + id);
        // Removes all amenities of that property.
        db.delete("AMMENITIES", "PID = ?", new String[]{String.valueOf(id)});

        db.close(); // Closing database connection

    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //requirment table

    //get last requirment id
    public int getLastREQUIRMENTId() {
        // Reads the first column of the last row returned. The query has no ORDER BY, so this is
        // the last row in the order SQLite hands back. The result is 0 when the table is empty.
        String countQuery = "SELECT  * FROM REQUIRMENT";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = 0;
        if (cursor.moveToLast()) {
            count = cursor.getInt(0);
        }

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.logString("Database: getLastREQUIRMENTId: " + count);
        return count;
    }

    //add requirment
    public void addREQUIRMENT(Requirement u) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        AppLog.logString("Database: ====addRequirment");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: getBuy: " + u.getBuy());
        AppLog.logString("Database: getRent: " + u.getRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: getFurnish: " + u.getFurnish());
        AppLog.logString("Database: getDescription: " + u.getDescription());
        AppLog.logString("Database: getBuyMax: " + u.getBuyMax());
        AppLog.logString("Database: getBuyMin: " + u.getBuyMin());
        AppLog.logString("Database: getRentMax" + u.getRentMax());
        AppLog.logString("Database: getRentMin" + u.getRentMin());
        AppLog.logString("Database: area" + u.getArea());
        AppLog.logString("Database: areato" + u.getAreaTo());
        AppLog.logString("Database: area" + u.getAreaFrom());
        AppLog.logString("Database: status" + u.getStatus());


        // requirmentId is not put here, so its value comes from the table itself.
        values.put("contactId", u.getContactId());
        values.put("ContactName", u.getContactName());
        values.put("buy", u.getBuy());
        values.put("rent", u.getRent());
        values.put("category", u.getCategory());
        values.put("furnish", u.getFurnish());
        values.put("description", u.getDescription());
        values.put("buyMax", u.getBuyMax());
        values.put("buyMin", u.getBuyMin());
        values.put("rentMax", u.getRentMax());
        values.put("rentMin", u.getRentMin());
        values.put("area", u.getArea());
        values.put("areaTo", u.getAreaTo());
        values.put("areaFrom", u.getAreaFrom());
        values.put("status", u.getStatus());


        // Inserting Row
        db.insert("REQUIRMENT", null, values);

        db.close(); // Closing database connection
    }

    //update requirment
    public int updateRequirment(String oldId, Requirement u) {
        // Returns the number of rows matched by oldId, or 0 when none match.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        AppLog.logString("Database: ====updateReq");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: getBuy: " + u.getBuy());
        AppLog.logString("Database: getRent: " + u.getRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: getFurnish: " + u.getFurnish());
        AppLog.logString("Database: getDescription: " + u.getDescription());
        AppLog.logString("Database: getBuyMax: " + u.getBuyMax());
        AppLog.logString("Database: getBuyMin: " + u.getBuyMin());
        AppLog.logString("Database: getRentMax" + u.getRentMax());
        AppLog.logString("Database: getRentMin" + u.getRentMin());
        AppLog.logString("Database: area" + u.getArea());
        AppLog.logString("Database: areato" + u.getAreaTo());
        AppLog.logString("Database: area" + u.getAreaFrom());
        AppLog.logString("Database: status" + u.getStatus());

        // Every field is overwritten, so the caller must pass a fully filled Requirement. Fields
        // left unset in u replace the stored values.
        values.put("contactId", u.getContactId());
        values.put("ContactName", u.getContactName());
        values.put("buy", u.getBuy());
        values.put("rent", u.getRent());
        values.put("category", u.getCategory());
        values.put("furnish", u.getFurnish());
        values.put("description", u.getDescription());
        values.put("buyMax", u.getBuyMax());
        values.put("buyMin", u.getBuyMin());
        values.put("rentMax", u.getRentMax());
        values.put("rentMin", u.getRentMin());
        values.put("area", u.getArea());
        values.put("areaTo", u.getAreaTo());
        values.put("areaFrom", u.getAreaFrom());
        values.put("status", u.getStatus());

        // updating row
        return db.update("REQUIRMENT", values, "requirmentId = ?", new String[]{String.valueOf(oldId)});
    }


    /**
     * Returns every requirement regardless of status. getRequirmentStatusWise narrows this to one
     * status.
     */
    public ArrayList<Requirement> getAllRequirment() {
        ArrayList<Requirement> list = new ArrayList<Requirement>();

        String selectQuery = "SELECT  * FROM REQUIRMENT";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Requirement user = new Requirement();
                // Indexes 0 to 15 follow the REQUIRMENT column order. furnish and area are read as
                // ints, while areaTo and areaFrom are read as strings.
                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));
                list.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequriment.size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //show status wise
    public ArrayList<Requirement> getRequirmentStatusWise(int status) {
        ArrayList<Requirement> list = new ArrayList<Requirement>();

        String selectQuery = "SELECT  * FROM REQUIRMENT WHERE status = '" + status + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Requirement user = new Requirement();
                // This is the same 0 to 15 column mapping as in getAllRequirment, so the two must
                // be changed together.
                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));
                list.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getsatusRequriment.size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //get single requirment
    public Requirement getSingleRequirment(int id) {
        // When no row matches, the caller gets this empty Requirement rather than null.
        Requirement user = new Requirement();

        String selectQuery = "SELECT  * FROM REQUIRMENT WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // If more than one row matches, the fields of the last one are left in user.
        if (cursor.moveToFirst()) {
            do {

                // This is the same column mapping as in getAllRequirment and must stay in step
                // with it.
                user.setRequirmentId(cursor.getInt(0));
                user.setContactId(cursor.getInt(1));
                user.setContactName(cursor.getString(2));
                user.setBuy(cursor.getInt(3));
                user.setRent(cursor.getInt(4));
                user.setCategory(cursor.getString(5));
                user.setFurnish(cursor.getInt(6));
                user.setDescription(cursor.getString(7));
                user.setBuyMax(cursor.getInt(8));
                user.setBuyMin(cursor.getInt(9));
                user.setRentMax(cursor.getInt(10));
                user.setRentMin(cursor.getInt(11));

                user.setArea(cursor.getInt(12));
                user.setAreaTo(cursor.getString(13));
                user.setAreaFrom(cursor.getString(14));
                user.setStatus(cursor.getInt(15));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getRequriment id: " + id);
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


    //delete requirment
    public void deleteRequirment(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle Property : " + id);

        db.delete("REQUIRMENT", "requirmentId = ?", new String[]{String.valueOf(id)});

        db.close(); // Closing database connection

    }
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    //looking
    public void addLookingFor(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Locking forr ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        // Looking-for entries are keyed by requirmentId, not PID, so they belong to a requirement
        // rather than a property.
        values.put("requirmentId", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("LOOKING", null, values);


        db.close(); // Closing database connection

    }


    //array of looking
    public ArrayList<String> getLookingFor(int id) {
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM LOOKING WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                // Reads the second column of each row, as in the other name lists.
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return looking size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    //delete looking for
    public void deleteLooking(String id) {

        SQLiteDatabase db = this.getWritableDatabase();


        AppLog.logString("Database: delete looking id : " + id);
        // Removes every looking-for entry of the requirement.
        db.delete("LOOKING", "requirmentId = ?", new String[]{String.valueOf(id)});


        db.close(); // Closing database connection

    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//req locality


    public void addREQLocality(int id, String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Add Locality By ");
        AppLog.logString("Database: id  : " + id);
        AppLog.logString("Database: nearby: " + path);


        // Localities are likewise one row per name under the requirement id.
        values.put("requirmentId", id);
        values.put("NAME", path);

        // Inserting Row
        db.insert("requrmentLOCALITY", null, values);
        db.close(); // Closing database connection

    }


    //array of locality
    public ArrayList<String> getRequrimentLocality(int id) {
        ArrayList<String> list = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM requrmentLOCALITY WHERE requirmentId = '" + id + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                // Reads the second column of each row, as in the other name lists. An id with no
                // localities gives an empty list.
                list.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: Return locality size: " + list.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


}
