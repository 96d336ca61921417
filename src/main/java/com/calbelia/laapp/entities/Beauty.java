package com.calbelia.laapp.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 
 * @Name : Beauty
 */
public class Beauty {

	/**
	 * The defaults below stay in place after the public no-arg constructor. ConnectorData uses the
	 * package-private constructor and then overwrites them per letter.
	 */
	int letterIndex = 0;
	String inAppContentPath = "";
	String myLetter = "A";
	String myImage = "a";
	String mySound = "a.mp3";
	String[] myLetterCoordinates = null;

	String whenDoneBehaviour = "disappear";
	String whenDoneSound = "aForApple.mp3";
	String appreciationSound = "goodjob.mp3";

	String[] behaviourImage = null;
	/**
	 * These Sound fields start null and nothing in this class assigns them, so the play methods
	 * need them set elsewhere first.
	 */
	Sound avPlyForMySound = null;
	Sound avPlyForWhenDone = null;
	Sound avPlyForAppreciation = null;

	/**
	 * Constructor Beauty.java
	 */
	public Beauty() {

	}

	/**
	 * Generic Update()
	 * */
	public void update(final float delta) {

	}

	/**
	 * Generic Rendering
	 * 
	 * @param spriteBatch
	 * */
	public void render(final SpriteBatch spriteBatch) {
		// SpriteBatch.begin throws if the batch is already drawing, so call render only outside
		// another begin/end pair.
		spriteBatch.begin();

		spriteBatch.end();
	}

	/**
	 * Constructor Beauty.java
	 * 
	 * @param myletter
	 * @param myLetterCoordinates
	 * @param behaviourImage
	 */
	Beauty(final String myletter, final String[] myLetterCoordinates, final String[] behaviourImage) {
		super();
		this.myLetter = myletter;
		this.myLetterCoordinates = myLetterCoordinates;
		this.behaviourImage = behaviourImage;
	}

	/**
	 * getMySound
	 * 
	 * @return String
	 */
	public String getMySound() {
		return mySound;
	}

	/**
	 * getWhenDoneBehaviour
	 * 
	 * @return String
	 */
	public String getWhenDoneBehaviour() {
		return whenDoneBehaviour;
	}

	/**
	 * setWhenDoneBehaviour
	 * 
	 * @param whenDoneBehaviour
	 */
	public void setWhenDoneBehaviour(final String whenDoneBehaviour) {
		this.whenDoneBehaviour = whenDoneBehaviour;
	}

	/**
	 * getWhenDoneSound
	 * 
	 * @return String
	 */
	public String getWhenDoneSound() {
		return whenDoneSound;
	}

	/**
	 * getAppreciationSound
	 * 
	 * @return String
	 */
	public String getAppreciationSound() {
		return appreciationSound;
	}

	/**
	 * getMyLetterCoordinates
	 * 
	 * @return String[]
	 */
	public String[] getMyLetterCoordinates() {
		return myLetterCoordinates;
	}

	/**
	 * getMyLetter
	 * 
	 * @return String
	 */
	public String getMyLetter() {
		// The letter gets the same folder prefix as images, e.g. content path "content" and letter
		// "A" give "content/images/A".
		return getImagePath() + myLetter;
	}

	/**
	 * getMyImage
	 * 
	 * @return String
	 */
	public String getMyImage() {
		return getImagePath() + myImage;
	}

	/**
	 * getBehaviourImage
	 * 
	 * @return String[]
	 */
	public String[] getBehaviourImage() {
		// Each call builds a fresh prefixed array, and the stored names stay unprefixed.
		// behaviourImage must be non-null here.
		final String[] behaviourImageArry = new String[behaviourImage.length];
		for (int i = 0; i < behaviourImage.length; i++) {
			behaviourImageArry[i] = getImagePath() + behaviourImage[i];
		}
		return behaviourImageArry;
	}

	/**
	 * playMySoundSound
	 */
	public void playMySoundSound() {
		avPlyForMySound.play();
	}

	/**
	 * Play Sound with interval
	 * 
	 * @param interval
	 */
	public void playWhenDoneSound(final float interval) {
		avPlyForWhenDone.play();
	}

	/**
	 * Play Sound with interval
	 * 
	 * @param interval
	 */
	public void playAppreciationSound(final float interval) {
		avPlyForAppreciation.play();
	}

	/**
	 * initializeAVPlayerForSound.java
	 * 
	 * @param soundToPlay
	 * @return
	 */
	public Sound initializeAVPlayerForSound(final String soundToPlay) {
		return null;
	}

	/**
	 * getImagePath
	 * 
	 * @return String
	 */
	public String getImagePath() {
		// An empty content path yields bare file names with no folder.
		return !"".equals(inAppContentPath) ? inAppContentPath + "/images/" : "";
	}

	/**
	 * getSoundPath
	 * 
	 * @return String
	 */
	public String getSoundPath(final String soundToPlay) {
		// E.g. "content" and "a.mp3" give "content/sounds/a.mp3"; an empty path returns the name
		// unchanged.
		return !"".equals(inAppContentPath) ? inAppContentPath + "/sounds/" + soundToPlay : soundToPlay;
	}
}
