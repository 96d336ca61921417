/*
 * Eager singleton that holds one GameState shared by all callers. The state starts as OVER until
 * setGameState changes it.
 */
package com.calbelia.laapp.util;

import com.calbelia.laapp.enums.GameState;

public class GameManager {


    private static GameManager instance = new GameManager();

    public static GameManager getInstance()
    {
        return instance;
    }
    private GameManager() {  }
    private GameState gameState =  GameState.OVER;


    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(GameState gameState) {
        this.gameState = gameState;
    }
}
