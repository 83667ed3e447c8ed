/*
 * Turns a double tap on the add-page image into a request for one more home page. Each double tap
 * flips the fragment's addMode. When addMode turns on, the listener shows the full-screen toast.
 * While swipeNumber is below 2, it also raises and stores that count, then restarts MainActivity.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

	public class AddPageDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

		final AddPageFragment fragment;

		public AddPageDoubleTapListener(AddPageFragment fragment) {
			
			this.fragment = fragment;
		
		}

		@Override
		public boolean onDown(MotionEvent e) {
			
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			
			// Once the limit is reached, addMode stays on after the max toast, so the next double
			// tap only turns it off again.
			fragment.addMode = ! fragment.addMode;
			
			if(fragment.addMode){
				
				fragment.showAddToast();

				// Example: a stored count of 1 becomes 2, is saved and passed on as the extra; a
				// count of 2 only shows the max toast.
				if(fragment.swipeNumber < 2){

					fragment.swipeNumber+=1;
			        SharedPreferences.Editor editor = fragment.prefs.edit();
					editor.putInt("SWIPE_NUMBER", fragment.swipeNumber);
					editor.apply();
		    	 	
		        	Toast.makeText(fragment.activity, fragment.getString(R.string.dbl_tap_adding_page), Toast.LENGTH_SHORT).show();
		        	// The home opens again on the new page, which onCreate reads as a 1-based number.
		        	fragment.startActivity(new Intent(fragment.activity, MainActivity.class).putExtra("swipeNumber_last_add", fragment.swipeNumber));
		        	fragment.activity.finish();
				}

				else {

		        	Toast.makeText(fragment.activity, fragment.getString(R.string.dbl_tap_adding_page_max), Toast.LENGTH_SHORT).show();

				}
			}
			
			return true;
		}
	}
