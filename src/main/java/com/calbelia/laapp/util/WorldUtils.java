/*
 * Builds the Box2D world and three kinds of square bodies that differ only in body type and in the
 * user data they carry. Each body takes a pixel position, divides it by PIXELS_TO_METERS, gets a
 * single box fixture, and stores a name-carrying user data object. The world passed in owns the
 * bodies it creates.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.calbelia.laapp.box2d.ConnectorUserData;
import com.calbelia.laapp.box2d.PigUserData;

public class WorldUtils {

    public static World createWorld() {
        // The second argument lets bodies that come to rest sleep, so the simulation skips them
        // until something wakes them.
        return new World(LaappConstants.WORLD_GRAVITY, true);
    }

    public static Body createPig(World world, float x, float y, String name) {

        BodyDef bodyDef = new BodyDef();
        // A kinematic body moves only by velocity or transform set in code. Forces and collisions
        // do not push it.
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        // Pixels to meters, e.g. (300, 450) gives (3, 4.5).
        bodyDef.position.set(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half sizes, so the box is 0.3 m square, which is 30 px at 100 px per
        // meter.
        shape.setAsBox(0.15f, 0.15f);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);

        body.setUserData(new PigUserData(5, 5,name));
        // The fixture keeps its own copy of the shape, so the shape is disposed here to free its
        // native memory.
        shape.dispose();
        return body;
    }
    public  static Body createConnector(World world,float x,float y,String name) {

        BodyDef bodyDef = new BodyDef();
        // A static body never moves during the simulation.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.set(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.15f, 0.15f);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);

        body.setUserData(new ConnectorUserData(5, 5,name));
        shape.dispose();
        return body;
    }

    public static Body createDynamicBody(World world,float x,float y,String name) {

        BodyDef bodyDef = new BodyDef();
        // A dynamic body responds to forces and collisions. It carries ConnectorUserData, the same
        // user data type as createConnector.
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x / LaappConstants.PIXELS_TO_METERS, y / LaappConstants.PIXELS_TO_METERS);
        Body body = world.createBody(bodyDef);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.15f, 0.15f);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);

        body.setUserData(new ConnectorUserData(5, 5,name));
        shape.dispose();
        return body;
    }
}
