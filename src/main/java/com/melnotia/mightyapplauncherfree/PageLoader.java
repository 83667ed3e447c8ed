/*
 * Builds the list of apps shown on one launcher page, reading the database once when the loader is
 * constructed. loadApps opens the database for reading and runs one query per slot, using the
 * page's section_number and the slot index. A found row becomes an AppInfo with a decoded icon,
 * and an empty slot gets a placeholder. getApps returns that same list and never reloads it.
 */
package com.melnotia.mightyapplauncherfree;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class PageLoader {
	
    private ArrayList apps = null;
    final AppLauncherFragment fragment;

	public PageLoader(final AppLauncherFragment fragment) {
		
		this.fragment = fragment;
		// Loading runs in the constructor, so the fragment's database, tag and section_number
		// argument must be ready before the loader is created.
		apps = loadApps();
	
	}
	
/**
* Loads the apps stored in the database for each position of this page.
* Positions without a stored app get a placeholder entry.
* @return ArrayList of AppInfo, one per position.
*
*/
    
	private ArrayList loadApps() {
		
		// Slot count by tag: layout and layout_land give 6, the two large tags give 12, and any
		// other tag keeps 6.
		int MAX_APPS = 6;
    	ArrayList apps = new ArrayList();
    	AppInfo appInfo = new AppInfo(fragment);
    	fragment.database.openReadable(); 
        String whereArgs = "";
 
		// MAX ICONS PER PAGE
		if (fragment.tag.equals("layout")){
			MAX_APPS = 6;
			}
		else if (fragment.tag.equals("layout_land")){
			MAX_APPS = 6;
			}
		else if (fragment.tag.equals("layout_large")){
			MAX_APPS = 12;
			}
		else if (fragment.tag.equals("layout_land_large")){
			MAX_APPS = 12;			
			}
				
		// Example: with tag layout_large on section 2 there are 12 queries, from "position_swipe=2
		// AND position=0" to "position=11". The list always has exactly MAX_APPS entries, each at
		// its slot index.
		for(int i=0; i<MAX_APPS; i++){
			
			//Select the AppInfo by position
			whereArgs = 
					" position_swipe=" + fragment.getArguments().getInt("section_number") + " AND position=" + i; 

			Cursor cApp = fragment.database.queryApps(whereArgs);
		    appInfo = new AppInfo(fragment);
					
			//Cursor exist 
			if (cApp.moveToFirst()){
				
				appInfo.label = cApp.getString(cApp.getColumnIndex("appName"));
				appInfo.packageName = cApp.getString(cApp.getColumnIndex("packageName"));										    							
				appInfo.className = cApp.getString(cApp.getColumnIndex("className"));
				// type is read from the versionName column and order from the versionCode column.
				appInfo.type = cApp.getString(cApp.getColumnIndex("versionName"));
				appInfo.order = cApp.getInt(cApp.getColumnIndex("versionCode"));										    							
				appInfo.kind = cApp.getString(cApp.getColumnIndex("parental"));

				byte[] iconByte = cApp.getBlob(cApp.getColumnIndex("icon"));
				// The stored blob is decoded into a bitmap and wrapped with the fragment's
				// resources so it scales for the screen density.
				Bitmap mIcon = BitmapFactory.decodeStream(new ByteArrayInputStream(iconByte));
				appInfo.icon = new BitmapDrawable(fragment.getResources(), mIcon);

				}
			//Cursor is Empty
			else{
				// Every text field of the placeholder shows the tap-to-add string. Its kind of "0"
				// makes the adapter show the unlocked image.
				appInfo.packageName = fragment.getString(R.string.tap_to_add_app);
				appInfo.label = fragment.getString(R.string.tap_to_add_app);										    							
				appInfo.className = fragment.getString(R.string.tap_to_add_app);
				appInfo.type = fragment.getString(R.string.tap_to_add_app);
				appInfo.order = 1;										    							
				appInfo.kind = "0";
				}
			// Each cursor is closed before the next slot is queried.
			cApp.close();
				
		    apps.add(appInfo);
			
		}
	
		// Closed only after all slots are read; the AppInfo objects already hold the values they
		// need.
		fragment.database.close();
		
		return apps;
		
	}
    
	public ArrayList getApps(){
		return this.apps;
	}

}
