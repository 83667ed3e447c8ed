/*
 * Holds one grid entry's package, class, label, icon and kind; code in this package sets the
 * fields directly and reads them through getters.
 */
package com.melnotia.mightyapplauncherfree;

import android.graphics.drawable.Drawable;

public class AppInfo  {

	final AppLauncherFragment owner;
	String packageName="";
	String label="";
	String className="";
	String type="";
	Integer order=0;
	Drawable icon=null;
	private Integer position=0;
	/**
	 * The grid click handlers treat "1" as a parental entry and "0" as a plain one.
	 */
	String kind="";	

	
	public AppInfo(AppLauncherFragment owner) {
		this.owner=owner;
	}

	public  String getPackageName() {
		return packageName;
	}

	public  String getLabel() {
		return label;
	}

	public  String getClassName() {
		return className;
	}
	
	public  Drawable getIcon() {
		return icon;
	}

	public  String getKind() {
		return kind;
	}


}
