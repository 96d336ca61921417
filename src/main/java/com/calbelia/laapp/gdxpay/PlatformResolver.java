/*
 * A subclass passes the game up, initializeIAP may hand in a manager, observer and config, and
 * installIAP then installs whichever manager is held. dispose releases the manager and drops it,
 * so getPurchaseManager returns null until installIAP runs again and fetches PurchaseSystem's
 * manager anew.
 */
package com.calbelia.laapp.gdxpay;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.calbelia.laapp.LaappGame;

/**
 * Base of the store resolvers: holds the purchase manager, observer and config of one store.
 */
public abstract class PlatformResolver {

	protected LaappGame game;
	protected PurchaseManager mgr;
	PurchaseObserver purchaseObserver;
	PurchaseManagerConfig config;

	public PlatformResolver(LaappGame game) {
		this.game = game;
	}

	public void initializeIAP(PurchaseManager mgr, PurchaseObserver purchaseObserver, PurchaseManagerConfig config) {
		this.mgr = mgr;
		this.purchaseObserver = purchaseObserver;
		this.config = config;
	}

	/**
	 * Without a manager of its own, the one gdx-pay finds for the platform is installed.
	 */
	public void installIAP() {
		if (mgr == null) {
			mgr = PurchaseSystem.getManager();
		}
		// The true flag asks gdx-pay to fetch item information as part of the install.
		mgr.install(purchaseObserver, config, true);
	}

	public PurchaseManager getPurchaseManager() {
		return mgr;
	}

	public void dispose() {
		if (mgr != null) {
			mgr.dispose();
			mgr = null;
		}
	}
}
