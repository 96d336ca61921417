/*
 * Physics user data with a width, a height and a name, also tagged with the CONNECTOR type.
 */
package com.calbelia.laapp.box2d;

import com.calbelia.laapp.enums.UserDataType;

public class PigUserData extends UserData{
	public PigUserData(float argWidth, float argHeight, String argName) {
		super(argWidth, argHeight);
		this.userDataType = UserDataType.CONNECTOR;
		this.name = argName;
	
	}
}
