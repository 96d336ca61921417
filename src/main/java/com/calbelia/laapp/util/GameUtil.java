/*
 * A single shared object that holds the state of one tracing round and drives it. Touch handlers
 * record finger positions as way points, each marked with a black dot. When the pig reaches the
 * connector named "connector" + nextConnector, the round advances: the reached segment's dots are
 * cleared, guide dots are drawn towards later connectors, and after the last connector an end
 * sequence and two timers run. Per-frame callers hand queued way points to the visible pig through
 * jump, move or shift. The stage, world, batch, shape renderer, connectors, beauty and game must
 * all be set before touches arrive, and reset clears the round state between rounds.
 */
package com.calbelia.laapp.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.box2d.UserData;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.entities.Connector;
import com.calbelia.laapp.entities.ConnectorData;
import com.calbelia.laapp.entities.GameActor;
import com.calbelia.laapp.entities.GameSceneActor;
import com.calbelia.laapp.entities.HomeButtonActor;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.entities.ParticleEffectActor;
import com.calbelia.laapp.entities.Pig;

/**
 * Every caller shares the one instance from getInstance, so every field below holds state for the
 * round in progress.
 */
public class GameUtil{
	public static final String TAG = GameUtil.class.getName();
	
	/**
	 * The instance is created eagerly, and the private constructor stops any other instance from
	 * being made.
	 */
	private static GameUtil instance = new GameUtil();
	
	/**
	 * A cache filled by getLangFileAsMap and emptied by resetLangMap.
	 */
	ArrayMap langMap = null;
	public String defaultLang = "demo";
	FileUtil fileUtil = new FileUtil();
	ConnectorData connectorData = null; 
	
	private GameUtil() {
	}
	
	public static GameUtil getInstance() {
		return instance;
	}

	private final static float ACCELERATION 					= 500.0f;
	private final static float DRAG 							= 1;
	private final static float FOLLOW_MULTIPLIER 				= 2;
	private final static float MAX_SPEED 						= 400.0f;

	/**
	 * Set when the pig is touched and cleared by touchesEnded; touchesMoved queues drag points
	 * only while this is non-null.
	 */
	public Pig 					movingPig      	= null; 
	/**
	 * Both lists grow by one entry for each connector reached in didContact, in the order reached;
	 * drawLines draws travelledConnector.
	 */
	Array<Vector2>              travelledPoint  		= new Array<Vector2>();
	Array<GameSceneActor> travelledConnector  = new Array<GameSceneActor>();
	float                       stateTime       = 0;
	Vector2                     position        = new Vector2();
	Vector2                     velocity        = new Vector2();
	
	/**
	 * The speed factor for jump (scaled by 1.5 there) and move.
	 */
	private float      POINTS_PER_SEC       = 2;
	
	/**
	 * Refilled from the world at the start of every checkCollision and destroyRemovedBodies call.
	 */
	Array<Body>        arrayBodies          = null;
	
    World     			world;
	ShapeRenderer  		shapeRenderer;
	SpriteBatch    		batch;
	Stage          		stage;
	private Actor  		currentActor     	= null;
	private Connector 	currConnector  		= null;
	
	float gameIdleWaitTime = 0;
	int   gameOverWaitTime  = 0;
	/**
	 * Set once the last connector is reached; the delayed tasks scheduled at that point check it
	 * before acting.
	 */
	boolean gameOver 				= false;
	
	/**
	 * The index of the connector the pig must reach next; stage actors are looked up by the name
	 * "connector" + this index.
	 */
	int nextConnector 						= 0;
	/**
	 * Follows nextConnector, never trailing it after touchesMoved;
	 * isCurrentLocationInCorrectPathBetweenTwoPoints measures the segment ending at this index.
	 */
	int nextConnectorForRolling 			= 0;
	
	int errorCount     						= 0;
	int noOfStrokes    						= 0;
	
	boolean validTouch                  	= false;
	/**
	 * Set once every connector has been passed; after that touchesBegan returns at once and
	 * touchesEnded keeps movingPig.
	 */
	boolean touchOver                  		= false;

	float dt 								= 0;
	float startX 							= 0;
	float startY 							= 0;

	/**
	 * The code pairs connectors[i] with the stage actor named "connector" + i, and the array's
	 * length is the number of connectors in the round.
	 */
	Connector[] connectors 					= null;
	
	/**
	 * Holds "", "jump", "walk" or "shift"; "shift" marks a jump to the start of a new stroke, and
	 * while it holds, touchesMoved and didBeginContact do nothing.
	 */
	String activity                     	= "";
	
	boolean everythingDone 					= false;
	
	/**
	 * While true, addMovingPoint queues nothing.
	 */
	public boolean pigOutside				= false;
	
	BehaviorUtil behaviorUtil = new BehaviorUtil();
	
	/**
	 * One map serves two key kinds: "g" + index for the black-dot stroke groups from getGroup, and
	 * connector names for the gray-dot segment groups from drawCurveLineBetweenConnectors.
	 */
	ArrayMap<String,Group> gMap = new ArrayMap<String,Group>();
	
	/**
	 * The pig position from the previous collision check; the first check only stores it.
	 */
	Vector2 prevPigPos = null;

	Array<Vector2> bzPoints	= null;
	Vector2 vect = null;
	private Beauty beauty;
	Boolean dottedlineAdded = false;
	
	/**
	 * A queue consumed from the front by jump, move and shift, one point per call.
	 */
	private Array<Vector2> wayPoints  = new Array<Vector2>();
	/**
	 * The last point accepted by addMovingPoint, used for its 3-pixel spacing filter.
	 */
	Vector2 prevAddedPoint = null;
	
	/**
	 * Counts lives from 1; addNextConnectorPointAsMovingPoint uses lives 1 to 3 and restarts the
	 * round when this reaches 4.
	 */
	int lifelinecount=1;

	private LaappGame game;
	private ParticleEffect	particleEffect;
	private ParticleEffectActor particleEffectActor;
	float refreshTime = 0;
	
	public String selectedTab;

	/**
	 * Counts pulses at the 1.1 scale in heartBeat; didContact sets it back to 0 on each reached
	 * connector.
	 */
	float repeatCount = 0;
		
