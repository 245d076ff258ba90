// Stand-in for Google Mobile Ads' AdListener, which no registry here serves.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * This stub has only onAdLoaded, while the real class has more callbacks.
	 */
	public void onAdLoaded() {
	}
}
