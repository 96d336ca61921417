/*
 * Plays the end-of-task animation for a scene actor, chosen by a behaviour keyword on a Beauty,
 * and also holds two scripted sequences: a final pig move and a drifting balloon. Each behaviour
 * builds a libGDX action chain of timed moveTo steps, usually ending in removeActor. It then plays
 * the sound named by getMySound from "lang/sounds/". Some behaviours swap the actor for a new one
 * first: upwardMove, leftUpAndDown, leftThenDownward and handleBallCollision. leftThenDownward
 * steps through its frames with Timer tasks, and those tasks share state through instance fields.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.utils.Timer;
import com.calbelia.laapp.customactions.CustomFormAction;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.entities.GameSceneActor;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.entities.Pig;

public class BehaviorUtil {
	public static final String TAG = BehaviorUtil.class.getName();

	public static void main(String[] args) {
	}

	/**
	 * Matches the when-done keyword case-insensitively against a fixed list and runs the first
	 * match. A null pig, a null keyword (equalsIgnoreCase(null) is false) or an unknown keyword
	 * does nothing at all, not even a sound. The keyword "leftthendownard" goes to leftUpAndDown,
	 * not to leftThenDownward.
	 */
	public void routeBehavior(Beauty beautyStrut, GameSceneActor gsa, Pig pig) {
		if (pig != null) {
			if ("fly".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				handleFly(beautyStrut, gsa, pig);
			else if ("freemove".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				handleBallCollision(beautyStrut, gsa, pig);
			else if ("disappear".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				vanishing(beautyStrut, gsa, pig);
			else if ("upwardmove".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				upwardMove(beautyStrut, gsa, pig);
			else if ("downwardmove".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				downwardMove(beautyStrut, gsa, pig);
			else if ("leftthendownard".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				leftUpAndDown(beautyStrut, gsa, pig);
			else if ("leftward".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				leftward(beautyStrut, gsa, pig);
			else if ("rightupwardmove".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				rightUpwardMove(beautyStrut, gsa, pig);
			else if ("rightward".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				rightward(beautyStrut, gsa, pig);
			else if ("rightupwardfast".equalsIgnoreCase(beautyStrut.getWhenDoneBehaviour()))
				rightupwardfast(beautyStrut, gsa, pig);
		}
	}

	/**
	 * Fades the actor out over 0.25s and then removes it from its parent. The sound starts at
	 * once, not after the fade, because the actions only run as the stage acts.
	 */
	public static void vanishing(Beauty beautyStrut, GameSceneActor gsa, Pig pig) {
		AlphaAction action = Actions.fadeOut(0.25f);
		RemoveActorAction actionRemove = Actions.removeActor();
		gsa.addAction(Actions.sequence(action, actionRemove));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Moves diagonally up and right in three 100px steps of 0.3s each, then removes the actor.
	 * Example: from (200,100) it goes to (300,200), (400,300) and (500,400), and disappears after
	 * 0.9s.
	 */
	public static void rightUpwardMove(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float x1 = gsa.getX() + 100;
		float y1 = gsa.getY() + 100;
		float x2 = x1 + 100;
		float y2 = y1 + 100;
		float x3 = x2 + 100;
		float y3 = y2 + 100;
		MoveToAction flyPos1 = Actions.moveTo(x1, y1, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(x2, y2, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(x3, y3, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Mirror of rightUpwardMove toward the left. From (500,200) the actor passes (400,300) and
	 * (300,400), reaches (200,500) after 0.9s, and is then removed.
	 */
	public static void handleFly(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float x1 = gsa.getX() - 100;
		float y1 = gsa.getY() + 100;
		float x2 = x1 - 100;
		float y2 = y1 + 100;
		float x3 = x2 - 100;
		float y3 = y2 + 100;
		MoveToAction flyPos1 = Actions.moveTo(x1, y1, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(x2, y2, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(x3, y3, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Each target is 200px above the last, starting from the actor's current y. Example: y=100
	 * gives 300, 500, 700 and 900, reached at 0.5s intervals (2s in all) before removal.
	 */
	public static void upwardMove(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float firstposition = gsa.getY() + 200;
		float secondposition = firstposition + 200;
		float thirdposition = secondposition + 200;
		float fourthposition = thirdposition + 200;

		// Image
		String[] images = beautyStrut.getBehaviourImage();

		// getBehaviourImage must hold at least four names, or the index here throws
		// ArrayIndexOutOfBoundsException.
		TextureRegion imgTex2 = AssetsManager.getLazyTextureRegion("lang/images/" + images[0] + ".png", "lang/images/" + images[0] + ".png");
		TextureRegion imgTex3 = AssetsManager.getLazyTextureRegion("lang/images/" + images[1] + ".png", "lang/images/" + images[1] + ".png");
		TextureRegion imgTex4 = AssetsManager.getLazyTextureRegion("lang/images/" + images[2] + ".png", "lang/images/" + images[2] + ".png");
		TextureRegion imgTex5 = AssetsManager.getLazyTextureRegion("lang/images/" + images[3] + ".png", "lang/images/" + images[3] + ".png");

		// Creating the GameSceneActor
		GameSceneActor gsa1 = new GameSceneActor(null, imgTex2, imgTex3, imgTex4, imgTex5);
		// The replacement is placed before gsa.remove() below; the original's coordinates are read
		// while it is still intact.
		gsa1.setX(gsa.getX());
		gsa1.setY(gsa.getY());
		gsa1.setName("gsa1");
		gsa1.setScale(1.0f);
		// The replacement goes straight onto the shared stage, so it outlives the original actor.
		GameUtil.getInstance().getStage().addActor(gsa1);
		MoveToAction flyPos1 = Actions.moveTo(currentX, firstposition, 0.5f);
		MoveToAction flyPos2 = Actions.moveTo(currentX, secondposition, 0.5f);
		MoveToAction flyPos3 = Actions.moveTo(currentX, thirdposition, 0.5f);
		MoveToAction flyPos4 = Actions.moveTo(currentX, fourthposition, 0.5f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa1.setForm("1");
		gsa1.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, flyPos4, actionMoveDone));
		// The original is detached right away, so only the replacement animates.
		gsa.remove();
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Rises 50px up and left, then runs three CustomFormAction steps with forms "2", "3" and "4"
	 * before falling. The fall targets start from the original y, not from the raised one.
	 * Example: y=400 rises to 450, then falls to 300, 100 and -400 at 0.5s intervals, then the
	 * actor is removed.
	 */
	public static void leftUpAndDown(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float currentY = gsa.getY();
		float firstposX = currentX - 50;
		float firstPosY = currentY + 50;
		float secondposition = currentY - 100;
		float thirdposition = secondposition - 200;
		float fourthposition = thirdposition - 500;

		// Image
		String[] images = beautyStrut.getBehaviourImage();

		TextureRegion imgTex2 = AssetsManager.getLazyTextureRegion("lang/images/" + images[0] + ".png", "lang/images/" + images[0] + ".png");
		TextureRegion imgTex3 = AssetsManager.getLazyTextureRegion("lang/images/" + images[1] + ".png", "lang/images/" + images[1] + ".png");
		TextureRegion imgTex4 = AssetsManager.getLazyTextureRegion("lang/images/" + images[2] + ".png", "lang/images/" + images[2] + ".png");
		TextureRegion imgTex5 = AssetsManager.getLazyTextureRegion("lang/images/" + images[3] + ".png", "lang/images/" + images[3] + ".png");

		// Creating the GameSceneActor
		GameSceneActor gsa1 = new GameSceneActor(null, imgTex2, imgTex3, imgTex4, imgTex5);
		gsa1.setX(gsa.getX());
		gsa1.setY(gsa.getY());
		gsa1.setName("gsa1");
		gsa1.setScale(1.0f);
		// Form "1" is set before the sequence; the chain then moves it through forms 2 to 4.
		gsa1.setForm("1");
		GameUtil.getInstance().getStage().addActor(gsa1);
		MoveToAction flyPos1 = Actions.moveTo(firstposX, firstPosY, 0.5f);
		MoveToAction flyPos2 = Actions.moveTo(firstposX, secondposition, 0.5f);
		MoveToAction flyPos3 = Actions.moveTo(firstposX, thirdposition, 0.5f);
		MoveToAction flyPos4 = Actions.moveTo(firstposX, fourthposition, 0.5f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		CustomFormAction cfa1 = new CustomFormAction();
		cfa1.setForm("2");
		CustomFormAction cfa2 = new CustomFormAction();
		cfa2.setForm("3");
		CustomFormAction cfa3 = new CustomFormAction();
		cfa3.setForm("4");
		gsa1.addAction(Actions.sequence(flyPos1, cfa1, cfa2, cfa3, flyPos2, flyPos3, flyPos4, actionMoveDone));
		gsa.remove();
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	MoveToAction flyPos2 = null;
	/**
	 * Kept in a field so the Timer task at 0.8s can still reach and remove this actor after the
	 * method has returned.
	 */
	GameSceneActor newGsa1 = null;
	RemoveActorAction actionMoveDone1 = null;

	/**
	 * Plays a frame-by-frame version of the left-then-down motion. A first actor drifts up-left,
	 * and three timed tasks then swap in new actors at that spot. Writes to the shared position
	 * and image fields, so a second call before the tasks fire (within 1s) overwrites values the
	 * pending tasks will read. Needs at least five image names.
	 */
	public void leftThenDownward(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float currentY = gsa.getY();
		firstposX = currentX - 50;
		firstPosY = currentY + 50;
		secondposition = currentY - 100;
		thirdposition = secondposition - 200;
		fourthposition = thirdposition - 500;

		// Image
		String[] images = beautyStrut.getBehaviourImage();

		TextureRegion imgTex2 = AssetsManager.getLazyTextureRegion("lang/images/" + images[0] + ".png", "lang/images/" + images[0] + ".png");
		TextureRegion imgTex3 = AssetsManager.getLazyTextureRegion("lang/images/" + images[1] + ".png", "lang/images/" + images[1] + ".png");
		TextureRegion imgTex4 = AssetsManager.getLazyTextureRegion("lang/images/" + images[2] + ".png", "lang/images/" + images[2] + ".png");
		TextureRegion imgTex5 = AssetsManager.getLazyTextureRegion("lang/images/" + images[3] + ".png", "lang/images/" + images[3] + ".png");
		// The first actor uses images[4]; the timed swaps below use images[1] to images[3].
		newGsa1 = GameUtil.getInstance().addActorWithAllProps(GameUtil.getInstance().getStage(), "lang/images/" + images[4] + ".png", "newGsa1", (int) currentX, (int) currentY, 0, 1.0f, 0f);
		MoveToAction flyPos1 = Actions.moveTo(firstposX, firstPosY, 0.7f);
		newGsa1.addAction(flyPos1);
		// The original actor goes at once, so it is newGsa1 that travels to (firstposX, firstPosY)
		// over 0.7s.
		gsa.remove();

		image2 = "lang/images/" + images[1] + ".png";
		// Fires at 0.8s, just after the 0.7s move ends: a second actor appears at the reached spot
		// and the first is removed.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Appending firstposX to the name makes the name depend on the start position.
				newGsa2 = GameUtil.getInstance().addActorWithAllProps(GameUtil.getInstance().getStage(), image2, "newGsa2" + firstposX, (int) firstposX, (int) firstPosY, 0, 1.0f, 0f);
				newGsa1.remove();
			}

		}, 0.8f);

		image3 = "lang/images/" + images[2] + ".png";
		// Runs at 0.9s and removes newGsa2. This only works because the 0.8s task has already
		// assigned that field.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				newGsa3 = GameUtil.getInstance().addActorWithAllProps(GameUtil.getInstance().getStage(), image3, "newGsa3" + firstposX, (int) firstposX, (int) firstPosY, 0, 1.0f, 0f);
				newGsa2.remove();
			}

		}, .9f);

		image4 = "lang/images/" + images[3] + ".png";
		// fourthposition is currentY - 800 (−100, −200, −500). From y=400 the last actor falls to
		// -400 over 0.7s.
		flyPos4 = Actions.moveTo(firstposX, fourthposition, 0.7f);
		actionMoveDone4 = Actions.removeActor();
		// At 1s the last frame replaces newGsa3 and then starts the fall, so the full behaviour
		// lasts about 1.7s.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				newGsa4 = GameUtil.getInstance().addActorWithAllProps(GameUtil.getInstance().getStage(), image4, "newGsa4" + firstposX, (int) firstposX, (int) firstPosY, 0, 1.0f, 0f);
				newGsa3.remove();
				newGsa4.addAction(Actions.sequence(flyPos4, actionMoveDone4));
			}

		}, 1f);

		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Moves straight down in four 200px steps of 0.3s each, then removes the actor. From y=800:
	 * 600, 400, 200, 0.
	 */
	public static void downwardMove(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float currentY = gsa.getY();
		float firstposition = currentY - 200;
		float secondposition = firstposition - 200;
		float thirdposition = secondposition - 200;
		float fourthposition = thirdposition - 200;

		MoveToAction flyPos1 = Actions.moveTo(currentX, firstposition, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(currentX, secondposition, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(currentX, thirdposition, 0.3f);
		MoveToAction flyPos4 = Actions.moveTo(currentX, fourthposition, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, flyPos4, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Replaces the actor with a physics-backed copy at getCoordinate() (not getX/getY) and pushes
	 * its body with an impulse of (10,-10) applied at the pig's position. currNode must be
	 * non-null; routeBehavior ensures that. When creation returns null, only the sound plays.
	 */
	public static void handleBallCollision(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		int xValue = (int) gsa.getCoordinate().x;
		int yValue = (int) gsa.getCoordinate().y;
		GameSceneActor newGsa = GameUtil.getInstance().addActorWithAllProps(gsa.getImageName() + ".png", gsa.getName(), xValue, yValue, 7, 0f, 0f);
		// The old actor is removed even when no replacement was created.
		gsa.remove();
		if (newGsa != null)
			newGsa.getBody().applyLinearImpulse(10, -10, currNode.getPosition().x, currNode.getPosition().y, true);
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Moves three actors at once, each with its own action: pig to (400,270) in 1s, letter to
	 * (400,460) in 2s, object to (600,450) in 4s.
	 */
	public static void lastPigMove(Actor imgLetter, Actor imgNode, Actor pigNode, Beauty beauty) {
		MoveToAction flyPos1 = Actions.moveTo(400, 470 - 200, 1f);
		// moveTo(Target X, Target Y, duration)
		ScaleByAction size1 = Actions.scaleBy(0.5f, 0.5f, 0.1f);
		// scaleBy adds to the current scale, so after the move a pig at scale 1 grows to 1.5 and
		// then to 1.7, 0.1s each.
		ScaleByAction size2 = Actions.scaleBy(0.2f, 0.2f, 0.1f);
		pigNode.addAction(Actions.sequence(flyPos1, size1, size2));

		// The when-done sound is handed to playSoundAfter with a 2s delay, while the appreciation
		// sound below plays immediately.
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beauty.getWhenDoneSound());
		AudioUtils.getInstance().playSoundAfter(sound, 2f);

		// Letter
		MoveToAction letterPos1 = Actions.moveTo(400, 270 + 190, 2f);
		imgLetter.addAction(Actions.sequence(letterPos1));

		// Sound Emitting for Letter
		Sound sound1 = AudioUtils.getInstance().createSound("lang/sounds/" + beauty.getAppreciationSound());
		AudioUtils.getInstance().playSound(sound1);

		// Object Movement
		MoveToAction objectPos1 = Actions.moveTo(600, 250 + 200, 4f);
		imgNode.addAction(Actions.sequence(objectPos1));
	}

	/**
	 * Slides left by 50, then 100, then 200px at a fixed y, 0.3s per step, then removes the actor.
	 * From x=500: 450, 350, 150.
	 */
	public static void leftward(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float currentY = gsa.getY();
		float firstposX = currentX - 50;
		float firstPosY = currentY;
		float secondposition = firstposX - 100;
		float thirdposition = secondposition - 200;

		MoveToAction flyPos1 = Actions.moveTo(firstposX, firstPosY, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(secondposition, currentY, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(thirdposition, currentY, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Mirror of leftward: from x=500 the actor reaches 550, 650 and 850 before removal.
	 */
	public static void rightward(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float currentX = gsa.getX();
		float currentY = gsa.getY();
		float firstposX = currentX + 50;
		float firstPosY = currentY;
		float secondposition = firstposX + 100;
		float thirdposition = secondposition + 200;

		MoveToAction flyPos1 = Actions.moveTo(firstposX, firstPosY, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(secondposition, firstPosY, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(thirdposition, firstPosY, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	/**
	 * Same path and timing as rightUpwardMove: three +100/+100 steps of 0.3s, then removal.
	 */
	public static void rightupwardfast(Beauty beautyStrut, GameSceneActor gsa, Pig currNode) {
		float x1 = gsa.getX() + 100;
		float y1 = gsa.getY() + 100;
		float x2 = x1 + 100;
		float y2 = y1 + 100;
		float x3 = x2 + 100;
		float y3 = y2 + 100;
		MoveToAction flyPos1 = Actions.moveTo(x1, y1, 0.3f);
		MoveToAction flyPos2 = Actions.moveTo(x2, y2, 0.3f);
		MoveToAction flyPos3 = Actions.moveTo(x3, y3, 0.3f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		gsa.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, actionMoveDone));
		Sound sound = AudioUtils.getInstance().createSound("lang/sounds/" + beautyStrut.getMySound());
		AudioUtils.getInstance().playSound(sound);
	}

	GameSceneActor newGsa2 = null;
	RemoveActorAction actionMoveDone2 = null;
	MoveToAction flyPos3 = null;
	/**
	 * Positions and image paths live in fields because leftThenDownward's Timer tasks read them
	 * after that method has returned.
	 */
	float firstposX = 0;
	float firstPosY = 0;
	float secondposition = 0;
	float thirdposition = 0;
	float fourthposition = 0;
	GameSceneActor newGsa3 = null;
	RemoveActorAction actionMoveDone3 = null;
	GameSceneActor newGsa4 = null;
	RemoveActorAction actionMoveDone4 = null;
	MoveToAction flyPos4 = null;
	String image2 = null;
	String image3 = null;
	String image4 = null;

	/**
	 * Adds a balloon image actor at (0,0) and zigzags it up-right through seven waypoints, 0.9s
	 * each (6.3s in all), then removes it. Steps alternate +120/+100 and +100/+120, giving
	 * (10,10), (130,110), (230,230), (350,330), (450,450), (570,550) and (670,670).
	 */
	public static void balloonMovement(Pig pig) {
		ImageActor balloon = ImageUtil.addImageActor(GameUtil.getInstance().getStage(), "balloon.png", "balloon", 0, 0);
		float x1 = 10;
		float y1 = 10;
		float x2 = x1 + 120;
		float y2 = y1 + 100;
		float x3 = x2 + 100;
		float y3 = y2 + 120;
		float x4 = x3 + 120;
		float y4 = y3 + 100;
		float x5 = x4 + 100;
		float y5 = y4 + 120;
		float x6 = x5 + 120;
		float y6 = y5 + 100;
		float x7 = x6 + 100;
		float y7 = y6 + 120;
		MoveToAction flyPos1 = Actions.moveTo(x1, y1, 0.9f);
		MoveToAction flyPos2 = Actions.moveTo(x2, y2, 0.9f);
		MoveToAction flyPos3 = Actions.moveTo(x3, y3, 0.9f);
		MoveToAction flyPos4 = Actions.moveTo(x4, y4, 0.9f);
		MoveToAction flyPos5 = Actions.moveTo(x5, y5, 0.9f);
		MoveToAction flyPos6 = Actions.moveTo(x6, y6, 0.9f);
		MoveToAction flyPos7 = Actions.moveTo(x7, y7, 0.9f);
		RemoveActorAction actionMoveDone = Actions.removeActor();
		balloon.addAction(Actions.sequence(flyPos1, flyPos2, flyPos3, flyPos4, flyPos5, flyPos6, flyPos7, actionMoveDone));
	}
}
