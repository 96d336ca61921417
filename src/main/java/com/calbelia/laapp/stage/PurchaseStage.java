/*
 * Shows the in-app purchase screen: a background, a store image, a yellow label with the product
 * text and its local price, and image buttons. create sets up the camera and viewport, builds the
 * stage and fonts, and calls showProductsAndPrice to lay the controls out. Each button is a
 * PurchaseSceneActor whose touch handler sends its actor name to routeTheCalls. That method starts
 * a purchase, restores purchases or returns to the start screen. Button positions are offsets from
 * the fixed 960 × 860 world size set in initViewPort.
 */
package com.calbelia.laapp.stage;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.util.AssetsManager;
import com.calbelia.laapp.util.FileUtil;
import com.calbelia.laapp.util.GameUtil;
import com.calbelia.laapp.util.ImageUtil;

public class PurchaseStage implements ApplicationListener {
	public static final String TAG = PurchaseStage.class.getName();
	private static final int VIEWPORT_WIDTH = 760;
	private static final int VIEWPORT_HEIGHT = 860;
	
	private LaappGame game;

	SpriteBatch batch;		   
	Stage stage;		   
	private OrthographicCamera camera;
	private final float TIME_STEP = 1 / 300f;
	private float accumulator = 0f;
	
	int screenwidth=VIEWPORT_WIDTH;
	int screenheight=VIEWPORT_HEIGHT;
	String defaultLang="EN";
	
	FileUtil fileUtil=new FileUtil();
    ScalingViewport viewp=null;
	BitmapFont bitmapFont=null;
	Label.LabelStyle lbStyle=null;
	FreeTypeFontGenerator generator = null;
    Label.LabelStyle errorStyle=null;
    Label errorLabel=null;
	float camerazoom=1.0f;
	float camX=390.0f;
	float camY=430.0f;
	
	public PurchaseStage(LaappGame game) {
		this.game = game;
	}
	
