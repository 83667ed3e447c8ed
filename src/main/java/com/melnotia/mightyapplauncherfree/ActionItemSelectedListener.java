/*
 * Callback told which popup item was chosen, by position and action id.
 */
package com.melnotia.mightyapplauncherfree;

public interface ActionItemSelectedListener {
	public abstract void onItemSelected(QuickActionPopup source, int pos, int actionId);
}
