package com.melnotia.mightyapplauncherfree;

import android.graphics.drawable.Drawable;

public class ActionItem {
	
	private Drawable icon;
	private String title;
	/**
	 * -1 means no id was given.
	 */
	private int id = -1;
	private boolean checked;
	
	/**
	 * Constructor
	 */
	public ActionItem() {
		// No id, title or icon; addItem hides both views for such an item.
		this(-1, null, null);
	}
	
	/**
	 * Create an action item with an id, a title and an icon
	 * @param icon 
	 */
	public ActionItem(int id, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.id = id;
	}
	
	// Getters
	public String getTitle() {
		return title;
	}
	
	public Drawable getIcon() {
		return icon;
	}	
	
	public int getId() {
		return id;
	}	
	
	/**
	 * A checked item keeps the popup open when clicked.
	 */
	public boolean isChecked() {
		return checked;
	}	
	
	
}
