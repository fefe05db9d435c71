package com.jalvetix.realestate;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.property.PropertyAdd;
import com.jalvetix.realestate.settings.LocalityModel;
import com.jalvetix.realestate.settings.PropertyTypeModel;

import java.util.ArrayList;

/**
 * Helper for the PROPERTY_TYPE, LOCALITY and PROPERTY tables. Each method gets its own handle from
 * the helper, and the add, delete and read methods close it before returning. Rows are read back
 * by column position, so every reader depends on the column order of its table.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {
    // START:  Property Type Data
    // Adding new property type
    public void addPropertyType(PropertyTypeModel u) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addPropertyTYpe");
        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: Dele: " + u.getisDelete());
        AppLog.logString("Database: DGRP: " + u.getGroup());
        // Keys must match the table's column names as written, including ISDELTE, BedRoom and
        // Ammenities. A key with no matching column makes the insert fail. insert then returns -1,
        // which is discarded here, so the caller sees no error.
        values.put("PNAME", u.getName());
        values.put("ISDELTE", u.getisDelete());
        values.put("PGROUP", u.getGroup());
        values.put("BedRoom", u.getBedRoom());
        values.put("BathRooms", u.getBathRooms());
        values.put("Furnish", u.getFurnish());
        values.put("AgeofConstruction", u.getAgeofConstruction());
        values.put("CoveredArea", u.getCoveredArea());
        values.put("PerUnitPrice", u.getPerUnitPrice());
        values.put("Ammenities", u.getAmmenities());
        values.put("FloorNumber", u.getFloorNumber());
        values.put("TotalFloor", u.getTotalFloor());
        values.put("Balcony", u.getBalcony());
        values.put("AllotedParking", u.getAllotedParking());

        db.insert("PROPERTY_TYPE", null, values);
        db.close(); // Closing database connection
    }

    // Update Single Property Type data
    public int updatePropertyType(String oldId, PropertyTypeModel u) {
        // Returns the number of rows changed, 0 when no PID equals oldId. String.valueOf turns a
        // null oldId into the text "null" rather than passing a null argument to the query.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updateproperty");
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: isDe: " + u.getisDelete());
        AppLog.logString("Database: GRP: " + u.getGroup());
        values.put("PNAME", u.getName());
        values.put("ISDELTE", u.getisDelete());
        values.put("PGROUP", u.getGroup());
        values.put("BedRoom", u.getBedRoom());
        values.put("BathRooms", u.getBathRooms());
        values.put("Furnish", u.getFurnish());
        values.put("AgeofConstruction", u.getAgeofConstruction());
        values.put("CoveredArea", u.getCoveredArea());
        values.put("PerUnitPrice", u.getPerUnitPrice());
        values.put("Ammenities", u.getAmmenities());
        values.put("FloorNumber", u.getFloorNumber());
        values.put("TotalFloor", u.getTotalFloor());
        values.put("Balcony", u.getBalcony());
        values.put("AllotedParking", u.getAllotedParking());

        // updating row
        return db.update("PROPERTY_TYPE", values, "PID = ?",
                new String[] { String.valueOf(oldId) });
    }

    // Getting all property types
    public ArrayList<PropertyTypeModel> getAllPropertyType() {
        ArrayList<PropertyTypeModel> contactList = new ArrayList<PropertyTypeModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM PROPERTY_TYPE";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                PropertyTypeModel user = new PropertyTypeModel();

                // Positions 0 to 14 assume the PROPERTY_TYPE column order, with the id first and
                // the allotted parking value last; any change to the table's columns must be
                // matched here.
                user.setId(cursor.getInt(0));
                user.setName(cursor.getString(1));
                user.setisDelete(cursor.getInt(2));
                user.setGroup(cursor.getString(3));
                user.setBedRoom(cursor.getInt(4));
                user.setBathRooms(cursor.getInt(5));
                user.setFurnish(cursor.getInt(6));
                user.setAgeofConstruction(cursor.getInt(7));
                user.setCoveredArea(cursor.getInt(8));
                user.setPerUnitPrice(cursor.getInt(9));
                user.setAmmenities(cursor.getInt(10));
                user.setFloorNumber(cursor.getInt(11));
                user.setTotalFloor(cursor.getInt(12));
                user.setBalcony(cursor.getInt(13));
                user.setAllotedParking(cursor.getInt(14));

                contactList.add(user);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllProperType.size: " + contactList.size());

        // A failure while closing is printed and the list is still returned. An empty table gives
        // an empty list, not null.
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }


    public void deleteSinglePropertyType(String uId) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle : "+uId);
        // Removes every row whose PID equals uId; a uId with no match removes nothing and raises
        // no error.
        db.delete("PROPERTY_TYPE", "PID = ?",
                new String[] { String.valueOf(uId) });
        db.close();
    }


    // END:  Property Type Data

    //    START: LOCALITY DATA
    public void addLocality(LocalityModel u) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addLocality");
        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: Dele: " + u.getisDelete());
        // Only the name and delete flag are written; the id is left to the table. A failed insert
        // returns -1, which is discarded.
        values.put("NAME", u.getName());
        values.put("ISDELTE", u.getisDelete());

        db.insert("LOCALITY", null, values);
        db.close(); // Closing database connection
    }

    // Update single locality
    public int updateLocality(String oldId, LocalityModel u) {
        // Returns the number of rows changed, 0 when no ID equals oldId. Every field of the row is
        // rewritten from u, not just the changed ones.
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updateproperty");
        ContentValues values = new ContentValues();

        AppLog.logString("Database: Name: " + u.getName());
        AppLog.logString("Database: isDe: " + u.getisDelete());
        values.put("NAME", u.getName());
        values.put("ISDELTE", u.getisDelete());

        // updating row
        return db.update("LOCALITY", values, "ID = ?",
                new String[] { String.valueOf(oldId) });
    }

    /**
     * Matches by NAME rather than ID, so every row with that name gets the new flag. The return
     * value counts them, and is 0 when no row has that name.
     */
    public int updateLocalityDeleteValue(String Name, int isDele) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: ====updatepropertyDelete");
        ContentValues values = new ContentValues();
        AppLog.logString("Database: isDe: " + isDele);
        // Only the delete flag is written, so the row's name and id stay as they were.
        values.put("ISDELTE", isDele);

        // updating row
        return db.update("LOCALITY", values, "NAME = ?",
                new String[] { String.valueOf(Name) });
    }

    // Getting all localities
    public ArrayList<LocalityModel> getAllLocality() {
        ArrayList<LocalityModel> contactList = new ArrayList<LocalityModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM LOCALITY";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                LocalityModel user = new LocalityModel();
                // Positions 0 to 2 assume LOCALITY holds the id, the name and the delete flag in
                // that order.
                user.setId(cursor.getInt(0));
                user.setName(cursor.getString(1));
                user.setisDelete(cursor.getInt(2));

                contactList.add(user);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllLocality.size: " + contactList.size());


        // A failure while closing is printed and the list is still returned. An empty table gives
        // an empty list, not null.
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }


    public void deleteSingleLocality(String uId) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle : "+uId);
        // Removes every row whose ID equals uId; a uId with no match removes nothing and raises no
        // error.
        db.delete("LOCALITY", "ID = ?",
                new String[] { String.valueOf(uId) });
        db.close();
    }



    //    END: LOCALITY DATA

    //    START: PROPERTY DATA
    // Returns the id of the last property row, or 0 when there is none
    public int getLastPropertyId() {


        String countQuery = "SELECT  * FROM PROPERTY";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int lastId=0;
        // There is no ORDER BY, so "last" is the last row in the order SQLite returns them. Column
        // 0 is taken as the id, which assumes the id is the first column of PROPERTY.
        if(cursor.moveToLast())
        lastId=cursor.getInt(0);

        // A failure while closing is printed; lastId is still returned.
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.logString("Database: getLastPropertyId: " + lastId);
        return lastId;
    }

    // Adding New Property
    public void addProperty(PropertyAdd u) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addProperty");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: ProertyForSell: " + u.getProertyForSell());
        AppLog.logString("Database: ProertyForRent: " + u.getProertyForRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: PropertyTypeName: " + u.getPropertyTypeName());
        AppLog.logString("Database: Description: " + u.getDescription());
        AppLog.logString("Database: Location: " + u.getLocation());
        AppLog.logString("Database: Landmark: " + u.getLandmark());
        AppLog.logString("Database: EstimatePrice: " + u.getEstimatePrice());
        AppLog.logString("Database: Locality: " + u.getLocality());
        AppLog.logString("Database: Facing: " + u.getFacing());
        AppLog.logString("Database: BrokragePer: " + u.getBrokragePer());
        AppLog.logString("Database: BrokrageAMT: " + u.getBrokrageAMT());
        AppLog.logString("Database: typeOfOwner" + u.getTypeOfOwner());
        AppLog.logString("Database: bedRooms" + u.getBedRooms());
        AppLog.logString("Database: bathRooms" + u.getBathRooms());
        AppLog.logString("Database: furnish" + u.getFurnish());
        AppLog.logString("Database: ageofConstruction" + u.getAgeofConstruction());
        AppLog.logString("Database: floorNumber" + u.getFloorNumber());
        AppLog.logString("Database: totalFloor" + u.getTotalFloor());
        AppLog.logString("Database: balcony" + u.getBalcony());
        AppLog.logString("Database: superBuildUpArea" + u.getSuperBuildUpArea());
        AppLog.logString("Database: superBuildUpAreaUnit" + u.getSuperBuildUpAreaUnit());
        AppLog.logString("Database: ploatArea" + u.getPloatArea());
        AppLog.logString("Database: ploatAreaUnit" + u.getPloatAreaUnit());
        AppLog.logString("Database: coverdAreaPricePer" + u.getCoverdAreaPricePer());
        AppLog.logString("Database: coverdAreaPricePerUnit" + u.getCoverdAreaPricePerUnit());
        AppLog.logString("Database: ploatAreaPricePer" + u.getPloatAreaPricePer());
        AppLog.logString("Database: ploatAreaPricePerUnit" + u.getPloatAreaPricePerUnit());
        AppLog.logString("Database: totalPricePer" + u.getTotalPricePer());
        AppLog.logString("Database: totalAreaPricePerUnit" + u.getTotalAreaPricePerUnit());
        AppLog.logString("Database: AllotedParking() " + u.getAllotedParking());
        AppLog.logString("Database: status() " + u.getStatus());


        // Keys must match the PROPERTY column names as written, including proertyForSell and
        // ploatArea. A failed insert returns -1, which is discarded. PID is not put, so the new
        // row's id comes from the table itself.
        values.put("contactId", u.getContactId());
        values.put("contactName", u.getContactName());
        values.put("proertyForSell", u.getProertyForSell());
        values.put("proertyForRent", u.getProertyForRent());
        values.put("category", u.getCategory());
        values.put("propertyTypeName", u.getPropertyTypeName());
        values.put("description", u.getDescription());
        values.put("location", u.getLocation());
        values.put("landmark", u.getLandmark());
        values.put("estimatePrice", u.getEstimatePrice());
        values.put("locality", u.getLocality());
        values.put("facing", u.getFacing());
        values.put("brokragePer", u.getBrokragePer());
        values.put("brokrageAMT", u.getBrokrageAMT());
        values.put("typeOfOwner",u.getTypeOfOwner());
        values.put("bedRooms",u.getBedRooms());
        values.put("bathRooms",u.getBathRooms());
        values.put("furnish",u.getFurnish());
        values.put("ageofConstruction",u.getAgeofConstruction());
        values.put("floorNumber",u.getFloorNumber());
        values.put("totalFloor",u.getTotalFloor());
        values.put("balcony",u.getBalcony());
        values.put("superBuildUpArea",u.getSuperBuildUpArea());
        values.put("superBuildUpAreaUnit",u.getSuperBuildUpAreaUnit());
        values.put("ploatArea",u.getPloatArea());
        values.put("ploatAreaUnit",u.getPloatAreaUnit());
        values.put("coverdAreaPricePer",u.getCoverdAreaPricePer());
        values.put("coverdAreaPricePerUnit",u.getCoverdAreaPricePerUnit());
        values.put("ploatAreaPricePer",u.getPloatAreaPricePer());
        values.put("ploatAreaPricePerUnit",u.getPloatAreaPricePerUnit());
        values.put("totalPricePer",u.getTotalPricePer());
        values.put("totalAreaPricePerUnit",u.getTotalAreaPricePerUnit());
        values.put("AllotedParking",u.getAllotedParking());
        values.put("status", u.getStatus());
        db.insert("PROPERTY", null, values);
        db.close(); // Closing database connection
    }


    // Update Single Property data
    public int updateProperty(String oldId, PropertyAdd u) {
        // Returns the number of rows changed, 0 when no PID equals oldId. All 34 columns are
        // overwritten from u, so unset fields in u replace stored values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====updateproperty");
        AppLog.logString("Database: ContactId: " + u.getContactId());
        AppLog.logString("Database: ContactName: " + u.getContactName());
        AppLog.logString("Database: ProertyForSell: " + u.getProertyForSell());
        AppLog.logString("Database: ProertyForRent: " + u.getProertyForRent());
        AppLog.logString("Database: Category: " + u.getCategory());
        AppLog.logString("Database: PropertyTypeName: " + u.getPropertyTypeName());
        AppLog.logString("Database: Description: " + u.getDescription());
        AppLog.logString("Database: Location: " + u.getLocation());
        AppLog.logString("Database: Landmark: " + u.getLandmark());
        AppLog.logString("Database: EstimatePrice: " + u.getEstimatePrice());
        AppLog.logString("Database: Locality: " + u.getLocality());
        AppLog.logString("Database: Facing: " + u.getFacing());
        AppLog.logString("Database: BrokragePer: " + u.getBrokragePer());
        AppLog.logString("Database: BrokrageAMT: " + u.getBrokrageAMT());
        AppLog.logString("Database: typeOfOwner" + u.getTypeOfOwner());
        AppLog.logString("Database: bedRooms" + u.getBedRooms());
        AppLog.logString("Database: bathRooms" + u.getBathRooms());
        AppLog.logString("Database: furnish" + u.getFurnish());
        AppLog.logString("Database: ageofConstruction" + u.getAgeofConstruction());
        AppLog.logString("Database: floorNumber" + u.getFloorNumber());
        AppLog.logString("Database: totalFloor" + u.getTotalFloor());
        AppLog.logString("Database: balcony" + u.getBalcony());
        AppLog.logString("Database: superBuildUpArea" + u.getSuperBuildUpArea());
        AppLog.logString("Database: superBuildUpAreaUnit" + u.getSuperBuildUpAreaUnit());
        AppLog.logString("Database: ploatArea" + u.getPloatArea());
        AppLog.logString("Database: ploatAreaUnit" + u.getPloatAreaUnit());
        AppLog.logString("Database: coverdAreaPricePer" + u.getCoverdAreaPricePer());
        AppLog.logString("Database: coverdAreaPricePerUnit" + u.getCoverdAreaPricePerUnit());
        AppLog.logString("Database: ploatAreaPricePer" + u.getPloatAreaPricePer());
        AppLog.logString("Database: ploatAreaPricePerUnit" + u.getPloatAreaPricePerUnit());
        AppLog.logString("Database: totalPricePer" + u.getTotalPricePer());
        AppLog.logString("Database: totalAreaPricePerUnit" + u.getTotalAreaPricePerUnit());
        AppLog.logString("Database: allotedParking" + u.getAllotedParking());
        AppLog.logString("Database: Status" + u.getStatus());


        values.put("contactId", u.getContactId());
        values.put("contactName", u.getContactName());
        values.put("proertyForSell", u.getProertyForSell());
        values.put("proertyForRent", u.getProertyForRent());
        values.put("category", u.getCategory());
        values.put("propertyTypeName", u.getPropertyTypeName());
        values.put("description", u.getDescription());
        values.put("location", u.getLocation());
        values.put("landmark", u.getLandmark());
        values.put("estimatePrice", u.getEstimatePrice());
        values.put("locality", u.getLocality());
        values.put("facing", u.getFacing());
        values.put("brokragePer", u.getBrokragePer());
        values.put("brokrageAMT", u.getBrokrageAMT());
        values.put("typeOfOwner",u.getTypeOfOwner());
        values.put("bedRooms",u.getBedRooms());
        values.put("bathRooms",u.getBathRooms());
        values.put("furnish",u.getFurnish());
        values.put("ageofConstruction",u.getAgeofConstruction());
        values.put("floorNumber",u.getFloorNumber());
        values.put("totalFloor",u.getTotalFloor());
        values.put("balcony",u.getBalcony());
        values.put("superBuildUpArea",u.getSuperBuildUpArea());
        values.put("superBuildUpAreaUnit",u.getSuperBuildUpAreaUnit());
        values.put("ploatArea",u.getPloatArea());
        values.put("ploatAreaUnit",u.getPloatAreaUnit());
        values.put("coverdAreaPricePer",u.getCoverdAreaPricePer());
        values.put("coverdAreaPricePerUnit",u.getCoverdAreaPricePerUnit());
        values.put("ploatAreaPricePer",u.getPloatAreaPricePer());
        values.put("ploatAreaPricePerUnit",u.getPloatAreaPricePerUnit());
        values.put("totalPricePer",u.getTotalPricePer());
        values.put("totalAreaPricePerUnit",u.getTotalAreaPricePerUnit());
        values.put("AllotedParking",u.getAllotedParking());
        values.put("status", u.getStatus());
        // updating row
        return db.update("PROPERTY", values, "PID = ?",
                new String[] { String.valueOf(oldId) });
    }


    public void deleteProperty(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete Image id : "+id);
        // Removes every row whose PID equals id; an id with no match removes nothing and raises no
        // error.
        db.delete("PROPERTY", "PID = ?",
                new String[] { String.valueOf(id) });
        db.close(); // Closing database connection
    }


    public PropertyAdd getSingleProperty(int id) {
        PropertyAdd property=new PropertyAdd();
        // The id is an int, so only digits and a minus sign can reach the SQL text built here.
        String selectQuery = "SELECT  * FROM PROPERTY WHERE PID = '"+id+"'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e1)
        {
            e1.printStackTrace();
        }
        // looping through all rows, the last one wins
        if (cursor != null && cursor.moveToFirst()) {
            // Each matching row overwrites the same object, so if several rows share the PID the
            // last one read wins. With no match, or when rawQuery threw and cursor stayed null,
            // the caller gets a fresh PropertyAdd with its default field values, never null.
            do {



                // Columns are read by position from SELECT *, so index 0 must be PID and 1 to 34
                // must follow the PROPERTY column order exactly; adding or moving a column shifts
                // every later index. The getter used sets the type: getInt and getFloat convert
                // whatever is stored, and a NULL column reads as 0.
                property.setId(cursor.getInt(0));
                property.setContactId(cursor.getInt(1));
                property.setContactName(cursor.getString(2));
                property.setProertyForSell(cursor.getInt(3));
                property.setProertyForRent(cursor.getInt(4));
                property.setCategory(cursor.getString(5));
                property.setPropertyTypeName(cursor.getString(6));
                property.setDescription(cursor.getString(7));
                property.setLocation(cursor.getString(8));
                property.setLandmark(cursor.getString(9));
                property.setEstimatePrice(cursor.getString(10));

                property.setLocality(cursor.getString(11));
                property.setFacing(cursor.getString(12));
                property.setBrokragePer(cursor.getFloat(13));
                property.setBrokrageAMT(cursor.getFloat(14));
                property.setTypeOfOwner(cursor.getString(15));
                property.setBedRooms(cursor.getString(16));
                property.setBathRooms(cursor.getString(17));
                property.setFurnish(cursor.getString(18));
                property.setAgeofConstruction(cursor.getString(19));
                property.setFloorNumber(cursor.getString(20));
                property.setTotalFloor(cursor.getString(21));
                property.setBalcony(cursor.getString(22));
                property.setSuperBuildUpArea(cursor.getString(23));
                property.setSuperBuildUpAreaUnit(cursor.getString(24));
                property.setPloatArea(cursor.getString(25));
                property.setPloatAreaUnit(cursor.getString(26));
                property.setCoverdAreaPricePer(cursor.getString(27));
                property.setCoverdAreaPricePerUnit(cursor.getString(28));
                property.setPloatAreaPricePer(cursor.getString(29));
                property.setPloatAreaPricePerUnit(cursor.getString(30));
                property.setTotalPricePer(cursor.getString(31));
                property.setTotalAreaPricePerUnit(cursor.getString(32));
                property.setAllotedParking(cursor.getString(33));
                property.setStatus(cursor.getInt(34));
            } while (cursor.moveToNext());

        }
        // When no row matched, this logs the default contact id of the fresh object.
        AppLog.logString("Database: Return contact id: " + property.getContactId());
        // A failure while closing is printed; the property is still returned.
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return property;
    }
}
