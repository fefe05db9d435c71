package com.jalvetix.realestate;

import android.app.backup.FileBackupHelper;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.jalvetix.realestate.models.AppointmentModel;

import java.util.ArrayList;

// Bedroom requirement records, appointment records (add, update, query, delete), and a nested
// backup helper for the database file.
public class DatabaseHandlerRealEstate extends SQLiteOpenHelper {

        /**
         * Removes every locality row for the requirement. A null id is bound as the text "null".
         */
        public void deleteRequrimentLocality(String id) {

            SQLiteDatabase db = this.getWritableDatabase();
            AppLog.logString("Database: delete req locality id : " + id);
            db.delete("requrmentLOCALITY", "requirmentId = ?",
                    new String[] { String.valueOf(id) });
            db.close();
        }

        /**
         * Adds one bedroom row per call. Calling it twice with the same pair stores two rows, as
         * nothing here checks for duplicates.
         */
        public void addReqBedRoom(int id, int bedRoom){
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            AppLog.logString("Database: Add bed By ");
            AppLog.logString("Database: id  : " + id);
            AppLog.logString("Database: bed: " + bedRoom);
            values.put("requirmentId", id);
            values.put("NAME", bedRoom);


            db.insert("requrmentBedRoom", null, values);
            db.close(); // Closing database connection
        }

