package com.melnotia.mightyapplauncherfree;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class for all the loading of installed apps as an object returned to AppLauncher
 */
public class InstalledAppsLoader {
	/**
	 * All loading runs in the constructor; getApps returns the result.
	 */
	final AppLauncher launcher;
	private ArrayList apps;
	private List activities;
	private Intent intent;
    private PackageManager packageManager;

    // Main constructor:
    public InstalledAppsLoader(AppLauncher _launcher, PackageManager _pm){
      launcher=_launcher;
      apps=null;
      activities=null;
      intent = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      packageManager = _pm;

      // Load the apps:
      apps = loadInstalledApps(false);
      activities = queryLaunchableActivities();
      matchActivities();
    }

	/**
	 * appsType 1 skips system apps; any other value keeps them. Both package names of this
	 * launcher are always left out.
	 */
	private ArrayList loadInstalledApps(boolean includeSysApps) {
		ArrayList res = new ArrayList();        

		List<PackageInfo> packs = launcher.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
        	PackageInfo p = packs.get(i);

        // If it's my apps, and it's a system app, skip to the next:
        if ((launcher.appsType == 1) && (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
          continue;
        }
        // Exclude my app:
        if (p.packageName.equals("com.melnotia.mightyapplauncherfree") || p.packageName.equals("com.melnotia.mightyapplauncher")){
          continue;
        }

        AppItem newInfo = new AppItem(launcher);
        // The label shown in the list; hasApp matches stored rows on the package name.
        newInfo.label=p.applicationInfo.loadLabel(launcher.getPackageManager()).toString();
        newInfo.packageName=p.packageName;
        newInfo.versionName=p.versionName;
        newInfo.versionCode=p.versionCode;
        newInfo.icon=p.applicationInfo.loadIcon(launcher.getPackageManager());

        res.add(newInfo);
      }

      return res;
    }

    //Load activities from package manager
    private List queryLaunchableActivities() {
        // Every launcher activity (ACTION_MAIN in CATEGORY_LAUNCHER), sorted by display label.
        List intentResolvers = packageManager.queryIntentActivities(intent, 0);
        // Alphabetize this and store it
        Collections.sort(intentResolvers, new ResolveInfo.DisplayNameComparator(packageManager));
        return intentResolvers;
    }

    //Match activity with package
    private void matchActivities() {
        if ((activities != null) && (apps != null)) {
            for (int i = 0; i < apps.size(); i++) {
                String packageName = ((AppItem) apps.get(i)).packageName;
                for (int j = 0; j < activities.size(); j++) {
                    if (packageName.equals(((ResolveInfo) activities.get(j)).activityInfo.applicationInfo.packageName)) {
                        ((AppItem) apps.get(i)).activityName = ((ResolveInfo) activities.get(j)).activityInfo.name;
                    }
                }
            }
        }

    }

    public ArrayList getApps(){
      return this.apps;
    }
}