	@Override
	public void create () {
		// Must run before the stage is made, because it creates the viewport and sets screenwidth
		// and screenheight for the layout below.
		initViewPort(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();
       stage=new Stage(viewp,batch);
       stage.setViewport(viewp);

       ImageActor bgdActor = ImageUtil.addImageActor(AssetsManager.getLazyTextureRegion("Portrait2x.png", "Portrait2x.png"), "bgd", 0.0f, 0.0f);
       bgdActor.setSize(1000.0f, 1000.0f);
       stage.addActor(bgdActor);

       Gdx.input.setInputProcessor(stage);

	   // With the 960 × 860 world this puts the store image at (370, 560).
	   ImageUtil.addImageActor(stage, "lang_store.png", "store",screenwidth-590, screenheight-300);

	   // The generator and its font are kept in fields so dispose can release them. Both label
	   // styles share the size-30 font.
	   generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/arial.ttf"));
	   FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
	   parameter.size = 30;
	   bitmapFont = generator.generateFont(parameter);

       lbStyle=new Label.LabelStyle(bitmapFont,Color.YELLOW);
	   errorStyle=new Label.LabelStyle(bitmapFont,Color.ORANGE);
	   errorLabel=new Label("",errorStyle);
	   errorLabel.setName("ErrorLabel");
	   errorLabel.setWrap(true);
	   errorLabel.setWidth(500.0f);
	   stage.addActor(errorLabel);
	   GameUtil.getInstance().setStage(stage);
       showProductsAndPrice();
	}
	
	private void showProductsAndPrice(){
		// Price information is read only when a platform resolver exists; otherwise the label
		// shows just the in-app label text.
		errorLabel.setText("");
		Information information = null;
		if(game.getPlatformResolver()!=null){
			information=game.getPlatformResolver().getPurchaseManager().getInformation(game.getInAppId());
		}
		String lblText=game.getInAppLabel();
		if(information!=null){
			if(information.getLocalPricing()!=null){
				// The local price is appended directly, with no separator, to the in-app label
				// text.
				lblText=lblText+information.getLocalPricing();
			}
		}
		
		Label label=new Label(lblText,lbStyle);
		// At (260, 460) in the 960 × 860 world; the buy or go button sits to its right at (670,
		// 460).
		label.setPosition(screenwidth-700, screenheight-400);
		stage.addActor(label);
		
		// The demo version offers a purchase, otherwise the game can be started
		if(fileUtil.getPrefValue("language").equalsIgnoreCase("demo")){
			PurchaseSceneActor value=this.addPurchaseSceneActor("buy.png", "buy",screenwidth-290, screenheight-400);
			stage.addActor(value);
		}else{
			PurchaseSceneActor value=this.addPurchaseSceneActor("go.png", "go",screenwidth-290, screenheight-400);
			stage.addActor(value);
		}
		
	    // Restore sits at (350, 310) and cancel at (550, 310), with the error label below them at
	    // (290, 260).
	    PurchaseSceneActor value=this.addPurchaseSceneActor("restore.png", "restore",screenwidth-610, screenheight-550);
		stage.addActor(value);
		
		value=this.addPurchaseSceneActor("cancel.png", "cancel",screenwidth-410, screenheight-550);
		stage.addActor(value);

		errorLabel.setPosition(screenwidth-670, screenheight-600);
	}
	
	public PurchaseSceneActor addPurchaseSceneActor(String imageName,String name,float xValue,float yValue){
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imageName, imageName);
		PurchaseSceneActor imageActor=new PurchaseSceneActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);
		imageActor.setName(name);
		return imageActor;
	}
	
	private void initViewPort(int width,int height){
		// The world width is always 960 and the height 860; only zoom and camera centre depend on
		// orientation.
		screenwidth=960;
		screenheight=VIEWPORT_HEIGHT;
		if(width>height){
		  camerazoom=0.9f;
	      camX=460.0f; 
		  camY=420.0f;
		}else{
			camerazoom=1.0f;
			camX=500.0f;
			camY=430.0f;
		}
        if (camera==null){
			camera = new OrthographicCamera(screenwidth, screenheight);
			camera.zoom=camerazoom;
			camera.position.x=camX;
			camera.position.y=camY;
			camera.update();
		}else{
			camera.setToOrtho(false,screenwidth,screenheight);
			camera.zoom=camerazoom;
			camera.position.x=camX;
			camera.position.y=camY;
		}
        camera.update();
        // The viewport is created only once; later resizes change the camera it already holds.
        if(viewp==null){
           viewp=new ScalingViewport(Scaling.fill, screenwidth,screenheight, camera);
        }
	}
	
	@Override
	public void render () {
		camera.zoom=camerazoom;
		camera.position.x=camX;
		camera.position.y=camY;
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}
	
	@Override
	public void resize(int width, int height) {
		initViewPort(width, height);
		viewp.update(width, height);
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
	
	}
	
	
	public void addActorWithAllProps(Stage stage,String imageName,String name,int xValue,int yValue,int zPosition,float scale,float colorBlendFactor){
		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imageName, imageName);
		PurchaseSceneActor imageActor=new PurchaseSceneActor(menuTexture);
        imageActor.setX(xValue);
        imageActor.setY(yValue);
        imageActor.setName(name);
		stage.addActor(imageActor);
        // Z index is set after addActor because it only takes effect once the actor has a parent;
        // a zPosition or scale of 0 leaves the default unchanged.
        if(zPosition!=0){
        	imageActor.setZIndex(zPosition);
        }
        if(scale!=0.0f){
        	imageActor.setScale(scale);	
        }
	}
	
	/**
	 * Dispatches on the touched actor's name. "buy" and "restore" need a non-null platform
	 * resolver; "go" and "cancel" both return to the start screen.
	 */
	public void routeTheCalls(String nodename,float x,float y){
		if("buy".equalsIgnoreCase(nodename)){
			game.getPlatformResolver().getPurchaseManager().purchase(game.getInAppId());
		}else if("go".equalsIgnoreCase(nodename)){
			game.goToStartScreen();
		}else if("restore".equalsIgnoreCase(nodename)){
			game.getPlatformResolver().getPurchaseManager().purchaseRestore();
		}else if("cancel".equalsIgnoreCase(nodename)){
			game.goToStartScreen();
		}
	}

	@Override
	public void dispose () {
		if(batch != null)  batch.dispose();
		// The font was generated from this generator; both are released here.
		if(generator != null) generator.dispose();
		if(bitmapFont != null) bitmapFont.dispose();
		if(stage != null)  stage.dispose();
	}
	
	
	class PurchaseSceneActor extends Actor{
		private TextureRegion _texture;
		/**
		 * An alphaVal of 0 means unset: draw then uses full opacity, not full transparency.
		 */
		private float alphaVal = 0.0f;
		public PurchaseSceneActor (TextureRegion texture) { // for image actors provide image
        	_texture = texture;
            // The size comes from the texture region at construction time, so the touch area
            // matches the image at scale 1.
            setBounds(getX(), getY(), _texture.getRegionWidth(), _texture.getRegionHeight());
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttons) {
            		routeTheCalls(getName(), x, y);
                    // Returning true marks the event handled and keeps this listener receiving the
                    // rest of the touch.
                    return true;
                }
            });
        }
        
       

		@Override
		public void draw(Batch batch, float alpha) {
			if(alphaVal!=0){
				batch.setColor(1, 1, 1, this.alphaVal);
			}else{
				batch.setColor(1, 1, 1, 1);
			}
			
			// Draws the region scaled and rotated about the actor's origin; the parent alpha
			// passed in is not applied.
			batch.draw(_texture,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());
		}
	}

}
