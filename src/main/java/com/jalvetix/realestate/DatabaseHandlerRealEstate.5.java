package com.jalvetix.realestate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.property.PropertyAdd;

import java.util.ArrayList;

// Methods that read property rows from the database, either all of them or a
// subset filtered by status, sale/rent flags, category or property type.
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

	/**
	 * Returns every row whose status equals the given value, with no sale/rent or category filter.
	 */
	public ArrayList<PropertyAdd> getAllPropertyStatusWise(int status){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        // status is an int, so the concatenated text can only hold digits and a sign. For example,
        // status 2 gives "WHERE status = '2'".
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '"+status+"'";
        // This opens the helper's database and creates or upgrades it on first use. It is used
        // here only for reading.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // If rawQuery throws, the error is only printed, cursor stays null, and an empty list
        	 // is returned. Callers cannot tell a failed query from one with no matches.
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        // moveToFirst() is false for an empty result, so the loop is skipped. The returned list is
        // never null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
            	// Columns are read by position from SELECT *, so the table's column order must be
            	// 0 to 34 exactly as read here in every method. Inserting or reordering a column
            	// in PROPERTY shifts every later value.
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
            	// Columns 13 and 14 are read as floats. Ids, the two sale/rent flags and status
            	// are read as ints, and all other columns as strings.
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
            	
            	// There is no ORDER BY, so the list follows whatever row order SQLite returns.
            	propee.add(property);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getPropertyStatusWise.size: "+ propee.size());
		// The database is closed only after every row has been copied into PropertyAdd objects.
		// The cursor's data is not used after this point.
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Returns every row in PROPERTY regardless of status or sale/rent flags.
	 */
	public ArrayList<PropertyAdd> getAllProperty(){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        String selectQuery = "SELECT  * FROM PROPERTY";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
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
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Every getPropertySearch overload starts its WHERE clause with this status = '0' filter.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0'";
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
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
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * buy and rent are compared against the proertyForSell and proertyForRent columns.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy   : "+ buy);
        AppLog.logString("Database: rent  : "+ rent);        
        String selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '" +buy+ "' OR proertyForRent = '"+rent+"')";
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 cursor = db.rawQuery(selectQuery, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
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
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;	
	}
	
	/**
	 * Returns status 0 rows of one category. A sale-only or rent-only request also matches rows
	 * offered for both.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, String category){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy     : "+ buy);
        AppLog.logString("Database: rent    : "+ rent);
        AppLog.logString("Database: category: "+ category);        
        
        // Any buy/rent pair other than 0/0, 1/1, 1/0 or 0/1 leaves the query empty.
        String selectQuery = "";
        if((buy == 0 && rent == 0) || (buy == 1 && rent == 1)){	// Neither or both flags set: no sale/rent filter
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ?";

        } else if(buy == 1 && rent == 0){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        	
        } else if(buy == 0 && rent == 1){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // The single category value fills the one ? in every branch. Because it is bound
        	 // rather than concatenated, quotes inside it are compared literally.
        	 cursor = db.rawQuery(selectQuery, new String[]{category});
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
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
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;
	}
	
	/**
	 * Returns status 0 rows whose propertyTypeName equals any entry of propertyType. The rows can
	 * also be filtered by the buy/rent flags in the same way as the category overload.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> propertyType){
        ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();
        
        AppLog.logString("Database: buy     : "+ buy);
        AppLog.logString("Database: rent    : "+ rent);
        
        // propertyType must not be null. size() is called here, before the database is opened.
        AppLog.logString("Database: size: "+ propertyType.size());
        
        // Builds "propertyTypeName = ? OR propertyTypeName = ? ..." for the given types
        String qurery = "";
        // For ["Flat", "Villa"] the loop builds "propertyTypeName = ? OR propertyTypeName = ?",
        // one placeholder per list entry.
        for(int i = 0 ; i < propertyType.size() ; i++){
        	
        	// The last entry gets no trailing " OR ", so a one-entry list gives just
        	// "propertyTypeName = ?".
        	if(i == (propertyType.size() - 1)){
        		qurery = qurery + "propertyTypeName = ?";
        	} else {
        		qurery = qurery + "propertyTypeName = ?" + " OR ";
        	}
        }
        
        
        String selectQuery = "";
        if((buy == 0 && rent == 0) || (buy == 1 && rent == 1)){	// Neither or both flags set: no sale/rent filter
        	
        	// The parentheses keep the OR chain under the status filter. Without them, "status =
        	// '0' AND a OR b" would also match rows for type b with any status.
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+")";

        } else if(buy == 1 && rent == 0){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" ) AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
        	
        } else if(buy == 0 && rent == 1){	// Also match properties offered for both sale and rent
        	
        	selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
        }
        
        
        AppLog.logString("Database: Qury   : "+ selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try{
        	 // One bind value per placeholder, taken in list order. All placeholders test the same
        	 // column, so the order does not change the result. An empty list leaves the clause as
        	 // "()". That query fails, the exception is caught, and an empty list is returned.
        	 cursor = db.rawQuery(selectQuery, propertyType.toArray(new String[0]));
        }catch(Exception e){
        	e.printStackTrace();
        }
        if (cursor != null && cursor.moveToFirst()) {
            do {
            	PropertyAdd property = new PropertyAdd();
            	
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
            	
            	propee.add(property);
            } while (cursor.moveToNext());
        }        
        
        AppLog.logString("Database: getAllProperty.size: "+ propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}
        return propee;
	}

}
