/*
 * Root libGDX game that shows a splash screen, then the start screen, and unlocks the full version
 * through in-app purchase callbacks. The constructor registers one entitlement offer in
 * purchaseManagerConfig, which the platform resolvers later read, so the game must exist before
 * any resolver is built. Purchase and restore callbacks go through checkTransaction, and a match
 * with inAppId stores defaultLang under "language" in preferences. The same match clears the
 * selected start-screen tab and reloads the start screen on the render thread. The resolver is
 * held in a static field that the launcher sets.
 */
package com.calbelia.laapp;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Timer;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.gdxpay.PlatformResolver;
import com.calbelia.laapp.screen.GameScreen;
import com.calbelia.laapp.screen.PurchaseScreen;
import com.calbelia.laapp.screen.SplashScreen;
import com.calbelia.laapp.screen.StartScreen;
import com.calbelia.laapp.util.AudioUtils;
import com.calbelia.laapp.util.FileUtil;
import com.calbelia.laapp.util.GameUtil;

public class LaappGame extends Game {

	public static final String TAG = LaappGame.class.getName();
	/**
	 * Static, so it is shared by every instance; it stays null until setPlatformResolver is
	 * called.
	 */
	static PlatformResolver m_platformResolver;
	public static final int APPSTORE_UNDEFINED = 0;
	public static final int APPSTORE_GOOGLE = 1;
	public static final int APPSTORE_OUYA = 2;
	public static final int APPSTORE_AMAZON = 3;
	public static final int APPSTORE_DESKTOP = 4;
	/**
	 * Minimum time the splash screen stays visible, in milliseconds.
	 */
	private static long SPLASH_MINIMUM_MILLIS = 2000L;

	private int isAppStore = APPSTORE_UNDEFINED;
	FileUtil fileUtil = new FileUtil();
	
	private String defaultLang = "demo";
	private String inAppLabel = "Full Version ";
	private String inAppId = "";

	/**
	 * Passed by the resolvers to initializeIAP, so the purchase library reports results here.
	 */
	public PurchaseObserver purchaseObserver = new PurchaseObserver() {
		@Override
		public void handleInstall () {
			Gdx.app.log("DEBUG", "PurchaseObserver: handleInstall!: ");
		}

		@Override
		public void handleInstallError (Throwable e) {
			Gdx.app.log("ERROR", "PurchaseObserver: handleInstallError!: " + e.getMessage());
			// Install errors are rethrown rather than shown to the user, so they propagate out of
			// the callback.
			throw new GdxRuntimeException(e);
		}

		@Override
		public void handleRestore (Transaction[] transactions) {
			Gdx.app.log("DEBUG", "PurchaseObserver: handleRestore!: ");
			// Stops at the first matching transaction, so the preference write and the
			// start-screen reload happen at most once per restore.
			for (int i = 0; i < transactions.length; i++) {
				if (checkTransaction(transactions[i].getIdentifier(), true)) {
					break;
				}
			}
		}

		@Override
		public void handleRestoreError (Throwable e) {
			Gdx.app.log("ERROR", "PurchaseObserver: handleRestoreError!: " + e.getMessage());
			showErrorMessage("Restore error, please try again later!!");
		}

		@Override
		public void handlePurchase (Transaction transaction) {
			Gdx.app.log("DEBUG", "PurchaseObserver: handlePurchase!: ");
			// The result is ignored; a purchase for another identifier is only logged.
			checkTransaction(transaction.getIdentifier(), false);
		}

		@Override
		public void handlePurchaseError (Throwable e) {
			Gdx.app.log("ERROR", "PurchaseObserver: handlePurchaseError!: " + e.getMessage());
			showErrorMessage("Please try RESTORE if you have already purchased or try again later!!");
		}

		@Override
		public void handlePurchaseCanceled () {
			Gdx.app.log("DEBUG", "PurchaseObserver: handlePurchaseCanceled!: ");
		}

	};
	
	public PurchaseManagerConfig purchaseManagerConfig;

