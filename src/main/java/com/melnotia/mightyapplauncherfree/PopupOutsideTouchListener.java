/*
 * Touch interceptor for PopupHelper's window. An ACTION_OUTSIDE touch dismisses the window and is
 * consumed. Every other event returns false, so the window handles it normally.
 */
package com.melnotia.mightyapplauncherfree;

import android.view.MotionEvent;
import android.view.View;

class PopupOutsideTouchListener  implements View.OnTouchListener {

	final PopupHelper helper;

	PopupOutsideTouchListener(PopupHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean eventConsumed = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			helper.popupWindow.dismiss();
			eventConsumed = true;
		}
		return eventConsumed;
	}

}
