/*
 * Draws a pig that replays a queue of positions and angles, one entry per frame, as a walk, jump
 * or stand image chosen by the form string. Callers queue entries with addFormAndPoint and set the
 * form. Touches go to the GameUtil singleton as began, moved and ended events. Pig and GameUtil
 * share the pigOutside flag and movingPig. When a walking point falls off the path, draw raises
 * the flag, switches to standing and clears movingPig. Later in the same draw it clears the flag
 * and asks GameUtil for the next connector point.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.calbelia.laapp.box2d.PigUserData;
import com.calbelia.laapp.util.AssetsManager;
import com.calbelia.laapp.util.GameUtil;

public class Pig extends GameActor{

	public static final String TAG = Pig.class.getName();

	float angle = 0;

	final float PIXELS_TO_METERS = 100f;

	TextureRegion[] walkFrames = new TextureRegion[3];
	TextureRegion[] jumpFrames = new TextureRegion[4];
	TextureRegion standFrame = new TextureRegion();
	float stateTime = 0;
	// Animation
	Animation<TextureRegion> walkAnim, jumpAnim;

	/**
	 * Compared case-insensitively with "walkAnim", "jumpAnim" and "stand". Any other value,
	 * including the initial empty string, draws nothing while entries are queued.
	 */
	private String pigForm = "";
	/**
	 * Zero means fully opaque here, not invisible, because draw maps 0 to alpha 1.
	 */
	private float alphaVal = 0;

	/**
	 * A first-in, first-out queue of maps with the keys "form", "point" and "angle".
	 */
	Array<ArrayMap> formAndPoints = new Array<ArrayMap>();

	/**
	 * This is the last position drawn. It persists once the queue empties, so the stand frame
	 * stays at the final point.
	 */
	float prevX = 0, prevY = 0;

    /**
     * The first drag event records the local touch offset. Later events report the actor position
     * plus the movement since then. For example, with the first drag at local (3,4), a later one
     * at (8,4) and the actor at (100,50), the reported point is (105,50).
     */
    boolean startDrag = true;
    float moveIncrX = 0, moveIncrY=0;

	public Pig(final Body body) {
		super(body);

		setBounds(getX(), getY(), 10, 10);
		// The 10x10 region drawn with scale 10 covers 100x100 units.
		setScale(10);

		walkFrames[0] = AssetsManager.getLazyTextureRegion("walk1.png", "walk1");
		walkFrames[1] = AssetsManager.getLazyTextureRegion("walk2.png", "walk2");
		walkFrames[2] = AssetsManager.getLazyTextureRegion("walk3.png", "walk3");

		jumpFrames[0] = AssetsManager.getLazyTextureRegion("jump5.png", "jump5");
		jumpFrames[1] = AssetsManager.getLazyTextureRegion("jump6.png", "jump6");
		jumpFrames[2] = AssetsManager.getLazyTextureRegion("jump7.png", "jump7");
		// The fourth jump frame repeats the first image.
		jumpFrames[3] = AssetsManager.getLazyTextureRegion("jump5.png", "jump5");

		standFrame = AssetsManager.getLazyTextureRegion("walk1.png", "walk1");
	
		// At 0.025 s per frame, the walk loop lasts 0.075 s and the jump loop 0.1 s.
		walkAnim = AssetsManager.getLazyAnimation("walkFrames", 0.025f, walkFrames);
		jumpAnim = AssetsManager.getLazyAnimation("jumpFrames", 0.025f, jumpFrames);
		addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// This reports the actor position, not the touch point. Returning true makes
				// scene2d send touchDragged and touchUp to this listener.
				touchesBegan(getName(), getX(),getY());
				return true;
			}

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (startDrag) {
                    touchesMoved(getName(), getX(), getY());
                    startDrag = false;
                    moveIncrX = x;
                    moveIncrY = y;
                } else {
                    touchesMoved(getName(), getX() + x - moveIncrX, getY() + y - moveIncrY);
                }
            }

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Unlike the other two events, this passes local touch coordinates. Resetting
				// startDrag makes the next drag record a fresh offset.
				touchesEnded(getName(), x, y);
                startDrag = true;
			}
		});

	}

	public float getAlphaVal() {
		return alphaVal;
	}

	public void setAlphaVal(float alphaVal) {
		this.alphaVal = alphaVal;
	}

	/**
	 * The parameters are ignored; the name and position are read again from the actor.
	 */
	private void touchesBegan(String name, float x, float y) {

		GameUtil gameUtil = GameUtil.getInstance();
		gameUtil.touchesBegan(getName(),getX(),getY());

		}


		private void touchesMoved(String name, float x, float y) {


			GameUtil gameUtil = GameUtil.getInstance();
			gameUtil.touchesMoved(getName(), x, y);
		}

		private void touchesEnded(String name, float x, float y) {

			GameUtil.getInstance().touchesEnded(getName(),x,y);
		}

	public void draw(Batch batch, float parentAlpha) {

		// With the region at 10x10, origin (5,5) is its centre, so the angle rotates the image
		// about its middle.
		setOrigin(5f,5f);
			
		if (alphaVal != 0)
			batch.setColor(1, 1, 1, alphaVal);
		else
			batch.setColor(1, 1, 1, 1);

		stateTime += Gdx.graphics.getDeltaTime();

		if ((formAndPoints != null)
				&& (formAndPoints.size > 0)) {
			
			// Each entry needs a Vector2 "point" and a non-null Float "angle", or the casts and
			// unboxing throw. Playback speed follows the frame rate.
			ArrayMap dictionary = formAndPoints.get(0);
			
			Vector2 currentPoint = (Vector2) dictionary.get("point");
			
			angle = (Float) dictionary.get("angle");
			
			// Dropping the head shows each queued point for exactly one frame.
			formAndPoints.removeIndex(0);
			
			prevX = currentPoint.x;
			prevY = currentPoint.y;
			if(pigForm.equalsIgnoreCase("walkAnim")){
				// The walk frame is drawn and collisions are checked only when GameUtil places the
				// point on the path. Otherwise nothing is drawn this frame and the pig switches to
				// standing.
				if(GameUtil.getInstance().isCurrentLocationInCorrectPathBetweenTwoPoints(new Vector2(prevX, prevY))){
					GameUtil.getInstance().pigOutside = false;
				batch.draw(walkAnim.getKeyFrame(stateTime, true), prevX, prevY,getOriginX(), getOriginY(), 10, 10,getScaleX(), getScaleY(), angle );
				GameUtil.getInstance().checkActorCollision(new Vector2(prevX, prevY));
				}else {
					GameUtil.getInstance().pigOutside= true;
					pigForm = "stand";
					GameUtil.getInstance().movingPig = null;
				}
			}
			if(pigForm.equalsIgnoreCase("jumpAnim")){
				batch.draw(jumpAnim.getKeyFrame(stateTime, true), prevX, prevY,getOriginX(), getOriginY(), 10, 10,getScaleX(), getScaleY(), angle );
			}
			if(pigForm.equalsIgnoreCase("stand")){
				batch.draw(standFrame, prevX, prevY,getOriginX(), getOriginY(), 10, 10,getScaleX(), getScaleY(), angle );
			}
		}else {
		// With an empty queue the stand frame is drawn at the last point.
		batch.draw(standFrame, prevX, prevY, getOriginX(), getOriginY(), 10, 10,getScaleX(), getScaleY(), angle);
		}


		//Setting pig Z position
		setZIndex(7);
		
		//Moving pig to final position
		moveTo(prevX,prevY);
		toFront();
		
		//pigOutside flags that the pig left its path; continue with the next connector point
		if(GameUtil.getInstance().pigOutside){
			// The flag is cleared before the next point is requested. addFormAndPoint drops
			// entries while the flag is set, so clearing it lets new points be queued.
			GameUtil.getInstance().pigOutside = false;
			GameUtil.getInstance().addNextConnectorPointAsMovingPoint();
		}		

	}

	@Override
	public PigUserData getUserData() {
		return (PigUserData) userData;
	}

	/**
	 * Both bounds are inclusive. On an 800-wide screen, x = 0 and x = 800 both count as inside.
	 */
	public boolean isPointInsideScreen(Vector2 point) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		if ((screenWidth >= point.x && point.x >= 0)
				&& (screenHeight >= point.y && point.y >= 0)) {
			return true;
		}
		return false;
	}

	private void setBodiesToActor() {
	}
	
	public Animation getWalkAnim() {
		return walkAnim;
	}

	public Animation getJumpAnim() {
		return jumpAnim;
	}
	public String getPigForm() {
		return pigForm;
	}

	public void setPigForm(String form) {
		this.pigForm = form;
	}
	
	public void addFormAndPoint(String form, Vector2 point,float angle) {
		// Points offered while pigOutside is set are discarded. The "form" value is stored, but
		// draw takes the image from pigForm.
		if(!GameUtil.getInstance().pigOutside){
			ArrayMap formAndPointDictionary= new ArrayMap();
			formAndPointDictionary.put("form", form);
			formAndPointDictionary.put("point", point);
			formAndPointDictionary.put("angle", angle);
			formAndPoints.add(formAndPointDictionary);			
		}
	}
	
	public void removeFormAndPoint() {
		// Does nothing on an empty queue.
		if(formAndPoints.size > 0)
		formAndPoints.removeIndex(0);
		
	}

}
