package com.melnotia.mightyapplauncherfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

/**
 * Shows the splash layout while a separate thread waits; a touch can end the wait early.
 */
public class SplashScreen extends Activity {

	// Thread for delays
    private Thread splashThread;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Removes the title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // SPLASHSCREEN layout
        setContentView(R.layout.splash);
        //Create and start the thread that keeps the splash for a delay
        splashThread = new SplashDelayThread(SplashScreen.this, this);
        splashThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
    	//a touch wakes the waiting splash thread
        if(evt.getAction() == MotionEvent.ACTION_DOWN) {
            // notifyAll needs the monitor of splashThread held, or it throws
            // IllegalMonitorStateException.
            synchronized(splashThread){
                splashThread.notifyAll();
            }
        }
        // Every touch is reported as consumed.
        return true;
    }
}
