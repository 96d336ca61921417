/*
 * Helpers that draw textures, build named ImageActors, and find or hide actors on a Stage. Actors
 * are matched to Box2D bodies by comparing the actor's name with the name of the Actor stored as
 * the body's user data, ignoring case. The hide methods look up the actor, then its body, park the
 * body at the world origin, and move the actor to the back and make it invisible.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.entities.Pig;

import java.util.List;

public class ImageUtil {

	@SuppressWarnings("unused")
	public static final String TAG = ImageUtil.class.getName();


	/**
	 * This loads a new Texture on every call and disposes it after drawing. It calls begin itself,
	 * so it must not be called while the batch is already drawing, because SpriteBatch rejects a
	 * nested begin.
	 */
	public static void drawImage(SpriteBatch spriteBatch, String fileName,float x,float y) {
		Texture img = new Texture(fileName);
		spriteBatch.begin();
		spriteBatch.draw(img, x, y);
		spriteBatch.end();
		img.dispose();
	}

	/**
	 * Only this overload adds the actor to the stage. The other overloads return an actor that the
	 * caller must attach.
	 */
	public static ImageActor addImageActor(Stage stage, String imageName,String name, float xValue,float yValue) {
		TextureRegion menuTexture =  AssetsManager.getLazyTextureRegion(imageName, imageName);
		ImageActor imageActor = new ImageActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);
		imageActor.setName(name);
		stage.addActor(imageActor);
		return imageActor;
	}

	public static ImageActor addImageActor(String imageName,String name, float xValue,float yValue) {
		TextureRegion menuTexture =  AssetsManager.getLazyTextureRegion(imageName, imageName);
		ImageActor imageActor = new ImageActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);

		imageActor.setName(name);
		return imageActor;
	}

	public static ImageActor addImageActor(TextureRegion menuTexture,String name, float xValue,float yValue) {
		ImageActor imageActor = new ImageActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);

		imageActor.setName(name);
		return imageActor;
	}

	/**
	 * The body, if one is found, is moved to world position (0, 0) with angle 90. toBack puts the
	 * actor first in its parent's draw order, so other actors draw over it.
	 */
	public static void makeActorAndBodyToBack(Stage stage,List<Body> bodies,String nodename) {
		Actor actor = getSpecifiedActor(stage,nodename);
		Body body = getSpecifiedBody(bodies,actor);
		if( body != null)
			body.setTransform(0f, 0f, 90f);
		actor.toBack();
		actor.setVisible(false);
	}
	/**
	 * The cast expects any actor with this name to be a Pig. A missing actor is ignored.
	 */
	public static void makePigActorAndBodyToBack(Stage stage,String nodename) {
		Pig actor = (Pig)getSpecifiedActor(stage,nodename);
		if(actor != null) {
			actor.moveBack();
			actor.setVisible(false);
		}
	}
	public static void makeActorAndBodyToBack(Stage stage,List<Body> bodies,Actor actor) {
		Body body = getSpecifiedBody(bodies,actor);
		if( body != null)
			body.setTransform(0f, 0f, 90f);
		actor.toBack();
		actor.setVisible(false);
	}
	/**
	 * Returns the first actor whose name matches, ignoring case, or null when none matches. Only
	 * the stage's top-level actors are searched.
	 */
	public static Actor getSpecifiedActor(Stage stage,String nodename) {
		Array<Actor> lst =  stage.getActors();
		Actor actor = null;
		for (Actor actors : lst) {
			if(nodename.equalsIgnoreCase(actors.getName())) {
				actor = actors;
				break;
			}
		}
		return actor;
	}
	
	/**
	 * Unlike getSpecifiedActor, the "pig" prefix test is case-sensitive. It returns the first
	 * visible match in stage order, or null.
	 */
	public static Actor getVisiblePigActor(Stage stage) {
		Array<Actor> lst =  stage.getActors();
		Actor returnActor = null;
		for (Actor actor : lst) {
			if(actor.getName().startsWith("pig") && actor.isVisible()) {
				returnActor = actor;
				break;
			}
		}
		return returnActor;
	}

	/**
	 * Each body with user data must hold an Actor there. Bodies that are null or have no user data
	 * are skipped.
	 */
	public static Body getSpecifiedBody(List<Body> bodies, Actor actor)  {
		Body returnBody = null;
		for (Body body : bodies) {
			if(body != null && body.getUserData() != null && ((Actor)body.getUserData()).getName().equalsIgnoreCase(actor.getName())) {
				returnBody = body;
				break;
			}
		}
		return returnBody;
	}
	/**
	 * Places each body at the actor with the same name, converting pixels to meters; an actor at
	 * (250, 100) puts its body at (2.5, 1).
	 */
	private void setAllBodiesToActor(Stage stage,List<Body> bodies ) {
		Array<Actor> lst =  stage.getActors();
		for (Actor actor : lst) {
			for (Body body : bodies) {
				if(((Actor)body.getUserData()).getName().equalsIgnoreCase(actor.getName())) {
					body.setTransform(actor.getX()/LaappConstants.PIXELS_TO_METERS, actor.getY()/LaappConstants.PIXELS_TO_METERS, 90f);
				}
			}

		}
	}

}
