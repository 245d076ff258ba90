/*
 * Shows one book's sections as pages in a horizontal ViewPager. It starts at a section position
 * taken from the static state in BookDataGetSet and DataGetSet, and it reads section text through
 * JBKBookReader. onCreate loads the ad banner unless a stored remove-ads flag is set, fills the
 * header, wires a slide-in side menu whose open state is kept in flag, and starts in-app billing
 * setup. The inner adapter builds each page by splitting its text into TextViews and styling them
 * with the saved theme and font size; onRestart reloads those preferences and installs a new
 * adapter so setting changes appear. Buying the remove-ads item chains launchPurchaseFlow, the
 * purchase listener, an inventory query and a consume call, and each step writes the bought flag
 * into shared preferences.
 */
package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.arabic.qasas.anbia.util.IabHelper;
import com.obranix.arabic.qasas.anbia.util.IabResult;
import com.obranix.arabic.qasas.anbia.util.Inventory;
import com.obranix.arabic.qasas.anbia.util.Purchase;

import java.util.ArrayList;

public class NewDataShow extends Activity implements View.OnClickListener {

	public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

	/**
	 * Built in onCreate for the book named by DataGetSet; its getBookType() decides whether pages
	 * read chapter text by position alone or section text under the current heading.
	 */
	JBKBookReader reader;

	private Context mContext;

	TextView bookName;
	TextView headings;

	TextView data_textview;
	/**
	 * Allocated once with TextNo slots and reused for every page. instantiateItem fills slots from
	 * index 0, so it holds the chunk views of the most recently built page, and changeMyTheme
	 * restyles each non-null slot.
	 */
	TextView[] textview;

	private Button setting_btn;
	private Button shareButton;

	private RelativeLayout leftMenuOptions;

	private RelativeLayout layoutRate;
	private RelativeLayout layoutShare;
	private RelativeLayout layoutMore;
	private RelativeLayout layoutSettings;
	private RelativeLayout layoutRemoveAds;
	private RelativeLayout layoutQuran;
	private RelativeLayout layoutTafseer;
	private RelativeLayout layoutPrayer;
	private RelativeLayout layoutIslanicSMS;

	private ImageView dividerBlack;

	/**
	 * Replaced in onCreate by BookDataGetSet's list; instantiateItem takes each page's section
	 * heading from it by pager position.
	 */
	ArrayList<String> HeadingList = new ArrayList<String>();
	ArrayList<String> SecList = new ArrayList<String>();

	RelativeLayout adlayout;
	/**
	 * Static, so it outlives this instance until onDestroy destroys it and sets it back to null.
	 */
	public static AdView adview;

	/**
	 * True while the side menu is shown; every menu action and onPause hide the menu and reset
	 * this first.
	 */
	Boolean flag = false;

	String chapterHeading, book_name;
	String secHeadings;
	String section_data;
	/**
	 * Pager position opened in onCreate and selected again after onRestart rebuilds the adapter.
	 */
	int currPosition, headingPos, totalSize;
	String theme;
	/**
	 * Working chunk for the splitting loop in instantiateItem, kept as a field and overwritten on
	 * every pass.
	 */
	String strCut = null;
	/**
	 * Caps the number of chunk views per page: at 9000 characters each, at most 40 × 9000 = 360000
	 * characters are placed on one page.
	 */
	int TextNo = 40;
	int fontSize;

	// My Updated Billing Code
	final String TAG = "com.example.inappbilling";
	final String ITEM_SKU = "android.test.purchased";
	/**
	 * In-memory copy of the stored purchase flag; it is reloaded in onRestart and when Remove Ads
	 * is tapped, and it starts false on each creation.
	 */
	Boolean IsItempurchase = false;

	// Remove Ads Purchase Code
	IabHelper mHelper;
	private boolean readyToPurchase = false;
	/**
	 * Request code handed to launchPurchaseFlow to tag the purchase flow.
	 */
	static final int RC_REQUEST = 10001;
	private static final String PRODUCT_ID = "android.test.purchased";
	private static final String LICENSE_KEY = "<YOUR_BASE64_PUBLIC_KEY>";

