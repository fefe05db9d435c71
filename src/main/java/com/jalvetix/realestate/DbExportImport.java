package com.jalvetix.realestate;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DbExportImport {
	
	public static final String TAG = DbExportImport.class.getName();
   //Database name defined
	public static final String PACKAGE_NAME = "com.jalvetix.realestate";
	public static final String DATABASE_NAME = "DBrealEstate.db";
	public static final String DATABASE_TABLE = "entryTable";
	
	protected final static File DATABASE_DIRECTORY = new File(Environment.getExternalStorageDirectory(), "MyDirectory");
	protected final static File IMPORT_FILE = new File(DATABASE_DIRECTORY, "MyDb.db");
	private final static File DATA_DIRECTORY_DATABASE = new File(Environment.
		getDataDirectory() + "/data/"+PACKAGE_NAME+"/databases/"+DATABASE_NAME);

	/**
	 * Export: copy database file to external storage location. If external
	 * storage is mounted and the file is copied without errors, export is
	 * completed successfully.
	 * 
	 * @return boolean holding true if successful, false if errors
	 */
	protected static boolean exportDb() {
		if (!SdIsPresent()) {
			return false;
		}

		boolean resultFlag = false;
		File sourceFile = DATA_DIRECTORY_DATABASE;
		File exportFile = new File(DATABASE_DIRECTORY, "MyDb.db");

		if (!DATABASE_DIRECTORY.exists()) {
			DATABASE_DIRECTORY.mkdirs();
		}

		try {
			exportFile.createNewFile();
			copyFile(sourceFile, exportFile);
			resultFlag = true;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return resultFlag;
	}

	/**
	 * Restore: copy exported file over the local database. If external storage
	 * is mounted, the exported file is valid and it is copied without errors,
	 * restore is completed successfully.
	 * 
	 * @return boolean holding true if successful, false if errors
	 */
	protected static boolean restoreDb() {
		if (!SdIsPresent()) {
			return false;
		}

		boolean resultFlag = false;
		File importFile = DATA_DIRECTORY_DATABASE;
		// This is supposed to be a valid db file
		File resFile = IMPORT_FILE;

		if (checkDbIsValid(resFile) != true) {
			return resultFlag;
		}

		if (!resFile.exists()) {
			Log.d(TAG, "File does not exist");
		} else {
			try {
				importFile.createNewFile();
				copyFile(resFile, importFile);
				resultFlag = true;
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return resultFlag;
	}

	// Opens the import file and walks through its entries
	
	protected static boolean importIntoDb(Context ctx) {
		if (!SdIsPresent()) {
			return false;
		}

		boolean resultFlag = false;
		File resFile = IMPORT_FILE;

		if (checkDbIsValid(resFile) != true) {
			// See if we can work with this import file
			return resultFlag;
		}

		try {
			SQLiteDatabase dbOpen = SQLiteDatabase.openDatabase(resFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			Cursor  cursor = dbOpen.query(true,DATABASE_TABLE, null, null, null, null, null, null,	null);

			// Fail if the expected columns are missing
			cursor.getColumnIndexOrThrow("title");
			cursor.getColumnIndexOrThrow("timestamp");

			cursor.moveToPosition(-1);

			while (cursor.moveToNext()) {
			}

			dbOpen.close();
			cursor.close();
			resultFlag = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultFlag;
	}

	/**
	 * Check whether a file is a readable database containing the entry table.
	 */
	protected static boolean checkDbIsValid(File dbFile) {
		// Try opening this database with SQLiteDatabase.
		// An exception will be thrown if it is not readable
		// or is not an SQLite database.

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
							SQLiteDatabase.OPEN_READONLY);
			Cursor  cursor = db.query(true,	DATABASE_TABLE, null, null, null, null, null, null, null);

			db.close();
			cursor.close();
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "Database valid but not the right type");
			e.printStackTrace();
			return false;
		} catch (SQLiteException e) {
			Log.d(TAG, "Database file is invalid.");
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			Log.d(TAG, "checkDbIsValid encountered an exception");
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Copy one file to another, creating destination if not existing. No check
	 * to see if files are valid.
	 * 
	 */
	private static void copyFile(File src, File dst) throws IOException {
		FileChannel inChannel = new FileInputStream(src).getChannel();
		FileChannel outChannel = new FileOutputStream(dst).getChannel();
		try {
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}

	
	//Check for the SD card
	public static boolean SdIsPresent() {
		return Environment.getExternalStorageState().
				equals(Environment.MEDIA_MOUNTED);
	}

}
