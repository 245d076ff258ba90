// Part of the stand-in for the store's in-app billing client (see IabHelper): what the user owns,
// which here is nothing.
package com.obranix.arabic.qasas.anbia.util;

public class Inventory {

	public Purchase getPurchase(String sku) {
		// Always null here; the real inventory returns a purchase for owned SKUs.
		return null;
	}
}
