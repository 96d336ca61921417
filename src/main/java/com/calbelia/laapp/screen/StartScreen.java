package com.calbelia.laapp.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.stage.StartStage;

/**
 * Screen that hosts the start stage
 */
public class StartScreen extends ScreenAdapter {

	private StartStage sstage;

	public StartScreen(LaappGame game) {

		// Create the UI Scene.
		sstage = new StartStage(game);
	}

	@Override
	public void show() {
		sstage.create();
	}

	// Called every time the screen is resized.
	public void resize(int width, int height) {
		sstage.resize(width, height);
	}

	@Override

	// Called every time the screen is disposed.
	public void dispose() {
		// Release assets for the UI Scene.
		sstage.dispose();
	}

	@Override
	public void render(float delta) {
		// Render the Scene.
		sstage.render();
	}
}
