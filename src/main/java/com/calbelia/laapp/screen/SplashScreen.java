/*
 * Creates its SpriteBatch and fetches the cached background in show, then each render draws that
 * region once; render depends on show having run, since the batch is null before it.
 */
package com.calbelia.laapp.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.calbelia.laapp.util.AssetsManager;
import com.calbelia.laapp.util.LaappConstants;

/**
 * Screen shown while the game starts: the background over the whole screen.
 */
public class SplashScreen extends ScreenAdapter {

	private SpriteBatch batch;
	private TextureRegion background;

	@Override
	public void show() {
		batch = new SpriteBatch();
		background = AssetsManager.getLazyTextureRegion(LaappConstants.BACKGROUND_IMAGE_PATH, LaappConstants.BACKGROUND_ASSETS_ID);
	}

	@Override
	public void render(float delta) {
		batch.begin();
		// Width and height come from the window on every frame, so the region is stretched to fill
		// it whatever its own aspect ratio.
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	@Override
	public void dispose() {
		// The background is shared through AssetsManager, so only the batch is released.
		if (batch != null)
			batch.dispose();
	}
}
