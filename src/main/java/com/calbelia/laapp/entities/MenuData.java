package com.calbelia.laapp.entities;

/**
 *
 *  @Name : MenuData
 */ 
public class MenuData{

	/**
	 * Constructor MenuData.java
	 *
	 * @param buttonName
	 * @param imgName
	 * @param behavior
	 * @param gameImg
	 */
	public MenuData(final String buttonName, final String imgName, final String behavior, final String gameImg) {
		super();
		this.buttonName = buttonName;
		this.imgName = imgName;
		this.behavior = behavior;
		this.gameImg = gameImg;
	}
	
	/**
	 * These fields are assigned only in the constructor, and this class exposes no getters for
	 * them.
	 */
	private String buttonName,imgName,behavior,gameImg;

}
