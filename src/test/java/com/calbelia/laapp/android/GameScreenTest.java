/*
 * Plays letter rounds on a launched game with taps, drags and waits, then reads actors by name
 * from the current stage: the pig's position, connector scale and alpha, lives, the net after a
 * miss, and the actors and screens that follow the last connector. Waits are wall-clock seconds
 * because Device renders frames in real time, so timing checks leave slack. A few tests call the
 * GameUtil singleton or read GameSceneActor's private alphaVal by reflection to check path,
 * collision and waypoint rules without a drag.
 */
package com.calbelia.laapp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calbelia.laapp.entities.GameSceneActor;
import com.calbelia.laapp.util.GameUtil;

public class GameScreenTest extends LaunchedGame {

	private void open(String letter) {
		launch();
		device.tap("alphabet_" + letter);
		device.frames(0.2f);
	}

	private void assertPigAt(float x, float y) {
		Actor pig = actor("pig");
		assertEquals(x, pig.getX(), 1f);
		assertEquals(y, pig.getY(), 1f);
	}

	/** Opens B and jumps the pig over its three connectors, which ends the round. */
	private void finishLetterB() {
		// No waits between the taps: each tap already renders one frame on touch down and another
		// on touch up.
		open("B");
		device.tap("pig");
		device.tap("connector1");
		device.tap("connector2");
	}

	private float alpha(String connector) throws Exception {
		// getFloat needs the named actor to be a visible GameSceneActor; once the connector is
		// gone, actor() gives null and the read fails.
		Field alphaVal = GameSceneActor.class.getDeclaredField("alphaVal");
		alphaVal.setAccessible(true);
		return alphaVal.getFloat(actor(connector));
	}

	/** A drag of the pig to a point of the stage far below the letter. */
	private void dragPigOffThePath() {
		// (230, 60) is given in stage units and turned into screen pixels, since Device.drag moves
		// the finger in screen coordinates.
		device.drag(device.centre("pig"), device.stage().stageToScreenCoordinates(new Vector2(230, 60)));
	}

	@Test
	public void screenOpensWithConnectorsDotsLivesAndThePigOnTheFirstConnector() {
		open("A");

		for (String name : new String[] { "bgd", "connector0", "connector6", "gray-dotconnector0", "life1", "life2", "life3" }) {
			assertNotNull(name, actor(name));
		}
		assertEquals(0.75f, actor("connector1").getScaleX(), 0f);
		assertPigAt(340, 300);

		// Polls for up to 30 waits of at least 0.1 s, about 3 s, until connector0's scale leaves
		// 1.
		boolean pulsed = false;
		for (int i = 0; i < 30 && !pulsed; i++) {
			device.frames(0.1f);
			pulsed = actor("connector0").getScaleX() != 1f;
		}
		assertTrue(pulsed);
	}

	@Test
	public void singlePointStrokeGetsItsDot() {
		launchFullVersion();
		device.tap("alphabet_igloo");
		device.frames(0.2f);

		Actor dot = actor("gray-dotconnector2");
		assertEquals(486, dot.getX(), 0f);
		assertEquals(676, dot.getY(), 0f);
		assertEquals(8, dot.getWidth(), 0f);
	}

	@Test
	public void connectorsAheadFadeOneStepEach() throws Exception {
		open("A");
		assertEquals(0.8f, alpha("connector1"), 0f);
		assertEquals(0.7f, alpha("connector2"), 0f);
		assertEquals(0.6f, alpha("connector3"), 0f);

		device.tap("pig");
		// The tap on the pig moves the fade one connector on: connector2 becomes full, and 0.8 and
		// 0.7 pass from connectors 1 and 2 to connectors 3 and 4.
		assertEquals(1f, alpha("connector2"), 0f);
		assertEquals(0.8f, alpha("connector3"), 0f);
		assertEquals(0.7f, alpha("connector4"), 0f);
	}

	@Test
	public void pigJumpsToEachTappedConnectorAndItsBehaviourRuns() {
		open("A");
		device.tap("pig");
		device.tap("connector1");
		device.frames(1.2f);

		assertPigAt(415, 460);
		assertNull(actor("connector0"));
		assertNull(actor("connector1"));
		// A tolerance of 0.4 accepts any scale from 0.7 to 1.5, since connector2 is pulsing when
		// it is read.
		assertEquals(1.1f, actor("connector2").getScaleX(), 0.4f);
	}

	@Test
	public void connectorOutOfTurnIsIgnored() {
		open("A");
		device.tap("pig");
		device.tap("connector2");
		device.frames(1f);

		assertPigAt(340, 300);
		assertNotNull(actor("connector2"));
	}

	@Test
	public void pigWalksAlongThePathAndReachesTheConnectorsInOrder() {
		open("A");
		// Each drag is 62 touch events, with a frame after each, from the pig's centre to the
		// connector's centre.
		device.drag("pig", "connector1");
		device.frames(1.2f);
		assertNull(actor("connector1"));

		device.drag("pig", "connector2");
		device.frames(1.2f);
		assertNull(actor("connector2"));
		assertNotNull(actor("connector3"));
	}

