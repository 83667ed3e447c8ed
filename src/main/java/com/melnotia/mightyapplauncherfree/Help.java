/*
 * Shows a title-less help screen with a smart banner ad in bannerLayoutHelp. onCreate creates and
 * loads the ad, onResume resumes it and onDestroy releases it, all through the adView field.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Help extends Activity implements DialogInterface.OnClickListener {

	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		
		// Create an ad.
		this.adView = new AdView(this);
		// Uses the help screen's own ad unit string, so its impressions are reported apart from
		// the other screens.
		this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_id_help));
		this.adView.setAdSize(AdSize.SMART_BANNER);

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.bannerLayoutHelp);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		this.adView.loadAd(adRequest);
	
	}
	
	@Override
	public void onDestroy()
	{
		// Releasing the ad before super.onDestroy frees its resources; the null check covers an
		// onCreate that stopped before the ad existed.
		if (this.adView != null) {
			this.adView.destroy();
		}
		
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
		this.adView.resume();
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
	
}
