/*
 * Shared constants for the physics scale, window and camera sizes, asset names, and a preference
 * key.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.math.Vector2;

public class LaappConstants {

	/**
	 * A zero vector, so bodies in the world built by WorldUtils.createWorld feel no gravity.
	 */
	public static final Vector2 WORLD_GRAVITY = new Vector2(0.0f, 0.0f);
	/**
	 * 100 px equals 1 m.
	 */
	public static final float PIXELS_TO_METERS = 100f;
	public static final int LINE_WIDTH = 10;	
	public static final String connectorSufixName = "connector";
	public static final String BACKGROUND_IMAGE_PATH = "Portrait2x.png";
	public static final String BACKGROUND_ASSETS_ID = "Portrait2x.png";
	
	public static final int CAMERA_START_X= 540;
	public static final int CAMERA_START_Y=425;
	public static final int LAND_APP_WIDTH = 650;
	public static final int LAND_APP_HEIGHT = 780;

	public static final int PORT_APP_WIDTH = 760;
	public static final int PORT_APP_HEIGHT = 860;
	public final static float WORLD_SIZE = 128;
	
	public final static float GRAVITY = 12.8f;
	public final static float WORLD_TO_SCREEN = 32f;
	
	public final static String KEY_LANGUAGE = "language";

}
