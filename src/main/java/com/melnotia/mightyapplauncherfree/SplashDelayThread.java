/*
 * Waits about 800 ms on its own monitor, then starts MainActivity from nextContext and finishes
 * the splash screen. An interrupt only cuts the wait short.
 */
package com.melnotia.mightyapplauncherfree;

import android.content.Intent;

/**
 *
 * A class to put a delay, then start the main screen
 *
 */
class SplashDelayThread extends Thread
{
    final SplashScreen nextContext;
    final SplashScreen screen;

    SplashDelayThread(SplashScreen _screen, SplashScreen _next)
    {
        super();
        screen=_screen;
        nextContext = _next;
    }

    @Override
    public void run()
    {
        try
        {
            synchronized (this)
            {
                // wait() requires holding this thread's monitor, hence the synchronized block.
                wait(800);
            }
        }
        catch (InterruptedException e) {}
        
        Intent intent = new Intent();
		intent.setClass(nextContext, MainActivity.class);
        screen.startActivity(intent);
        screen.finish();
      }
}
