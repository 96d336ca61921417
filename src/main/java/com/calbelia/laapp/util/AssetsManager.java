/*
 * Two static maps keyed by id alone back both getters, so the cache lasts as long as the class
 * stays loaded, and nothing here removes or disposes an entry.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Loads each texture region and animation on first request and hands back the same one for that
 * id afterwards.
 */
public class AssetsManager {

	private static ObjectMap<String, TextureRegion> textureRegions = new ObjectMap<String, TextureRegion>();
	private static ObjectMap<String, Animation<TextureRegion>> animations = new ObjectMap<String, Animation<TextureRegion>>();

	/**
	 * The internal file at path is read only the first time an id is asked for.
	 */
	public static TextureRegion getLazyTextureRegion(String path, String id) {
		// Only the id is looked up: a later call with the same id but another path gets the first
		// region, and two ids for one path load two textures.
		TextureRegion region = textureRegions.get(id);
		if (region == null) {
			region = new TextureRegion(new Texture(Gdx.files.internal(path)));
			textureRegions.put(id, region);
		}
		return region;
	}

	public static Animation<TextureRegion> getLazyAnimation(String id, float frameDuration, TextureRegion[] frames) {
		Animation<TextureRegion> animation = animations.get(id);
		if (animation == null) {
			// frameDuration and frames matter only on the first call for an id.
			animation = new Animation<TextureRegion>(frameDuration, frames);
			animations.put(id, animation);
		}
		return animation;
	}
}
