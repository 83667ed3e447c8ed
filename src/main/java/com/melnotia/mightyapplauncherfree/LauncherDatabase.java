/*
 * Wraps the "launcher" SQLite table. Callers open it with openReadable or openWritable, run
 * queries or writes, then call close. Each open builds a new LauncherDbHelper for "launcher.db"
 * version 1 and replaces the stored database, so every other method needs a preceding open.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LauncherDatabase{
	private LauncherDbHelper helper;   
	private SQLiteDatabase database;   
	private Context context;
	
    public LauncherDatabase(Context _context)   
    {   
        this.context=_context;   
    }

    // Decrement the swipe position of all apps with a swipe position > pos:
    public long decrementSwipePositions(int pos){
    	// Closes a gap in the swipe order: with positions 1,2,3,4 and pos 2, rows 3 and 4 become 2
    	// and 3. Always returns 1, not a row count.
    	String query="UPDATE launcher SET position_swipe = position_swipe-1 WHERE position_swipe > "+pos;
        database.execSQL(query);
    	return 1;
    }

    public long insertApp(ContentValues values)   
    {   
        // SQLite insert returns the new row id, or -1 when the insert fails.
        long rowID=database.insert("launcher", null, values);   
        
        return rowID;   
    }

    public long deleteApp(String whereClause)   
    {   
        long result=database.delete("launcher", whereClause, null);   
        return result;   
    }   
   
    public long updateApp(String whereClause, ContentValues values)   
    {   
        long result=database.update("launcher", values, whereClause, null);   
        return result;   
    }   
   
    public LauncherDatabase openReadable()   
    {   
        helper=new LauncherDbHelper(this,context,"launcher.db",null,1);   
        database=helper.getReadableDatabase();   
        return this;   
    }  

    public LauncherDatabase openWritable()   
    {   
        helper=new LauncherDbHelper(this,context,"launcher.db",null,1);   
        database=helper.getWritableDatabase();   
        return this;   
    }  
           
    /**
     * True if at least one row has exactly this packageName.
     */
    public boolean hasApp(String _title)   
    {   
        boolean rv=false;   
        //Query single record   
        Cursor cursor=database.query("launcher", null, " packageName=? ", new String[] { _title }, null, null, null);   
           
        if(cursor.moveToFirst()){  
            rv=true;  
        }  
           
        cursor.close();
        return rv;   
    }   
   
    public Cursor queryApps(String whereClause)   
    {   
        //Query all records   
        Cursor cursor=database.query("launcher", null, whereClause, null, null, null, "position");   
  
        // Rows come back ordered by the position column; the caller owns the cursor and must close
        // it.
        return cursor;   
    }
    
    public void close(){
        helper.close();   
    }

    // Reset all parental settings to "0":
    public long resetParental()   {
      // The WHERE clause is always true, so every row's parental flag becomes "0".
      String query="UPDATE launcher SET parental = \"0\" WHERE 1==1 ";
        database.execSQL(query);
        return 1;
    }
}