	/**
	 * Acts only when bodyB is the next connector by name, compared case-insensitively; any other
	 * actor leaves the state unchanged. Returns true in every case.
	 */
	private boolean didContact(Actor bodyA, Actor bodyB) {
		if (bodyB.getName().equalsIgnoreCase(("connector" + nextConnector))) {

			repeatCount = 0;
			
			// This removes the current stroke's black dots and the gray-dot group of the segment
			// leading into this connector, which is keyed by the previous connector's name.
			removeBlackLines();
			removeGrayDots(nextConnector-1);
			
			GameSceneActor connector = (GameSceneActor) bodyB;

			travelledPoint.add(new Vector2(bodyB.getX(), bodyB.getY()));
			travelledConnector.add(connector);
			
			// The counter advances before the end check, so reaching the last connector makes
			// nextConnector equal connectors.length.
			nextConnector++;
			behaviorUtil.routeBehavior(beauty, connector, (Pig)bodyA);
			
			if (nextConnector >= connectors.length) {
				gameOver = true;
				removeBlackLines();
				removeGrayDots(nextConnector-1);
				// Replacing the queue drops any way points still pending, so the pig gets no
				// further moves.
				wayPoints=new Array<Vector2>();
				
				//to get rid of the pig if game is over and to prevent key object from not to go in it..
				Pig pigToDestroy = (Pig)bodyA;
				pigToDestroy.destroyActorAndBody();
				
				// The final stand is placed on the last connector, with the letter and word images
				// at fixed positions; lastPigMove animates the three together.
				ImageActor finalimage = ImageUtil.addImageActor(stage, "stand2.png", "finalactor", (int)connector.getCoordinate().x, (int)connector.getCoordinate().y);
				
				ImageActor  letterImage = ImageUtil.addImageActor(stage, "lang/images/" + beauty.getMyLetter() + ".png", beauty.getMyLetter(), 340, 800);
				ImageActor  nodeImage = ImageUtil.addImageActor(stage, "lang/images/"+beauty.getMyImage()+".png", beauty.getMyImage(), 660, 800);
				BehaviorUtil.lastPigMove(letterImage,nodeImage,finalimage,beauty);
				
				// Both tasks check gameOver when they fire. The home button clears them, so they
				// act only on this round.
				Timer.schedule(new Timer.Task(){
  		      	    @Override
  		      	    public void run() {
  		      	    	if(gameOver){
  		        	   		addHomeButton();
  		      	    	}
  		            }
  		          }, 5 );          
				Timer.schedule(new Timer.Task(){
  		      	    @Override
  		      	    public void run() {
  		      	    	if(gameOver)
  		      	    		returnToStartScene();
  		      	    }
  		          }, 10 );          
			} else {
				
				//highlight and scale up the next connector
				GameSceneActor	conector = (GameSceneActor) ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector);
				// The next target is made fully opaque, brought to the front and set to scale 1.1,
				// which heartBeat then pulses from.
				conector.setAlphaVal(1f);
				conector.toFront();	
				conector.setScale(1.1f);
				
				// The dotted guide is drawn only when the next connector does not end a stroke.
				if (!"Y".equalsIgnoreCase(conector.getEndPoint())) {
					drawNextDottedLine(nextConnector, stage);
				}
				
				// A connector that starts a stroke is not reached by dragging. The queue is
				// replaced by its coordinate so the pig is carried there, and activity "shift"
				// makes the next pig touch complete the contact.
				if ("Y".equalsIgnoreCase(conector.getStartPoint())) {
					activity = "shift";
					
					clearAllLastMovingPoint();
					addMovingPoint(conector.getCoordinate());
					// Calling drawNextDottedLine a second time adds nothing for segments already
					// drawn, because drawCurveLineBetweenConnectors skips any connector already in
					// gMap.
					drawNextDottedLine(nextConnector, stage);
					noOfStrokes++;					
				}
				
			}
		} 
		return true;
	}

	/**
	 * Creates a connector body in the shared world at the actor's position and binds it to the
	 * actor.
	 */
	public void createAndSetConnectorBody(GameActor actor) {
		Body body = WorldUtils.createConnector(world, actor.getX(), actor.getY(), actor.getName());
		actor.setBody(body);
	}
	


	/**
	 * Draws the travelled path right away with the shape renderer, one begin/end per shape, so it
	 * must be called while drawing a frame. Returns false for zero or one connector. startX/startY
	 * act as a pen: a stroke-start connector moves the pen without drawing, and any other
	 * connector draws from the pen to its coordinate, then moves the pen there.
	 */
	public boolean createActualPathToMove(Array<GameSceneActor> myConnector) {
		if (myConnector.size <= 1)
			return false;
		
		for (int i=0; i < myConnector.size; i++){
			
			if ("Y".equalsIgnoreCase(myConnector.get(i).getStartPoint())) {
				startX  = myConnector.get(i).getCoordinate().x;
				startY  = myConnector.get(i).getCoordinate().y;	
			}
			
			// A connector that both starts and ends a stroke is a one-point stroke and is shown as
			// a filled circle of radius 10.
			if ("Y".equalsIgnoreCase(myConnector.get(i).getStartPoint())
					&& "Y".equalsIgnoreCase(myConnector.get(i).getEndPoint())) {

				Gdx.gl.glLineWidth(LaappConstants.LINE_WIDTH);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
				shapeRenderer.setColor(Color.YELLOW);								
				shapeRenderer.circle(myConnector.get(i).getCoordinate().x, myConnector.get(i).getCoordinate().y, 10);
				shapeRenderer.end();						
				startX  = myConnector.get(i).getCoordinate().x;
				startY  = myConnector.get(i).getCoordinate().y;	
			}
				
			 if ("Y".equalsIgnoreCase(myConnector.get(i).getStartPoint())) {
				startX  = myConnector.get(i).getCoordinate().x;
				startY  = myConnector.get(i).getCoordinate().y;	
			} else {
			 			
				if (myConnector.get(i).getType().equalsIgnoreCase("L")) {
		
					Gdx.gl.glLineWidth(LaappConstants.LINE_WIDTH);
					shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
					shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
					shapeRenderer.setColor(Color.YELLOW);								
					shapeRenderer.line(startX, startY, myConnector.get(i).getCoordinate().x, myConnector.get(i).getCoordinate().y);
					shapeRenderer.end();						
					startX  = myConnector.get(i).getCoordinate().x;
					startY  = myConnector.get(i).getCoordinate().y;	
				}
	
				// Type "C" is a cubic curve from the pen through the connector's two control
				// points to its coordinate, drawn with 6 segments.
				if (myConnector.get(i).getType().equalsIgnoreCase("C")) {
	
					Gdx.gl.glLineWidth(LaappConstants.LINE_WIDTH);
					shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
					shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
					shapeRenderer.setColor(Color.YELLOW);					
					shapeRenderer.curve(startX, startY,
									myConnector.get(i).getPoint1().x, myConnector.get(i).getPoint1().y,
									myConnector.get(i).getPoint2().x, myConnector.get(i).getPoint2().y,
									myConnector.get(i).getCoordinate().x, myConnector.get(i).getCoordinate().y,
									6);					
					shapeRenderer.end();						
					startX  = myConnector.get(i).getCoordinate().x;
					startY  = myConnector.get(i).getCoordinate().y;	
				}
			}
		}
		
		return true;
	}
	/**
	 * Every touch clears the idle timer and validTouch. Once touchOver or gameOver holds, nothing
	 * else happens.
	 */
	public boolean touchesBegan(String nodename, float x, float y) {
		gameIdleWaitTime = 0;
		validTouch = false;
		currentActor = ImageUtil.getSpecifiedActor(stage, nodename);
		
		if (!touchOver) {
			if (gameOver) {				
				return true;
			}
		} else {
			return true;
		}
				
		if (nodename.startsWith("pig")) {
			// This local shadows the field until it is stored at the assignment below.
			Pig movingPig = (Pig)currentActor;
			movingPig.setPosition(new Vector2(x, y));			
			validTouch = true;
			
			addMovingPoint(new Vector2(x, y));
			
			this.movingPig = movingPig;
			
			if ("shift".equalsIgnoreCase(activity)) {
				// currConnector is looked up before didContact advances nextConnector, so the
				// start/end test below is on the connector just reached.
				currConnector = getConnector("connector" + nextConnector);
				didContact(ImageUtil.getVisiblePigActor(stage), ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector));
				
				if ("Y".equalsIgnoreCase(currConnector.getStartPoint()) 
						&& "Y".equalsIgnoreCase(currConnector.getEndPoint())) {
					activity = "shift";
				} else {
					activity = "jump";
				}
			}
			// errorCount rises on every pig touch that gets past the early returns, and again for
			// each direct tap on the next connector.
			errorCount++;
		}
		
		if (!"shift".equalsIgnoreCase(activity)) {
			// Tapping the next connector itself also counts: its centre (position plus origin) is
			// queued, and contact is made at once.
			if (("connector" + nextConnector).equalsIgnoreCase(nodename)) {
				validTouch = true;
				
				if (!"shift".equalsIgnoreCase(activity)) {				
					activity = "jump";
				}

				Actor pigActor = ImageUtil.getVisiblePigActor(stage);
				Actor connectorActor = ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector);
				addMovingPoint(new Vector2(connectorActor.getX()+connectorActor.getOriginX(), connectorActor.getY()+connectorActor.getOriginY()));
				didContact(pigActor, connectorActor);
				errorCount++;
			}		
			
			// Once the round is over, the rolling index stops following.
			if (!gameOver)
				nextConnectorForRolling = nextConnector;
		}
		return true;
	}	
	
	/**
	 * A drag during "shift" is ignored. Otherwise activity becomes "walk" and the rolling index
	 * catches up with nextConnector.
	 */
	public boolean touchesMoved(String nodename, float x, float y) {
		gameIdleWaitTime = 0;
		
		if (!"shift".equalsIgnoreCase(activity)) {
			activity = "walk";
	
			if (!gameOver) {
				if (nextConnectorForRolling < nextConnector) {
					nextConnectorForRolling = nextConnector;
				}
				
				if (nextConnectorForRolling >= connectors.length) {
					// After the last connector, touchOver makes later touches end early.
					touchOver = true;
				}
				
				// Drag points are queued only while a pig drag started in touchesBegan is active.
				if (movingPig != null) {
					addMovingPoint(new Vector2(x, y));
				}
				
				if (nextConnectorForRolling<connectors.length) {
					// When the connector ahead ends a stroke, validTouch is cleared, so
					// touchesEnded leaves movingPig set.
					if ("Y".equalsIgnoreCase(connectors[nextConnectorForRolling].getEndPoint())) {
						validTouch = false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Loaded and started on the first call only; later calls return the same effect.
	 */
	public ParticleEffect getParticleEffect() {
		if (particleEffect == null) {
			particleEffect = new ParticleEffect();
			particleEffect.load(Gdx.files.internal("greenp.pcle"), Gdx.files.internal(""));
			particleEffect.start();
		}
		return particleEffect;
	}
	
	/**
	 * Built once around the shared effect and named "gp", so it can be found by name on the stage.
	 */
	public ParticleEffectActor getParticleEffectActor() {
		if (particleEffectActor == null) {
			particleEffectActor = new ParticleEffectActor(getParticleEffect());
			particleEffectActor.setName("gp");
		}
		return particleEffectActor;
	}
	
	/**
	 * Ends the drag by clearing movingPig, but only for a valid touch while neither gameOver nor
	 * touchOver holds.
	 */
	public boolean touchesEnded(String nodename, float x, float y) {
		if (!gameOver) {
			if (validTouch) {
				if (touchOver) {
					return true;
				}
				gameIdleWaitTime = 0;
				this.movingPig = null;
			}
		}
		return true;
	}
	/**
	 * Adds one dot actor straight to the stage for each queued way point, named with the
	 * "black-dot" prefix so that removeBlackLines removes them. Returns false when the queue is
	 * empty.
	 */
	public boolean drawBlackLines() {		
		if (getWayPoints().size == 0) return false;
		
		for (int i=0; i<getWayPoints().size; i++) {
			ImageUtil.addImageActor(stage, "black-dot.png", "black-dot"+getWayPoints().get(i).x, getWayPoints().get(i).x, getWayPoints().get(i).y);
		}		
		return true;
	}

	/**
	 * One group per nextConnector value, made on first use and cached under "g" + index. Its
	 * "black-dot" name lets removeBlackLines detach the whole group at once.
	 */
	public Group getGroup() {
				
		Group g;
		if (gMap.get("g"+nextConnector) != null) {
			g = gMap.get("g"+nextConnector);
		} else {
			g = new Group();
			g.setName("black-dot"+nextConnector);
			gMap.put("g"+nextConnector, g);
		}
		return g;
	}
	
	/**
	 * Draws the travelled path unless the first reached connector ends a stroke.
	 */
	public void drawLines() {
		if (travelledConnector.size > 0 && !"Y".equals(travelledConnector.get(0).getEndPoint())) {
			createActualPathToMove(travelledConnector);
		}
	}
	
	public void removeBlackLines() {
		// The loop runs over a copy because remove() changes the stage's child list while it is
		// being scanned. Only top-level actors are checked, so dots inside a group leave with
		// their group.
		Array<Actor> lst = new Array<Actor>(stage.getActors());
		for (Actor actor : lst) {
				if (actor.getName().startsWith("black-dot")) {
					actor.remove();
				}
			}
	}
	
	/**
	 * Removes the top-level gray-dot group for the segment starting at connector index, along with
	 * any drawPoint dot for that connector, since both share the name "gray-dot" + connector name.
	 */
	public void removeGrayDots(int index) {
		Array<Actor> lst = stage.getActors();
		for (Actor actor : lst) {
				if (actor.getName().equalsIgnoreCase("gray-dotconnector"+index)) {
					actor.remove();
				}
			}
	}
	
	/**
	 * Samples ten points from the previous pig position to this one and tests each against every
	 * connector actor's box, which spans half the actor's width and height around its coordinate.
	 * Example: for a 60x60 connector at (100,100), the sample (125,90) differs by 25 and 10, both
	 * at most 30, so it hits. Only a hit on the next connector counts.
	 */
	public boolean checkActorCollision(Vector2 pigPos) {
		if (pigPos != null) {
			if (prevPigPos != null) {
				Array<Vector2> pgPoints = getEquidistantPoints(prevPigPos, pigPos);
				prevPigPos = pigPos;
				Array<Actor> lst = stage.getActors();
				
				for (Vector2 iPt : pgPoints) {
					for (Actor actor : lst) {
						if (actor != null && actor.getName().startsWith("connector")) {
							GameSceneActor gsa = (GameSceneActor)actor;
							Vector2 bodyPos = gsa.getCoordinate();
							
							if (bodyPos != null) {
								float xdiff = Math.abs(iPt.x - bodyPos.x);
								float ydiff = Math.abs(iPt.y - bodyPos.y);
								
								if(xdiff <= gsa.getWidth()/2 && ydiff <= gsa.getHeight()/2){
									if (actor.getName().equalsIgnoreCase("connector" + nextConnector)) {
										didBeginContact(ImageUtil.getVisiblePigActor(stage), actor);
										return true;
									}
								}
							}
						}
					}
				}
			} else {
				prevPigPos = pigPos;
			}
		}
		return false;
	}
	
	/**
	 * Like checkActorCollision, but it tests Box2D connector bodies whose delete flag is not set.
	 * Body positions are scaled by PIXELS_TO_METERS before comparing, and a sample within 15 on
	 * both axes is a hit. A hit on any connector returns true, while didContact advances only for
	 * the next one.
	 */
	public boolean checkCollision(Vector2 pigPos) {
		if (pigPos != null) {
			if (prevPigPos != null) {
				Array<Vector2> pgPoints = getEquidistantPoints(prevPigPos, pigPos);
				prevPigPos = pigPos;
				arrayBodies = new Array<Body>();
				world.getBodies(arrayBodies);
				
				for (Vector2 iPt : pgPoints) {
					for (Body body : arrayBodies) {
						if (body != null && body.getUserData() != null) {
							if (!((UserData)body.getUserData()).isDelFlag()) {
								Vector2 bodyPos = body.getPosition();
								if (bodyPos != null) {
									if (((UserData)body.getUserData()).getName().startsWith("connector")) {
										float xdiff = Math.abs(iPt.x - (bodyPos.x * LaappConstants.PIXELS_TO_METERS));
										float ydiff = Math.abs(iPt.y - (bodyPos.y * LaappConstants.PIXELS_TO_METERS));

										if(xdiff <= 15 && ydiff <= 15){
											didBeginContact(ImageUtil.getVisiblePigActor(stage), ImageUtil.getSpecifiedActor(stage, ((UserData)body.getUserData()).getName()));
											return true;
										}
									}
								}
							}
						}
					}
				}
			} else {
				prevPigPos = pigPos;
			}
		}
		return false;
	}

	/**
	 * Samples the straight line from startPos to endPos at t = 0.1, 0.2 and so on, giving at most
	 * ten points. The start itself is left out, and the last sample lies at or next to endPos. The
	 * shared field vect is overwritten on each call.
	 */
	public Array<Vector2> getEquidistantPoints(Vector2 startPos, Vector2 endPos) {
		vect = new Vector2();
		Array<Vector2> pgPoints = new Array<Vector2>();
		
		Bezier bz = new Bezier(new Vector2[]{startPos, endPos});
				
		if (bz != null) {
		
		    float incr = 0.1f;
		
		    for (int i = 0; i < 10; i++) {
		        bz.valueAt(vect, incr);
		        Vector2 currPt = new Vector2(vect.x, vect.y);
		        pgPoints.add(currPt);
		        incr += 0.1f;
		        
		        if (incr > 1) {
	                break;		        	
		        }
	        }
		}
		return pgPoints;
	}
	
	/**
	 * True only when both points exist and they differ by more than 1 on either axis. Example:
	 * (10,10) to (11,10.5) gives false, and (10,10) to (12,10) gives true.
	 */
	public boolean checkToAdd(Vector2 prevPt, Vector2 currPt) {
		
		if (prevPt != null && currPt != null) {
			if (Math.abs(currPt.x - prevPt.x) > 1 || Math.abs(currPt.y - prevPt.y) > 1) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Contacts during "shift", after the last connector, or with actors not named as connectors do
	 * not reach didContact. Only "shift" returns false.
	 */
	public boolean didBeginContact(Actor bodyA, Actor bodyB) {

		if (nextConnector < connectors.length
				&& bodyB.getName().startsWith("connector")) {
			if ("shift".equalsIgnoreCase(activity)) {
				return false;
			} else {
				didContact(bodyA, bodyB);
			}
		}

		return true;
	}
	
	/**
	 * Destroys every body whose user data carries the delete flag. Box2D does not allow bodies to
	 * be destroyed during a world step, so this must run outside one.
	 */
	public void destroyRemovedBodies() {
		
		arrayBodies = new Array<Body>();
		world.getBodies(arrayBodies);

		for (Body body : arrayBodies) {
			if (body != null && body.getUserData() != null) {
				if (((UserData)body.getUserData()).isDelFlag()) {
					world.destroyBody(body);
				}
			}
		}															
	}	
	
	/**
	 * Lets the visible pig jump towards the next way point.
	 */
	public void jump(float delta, Actor imageActor, float dt, Stage stage) {
		// Only the pig currently visible on the stage is moved; with no pig or no way points,
		// nothing changes.
		Pig movingPig = (Pig)ImageUtil.getVisiblePigActor(stage);

		if (getWayPoints().size <= 0 || movingPig == null) {
			return;
		} else {
			movingPig.setPigForm("jumpAnim");
		}

		Vector2 currentPosition = new Vector2(movingPig.getX(), movingPig.getY());
		Vector2 endvect = getWayPoints().get(0);
		
		Vector2 pathDirection = new Vector2(endvect.x - currentPosition.x, endvect.y - currentPosition.y);
		double pigToPathLength = Math.sqrt(pathDirection.x * pathDirection.x + pathDirection.y * pathDirection.y);
		Vector2 normalizedDirection = new Vector2();

		// A guard for a way point at the pig's exact position, which leaves the direction as the
		// zero vector.
		if (pigToPathLength > 0) {
			normalizedDirection = new Vector2((float)(pathDirection.x / pigToPathLength), (float)(pathDirection.y / pigToPathLength));
		}

		velocity = new Vector2((float)(normalizedDirection.x * POINTS_PER_SEC * 1.5), (float)(normalizedDirection.y * POINTS_PER_SEC * 1.5));
		position = new Vector2(currentPosition.x + velocity.x*dt , currentPosition.y + velocity.y*dt);
			
		// The pig is given the way point itself, with the heading from getAngle; each call
		// dequeues exactly one point.
		movingPig.addFormAndPoint("jumpAnim", new Vector2(endvect.x, endvect.y), getAngle(currentPosition, endvect));
		getWayPoints().removeIndex(0);	
	}
	/**
	 * Lets the visible pig walk to the next way point.
	 */
	public void move(float delta, Actor imageActor, float dt, Stage stage) {
		Pig movingPig = (Pig)ImageUtil.getVisiblePigActor(stage);
		
		if (getWayPoints().size <= 0 || movingPig == null) {
			return;
		} else {
			movingPig.setPigForm("walkAnim");
		}

		Vector2 currentPosition = new Vector2(movingPig.getX(), movingPig.getY());
		Vector2 endvect = getWayPoints().get(0);
		
		Vector2 pathDirection = new Vector2(endvect.x - currentPosition.x, endvect.y - currentPosition.y);
		double pigToPathLength = Math.sqrt(pathDirection.x * pathDirection.x + pathDirection.y * pathDirection.y);
		// The direction has no zero-length guard here, unlike jump; position is then replaced by
		// the way point, which is what the pig receives.
		Vector2 normalizedDirection = new Vector2((float)(pathDirection.x / pigToPathLength),
												  (float)(pathDirection.y / pigToPathLength));

		Vector2 velocity = new Vector2(normalizedDirection.x * POINTS_PER_SEC, normalizedDirection.y * POINTS_PER_SEC);				
		position = new Vector2(currentPosition.x + velocity.x*dt, currentPosition.y + velocity.y*dt);
		
		position = endvect;
		
		movingPig.addFormAndPoint("walkAnim", new Vector2(position.x, position.y), getAngle(currentPosition, endvect));
		getWayPoints().removeIndex(0);	
	}

	/**
	 * Passes the next way point to the pig in the standing form, so a stroke change places the pig
	 * without a walk or jump pose.
	 */
	public void shift(float delta, Actor imageActor, float dt, Stage stage) {
		Pig movingPig = (Pig)ImageUtil.getVisiblePigActor(stage);
		
		if (getWayPoints().size <= 0 || movingPig == null) {
			return;
		} else {
			movingPig.setPigForm("stand");
		}

		Vector2 currentPosition = new Vector2(movingPig.getX(), movingPig.getY());
		Vector2 endvect = getWayPoints().get(0);
		
		movingPig.addFormAndPoint("stand", endvect, getAngle(currentPosition, endvect));
		getWayPoints().removeIndex(0);	
	}
	

	/**
	 * Requires nextConnectorForRolling to be at least 1 and below connectors.length. A location
	 * passes when it is within 80 of either end, or when its detour through both ends is shorter
	 * than 1.2 times the segment. Example: ends (0,0) and (300,0) give a limit of 360; (150,90)
	 * sums to about 349.9 and passes, while (150,100) sums to about 360.6 and fails.
	 */
	public boolean isCurrentLocationInCorrectPathBetweenTwoPoints(Vector2 currLoc) {
		double allowedPercentage = 0.2; // 20% allowed error

		int prvConn = nextConnectorForRolling-1;
		
		Vector2 firstPoint = connectors[prvConn].getCoordinate();
		Vector2 secondPoint = connectors[nextConnectorForRolling].getCoordinate();

		float pnDx = firstPoint.x - secondPoint.x;
		float pnDy = firstPoint.y - secondPoint.y;
		
		float prevToNextDist = (float) Math.sqrt(pnDx * pnDx + pnDy * pnDy);
		float firstPtToCurrLoc = (float) Math.sqrt((currLoc.x - firstPoint.x) * (currLoc.x - firstPoint.x) + (currLoc.y - firstPoint.y) * (currLoc.y - firstPoint.y));
		float currLocTosecondPt = (float) Math.sqrt((currLoc.x - secondPoint.x) * (currLoc.x - secondPoint.x) + (currLoc.y - secondPoint.y) * (currLoc.y - secondPoint.y));
		
		if (currLocTosecondPt < 80 || firstPtToCurrLoc < 80)
			return true;
		else if ((firstPtToCurrLoc + currLocTosecondPt) < (prevToNextDist + prevToNextDist * allowedPercentage)) //checking if both line combines is nearer
			return true;

		return false;
	}
	
	/**
	 * Draws gray dots along every segment from conn up to the end of its stroke and fades the
	 * upcoming connectors by distance. Example: with conn 2 and the stroke ending at 5, the
	 * segments 2-3, 3-4 and 4-5 are drawn, and connectors 3, 4 and 5 get alpha 1, 0.8 and 0.7. A
	 * one-point stroke draws nothing.
	 */
	public boolean drawNextDottedLine(int conn, Stage stage1) {
		float factor;
		if ("Y".equalsIgnoreCase(connectors[conn].getStartPoint()) 
				&& "Y".equalsIgnoreCase(connectors[conn].getEndPoint())) {
			return true;
		}
		
		int ic = 0;
		
		for (int i=conn+1; i<connectors.length; i++) {
			drawCurveLineBetweenConnectors(connectors[i-1], connectors[i], stage1);
			GameSceneActor conectr = (GameSceneActor) ImageUtil.getSpecifiedActor(stage1, "connector" + i);
			
			// The sixth and any later connector ahead keeps alpha 0.2.
			if (ic==0) {
				factor = 1f;
			} else if (ic==1) {
				factor = 0.8f;
			} else if (ic==2) {
				factor = 0.7f;
			} else if (ic==3) {
				factor = 0.6f;
			} else if (ic==4) {
				factor = 0.4f;
			} else { 
				factor = 0.2f;
			}
			
			conectr.setAlphaVal(factor);
			ic++;
			if ("Y".equalsIgnoreCase(connectors[i].getEndPoint())) {
				return true;
			}
		}
		
		return true;
	}

	/**
	 * Returns the existing stage actor with this name, cast to GameSceneActor.
	 */
	public GameSceneActor addGameSceneElement(Stage s, String imgName, String name, int x1, int y1) {
		return (GameSceneActor) ImageUtil.getSpecifiedActor(s, name);
	}

	/**
	 * The texture is centred on (x1,y1) by taking off half its size. The actor has no body and is
	 * not added to any stage.
	 */
	public GameSceneActor createActorWithAllProps(String imgName, String name, int x1, int y1, int zIndex, float scale, float alphaValue) {
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imgName, imgName);
		GameSceneActor gameSceneActor = new GameSceneActor(null, menuTexture);
		gameSceneActor.setX(x1 - gameSceneActor.getWidth() / 2);
		gameSceneActor.setY(y1 - gameSceneActor.getHeight() / 2);
		gameSceneActor.setName(name);
		gameSceneActor.setScale(scale);
		gameSceneActor.setAlphaVal(alphaValue);

		return gameSceneActor;
	}

	/**
	 * Same as createActorWithAllProps, but the actor is also added to stage s.
	 */
	public GameSceneActor addActorWithAllProps(Stage s, String imgName, String name, int x1, int y1, int zIndex, float scale, float alphaValue) {
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imgName, imgName);
		GameSceneActor gameSceneActor = new GameSceneActor(null, menuTexture);
		gameSceneActor.setX(x1 - gameSceneActor.getWidth() / 2);
		gameSceneActor.setY(y1 - gameSceneActor.getHeight() / 2);
		gameSceneActor.setName(name);
		gameSceneActor.setScale(scale);
		gameSceneActor.setAlphaVal(alphaValue);
		s.addActor(gameSceneActor);

		return gameSceneActor;
	}

	/**
	 * A dynamic body is created at (x1,y1) in the shared world, and the actor is added to the
	 * shared stage. Scale is always 1, and zIndex is applied only when it is zero or more.
	 */
	public GameSceneActor addActorWithAllProps(String imgName, String name, int x1, int y1, int zIndex, float scale, float alphaValue) {
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imgName, imgName);
		GameSceneActor gameSceneActor = new GameSceneActor(WorldUtils.createDynamicBody(world, x1, y1, name), menuTexture);
		gameSceneActor.setX(x1 - gameSceneActor.getWidth() / 2);
		gameSceneActor.setY(y1 - gameSceneActor.getHeight() / 2);
		gameSceneActor.setName(name);
		gameSceneActor.setScale(1);
		if (zIndex >= 0) {
			gameSceneActor.setZIndex(zIndex);
		}
		stage.addActor(gameSceneActor);

		return gameSceneActor;
	}

	/**
	 * Same body and placement as the actor above, but the actor is hidden.
	 */
	public GameSceneActor addInvisibleActorWithAllProps(String imgName, String name, int x1, int y1, int zIndex, float scale, float alphaValue) {
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imgName, imgName);
		GameSceneActor gameSceneActor = new GameSceneActor(WorldUtils.createDynamicBody(world, x1, y1, name), menuTexture);
		gameSceneActor.setX(x1 - gameSceneActor.getWidth() / 2);
		gameSceneActor.setY(y1 - gameSceneActor.getHeight() / 2);
		gameSceneActor.setName(name);
		gameSceneActor.setScale(1);
		gameSceneActor.setVisible(false);
		stage.addActor(gameSceneActor);

		return gameSceneActor;
	}

	public GameSceneActor addGameSceneAnimation(Stage stage, Animation animation, String name, float x1, float y1) {
		return (GameSceneActor) ImageUtil.getSpecifiedActor(stage, name);
	}
	
	/**
	 * Unlike the GameSceneActor helpers, the pig's corner sits at (x1,y1) with no centring, and
	 * its body comes from createConnector.
	 */
	public Pig addPigWithoutAnim(Stage stage, String name, float x1, float y1) {
		Pig pigActor = new Pig(WorldUtils.createConnector(world, x1, y1, name));
		pigActor.setPigForm("stand");
		pigActor.setX(x1);
		pigActor.setY(y1);
		pigActor.setName(name);
		stage.addActor(pigActor);

		return pigActor;
	}
	
	/**
	 * The body comes from createPig, and the starting form is the one passed in.
	 */
	public Pig addPigAnim(Stage stage, String name, float x1, float y1, String pigForm) {
		Pig pigActor = new Pig(WorldUtils.createPig(world, x1, y1, name));
		pigActor.setPigForm(pigForm);
		pigActor.setX(x1);
		pigActor.setY(y1);
		pigActor.setName(name);
		stage.addActor(pigActor);

		return pigActor;
	}
	
	/**
	 * reset runs first, so the next screen starts with fresh state; connectors then stays null
	 * until it is set again.
	 */
	public void returnToStartScene() {
		reset();
		game.goToStartScreen();
	}
	
	/**
	 * A linear, case-insensitive search by name that returns null when nothing matches.
	 */
	private Connector getConnector(String name) {
		for (Connector connector : connectors) {
			if (connector.getName().equalsIgnoreCase(name)) {
				return connector;
			}
		}
		
		return null;
	}
	
	/**
	 * Builds a Bezier from conn1's coordinate: type "L" runs to conn2's coordinate, and type "C"
	 * uses conn2's point1 and point2 as a quadratic's control and end points. Other types draw
	 * nothing. Dots are added once per conn1, since the group is cached in gMap under conn1's
	 * name.
	 */
	public void drawCurveLineBetweenConnectors(Connector conn1, Connector conn2, Stage stage1) {
		Bezier bz = null;
		vect = new Vector2();
		bzPoints = new Array<Vector2>();

		if (conn2.getType().equalsIgnoreCase("L")) {
			bz = new Bezier(new Vector2[] { new Vector2(conn1.getCoordinate().x, conn1.getCoordinate().y), 
											new Vector2(conn2.getCoordinate().x, conn2.getCoordinate().y) });
		}
		if (conn2.getType().equalsIgnoreCase("C")) {
			bz = new Bezier(new Vector2[] { new Vector2(conn1.getCoordinate().x, conn1.getCoordinate().y), 
											new Vector2(conn2.getPoint1().x, conn2.getPoint1().y),
											new Vector2(conn2.getPoint2().x, conn2.getPoint2().y) });
		}

		if (bz != null && gMap.get(conn1.getName()) == null) {
			

			Group grGroup = new Group();
			// This name is what removeGrayDots matches when the segment's end connector is
			// reached.
			grGroup.setName("gray-dot"+conn1.getName());			
			
			float incr = 0.1f;
			
		    for (int i = 0; i < 10; i++) {
		        bz.valueAt(vect, incr);
		        bzPoints.add(new Vector2(vect.x, vect.y));
		        incr += 0.1f;
		        
		        if (incr > 1) {
	                break;		        	
		        }
	        }

		    int counter=0;
		    
			// only every second curve point gets a dot
			for (Vector2 point : bzPoints) {
				// Dots fall at about t = 0.3, 0.5, 0.7 and 0.9, leaving the ends of the segment
				// clear.
				if (counter == 2 || counter == 4 || counter == 6 || counter == 8) {
					ImageActor dotActor = ImageUtil.addImageActor("lang/images/yellow-dot.png", "gray-dot"+point.x, point.x, point.y);
					dotActor.setZIndex(2);
					grGroup.addActor(dotActor);
				}
				counter++;
			}
			
			grGroup.setZIndex(2);			
			stage1.addActor(grGroup);
			gMap.put(conn1.getName(), grGroup);
		}
	}
	
	/**
	 * Puts a dot of the given colour and diameter on the connector's coordinate, named like the
	 * gray-dot groups so that removeGrayDots takes it with the connector's segment.
	 */
	public void drawPoint(Connector point, String color, float dia) {
		// Taking half the diameter off the coordinate centres the dot on the connector.
		ImageActor dotActor = ImageUtil.addImageActor(stage, "lang/images/" + color + "-dot.png", "gray-dot" + point.getName(), point.getCoordinate().x - dia / 2, point.getCoordinate().y - dia / 2);
		dotActor.setSize(dia, dia);
	}
	
	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public boolean isEverythingDone() {
		return everythingDone;
	}

	public void setEverythingDone(boolean everythingDone) {
		this.everythingDone = everythingDone;
	}

	public World getWorld() {
		return world;
	}
	public void setWorld(World world) {
		this.world = world;
	}

	public ShapeRenderer getShapeRenderer() {
		return shapeRenderer;
	}

	public void setShapeRenderer(ShapeRenderer shapeRenderer) {
		this.shapeRenderer = shapeRenderer;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public void setBatch(SpriteBatch batch) {
		this.batch = batch;
	}

	public Stage getStage() {
		return stage;
	}

	public void setStage(Stage stage) {
		this.stage = stage;
	}

	public Connector[] getConnectors() {
		return connectors;
	}

	public void setConnectors(Connector[] connectors) {
		this.connectors = connectors;
	}


	public Beauty getBeauty() {
		return beauty;
	}

	public void setBeauty(Beauty beauty) {
		this.beauty = beauty;
	}

	public Array<Vector2> getWayPoints() {
		return wayPoints;
	}

	public void setWayPoints(Array<Vector2> wayPoints) {
		this.wayPoints = wayPoints;
	}

	/**
	 * The first point is always accepted; later points need a move of more than 3 on either axis
	 * from the last accepted point. Example: after (100,100), (102,103) is skipped and (104,100)
	 * is queued. Each accepted point gets a black dot, and the queue holds the given vector
	 * object.
	 */
	public void addMovingPoint(Vector2 point) {
		
		if(!pigOutside){
			if (prevAddedPoint != null) {
				if (Math.abs(point.x - prevAddedPoint.x) > 3 || Math.abs(point.y - prevAddedPoint.y) > 3) {
					addBlackPoints(point.x, point.y);
					wayPoints.add(point);
					prevAddedPoint = point;
				}
			} else {
				addBlackPoints(point.x, point.y);
				wayPoints.add(point);
				prevAddedPoint = point;
			}
		}
	}
	
	/**
	 * The dot joins the current stroke's group, which is attached to the stage on the first dot
	 * and again after removeBlackLines has detached it.
	 */
	public void addBlackPoints(float x, float y){
		getInstance().getGroup().addActor(ImageUtil.addImageActor("black-dot.png", "black-dot" + x, x, y));
		if(getInstance().getGroup().getStage() == null){
			getStage().addActor(getInstance().getGroup());
		}
	}
	
	/**
	 * Spends one of three lives to carry the pig to the next connector. A net flies to the pig,
	 * the pig hides after 1 s, a netted figure flies off, and the life icon flies to the
	 * connector. After 2 s the connector's coordinate is queued, and the pig shows again at 3 s.
	 * The count rises only when a visible pig exists, and the fourth call restarts the round.
	 */
	public void addNextConnectorPointAsMovingPoint() {
		if(lifelinecount<4){
			// The net is placed at the origin with alpha 0, so it is seen only through its
			// actions.
			GameSceneActor net1 = GameUtil.getInstance().addActorWithAllProps(stage,"net1.png","net1",0,0,2,1,0);
			Pig pig=(Pig) ImageUtil.getVisiblePigActor(stage);
			if(pig != null){
				AudioUtils.getInstance().playSoundAfter(AudioUtils.getInstance().createSound("shoot.mp3"),1f);
				Action net1Visible =  Actions.visible(true);
			    MoveToAction netToPig=Actions.moveTo(pig.getX(), pig.getY(), 1f);
			    RemoveActorAction remove = Actions.removeActor();
			    net1.addAction(Actions.sequence(net1Visible,netToPig,remove));
			    
			    Action pigHidden=Actions.visible(false);
			    pig.addAction(Actions.sequence(Actions.delay(1f),pigHidden));
			    
			    GameSceneActor netM = GameUtil.getInstance().addActorWithAllProps(stage,"net_monkey1.png","netM",0,0,2,1,0);
			    netM.setVisible(false);
			    netM.setPosition(pig.getX(), pig.getY());
			    Action netMVisible=Actions.visible(true);
			    MoveToAction net=Actions.moveTo(0,0, 2f);
			    RemoveActorAction remove1=Actions.removeActor();
			    
			    netM.addAction(Actions.sequence(Actions.delay(1f),netMVisible,net,remove1));
			    
			    // The life icon's target is offset from the connector's coordinate by the
			    // connector's full width and height.
			    GameSceneActor  connctr= (GameSceneActor) ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector);
			    Vector2 secondPoint = connctr.getCoordinate();
			    Actor lifeActor=ImageUtil.getSpecifiedActor(stage, "life" +lifelinecount);
			    MoveToAction lifeFly =Actions.moveTo(secondPoint.x-connctr.getWidth(), secondPoint.y-connctr.getHeight(),2f);
			    RemoveActorAction actionMoveDone = Actions.removeActor(); 
			    lifeActor.addAction(Actions.sequence(Actions.delay(1f),lifeFly,actionMoveDone));
			    removeBlackLines();
			    // The delayed task looks up the next connector when it runs, not now.
			    Timer.schedule(new Timer.Task(){
		  		      @Override
		  		      public void run() {
		  		    	  GameUtil.getInstance().addMovingPointFromThread();
		  		      }
		  		    }, 2);
			    
			    Action pigVisible=Actions.visible(true);
			    pig.addAction(Actions.sequence(Actions.delay(3f),pigVisible));
				lifelinecount++;
			}
		}
		else{
			lifelinecount=1;
			GameUtil.getInstance().reset();
			// The same beauty is passed again, so the level restarts rather than changing.
			game.goToGameScreen(beauty);
		}
	}
	
	public void addMovingPointFromThread() {
		  // Reads nextConnector at call time, so a contact made in the meantime changes which
		  // connector is queued.
		  GameSceneActor  conector = (GameSceneActor) ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector);
		  Vector2 secondPoint = conector.getCoordinate();
		  addMovingPoint(secondPoint);
	}
	
	public boolean clearAllLastMovingPoint(){
		// Cleared in place, so any caller holding the array from getWayPoints sees it empty too.
		wayPoints.clear();
		return true;
	}
	public void addHomeButton() {
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion("home-arrow.png", "home-arrow");
		// Fixed at (350,140) and given the game so that it can navigate when pressed.
		HomeButtonActor imageActor = new HomeButtonActor(menuTexture);
		imageActor.setX(350);
		imageActor.setY(140);
		imageActor.setName("homeButton");
		imageActor.setGame(game);
		stage.addActor(imageActor);
	}

	public void setGame(LaappGame game) {
		this.game = game;
	}

	/**
	 * Gives the next round its three lives. Leaves pigOutside, movingPig, prevPigPos,
	 * prevAddedPoint, repeatCount, refreshTime and langMap as they are. connectors becomes null, so setConnectors must come
	 * before the next touch. gMap is replaced without detaching its groups from the stage.
	 */
	public void reset() {
		          travelledPoint  		= new Array<Vector2>();
		          travelledConnector  	= new Array<GameSceneActor>();
			      currentActor     		= null;
			      currConnector  		= null;
			
			      gameIdleWaitTime 	= 0;
			      gameOverWaitTime 		= 0;
					gameOver 				= false;
					
					nextConnector 			= 0;
					nextConnectorForRolling = 0;
					
					errorCount     			= 0;
					noOfStrokes    			= 0;
					
					validTouch     			= false;
					touchOver     			= false;

					dt						= 0;
					startX 					= 0;
					startY 					= 0;

					connectors 				= null;
					
					activity                = "";
					// A new array is used here, so a reference held from an earlier getWayPoints
					// call keeps its old points.
					wayPoints  				= new Array<Vector2>();
					lifelinecount			= 1;
					
					gMap = new ArrayMap<String,Group>();
	}
	
	/**
	 * The file is read only on the first call; later calls return the cached map whatever filename
	 * they pass, until resetLangMap.
	 */
	public ArrayMap getLangFileAsMap(String filename) {
		if (langMap == null) {
			langMap = fileUtil.readFileAsMap(filename);
		}
		return langMap;
	}
	
	public void resetLangMap() {
		langMap = null;
	}
	
	/**
	 * Returns the heading from current to target in degrees within [0, 360). Example: from (0,0)
	 * to (0,-1), atan2 gives -90, which becomes 270.
	 */
	public float getAngle(Vector2 current,Vector2 target){
		  float angle = (float)Math.toDegrees(Math.atan2(target.y - current.y, target.x - current.x));
		  if(angle < 0){
		    angle += 360;
		  }
		  return angle;
		}
	
	// pulses the next connector; its sound is replayed on every third pulse
	public void heartBeat(float dt) {
		// Acts once more than 0.5 s has built up, then seeds the counter with this frame's dt
		// instead of 0. Example: at 1/60 s per frame, the 31st frame acts.
		if (refreshTime > 0.5f) {
			GameSceneActor  conector = (GameSceneActor) ImageUtil.getSpecifiedActor(stage, "connector" + nextConnector);
			
			if (conector != null) {
				float  currentScale = conector.getScaleX();
				
				// The scale steps 0.5, 0.8, 0.85, 0.95, 1, 1.05, 1.1, then back to 0.5. The exact
				// comparisons match because the stored scale is one of these same float literals,
				// and any other value is left as it is.
				if (currentScale == 0.5f)  {
					currentScale = 0.8f;
				} else if (currentScale == 0.8f)  {
					currentScale = 0.85f;					
				} else if (currentScale == 0.85f)  {
					currentScale = 0.95f;					
				} else if (currentScale == 0.9f)  {
					currentScale = 0.95f;					
				} else if (currentScale == 0.95f)  {
					currentScale = 1f;					
				} else if (currentScale == 1f)  {
					currentScale = 1.05f;					
				} else if (currentScale == 1.05f)  {
					currentScale = 1.1f;					
				} else if (currentScale == 1.1f)  {
					if(repeatCount==2.0f){
						AudioUtils.getInstance().playSound(AudioUtils.getInstance().createSound("lang/sounds/" + beauty.getMySound()));
						repeatCount =0f;
					}else{
						repeatCount=repeatCount+1.0f;
					}
					currentScale = 0.5f;					
				} 
				
				conector.setScale(currentScale);
				refreshTime = dt;
			}
		} else {
			refreshTime += dt;
		}
	}
	public void showErrorMessage(String message) {
		// Looks up the label named "ErrorLabel" on the shared stage and replaces its text.
		Label errorLabel=(Label) ImageUtil.getSpecifiedActor(stage, "ErrorLabel");
		errorLabel.setText(message);
	}
	
	}
