package com.calbelia.laapp.enums;

/**
 * Holds type of additional user data
 */
public enum UserDataType {

//	Describes the type of userdata.

	PIG, CONNECTOR
}
