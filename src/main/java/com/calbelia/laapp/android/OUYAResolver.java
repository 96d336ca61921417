/*
 * Adds the OUYA store parameter, an array holding the developer id and the key file path, to the
 * game's shared config. It then initializes IAP with the game's observer.
 */
package com.calbelia.laapp.android;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.gdxpay.PlatformResolver;

public class OUYAResolver extends PlatformResolver {
	static final String OUYA_DEVELOPER_ID = "......4...31......e..7....";
	private static final String KEYPATH = "IAP/ouyakey.der";

	public OUYAResolver (LaappGame game) {
		super(game);
		final PurchaseManagerConfig config = game.purchaseManagerConfig;
		
		config.addStoreParam("OUYA", new Object[] {OUYA_DEVELOPER_ID, KEYPATH});
		initializeIAP(null, game.purchaseObserver, config);
	}
}
