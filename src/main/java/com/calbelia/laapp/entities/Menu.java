package com.calbelia.laapp.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 
 * @Name : Menu
 */
public class Menu {

	/**
	 * Generic Update()
	 * */
	public void update(final float delta) {

	}

	/**
	 * Generic Rendering
	 * 
	 * @param spriteBatch
	 * */
	public void render(final SpriteBatch spriteBatch) {
		// This begins and ends with nothing drawn, and requires the batch not already drawing.
		spriteBatch.begin();

		spriteBatch.end();
	}
}
