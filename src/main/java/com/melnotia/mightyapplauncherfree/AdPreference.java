/*
 * A settings-screen preference row that appends a standard-size banner ad to the view the base
 * Preference builds. It creates a fresh ad view and starts a new load each time the framework asks
 * for the row view.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdPreference extends Preference {

	private AdView adView;
	
	
	public AdPreference(Context context)
	{
		super(context);
	}

	public AdPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AdPreference(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected View onCreateView(ViewGroup parent)
	{
		// The base view is cast to LinearLayout below, so the layout this preference uses must
		// have a LinearLayout root.
		View layout = super.onCreateView(parent);
		
		// Create an ad.
		Activity context = (Activity) getContext();
		this.adView = new AdView( context );
		this.adView.setAdUnitId(context.getResources().getString(R.string.ad_unit_id_setting));
		this.adView.setAdSize(AdSize.BANNER);

		// Add the AdView to the view hierarchy.
		LinearLayout _layout = (LinearLayout) layout;
		_layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		this.adView.loadAd(adRequest);
		
		// Returning the base view keeps the title and summary the framework binds, with the banner
		// added after them.
		return layout;
	}

}
