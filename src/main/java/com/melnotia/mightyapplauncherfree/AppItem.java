package com.melnotia.mightyapplauncherfree;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the picker. The loader fills label and activityName; the picker reads them
 * back as the app name and the class name.
 */
public class AppItem {

	final AppLauncher owner;
	String appName = "";
	String label = "";
	String packageName = "";
	String versionName = "";
	int versionCode = 0;
	Drawable icon = null;
	String activityName = "";
	String className = "";

	public AppItem(AppLauncher owner) {
		this.owner = owner;
	}

	public String getAppName() {
		return label;
	}

	public String getLabel() {
		return label;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getClassName() {
		return activityName;
	}

	public Drawable getIcon() {
		return icon;
	}
}
