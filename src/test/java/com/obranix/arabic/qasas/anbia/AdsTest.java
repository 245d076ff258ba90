/*
 * Robolectric tests of the ad banners and the remove-ads item. The AppTest helpers start the app,
 * open the reader and restart screens. A preference written in one run takes effect on the next
 * startApp, which reads it when the chapter list is built.
 */
package com.obranix.arabic.qasas.anbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.obranix.arabic.qasas.anbia.util.IabResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

	@Test
	public void theChapterListAndTheReaderShowTheAdUnlessAdsAreRemoved() throws Exception {
		HeadingListActivity start = startApp();
		assertEquals(View.VISIBLE, start.findViewById(R.id.myadLayout).getVisibility());
		assertEquals(View.VISIBLE, openReader(0, 0).findViewById(R.id.adlayout).getVisibility());

		// The flag is read when the app starts, so it only shows after startApp runs again.
		start.getSharedPreferences("Remove_adds", 0).edit().putBoolean("Remove_adds", true).commit();
		start = startApp();
		assertEquals(View.GONE, start.findViewById(R.id.myadLayout).getVisibility());
		// The static banner field must not point at this start's view, which means no ad was set
		// up for it.
		assertNotSame(start.findViewById(R.id.adView), HeadingListActivity.mAdView);
		NewDataShow reader = openReader(0, 0);
		assertEquals(View.GONE, reader.findViewById(R.id.adlayout).getVisibility());
		assertNotSame(reader.findViewById(R.id.adView), NewDataShow.adview);
	}

	@Test
	public void removeAdsSavesNotBoughtOnlineSaysWhyItDoesNotBuyOtherwiseAndABoughtOneHidesTheAds() {
		HeadingListActivity start = startApp();
		SharedPreferences status = start.getSharedPreferences("InApp_Purchase_Status", 0);
		// With a network, the first click records "not bought" (false) under inBuyStatus.
		start.findViewById(R.id.layoutRemoveAds).performClick();
		assertTrue(status.contains("inAppBuyStatus"));
		assertFalse(status.getBoolean("inAppBuyStatus", true));

		// With no active network, the click only shows a toast.
		shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		start.findViewById(R.id.layoutRemoveAds).performClick();
		assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());

		// Once the status says bought, a click does not start a purchase and only says so.
		status.edit().putBoolean("inAppBuyStatus", true).commit();
		start.findViewById(R.id.layoutRemoveAds).performClick();
		assertEquals("You Have Already Purchased", ShadowToast.getTextOfLatestToast());
		// The store answers "already owned": the ads are gone on the next start.
		start.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(7, "Item Already Owned"), null);
		// The effect of the owned item only shows after a fresh start.
		start = startApp();
		assertEquals(View.GONE, start.findViewById(R.id.myadLayout).getVisibility());
		assertNotSame(start.findViewById(R.id.adView), HeadingListActivity.mAdView);
	}
}
