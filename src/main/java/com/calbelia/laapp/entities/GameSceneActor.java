/*
 * Draws a scene2d actor that follows its Box2D body, using a base texture or one of four form
 * textures chosen by the form string, and forwards touches on itself to the GameUtil singleton.
 * While GameUtil reports the game unfinished, draw also runs a per-frame step: it ends the batch
 * to draw GameUtil's lines, then runs the current jump, walk or shift activity on the visible pig
 * actor. The static lastStepFrame, shared by every instance, limits that step to the first actor
 * drawn in each frame. hit accepts touches inside a circle about the centre, and the connector
 * fields are only stored for other code to read.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.calbelia.laapp.box2d.ConnectorUserData;
import com.calbelia.laapp.util.GameUtil;
import com.calbelia.laapp.util.ImageUtil;
import com.calbelia.laapp.util.LaappConstants;

/**
 * 
 * @Name : GameSceneActor
 */

public class GameSceneActor extends GameActor {

	/**
	 * The single-texture constructor uses textureRegion. The four-form constructor uses
	 * textureRegion1 to 4, sizes the actor from textureRegion1 and draws it until a form is set.
	 */
	private TextureRegion textureRegion;
	private TextureRegion textureRegion1;
	private TextureRegion textureRegion2;
	private TextureRegion textureRegion3;
	private TextureRegion textureRegion4;
	/**
	 * Last form texture drawn. When form is null or not "1" to "4", draw keeps showing it, and
	 * falls back to textureRegion only if no form was ever drawn.
	 */
	private TextureRegion prevTextureRegion;

	/**
	 * 0 is treated as unset and draws fully opaque; any other value becomes the batch alpha.
	 */
	private float alphaVal = 0;
	/**
	 * Only stored and returned here; it is separate from the UserData delete flag that GameActor
	 * sets.
	 */
	private boolean delFlag = false;
	private String form;
	private String imageName;

	private String endPoint = "";
	private String startPoint = "";
	private Vector2 point1 = null;
	private Vector2 point2 = null;
	private Vector2 coordinate = null;
	private String type = "L";
	/**
	 * Static, so every instance shares it: it records the frame id whose per-frame step has
	 * already run. -1 matches no frame, so the first draw runs the step.
	 */
	private static long lastStepFrame = -1;

	/**
	 * Constructor GameSceneActor.java
	 * 
	 * @param body
	 * @param texture
	 */
	public GameSceneActor(final Body body, final TextureRegion texture) {
		super(body);
		this.textureRegion = texture;
		// getX and getY are still 0 here, so this call only sizes the actor to the texture region.
		setBounds(getX(), getY(), textureRegion.getRegionWidth(), textureRegion.getRegionHeight());

		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer,
					final int button) {

				// Returning true from touchDown makes scene2d send the drag and up events for this
				// pointer to this listener. The actor's own position is reported, not the touch
				// point.
				touchesBegan(getName(), getX(), getY());

				return true;
			}

			@Override
			public void touchDragged(final InputEvent event, final float x, final float y, final int pointer) {
				// x and y are local to the actor, so adding its position gives parent coordinates:
				// an actor at (100, 50) dragged at (10, 20) reports (110, 70).
				touchesMoved(getName(), getX() + x, getY() + y);
			}