	@Test
	public void leavingThePathCostsALifeAndTheFourthMissStartsTheRoundAgain() {
		open("A");
		dragPigOffThePath();
		device.frames(0.2f);
		assertNotNull(actor("net1"));
		device.frames(3.5f);
		assertNull(actor("life1"));
		assertPigAt(415, 460);

		Screen round = game().getScreen();
		for (int miss = 2; miss <= 4; miss++) {
			dragPigOffThePath();
			device.frames(3.5f);
		}
		assertNotSame(round, game().getScreen());
		assertNotNull(actor("life1"));
		assertPigAt(340, 300);
	}

	@Test
	public void everyRoundStartsWithItsThreeLives() {
		open("B");
		dragPigOffThePath();
		device.frames(3.5f);
		device.tap("connector2");
		device.frames(5.6f);
		device.tap("homeButton");
		device.tap("alphabet_A");
		device.frames(0.2f);

		dragPigOffThePath();
		device.frames(3.5f);
		// One miss in the new round removes only life1, so that round started again with three
		// lives, not the two B ended with.
		assertNull(actor("life1"));
		assertNotNull(actor("life2"));
	}

	@Test
	public void lastConnectorEndsTheRoundThenHomeButtonAndStartScreenFollow() {
		finishLetterB();
		device.frames(0.5f);

		assertNull(actor("pig"));
		for (String name : new String[] { "finalactor", "B", "ball" }) {
			assertNotNull(name, actor(name));
		}
		device.frames(5f);
		assertNotNull(actor("homeButton"));
		device.frames(5f);
		assertEquals("StartScreen", device.screen());
	}

	@Test
	public void homeButtonReturnsAtOnceAndOnlyTheNextRoundsTimersAct() {
		finishLetterB();
		// Tapped about 5.6 s after B ends, before B's own return to the start screen, which the
		// previous test sees after about 10 s.
		device.frames(5.6f);
		device.tap("homeButton");
		device.frames(0.2f);
		assertEquals("StartScreen", device.screen());

		device.tap("alphabet_C");
		device.frames(0.2f);
		for (String step : new String[] { "pig", "connector1", "connector2" }) {
			device.tap(step);
			device.frames(0.5f);
		}
		// By now about 11 s have passed since B ended, later than B's return would have come;
		// still being on GameScreen shows that the home button cleared that task.
		device.frames(3.5f);
		assertEquals("GameScreen", device.screen());
		device.frames(2f);
		assertNotNull(actor("homeButton"));
	}

	/** Opens the letter from the start screen, lets the pig reach its first connector, and goes back. */
	private void assertDoneBehaviourRuns(String letter) {
		device.tap("alphabet_" + letter);
		device.frames(0.2f);
		Actor first = actor("connector0");
		Vector2 start = new Vector2(first.getX(), first.getY());
		device.tap("pig");
		device.frames(1.5f);
		// getStage is checked, not actor(), so a connector that is hidden but still on its stage
		// counts as unmoved when its position is unchanged.
		assertFalse(letter, first.getStage() != null && start.epsilonEquals(first.getX(), first.getY()));
		GameUtil.getInstance().returnToStartScene();
		device.frames(0.2f);
	}

	@Test
	public void everyDoneBehaviourRunsOnItsLetter() {
		launch();
		for (String letter : "ABC".split("")) {
			assertDoneBehaviourRuns(letter);
		}
		device.tap("options");
		device.frames(0.2f);
		markFullVersionBought();
		device.tap("buy");
		device.frames(0.2f);
		for (String letter : "DEFGHIJ".split("")) {
			assertDoneBehaviourRuns(letter);
		}
	}

	@Test
	public void pigPathCrossingTheNextConnectorReachesIt() {
		open("A");
		device.tap("pig");
		GameUtil util = GameUtil.getInstance();

		// Points far from the path give false; (400, 480) lies 25 units from (415, 460), where the
		// pig stands after reaching connector1, and counts as a collision.
		assertFalse(util.checkActorCollision(new Vector2(300, 200)));
		assertFalse(util.checkActorCollision(new Vector2(700, 200)));
		assertTrue(util.checkActorCollision(new Vector2(400, 480)));
		assertEquals(1.1f, actor("connector2").getScaleX(), 0f);
	}

	@Test
	public void movingPointsKeepTheirSpacingGoOneAFrameAndAllClearAtANewStroke() {
		open("A");
		GameUtil util = GameUtil.getInstance();
		util.clearAllLastMovingPoint();

		util.addMovingPoint(new Vector2(100, 100));
		util.addMovingPoint(new Vector2(103, 97));
		util.addMovingPoint(new Vector2(100, 104));
		util.pigOutside = true;
		util.addMovingPoint(new Vector2(200, 200));
		util.pigOutside = false;

		assertEquals(2, util.getWayPoints().size);
		assertEquals(104, util.getWayPoints().peek().y, 0f);

		// One rendered frame takes exactly one waypoint off the queue.
		device.frame();
		assertEquals(1, util.getWayPoints().size);

		for (int i = 2; i <= 4; i++) {
			util.addMovingPoint(new Vector2(100 * i, 100 * i));
		}
		util.clearAllLastMovingPoint();
		assertEquals(0, util.getWayPoints().size);
	}
}
