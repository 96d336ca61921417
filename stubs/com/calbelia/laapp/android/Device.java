/*
 * start builds the activity, swaps in a proxy GL, runs surface creation and change, and renders
 * one frame; every later touch renders a frame too, so a tap costs two frames and a drag
 * sixty-two. find and display walk the current stage depth first, skipping invisible actors along
 * with their children, and frames always renders at least one frame, even for zero seconds.
 */
package com.calbelia.laapp.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Device stand-in: the phone's GPU, GL thread, media decoder, screen and finger, for running
 * AndroidLauncher under Robolectric. It hands libGDX a GL that draws nothing, draws frames in real
 * time, and touches the GL view with MotionEvents. As the start, it performs the steps given in
 * the system property "steps": an actor's name taps that actor, "a>b" drags from actor a to actor
 * b, a number waits that many seconds; after each it prints the screen and its visible actors.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {

	private static final AtomicInteger glIds = new AtomicInteger();

	public ActivityController<AndroidLauncher> controller;
	public AndroidLauncher launcher;
	private AndroidGraphics graphics;
	private GL10 gl;
	private long downTime;

	public static Device start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			System.out.println("Device: media player opened " + dataSource);
			return new ShadowMediaPlayer.MediaInfo(10000, 0);
		});
		Device device = new Device();
		device.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		device.launcher = device.controller.get();
		device.graphics = (AndroidGraphics) device.launcher.getGraphics();
		device.gl = (GL10) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class, GL10.class }, Device::gl);
		device.graphics.setGL20((GL20) device.gl);
		device.graphics.onSurfaceCreated(device.gl, null);
		View view = device.graphics.getView();
		device.graphics.onSurfaceChanged(device.gl, view.getWidth(), view.getHeight());
		device.frame();
		return device;
	}

	/** The GL stand-in: fresh ids, successful compiles and links, and nothing drawn. */
	private static Object gl(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (name.startsWith("glCreate") || name.startsWith("glGen") && type == int.class) {
			return glIds.incrementAndGet();
		}
		if (name.startsWith("glGen") && args[1] instanceof IntBuffer) {
			IntBuffer ids = (IntBuffer) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				ids.put(ids.position() + i, glIds.incrementAndGet());
			}
		} else if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			IntBuffer params = (IntBuffer) args[2];
			params.put(params.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
		} else if (name.equals("glGetIntegerv")) {
			IntBuffer params = (IntBuffer) args[1];
			params.put(params.position(), 4096);
		} else if (name.equals("glGetString")) {
			return "OpenGL ES 2.0";
		} else if (name.equals("hashCode")) {
			return System.identityHashCode(proxy);
		} else if (name.equals("equals")) {
			return proxy == args[0];
		}
		if (type == int.class) return 0;
		if (type == boolean.class) return false;
		if (type == float.class) return 0f;
		if (type == long.class) return 0L;
		return null;
	}

	/** One frame of the GL thread, then 16 ms of the main thread's time. */
	public void frame() {
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void frames(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			frame();
		} while (System.nanoTime() < end);
	}

	/** Every stage sets itself as the input processor, so this is the current screen's stage. */
	public Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The first visible actor with that name, groups searched too, or null. */
	public Actor find(String name) {
		return stage() == null ? null : find(stage().getRoot(), name);
	}

	private static Actor find(Group group, String name) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) continue;
			if (name.equals(actor.getName())) return actor;
			if (actor instanceof Group) {
				Actor found = find((Group) actor, name);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Where the centre of the named actor is on the screen. */
	public Vector2 centre(String name) {
		Actor actor = find(name);
		if (actor == null) throw new IllegalArgumentException("no visible actor " + name + "\n" + display());
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(point);
	}

	public void touch(int action, Vector2 screen) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, screen.x, screen.y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(String name) {
		Vector2 point = centre(name);
		touch(MotionEvent.ACTION_DOWN, point);
		touch(MotionEvent.ACTION_UP, point);
	}

	public void drag(String from, String to) {
		drag(centre(from), centre(to));
	}

	/** A drag between two screen points. */
	public void drag(Vector2 start, Vector2 end) {
		touch(MotionEvent.ACTION_DOWN, start);
		// 40 moves along the way, then the finger rests on the end for 20 more.
		for (int i = 1; i <= 60; i++) {
			touch(MotionEvent.ACTION_MOVE, start.cpy().lerp(end, Math.min(i / 40f, 1)));
		}
		touch(MotionEvent.ACTION_UP, end);
	}

	public String screen() {
		return launcher.game.getScreen().getClass().getSimpleName();
	}

	/** The stand-in's display: the screen's class and the visible actors on its stage. */
	public String display() {
		StringBuilder out = new StringBuilder("screen: " + screen() + "\n");
		if (stage() != null) display(stage().getRoot(), out);
		return out.toString();
	}

	private static void display(Group group, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) continue;
			if (actor instanceof Label) {
				out.append(String.format("  %s %.0f %.0f \"%s\"%n", actor.getName(), actor.getX(), actor.getY(), ((Label) actor).getText()));
			} else if (actor.getName() != null) {
				out.append(String.format("  %s %.0f %.0f%n", actor.getName(), actor.getX(), actor.getY()));
			}
			if (actor instanceof Group) display((Group) actor, out);
		}
	}

	/** The start: performs the steps of the system property "steps" on AndroidLauncher. */
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Device device = start();
		System.out.print(device.display());
		String steps = System.getProperty("steps", "").trim();
		if (steps.isEmpty()) steps = "3";
		for (String step : steps.split("\\s+")) {
			if (step.matches("[0-9.]+")) {
				device.frames(Float.parseFloat(step));
			} else if (step.contains(">")) {
				device.drag(step.substring(0, step.indexOf('>')), step.substring(step.indexOf('>') + 1));
				device.frames(0.5f);
			} else {
				device.tap(step);
				device.frames(0.5f);
			}
			System.out.println("after " + step);
			System.out.print(device.display());
		}
	}
}
