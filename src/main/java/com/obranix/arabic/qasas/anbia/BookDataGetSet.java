/*
 * Keeps the state that one screen hands to the next in static fields, so every caller in the
 * process reads and writes one shared copy and a value stays until it is set again. Nothing is
 * reset between books or screens, so a reader must run after the setters it depends on.
 */
package com.obranix.arabic.qasas.anbia;

import java.util.ArrayList;

/**
 * Holds what the lists hand on to the reader screen (NewDataShow).
 */
public class BookDataGetSet {

	/**
	 * Until it is set, this and the other reference fields are null, and the int fields are 0.
	 */
	private static String ChpHeading;
	private static String Book_Name;
	private static int CurrSecPos;
	private static int HeadingListPos;
	private static int SectionListSize;
	private static ArrayList<String> HeadingList;
	private static ArrayList<String> SecDataList;
	private static int BookType;
	private static int DemoChptr;

	public static String getChpHeading() {
		return ChpHeading;
	}

	public static void setChpHeading(String chpHeading) {
		ChpHeading = chpHeading;
	}

	public static String getBook_Name() {
		return Book_Name;
	}

	public static void setBook_Name(String book_Name) {
		Book_Name = book_Name;
	}

	public static int getCurrSecPos() {
		return CurrSecPos;
	}

	public static void setCurrSecPos(int currSecPos) {
		CurrSecPos = currSecPos;
	}

	public static int getHeadingListPos() {
		return HeadingListPos;
	}

	public static void setHeadingListPos(int headingListPos) {
		HeadingListPos = headingListPos;
	}

	public static int getSectionListSize() {
		return SectionListSize;
	}

	public static void setSectionListSize(int sectionListSize) {
		SectionListSize = sectionListSize;
	}

	public static ArrayList<String> getHeadingList() {
		return HeadingList;
	}

	/**
	 * The list is stored as given, not copied, so later changes by whoever passed it show through
	 * getHeadingList.
	 */
	public static void setHeadingList(ArrayList<String> headingList) {
		HeadingList = headingList;
	}

	public static ArrayList<String> getSecDataList() {
		return SecDataList;
	}

	public static int getBookType() {
		return BookType;
	}

	public static void setBookType(int bookType) {
		BookType = bookType;
	}

	public static int getDemoChptr() {
		return DemoChptr;
	}

	public static void setDemoChptr(int demoChptr) {
		DemoChptr = demoChptr;
	}
}
