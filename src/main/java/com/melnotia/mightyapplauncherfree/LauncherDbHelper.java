/*
 * Creates the launcher table on first open; on any version change it drops and recreates the
 * table, discarding all stored rows.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LauncherDbHelper extends SQLiteOpenHelper {
	final LauncherDatabase owner;

	public LauncherDbHelper(LauncherDatabase database, Context context, String s, SQLiteDatabase.CursorFactory cursorFactory, int i)
    {
        super(context, s, cursorFactory, i);
      this.owner = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns hold the app's names, version, icon bytes, list and swipe positions, and the
        // parental flag as text.
        String sql="create table launcher (id INTEGER PRIMARY KEY AUTOINCREMENT, appName TEXT, packageName TEXT, className TEXT, versionName TEXT, versionCode NUMERIC, icon BLOB, position NUMERIC, position_swipe NUMERIC, parental TEXT);";
        db.execSQL(sql);
    }   

    @Override   
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS launcher");
           
        onCreate(db);
    }   
}