        /**
         * Returns the bedroom values for one requirement, or an empty list, never null, when there
         * are none.
         */
        public ArrayList<Integer> getRequrimentBedRoom(int id){
            ArrayList<Integer> rqList = new ArrayList<Integer>();
            // The id is an int, so the quoted literal can only hold digits and a minus sign.
            String selectQuery = "SELECT  * FROM requrmentBedRoom WHERE requirmentId = " + "'" +  id + "'";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    // Reads the second column by position, so the bedroom value must stay the
                    // table's second column.
                    rqList.add(cursor.getInt(1));

                } while (cursor.moveToNext());
            }
            AppLog.logString("Database: Return bed size: " + rqList.size());
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return rqList;
         }

        /**
         * Removes all bedroom rows of the requirement, typically before adding a new set with
         * addReqBedRoom.
         */
        public void deleteRequrimentBedRoom(String id) {

            SQLiteDatabase db = this.getWritableDatabase();
            AppLog.logString("Database: delete req bed id : " + id);
            db.delete("requrmentBedRoom", "requirmentId = ?",
                    new String[] { String.valueOf(id) });
            db.close();
         }

    //=====================Appointments==============================================

    public int getLastAppoinmentId() {
        String countQuery = "SELECT  * FROM APOINTMENT";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // An empty table leaves this at 0. The result is the id of the last row the cursor
        // returns, not necessarily the largest id.
        int cnt = 0;
        // id of the last row, not a row count
        if(cursor.moveToLast()){
            cnt = cursor.getInt(0);
        }

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.logString("Database: getLastApoinmentId: " + cnt);
        return cnt;
    }

    /**
     * Inserts a new appointment. The id column is not put, so the row's id is left to the table.
     */
    public void addAppoinment(AppointmentModel model){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====addRequirment");
        AppLog.logString("Database: getRelatedTo: " + model.getRelatedTo());
        AppLog.logString("Database: getObjectId: " + model.getObjectId());
        AppLog.logString("Database: getObjectName: " + model.getObjectName());
        AppLog.logString("Database: getTitle: " + model.getTitle());
        AppLog.logString("Database: getDate: " + model.getDate());
        AppLog.logString("Database: getTime: " + model.getTime());
        AppLog.logString("Database: getWhere: " + model.getWhere());
        AppLog.logString("Database: getDescription: " + model.getDescription());
        AppLog.logString("Database: getStatus" + model.getStatus());
        AppLog.logString("Database: getStatusRemarks" + model.getStatusRemarks());



        AppLog.logString("Database: getContactId" + model.getContactid());
        AppLog.logString("Database: getContactNa" + model.getContactName());
        try {

            AppLog.logString("Database: getPropertyId" + model.getPropertyId());
            AppLog.logString("Database: getRequirmentId" + model.getRequirmentId());
        } catch (Exception e) {;}


        values.put("relatedTo", model.getRelatedTo());
        values.put("objectId", model.getObjectId());
        values.put("objectName", model.getObjectName());
        values.put("title", model.getTitle());
        values.put("date", model.getDate());
        values.put("time", model.getTime());
        values.put("wheree", model.getWhere());
        values.put("description", model.getDescription());
        values.put("status", model.getStatus());
        values.put("statusRemarks", model.getStatusRemarks());

        // If any of these getters throws, the puts after it are skipped but the insert below still
        // runs with the fields gathered so far.
        try {

            values.put("contactId", model.getContactid());
            values.put("contactName", model.getContactName());
            values.put("purpose", model.getPurpose());
            values.put("propertyId", model.getPropertyId());
            values.put("requirmentId", model.getRequirmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.insert("APOINTMENT", null, values);
        db.close(); // Closing database connection
    }

    /**
     * Overwrites every listed column of the row whose id equals oldId. Fields the model leaves
     * unset are written as whatever its getters return, not skipped.
     */
    public int updateAppoinment(String oldId, AppointmentModel model) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        AppLog.logString("Database: ====updateReq");

        AppLog.logString("Database: getRelatedTo: " + model.getRelatedTo());
        AppLog.logString("Database: getObjectId: " + model.getObjectId());
        AppLog.logString("Database: getObjectName: " + model.getObjectName());
        AppLog.logString("Database: getTitle: " + model.getTitle());
        AppLog.logString("Database: getDate: " + model.getDate());
        AppLog.logString("Database: getTime: " + model.getTime());
        AppLog.logString("Database: getWhere: " + model.getWhere());
        AppLog.logString("Database: getDescription: " + model.getDescription());
        AppLog.logString("Database: getStatus" + model.getStatus());
        AppLog.logString("Database: getStatusRemarks" + model.getStatusRemarks());



        AppLog.logString("Database: getContactId" + model.getContactid());
        AppLog.logString("Database: getContactNa" + model.getContactName());
        try {

            AppLog.logString("Database: getPropertyId" + model.getPropertyId());
            AppLog.logString("Database: getRequirmentId" + model.getRequirmentId());
        } catch (Exception e) {;}
        values.put("relatedTo", model.getRelatedTo());
        values.put("objectId", model.getObjectId());
        values.put("objectName", model.getObjectName());
        values.put("title", model.getTitle());
        values.put("date", model.getDate());
        values.put("time", model.getTime());
        values.put("wheree", model.getWhere());
        values.put("description", model.getDescription());
        values.put("status", model.getStatus());
        values.put("statusRemarks", model.getStatusRemarks());

        try {
            values.put("contactId", model.getContactid());
            values.put("contactName", model.getContactName());
            values.put("purpose", model.getPurpose());
            values.put("propertyId", model.getPropertyId());
            values.put("requirmentId", model.getRequirmentId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the number of rows changed: 0 when no row has oldId, so callers can use it to
        // detect a missing appointment.
        int s = db.update("APOINTMENT", values, "id = ?",
                new String[] { String.valueOf(oldId) });
        db.close();
        return s;

    }

    /**
     * Returns all appointments regardless of status, or an empty list when the table is empty.
     */
    public ArrayList<AppointmentModel> getAllAppoinment() {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        String selectQuery = "SELECT  * FROM APOINTMENT";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                // Every appointment reader maps columns by index 0 to 15, so the table's column
                // order must match this list. Adding or reordering columns means changing all six
                // readers.
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                // Columns 11 to 15 are read by position inside their own try. If a row has fewer
                // columns, the read throws, the catch keeps the fields already set, and the rest
                // stay at their defaults.
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequriment.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns every appointment with the given status, with no date filter, unlike the date-based
     * queries below that fix status to 0.
     */
    public ArrayList<AppointmentModel> getAppoinmentStatusWise(int status) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        // The status is an int placed in quotes, like the id lookups; any status value, including
        // 0, is accepted.
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE status = " + "'" +  status + "'";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAppoingmentstatuswise.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns open appointments on exactly one date.
     */
    public ArrayList<AppointmentModel> getAllAppoinmentDateWise(String date) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        // Only rows with status 0 are returned. The date is matched as exact text, so it must be
        // stored in the same format it is passed in.
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE status = '0' AND date = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf on a null date yields the text "null", so a null argument matches only
        // rows whose date is literally "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAllRequrimentDate.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }


    /**
     * Returns open appointments from date1 to date2. If date1 sorts after date2 as text, the
     * result is empty.
     */
    public ArrayList<AppointmentModel> getAppoinmentBetweenDateWise(String date1, String date2) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        // BETWEEN includes both ends and compares text, not calendar values. It only gives
        // chronological results when dates are stored zero-padded as year-month-day; with other
        // formats "10" sorts before "9".
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date BETWEEN ? AND ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1), String.valueOf(date2) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getRequrimentDateWise.size: " + rqList.size());

        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns open appointments on or after date1.
     */
    public ArrayList<AppointmentModel> getAppoinmentFutureDateWise(String date1) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        // Includes the given date itself, so an appointment on that day appears here and in the
        // past query too.
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date >= ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAPFutureDateWise.size: " + rqList.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }

    /**
     * Returns open appointments on or before date1.
     */
    public ArrayList<AppointmentModel> getAppoinmentPastDateWise(String date1) {
        ArrayList<AppointmentModel> rqList = new ArrayList<AppointmentModel>();
        // Also inclusive, so the boundary day overlaps with the future query.
        String selectQuery = "SELECT * FROM APOINTMENT WHERE status = '0' AND "
                + "date <= ?";
        AppLog.logString("Database: query: " + selectQuery);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(date1) });

        if (cursor.moveToFirst()) {
            do {
                AppointmentModel user = new AppointmentModel();
                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rqList.add(user);

            } while (cursor.moveToNext());
        }

        AppLog.logString("Database: getAPPastDateWise.size: " + rqList.size());
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rqList;

    }




    /**
     * Loads one appointment by id. When no row matches, the model comes back as built by its
     * constructor, never null, so callers cannot tell "not found" from the returned object alone.
     */
    public AppointmentModel getSingleAppoinment(int id) {
        AppointmentModel user = new AppointmentModel();
        String selectQuery = "SELECT  * FROM APOINTMENT WHERE id = " + "'" +  id + "'";
        SQLiteDatabase db = this.getWritableDatabase();


        Cursor cursor = db.rawQuery(selectQuery, null);
        // If more than one row shares the id, each row overwrites the same model and the last one
        // read wins.
        if (cursor.moveToFirst()) {
            do {

                user.setId(cursor.getInt(0));
                user.setRelatedTo(cursor.getInt(1));
                user.setObjectId(cursor.getInt(2));
                user.setObjectName(cursor.getString(3));
                user.setTitle(cursor.getString(4));
                user.setDate(cursor.getString(5));
                user.setTime(cursor.getString(6));
                user.setWhere(cursor.getString(7));
                user.setDescription(cursor.getString(8));
                user.setStatus(cursor.getInt(9));
                user.setStatusRemarks(cursor.getString(10));
                try {
                    user.setContactid(cursor.getInt(11));
                    user.setContactName(cursor.getString(12));
                    user.setPurpose(cursor.getString(13));
                    user.setPropertyId(cursor.getInt(14));
                    user.setRequirmentId(cursor.getInt(15));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } while (cursor.moveToNext());
        }


        AppLog.logString("Database: Apoin id: " + id);

        try {
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each method closes the database when it is done, so the next call opens a fresh
        // connection through the helper.
        return user;
    }

    /**
     * Deletes by id bound as text. Deleting an id that does not exist changes nothing and raises
     * no error.
     */
    public void deleteAppointment(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        AppLog.logString("Database: delete signle apoi : " + id);
        db.delete("APOINTMENT", "id = ?",
                new String[] { String.valueOf(id) });
        db.close();
    }


    /**
     * A non-static inner class, so it can only be created through an instance of the handler, as
     * handler.new DbBackupHelper(ctx, name).
     */
    public class DbBackupHelper extends FileBackupHelper {
        public DbBackupHelper(Context ctx, String dbName) {
            // getDatabasePath turns the bare database name into the file's full path before it is
            // passed to FileBackupHelper.
            super(ctx, ctx.getDatabasePath(dbName).getAbsolutePath());
        }
    }



}
