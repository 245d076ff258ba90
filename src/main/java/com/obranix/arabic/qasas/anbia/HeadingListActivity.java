/*
 * Shows the chapter headings of the current book in a themed list and opens the chosen chapter,
 * either straight into its text or into a list of its sections. onCreate loads the book through
 * JBKBookReader and applies the theme, font size and saved position from SharedPreferences.
 * refreshListTheme rebuilds the list from the same preferences, and onRestart calls it again. A
 * slide-in side menu, driven by the flag field and onClick, links to settings, sharing, rating,
 * other apps and an in-app purchase that turns ads off. Banner and interstitial ads load only
 * while the stored "Remove_adds" value is false. The billing listeners write the purchase outcome
 * back to preferences.
 */
package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obranix.arabic.qasas.anbia.util.IabHelper;
import com.obranix.arabic.qasas.anbia.util.IabResult;
import com.obranix.arabic.qasas.anbia.util.Inventory;
import com.obranix.arabic.qasas.anbia.util.Purchase;

import java.util.ArrayList;

public class HeadingListActivity extends Activity implements View.OnClickListener {

	ListView mList;
	private Context mContext;
	private RelativeLayout layoutMore, layoutShare, layoutRate, layoutsettings,
			layoutQuran, layoutPrayer, layoutTafseer, layoutIslanicSMS,layoutRemoveAd;
	/**
	 * heading is static and is set to the tapped chapter title just before SectionListActivity
	 * starts, so it also holds the last chapter opened from any instance.
	 */
	public static String str,heading, bookCategory;
	ArrayList<Integer> secList;
	ArrayList<String> SectionName, dataList;
	public static String book_name, Book1;
	TextView bookName_textview;
	public static String Book2 = "sahih_muslim.jbk";
	JBKBookReader reader;
	int bookType, index;
	int str2;
	int demoChptr;
	RelativeLayout layoutHeadingList;
	private RelativeLayout menuView;
	private Button search_btn, setting_btn;
	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
	ArrayList<String> values;
	String BookNameJbk;
	Handler mHandler;
	Dialog myPd_ring;
	public static RelativeLayout adLayout;
	/**
	 * Static, so onDestroy both destroys this view and sets the field back to null.
	 */
	public static AdView mAdView;