	/**
	 * Order matters here: window features go before setContentView, the reader and preferences are
	 * loaded before the adapter is built, and setCurrentItem runs only after setAdapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.image_pages);

		adlayout = (RelativeLayout) findViewById(R.id.adlayout);
		// Publishes the stored remove-ads flag into HeadingListActivity's static prefFlag; the
		// banner is requested only when that flag is false.
		HeadingListActivity.prefFlag = Load_Remove_Adds("Remove_adds");
		if (HeadingListActivity.prefFlag != true) {
			adview = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
			// The ad container becomes visible only after an ad actually arrives.
			adview.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adlayout.setVisibility(View.VISIBLE);
				}
			});
		}
		reader = new JBKBookReader(this, DataGetSet.getBookName());

		bookName = (TextView) findViewById(R.id.bookName);
		headings = (TextView) findViewById(R.id.chapter_heading_btn);
		bookName.setPadding(10, 10, 10, 10);
		headings.setPadding(10, 10, 10, 10);
		textview = new TextView[TextNo];
		setting_btn = (Button) findViewById(R.id.title_menu);

		leftMenuOptions = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		layoutRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
		layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
		layoutMore = (RelativeLayout) findViewById(R.id.layoutMoreApps);
		layoutSettings = (RelativeLayout) findViewById(R.id.layoutSettings);
		layoutRemoveAds = (RelativeLayout) findViewById(R.id.layoutRemoveAds);
		layoutRemoveAds.setVisibility(View.GONE);
		dividerBlack = (ImageView) findViewById(R.id.divider);
		shareButton = (Button) findViewById(R.id.sharebutton);

		layoutQuran = (RelativeLayout) findViewById(R.id.layoutQuran);
		layoutTafseer = (RelativeLayout) findViewById(R.id.layoutTafseer);
		layoutPrayer = (RelativeLayout) findViewById(R.id.layoutPrayer);
		layoutIslanicSMS = (RelativeLayout) findViewById(R.id.layoutIslanicSMS);


		layoutMore.setOnClickListener(this);
		layoutRate.setOnClickListener(this);
		layoutShare.setOnClickListener(this);
		layoutSettings.setOnClickListener(this);
		setting_btn.setOnClickListener(this);
		layoutQuran.setOnClickListener(this);
		layoutTafseer.setOnClickListener(this);
		layoutPrayer.setOnClickListener(this);
		layoutIslanicSMS.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		layoutRemoveAds.setOnClickListener(this);
		layoutRemoveAds.setVisibility(View.GONE);
		
		
		// These values come from BookDataGetSet and must already be set by the calling screen;
		// getCount reads the section list size from it again on each call.
		chapterHeading = BookDataGetSet.getChpHeading();
		book_name = BookDataGetSet.getBook_Name();
		currPosition = BookDataGetSet.getCurrSecPos();
		headingPos = BookDataGetSet.getHeadingListPos();
		totalSize = BookDataGetSet.getSectionListSize();
		HeadingList = BookDataGetSet.getHeadingList();
		SecList = BookDataGetSet.getSecDataList();
		mContext = this;

		// The non-short-circuit | evaluates both comparisons, but both sides are booleans, so the
		// result equals ||: Arabic or Urdu gets the bundled Arabic font.
		if (DataGetSet.getBookLanguage().equals("Arabic")
				| DataGetSet.getBookLanguage().equals("Urdu")) {
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"AdobeArabic-Bold123.otf");
			bookName.setTextSize(30);
			bookName.setTypeface(tf);
			bookName.setText(book_name);
		} else {
			bookName.setText(book_name);
		}

		// A book type of 0 hides the chapter heading bar; other types show it, right-aligned for
		// Arabic or Urdu.
		if (BookDataGetSet.getBookType() != 0) {
			if (DataGetSet.getBookLanguage().equals("Arabic")
					| DataGetSet.getBookLanguage().equals("Urdu")) {
				headings.setGravity(Gravity.RIGHT);
				headings.setPadding(0, 5, 10, 0);
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"AdobeArabic-Bold123.otf");
				headings.setTypeface(tf);
			}
			headings.setText(chapterHeading);
		} else {
			headings.setVisibility(View.GONE);
		}

		// fontSize and theme must be set before the adapter builds pages, because instantiateItem
		// passes them to changeMyTheme.
		fontSize = LoadPrefForFont("Font");
		theme = LoadPrefFortheme("theme");
		changeBackground(theme);

		MyPagerAdapter mAdapter = new MyPagerAdapter(this);

		ViewPager myPager = (ViewPager) findViewById(R.id.horizontal_pager);
		myPager.setAdapter(mAdapter);
		myPager.setCurrentItem(currPosition);

		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				if (DataGetSet.getBookType().equals("Demo")) {
					if (page > BookDataGetSet.getDemoChptr()
							&& reader.getBookType() == 0) {
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// IsItempurchase is still false at this point in onCreate, so billing setup starts on
		// every creation.
		if (!IsItempurchase) {
			InAppPurchase();
		}
	}

	/**
	 * Creates a fresh IabHelper in mHelper and starts its asynchronous setup; a failed setup is
	 * only logged. launchPurchaseFlow and consumeItem later use whatever helper mHelper holds.
	 */
	private void InAppPurchase() {
		String base64EncodedPublicKey = "<YOUR_BASE64_PUBLIC_KEY>";

		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				Log.d(TAG, "Setup successful. Querying inventory.");
			}

