/*
 * Abstract base for a body's data: width and height come only from the constructor, userDataType
 * and name stay null until a subclass sets them, and the delete flag starts false and changes only
 * through setDelFlag.
 */
package com.calbelia.laapp.box2d;

import com.calbelia.laapp.enums.UserDataType;

/**
 * Data a Box2D body carries: its size, type and name, and whether it waits to be destroyed.
 */
public abstract class UserData {

	protected UserDataType userDataType;
	protected String name;
	protected float width;
	protected float height;
	private boolean delFlag = false;

	public UserData(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getName() {
		return name;
	}

	public boolean isDelFlag() {
		return delFlag;
	}

	public void setDelFlag(boolean delFlag) {
		this.delFlag = delFlag;
	}
}
