/*
 * Callback run when the quick action popup closes other than through an item click.
 */
package com.melnotia.mightyapplauncherfree;

public interface PopupDismissListener {
	public abstract void onPopupDismissed();
}
