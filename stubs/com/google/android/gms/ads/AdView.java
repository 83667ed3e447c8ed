// Stand-in for the ad SDK's banner view: a plain grey View that marks where the banner goes. It
// loads nothing and reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** No ad network: nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Called when the screen is destroyed. */
    public void destroy() {
    }

    /** Called when the screen resumes. */
    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.widthDp < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.widthDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), (int) (adSize.heightDp * density));
    }
}
