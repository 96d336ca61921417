/*
 * Holds the observer given to install and the identifiers marked bought; purchase and restore
 * report only through that stored observer, so install must come first, and dispose drops the
 * observer, after which installed answers false.
 */
package com.badlogic.gdx.pay.android;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.Array;

/**
 * Google Play billing stand-in, in place of gdx-pay's Android module, which is not served.
 * PurchaseSystem finds it through the static setup(). It answers unpaid: install succeeds, no
 * price is known, a purchase fails and a restore finds nothing. Only a test's own call to
 * markBought makes an item owned; a purchase or restore of it then hands its transaction on.
 */
public class IAP implements PurchaseManager {

	private final Array<String> bought = new Array<String>();
	private PurchaseObserver observer;

	public static void setup() {
		PurchaseSystem.setManager(new IAP());
	}

	public void markBought(String identifier) {
		bought.add(identifier);
	}

	@Override
	public String storeName() {
		return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
	}

	@Override
	public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
		this.observer = observer;
		observer.handleInstall();
	}

	@Override
	public boolean installed() {
		return observer != null;
	}

	@Override
	public void dispose() {
		observer = null;
	}

	@Override
	public void purchase(String identifier) {
		if (bought.contains(identifier, false)) {
			observer.handlePurchase(transaction(identifier));
		} else {
			observer.handlePurchaseError(new GdxPayException("Item not owned: " + identifier));
		}
	}

	@Override
	public void purchaseRestore() {
		Transaction[] transactions = new Transaction[bought.size];
		for (int i = 0; i < bought.size; i++) {
			transactions[i] = transaction(bought.get(i));
		}
		observer.handleRestore(transactions);
	}

	@Override
	public Information getInformation(String identifier) {
		return Information.UNAVAILABLE;
	}

	private Transaction transaction(String identifier) {
		Transaction transaction = new Transaction();
		transaction.setIdentifier(identifier);
		transaction.setStoreName(storeName());
		return transaction;
	}
}
