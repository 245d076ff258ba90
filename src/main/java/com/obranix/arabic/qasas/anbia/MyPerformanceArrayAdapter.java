/*
 * Restyles each row that ArrayAdapter builds from rowlayout: it sets the text size, picks black or
 * white text by theme, and fills the background only for a row whose text equals the bookmark.
 */
package com.obranix.arabic.qasas.anbia;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row for each chapter or section name, styled for the theme and font size, with the
 * bookmarked row marked.
 */
public class MyPerformanceArrayAdapter extends ArrayAdapter<String> {

	private final String theme;
	private final int fontSize;
	private final String bookMark;

	public MyPerformanceArrayAdapter(Activity context, ArrayList<String> values,
			String theme, int fontSize, String bookMark, String mode) {
		super(context, R.layout.rowlayout, values);
		this.theme = theme;
		this.fontSize = fontSize;
		this.bookMark = bookMark;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs rowlayout's root view to be a TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		boolean day = theme.equals("Day");
		row.setTextSize(fontSize);
		row.setTextColor(day ? Color.BLACK : Color.WHITE);
		// The match is on the row's text, so every row with the bookmarked name is marked.
		if (getItem(position).equals(bookMark)) {
			row.setBackgroundColor(day ? 0xFFFFE08A : 0xFF2E5A78);
		} else {
			// Recycled rows keep the background they had before, so an unmarked row must be
			// cleared here.
			row.setBackgroundColor(Color.TRANSPARENT);
		}
		return row;
	}
}
