// Stand-in for Google Mobile Ads' banner AdView, which no registry here serves: it reaches no ad
// service and shows a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	// Loads and reports the way the interstitial stand-in does.
	private final InterstitialAd loader;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loader = new InterstitialAd(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(0xFF000000);
		setBackgroundColor(0xFFBDBDBD);
	}

	public void setAdListener(AdListener listener) {
		loader.setAdListener(listener);
	}

	/**
	 * This always reports success, unlike the real network load.
	 */
	public void loadAd(AdRequest request) {
		loader.loadAd(request);
	}

	/** A load still pending is no longer reported. */
	public void destroy() {
		loader.setAdListener(null);
	}
}
