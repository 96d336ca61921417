/*
 * Checks the start screen of a launched game: the splash handing over, the music, the demo's pages
 * and their z order, which letters open a round and which open the purchase screen, the full
 * version's menu, and FileUtil's reading of demo_lang.plist. StartStage is reached by reflection
 * through StartScreen's private sstage so that its pulse and page setup can be driven directly.
 */
package com.calbelia.laapp.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.calbelia.laapp.screen.StartScreen;
import com.calbelia.laapp.stage.StartStage;
import com.calbelia.laapp.util.AudioUtils;
import com.calbelia.laapp.util.FileUtil;
import com.calbelia.laapp.util.GameUtil;

public class StartScreenTest extends LaunchedGame {

	@Test
	public void launcherShowsTheSplashThenTheStartScreenWithBillingAndTunes() {
		// Device.start is called without launch's wait, so the splash is still up, yet billing is
		// already installed.
		device = Device.start();
		assertEquals("SplashScreen", device.screen());
		assertTrue(game().getPlatformResolver().getPurchaseManager().installed());

		device.frames(2.5f);
		assertEquals("StartScreen", device.screen());
		assertTrue(AudioUtils.getInstance().createMusic("laapp.mp3").isPlaying());
		assertTrue(AudioUtils.getInstance().createMusic("happy-face.mp3").isPlaying());
	}

	@Test
	public void demoShowsTheFirstPageAndPulsesOneOfItsLetters() {
		launch();
		for (String name : new String[] { "bgd", "options", "key", "page1", "page2", "alphabet_A", "alphabet_apple", "alphabet_B",
				"alphabet_ball", "alphabet_C", "alphabet_cat" }) {
			assertNotNull(name, actor(name));
		}
		assertNull(actor("alphabet_D"));
		assertNull(actor("lock"));

		// Up to 40 waits of at least 0.1 s for any of the three letters to leave its resting scale
		// of 0.75.
		boolean pulsed = false;
		for (int i = 0; i < 40 && !pulsed; i++) {
			device.frames(0.1f);
			pulsed = actor("alphabet_A").getScaleX() != 0.75f || actor("alphabet_B").getScaleX() != 0.75f
					|| actor("alphabet_C").getScaleX() != 0.75f;
		}
		assertTrue(pulsed);
	}

	private StartStage startStage() throws Exception {
		Field screenStage = StartScreen.class.getDeclaredField("sstage");
		screenStage.setAccessible(true);
		return (StartStage) screenStage.get(game().getScreen());
	}

	@Test
	public void tunesPlayAgainWhenTheGameStartsAfterItWasDisposed() {
		launch();
		// The game is disposed and a second Device is started, so the music has to play again in
		// the new game.
		game().dispose();
		launch();
		assertTrue(AudioUtils.getInstance().createMusic("laapp.mp3").isPlaying());
	}

	@Test
	public void pulseCanPickEveryLetterOfThePage() throws Exception {
		launch();
		StartStage stage = startStage();

		// A step of over half a second moves the pulse on; after three cycles of eight steps it
		// picks a letter again.
		Set<String> pulsed = new HashSet<String>();
		// At most 25 × 40 = 1000 beats of 0.6 s each; the loop stops as soon as all three letters
		// have pulsed.
		for (int step = 0; step < 25 * 40 && pulsed.size() < 3; step++) {
			stage.heartBeat(0.6f);
			for (String letter : new String[] { "alphabet_A", "alphabet_B", "alphabet_C" }) {
				if (actor(letter).getScaleX() != 0.75f) pulsed.add(letter);
			}
		}
		assertEquals(3, pulsed.size());
	}

