// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: it reaches no ad
// service, and show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/** Reports the ad as loaded, on the main thread, to the listener set by then. */
	public void loadAd(AdRequest request) {
		// This never fails, unlike the real load over the network.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
	}
}
