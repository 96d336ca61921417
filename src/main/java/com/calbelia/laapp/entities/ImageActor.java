/*
 * A scene2d actor with no physics body that draws one texture region at its own position, scale
 * and rotation, with an optional fixed alpha. Touch down and touch up are printed to standard
 * output and passed to private touch methods with empty bodies, and coordinate is only stored.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 
 * @Name : ImageActor
 */

public class ImageActor extends Actor {

	private float alphaVal = 0;
	private TextureRegion _texture;
	private Vector2 coordinate = null;

	/**
	 * Constructor ImageActor.java
	 * 
	 * @param texture
	 */
	public ImageActor(final TextureRegion texture) {
		super();
		_texture = texture;
		// Sized to the region; the position stays at (0, 0) until it is set.
		setBounds(getX(), getY(), _texture.getRegionWidth(), _texture.getRegionHeight());
		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
					final int button) {
				System.out.println("Touched" + getName() + ":x:" + getX() + ":y:" + getY());

				touchesBegan(getName(), getX(), getY());

				return true;
			}

			@Override
			public void touchDragged(final InputEvent event, final float x, final float y, final int pointer) {
				// Adding the actor's position turns the local drag point into parent coordinates,
				// as in GameSceneActor.
				touchesMoved(getName(), getX() + x, getY() + y);

			}

			@Override
			public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
					final int button) {
				System.out.println("touchUp" + getName() + ":x:" + x + ":y:" + y);

				touchesEnded(getName(), x, y);

			}

		});

	}

	/**
	 * getCoordinate
	 * 
	 * @return Vector2
	 */
	public Vector2 getCoordinate() {
		return coordinate;
	}

	/**
	 * setCoordinate
	 * 
	 * @param coordinate
	 */
	public void setCoordinate(final Vector2 coordinate) {
		this.coordinate = coordinate;
	}

	/**
	 * touchesBegan
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesBegan(final String name, final float x, final float y) {

	}

	/**
	 * touchesMoved
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesMoved(final String name, final float x, final float y) {

	}

	/**
	 * touchesEnded
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesEnded(final String name, final float x, final float y) {

	}

	/**
	 * Need to override for each actor to render it
	 * */
	@Override
	public void draw(final Batch batch, final float alpha) {
		// 0 means unset and draws opaque. The colour is set on every draw because the batch keeps
		// whatever colour the previous actor left.
		if (alphaVal != 0.0) {
			batch.setColor(1, 1, 1, alphaVal);
		} else {
			batch.setColor(1, 1, 1, 1);
		}

		// The origin is never set here, so scale and rotation pivot on whatever origin the caller
		// set, by default the bottom-left corner.
		batch.draw(_texture, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(),
				this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
	}

	/**
	 * setAlphaVal
	 * 
	 * @param alphaVal
	 */
	public void setAlphaVal(final float alphaVal) {
		this.alphaVal = alphaVal;
	}

}
