/*
 * Runnable wrapper whose run() calls loadApps on the given launcher.
 */
package com.melnotia.mightyapplauncherfree;

class AppLauncherLoader implements Runnable {
  final AppLauncher launcher;

  AppLauncherLoader(AppLauncher _launcher){
    launcher=_launcher;
  }

  @Override
  public void run() {
    launcher.loadApps();
  }
}