	@Test
	public void eachPageShowsItsLettersAndLocksAboveTheOthers() {
		launch();
		device.tap("page2");

		for (String name : new String[] { "demo_D", "demo_dog", "demo_E", "demo_egg", "demo_F", "demo_fish", "lock" }) {
			assertNotNull(name, actor(name));
		}
		assertTrue(actor("tab1").getZIndex() < actor("bgd").getZIndex());
		assertTrue(actor("tab2").getZIndex() > actor("bgd").getZIndex());

		device.tap("page1");
		// Counts taken on page 1 and compared after a round trip to page 2 show that switching
		// pages adds no actors to the stage or to the page.
		int stageActors = device.stage().getActors().size;
		int pageActors = ((Group) actor("tab1")).getChildren().size;
		device.tap("page2");
		device.tap("page1");
		assertEquals(stageActors, device.stage().getActors().size);
		assertEquals(pageActors, ((Group) actor("tab1")).getChildren().size);
		device.tap("lock");
		device.frames(0.2f);
		assertEquals("StartScreen", device.screen());
	}

	@Test
	public void unlockedLetterOpensItsGameAndALockedOneDoesNot() {
		launch();
		device.tap("page2");
		// demo_dog on page 2 is locked, so the tap leaves the start screen in place.
		device.tap("demo_dog");
		device.frames(0.2f);
		assertEquals("StartScreen", device.screen());

		device.tap("page1");
		device.tap("alphabet_ball");
		device.frames(0.2f);

		assertEquals("GameScreen", device.screen());
		for (String name : new String[] { "connector0", "connector1", "connector2", "pig", "life1", "life2", "life3" }) {
			assertNotNull(name, actor(name));
		}
		// B has connectors 0 to 2 and no fourth.
		assertNull(actor("connector3"));
	}

	@Test
	public void optionsKeyAndLockOpenThePurchaseScreen() {
		launch();
		for (String button : new String[] { "options", "key", "page2 lock" }) {
			// page2 lock splits into two taps, so the lock is tapped while page 2 is showing.
			for (String step : button.split(" ")) {
				device.tap(step);
			}
			device.frames(0.2f);
			assertEquals(button, "PurchaseScreen", device.screen());
			device.tap("cancel");
			device.frames(0.2f);
		}
	}

	@Test
	public void fullLanguageShowsAllItsLettersUnlocked() {
		launchFullVersion();

		assertFullVersionMenu();
		assertNull(actor("page1"));

		device.tap("alphabet_goat");
		device.frames(0.2f);
		assertEquals("GameScreen", device.screen());
		assertNotNull(actor("connector4"));
	}

	@Test
	public void emptyPageCountPutsEveryLetterOnOnePage() throws Exception {
		launch();
		// The map GameUtil returns is changed in place, so StartStage reads an empty pageCounts
		// when it fills its pages again.
		GameUtil.getInstance().getLangFileAsMap("demo_lang.plist").put("pageCounts", new Array<String>());
		StartStage stage = startStage();
		stage.populateMenuPageOptions(device.stage());

		Field pageEnd = StartStage.class.getDeclaredField("menuSubPageEndIndex");
		pageEnd.setAccessible(true);
		// With no page counts every letter goes on one page, which ends at 6, the same value as
		// letterCounts in the plist.
		assertEquals(6, pageEnd.getInt(stage));
	}

	@Test
	public void languageFileReadsEachKeyWithItsValues() {
		launch();
		FileUtil fileUtil = new FileUtil();

		// menu_letter reads as a list of the six letters A to F, in plist order.
		assertEquals("[A, B, C, D, E, F]", fileUtil.readFileAsMap("demo_lang.plist").get("menu_letter").toString());
		assertArrayEquals(new String[] { "tab2", "4", "6" }, fileUtil.getArrayDataFromPlist("demo_lang.plist", "page2", "demo"));
		assertEquals("6", fileUtil.getSingleDataFromDocumentDirectoryPlist("demo_lang.plist", "letterCounts"));
		assertEquals(7, fileUtil.getArrayDataFromPlist("demo_lang.plist", "0", "demo").length);
	}

	@Test
	public void absentKeysAnswerNullZeroAndDemo() {
		launch();
		FileUtil fileUtil = new FileUtil();

		assertNull(fileUtil.getArrayDataFromPlist("demo_lang.plist", "page3", "demo"));
		assertEquals("0", fileUtil.getSingleDataFromDocumentDirectoryPlist("demo_lang.plist", "noSuchKey"));
		assertEquals("demo", fileUtil.getPrefValue("noSuchKey"));
	}
}
