package com.melnotia.mightyapplauncherfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: SplashScreen, then the MainActivity its delay
 * thread opens, drawn to target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** A device with Play services, as the home's resume check expects. */
    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    /**
     * Starts SplashScreen and waits, up to 30 s for a cold JVM, for the intent its delay thread
     * fires and for the splash to finish.
     */
    static Intent splashToMain() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 600 && (next == null || !splash.isFinishing()); i++) {
            Thread.sleep(50);
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        if (next == null || !splash.isFinishing()) {
            throw new AssertionError("the splash did not open the home screen");
        }
        return next;
    }

    @Test
    public void start() throws Exception {
        installPlayServices();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, splashToMain()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file);
    }
}
