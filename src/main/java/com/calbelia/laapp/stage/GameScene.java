/*
 * Runs one letter-tracing round on a Box2D world and a scene2d stage. create builds the camera,
 * viewport, batch and stage, then lays out connector actors from the beauty's letter coordinates,
 * spawns the pig on the first connector and hands the shared objects to the GameUtil singleton.
 * render applies the fixed camera, steps the world, clears removed bodies and lets GameUtil and
 * the stage advance. The world's contact listener passes each pig-to-connector contact, pig first,
 * to GameUtil.didBeginContact. resize reruns initViewPort, so orientation changes swap the world
 * size and camera placement.
 */
package com.calbelia.laapp.stage;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.box2d.UserData;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.entities.Connector;
import com.calbelia.laapp.entities.GameSceneActor;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.entities.Pig;
import com.calbelia.laapp.util.AssetsManager;
import com.calbelia.laapp.util.AudioUtils;
import com.calbelia.laapp.util.GameUtil;
import com.calbelia.laapp.util.ImageUtil;
import com.calbelia.laapp.util.LaappConstants;
import com.calbelia.laapp.util.WorldUtils;

import java.util.ArrayList;
import java.util.List;

public class GameScene implements ApplicationListener {
	public static final String TAG = GameScene.class.getName();
	SpriteBatch batch;		   
	Stage stage;		   
	OrthographicCamera camera;   
    ScalingViewport viewp=null;
	/**
	 * Camera zoom and centre chosen by initViewPort; render writes them back to the camera every
	 * frame, so a change made to the camera elsewhere lasts only until the next frame.
	 */
	float camerazoom=1.0f;
	float camX=500.0f;
	float camY=430.0f;
	
	private LaappGame game;
	int screenwidth=760;
	int screenheight=760;
	
	World world ;
	Box2DDebugRenderer debugRenderer;
	Matrix4 debugMatrix;
	List<Body> bodies = new ArrayList<Body>();
	private Beauty beauty;
	Connector[] connectors=null;
	ShapeRenderer shapeRenderer;
	int gameIdleWaitTime=0;
	float stateTime=0.0f;
	
	Pig pig=null;
	
	String activity="shift";
	
	public GameScene(LaappGame game,Beauty beauty) {
		this.game = game;
		this.beauty=beauty;
	}
	