	/**
	 * Google is the default store here; the launcher checks this value before registering a
	 * resolver.
	 */
	public LaappGame (String inAppId) {
		this.inAppId = inAppId;
		setAppStore(LaappGame.APPSTORE_GOOGLE);
		purchaseManagerConfig = new PurchaseManagerConfig();
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(inAppId));
	}
	
	
	
	public String getInAppId() {
		return inAppId;
	}



	public void setInAppId(String inAppId) {
		this.inAppId = inAppId;
	}



	public String getInAppLabel() {
		return inAppLabel;
	}



	public void setInAppLabel(String inAppLabel) {
		this.inAppLabel = inAppLabel;
	}



	public String getDefaultLang() {
		return defaultLang;
	}



	public void setDefaultLang(String defaultLang) {
		this.defaultLang = defaultLang;
	}



	@Override
	public void create () {
		Gdx.input.setCatchBackKey(true);
		setScreen(new SplashScreen());
		
		AudioUtils.getInstance().createMusic("laapp.mp3");
		AudioUtils.getInstance().createMusic("happy-face.mp3");
		
		// Captured before the runnable is posted, so the time until the runnable runs counts
		// toward the splash minimum.
		final long splash_start_time = System.currentTimeMillis();
 		
		// keep the splash screen visible for at least SPLASH_MINIMUM_MILLIS
		Gdx.app.postRunnable(new Runnable() {
				public void run ()
				{
					long splash_elapsed_time = System.currentTimeMillis()-splash_start_time;
					if (splash_elapsed_time<SPLASH_MINIMUM_MILLIS)
					{
						// The delay is given in seconds: with 500 ms elapsed, (2000 - 500) /
						// 1000.0 gives a 1.5 s wait.
						Timer.schedule(new Timer.Task ()
						{
							public void run ()
							{
								AudioUtils.getInstance().playMusic(AudioUtils.getInstance().createMusic("laapp.mp3"));
								AudioUtils.getInstance().playMusic(AudioUtils.getInstance().createMusic("happy-face.mp3"));
								
								setScreen(new StartScreen(LaappGame.this));
							}
						},(SPLASH_MINIMUM_MILLIS-splash_elapsed_time)/1000.0F);
						
					}
					else
					{
							
						setScreen(new StartScreen(LaappGame.this));
					}
				}
		});
			
		
	}

	/**
	 * Each navigation builds a fresh screen; Game.setScreen hides the previous screen but does not
	 * dispose it.
	 */
	public void goToGameScreen(Beauty beauty) {
		setScreen(new GameScreen(this,beauty));
	}
	
	public void goToStartScreen(){
		setScreen(new StartScreen(this));
	}
	
	public void goToPurchaseScreen(){
		setScreen(new PurchaseScreen(this));
	}

	
	@Override
	public void dispose() {
		// The superclass call hides the current screen before the shared audio is released.
		super.dispose();
		AudioUtils.dispose();
	}
	
	/**
	 * Returns true and unlocks only when identifier equals inAppId; a null identifier gives false.
	 * The flag is only logged, and inAppId must not be null.
	 */
	public boolean checkTransaction(final String identifier, boolean flag) {
		
		Gdx.app.log(LaappGame.TAG, "check transaction....." + identifier + "::flag::" + flag);
		boolean returnbool = false;
		if (inAppId.equals(identifier)) {
			Gdx.app.log(LaappGame.TAG, "checkTransaction full version found!");
			addToPreferences();
			returnbool = true;
		}
		
		return returnbool;
		
	}
	
	/**
	 * With the launcher's setup, this saves "MM" as the language.
	 */
	private void addToPreferences() {
		Gdx.app.log(LaappGame.TAG, "adding language to prefrences"+defaultLang);
		fileUtil.addStringToPref("language", defaultLang);
		// The page chosen on the start screen belongs to the old language's menu.
		GameUtil.getInstance().selectedTab = null;
		
			// The start-screen rebuild is posted, so it runs on the render thread with the next
			// frame.
			Gdx.app.postRunnable(new Runnable() {
				public void run () {
					
					setScreen(new StartScreen(LaappGame.this));
					
				}
			});
		
	}

	public PlatformResolver getPlatformResolver () {
		return m_platformResolver;
	}

	public static void setPlatformResolver (PlatformResolver platformResolver) {
		m_platformResolver = platformResolver;
	}

	 public int getAppStore () {
	 return this.isAppStore;
	 }

	 /**
	  * Expects one of the APPSTORE_ constants.
	  */
	 public void setAppStore (int value) {
	 this.isAppStore = value;
	 }
	 
	 public void showErrorMessage(String message){
			GameUtil.getInstance().showErrorMessage(message);
		}

}
