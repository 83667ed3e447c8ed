/*
 * Runs the launcher's home screen: a ViewPager of app pages with a toolbar, a popup menu, a
 * digital clock and an interstitial ad. The page count is kept in the SWIPE_NUMBER preference and
 * the shown page in PREF_POSITION. PREF_POSITION is saved on pause, destroy, instance-state saving
 * and before opening settings. Every onResume re-reads preferences and applies the theme
 * background. It drops pages when the count has shrunk, sets the lock icon, picks the page to
 * show, reattaches the adapter and rebuilds the row of position dots. Exiting goes through
 * exitApp, which asks for the parental password when one is set.
 */
package com.melnotia.mightyapplauncherfree;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

@SuppressLint({ "NewApi", "InflateParams", "Override" })
public class MainActivity extends FragmentActivity {

	// Static so other classes can reach the adapter; each onCreate replaces it with one bound to
	// the new activity.
	public static SectionsPagerAdapter pagerAdapter;
	ViewPager viewPager;
    // Number of pages. Being static, it keeps its last value across activity recreation, and
    // onResume compares that old value with the saved SWIPE_NUMBER to find pages that were
    // removed.
    static int swipeCount = 2;

	public LauncherDatabase database;
	
	int currentPosition = 0;
	SharedPreferences sp = null;
	int themeSelected = 0;
	int appsType = 1;
	private boolean exitOnBack = true;
	// Toast from the last back press; a second press exits only while this toast is still on
	// screen.
	private Toast exitToast;
	
	// Parental password from preferences; empty means none, so exit and the lock icon act as
	// unlocked.
	String password = "";
	
	QuickActionPopup actionMenu = null;

	protected Toast toast = null;
	protected View toastView = null;
	protected ImageView toastImage = null;
	
