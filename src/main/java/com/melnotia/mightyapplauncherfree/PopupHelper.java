/*
 * Wraps a PopupWindow with a fixed setup. The constructor creates the window and installs
 * PopupOutsideTouchListener, so a touch outside the window closes it. setContentView must come
 * before show. show runs the onPrepare hook, then sets a background (an empty BitmapDrawable when
 * none is given), wrap-content size and the touch and focus flags. show only configures the window
 * and does not place it on screen.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {

	protected Drawable background = null;
	protected WindowManager windowManager = null;
	protected PopupWindow popupWindow = null;
	protected Context context = null;
	protected View contentView = null;
	
	
	public PopupHelper(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new PopupOutsideTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}


	/**
	 * Empty hook that show calls before configuring, so a subclass can set background or content
	 * first.
	 */
	protected void onPrepare() {
	}

	
	public void setContentView(View view) {
		contentView = view;
		popupWindow.setContentView(view);
	}


	public void setOnDismissListener(PopupWindow.OnDismissListener l) {
		popupWindow.setOnDismissListener(l);
	}


	protected void show() {
		// Content view 
		if (contentView == null)
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		onPrepare();
		// Background 
		if (background == null)
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		else
			popupWindow.setBackgroundDrawable(background);

		// Properties 
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// Outside touches must be enabled for the window to deliver ACTION_OUTSIDE, the event the
		// interceptor uses to dismiss it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);		
	}


	public void dismiss() {
		popupWindow.dismiss();
	}


	protected void onDismiss() {
	}
}
