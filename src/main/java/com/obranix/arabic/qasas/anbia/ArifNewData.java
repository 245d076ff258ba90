package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

/**
 * Shows a section found by SearchMain: "ID1" as its heading and "ID" as its text, with each
 * place where the searched text "ID2" stands marked.
 */
public class ArifNewData extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arifnewdata);
		String text = getIntent().getStringExtra("ID");
		// SearchMain matches the lowercased, trimmed query in the lowercased text.
		String searched = getIntent().getStringExtra("ID2").toLowerCase().trim();
		String lowerText = text.toLowerCase();

		SpannableString marked = new SpannableString(text);
		// An empty query is left unmarked: indexOf("") finds 0, and each later search would find
		// that same place again, so the loop would never end.
		int start = searched.isEmpty() ? -1 : lowerText.indexOf(searched);
		while (start >= 0) {
			marked.setSpan(new BackgroundColorSpan(0xFFFFE08A), start,
					start + searched.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Searching on from the end of a match marks only matches that do not overlap, so "aa"
			// in "aaa" is marked once.
			start = lowerText.indexOf(searched, start + searched.length());
		}
		((TextView) findViewById(R.id.arifHeading)).setText(getIntent().getStringExtra("ID1"));
		((TextView) findViewById(R.id.arifText)).setText(marked);
	}
}
