package com.calbelia.laapp.entities;

import com.badlogic.gdx.math.Vector2;

/**
 * 
 * @Name : Connector
 */

public class Connector {
	/**
	 * Unset endpoints read "N" and an unset type reads "L". point1 and point2 stay null until
	 * setPoint1, setPoint2 or setBehaviour.
	 */
	String startPoint = "N";
	String endPoint = "N";
	Vector2 point1 = null;
	Vector2 point2 = null;
	/**
	 * coordinate and position start at (0,0) instead of null, so their getters return null only if
	 * a null is set.
	 */
	Vector2 coordinate = new Vector2(0, 0);
	String type = "L";
	String myName = "";
	String name = "";
	Vector2 position = new Vector2(0, 0);
	int zPosition = 0; // Default
	/**
	 * scale is separate from currentScale, which heartBeat drives.
	 */
	float scale = 0;
	float colorBlendFactor = 0;

	float currentScale = 0.5f;

	String imageName = "";

	/**
	 * Constructor Connector.java
	 * 
	 */
	public Connector(final String imageName) {
		this.imageName = imageName;
	}

	/**
	 * getColorBlendFactor
	 * 
	 * @return float
	 */
	public float getColorBlendFactor() {
		return colorBlendFactor;
	}

	/**
	 * setColorBlendFactor
	 * 
	 * @param colorBlendFactor
	 */
	public void setColorBlendFactor(final float colorBlendFactor) {
		this.colorBlendFactor = colorBlendFactor;
	}

	/**
	 * getScale
	 * 
	 * @return float
	 */
	public float getScale() {
		return scale;
	}

	/**
	 * setScale
	 * 
	 * @param scale
	 */
	public void setScale(final float scale) {
		this.scale = scale;
	}

	/**
	 * getStartPoint
	 * 
	 * @return String
	 */
	public String getStartPoint() {
		return startPoint;
	}

	/**
	 * setStartPoint
	 * 
	 * @param startPoint
	 */
	public void setStartPoint(final String startPoint) {
		this.startPoint = startPoint;
	}

	/**
	 * getEndPoint
	 * 
	 * @return String
	 */
	public String getEndPoint() {
		return endPoint;
	}

	/**
	 * setEndPoint
	 * 
	 * @param endPoint
	 */
	public void setEndPoint(final String endPoint) {
		this.endPoint = endPoint;
	}

	/**
	 * getPoint1
	 * 
	 * @return Vector2
	 */
	public Vector2 getPoint1() {
		return point1;
	}

	/**
	 * setPoint1
	 * 
	 * @param point1
	 */
	public void setPoint1(final Vector2 point1) {
		this.point1 = point1;
	}

	/**
	 * getPoint2
	 * 
	 * @return Vector2
	 */
	public Vector2 getPoint2() {
		return point2;
	}

	/**
	 * setPoint2
	 * 
	 * @param point2
	 */
	public void setPoint2(final Vector2 point2) {
		this.point2 = point2;
	}

	/**
	 * getCoordinate
	 * 
	 * @return Vector2
	 */
	public Vector2 getCoordinate() {
		return coordinate;
	}

	/**
	 * setCoordinate
	 * 
	 * @param coordinate
	 */
	public void setCoordinate(final Vector2 coordinate) {
		this.coordinate = coordinate;
	}

	/**
	 * getType
	 * 
	 * @return String
	 */
	public String getType() {
		return type;
	}

	/**
	 * setType
	 * 
	 * @param type
	 */
	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * getName
	 * 
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * setName
	 * 
	 * @param name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * getMyName
	 * 
	 * @return String
	 */
	public String getMyName() {
		return myName;
	}

	/**
	 * setMyName
	 * 
	 * @param myName
	 */
	public void setMyName(final String myName) {
		this.myName = myName;
	}

	/**
	 * getPosition
	 * 
	 * @return Vector2
	 */
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * setPosition
	 * 
	 * @param position
	 */
	public void setPosition(final Vector2 position) {
		this.position = position;
	}

	/**
	 * getzPosition
	 * 
	 * @return int
	 */
	public int getzPosition() {
		return zPosition;
	}

	/**
	 * setzPosition
	 * 
	 * @param zPosition
	 */
	public void setzPosition(final int zPosition) {
		this.zPosition = zPosition;
	}

	/**
	 * getCurrentScale
	 * 
	 * @return float
	 */
	public float getCurrentScale() {
		return currentScale;
	}

	/**
	 * setCurrentScale
	 * 
	 * @param currentScale
	 */
	public void setCurrentScale(final float currentScale) {
		this.currentScale = currentScale;
	}

	/**
	 * getImageName
	 * 
	 * @return String
	 */
	public String getImageName() {
		return imageName;
	}

	/**
	 * setImageName
	 * 
	 * @param imageName
	 */
	public void setImageName(final String imageName) {
		this.imageName = imageName;
	}

	/**
	 * setBehaviour
	 * 
	 * @param _sp
	 * @param _ep
	 * @param _start
	 * @param _end
	 * @param _point
	 * @param _ty
	 * @param _myname
	 */
	public void setBehaviour(final String _sp, final String _ep, final Vector2 _start, final Vector2 _end,
			final Vector2 _point, final String _ty, final String _myname) {
		// The given vectors are stored by reference, so later changes made by the caller show up
		// here.
		startPoint = _sp;
		endPoint = _ep;
		point1 = _start;
		point2 = _end;
		coordinate = _point;
		type = _ty;
		myName = _myname;
	}

	/**
	 * heartBeat.java
	 * 
	 * Steps the current scale through its pulse cycle.
	 */
	public void heartBeat() {
		// This is a cycle of six steps: 0.5, 0.8, 0.85, 0.95, 1.0, 1.05, then back to 0.5.
		// Comparisons use exact float equality, so a value set through setCurrentScale that is not
		// in this list is never changed.
		if (currentScale == 0.5f) {
			currentScale = 0.80f;
		} else if (currentScale == 0.80f) {
			currentScale = 0.85f;
		} else if (currentScale == 0.85f) {
			currentScale = 0.95f;
		} else if (currentScale == 0.9f) {
			currentScale = 0.95f;
		} else if (currentScale == 0.95f) {
			currentScale = 1.0f;
		} else if (currentScale == 1.0f) {
			currentScale = 1.05f;
		} else if (currentScale == 1.05f) {
			currentScale = 0.5f;
		}
	}
}
