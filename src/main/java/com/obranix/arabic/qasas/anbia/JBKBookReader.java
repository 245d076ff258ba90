package com.obranix.arabic.qasas.anbia;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a book from the app's assets. The book file is UTF-8 text: a line "# " gives the book's
 * name, "## " starts a chapter and "### " a section of that chapter; every other line is text of
 * the section above it, or of the chapter when the chapter has no sections.
 */
public class JBKBookReader {

	private String bookName = "";
	private int bookType = 0;
	private final ArrayList<String> chapters = new ArrayList<String>();
	private final ArrayList<String> chapterData = new ArrayList<String>();
	private final ArrayList<ArrayList<String>> sections = new ArrayList<ArrayList<String>>();
	private final ArrayList<ArrayList<String>> sectionData = new ArrayList<ArrayList<String>>();

	public JBKBookReader(Context context, String name) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open(name), "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				// Before the first "## " line, last is -1. Text lines are then dropped, and a "###
				// " line would throw IndexOutOfBoundsException.
				int last = chapters.size() - 1;
				// The longest marker is tested first. "### x" also starts with "## " and "# ", so
				// in another order a section would be read as a chapter.
				if (line.startsWith("### ")) {
					bookType = 1;
					sections.get(last).add(line.substring(4).trim());
					sectionData.get(last).add("");
				} else if (line.startsWith("## ")) {
					chapters.add(line.substring(3).trim());
					chapterData.add("");
					sections.add(new ArrayList<String>());
					sectionData.add(new ArrayList<String>());
				} else if (line.startsWith("# ")) {
					bookName = line.substring(2).trim();
				} else if (last >= 0) {
					ArrayList<String> data = sectionData.get(last);
					// Text goes to the chapter until the chapter's first "### " line, then to its
					// latest section. For "## A", "x", "### B", "y", A gets "x" and B gets "y".
					if (data.isEmpty()) {
						chapterData.set(last, chapterData.get(last) + line + "\n");
					} else {
						data.set(data.size() - 1, data.get(data.size() - 1) + line + "\n");
					}
				}
			}
			in.close();
		} catch (IOException e) {
			// A read error is only logged, and the reader keeps whatever was read up to then.
			Log.e("JBKBookReader", "Cannot read the book " + name, e);
		}
	}

	public String getBookName() {
		return bookName;
	}

	/** 0: the chapters hold their text; 1: the chapters hold sections. */
	public int getBookType() {
		return bookType;
	}

	public ArrayList<String> getChaptersName() {
		return new ArrayList<String>(chapters);
	}

	public int getTotalChapter() {
		return chapters.size();
	}

	public ArrayList<String> getSectionName(int chap) {
		return new ArrayList<String>(sections.get(chap));
	}

	public int getSectionForChapter(int chap) {
		return sections.get(chap).size();
	}

	public String adnangetSecData(int chap, int sec) {
		return sectionData.get(chap).get(sec).trim();
	}

	public String adnangetChapDataforShort(int chap) {
		return chapterData.get(chap).trim();
	}
}