			@Override
			public void touchUp(final InputEvent event, final float x, final float y, final int pointer,
					final int button) {
				// Unlike the drag, the release point is passed in local coordinates.
				touchesEnded(getName(), x, y);
			}
		});
	}

	/**
	 * Constructor GameSceneActor.java
	 * 
	 * @param body
	 * @param texture1
	 * @param texture2
	 * @param texture3
	 * @param texture4
	 */
	public GameSceneActor(final Body body, final TextureRegion texture1, final TextureRegion texture2,
			final TextureRegion texture3, final TextureRegion texture4) {
		// No input listener is added here, so four-form actors do not forward touches to GameUtil.
		super(body);
		this.textureRegion1 = texture1;
		this.textureRegion2 = texture2;
		this.textureRegion3 = texture3;
		this.textureRegion4 = texture4;
		this.textureRegion = texture1;
		setBounds(getX(), getY(), textureRegion1.getRegionWidth(), textureRegion1.getRegionHeight());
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
	 * touchesBegan.java
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesBegan(final String name, final float x, final float y) {
		final GameUtil gameUtil = GameUtil.getInstance();
		// The name and coordinate parameters are not used; the actor's own name and position go to
		// GameUtil.
		gameUtil.touchesBegan(this.getName(), getX(), getY());

	}

	/**
	 * touchesMoved.java
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesMoved(final String name, final float x, final float y) {

		GameUtil.getInstance().touchesMoved(this.getName(), x, y);
	}

	/**
	 * touchesEnded.java
	 * 
	 * @param name
	 * @param x
	 * @param y
	 */
	private void touchesEnded(final String name, final float x, final float y) {

		GameUtil.getInstance().touchesEnded(this.getName(), x, y);
	}

	/**
	 * Need to override for each actor to render it
	 * */
	@Override
	public void draw(final Batch batch, final float alpha) {
		// Default - CENTER
		this.setOrigin(getWidth() / 2, getHeight() / 2);

		// The batch colour is not restored afterwards, so each actor sets it in full before it
		// draws.
		if (alphaVal != 0.0)
			batch.setColor(1, 1, 1, alphaVal);
		else
			batch.setColor(1, 1, 1, 1);

		if (this.getBody() != null) {
			// The body position is in world units. Multiplying by PIXELS_TO_METERS turns it into
			// pixels, the inverse of the division in GameActor.moveTo, and subtracting half the
			// size moves from the body's centre to the actor's bottom-left corner.
			this.setPosition(this.getBody().getPosition().x * LaappConstants.PIXELS_TO_METERS - this.getWidth() / 2, this.getBody()
					.getPosition().y * LaappConstants.PIXELS_TO_METERS - this.getHeight() / 2);
		}

		// Form positioning
		if (this.form != null && "1".equals(this.form)) {
			// Forms "1" to "4" pick textureRegion1 to textureRegion4 and remember that choice in
			// prevTextureRegion.
			batch.draw(textureRegion1, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(),
					this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			prevTextureRegion = textureRegion1;
		} else if (this.form != null && "2".equals(this.form)) {
			batch.draw(textureRegion2, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(),
					this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			prevTextureRegion = textureRegion2;
		} else if (this.form != null && "3".equals(this.form)) {
			batch.draw(textureRegion3, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(),
					this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			prevTextureRegion = textureRegion3;
		} else if (this.form != null && "4".equals(this.form)) {
			batch.draw(textureRegion4, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(),
					this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			prevTextureRegion = textureRegion4;
		} else {
			if (prevTextureRegion != null) {
				batch.draw(prevTextureRegion, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(),
						this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			} else {
				batch.draw(textureRegion, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(),
						this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
			}
		}

		// The lines and the current activity step run once per frame, in the first GameSceneActor
		// drawn.
		if (!GameUtil.getInstance().isEverythingDone() && lastStepFrame != Gdx.graphics.getFrameId()) {
			lastStepFrame = Gdx.graphics.getFrameId();

			// The batch is ended before the line width is set and the lines are drawn, so its
			// pending sprites are flushed first. It is then begun again so the stage can keep
			// drawing actors with it.
			batch.end();
			Gdx.gl20.glLineWidth(LaappConstants.LINE_WIDTH);
			GameUtil.getInstance().drawLines();
			batch.begin();

			// The activity name is matched ignoring case. Each branch looks up the visible pig
			// actor on GameUtil's stage and hands it to the matching GameUtil step.
			if ("jump".equalsIgnoreCase(GameUtil.getInstance().getActivity())) {
				final Actor actor = ImageUtil.getVisiblePigActor(GameUtil.getInstance().getStage());
				GameUtil.getInstance().jump(alpha, actor, alpha, GameUtil.getInstance().getStage());
			}
			if ("walk".equalsIgnoreCase(GameUtil.getInstance().getActivity())) {
				final Actor actor = ImageUtil.getVisiblePigActor(GameUtil.getInstance().getStage());
				GameUtil.getInstance().move(alpha, actor, alpha, GameUtil.getInstance().getStage());
			}
			if ("shift".equalsIgnoreCase(GameUtil.getInstance().getActivity())) {
				final Actor actor = ImageUtil.getVisiblePigActor(GameUtil.getInstance().getStage());
				GameUtil.getInstance().shift(alpha, actor, alpha, GameUtil.getInstance().getStage());
			}
		}
	}

	/**
	 * Returns a valid hit IF SUCCESSFUL
	 * */
	@Override
	public Actor hit(final float x, final float y, final boolean touchable) {

		// Hidden or untouchable actors return null, so the touch falls through to the actors
		// below.
		if (!isVisible() || getTouchable() == Touchable.disabled)
			return null;

		// Hit only within the circle around the actor's center
		final float Xcenter = getWidth() / 2;
		final float Ycenter = getHeight() / 2;
		// The radius is half the diagonal, so the circle encloses the whole bounds and some space
		// outside them. For 64 by 48 the centre is (32, 24) and the radius is 40, so corner (0, 0)
		// at distance 40 hits, and so does (-5, 24) at distance 37.
		final float radius = (float) Math.sqrt(Xcenter * Xcenter + Ycenter * Ycenter);
		final float distance = (float) Math
				.sqrt((Xcenter - x) * (Xcenter - x) + (Ycenter - y) * (Ycenter - y));
				
		return (distance <= radius) ? this : null;
	}

	/* User data - depends on the type of actor */
	@Override
	public ConnectorUserData getUserData() {
		// Casts the user data that was read from the body at construction or in setBody. It is
		// null when the body was null, and the cast throws if the body holds another UserData
		// type.
		return (ConnectorUserData) userData;
	}

	/**
	 * setAlphaVal.java
	 * 
	 * @param alphaVal
	 */
	public void setAlphaVal(final float alphaVal) {
		this.alphaVal = alphaVal;
	}

	/**
	 * setDelFlag.java
	 * 
	 * @param flag
	 */
	public void setDelFlag(final boolean flag) {
		delFlag = flag;
	}

	/**
	 * getDelFlag
	 * 
	 * @return boolean
	 */
	public boolean getDelFlag() {
		return delFlag;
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
	 * setTextureRegion
	 * 
	 * @param texture
	 */
	public void setTextureRegion(final TextureRegion texture) {
		// Replaces only the base texture, which shows only while no form is set and no form
		// texture has been drawn yet.
		textureRegion = texture;
	}

	/**
	 * getForm
	 * 
	 * @return String
	 */
	public String getForm() {
		return form;
	}

	/**
	 * setForm
	 * 
	 * @param form
	 */
	public void setForm(final String form) {
		// Takes effect on the next draw; null, or any value other than "1" to "4", keeps the last
		// form texture.
		this.form = form;
	}

}
