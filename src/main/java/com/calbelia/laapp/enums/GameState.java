package com.calbelia.laapp.enums;

/**
 * Enumeration field used for controlling different game states
 */
public enum GameState {
	
	//Describes the play state of game.
	
	RUNNING, PAUSED, OVER, ABORT
	
}
