/*
 * Physics user data with a width, a height and a name, tagged with the CONNECTOR type.
 */
package com.calbelia.laapp.box2d;

import com.calbelia.laapp.enums.UserDataType;

public class ConnectorUserData extends UserData {
	public ConnectorUserData(float argWidth, float argHeight, String argName) {
		super(argWidth, argHeight);
		this.userDataType = UserDataType.CONNECTOR;
		this.name = argName;
	
	
	}

}
