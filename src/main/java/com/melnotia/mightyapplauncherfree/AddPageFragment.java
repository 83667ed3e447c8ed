/*
 * Shows the add-page screen and routes double taps on its add image to AddPageDoubleTapListener
 * through a GestureDetector. onCreateView inflates the layout and loads the page count from the
 * default shared preferences. onActivityCreated then builds the detector and attaches
 * AddPageTouchListener. From then on the listener reads and writes addMode, swipeNumber and prefs
 * directly. onResume repaints the background from the theme preference.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class AddPageFragment extends android.support.v4.app.DialogFragment implements View.OnTouchListener{

	/**
	 * Flipped by each double tap; starts false for each new fragment.
	 */
	boolean addMode;
	GestureDetector gestureDetector;
	
	android.support.v4.app.FragmentActivity activity; 
    private LinearLayout root;

    int theme = 0;
	/**
	 * Replaced in onCreateView by the stored SWIPE_NUMBER, default 2; the double-tap listener
	 * raises it only while it is below 2.
	 */
	int swipeNumber = 2;
		
	SharedPreferences prefs=null;
	

	    
    /**
     * Inflates the page layout and reads the stored page count.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
        activity = super.getActivity();
             
		root= (LinearLayout) inflater.inflate(R.layout.myapplauncheradd, container, false);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		swipeNumber = prefs.getInt("SWIPE_NUMBER", 2);
		
		return root;
		
    }
        
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    		
    	// Must be built before the touch listener below is attached, because that listener
    	// forwards every event to gestureDetector.
    	gestureDetector = new GestureDetector(getActivity(),new AddPageDoubleTapListener(this));
 
    	
        // Searched in the activity's views, not in root, so it relies on the fragment view already
        // being attached, which holds once onActivityCreated runs.
        ImageView image_add_page= (ImageView) activity.findViewById(R.id.add_page);
        image_add_page.setOnTouchListener(new AddPageTouchListener(this));
        
     }
    
	      
    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	return false;
    }
       
    @Override
	public void onResume() {
		super.onResume();		
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
	    // The theme is stored as a string and parsed here; a value that is not an integer makes
	    // parseInt throw.
	    theme = Integer.parseInt(prefs.getString("THEMES_SELECTED", "1"));
			    
	    // Both branches set the same colour, so every theme gives #fafafa on this screen.
	    switch (theme) {
		case 1:
			root.setBackgroundColor(Color.parseColor("#fafafa")); 
			break;
		default:
			root.setBackgroundColor(Color.parseColor("#fafafa")); 
			break;
		}
		
    }	
    
	@Override
	public void onPause() {
		super.onPause();
		
	}

	
	
	public void showAddToast() {
		
    	LayoutInflater inflater = activity.getLayoutInflater();
    	View layout = inflater.inflate(R.layout.toast_custom_add,(ViewGroup) activity.findViewById(R.id.llToast));

		final Toast toast = new Toast(activity.getApplicationContext());
	  	final int duration_show = 100;
	  	// 100 is neither LENGTH_SHORT (0) nor LENGTH_LONG (1).
	  	toast.setDuration(duration_show);
	  	// FILL stretches the toast's view across the whole screen.
	  	toast.setGravity(Gravity.FILL, 0, 0);
	  	toast.setView(layout);
	  	toast.show();
		
		}
	
	
	
	
}
