package com.melnotia.mightyapplauncherfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void device() {
        Start.installPlayServices();
        MainActivity.swipeCount = 2;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensHomeWithTwoEmptyPagesAndTheAddPage() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, Start.splashToMain()).setup().get();
        idle();
        assertEquals(3, home.viewPager.getAdapter().getCount());
        home.viewPager.setCurrentItem(0);
        idle();
        GridView grid = (GridView) home.viewPager.getChildAt(0).findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.myapplauncherrow_appname);
            assertEquals("tap to add app", name.getText().toString());
        }
    }
}
