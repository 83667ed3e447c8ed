/*
 * Sends each touch on the add-page image to the fragment's GestureDetector and returns its result,
 * so gestureDetector must be set before the first touch.
 */
package com.melnotia.mightyapplauncherfree;

import android.view.MotionEvent;
import android.view.View;

public class AddPageTouchListener implements View.OnTouchListener {

		final AddPageFragment fragment;
		
		public AddPageTouchListener(AddPageFragment fragment) {
			
			this.fragment = fragment;
		
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			return fragment.gestureDetector.onTouchEvent(event);
		}
	}
