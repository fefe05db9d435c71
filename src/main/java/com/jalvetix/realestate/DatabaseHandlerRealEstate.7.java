package com.jalvetix.realestate;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.property.PropertyAdd;

import java.util.ArrayList;

/**
 * Search queries over the PROPERTY table. Each method builds one SELECT, maps every row into a new
 * PropertyAdd, and returns a fresh list that is empty when nothing matches or the query fails.
 */
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper{
	
	/**
	 * Returns listings with status '0' whose type matches any entry of propertyType and whose
	 * locality matches any entry of listLocality. buy and rent are expected to be 0 or 1. Equal
	 * values apply no sale or rent filter. buy=1, rent=0 keeps listings for sale whatever their
	 * rent flag, and buy=0, rent=1 keeps listings for rent whatever their sale flag. Any other
	 * pair leaves selectQuery empty.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent, ArrayList<String> propertyType , ArrayList<String> listLocality){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
		
		AppLog.logString("Database: buy             : "+buy);
		AppLog.logString("Database: rent            : "+rent);
		AppLog.logString("Database: propertyTypesize: "+propertyType.size());
		AppLog.logString("Database: listLocalitysize: "+listLocality.size());
		
		String selectQuery = "";
		String qurery="";
		// values are bound as query arguments, in the order their placeholders appear
		ArrayList<String> args=new ArrayList<String>();
		// Each entry adds one "propertyTypeName = ?" and one argument, joined by OR with nothing
		// after the last. A null element is bound as the text "null" through String.valueOf.
		for(int i=0;i<propertyType.size();i++){
			if(i==propertyType.size()-1){
				qurery=qurery+"propertyTypeName = ?";
			}else{
				qurery=qurery+"propertyTypeName = ?"+" OR ";
			}
			args.add(String.valueOf(propertyType.get(i)));
		}
		String locality="";
		// Same pattern as the type loop. Its arguments are appended after all type arguments.
		for(int i=0;i<listLocality.size();i++){
			if(i==listLocality.size()-1){
				locality=locality+"locality = ?";
			}else{
				locality=locality+"locality = ?"+" OR ";
			}
			args.add(String.valueOf(listLocality.get(i)));
		}
		// The propertyType placeholders come before the locality ones in the statement, which
		// matches the order args was filled in. Swapping the two groups means swapping the loops
		// too. For types [Flat, Villa] and localities [North] the filter reads (propertyTypeName =
		// ? OR propertyTypeName = ?) AND (locality = ?) with args [Flat, Villa, North]. An empty
		// list leaves "()" in the statement, so rawQuery throws and the result is empty.
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+")  AND ("+locality+")";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" )  AND ("+locality+")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+qurery+" )  AND ("+locality+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

		// The database is closed again before returning, so each call reopens it through the
		// helper.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
		// A failing statement is only printed. The caller gets an empty list and cannot tell a
		// failure from no matches.
		try{
			cursor = db.rawQuery(selectQuery, args.toArray(new String[args.size()]));
		}catch(Exception e){
			e.printStackTrace();
		}
		// Columns are read by position because the query selects *, so indexes 0 to 34 must follow
		// the PROPERTY table's column order. Adding or reordering a column shifts every later
		// index. If rawQuery threw, cursor stays null and the method returns an empty list, the
		// same as when no row matches.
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
		// Logged after mapping, so the count equals the rows the cursor held.
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}
	/**
	 * Same as getPropertySearch without the type filter, using the same buy and rent rules. Every
	 * argument here comes from listLocality, one per placeholder.
	 */
	public ArrayList<PropertyAdd> getPropertySearchLocality(int buy, int rent,ArrayList<String> listLocality){

			ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
			
			AppLog.logString("Database: buy             : "+buy);
			AppLog.logString("Database: rent            : "+rent);
			AppLog.logString("Database: listLocalitysize: "+listLocality.size());
			
			String selectQuery = "";
			String locality="";
			// values are bound as query arguments, in the order their placeholders appear
			ArrayList<String> args=new ArrayList<String>();
			for(int i=0;i<listLocality.size();i++){
				if(i==listLocality.size()-1){
					locality=locality+"locality = ?";
				}else{
					locality=locality+"locality = ?"+" OR ";
				}
				args.add(String.valueOf(listLocality.get(i)));
			}
			if((buy==0 && rent==0) || (buy==1 && rent==1) ){
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+")";
			}else if(buy==1 && rent==0){
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+")AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
			}else if(buy==0 && rent==1){
				selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND ("+locality+") AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
			}
			AppLog.logString("Database: Qury   : "+selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor=null;
			try{
				cursor = db.rawQuery(selectQuery, args.toArray(new String[args.size()]));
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
			AppLog.logString("Database: getAllProperty.size: "+propee.size());
			try{
				db.close();
			}catch(Exception e){
				e.printStackTrace();
			}
			return propee;
		}
	
	
	/**
	 * Keeps listings with status '0' whose ploatArea lies between too and from inclusive, so too
	 * is the lower bound and from the upper. With too=500 and from=1000 the filter reads
	 * ploatArea>= '500' AND ploatArea <= '1000'. If too is larger than from, no row can match.
	 */
	public ArrayList<PropertyAdd> getPropertySearch(int buy, int rent,long too,long from){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: from :"+from);
		AppLog.logString("Database: to   :"+too);
		
		String selectQuery = "";
		
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			// The bounds are longs, so concatenation puts only digits and an optional minus sign
			// into the SQL. No arguments are bound, which is why rawQuery gets null.
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '"+too+"' AND ploatArea <= '"+from+"' )";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '"+too+"' AND ploatArea <= '"+from+"' )AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (ploatArea>= '"+too+"' AND ploatArea <= '"+from+"' ) AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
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
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}

	/**
	 * Budget search over estimatePrice with min and max written into the statement as quoted text.
	 * The buy and rent pair picks one of three statements as in getPropertySearch, and any other
	 * pair leaves selectQuery empty.
	 */
	public ArrayList<PropertyAdd> getPropertyBudget(int buy, int rent,int min,int max){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();

		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: min  :"+min);
		AppLog.logString("Database: max   :"+max);
		
		String selectQuery = "";
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"' ) OR estimatePrice = ''";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"'  AND estimatePrice = '') OR estimatePrice = ''AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){ 
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"'  AND estimatePrice = '') OR estimatePrice = '' AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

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
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}


	/**
	 * Like getPropertyBudget with an added category condition. category fills the only ? in each
	 * statement, so it is the single bound argument. A null category is bound as the text "null".
	 */
	public ArrayList<PropertyAdd> getPropertyBudgetCategory(int buy, int rent, String category , int min, int max){

		ArrayList<PropertyAdd> propee=new ArrayList<PropertyAdd>();
		
		AppLog.logString("Database: buy  :"+buy);
		AppLog.logString("Database: rent :"+rent);
		AppLog.logString("Database: cat  :"+category);
		AppLog.logString("Database: min  :"+min);
		AppLog.logString("Database: max  :"+max);
		
		String selectQuery = "";
		if((buy==0 && rent==0) || (buy==1 && rent==1) ){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"' ) OR estimatePrice = ''";
		}else if(buy==1 && rent==0){
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"'  AND estimatePrice = '') OR estimatePrice = ''AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '1' AND proertyForRent = '0'))";
		}else if(buy==0 && rent==1){ 
			selectQuery = "SELECT  * FROM PROPERTY WHERE status = '0' AND category = ? AND (estimatePrice >= '"+min+"' AND estimatePrice <= '"+max+"'  AND estimatePrice = '') OR estimatePrice = '' AND ((proertyForSell = '1' AND proertyForRent = '1') OR (proertyForSell = '0' AND proertyForRent = '1'))";
		}
		AppLog.logString("Database: Qury   : "+selectQuery);

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor=null;
		try{
			cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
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
		AppLog.logString("Database: getAllProperty.size: "+propee.size());
		try{
			db.close();
		}catch(Exception e){
			e.printStackTrace();
		}

		return propee;
	}

}
