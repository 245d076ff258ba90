// Part of the stand-in for the store's in-app billing client (see IabHelper): a bought item. The
// stand-in never makes one.
package com.obranix.arabic.qasas.anbia.util;

public class Purchase {

	private String sku;

	public String getSku() {
		// Never assigned here, so always null.
		return sku;
	}
}
