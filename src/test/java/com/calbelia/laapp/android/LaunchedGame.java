/*
 * Each test first runs newProcess, which swaps GameUtil and AudioUtils for freshly built
 * instances, empties AudioUtils' static caches and resets static fields. The test then calls
 * launch or launchFullVersion, and the helpers read the game and named actors through the Device
 * that call created.
 */
package com.calbelia.laapp.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.android.IAP;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.entities.GameSceneActor;
import com.calbelia.laapp.util.AudioUtils;
import com.calbelia.laapp.util.FileUtil;
import com.calbelia.laapp.util.GameUtil;

/**
 * Starts AndroidLauncher on the device stand-in. The game's singletons live as long as the JVM,
 * which here outlives one launch, so each test first gives them the state of a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {

	protected Device device;

	@Before
	public void newProcess() throws Exception {
		renew(GameUtil.class, "instance");
		renew(AudioUtils.class, "ourInstance");
		for (String cache : new String[] { "musicMap", "soundMap" }) {
			Field field = AudioUtils.class.getDeclaredField(cache);
			field.setAccessible(true);
			((Map<?, ?>) field.get(null)).clear();
		}
		Field lastStep = GameSceneActor.class.getDeclaredField("lastStepFrame");
		lastStep.setAccessible(true);
		lastStep.setLong(null, -1);
		// The bought list lives in the IAP instance that PurchaseSystem holds, so clearing the
		// manager keeps one test's purchases from reaching the next.
		PurchaseSystem.setManager(null);
	}

	/**
	 * The field must be static, since it is set on null, and type needs a no-argument constructor,
	 * which may be private.
	 */
	private static void renew(Class<?> type, String field) throws Exception {
		Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Field instance = type.getDeclaredField(field);
		instance.setAccessible(true);
		instance.set(null, constructor.newInstance());
	}

	/** Starts the game and waits until the splash screen has given way to the start screen. */
	protected Device launch() {
		device = Device.start();
		device.frames(2.5f);
		return device;
	}

	/** Starts the game with the full version's language stored, as a purchase leaves it. */
	protected Device launchFullVersion() {
		device = Device.start();
		// Written after Device.start, while the splash screen still shows, so the start screen
		// reads MM when it appears.
		new FileUtil().addStringToPref("language", "MM");
		device.frames(2.5f);
		return device;
	}

	protected LaappGame game() {
		return device.launcher.game;
	}

	protected Actor actor(String name) {
		return device.find(name);
	}

	/** The full version's menu: every letter of the game, none locked, no key. */
	protected void assertFullVersionMenu() {
		for (String letter : "ABCDEFGHIJ".split("")) {
			assertNotNull(letter, actor("alphabet_" + letter));
		}
		assertNull(actor("lock"));
		assertNull(actor("key"));
	}

	/** What the billing stand-in sells, as a test's own call: the full version, bought. */
	protected void markFullVersionBought() {
		((IAP) PurchaseSystem.getManager()).markBought(game().getInAppId());
	}
}
