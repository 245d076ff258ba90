package com.obranix.arabic.qasas.anbia;

/**
 * Names the book that this app opens: its file in assets, its category and its language.
 */
public class DataGetSet {

	// "Demo" would open only part of the chapters; this app is the complete free book.
	public static String getBookName() {
		// If no asset has this name, JBKBookReader logs the error and reads an empty book.
		return "qasas_anbia.jbk";
	}

	public static String getBookType() {
		return "Full";
	}

	public static String getBookLanguage() {
		return "Arabic";
	}
}
