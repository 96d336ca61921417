/*
 * A screen that builds a GameScene for the given game and Beauty when shown, and forwards resize,
 * render and dispose to it.
 */
package com.calbelia.laapp.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.stage.GameScene;

public class GameScreen extends ScreenAdapter{
	
	LaappGame game;
	GameScene gameScene;
	Beauty beauty;
	
	public GameScreen(LaappGame game, Beauty beauty){
		this.game = game;
		this.beauty = beauty;
	}
	
	@Override
	public void show(){
		// The scene is built in show, not in the constructor. Until then gameScene is null, and
		// resize, render and dispose all depend on it.
		gameScene = new GameScene(game, beauty);
        gameScene.create();
	}
	public void resize(int width, int height) {
		
		gameScene.resize(width, height);
	}
	@Override
	public void dispose() {
		gameScene.dispose();
	}
	@Override
	public void render(float delta) {

		// Render the Scene.
		gameScene.render();
	}
}
