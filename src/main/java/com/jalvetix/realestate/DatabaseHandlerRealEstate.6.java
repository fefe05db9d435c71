package com.jalvetix.realestate;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.property.PropertyAdd;

import java.util.ArrayList;

/**
 * Search queries over the PROPERTY table. Each method turns the user's filter lists into a WHERE
 * clause, binds the list values as arguments and copies every returned row into a PropertyAdd.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

	/**
	 * Returns rows with status '0' whose propertyTypeName matches any entry of
	 * listSlectPropertyType and whose bedRooms matches any entry of listBedroomType. Both lists
	 * need at least one entry: an empty list leaves "()" in the query, rawQuery throws and the
	 * method returns an empty list.
	 */
	public ArrayList<PropertyAdd> getPropertySearchBedRoom(int buy, int rent, ArrayList<String> listSlectPropertyType, ArrayList<String> listBedroomType) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: bedsize : " + listBedroomType.size());

		String selectQuery = "";
		String bedroom = "";
		ArrayList<String> bedroomArgs = new ArrayList<String>();
		// One placeholder per entry, joined with OR. For example, 3 entries give "bedRooms = ? OR
		// bedRooms = ? OR bedRooms = ?" and 3 values in bedroomArgs. Values are bound, not
		// spliced, so entries may contain quotes.
		for (int b = 0; b < listBedroomType.size(); b++) {
			if (b == listBedroomType.size() - 1) {
				bedroom = bedroom + "bedRooms = ?";
			} else {
				bedroom = bedroom + "bedRooms = ?" + " OR ";
			}
			bedroomArgs.add(listBedroomType.get(b));
		}
		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		// Buy and rent both 0 or both 1 means no sale/rent restriction. Any other pair, such as
		// buy 2, matches no branch and leaves selectQuery empty.
		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			// Each OR group is wrapped in parentheses because AND binds tighter than OR. Without
			// them, a row matching only the last OR term would pass whatever its status or other
			// filters.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ")";

		} else if (buy == 1 && rent == 0) {
			// Buy only: keeps listings flagged for sale, including those flagged for both sale and
			// rent.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			// Rent only: keeps listings flagged for rent, including those flagged for both sale
			// and rent.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		args.addAll(bedroomArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		// A failing query is only printed. The cursor stays null, so the caller gets an empty
		// list, the same as when nothing matches.
		try {
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				// These indexes follow the PROPERTY column order because the query uses SELECT *.
				// Adding, removing or reordering a column shifts every index after it. Columns 3,
				// 4 and 34 are read as int, and 13 and 14 as float.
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

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		// Closing is wrapped so that a failure here still returns the rows already copied into
		// propee.
		try {
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Like getPropertySearchBedRoom, with an added furnish filter. All three lists need at least
	 * one entry, or the query fails and an empty list is returned.
	 */
	public ArrayList<PropertyAdd> getPropertySearchBedRoomFurnish(int buy, int rent, ArrayList<String> listSlectPropertyType,
			ArrayList<String> listBedroomType, ArrayList<String> listSelectedFurnish) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: bedsize : " + listBedroomType.size());
		AppLog.logString("Database: furnish : " + listSelectedFurnish.size());

		String selectQuery = "";

		String furnish = "";
		ArrayList<String> furnishArgs = new ArrayList<String>();
		// Same OR-of-placeholders pattern. For example, 2 selections give "furnish = ? OR furnish
		// = ?" and 2 values in furnishArgs.
		for (int fur = 0; fur < listSelectedFurnish.size(); fur++) {
			if (fur == listSelectedFurnish.size() - 1) {
				furnish = furnish + "furnish = ?";
			} else {
				furnish = furnish + "furnish = ?" + " OR ";
			}
			furnishArgs.add(listSelectedFurnish.get(fur));
		}

		String bedroom = "";
		ArrayList<String> bedroomArgs = new ArrayList<String>();
		for (int b = 0; b < listBedroomType.size(); b++) {
			if (b == listBedroomType.size() - 1) {
				bedroom = bedroom + "bedRooms = ?";
			} else {
				bedroom = bedroom + "bedRooms = ?" + " OR ";
			}
			bedroomArgs.add(listBedroomType.get(b));
		}

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		// The placeholder order in every branch is type, then bedroom, then furnish. The args list
		// further down is assembled in that same order.
		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish + ")";

		} else if (buy == 1 && rent == 0) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + bedroom
					+ ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		args.addAll(bedroomArgs);
		args.addAll(furnishArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// On failure the cursor stays null and an empty list is returned.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				// Same SELECT * column mapping as getPropertySearchBedRoom. A column change in
				// PROPERTY has to be mirrored in every search method.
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

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Filters by property type and furnish, without a bedroom filter. Both lists need at least one
	 * entry, or the query fails and an empty list is returned.
	 */
	public ArrayList<PropertyAdd> getPropertySearchFurnish(int buy, int rent, ArrayList<String> listSlectPropertyType,
			ArrayList<String> listSelectedFurnish) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy     : " + buy);
		AppLog.logString("Database: rent    : " + rent);
		AppLog.logString("Database: psize   : " + listSlectPropertyType.size());
		AppLog.logString("Database: furnish : " + listSelectedFurnish.size());

		String selectQuery = "";

		String furnish = "";
		ArrayList<String> furnishArgs = new ArrayList<String>();
		for (int fur = 0; fur < listSelectedFurnish.size(); fur++) {
			if (fur == listSelectedFurnish.size() - 1) {
				furnish = furnish + "furnish = ?";
			} else {
				furnish = furnish + "furnish = ?" + " OR ";
			}
			furnishArgs.add(listSelectedFurnish.get(fur));
		}

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		// The placeholder order is type, then furnish, which matches the args built below.
		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ")";

		} else if (buy == 1 && rent == 0) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ") AND (" + furnish
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		args.addAll(furnishArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				// Same SELECT * column mapping as the other search methods.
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

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

	/**
	 * Filters by property type, locality and estimatePrice range. priceMin and priceMax are ints
	 * written into the SQL as quoted literals rather than bound. Only the type and locality
	 * placeholders take values from args.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> listSlectPropertyType, ArrayList<String> listLocality,
			int priceMin, int priceMax) {

		ArrayList<PropertyAdd> propee = new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy             : " + buy);
		AppLog.logString("Database: rent            : " + rent);
		AppLog.logString("Database: buy             : " + priceMin);
		AppLog.logString("Database: rent            : " + priceMax);
		AppLog.logString("Database: propertyTypesize: " + listSlectPropertyType.size());
		AppLog.logString("Database: listLocalitysize: " + listLocality.size());

		String selectQuery = "";

		String qurery = "";
		ArrayList<String> typeArgs = new ArrayList<String>();
		for (int i = 0; i < listSlectPropertyType.size(); i++) {
			if (i == listSlectPropertyType.size() - 1) {
				qurery = qurery + "propertyTypeName = ?";
			} else {
				qurery = qurery + "propertyTypeName = ?" + " OR ";
			}
			typeArgs.add(listSlectPropertyType.get(i));
		}

		String locality = "";
		ArrayList<String> localityArgs = new ArrayList<String>();
		// One "locality = ?" per entry, joined with OR. An empty listLocality leaves "()" in the
		// query, and the method then returns an empty list.
		for (int i = 0; i < listLocality.size(); i++) {
			if (i == listLocality.size() - 1) {
				locality = locality + "locality = ?";
			} else {
				locality = locality + "locality = ?" + " OR ";
			}
			localityArgs.add(listLocality.get(i));
		}

		// The price literals come after every placeholder in each branch. A new "?" added before
		// them needs its value inserted at the matching position in args.
		if ((buy == 0 && rent == 0) || (buy == 1 && rent == 1)) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + ")  AND (" + locality
					+ ") AND (estimatePrice >= '" + priceMin + "' AND estimatePrice <= '" + priceMax + "' ) OR estimatePrice = ''";

		} else if (buy == 1 && rent == 0) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + " )  AND (" + locality
					+ ")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0')) AND (estimatePrice >= '"
					+ priceMin + "' AND estimatePrice <= '" + priceMax + "' ) OR estimatePrice = ''";

		} else if (buy == 0 && rent == 1) {
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (" + qurery + " )  AND (" + locality
					+ ") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1')) AND (estimatePrice >= '"
					+ priceMin + "' AND estimatePrice <= '" + priceMax + "' ) OR estimatePrice = ''";

		}

		AppLog.logString("Database: Qury   : " + selectQuery);

		// Bound values in the order their placeholders appear in the query
		ArrayList<String> args = new ArrayList<String>(typeArgs);
		// The bind order is type values, then locality values, matching the placeholder order in
		// all three branches.
		args.addAll(localityArgs);

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = null;

		try {
			// A failing query leaves the cursor null, and an empty list is returned.
			cursor = db.rawQuery(selectQuery, args.toArray(new String[0]));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Looping through all rows and adding to list
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PropertyAdd property = new PropertyAdd();
				// Same SELECT * column mapping as the other search methods.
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

		AppLog.logString("Database: getAllProperty.size: " + propee.size());

		try {
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return propee;
	}

}
