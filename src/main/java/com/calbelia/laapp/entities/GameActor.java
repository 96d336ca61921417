package com.calbelia.laapp.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calbelia.laapp.box2d.UserData;
import com.calbelia.laapp.util.LaappConstants;

/**
 * 
 * @Name : GameActor
 */

public abstract class GameActor extends Actor {

	/* Current Position for reference */
	private Vector2 position = null;

	/** Body corresponding to the Actor. */
	private Body body;

	/** User data corresponding to this Actor. */
	protected UserData userData;

	/**
	 * Screen co-ordinates rectangle to use for the the rendering. Created as a
	 * member instead of local to avoid the overhead of recreating the object
	 * each frame.
	 */
	protected Rectangle screenRectangle;

	/**
	 * Constructor GameActor.java
	 * 
	 * @param body
	 */
	public GameActor(final Body body) {
		super();

		this.body = body;
		// A null body is accepted and leaves userData null. The move and destroy methods still
		// need a body.
		if (this.body != null) {
			userData = (UserData) body.getUserData(); // Used UserData for data
														// storage
		}

		screenRectangle = new Rectangle();
	}

	/**
	 * act.java
	 * 
	 * @param delta
	 */
	@Override
	public void act(final float delta) {
		super.act(delta);

	}

	// Screen Position update
	/**
	 * updateRectangle.java
	 * 
	 */
	private void updateRectangle() {

		// World units become screen units times 32, e.g. body x 2.5 with width 1 gives screen x
		// (2.5 - 0.5) * 32 = 64.
		screenRectangle.x = transformToScreen(body.getPosition().x - userData.getWidth() / 2);
		screenRectangle.y = transformToScreen(body.getPosition().y - userData.getHeight() / 2);
		screenRectangle.width = transformToScreen(userData.getWidth());
		screenRectangle.height = transformToScreen(userData.getHeight());

	}

	/**
	 * moveBack.java
	 * 
	 */
	// Sends the Actor to the back, hides it and resets its body
	public void moveBack() {

		toBack();
		this.setVisible(false);
		// The body goes to the world origin. Every transform in this class passes the angle 90.
		body.setTransform(0F, 0F, 90);
	}

	/**
	 * moveFront.java
	 * 
	 * @param x
	 * @param y
	 */
	// Brings the Actor to the front at the given position and shows it
	public void moveFront(final float x, final float y) {
		this.setPosition(x, y);
		toFront();
		this.setVisible(true);
		// Actor positions are divided by 100 for the body, e.g. x 250 gives body x 2.5.
		body.setTransform(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS, 90);

	}

	/**
	 * moveTo.java
	 * 
	 * @param x
	 * @param y
	 */
	// Moves the Actor and its body to the given position
	public void moveTo(final float x, final float y) {
		this.setPosition(x, y);
		body.setTransform(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS, 90);

	}

	/**
	 * Hides this Actor and flags its body for deletion.
	 */
	public void destroyActorAndBody() {
		// Only the flag on UserData is set here. The body stays in the world, and the actor stays
		// on the stage, hidden.
		setVisible(false); // Actors are not really removed from the stage, so
							// its important to remove from view
		((UserData) body.getUserData()).setDelFlag(true);
	}

	/**
	 * Flags only the physics body for deletion. Actor will still be alive and
	 * needs to be removed from stage by the caller
	 */
	public void destroyActorBodyAlone() {
		((UserData) body.getUserData()).setDelFlag(true);
	}

	/**
	 * Helper method to transform box2d world co-ordinates into screen
	 * co-ordinates. This value can then be used for setting position of all
	 * actors while rendering them.
	 * 
	 * @param n
	 *            value in world co-ordinates.
	 * @return value in screen co-ordinates
	 */
	protected float transformToScreen(final float n) {
		return n * LaappConstants.WORLD_TO_SCREEN;
	}

	/* Getters/Setters. */
	public Body getBody() {
		return body;
	}

	public void setBody(final Body body) {
		this.body = body;
		// body must be non-null here, unlike in the constructor.
		userData = (UserData) body.getUserData(); // Used UserData for data
													// storage
	}

	/**
	 * getPosition
	 * 
	 * @return Vector2
	 */
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * setPosition
	 * 
	 * @param currPos
	 * 
	 */
	public void setPosition(final Vector2 currPos) {

		this.position = currPos;
		// This calls Actor's float overload, not this method, so there is no recursion. The vector
		// itself is kept, not copied.
		this.setPosition(currPos.x, currPos.y);
		body.setTransform(currPos.x / LaappConstants.PIXELS_TO_METERS, currPos.y / LaappConstants.PIXELS_TO_METERS, 90);
	}

	/* Moves only the body to the given position */
	public void moveBody(final float x, final float y) {

		body.setTransform(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS, 90);
	}

	/* User data - depends on the type of actor */
	public abstract UserData getUserData();
}