	@Override
	public void create () {
		world = WorldUtils.createWorld();
		GameUtil.getInstance().setWorld(world);
		shapeRenderer = new ShapeRenderer();
		initViewPort(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();

       stage=new Stage(viewp,batch);
       stage.setViewport(viewp);

       GameUtil.getInstance().setBatch(batch);
       GameUtil.getInstance().setStage(stage);

        AudioUtils.getInstance().createSound("lang/sounds/"+beauty.getMySound());
        AudioUtils.getInstance().createSound("lang/sounds/"+beauty.getWhenDoneSound());
        AudioUtils.getInstance().createSound("lang/sounds/"+beauty.getAppreciationSound());

       ImageActor bgdActor = ImageUtil.addImageActor(AssetsManager.getLazyTextureRegion("Portrait2x.png", "Portrait2x.png"), "bgd", 0.0f, 0.0f);
       bgdActor.setSize(1000.0f, 1000.0f);
       stage.addActor(bgdActor);
       bgdActor.toBack();
       
       didMoveToView(stage);
       
       Gdx.input.setInputProcessor(stage);
       debugRenderer = new Box2DDebugRenderer();

        GameUtil.getInstance().getParticleEffect();
        setAllValuesToGameUtil();
        // Box2D calls this listener during world.step in render, so its callbacks run inside the
        // step.
        world.setContactListener(new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				Body bodyA=contact.getFixtureA().getBody();
				Body bodyB=contact.getFixtureB().getBody();
		
				// Both bodies must carry UserData with a name, because the names are read
				// unguarded in the check below.
				UserData userDataAActor1=(UserData)bodyA.getUserData();
				UserData userDataAActor2=(UserData)bodyB.getUserData();

				// Only contacts between the pig and a connector are handled; the pig is passed first
				if(("pig".equalsIgnoreCase(userDataAActor1.getName())&&userDataAActor2.getName().startsWith("connector"))||(("pig".equalsIgnoreCase(userDataAActor2.getName())&&userDataAActor1.getName().startsWith("connector")))){
					// The actors are looked up on the stage by the body names, so a body's
					// UserData name must match its actor's name, such as "pig" and "connector3".
					if(userDataAActor1.getName().startsWith("connector")){
						didBeginContact(ImageUtil.getSpecifiedActor(stage, userDataAActor2.getName()),ImageUtil.getSpecifiedActor(stage, userDataAActor1.getName()));	
					}else if(userDataAActor2.getName().startsWith("connector")){
						didBeginContact(ImageUtil.getSpecifiedActor(stage, userDataAActor1.getName()),ImageUtil.getSpecifiedActor(stage, userDataAActor2.getName()));	
					}
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}
	private void setAllValuesToGameUtil(){
		 GameUtil.getInstance().setBeauty(beauty);
	      GameUtil.getInstance().setWorld(world);
	      GameUtil.getInstance().setActivity(activity);
	      GameUtil.getInstance().setBatch(batch);
	      GameUtil.getInstance().setStage(stage);
	      GameUtil.getInstance().setConnectors(connectors);
	      GameUtil.getInstance().setShapeRenderer(shapeRenderer);
			GameUtil.getInstance().setGame(game);
		
	}
	
	public boolean didBeginContact(Actor actor1,Actor actor2){
		return GameUtil.getInstance().didBeginContact(actor1,actor2);
	}
	
	@Override
	public void dispose () {
		if(batch != null)  batch.dispose();
		if(shapeRenderer!=null) shapeRenderer.dispose();
		if(stage != null) stage.dispose();
		if(debugRenderer != null) debugRenderer.dispose();
		if(world != null) world.dispose();

	}
	
	
	private void initViewPort(int width,int height){
		// A wider-than-tall screen counts as landscape; a square screen takes the portrait branch.
		if(width>height){//landscape
			screenwidth=LaappConstants.LAND_APP_WIDTH;
			screenheight=LaappConstants.LAND_APP_HEIGHT;
			camerazoom=1.4f;
			
			if("EN".equalsIgnoreCase(GameUtil.getInstance().defaultLang)||"SN".equalsIgnoreCase(GameUtil.getInstance().defaultLang) ){
				camX=490.0f;
				camY=410.0f;
			}else{
				camX=490.0f;
				camY=350.0f;
			}
		}else{
			screenwidth=LaappConstants.PORT_APP_WIDTH;
			screenheight=LaappConstants.PORT_APP_HEIGHT;
			camerazoom=1.0f;
			camX=490.0f;
			camY=430.0f;
		}

        // The first call creates the camera; later calls from resize reset the same camera with
        // setToOrtho and then restore zoom and centre, which setToOrtho overwrites.
        if (camera==null){
			camera = new OrthographicCamera(screenwidth, screenheight);
			camera.zoom=camerazoom;
			camera.position.x=camX;
			camera.position.y=camY;
		}else{
			camera.setToOrtho(false,screenwidth,screenheight);
			camera.zoom=camerazoom;
			camera.position.x=camX;
			camera.position.y=camY;
		}
        camera.update();
        // The viewport is made once, on the first call; resize only updates its world size and
        // camera so the stage keeps the same viewport object.
        if(viewp==null){
            viewp=new ScalingViewport(Scaling.fill, screenwidth,screenheight, camera);
        }else{
            viewp.setWorldSize(screenwidth, screenheight);
            viewp.setCamera(camera);
        }
	}
	
	@Override
	public void render () {
		camera.zoom=camerazoom;
		camera.position.x=camX;
		camera.position.y=camY;
		
		// Steps a fixed 1/60 s with 6 velocity and 2 position iterations, whatever the real frame
		// time.
		world.step(1/60f, 6, 2);
		// Runs after the step, when the world is no longer locked, since Box2D does not allow
		// bodies to be destroyed during a step or its contact callbacks.
		destroyRemovedBodies();
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The shape renderer shares the sprite batch's projection, so shapes and sprites use the
		// same world coordinates.
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		
		GameUtil.getInstance().heartBeat(Gdx.graphics.getDeltaTime());
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}
	private void destroyRemovedBodies(){
		GameUtil.getInstance().destroyRemovedBodies();
	}

	@Override
	public void resize(int width, int height) {
		initViewPort(width, height);
		// initViewPort must run first so the viewport updates with the new world size for the new
		// orientation.
		viewp.update(width, height);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
	public void didMoveToView(Stage stage){
		gameIdleWaitTime=0;
		// Needs at least one letter coordinate, since connectors[0] is used below as the pig's
		// starting point.
		connectors=getConnectors(this.beauty.getMyLetterCoordinates());
		GameUtil.getInstance().setConnectors(connectors);
		loadConnectors(stage);
		connectors[0].setzPosition(1);
		activity="shift";
		showLifeLines();
		spawnPig(stage,connectors[0].getCoordinate());
	}
	
	
	public void showLifeLines(){
		// Three life markers are placed 40 units apart on the line y = 160.
		GameUtil.getInstance().addActorWithAllProps(stage, "walk1.png", "life1",240, 160,2,0.5f,0.0f);
		GameUtil.getInstance().addActorWithAllProps(stage, "walk1.png", "life2",280, 160,2,0.5f,0.0f);
		GameUtil.getInstance().addActorWithAllProps(stage, "walk1.png", "life3",320, 160,2,0.5f,0.0f);
	}
	
	public void spawnPig(Stage stage,Vector2 position){
		   			     
	   // The actor is named "pig", the name the contact listener matches case-insensitively.
	   Pig pigActor = GameUtil.getInstance().addPigAnim(stage, "pig", position.x, position.y, "stand");
	   pigActor.addFormAndPoint("stand", new Vector2(position.x,position.y), 0.0f);
	}
	
	/**
	 * Builds one unplaced Connector per entry; an entry with fewer than nine comma-separated
	 * fields throws ArrayIndexOutOfBoundsException, and a non-numeric coordinate throws
	 * NumberFormatException.
	 */
	public Connector[] getConnectors(String[] letterCordinates){
		Connector connector;
		Connector[] connectors=new Connector[letterCordinates.length];
		for(int i=0;i<letterCordinates.length;i++){
		 // Each entry: name, type, coordinate x/y, point1 x/y, point2 x/y, image name
		 String[] arr=letterCordinates[i].split(",");
		 connector=new Connector(beauty.getMyImage());
		 connector.setBehaviour(arr[0], 
				 arr[1].trim(),
			      new Vector2(Float.parseFloat(arr[2].trim()),Float.parseFloat(arr[3].trim())),
			      new Vector2(Float.parseFloat(arr[4].trim()),Float.parseFloat(arr[5].trim())),
			      new Vector2(Float.parseFloat(arr[6].trim()),Float.parseFloat(arr[7].trim())),
			      arr[8].trim(),""+i);
		 // Names are "connector0", "connector1" and so on, the prefix the contact listener checks
		 // for.
		 connector.setName("connector"+i);
		 connector.setPosition(new Vector2(0.0f, 0.0f));
		 connector.setzPosition(0);
		 connectors[i]=connector;
		}
		return connectors;
	}
	
	/**
	 * Uses the connectors field, not a parameter, so didMoveToView must set it first.
	 */
	public void loadConnectors(Stage stage){
	    int ic=0;
	    for(Connector myPoint:connectors){
	    	
			// A connector that both starts and ends a stroke, a single dot, gets a gray point of
			// size 8.
			if("Y".equalsIgnoreCase(myPoint.getStartPoint())&&"Y".equalsIgnoreCase(myPoint.getEndPoint())){
	    		GameUtil.getInstance().drawPoint(connectors[ic],"gray",8.0f);
	    	}
			// Joins consecutive connectors: with start flags N, N, Y, N, curves are drawn for 0–1
			// and 2–3 but not 1–2, because connector 2 begins a new stroke.
			if(ic!=0){
			 if(!"Y".equalsIgnoreCase(myPoint.getStartPoint())){  // connect to the previous connector unless this one starts a new stroke
		    	GameUtil.getInstance().drawCurveLineBetweenConnectors(connectors[ic-1],connectors[ic],stage);
		     }
			}
			ic++;
	    }
		// ic counts down alongside i, so it always equals the index of the connector being
		// handled.
		ic=connectors.length-1;
		
	   // The stage draws children in the order they were added, so connector 0 goes in last and
	   // draws over the rest.
	   for(int i=connectors.length-1;i>=0;i--){ // added in reverse order
	    	Connector myPoint=connectors[i];
	    	float colorBlendFactor=0.0f;
	    	
	    	// Blend factor falls with index: connector 0 gets 1.0, 1 gets 0.8, 2 gets 0.7, 3 gets
	    	// 0.6, 4 gets 0.4 and index 5 or more gets 0.2.
	    	if(ic==0){
	    		colorBlendFactor=1.0f;	
	    	}else if(ic==1){
	    		colorBlendFactor=0.8f;	
	    	}else if(ic==2){
	    		colorBlendFactor=0.7f;	
	    	}else if(ic==3){
	    		colorBlendFactor=0.6f;	
	    	}else if(ic==4){
	    		colorBlendFactor=0.4f;	
	    	}else{
	    		colorBlendFactor=0.2f;	
	    	}
	    	
	    	myPoint.setScale(0.75f);
	    	
	    	// The connector whose getMyName() is "0" is shown at full size; the rest are shown at
	    	// 0.75.
	    	if("0".equalsIgnoreCase(myPoint.getMyName())){
			  myPoint.setScale(1.0f);
		    }	

	        myPoint.setColorBlendFactor(colorBlendFactor);
			GameSceneActor gameSceneActor=GameUtil.getInstance().createActorWithAllProps("lang/images/"+myPoint.getImageName()+".png",myPoint.getName(),(int)myPoint.getCoordinate().x, (int)myPoint.getCoordinate().y, 0,myPoint.getScale(),myPoint.getColorBlendFactor());
			gameSceneActor.setImageName("lang/images/"+myPoint.getImageName());
		    gameSceneActor.setCoordinate(new Vector2(myPoint.getCoordinate().x,myPoint.getCoordinate().y));
		    gameSceneActor.setEndPoint(myPoint.getEndPoint());
		    gameSceneActor.setPoint1(new Vector2(myPoint.getPoint1().x,myPoint.getPoint1().y));
		    gameSceneActor.setPoint2(new Vector2(myPoint.getPoint2().x,myPoint.getPoint2().y));
		    gameSceneActor.setType(myPoint.getType());
	    gameSceneActor.setStartPoint(myPoint.getStartPoint());
			gameSceneActor.setZIndex(8);
			stage.addActor(gameSceneActor);
	    	ic--;
		}
	}
	
	private void drawDottedLine (ShapeRenderer shapeRenderer,int  dotDist, float x1, float y1, float x2, float y2){
        shapeRenderer.begin();
        // Vector from the start point to the end point; each pass shortens it to length − i and
        // plots its tip from (x1, y1). For a length of 10 and dotDist 4 this plots dots at
        // distances 10, 6 and 2 from the start.
        Vector2 vec2 = new Vector2(x2,y2).sub(new Vector2(x1,y1));
        float length = vec2.len();
        for (int i = 0; i < length; i += dotDist){
                vec2.clamp(length - i , length - i);
                shapeRenderer.point(vec2.x + x1, vec2.y + y1, 0);
        }
        shapeRenderer.end();
}

}