	// One-based number of a page just added, taken from the intent; -1 means nothing to jump to.
	int lastAddedSwipe = -1;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Log.i("myDebug", "Main Activity : onCreate() INI");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);		
	
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing key reads as 0, which onResume's greater-than-zero test treats the same as
			// -1.
			lastAddedSwipe = extras.getInt("swipeNumber_last_add");
		}
		
		/************* PUBLICIDAD ****************/
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		// The interstitial starts loading in onCreate, so it may be ready by the time onResume or
		// showInterstitial checks isLoaded.
		interstitialAd.setAdUnitId( getResources().getString(
				R.string.ad_unit_id_Interstitial) );

		// Create ad request.
		AdRequest adRequest5 = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest5);
		
		
		sp =  PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		//Custom Toast
		// Inflate Toast Layout
		toastView = getLayoutInflater().inflate(R.layout.toast_custom_act_page, (ViewGroup) findViewById(R.id.llToast));

		// Get reference of included layout
		toastImage = (ImageView) toastView.findViewById(R.id.tvImageToast);
		
		toast = new Toast(getApplicationContext());
		
		
		database = new LauncherDatabase(this);		
		
		
		/***************************************************
		 * ICONOS CONFIG, MOVE
		 **************************************************/
		
		ImageView toolbarButtonArrowLeft = (ImageView) findViewById(R.id.button_arrow_left_icon);
		ImageView toolbarButtonArrowRight = (ImageView) findViewById(R.id.button_arrow_right_icon);		
		
		ImageView toolbarButtonConfig = (ImageView) findViewById(R.id.button_config_icon);
		
		//MENU
		//Crear acciones del menu
        ActionItem menuSetting = new ActionItem(1, getString(R.string.menu_setting), getResources().getDrawable(R.drawable.menu_setting));
        ActionItem menuErasePage = new ActionItem(2, getString(R.string.menu_erase_page), getResources().getDrawable(R.drawable.menu_clear_page));
        ActionItem menuDelPage = new ActionItem(3, getString(R.string.menu_del_page), getResources().getDrawable(R.drawable.menu_erase_page));
        ActionItem menuHelp = new ActionItem(4, getString(R.string.menu_help), getResources().getDrawable(R.drawable.menu_help));
        ActionItem menuBuy = new ActionItem(5, getString(R.string.menu_buy), getResources().getDrawable(R.drawable.menu_buy));
        ActionItem menuAboutUs = new ActionItem(6, getString(R.string.help_menu_about_us), getResources().getDrawable(R.drawable.menu_about_us));
        ActionItem menuExit = new ActionItem(7, getString(R.string.menu_exit), getResources().getDrawable(R.drawable.menu_exit));
        
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {//Landscape
        	actionMenu = new QuickActionPopup( this, 1 );
        } else if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {//Portrait
        	actionMenu = new QuickActionPopup( this, 1 );
        }
        

        //add action items into popup window
        actionMenu.addItem(menuSetting);
        actionMenu.addItem(menuErasePage);
        actionMenu.addItem(menuDelPage);
        actionMenu.addItem(menuHelp);
        actionMenu.addItem(menuBuy);
        actionMenu.addItem(menuAboutUs);
        actionMenu.addItem(menuExit);

        actionMenu.setOnItemSelectedListener(new MainMenuListener(this));
        actionMenu.setOnDismissListener(new EmptyCallback(this));
		
		
        /*************** ADAPTER PARA VIEW PAGER ********************/
		pagerAdapter = new SectionsPagerAdapter(this, this.getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        
      
        
        
        /***************************************************
		 * ONCLICK LISTENERS DE LOS ICONOS
		 **************************************************/
        
        toolbarButtonArrowRight.setOnClickListener(new NextPageClickListener(this));
        toolbarButtonArrowLeft.setOnClickListener(new PreviousPageClickListener(this));
        toolbarButtonConfig.setOnClickListener(new ToolbarClickListener(this));
        
              
        DigitalClock digitalClock = (DigitalClock) findViewById(R.id.digitalClock);
        digitalClock.addTextChangedListener(new InputLengthWatcher(this));
        
        
		
	}
	
	
	/*******************************************************
	 *  CONTEXT MENU
	 *******************************************************/

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    MenuInflater inflater = new MenuInflater(this);
	    inflater.inflate(R.menu.menu_context, menu);
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_fisico, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only unhandled ids fall through to the superclass; every handled case reports true.
		boolean toRet = true;
		
		switch (item.getItemId())
		{
		
			case R.id.menu_exit:
				// This may show the parental password dialog instead of finishing immediately.
				exitApp();
				
				break;
			
			case R.id.menu_del_page:
			{
				FragmentManager fm = getSupportFragmentManager();
				ConfirmDialogFragment dialogo = new ConfirmDialogFragment(this, 3);
		        dialogo.setCancelable (true);
		        // Cancelable, so back or an outside tap dismisses it without deleting anything; it
		        // is shown under the tag ID_DELETE_PAGE.
		        dialogo.show(fm, "ID_DELETE_PAGE");		

				break;			
			}
		
			case R.id.menu_setting:

				SharedPreferences.Editor editor = sp.edit();
				// The current page is saved before settings open, so the onResume that follows
				// closing settings returns to it.
				editor.putInt("PREF_POSITION", viewPager.getCurrentItem() );
				editor.apply();		
				
				// Settings replace the whole content view under the tag PreferencesApp;
				// onBackPressed and updatePositionIndicator look the fragment up by that tag.
				getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment(), "PreferencesApp").addToBackStack("PreferencesApp").commit();						
				break;

		
			default:
				toRet = super.onOptionsItemSelected(item);
		}     
		
		return toRet;
	}
	
	
	
	
	
	
	/*
	 *  SCREEN POSITION AND MANAGE THE PAGER ADAPTER DATA
	 */
	//This will save and restore the current fragment
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		//save fragment current position
	   SharedPreferences.Editor editor = sp.edit();
		// The page is kept in SharedPreferences rather than outState, so it also survives a full
		// process restart and is read back in onResume.
		editor.putInt("PREF_POSITION", viewPager.getCurrentItem() );
		editor.apply();   
	}
	
	@Override
	public void onRestoreInstanceState(Bundle state) {

		super.onRestoreInstanceState(state);
		currentPosition = state.getInt("mMyCurrentPosition");
	}
	
	@Override
	protected void onDestroy() {
		//save fragment current position
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("PREF_POSITION", viewPager.getCurrentItem() );
		editor.apply();  
		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Log.i("myDebug", "Main Activity : onPause()");
		
		//save fragment current position
		SharedPreferences.Editor editor = sp.edit();
		// Saving on every pause keeps PREF_POSITION current even if the activity is never
		// destroyed.
		editor.putInt("PREF_POSITION", viewPager.getCurrentItem() );
		editor.apply();

		super.onPause();
	}

	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.i("myDebug", "Main Activity : onResume() INI");

		// checkPlayServices shows its own error dialog or starts the exit itself, so nothing more
		// is done here.
		if (!checkPlayServices()) {
		}	
		
		
		
		/************* PUBLICIDAD ****************/
		
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		
		ImageView imageButtonParental = (ImageView) findViewById(R.id.button_parental_control_icon);	
		
		// Themes are stored as strings, so the value is parsed; a non-numeric value would throw
		// NumberFormatException.
		themeSelected = Integer.parseInt( sp.getString( "THEMES_SELECTED", "1" ) );
		
		password = sp.getString("PASSWORD_PREFERENCE", "");

		LinearLayout barraCompleta = (LinearLayout) findViewById(R.id.barra_completa);	
		LinearLayout baseLayout = (LinearLayout) findViewById(R.id.linearParent);	
		
		
		LinearLayout canvas = null;
		
		boolean isLandscape = false;
		// The canvas view is looked up only in landscape, and is used only when isLandscape is
		// true.
		if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {//Landscape
			canvas = (LinearLayout) findViewById(R.id.canvas);
			isLandscape = true;
		} 
		
        
		// Themes 1 to 6 each give all backgrounds one pale color; any other number falls back to
		// the color of theme 1.
		switch( themeSelected ) {
		
			case 1://Blanco
				barraCompleta.setBackgroundColor(Color.parseColor("#fafafa"));	
				baseLayout.setBackgroundColor(Color.parseColor("#fafafa"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#fafafa"));	
				
				break;
				
			case 2://Gris
				barraCompleta.setBackgroundColor(Color.parseColor("#f5f5f5"));	
				baseLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#f5f5f5"));	
				
				break;
			
			case 3:	//Naranja
				barraCompleta.setBackgroundColor(Color.parseColor("#fff0e6"));	
				baseLayout.setBackgroundColor(Color.parseColor("#fff0e6"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#fff0e6"));	
				
				break;
			
			case 4: //Azul
				barraCompleta.setBackgroundColor(Color.parseColor("#f0faff"));	
				baseLayout.setBackgroundColor(Color.parseColor("#f0faff"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#f0faff"));	
				
				break;
			
			case 5: //Rojo
				barraCompleta.setBackgroundColor(Color.parseColor("#fff0f0"));	
				baseLayout.setBackgroundColor(Color.parseColor("#fff0f0"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#fff0f0"));	
				
				break;
			
			case 6: //Verde claro
				barraCompleta.setBackgroundColor(Color.parseColor("#f0faf0"));	
				baseLayout.setBackgroundColor(Color.parseColor("#f0faf0"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#f0faf0"));	
				
				break;
			
			default: //Blanco
				barraCompleta.setBackgroundColor(Color.parseColor("#fafafa"));	
				baseLayout.setBackgroundColor(Color.parseColor("#fafafa"));	
				if( isLandscape )
					canvas.setBackgroundColor(Color.parseColor("#fafafa"));	
	        		
		}
		
				
		
		appsType = Integer.parseInt( sp.getString( "APPS_TYPE", "1" ) );
		
		// Example: the old count is 4 and the saved count is 2. The loop clears index 3, then
		// index 2, then stops, because 2 is not less than 2. Page indexes are zero-based.
		int swipeNumberOld = swipeCount;		
		swipeCount = sp.getInt("SWIPE_NUMBER", 2);
		
		boolean swipeRemovedAlert = false;
		while( swipeCount < swipeNumberOld ) {
			swipeNumberOld--;
			saveSwipePosition( swipeNumberOld );
			
			swipeRemovedAlert = true;
		}
		
		
		password = sp.getString("PASSWORD_PREFERENCE", "");
		if( password.length() > 0 )
			imageButtonParental.setImageResource( R.drawable.lock_on );
		else
			imageButtonParental.setImageResource( R.drawable.lock_off );
		


		
		// Jumps to a freshly added page. For example, lastAddedSwipe 3 stores PREF_POSITION 2.
		// Resetting it to -1 stops later resumes from jumping again.
		if( lastAddedSwipe > 0 ) {
			SharedPreferences.Editor edit = sp.edit();
			edit.putInt("PREF_POSITION", lastAddedSwipe-1 );
			edit.apply();
			lastAddedSwipe = -1;
		}
		
		// After pages are removed, the saved position is clamped. With one page left it becomes 0.
		// Otherwise a saved index at or beyond the count moves to the last page: with count 2 and
		// saved 3, the position becomes 1.
		if( swipeRemovedAlert ) {
			if( swipeCount == 1 ) {
				SharedPreferences.Editor edit = sp.edit();
				edit.putInt("PREF_POSITION", 0 );
				edit.apply();
			} else if( swipeCount < sp.getInt("PREF_POSITION", 1 ) + 1 ) {
				SharedPreferences.Editor edit = sp.edit();
				edit.putInt("PREF_POSITION", swipeCount - 1 );
				edit.apply();
			}
		}
		
		pagerAdapter.notifyDataSetChanged();
		
		// Setting the adapter again after notifying makes the pager rebuild its pages for the new
		// count before the current item is chosen.
		viewPager.setAdapter(pagerAdapter);
        // The default of 1 applies only when no page has ever been saved.
        viewPager.setCurrentItem( sp.getInt("PREF_POSITION", 1 ) );
        
        updatePositionIndicator( sp.getInt("PREF_POSITION", 1 ) );
      
	}
	
	@SuppressLint("NewApi")
	public void updatePositionIndicator( int position ) {
		pagerAdapter.notifyDataSetChanged();
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearParent);
		// The indicator row shares linearParent with the theme background and is rebuilt from
		// scratch on each call.
		ll.removeAllViewsInLayout();
			
		Log.i("myDebug", "Main Activity sp.getBoolean(CHK_TOAST, false) "+sp.getBoolean( "CHK_TOAST", false ) );
		
        // The page-number toast appears only when the CHK_TOAST preference is on, the position is
        // a real page, and the settings fragment is absent or hidden.
        if( position < swipeCount &&
        	sp.getBoolean("CHK_TOAST", false )
        	) {
        		if( getFragmentManager().findFragmentByTag("PreferencesApp") == null ||
        			getFragmentManager().findFragmentByTag("PreferencesApp") != null &&
        			!getFragmentManager().findFragmentByTag("PreferencesApp").isVisible()
        			) {
		//Toast inicio
		        	showPageToast( position );
        		}
        }
			
        // One dot per page. The current page's dot uses the active drawable with 7 px side
        // padding, and the others use 5 px.
        for(int i=0;i<swipeCount;i++){
            ImageView imageView = new ImageView(this);	
        	if(i==position){
        		imageView.setImageResource(R.drawable.bolita_posicion_act);
        		imageView.setPadding(7, 0, 7, 0);	
        		
        	} else {	
	            imageView.setImageResource(R.drawable.bolita_posicion);
	            
	            imageView.setPadding(5, 0, 5, 0);	
        	}
            
            ll.addView(imageView, i);
            
        }
			Log.i("myDebug", "Main Activity sp.getBoolean(CHK_TOAST, false) FIN");
	} 
	


	
	public void showPageToast( int page ) {
		
		// Pages 0 to 10 map to the images num01 to num11; for any other page the toast keeps the
		// image from the previous call.
		switch( page ) {
			case 0:
				toastImage.setImageResource(R.drawable.num01);
				break;
				
			case 1:
				toastImage.setImageResource(R.drawable.num02);
				break;
				
			case 2:
				toastImage.setImageResource(R.drawable.num03);
				break;
				
			case 3:
				toastImage.setImageResource(R.drawable.num04);
				break;
				
			case 4:
				toastImage.setImageResource(R.drawable.num05);
				break;
				
			case 5:
				toastImage.setImageResource(R.drawable.num06);
				break;

			case 6:
				toastImage.setImageResource(R.drawable.num07);
				break;
				
			case 7:
				toastImage.setImageResource(R.drawable.num08);
				break;
				
			case 8:
				toastImage.setImageResource(R.drawable.num09);
				break;
				
			case 9:
				toastImage.setImageResource(R.drawable.num10);
				break;
				
			case 10:
				toastImage.setImageResource(R.drawable.num11);
				break;
		}
		
		toast.setDuration(10); // Set Toast duration i.e. set time period for which toast will be shown
		toast.setGravity(Gravity.FILL, 0, 0); // Let the Toast fill the screen
		toast.setView(toastView); // Set final view to be displayed
		toast.show(); // Finally, Display the Notification
		
	}
	
	
	// Deletes every app row stored for the given page index without renumbering the other pages.
	// onResume uses it to clear pages dropped from the end.
	protected void saveSwipePosition( int swipeNumber ) {
		database.openWritable();
		// The clause is built from an int, so only digits enter the SQL text.
		database.deleteApp(" position_swipe = \"" + swipeNumber + "\"" );
		database.close();		
		
		pagerAdapter.notifyDataSetChanged();
	}
	
	
	// Deletes the page's apps, passes the removed index to decrementSwipePositions, lowers
	// SWIPE_NUMBER by one, and then refreshes the screen.
	protected void removeSwipePage( int position ) { 

		database.openWritable();
		database.deleteApp(" position_swipe = \"" + position + "\"" );
		database.decrementSwipePositions( position );
		database.close();

		
		//Guardar nuevo numero de paginas
		int numberSwipe = sp.getInt("SWIPE_NUMBER", 2);
		numberSwipe--;
		SharedPreferences.Editor editor = sp.edit();
        editor.putInt  ("SWIPE_NUMBER", numberSwipe );
        editor.apply();
        // onResume is called directly to re-read the count and redraw. Because swipeCount still
        // holds the old count, its shrink loop also runs once and clamps the saved position.
        onResume();
	}



	
	/*******************************************************
	 *   PUBLICIDAD INTERSTITIAL
	 * ***************************************************/
	    
		private InterstitialAd interstitialAd;
		
		// When no ad has loaded yet, the call does nothing and the ad is not queued for later.
		public void showInterstitial() {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	    
	    
	/*******************************************************
	 *   ON ACTIVITY RESULT
	 * ***************************************************/
	    
		@Override
		protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
			switch (requestCode) {
				// 1001 is the request code used by showPlayServicesError; if the user cancels that
				// dialog, the app shows a toast and exits.
				case 1001: 
					if( resultCode == RESULT_CANCELED ) {
						Toast.makeText( this, getString( R.string.install_google_play_services ), Toast.LENGTH_SHORT).show();
						exitApp();
					}
	
					break;
	
				case 1002:
					if (resultCode == RESULT_OK) {
						// On success the account name from the result intent is stored through
						// AccountPrefs; cancelling shows a toast and exits.
						AccountPrefs.saveAccountName(this, data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
					} else if (resultCode == RESULT_CANCELED) {
						Toast.makeText( this, getString( R.string.google_play_account_not_supported ), Toast.LENGTH_SHORT).show();
						exitApp();
					}
	
			  		break;

				default:
					super.onActivityResult(requestCode, resultCode, data);
					break;
			}
		}
		        	
		
		
	    /**
	     * Exit de aplication
	     */
  	    public void exitApp() {
  	      FragmentManager fm = getSupportFragmentManager();
	      
	  	  // With a parental password set, a ParentalDialogFragment decides whether to exit;
	  	  // without one the activity finishes at once.
	  	  if( password.length() > 0 ) {
	  		  ParentalDialogFragment dialog = new ParentalDialogFragment( this, 2 );
	  		  dialog.show(fm, "tag");
	  	  } else {
	  		finish();	  		  
	  	  }
	    }	
		
		//IF WE USE THE PHYSICAL BUTTON TO EXIT
        @Override
        public void onBackPressed() {
		    FragmentManager fm = getSupportFragmentManager();
		      
        	// When the settings fragment is visible, back removes it and reruns onResume, so
        	// changed preferences take effect straight away.
        	if( getFragmentManager().findFragmentByTag("PreferencesApp") != null &&
        		getFragmentManager().findFragmentByTag("PreferencesApp").isVisible()
        			) {
	  		  getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag("PreferencesApp")).commit();
	  		  onResume();
        		
        	} else {
        	
		    	  if (exitOnBack) {//Double back to exit pressed
			     	
			    	  // A second press counts only while the first toast's view still has a window
			    	  // token, meaning it is still on screen. Otherwise a new toast starts a fresh
			    	  // two-press window.
			    	  if (exitToast != null && exitToast.getView().getWindowToken() != null) {
				        	
			    		  exitApp();
			        	
			    	  } else {
			    		  
			    		  exitToast = Toast.makeText(this, R.string.press_back_to_exit, Toast.LENGTH_SHORT);
			    		  exitToast.show();
					  }
		    	  } else {
					super.onBackPressed();
				}
        	}
		}	

        
        /**
	     * Check the device to make sure it has the Google Play Services APK. If
	     * the error can be resolved, display the Google Play Services error dialog;
	     * otherwise show a message and exit.
	     */
	    private boolean checkPlayServices() {
	        // Any non-success code returns false. A recoverable error gets the Play Services
	        // dialog; any other error shows a toast and starts exitApp.
	        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	        if (resultCode != ConnectionResult.SUCCESS) {
	            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
	                showPlayServicesError(resultCode);
	            } else {
	            	Toast.makeText( this, getString( R.string.google_play_services_not_supported ), Toast.LENGTH_LONG).show();
	                exitApp();
	            }
	            return false;
	        }
	        return true;
	    }   
	    
	    void showPlayServicesError(int resultCode) {
	        // The request code 1001 sends the dialog's result to the first case of
	        // onActivityResult.
	        GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1001).show();
	    }

}