			void complain(String message) {
				Log.e(TAG, "**** IslamicBookStore Error: " + message);
			}
		});
	}

	/**
	 * Returns the stored purchase flag, which is false when nothing has been saved yet.
	 */
	private Boolean LoadBuyStatusPref() {
		SharedPreferences gameSettings = getSharedPreferences(
				"InApp_Purchase_Status", Activity.MODE_PRIVATE);
		Boolean result = gameSettings.getBoolean("inAppBuyStatus", false);
		return result;
	}

	private void SaveBuyStatusPref(Boolean buyStatus) {
		SharedPreferences gameSettings = getSharedPreferences(
				"InApp_Purchase_Status", Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putBoolean("inAppBuyStatus", buyStatus);
		// commit writes synchronously, so a following LoadBuyStatusPref sees the new value.
		prefEditor.commit();
	}

	/**
	 * Returns true whenever getActiveNetworkInfo yields any record, and does not look at its
	 * connected state.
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
	 * Disposes the billing helper and the ad view and clears both references, including the static
	 * adview.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
		if (adview != null)
			adview.destroy();
		adview = null;
	}

	private int LoadPrefForFont(String key) {
		SharedPreferences shared = getSharedPreferences("Setting_Font_pref",
				Activity.MODE_PRIVATE);
		// Returns 30 when no font size has been saved.
		return shared.getInt(key, 30);
	}

	private String LoadPrefFortheme(String key) {
		SharedPreferences shared = getSharedPreferences("Setting_Theme_pref",
				Activity.MODE_PRIVATE);
		// Returns "Day" when no theme has been saved, which selects the light styling.
		return shared.getString(key, "Day");
	}

	/**
	 * "Day", in any letter case, selects the white background drawable. Any other value ends on
	 * black, because the second setBackgroundColor replaces the grey set just before it.
	 */
	public void changeBackground(String theme) {
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		if (theme.equalsIgnoreCase("Day")) {
			mainLayout.setBackgroundResource(R.drawable.white_bg);
		} else {
			mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
			mainLayout.setBackgroundColor(Color.BLACK);
		}
	}

	/**
	 * Builds one page per section. headingLayout, secHeading_textview and layoutText are
	 * overwritten on each instantiateItem call, so changeMyTheme styles the page that was just
	 * built.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		TextView secHeading_textview;
		Activity activity;

		LinearLayout headingLayout;
		LinearLayout layoutText;
		final ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);

		public MyPagerAdapter(Activity act) {
			this.activity = act;
		}

		@Override
		public int getCount() {
			// Read from BookDataGetSet on every call, so the page count follows that shared state.
			return BookDataGetSet.getSectionListSize();
		}

		/**
		 * Inflates a page without a parent, fills it with the heading and text chunks, styles it,
		 * and adds it to the pager at index 0. It returns the page view itself, which
		 * isViewFromObject relies on as the key.
		 */
		@Override
		public Object instantiateItem(View container, final int position) {

			LayoutInflater inflater = (LayoutInflater) container.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater.inflate(R.layout.datascreen, null);
			headingLayout = (LinearLayout) layout
					.findViewById(R.id.layoutHeading);
			secHeading_textview = (TextView) layout
					.findViewById(R.id.section_heading_btn);
			// Points the activity-level data_textview at this page's view, so changeMyTheme styles
			// the newest page's view.
			data_textview = (TextView) layout.findViewById(R.id.dataTextview);
			layoutText = (LinearLayout) layout
					.findViewById(R.id.layoutTextView);
			
			
			// Loads the regular Arabic font from assets again for every page built.
			Typeface tf = Typeface.createFromAsset(getAssets(),

					"AdobeArabic-Regular234.otf");

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.topMargin = 5;
			params.gravity = Gravity.RIGHT;
			secHeading_textview.setLayoutParams(params);
			secHeading_textview.setTypeface(tf);
			// The position indexes HeadingList directly, so that list needs at least getCount()
			// entries.
			secHeading_textview.setText(HeadingList.get(position));

			
			// Long texts are split into chunks of at most 9000 characters,
			// each shown in its own TextView (up to TextNo chunks).
			if (reader.getBookType() == 0) {
				// Worked example for 20000 characters: chunks of 9000, then 9000, then 2000 are
				// placed. The loop stops on the short final chunk or after TextNo full chunks, and
				// text beyond that is not shown. Empty text still yields one empty TextView.
				String text = reader.adnangetChapDataforShort(position);
				int intCutEnd = 9000;
				int i = 0;
				boolean blnEndOfString = false;
				while (!blnEndOfString) {
					strCut = text.trim();
					if (strCut.length() > intCutEnd) {

						strCut = strCut.substring(0, intCutEnd);
						textview[i] = new TextView(mContext);

						if (DataGetSet.getBookLanguage().equals("Arabic")
								| DataGetSet.getBookLanguage().equals("Urdu")) {
							textview[i].setTypeface(tf);

						}

						textview[i].setText(strCut);
						layoutText.addView(textview[i]);
						i++;

						if (i >= TextNo)
							blnEndOfString = true;
						else
							blnEndOfString = false;
					} else {
						textview[i] = new TextView(mContext);
						if (DataGetSet.getBookLanguage().equals("Arabic")
								| DataGetSet.getBookLanguage().equals("Urdu")) {
							textview[i].setTypeface(tf);

						}
						textview[i].setText(strCut);
						layoutText.addView(textview[i]);

						blnEndOfString = true;
					}
					// The cut is taken from the trimmed text, so the remainder is cut from
					// text.trim() too, keeping offsets aligned; each remaining piece is trimmed
					// again on the next pass.
					if (blnEndOfString == false)
						text = text.trim().substring(strCut.length());
				}// end while
			} else {
				// Same splitting loop, but the text comes from the section under the heading
				// position stored in BookDataGetSet.
				String text = reader.adnangetSecData(
						BookDataGetSet.getHeadingListPos(), position);
				int intCutEnd = 9000;
				int i = 0;
				boolean blnEndOfString = false;
				while (!blnEndOfString) {
					strCut = text.trim();
					if (strCut.length() > intCutEnd) {

						strCut = strCut.substring(0, intCutEnd);
						textview[i] = new TextView(mContext);

						if (DataGetSet.getBookLanguage().equals("Arabic")
								| DataGetSet.getBookLanguage().equals("Urdu")) {
							textview[i].setTypeface(tf);

						}

						textview[i].setText(strCut);
						layoutText.addView(textview[i]);
						i++;

						if (i >= TextNo)
							blnEndOfString = true;
						else
							blnEndOfString = false;
					} else {
						textview[i] = new TextView(mContext);
						if (DataGetSet.getBookLanguage().equals("Arabic")
								| DataGetSet.getBookLanguage().equals("Urdu")) {
							textview[i].setTypeface(tf);

						}
						textview[i].setText(strCut);
						layoutText.addView(textview[i]);

						blnEndOfString = true;
					}
					if (blnEndOfString == false)
						text = text.trim().substring(strCut.length());
				}// end while
			}
			// Runs after the chunks exist so the textview loop in changeMyTheme reaches them. It
			// also restyles the activity's header views each time a page is built.
			changeMyTheme(theme, fontSize);
			((ViewPager) container).addView(layout, 0);
			return layout;
		}

		/**
		 * Day theme uses black text on item_bg and the dark button icons; any other theme uses
		 * white text on title_ng and the light icons. setTextSize with a single value treats
		 * textSize as scaled pixels.
		 */
		public void changeMyTheme(String theme, int textSize) {
			if (theme.equalsIgnoreCase("Day")) {
				data_textview.setTextColor(Color.BLACK);
				data_textview.setTextSize(textSize);

				for (int i = 0; i < TextNo; i++) {
					if (textview[i] != null) {
						textview[i].setTextColor(Color.BLACK);
						textview[i].setTextSize(textSize);
					}
				}

				headings.setTextColor(Color.BLACK);
				headings.setTextSize(textSize);
				headings.setBackgroundResource(R.drawable.item_bg);

				secHeading_textview.setTextColor(Color.BLACK);
				secHeading_textview.setTextSize(textSize);
				secHeading_textview.setBackgroundResource(R.drawable.item_bg);

				headingLayout.setBackgroundResource(R.drawable.item_bg);

				setting_btn.setBackgroundResource(R.drawable.black);
				shareButton.setBackgroundResource(R.drawable.shareappb);

				dividerBlack.setBackgroundResource(R.drawable.divider);

				bookName.setTextColor(Color.BLACK);
				bookName.setBackgroundResource(R.drawable.item_bg);

			} else {
				data_textview.setTextColor(Color.WHITE);
				data_textview.setTextSize(textSize);

				for (int i = 0; i < TextNo; i++) {
					if (textview[i] != null) {
						textview[i].setTextColor(Color.WHITE);
						textview[i].setTextSize(textSize);
					}
				}
				headings.setTextColor(Color.WHITE);
				headings.setTextSize(textSize);
				headings.setBackgroundResource(R.drawable.title_ng);

				headingLayout.setBackgroundResource(R.drawable.title_ng);

				secHeading_textview.setTextColor(Color.WHITE);
				secHeading_textview.setTextSize(textSize);
				secHeading_textview.setBackgroundColor(Color.BLACK);
				secHeading_textview.setBackgroundResource(R.drawable.title_ng);

				setting_btn.setBackgroundResource(R.drawable.white);
				shareButton.setBackgroundResource(R.drawable.shareappw);
				dividerBlack.setBackgroundResource(R.drawable.divider3);

				bookName.setTextColor(Color.WHITE);
				bookName.setBackgroundResource(R.drawable.title_ng);
			}
		}

		/**
		 * Removes the page view that instantiateItem returned for this position.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no state of its own.
			return null;
		}

		/**
		 * Same background choice as the activity's changeBackground, applied to the same main
		 * layout.
		 */
		public void changeBackground(String theme) {
			RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
			if (theme.equalsIgnoreCase("Day")) {
				mainLayout.setBackgroundResource(R.drawable.white_bg);
			} else {
				mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
				mainLayout.setBackgroundColor(Color.BLACK);
			}
		}

		/**
		 * Returns the stored brightness value, or 0 when none has been saved.
		 */
		public int LoadPrefForBrightness(String key) {
			SharedPreferences shared = getSharedPreferences(
					"Setting_Brightness_pref", Activity.MODE_PRIVATE);
			return shared.getInt(key, 0);
		}
	}

	/**
	 * Returns false when the key is absent, which lets onCreate request an ad.
	 */
	private boolean Load_Remove_Adds(String key) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Remove_adds", Context.MODE_PRIVATE);
		boolean value = sharedPreferences.getBoolean(key, false);
		return value;
	}

	/**
	 * Each menu action first hides the side menu if it is open, with the left_out animation, then
	 * performs its action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutSettings:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			Intent intent = new Intent(mContext, SettingsMenu.class);
			startActivity(intent);
			break;
		case R.id.layoutRateUs:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			// Opens this app's listing in the store through a plain view intent.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ "com.obranix.arabic.qasas.anbia"));
			startActivity(browserIntent);
			break;
		case R.id.layoutShare:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Complete Al Qasas Al Anbiya Arabic Free eBook App: "
									+ "https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			// The chooser lets the user pick the sharing app each time instead of using a default.
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;

		case R.id.layoutQuran:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			// Opens the named companion app, or its store page when that app is not installed.
			StartMyQalamApp("com.obranix.arabic.sahih.bukhari");
			break;
		case R.id.layoutTafseer:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.tafseer.jalalain");
			break;
		case R.id.layoutPrayer:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.tafseer.katheer");
			break;
		case R.id.layoutIslanicSMS:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			StartMyQalamApp("com.obranix.arabic.arabaaen.nawawai");
			break;
		case R.id.layoutRemoveAds:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(mContext,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			// Reloads the stored flag so a purchase saved earlier blocks a second purchase flow.
			IsItempurchase = LoadBuyStatusPref();
			if (IsItempurchase) {
				Toast.makeText(this, "You Have Already Purchased",
						Toast.LENGTH_SHORT).show();
			} else {
				// The purchase flow starts only when a network is active; its outcome arrives in
				// mPurchaseFinishedListener.
				if (isNetworkConnected()) {
					mHelper.launchPurchaseFlow(this, ITEM_SKU, RC_REQUEST,
							mPurchaseFinishedListener, "");
					Log.i("pur", "0");
				} else
					Toast.makeText(this, "No Internet Connection.",
							Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.layoutMoreApps:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
			Intent gotoIntent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(gotoIntent);
			break;
		case R.id.title_menu:
			// Toggles the menu; bringToFront keeps it drawn above the pager while open.
			if (!flag) {
				leftMenuOptions.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
				leftMenuOptions.setVisibility(View.VISIBLE);
				leftMenuOptions.bringToFront();
				flag = true;
			} else {
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.left_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			break;
		case R.id.sharebutton:
			if (flag) {
				// This case hides the menu with right_animation_out instead of left_out.
				Animation animation = AnimationUtils.loadAnimation(this,
						R.anim.right_animation_out);
				leftMenuOptions.setVisibility(View.GONE);
				leftMenuOptions.startAnimation(animation);
				flag = false;
			}
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);

			// The pager also builds the page after the shown one: share the shown page's text.
			int shown = ((ViewPager) findViewById(R.id.horizontal_pager)).getCurrentItem();
			// Text is read again from the reader for the shown position, using the same book-type
			// rule that instantiateItem uses.
			String shownText = reader.getBookType() == 0 ? reader.adnangetChapDataforShort(shown)
					: reader.adnangetSecData(BookDataGetSet.getHeadingListPos(), shown);
			i.putExtra(Intent.EXTRA_TEXT, chapterHeading + "\n\n"
					+ shownText);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, book_name);
			startActivity(Intent.createChooser(i, "Share via"));
			break;

		default:
			break;
		}
	}

	/**
	 * Hides an open menu without animation so it is closed when the screen returns.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (flag) {
			leftMenuOptions.setVisibility(View.GONE);
			flag = false;
		}
	}

	/**
	 * Reloads the purchase flag, font size and theme, and sets a new adapter so every page is
	 * rebuilt with the current settings. Any exception while rebuilding is caught and discarded.
	 */
	@Override
	protected void onRestart() {
		IsItempurchase = LoadBuyStatusPref();
		if (!IsItempurchase) {
			InAppPurchase();
		}
		fontSize = LoadPrefForFont("Font");
		theme = LoadPrefFortheme("theme");

		changeBackground(theme);
		ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);
		getIntent().getExtras();
		try {
			MyPagerAdapter adapter = new MyPagerAdapter(this);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(currPosition);
		} catch (Exception e) {
			e.toString();
		}

		super.onRestart();
	}

	/**
	 * When purchased, finish() is called first, and super.onBackPressed() still runs in both
	 * cases.
	 */
	@Override
	public void onBackPressed() {

		if (IsItempurchase) {
			finish();
		}

		super.onBackPressed();
	}

	/**
	 * Starts an asynchronous inventory query; its result goes to mReceivedInventoryListener, which
	 * consumes the item.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	// Remove Ads purchase listener
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// On failure, responses 7 or 0 still store the flag as bought and other responses store it
		// as not bought. On success with a matching SKU or response 0, the flag is stored as
		// bought and consumption starts.
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			if (result.isFailure()) {
				if ((result.getResponse() == 7)
						|| (result.getResponse() == 0)) {
					SaveBuyStatusPref(true);
					IsItempurchase = true;
					Log.i("almas", "34");

				} else {
					Log.i("almas", "34" + " " + "2");
					SaveBuyStatusPref(false);
					IsItempurchase = false;
				}
			} else if (info.getSku().equals(ITEM_SKU)
					|| (result.getResponse() == 0)) {

				consumeItem();
				IsItempurchase = true;
				SaveBuyStatusPref(true);
				Log.i("almas", "35");
			}
		}
	};

	/**
	 * On a successful query, consumes the ITEM_SKU purchase through mConsumeFinishedListener; a
	 * failed query is only logged.
	 */
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		@Override
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			if (result.isFailure()) {
				Log.i("almas", "38");
			} else {
				mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
						mConsumeFinishedListener);
				Log.i("almas", "39");
			}

		}

	};
	/**
	 * A successful consume stores the flag as not bought again, and a failed consume stores it as
	 * bought.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				SaveBuyStatusPref(false);
				Log.i("almas", "36");
			} else {
				SaveBuyStatusPref(true);
				Log.i("almas", "37");
			}

		}
	};

	// Opens the given app if installed, otherwise its store page
	public void StartMyQalamApp(String pakage_name) {
		// Returns null when the package is not installed, which selects the store-page fallback;
		// both intents get FLAG_ACTIVITY_NEW_TASK.
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(
				pakage_name);
		if (launchIntent != null) {
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(launchIntent);
		} else {
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ pakage_name));
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(browserIntent);
		}
	}
}
