/*
 * Searches every section of the book for the typed text, ignoring case, and lists the sections
 * that match. Tapping the search button hides the keyboard and starts a MyTask. Its onPreExecute
 * shows a progress dialog with a stop button. Its doInBackground walks each chapter and section
 * through reader and appends matches to three parallel lists. onPostExecute or onCancelled then
 * calls Listitem to show them. A tapped row's position indexes all three lists to reload that
 * section and send it to ArifNewData.
 */
package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class SearchMain extends Activity implements View.OnClickListener{
	
	String datalist;
	Handler mHandler;
	EditText search_editTxt;
	ListView mList;
	/**
	 * Parallel lists: entry i of searchResult, searchResultChap and searchResultSec all describe
	 * the same match, so they must only ever be appended together.
	 */
	ArrayList<String> searchResult=new ArrayList<String>();
	ArrayList<Integer> searchResultChap=new ArrayList<Integer>();
	ArrayList<Integer> searchResultSec=new ArrayList<Integer>();
	ArrayList<String> chapList;
	ArrayList<String> secList;
	int chap;
	int sec;
	String chapName=null;
	JBKBookReader reader;
	/**
	 * Matches appended so far; the scan returns once this reaches 100, and onPostExecute picks its
	 * toast from it (100 or more, or 0).
	 */
	int resultNumber=0;
RelativeLayout sectionList;
	View header;
	Context mContext = this;
	String heading;
	String book_name;
	int dataListPos;
	Boolean flag = false;
	private static final int SLEEP_TIME =600;
	MyTask objMyTask;
	Dialog dialog;
	private Button btnSearch;
	/**
	 * Set by the dialog's stop button and checked by doInBackground after each section.
	 */
	Boolean isCancelled = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main);
		btnSearch = (Button) findViewById(R.id.searchBtn);
		btnSearch.setOnClickListener(this);
		
		// Both the background scan and the row click read section text through this reader over
		// HeadingListActivity.Book1.
		reader = new JBKBookReader(this, HeadingListActivity.Book1);
		sectionList = (RelativeLayout) findViewById(R.id.sectionlist);
		mContext = this;
		mHandler = new Handler();
		header = getLayoutInflater().inflate(R.layout.listheader, null);
		
		search_editTxt = (EditText) findViewById(R.id.searcheditText);
		
		
		// Returning true on an Enter key-down consumes that key, so Enter reaches neither the
		// EditText nor a search; every other key returns false and passes through.
		search_editTxt.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {     
				boolean enter = false;   
				    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {    
				    	enter = true;
				    } else if ((event.getAction() == KeyEvent.ACTION_DOWN)  
				          && (keyCode == KeyEvent.KEYCODE_9)) { 
				        Toast.makeText(SearchMain.this, "Number 9 is pressed!",  Toast.LENGTH_LONG).show();     
				        enter = false;    
				    }    
				    return enter; 
				    

			}
			
		});
		

	
		
		search_editTxt.setTextSize(22);
		search_editTxt.setText(heading);
		search_editTxt.setTypeface(Typeface.MONOSPACE);
		search_editTxt.setPadding(10, 10, 10, 10);
		
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.searchBtn:
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			 // Empty or whitespace-only input is rejected: the task trims it, and every section
			 // contains the empty string.
			 if(search_editTxt.getText().toString().trim().length()>0){
			// A new task is built per search, because an AsyncTask instance can be executed only
			// once.
			objMyTask = new MyTask();
			objMyTask.execute();
			 }else{
				 Toast.makeText(this,"Too Short Text "+search_editTxt.getText().toString(),Toast.LENGTH_SHORT).show();
			 }
			break;
		}

		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
	}
	public void Listitem() {
		mList = (ListView) findViewById(R.id.mListview);
		Log.e("SearchingActivity", "onPostExecute called");
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,searchResult);
		mList.setAdapter(arrayAdapter);
		mList.setBackgroundResource(R.drawable.item_bg);
		mList.setDividerHeight(2);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int Position, long id) {

				// Position indexes all three parallel lists, so the row label, chapter and section
				// stay matched.
				chapName = searchResult.get(Position);
				String resultEditText=search_editTxt.getText().toString();
				String resultdata=reader.adnangetSecData(searchResultChap.get(Position), searchResultSec.get(Position));
				
				Intent myIntent = new Intent(SearchMain.this, ArifNewData.class);
			    myIntent.putExtra("ID1", chapName);
			    myIntent.putExtra("ID2", resultEditText);
			    myIntent.putExtra("ID", resultdata);
			    startActivity(myIntent);
			    
			    }
				
		});
				
				
	}
	
	/**
	 * Runs the scan off the UI thread and publishes progress as (chapter index, results so far);
	 * only the first value drives the bar.
	 */
	class MyTask extends AsyncTask<Void, Integer, Void> {
		ProgressBar progressBar;
		TextView tvLoading, tvPer;
		Button btnStop;

		@Override
		protected void onPreExecute() {
	        super.onPreExecute();

			dialog = new	Dialog(SearchMain.this);

			// Back cannot close the dialog, so the stop button is the only way to end a running
			// scan early.
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.progressdialog);
			dialog.setTitle("Searching.....");
			
			isCancelled = false;
			progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar1);
			tvLoading = (TextView) dialog.findViewById(R.id.tv1);
			tvLoading.setText("Searching ' "
					+ search_editTxt.getText().toString().toLowerCase().trim()
			+" '...");
			tvPer = (TextView) dialog.findViewById(R.id.tvper1);
			btnStop = (Button) dialog.findViewById(R.id.btnstop);
			btnStop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isCancelled = true;
				// cancel(true) interrupts the worker and makes AsyncTask call onCancelled instead
				// of onPostExecute.
				objMyTask.cancel(true);
				dialog.dismiss();
				}
		});

		dialog.show();

	}

	@Override
	protected Void doInBackground(Void... params) {
		int total_chap = reader.getTotalChapter();
		// Lowercased and trimmed like the lowercased section text, so "Musa " becomes "musa" and
		// matches a section containing "MUSA".
		String search_text = search_editTxt.getText().toString().toLowerCase().trim();
		try {
	
		for (chap = 0; chap < total_chap; chap++) {
			Log.e("SearchingActivity", "Chapter Number = " + chap);
		
			// Waits 600 ms before each chapter, so a 20-chapter book takes at least 12 seconds to
			// scan.
			Thread.sleep(SLEEP_TIME);
			System.out.println(chap);
			publishProgress(chap,resultNumber);
		boolean resultOver=false;
		int total_sec = reader.getSectionForChapter(chap);
			chapList = reader.getChaptersName();
			chapName = chapList.get(chap);
			secList = reader.getSectionName(chap);
			
		
			for (sec = 0; sec < total_sec; sec++) {
				String sec_data = reader.adnangetSecData(chap, sec).toLowerCase();
				Log.e("SearchingActivity", "Section Number = " + sec);

				if (sec_data.contains(search_text)) {
					// Label is chapter name, newline, section name, shown as two lines in the
					// simple list row.
					searchResult.add(chapName+ '\n' + secList.get(sec));
					searchResultChap.add(chap);
					searchResultSec.add(sec);
					resultNumber++;
					Log.e("SearchingActivity", "Result Number = " + resultNumber);
					// Stops the whole scan at 100 results
					if (resultNumber >= 100) {
						return null;
						
					}	
				}	
				
					if (resultOver) {
						break;
					}
					// This leaves only the section loop; the next chapter's Thread.sleep then
					// throws InterruptedException because cancel(true) interrupted the thread, and
					// the catch ends the scan.
					if (isCancelled) {
						break;
					}
				
				}
			
				}
		} catch (Exception e) {
				// Any exception ends the scan but keeps the matches already appended.
				Log.e("SearchingActivityException", "Chapter Number = " + e.getMessage());
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	super.onProgressUpdate(values);
	// Hidden while scanning so a second task cannot be started from the button.
	btnSearch.setVisibility(View.GONE);
		progressBar.setProgress(values[0]);
			Log.e("SearchingActivity", "onProgressUpdate" + values[0]);
		}

	@Override
	protected void onPostExecute(Void result) {
	super.onPostExecute(result);
		btnSearch.setVisibility(View.VISIBLE);
		if (resultNumber >= 100) {
	
		Toast.makeText(SearchMain.this, "Too many results, aborting .. ", Toast.LENGTH_SHORT).show();
			
		}
		if (resultNumber ==0) {
		
		Toast.makeText(SearchMain.this, "No resault found  ... ", Toast.LENGTH_SHORT) .show();
			
		}
		// The dialog is closed before the list is built from the collected results.
		dialog.dismiss();
		Listitem();
		}

	// Lists the results once the stopped scan has ended, so no match is added to a shown list.
	@Override
	protected void onCancelled() {
		super.onCancelled();
		btnSearch.setVisibility(View.VISIBLE);
		Listitem();
		}
		}
		
		
	}
