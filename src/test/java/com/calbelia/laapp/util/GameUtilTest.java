/*
 * Checks GameUtil's path rule on a straight segment from (0, 0) to (500, 0), set up directly on
 * the singleton.
 */
package com.calbelia.laapp.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.calbelia.laapp.entities.Connector;

public class GameUtilTest {

	private static Connector at(float x, float y) {
		Connector connector = new Connector("apple");
		connector.setCoordinate(new Vector2(x, y));
		return connector;
	}

	@Test
	public void pathAllowsTheEndsAndATwentyPercentDetour() {
		GameUtil util = GameUtil.getInstance();
		util.setConnectors(new Connector[] { at(0, 0), at(500, 0) });
		// With nextConnectorForRolling at 1 the segment runs from connector 0 to connector 1; 20%
		// of its 500 units is 100, so (250, 100) passes and (250, 200) does not.
		util.nextConnectorForRolling = 1;

		assertTrue(util.isCurrentLocationInCorrectPathBetweenTwoPoints(new Vector2(50, 60)));
		assertTrue(util.isCurrentLocationInCorrectPathBetweenTwoPoints(new Vector2(460, -50)));
		assertTrue(util.isCurrentLocationInCorrectPathBetweenTwoPoints(new Vector2(250, 100)));
		assertFalse(util.isCurrentLocationInCorrectPathBetweenTwoPoints(new Vector2(250, 200)));
	}
}
