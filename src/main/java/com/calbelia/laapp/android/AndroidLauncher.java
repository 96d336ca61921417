/*
 * Android entry activity that builds the game with its product id, sets the language and purchase
 * label, and starts libGDX. It then registers a Google Play resolver and installs IAP, and
 * disposes the resolver when the activity is destroyed.
 */
package com.calbelia.laapp.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calbelia.laapp.LaappGame;

public class AndroidLauncher extends AndroidApplication {
	
    LaappGame game;
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        final String inAppId = "com.calbelia.laapp.mm.cap.letters_1.0";
        game =  new LaappGame(inAppId);
       
        game.setDefaultLang("MM");
        game.setInAppLabel("Alphabets - Full Version ");
        
        initialize(game, config);
        
        // Must follow the game constructor, because the resolver reads the game's
        // purchaseManagerConfig.
        GooglePlayResolver gpr = new GooglePlayResolver(game);
        if(game.getAppStore()==LaappGame.APPSTORE_GOOGLE){
			LaappGame.setPlatformResolver(gpr);
        	
        }
        
        // Relies on the resolver having been registered just above.
        game.getPlatformResolver().installIAP();
    	
        
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	game.getPlatformResolver().dispose();
    }
}
