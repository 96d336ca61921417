/*
 * An ImageActor that acts on touch down, not on release; its LaappGame comes through setGame
 * rather than the constructor, so setGame must run before the first tap.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.util.GameUtil;

/**
 * Button shown after a letter is done: a tap ends the round and shows the start screen.
 */
public class HomeButtonActor extends ImageActor {

	private LaappGame game;

	public HomeButtonActor(final TextureRegion texture) {
		super(texture);
		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
					final int button) {
				// Ends the finished round's pending tasks, its return to the start screen among them.
				Timer.instance().clear();
				GameUtil.getInstance().reset();
				game.goToStartScreen();
				// Returning true marks the touch as handled, so scene2d routes this pointer's
				// later events to this listener.
				return true;
			}
		});
	}

	public void setGame(final LaappGame game) {
		this.game = game;
	}
}
