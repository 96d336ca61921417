package com.calbelia.laapp.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.stage.PurchaseStage;

/**
 * Screen that hosts the purchase stage
 */
public class PurchaseScreen extends ScreenAdapter {

	private PurchaseStage pstage;

	public PurchaseScreen(LaappGame game) {

		// The stage is built once here, but create runs on every show, so it may run several times
		// on the same stage.
		pstage = new PurchaseStage(game);
	}

	@Override
	public void show() {
		pstage.create();
	}

	// Called every time the screen is resized.
	public void resize(int width, int height) {
		pstage.resize(width, height);
	}

	@Override

	// Called every time the screen is disposed.
	public void dispose() {
		// Release assets for the UI Scene.
		pstage.dispose();
	}

	@Override
	public void render(float delta) {
		// Render the Scene.
		pstage.render();
	}
}
