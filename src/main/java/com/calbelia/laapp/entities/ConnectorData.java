/*
 * Loads one language's letter arrays from its plist through FileUtil, then builds a Beauty for one
 * letter from them. getConnectorStructure calls setLetters first, so each request reloads every
 * array and the per-letter list before indexing them. The getters that take an index return loaded
 * data only after such a load. Index i of menu_letter, image, sound, behaviour, whenDoneSound and
 * letters all describe the same letter.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.calbelia.laapp.util.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 
 * @Name : ConnectorData
 */

public class ConnectorData {
	FileUtil fileUtil = new FileUtil();
	String[] gameDoneSound = null;
	String[] menu_letter = null;
	String[] sound = null;
	String[] whenDoneSound = null;
	String[] image = null;
	String[] behaviour = null;
	int letterCount = 0;
	/**
	 * One coordinate array per menu letter, in menu order; setLetters clears and refills it on
	 * each load.
	 */
	List<String[]> letters = new ArrayList<String[]>();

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
		// Nothing is drawn between begin and end. SpriteBatch.begin throws if the batch is already
		// drawing, so callers must not hold it open.
		spriteBatch.begin();

		spriteBatch.end();
	}

	/**
	 * getMenu
	 * 
	 * @return String[]
	 */
	public String[] getMenu() {
		return menu_letter;
	}

	/**
	 * getImage
	 * 
	 * @return String
	 */
	public String getImage(final int index) {
		// Valid only after setLetters, and the index must lie within the loaded image array.
		return image[index];
	}

	/**
	 * getSound
	 * 
	 * @return String
	 */
	public String getSound(final int index) {
		return sound[index];
	}

	/**
	 * getGameDoneSound
	 * 
	 * @return String[]
	 */
	public String[] getGameDoneSound() {
		return gameDoneSound;
	}

	/**
	 * setGameDoneSound
	 * 
	 * @param paragameDoneSound
	 * 
	 */
	public void setGameDoneSound(final String[] paragameDoneSound) {
		this.gameDoneSound = paragameDoneSound;
	}

	/**
	 * setMenu_letter
	 * 
	 * @param paramenu_letter
	 * 
	 */
	public void setMenu_letter(final String[] paramenu_letter) {
		this.menu_letter = paramenu_letter;
	}

	/**
	 * setSound
	 * 
	 * @param parasound
	 * 
	 */
	public void setSound(final String[] parasound) {
		this.sound = parasound;
	}

	/**
	 * setWhenDoneSound
	 * 
	 * @param parawhenDoneSound
	 * 
	 */
	public void setWhenDoneSound(final String[] parawhenDoneSound) {
		this.whenDoneSound = parawhenDoneSound;
	}

	/**
	 * setImage
	 * 
	 * @param paraimage
	 * 
	 */
	public void setImage(final String[] paraimage) {
		this.image = paraimage;
	}

	/**
	 * setBehaviour
	 * 
	 * @param parabehaviour
	 * 
	 */
	public void setBehaviour(final String[] parabehaviour) {
		this.behaviour = parabehaviour;
	}

	/**
	 * setLetterCount
	 * 
	 * @param paraletterCount
	 * 
	 */
	public void setLetterCount(final int paraletterCount) {
		this.letterCount = paraletterCount;
	}

	/**
	 * setLetters
	 * 
	 * Loads the letter data of the given language from its plist.
	 * 
	 * @param inAppContentPath
	 * @param LANG
	 */
	public void setLetters(final String inAppContentPath, final String LANG) {
		// LANG is lower-cased before it picks the file and key scope, so "EN" and "en" both read
		// en_lang.plist.
		final String languageToPick = LANG.toLowerCase();

		setBehaviour(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "behaviour", languageToPick));
		setImage(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "image", languageToPick));
		setWhenDoneSound(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "whenDoneSound", languageToPick));
		setSound(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "sound", languageToPick));
		setMenu_letter(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "menu_letter", languageToPick));
		setGameDoneSound(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "gameDoneSound", languageToPick));

		// The length of the menu_letter array sets how many per-letter arrays are read, so the
		// plist must hold a menu_letter array; a menu of 26 entries reads keys "0" to "25".
		setLetterCount(getMenu().length);
		this.letters.clear();

		for (int i = 0; i < letterCount; i++) {

			// Per-letter data is keyed "0", "1", and so on up to letterCount - 1. Each load
			// replaces the list, so index arrIndex reads this load's letter.
			this.letters.add(fileUtil.getArrayDataFromPlist(languageToPick + "_lang.plist", "" + i, languageToPick));
		}
	}

	/**
	 * getConnectorStructure.java
	 * 
	 * @param inAppContentPath
	 * @param LANG
	 * @param arrIndex
	 * @return
	 */
	public Beauty getConnectorStructure(final String inAppContentPath, final String LANG, final int arrIndex) {
		setLetters(inAppContentPath, LANG);
		// Five default frames, each the letter's own image. An optional "<image>_behaviour_image"
		// array overrides them from the first slot on, and slots it does not reach keep the
		// default.
		final String[] behaviour_image = { image[arrIndex], image[arrIndex], image[arrIndex], image[arrIndex],
				image[arrIndex] };
		final String[] behaviour_image_tmp1 = fileUtil.getArrayDataFromPlist(LANG.toLowerCase() + "_lang.plist",
				image[arrIndex] + "_behaviour_image", LANG);
		if (behaviour_image_tmp1 != null) {
			for (int ic = 0; ic < behaviour_image_tmp1.length; ic++) {
				behaviour_image[ic] = behaviour_image_tmp1[ic];
			}
		}

		// menu_letter, letters and the other arrays are all indexed by the same arrIndex, so each
		// must hold at least arrIndex + 1 entries.
		final Beauty objBeauty = new Beauty(menu_letter[arrIndex], letters.get(arrIndex), behaviour_image);

		// letterIndex is 1-based: arrIndex 0 gives 1.
		objBeauty.letterIndex = arrIndex + 1;
		objBeauty.myImage = image[arrIndex];
		objBeauty.mySound = sound[arrIndex];
		objBeauty.whenDoneBehaviour = behaviour[arrIndex];
		objBeauty.whenDoneSound = whenDoneSound[arrIndex];
		// Outside demo mode the appreciation sound is picked at random from gameDoneSound on each
		// call.
		objBeauty.appreciationSound = gameDoneSound[new Random().nextInt(gameDoneSound.length)];
		// In demo mode the random pick is overwritten: letters 0 to 4 get gameDoneSound[0] and
		// later ones get gameDoneSound[1], so arrIndex 7 plays the second entry. Demo data
		// therefore needs at least two sounds once indexes reach 5.
		if ("demo".equalsIgnoreCase(LANG)) {
			if (arrIndex < 5) {
				objBeauty.appreciationSound = gameDoneSound[0];
			} else {
				objBeauty.appreciationSound = gameDoneSound[1];
			}
		}
		objBeauty.inAppContentPath = inAppContentPath;
		return objBeauty;
	}
}
