/*
 * Adds the Google store parameter with the license key to the game's shared purchase config. It
 * then initializes IAP with the game's observer, so the config must already hold the offer from
 * the game constructor.
 */
package com.calbelia.laapp.android;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.gdxpay.PlatformResolver;

public class GooglePlayResolver extends PlatformResolver {
	
	private static final String GOOGLEKEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

	static final int RC_REQUEST = 10001;
	

	public GooglePlayResolver (LaappGame game) {
		super(game);
		final PurchaseManagerConfig config = game.purchaseManagerConfig;
		
		config.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, GOOGLEKEY);
		initializeIAP(null, game.purchaseObserver, config);
	}
}
