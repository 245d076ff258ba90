/*
 * Shows the section titles passed in the "List" extra under a header holding the heading and book
 * name. It styles them from the saved theme and font preferences. Tapping a section runs a worker
 * thread under a progress dialog. The thread saves that title as the book's bookmark, stores
 * heading, book name, positions, list size and list in BookDataGetSet, and starts NewDataShow. The
 * title button toggles a slide-in menu (tracked by flag) with rate, share, more-apps and settings
 * entries, each closing the menu first. onRestart reapplies theme, font and bookmark so changes
 * made in settings show on return.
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

import java.util.ArrayList;

public class SectionListActivity extends Activity implements View.OnClickListener{
	ArrayList<String> sectiondatalist;
	ArrayList<String> dataList;
	/**
	 * Number of section titles, handed on through BookDataGetSet.setSectionListSize.
	 */
	int secListSize;
	ListView mlistview;
	int headingPosition;
	int dataListPos;
	String heading;
	String book_name;
	JBKBookReader reader;
	View header;
	private Context mContext;
	Handler mHandler;
	RelativeLayout sectionList;
	int sectionListCurr;
	
	ArrayList<String> values;
	TextView headingTextview;
	TextView bookName_textview;
	Dialog myPd_ring;
	private RelativeLayout menuView,layoutMore,layoutRate,layoutShare,layoutsettings;
	private Button setting_btn;
	private RelativeLayout custom_title_bar;
	/**
	 * True while the side menu is visible; each menu action and onPause that closes the menu
	 * resets it to false.
	 */
	Boolean flag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sectionlistscreen);
		sectionList=(RelativeLayout) this.findViewById(R.id.sectionlist);
		reader = new JBKBookReader(this,HeadingListActivity.Book1);
		
		mContext = this;
		mHandler = new Handler();

		mlistview = (ListView) findViewById(R.id.mListview);
		bookName_textview=(TextView) findViewById(R.id.bookName);
		setting_btn = (Button) findViewById(R.id.title_menu);
		menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		layoutRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
		layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
		layoutMore = (RelativeLayout) findViewById(R.id.layoutMoreApps);
        layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);

        layoutMore.setOnClickListener(this);
		layoutRate.setOnClickListener(this);
		layoutShare.setOnClickListener(this);
        layoutsettings.setOnClickListener(this);
		setting_btn.setOnClickListener(this);
		header =  getLayoutInflater().inflate(R.layout.listheader, null);
	    headingTextview = (TextView) header.findViewById(R.id.HeadingTextview);
		
		// Intent extras read here: "List" titles, "DataPosition" (default 0), "headings" and
		// "Book_Name".
		values = getIntent().getStringArrayListExtra("List");
		secListSize=values.size();
		dataListPos=getIntent().getIntExtra("DataPosition", 0);
		heading = getIntent().getStringExtra("headings");
		book_name = getIntent().getStringExtra("Book_Name");

		// Aligns the heading to the header's right edge, with 10 px side margins and a 7 px top
		// margin.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = 10;
		params.rightMargin = 10;
		params.topMargin = 7;
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		headingTextview.setLayoutParams(params);
		// One typeface from assets is shared by the heading and the book name.
		Typeface tf=Typeface.createFromAsset(getAssets(), "AdobeArabic-Bold123.otf");
		headingTextview.setTypeface(tf);
		bookName_textview.setTextSize(30);
		bookName_textview.setTypeface(tf);
		headingTextview.setText(heading);
		bookName_textview.setText(book_name);
		bookName_textview.setPadding(10, 10, 10, 10);
		
		// Defaults when nothing is saved: font size 30, theme "Day" and an empty bookmark.
		int fontSize = LoadPrefForFont("Font");
		String shPref = LoadThemePref("theme");
		String bookMark=LoadBookMarkPref();
		Log.e("bookMark", "bookMarkSec"+bookMark);
		
		// Any theme other than "Day" (case ignored) gets the dark styling. Of setBackgroundColor
		// and setBackgroundResource, the later call wins: in the day branch header and sectionList
		// end on item_bg, and in the dark branch header ends on title_ng and sectionList on plain
		// black.
		if(shPref.equalsIgnoreCase("Day")){
			bookName_textview.setTextColor(Color.BLACK);
			bookName_textview.setBackgroundResource(R.drawable.item_bg);
			headingTextview.setBackgroundResource(R.drawable.item_bg);
        	headingTextview.setTextColor(Color.BLACK);
        	header.setBackgroundColor(Color.WHITE);
        	header.setBackgroundResource(R.drawable.item_bg);
        	sectionList.setBackgroundColor(Color.WHITE);
           	sectionList.setBackgroundResource(R.drawable.item_bg);
        	mlistview.setDivider(new ColorDrawable(Color.TRANSPARENT));
        	mlistview.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.black);

        	
        }else{
        	bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.title_ng);
			headingTextview.setBackgroundResource(R.drawable.title_ng);
        	headingTextview.setTextColor(Color.WHITE);
        	header.setBackgroundColor(Color.BLACK);
        	header.setBackgroundResource(R.drawable.title_ng);
        	sectionList.setBackgroundResource(R.drawable.title_ng);
        	sectionList.setBackgroundColor(Color.BLACK);
			mlistview.setDivider(new ColorDrawable(0xFF202020));
        	mlistview.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.white);

        
        }
		
		headingTextview.setTextSize(fontSize);

		if (values == null) {
			Toast.makeText(getApplicationContext(), "Your list is null",
					Toast.LENGTH_LONG).show();
		} 
		else {
			// The adapter receives theme, font size, bookmark and the "Section" mode string; their
			// use is up to the adapter.
			MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this, values,shPref,fontSize,bookMark,"Section");
			// The header is added before setAdapter, which older Android versions require, and it
			// takes list position 0.
			mlistview.addHeaderView(header);
			mlistview.setAdapter(adapter);

			mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								final View view, final int Position, long id) {
							// Position 0 is the list header
							if (Position != 0) {
								showMyDialog();
								// The finally block dismisses the progress dialog even if a setter
								// or startActivity throws.
								Thread thread = new Thread() {

									public void run() {
										try {
											// Position minus one maps a list row to its title,
											// e.g. the first section row has Position 1 and reads
											// values.get(0).
											SavePrefForBookMark(values.get(Position-1));
											BookDataGetSet.setChpHeading(heading);
											BookDataGetSet.setBook_Name(book_name);
											BookDataGetSet.setCurrSecPos(Position-1);
											// dataListPos is the heading position received in
											// "DataPosition", passed through unchanged.
											BookDataGetSet.setHeadingListPos(dataListPos);
											BookDataGetSet.setSectionListSize(secListSize);
											BookDataGetSet.setHeadingList(values);

											Intent intent = new Intent(SectionListActivity.this,	NewDataShow.class);
											startActivity(intent);
										} finally {
											myPd_ring.dismiss();
										}
									}
								};
								thread.start();
							}
						}
					});
		}
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Closes the menu without animation when leaving, so it is shut on return.
		if (flag) {
			menuView.setVisibility(View.GONE);
			flag = false;
		}
	}
	@Override
	protected void onRestart() {
		
        // refreshListTheme rebuilds the adapter with current preferences first; the block below
        // then restyles the header views, and super.onRestart runs last.
        refreshListTheme();
        String shPref = LoadThemePref("theme");
        //get Font preferace
        int fontSize = LoadPrefForFont("Font");
        if(shPref.equalsIgnoreCase("Day")){
        	bookName_textview.setTextColor(Color.BLACK);
        	bookName_textview.setBackgroundResource(R.drawable.item_bg);
        	headingTextview.setBackgroundResource(R.drawable.item_bg);
        	headingTextview.setTextColor(Color.BLACK);
        	header.setBackgroundColor(Color.WHITE);
        	header.setBackgroundResource(R.drawable.item_bg);
        	sectionList.setBackgroundColor(Color.WHITE);
           	sectionList.setBackgroundResource(R.drawable.item_bg);
        	mlistview.setDivider(new ColorDrawable(Color.TRANSPARENT));
        	mlistview.setDividerHeight(2);
        	
        }else{
        	bookName_textview.setTextColor(Color.WHITE);
        	bookName_textview.setBackgroundResource(R.drawable.title_ng);
        	headingTextview.setBackgroundResource(R.drawable.title_ng);
        	headingTextview.setTextColor(Color.WHITE);
        	header.setBackgroundColor(Color.BLACK);
        	header.setBackgroundResource(R.drawable.title_ng);
        	sectionList.setBackgroundResource(R.drawable.title_ng);
        	sectionList.setBackgroundColor(Color.BLACK);
        	mlistview.setDivider(new ColorDrawable(0xFF202020));
        	mlistview.setDividerHeight(2);
        
        }
        headingTextview.setTextSize(fontSize);

		super.onRestart();
	}
	
    private int LoadPrefForFont(String key) {
 	 SharedPreferences sharedPreferences = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
 	 return sharedPreferences.getInt(key, 30);	
     }
    
    private String LoadThemePref(String key) {
 	 SharedPreferences sharedPreferences = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
 	 return sharedPreferences.getString(key, "Day");	
     }

	public void showMyDialog() {
		// Not cancelable, so the progress dialog stays until the worker thread's finally dismisses
		// it.
		myPd_ring = new Dialog(SectionListActivity.this, R.style.CustomStyle);
		myPd_ring.setContentView(R.layout.layout_progress);
		myPd_ring.setCancelable(false);
		myPd_ring.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
       
		case R.id.layoutRateUs:

			// Each menu entry closes an open menu with the slide-out animation before starting its
			// own activity.
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia"));
			startActivity(browserIntent);
			
			break;
		case R.id.layoutShare:

			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Complete Qasas ul Anbiya Arabic Free eBook App: https://play.google.com/store/apps/details?id=com.obranix.arabic.qasas.anbia");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sendIntent, "Share via"));

			break;
		case R.id.layoutMoreApps:

			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}

			Uri uri = Uri.parse("market://search?q=pub:Sample Studio");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(goToMarket);

			break;
		case R.id.title_menu:

			// Title button toggles the menu: slide in and bring it above the list when closed,
			// slide out when open.
			if (!flag) {

				menuView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
				menuView.setVisibility(View.VISIBLE);
				menuView.bringToFront();
				flag = true;
			} else {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;

			}

			break;
        case R.id.layoutSettings:

            if (flag) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.left_out);
                menuView.setVisibility(View.GONE);
                menuView.startAnimation(animation);
                flag = false;
            }

            // Opens the settings screen; theme or font changes made there are applied by onRestart
            // on return.
            final Intent intent = new Intent(mContext, SettingsMenu.class);
            startActivity(intent);

            break;

		}
	}
	
	/**
	 * One bookmark per book: the key is DataGetSet.getBookName() and the value is the last tapped
	 * section title, or "" if none.
	 */
	private  String LoadBookMarkPref() {
		 SharedPreferences sharedPreferences = getSharedPreferences("Setting_BookMarkSection_pref", MODE_PRIVATE);
	 	 return sharedPreferences.getString(DataGetSet.getBookName(), "");	
		
	}
	private void SavePrefForBookMark(String value) {
	       	 SharedPreferences gameSettings = getSharedPreferences("Setting_BookMarkSection_pref", MODE_PRIVATE);
	       	 SharedPreferences.Editor prefEditor = gameSettings.edit();
	       	 prefEditor.putString(DataGetSet.getBookName(), value);
	       	 // commit writes to disk synchronously; it is called from the click handler's worker
	       	 // thread, not the UI thread.
	       	 prefEditor.commit();
	   	}
	/**
	 * Builds a new adapter so rows pick up the current font, theme and bookmark, then restyles the
	 * book name, divider and menu button.
	 */
	public void refreshListTheme(){
		int fontSize = LoadPrefForFont("Font");
		String shPref = LoadThemePref("theme");
		String bookMark=LoadBookMarkPref();
		// Looks up the heading view again from the header and resets its text to the current
		// heading.
		headingTextview = (TextView) header.findViewById(R.id.HeadingTextview);
		headingTextview.setText(heading);
		mlistview.invalidate();
		MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this, values,shPref,fontSize,bookMark,"Section");
		mlistview.setAdapter(adapter);
		if(shPref.equalsIgnoreCase("Day")){
			bookName_textview.setTextColor(Color.BLACK);
			bookName_textview.setBackgroundResource(R.drawable.item_bg);
        	mlistview.setDivider(new ColorDrawable(Color.TRANSPARENT));
        	mlistview.setDividerHeight(2);
			setting_btn.setBackgroundResource(R.drawable.black);

		}else{
			bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.title_ng);

			mlistview.setDivider(new ColorDrawable(0xFF202020));
        	mlistview.setDividerHeight(2);
        	// In the dark theme onRestart later sets sectionList to title_ng and then black, and
        	// black is what remains.
        	sectionList.setBackgroundResource(R.drawable.night_bg);
			setting_btn.setBackgroundResource(R.drawable.white);
        	
		}

		
		
	}

	
}
