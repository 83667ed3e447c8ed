/*
 * Lists installed apps so the user can pick one for a page slot of the launcher, then records the
 * pick in LauncherDatabase. onCreate reads the target slot and page from the intent and installs
 * an empty adapter. It then starts AppLauncherLoader on a worker thread. loadApps fills the apps
 * list through InstalledAppsLoader and posts updateUiTask back to the UI thread. On a click, the
 * chosen app's name, package, class, version, PNG icon and slot go into a ContentValues. With no
 * parental password that row is inserted and the screen closes; with a password the insert is left
 * to the dialog listeners.
 */
package com.melnotia.mightyapplauncherfree;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AppLauncher extends ListActivity {

	// Application List adapter
	AppListAdapter2 adapter = null;

	// Loader task methods
	Runnable loaderTask = null;

	// List of currently installed applications
	ArrayList apps = null;
	// Utility object
	InstalledAppsLoader appLoader = null;

	ArrayList pendingApps = null;

	/**
	 * Built in a field initializer, so it exists before onCreate runs and is tied to this
	 * activity.
	 */
	public LauncherDatabase database = new LauncherDatabase(this);
	
	/**
	 * Slot within the page and page index, taken from the launching intent; both are stored with
	 * the chosen app so the launcher knows where to draw it.
	 */
	int position = 0;
	int positionSwipe = 0;
	
	int appsType = 1;
	
	ProgressDialog progressDialog = null;
	
	/**
	 * Parental password from preferences; an empty string means none is set, and a pick is then
	 * saved without any prompt.
	 */
	String pass = "";
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle( getString(R.string.select_app_preference) );
		// Inflate view
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			setTheme(R.style.PreferenceTheme);
		}else{
			setTheme(android.R.style.Theme_Holo_Light);
		}
		setContentView(R.layout.applauncher);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		
		
		Bundle extras = getIntent().getExtras();
		// getExtras is used without a null check, so callers must start this activity with extras;
		// a missing int key reads as 0, the first slot or page.
		position = extras.getInt("position");
		positionSwipe = extras.getInt("position_swipe");
		
		
		SharedPreferences sharedPrefs =  PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// The preference is stored as a string, so it is parsed here; a non-numeric value would
		// throw NumberFormatException.
		appsType = Integer.parseInt( sharedPrefs.getString( "APPS_TYPE", "1" ) );
		pass = sharedPrefs.getString("PASSWORD_PREFERENCE", "");

		
		// New application list
		apps = new ArrayList();

		// Set our ListView Adapter
		adapter = new AppListAdapter2(this, this,
				R.layout.applauncherrow, apps);
		setListAdapter(adapter);

		loaderTask = new AppLauncherLoader(this);

		// Loading runs on a named background thread so scanning packages does not block the UI
		// while the wait dialog is shown.
		new Thread(null, loaderTask, "AppLoaderThread").start();
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		}
		else{
			progressDialog = new ProgressDialog(this);
		}		
	    progressDialog = ProgressDialog.show(this, getString(R.string.text_wait), getString(R.string.text_wait2), true);
		

	}

	/**
	 * Passed to runOnUiThread by loadApps, so list updates happen on the UI thread.
	 */
	private Runnable updateUiTask = new AppListUpdater(this);

	final void loadApps() {

		try {
			appLoader = new InstalledAppsLoader(this, getPackageManager());
			// If the loader throws, apps keeps its previous list and the error is only logged.
			apps = appLoader.getApps();
		} catch (Exception e) {

			Log.e("BACKGROUND PROC:", String.valueOf(e.getMessage()));

		}

		// Posted on both the success and the failure path, so the UI update always follows a load
		// attempt.
		runOnUiThread(updateUiTask);
	}


	/*Called when an item of the list is clicked*/
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		AppItem selectedItem = (AppItem) getListAdapter().getItem(position);

		// Saved selected appItem
		AppItem appItem = new AppItem(this);
		// Names longer than 13 characters are cut to 10 plus "...". For example "Calculator Plus"
		// (15 characters) becomes "Calculator...", while a name of 11 to 13 characters is kept
		// whole.
		if(selectedItem.getAppName().length() > 13)
			appItem.appName = selectedItem.getAppName().substring(0, 10)+"...";
		else
			appItem.appName = selectedItem.getAppName();
		appItem.packageName = selectedItem.getPackageName();
		appItem.versionName = selectedItem.getVersionName();
		appItem.className = selectedItem.getClassName();
		appItem.versionCode = selectedItem.getVersionCode();
		appItem.icon = selectedItem.getIcon();
		
		// The cast assumes the icon is a BitmapDrawable. PNG is lossless, so the quality value of
		// 100 does not change the output; the resulting bytes are stored as a blob.
		Bitmap b = ((BitmapDrawable)appItem.icon).getBitmap();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] bArray = bos.toByteArray();
		
		ContentValues values = new ContentValues();
		values.put("appName", appItem.appName);
		values.put("packageName", appItem.packageName);
		values.put("className", appItem.className);
		values.put("versionName", appItem.versionName);
		values.put("versionCode", appItem.versionCode);
		values.put("icon", bArray);
		values.put("position", this.position );
		values.put("position_swipe", positionSwipe );
		
		
		// With a password set, both dialog listeners receive the prepared values and take over the
		// decision; nothing is written on this path.
		if( pass.length() > 0 ) {
			LayoutInflater inflater = getLayoutInflater();
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			// Inflate and set the layout for the dialog
			// Pass null as the parent view because its going in the dialog layout
			dialogBuilder.setView(inflater.inflate(R.layout.dialog_parental_select_app, null))
			.setNegativeButton(R.string.no, new ParentalCancelListener( this, values ))
			.setPositiveButton(R.string.yes, new PasswordConfirmListener3( this, values ));
			dialogBuilder.show();
			
		} else {
			// The parental column is added only on this path; on the password path the dialog
			// listeners get values without it.
			values.put("parental", "0" );
			
			//GUARDA APP SELECCIONADA
			database.openWritable();
			database.insertApp(values);
			database.close();

			this.finish();
		}
		
		
	}
	
	
}
