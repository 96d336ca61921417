/*
 * Drives the purchase screen against IAP, which refuses every purchase unless a test has called
 * markBought, and checks the outcome through the screen's actors, the ErrorLabel text and the
 * stored language pref: demo before a purchase, MM after. The last test builds an OUYAResolver to
 * check its store param and to see the manager released when the activity is destroyed.
 */
package com.calbelia.laapp.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calbelia.laapp.util.FileUtil;

public class PurchaseTest extends LaunchedGame {

	private void openPurchaseScreen() {
		device.tap("options");
		device.frames(0.2f);
	}

	private String errorLine() {
		return ((Label) actor("ErrorLabel")).getText().toString();
	}

	private void assertFullVersionStarted() {
		assertEquals("StartScreen", device.screen());
		assertEquals("MM", new FileUtil().getPrefValue("language"));
		assertFullVersionMenu();
	}

	@Test
	public void purchaseScreenShowsTheOfferAndItsButtons() {
		launch();
		openPurchaseScreen();

		for (String name : new String[] { "store", "buy", "restore", "cancel" }) {
			assertNotNull(name, actor(name));
		}
		assertNull(actor("go"));
		assertEquals("", errorLine());
		// Only the stage's top-level actors are searched; the offer is the first unnamed Label
		// among them.
		Label offer = (Label) device.stage().getActors().select(actor -> actor instanceof Label && actor.getName() == null).iterator().next();
		assertEquals("Alphabets - Full Version ", offer.getText().toString());
		assertNotNull(offer.getStyle().font.getRegion());
	}

	@Test
	public void unpaidPurchaseShowsTheErrorAndKeepsTheDemo() {
		launch();
		openPurchaseScreen();
		device.tap("buy");
		device.frames(0.2f);

		// IAP reports an error for an item not marked bought, and the screen shows this line while
		// the language stays demo.
		assertEquals("Please try RESTORE if you have already purchased or try again later!!", errorLine());
		assertEquals("demo", new FileUtil().getPrefValue("language"));
	}

	@Test
	public void unpaidRestoreFindsNothing() {
		launch();
		openPurchaseScreen();
		device.tap("restore");
		device.frames(0.2f);

		assertEquals("PurchaseScreen", device.screen());
		assertEquals("demo", new FileUtil().getPrefValue("language"));
	}

	@Test
	public void boughtPurchaseUnlocksTheFullVersionAndOffersGo() {
		launch();
		device.tap("page2");
		// Here the purchase screen is reached through page 2's lock instead of the options button.
		device.tap("lock");
		device.frames(0.2f);
		markFullVersionBought();
		device.tap("buy");
		device.frames(0.2f);
		assertFullVersionStarted();

		// Once the full version is bought, the purchase screen also offers go, which returns to
		// the start screen.
		openPurchaseScreen();
		device.tap("go");
		device.frames(0.2f);
		assertEquals("StartScreen", device.screen());
	}

	@Test
	public void boughtRestoreUnlocksTheFullVersion() {
		launch();
		openPurchaseScreen();
		// Marked before the tap, so the restore hands one transaction to the game.
		markFullVersionBought();
		device.tap("restore");
		device.frames(0.2f);

		assertFullVersionStarted();
	}

	@Test
	public void cancelReturnsToTheStartScreen() {
		launch();
		openPurchaseScreen();
		device.tap("cancel");
		device.frames(0.2f);

		assertEquals("StartScreen", device.screen());
		assertNotNull(actor("key"));
	}

	@Test
	public void onlyTheFullVersionsIdentifierUnlocksIt() {
		launch();

		// Only the identifier differs between the two calls, and only the full version's
		// identifier changes the pref.
		assertFalse(game().checkTransaction("com.calbelia.laapp.other", false));
		assertEquals("demo", new FileUtil().getPrefValue("language"));
		assertTrue(game().checkTransaction("com.calbelia.laapp.mm.cap.letters_1.0", true));
		assertEquals("MM", new FileUtil().getPrefValue("language"));
	}

	@Test
	public void ouyaResolverInstallsThroughPurchaseSystemAndDestroyDisposesTheResolver() {
		launch();
		OUYAResolver resolver = new OUYAResolver(game());
		assertArrayEquals(new Object[] { OUYAResolver.OUYA_DEVELOPER_ID, "IAP/ouyakey.der" },
				(Object[]) game().purchaseManagerConfig.getStoreParam("OUYA"));
		// The resolver holds no manager of its own, so installIAP takes PurchaseSystem's manager
		// and installs it.
		resolver.installIAP();
		assertTrue(resolver.getPurchaseManager().installed());

		// After the activity is destroyed the game's resolver is expected to hold no manager,
		// which is the state PlatformResolver.dispose leaves behind.
		device.controller.destroy();
		assertNull(game().getPlatformResolver().getPurchaseManager());
	}
}