	/**
	 * Mirrors the stored "Remove_adds" flag; while true, neither the interstitial nor the banner
	 * is created or requested.
	 */
	public static boolean prefFlag = false;
	InterstitialAd mInterstitialAd;
	/**
	 * True while the side menu is shown; onClick, onResume and onPause check it before hiding the
	 * menu again.
	 */
	Boolean flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headinglistscreen);
		
		// Looked up before the ad branch because the banner listener makes this layout visible
		// once an ad arrives.
		adLayout = (RelativeLayout) findViewById(R.id.myadLayout);

		prefFlag = Load_Remove_Adds("Remove_adds");

		try {
			if (prefFlag != true) {
				mInterstitialAd = new InterstitialAd(HeadingListActivity.this);
				// Set the ad unit ID for the InterstitialAd
				mInterstitialAd.setAdUnitId(getResources().getString(
						R.string.interstitial_id));

				requestNewInterstitial();

				// The listener shows the interstitial as soon as it loads, so it appears whenever
				// the request from requestNewInterstitial completes.
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						mInterstitialAd.show();
					}
				});

			
				mAdView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);
				// The banner container stays in its layout-defined visibility until the first ad
				// loads, then it becomes VISIBLE.
				mAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						adLayout.setVisibility(RelativeLayout.VISIBLE);
					}
				});
			}

			// Book1 and bookCategory come from the static DataGetSet store, which must be filled
			// before this activity starts; the reader opens the file named by Book1.
			Book1 = DataGetSet.getBookName();

			bookCategory = DataGetSet.getBookType();

			reader = new JBKBookReader(HeadingListActivity.this, Book1);

			mContext = HeadingListActivity.this;

			mList = (ListView) findViewById(R.id.mListview);
			bookName_textview = (TextView) findViewById(R.id.mbookName);
			layoutHeadingList = (RelativeLayout) findViewById(R.id.layoutHeadingList);
			setting_btn = (Button) findViewById(R.id.title_menu);
			search_btn = (Button) findViewById(R.id.search_btn);
			menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
			layoutRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
			layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
			layoutMore = (RelativeLayout) findViewById(R.id.layoutMoreApps);
			layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
			layoutQuran = (RelativeLayout) findViewById(R.id.layoutQuran);
			layoutPrayer = (RelativeLayout) findViewById(R.id.layoutPrayer);
			layoutTafseer = (RelativeLayout) findViewById(R.id.layoutTafseer);
			layoutIslanicSMS = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);
			layoutRemoveAd = (RelativeLayout) findViewById(R.id.layoutRemoveAds);

			layoutMore.setOnClickListener(this);
			layoutRate.setOnClickListener(this);
			layoutShare.setOnClickListener(this);
			layoutsettings.setOnClickListener(this);
			setting_btn.setOnClickListener(this);
			search_btn.setOnClickListener(this);
			layoutQuran.setOnClickListener(this);
			layoutTafseer.setOnClickListener(this);
			layoutPrayer.setOnClickListener(this);
			layoutIslanicSMS.setOnClickListener(this);
			layoutRemoveAd.setOnClickListener(this);

			// Any exception in this block is swallowed, so the view and reader fields may be left
			// null.
			mHandler = new Handler();

		} catch (Exception e) {

		}

		// These run outside the try, so they rely on the reader having been built above.
		book_name = reader.getBookName();
		bookType = reader.getBookType();

		// Stored for other screens through BookDataGetSet; the click handler also uses bookType to
		// pick the target activity.
		BookDataGetSet.setBookType(bookType);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"AdobeArabic-Bold123.otf");
		bookName_textview.setTextSize(25);
		bookName_textview.setTypeface(tf);
		bookName_textview.setText(book_name);
		bookName_textview.setPadding(10, 10, 10, 10);
		values = reader.getChaptersName();

		// Defaults are "Day" for the theme, 30 for the font size, an empty bookmark and position
		// 0.
		String shPref = LoadThemePref("theme");
		int fontSize = LoadPrefForFont("Font");
		String bookMark = LoadBookMarkPref();
		Log.e("bookMark", "bookMarkHeading" + bookMark);
		int book_mark_position = LoadPrefForPosition();

		// Demo book: only the first 30% of the chapters are open
		if (bookCategory.equals("Demo")) {
			// The cast truncates, so 7 chapters give 7 × 0.3 = 2.1, which becomes 2, and 3
			// chapters give 0.9, which becomes 0.
			int chpsize = (int) values.size();
			demoChptr = (int) (chpsize * 0.3);
			BookDataGetSet.setDemoChptr(demoChptr);
			Log.d("Demo Book", "File Chapters." + chpsize
					+ "and open chptrs" + demoChptr);
		}

		if (values != null) {
			MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(
					HeadingListActivity.this, values, shPref, fontSize,
					bookMark, "Heading");
			mList.setAdapter(adapter);
			// Scrolls to the chapter index saved by the last tap on this book.
			mList.setSelection(book_mark_position);
			mList.setPadding(0, 5, 10, 0);
		} else {
			Toast.makeText(getApplicationContext(), "List is null",
					Toast.LENGTH_LONG).show();
		}

		// Each tap shows a non-cancelable progress dialog, then builds and starts the next
		// activity on a new thread.
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					final int Position, long id) {

				showMyDialog();
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							// Type 0 books open the chapter text directly in NewDataShow, with the
							// full heading list handed over through BookDataGetSet. Other types
							// first load the chapter's section names and show them in
							// SectionListActivity.
							if (bookType == 0) {
								Intent intent = new Intent(
										HeadingListActivity.this,
										NewDataShow.class);
								BookDataGetSet.setBook_Name(book_name);
								BookDataGetSet.setCurrSecPos(Position);
								BookDataGetSet.setHeadingListPos(0);
								BookDataGetSet.setSectionListSize(values.size());
								BookDataGetSet.setHeadingList(values);
								// Saving the title and index here is what later restores the
								// bookmark highlight and scroll position, keyed by book name.
								SavePrefForBookMark(values.get(Position));
								SavePrefForPosition(Position);
								intent.putExtra("Book_Name", book_name);
								intent.putExtra("currSectPos", Position);
								startActivity(intent);
							} else {
								// The section names are read from the book file on this background
								// thread, not on the UI thread.
								ArrayList<String> list = reader
										.getSectionName(Position);
								SavePrefForBookMark(values.get(Position));
								SavePrefForPosition(Position);
								
								HeadingListActivity.heading = values.get(Position);
								Intent intent = new Intent(
										HeadingListActivity.this,
										SectionListActivity.class);
								intent.putExtra("Book_Name", book_name);
								intent.putStringArrayListExtra("List", list);
								intent.putExtra("DataPosition", Position);
								intent.putExtra("headings", heading);
								startActivity(intent);
							}

						} finally {
							// The finally block dismisses the dialog even if building or starting
							// the intent throws.
							myPd_ring.dismiss();
						}
					}
				};
				thread.start();
			}
		});
		// This replaces the adapter just set above and also applies the day or other colours to
		// the title, background and dividers.
		refreshListTheme();
		
		
		// IsItempurchase still holds its initial false here, so billing setup runs on every
		// creation. The Remove Ads menu item depends on mHelper created there.
		if (IsItempurchase == false) {
			InAppPurchase();
		}
	}

	/**
	 * Each call sends a fresh request; on success the listener set in onCreate shows the ad.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Creates the billing helper and starts its asynchronous setup; the result is only logged, and
	 * a failure goes through complain.
	 */
	private void InAppPurchase() {
		
		String base64EncodedPublicKey = "<YOUR_BASE64_ENCODED_PUBLIC_KEY>";
		
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(HeadingListActivity.this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);

		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
				} else {
					Log.d(TAG, "Setup successful. Querying inventory.");
					Log.i("tpp", "setup");
				}
			}
		});
	}

	
	void complain(String message) {
		Log.e(TAG, "**** IslamicBookStore Error: " + message);
	}

	/**
	 * Hides the side menu if it was left open, so the screen comes back with the menu closed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (flag == true) {
			menuView.setVisibility(View.GONE);
			flag = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (flag == true) {
			menuView.setVisibility(View.GONE);
			flag = false;
		}

	}

	/**
	 * Runs when returning from another screen such as SettingsMenu, so theme, font or bookmark
	 * changes made there appear in the list. It also refreshes the cached purchase state.
	 */
	@Override
	protected void onRestart() {
		refreshListTheme();
		IsItempurchase = LoadBuyStatusPref();
		super.onRestart();
	}

	/**
	 * Returns false when nothing has been stored yet.
	 */
	private Boolean LoadBuyStatusPref() {
		Boolean Result;
		SharedPreferences settings = getSharedPreferences("InApp_Purchase_Status", 0);
		Boolean savedValue = settings.getBoolean("inAppBuyStatus", false);
		Result = savedValue;
		return Result;
	}
	/**
	 * commit writes synchronously, so the stored value is in place before the listener goes on.
	 */
	private void SaveBuyStatusPref(Boolean buyStatus) {

		SharedPreferences gameSettings = getSharedPreferences(
				"InApp_Purchase_Status", 0);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putBoolean("inAppBuyStatus", buyStatus);
		prefEditor.commit();

	}

	/**
	 * Keyed by the current book name, so each book keeps its own last-opened chapter title.
	 */
	private void SavePrefForBookMark(String value) {
		SharedPreferences gameSettings = getSharedPreferences(
				"Setting_BookMark_pref", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putString(DataGetSet.getBookName(), value);
		prefEditor.commit();
	}

	/**
	 * A new dialog is created on every call and stored in myPd_ring, which the click thread
	 * dismisses.
	 */
	public void showMyDialog() {
		myPd_ring = new Dialog(HeadingListActivity.this, R.style.CustomStyle);
		myPd_ring.setContentView(R.layout.layout_progress);
		myPd_ring.setCancelable(false);
		myPd_ring.show();
	}

	/**
	 * Stores the tapped list index under the current book name; LoadPrefForPosition reads it back
	 * with 0 as the default.
	 */
	private void SavePrefForPosition(int dataPos) {
		SharedPreferences listpos = getSharedPreferences("Data_Pos", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = listpos.edit();
		prefEditor.putInt(DataGetSet.getBookName(), dataPos);
		prefEditor.commit();
	}

	/**
	 * Writes one int under the given key in its own preference file.
	 */
	private void SavePrefForDontShow(String key, int dataPos) {
		SharedPreferences listpos = getSharedPreferences("Data_DontShow", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = listpos.edit();
		prefEditor.putInt(key, dataPos);
		prefEditor.commit();
	}

	/**
	 * Builds a new adapter from the current preferences instead of updating the old one, so the
	 * theme, font size and bookmark row all take effect at once.
	 */
	public void refreshListTheme() {
		String shPref = LoadThemePref("theme");
		int fontSize = LoadPrefForFont("Font");
		String bookMark = LoadBookMarkPref();
		int book_Mark_position = LoadPrefForPosition();

		mList.invalidate();
		MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this,
				values, shPref, fontSize, bookMark, "Heading");
		mList.setAdapter(adapter);
		mList.setSelection(book_Mark_position);
		// Only the exact value "Day" selects the light style; any other stored theme gets the dark
		// one.
		if (shPref.equals("Day")) {
			bookName_textview.setTextColor(Color.BLACK);
			bookName_textview.setBackgroundResource(R.drawable.item_bg);
			layoutHeadingList.setBackgroundColor(Color.WHITE);
			layoutHeadingList.setBackgroundResource(R.drawable.item_bg);
			mList.setDivider(new ColorDrawable(Color.TRANSPARENT));
			mList.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.black);
		} else {
			bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.title_ng);
			layoutHeadingList.setBackgroundResource(R.drawable.title_ng);
			mList.setDivider(new ColorDrawable(0xFF202020));
			mList.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.white);
		}
	}

	private String LoadThemePref(String key) {
		SharedPreferences settings = getSharedPreferences("Setting_Theme_pref",
				MODE_PRIVATE);
		return settings.getString(key, "Day");
	}
	
	/**
	 * clear() empties the whole "Remove_adds" file before the put, so only this key remains
	 * afterwards.
	 */
	public void Save_Remove_Adds(String key, boolean value) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Remove_adds", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.putBoolean(key, value);
		editor.commit();
	}
	/**
	 * Defaults to false, so ads are shown until a purchase has been recorded.
	 */
	private boolean Load_Remove_Adds(String key) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Remove_adds", 0);
		boolean result = sharedPreferences.getBoolean(key, false);
		return result;
	}
	private int LoadPrefForFont(String key) {
		SharedPreferences settings = getSharedPreferences("Setting_Font_pref",
				MODE_PRIVATE);
		return settings.getInt(key, 30);
	}

	private String LoadBookMarkPref() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Setting_BookMark_pref", MODE_PRIVATE);
		return sharedPreferences.getString(DataGetSet.getBookName(), "");
	}

	private int LoadPrefForPosition() {
		SharedPreferences sharedPreferences = getSharedPreferences("Data_Pos",
				MODE_PRIVATE);
		return sharedPreferences.getInt(DataGetSet.getBookName(), 0);
	}

	/**
	 * Removing the interstitial listener stops an ad that finishes loading after exit from being
	 * shown by onAdLoaded.
	 */
	@Override
	public void onBackPressed() {
		reader = null;
		if (mInterstitialAd != null) {
			mInterstitialAd.setAdListener(null);
		}
		finish();
		super.onBackPressed();
	}
	
	/**
	 * Opens the installed app with the given package name, or falls back to its store page in a
	 * browser or store app when no launch intent exists.
	 */
	public void StartMyQalamApp(String pakage_name) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(pakage_name);

		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pakage_name));
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browserIntent);
		}
	}


	// In-app purchase
	Boolean IsItempurchase = false;

	/**
	 * Tag used for all billing log lines in this class.
	 */
	final String TAG = "com.example.inappbilling";
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	/**
	 * Created in InAppPurchase and disposed in onDestroy; purchase, inventory and consume calls
	 * all go through it.
	 */
	IabHelper mHelper;

	// SKU for removing the ads
	final String ITEM_SKU = "remove_ads";

	/**
	 * On a failed result, response 7 (see its comment) or OK still records the item as bought, and
	 * any other code records it as not bought. On a successful result, a matching SKU or an OK
	 * response records the purchase and starts consumeItem.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (result.isFailure()) {

				// 7: the item is already owned
				if (result.getResponse() == 7
						|| result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_OK) {
					SaveBuyStatusPref(true);
					Save_Remove_Adds("Remove_adds", true);
					IsItempurchase = true;
					Log.i("pur", "1");
				} else {
					SaveBuyStatusPref(false);
					IsItempurchase = false;
				}
				return;
			}

			// The purchase object is only read on this non-failure path.
			if (purchase.getSku().equals(ITEM_SKU)
					|| result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_OK) {
				consumeItem();
				IsItempurchase = true;

				SaveBuyStatusPref(true);
				Save_Remove_Adds("Remove_adds", true);
				Log.i("pur", "2");
			}
		}
	};

	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// On a successful query, consumes whatever purchase the inventory holds for ITEM_SKU; a
		// failed query does nothing.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			if (!result.isFailure()) {
				mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
						mConsumeFinishedListener);
			}
		}

	};

	/**
	 * A successful consume writes false to "inAppBuyStatus", and a failed one writes true. The
	 * "Remove_adds" flag is left unchanged either way.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {

				SaveBuyStatusPref(false);

			} else {

				SaveBuyStatusPref(true);
			}
		}
	};

	/**
	 * Every menu entry first closes the side menu with the slide-out animation if it is open, then
	 * does its own action; the search button skips that step.
	 */
	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {

		case R.id.layoutSettings:

			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}

			Intent intent = new Intent(mContext, SettingsMenu.class);
			startActivity(intent);
			break;

		case R.id.layoutRateUs:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia"));
			startActivity(browserIntent);
			break;

		case R.id.layoutShare:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Complete Al Qasas Al Anbiya Arabic Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia");
			sendIntent.setType("text/plain");
			sendIntent
					.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;
			
		case R.id.layoutQuran:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.sahih.bukhari");
			break;
			
		case R.id.layoutTafseer:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.tafseer.jalalain");
			break;
			
		case R.id.layoutPrayer:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.tafseer.katheer");
			break;
			
		case R.id.layoutIslanicSMS:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.arabaaen.nawawai");
			break;
			
		case R.id.layoutRemoveAds:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			// Reads the stored status again, so a purchase recorded elsewhere blocks a second
			// purchase flow.
			IsItempurchase = LoadBuyStatusPref();
			if (IsItempurchase == true) {
				Toast.makeText(HeadingListActivity.this,
						"You Have Already Purchased", Toast.LENGTH_SHORT)
						.show();
			}
			else {
				
				// Needs mHelper from InAppPurchase; the purchase flow result comes back through
				// onActivityResult and then mPurchaseFinishedListener.
				boolean networkFlag = isNetworkConnected();
				
				if (networkFlag == true) {
					mHelper.launchPurchaseFlow(HeadingListActivity.this, ITEM_SKU,
							RC_REQUEST, mPurchaseFinishedListener, "");
					Log.i("pur", "0");
					
				} else {
					Toast.makeText(HeadingListActivity.this, "No Internet Connection.",
							Toast.LENGTH_LONG).show();
				}
			}
			break;
			
		case R.id.layoutMoreApps:
			if (flag == true) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
			Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent1);
			break;
			
		case R.id.search_btn:
			startActivity(new Intent(mContext, SearchMain.class));
			break;

		case R.id.title_menu:

			// Toggles the side menu; bringToFront keeps it drawn above the list while it is open.
			if (flag == false) {
				menuView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
				menuView.setVisibility(View.VISIBLE);
				menuView.bringToFront();
				flag = true;

			} else {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			break;
		}
	}

	/**
	 * Only checks that an active network entry exists, not whether it is actually connected.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			// There are no active networks.
			return false;
		} else
			return true;
	}

	/**
	 * Starts an asynchronous inventory query; mReceivedInventoryListener then consumes the
	 * ITEM_SKU purchase.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	/**
	 * Releases the billing helper and the banner, then sets both fields to null so they are not
	 * used again.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
		if (mAdView != null)
			mAdView.destroy();
		mAdView = null;
	}
	
	/**
	 * The helper returns true for results it handles, such as the RC_REQUEST purchase flow; other
	 * results go to the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper
			super.onActivityResult(requestCode, resultCode, data);
		} 
	}

}
