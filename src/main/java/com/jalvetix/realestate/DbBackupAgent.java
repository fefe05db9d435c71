package com.jalvetix.realestate;

import android.app.backup.BackupAgentHelper;

/** Android's backup manager creates this agent (manifest android:backupAgent); it backs up the database file. */
public class DbBackupAgent extends BackupAgentHelper
{
	@Override
	public void onCreate() {
		addHelper("database", new DatabaseHandlerRealEstate(this).new DbBackupHelper(this, "DBRealEstate"));
	}
}
