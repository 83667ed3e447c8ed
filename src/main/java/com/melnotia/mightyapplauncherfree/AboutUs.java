/*
 * Shows a title-less about screen. Its developer, Facebook, "gmas" and Twitter entries each have
 * an image and a text, and each of those views gets its own click listener. A smart banner ad is
 * placed in the bannerLayoutAbout container. The adView field ties the lifecycle together:
 * onCreate builds the ad, attaches it and starts loading it; onResume resumes it; onDestroy
 * destroys it.
 */
package com.melnotia.mightyapplauncherfree;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AboutUs extends Activity implements DialogInterface.OnClickListener {

	private AdView adView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The no-title window feature must be requested before setContentView; the framework
		// rejects the request once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_us);
		
		ImageView developerLink = (ImageView) findViewById(R.id.about_sdcreative);
		ImageView developerLink2 = (ImageView) findViewById(R.id.about_sdcreative_2);
		
		ImageView fbLink = (ImageView) findViewById(R.id.about_fb);
		ImageView gmasLink = (ImageView) findViewById(R.id.about_gmas);
		ImageView twitterLink = (ImageView) findViewById(R.id.about_twitter);
		
		TextView developerText = (TextView) findViewById(R.id.about_sdcreative_text);
		
		TextView fbText = (TextView) findViewById(R.id.about_fb_text);
		TextView gmasText = (TextView) findViewById(R.id.about_gmas_text);
		TextView twitterText = (TextView) findViewById(R.id.about_twitter_text);
		
		// Create an ad.
		this.adView = new AdView(this);
		// The ad unit id comes from a string resource, so this screen reports under its own unit
		// rather than the help or settings one.
		this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_id_about));
		this.adView.setAdSize(AdSize.SMART_BANNER);

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.bannerLayoutAbout);
		// The banner can only render once it is attached to the view hierarchy, so
		// bannerLayoutAbout must exist in about_us as a LinearLayout.
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		this.adView.loadAd(adRequest);
	
		
		// Each listener gets this activity as its context. An image and the text of the same entry
		// use separate listener classes.
		developerLink.setOnClickListener( new DeveloperLinkListener(this) );
		developerLink2.setOnClickListener( new DeveloperLinkListener2(this) );
		developerText.setOnClickListener(new DeveloperTextListener(this));
		fbLink.setOnClickListener(new FacebookLinkListener(this));
		fbText.setOnClickListener(new FacebookTextListener(this));
		gmasLink.setOnClickListener(new GmasLinkListener(this));
		gmasText.setOnClickListener(new GmasTextListener(this));
		twitterLink.setOnClickListener(new TwitterLinkListener(this));
		twitterText.setOnClickListener(new TwitterTextListener(this));
		
	}
	
	@Override
	public void onDestroy()
	{
		// The null check lets teardown skip destroy when onCreate ended before the ad view was
		// created.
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
		// This relies on onCreate having assigned adView, which the activity lifecycle guarantees
		// runs before onResume.
		this.adView.resume();
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
	
}
