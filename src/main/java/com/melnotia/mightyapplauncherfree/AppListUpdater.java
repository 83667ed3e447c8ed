/*
 * Appends every loaded app in launcher.apps to the adapter, then dismisses the progress dialog and
 * refreshes the list; a null or empty list only does the last two steps.
 */
package com.melnotia.mightyapplauncherfree;

class AppListUpdater implements Runnable {
  final AppLauncher launcher;

  AppListUpdater(AppLauncher _launcher){
    launcher=_launcher;
  }

  @Override
  public void run() {
    if ((launcher.apps != null) && (launcher.apps.size() > 0)) {
        launcher.adapter.notifyDataSetChanged();
        for (int i = 0; i < launcher.apps.size(); i++)
            launcher.adapter.add(launcher.apps.get(i));
    }

    launcher.progressDialog.dismiss();
    launcher.adapter.notifyDataSetChanged();
  }
}
