/*
 * Builds and runs the start menu screen as a libGDX ApplicationListener. create sets up a scaled
 * camera and stage, loads the chosen language's letter data, and adds a background, an options
 * button, one icon per menu page and a five-column grid of letter tiles. Each tile is a
 * StartSceneActor whose touch handler passes its actor name to routeTheCalls, which opens the
 * purchase screen, redraws a page's letters into that page's cached "tabN" group, or starts the
 * game for a matched letter. Each frame, render draws the stage and heartBeat pulses a random
 * letter of the current page, using the page range and prefix left by the last grid build.
 */
package com.calbelia.laapp.stage;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.calbelia.laapp.LaappGame;
import com.calbelia.laapp.entities.Beauty;
import com.calbelia.laapp.entities.ConnectorData;
import com.calbelia.laapp.entities.ImageActor;
import com.calbelia.laapp.util.AssetsManager;
import com.calbelia.laapp.util.AudioUtils;
import com.calbelia.laapp.util.FileUtil;
import com.calbelia.laapp.util.GameUtil;
import com.calbelia.laapp.util.ImageUtil;

public class StartStage implements ApplicationListener {

	private static final int VIEWPORT_WIDTH = 760;
	private static final int VIEWPORT_HEIGHT = 860;
	public static final String TAG = StartStage.class.getName();

	SpriteBatch batch;

	private OrthographicCamera camera;

	Stage stage;

	private float totalTimePassed;

	private Vector3 touchPoint;

	private final float TIME_STEP = 1 / 300f;
	private float accumulator = 0f;
	int screenwidth = VIEWPORT_WIDTH;
	int screenheight = VIEWPORT_HEIGHT;

	String defaultLang = "EN";
	FileUtil fileUtil = new FileUtil();
	ConnectorData connectorData = null;
	String inAppContentPath = null;
	String lastUnLockLetterIndex = "0";
	String letterLockFlag = "N";
	/**
	 * One-based, inclusive range of menu entries on the page now shown; populateMenuPageOptions
	 * and the tab variant of displayDefaultLangLetters set it, and heartBeat draws its random
	 * letter from it.
	 */
	int menuSubPageStartIndex = 1;
	int menuSubPageEndIndex = 0;
	Beauty nextBeautyStrut = null;
	Beauty beauty = null;
	/**
	 * Shared with heartBeat: after a grid build it holds the prefix of the last letter drawn, and
	 * heartBeat looks actors up by this prefix plus a menu name.
	 */
	String prefix = "alphabet_";
	ScalingViewport viewp = null;
	boolean landscape = false;
	int letterCount = 26;
	/**
	 * Zoom and camera centre chosen by initViewPort and reapplied to the camera on every render.
	 */
	float camerazoom = 1f;
	float camX = 390f;
	float camY = 430f;
	float refreshTime = 0;
	/**
	 * Pulse state for heartBeat: refreshTime collects seconds since the last scale step, and
	 * changeCount counts finished pulse cycles of the current letter.
	 */
	float changeCount = 0;
	StartSceneActor currentActor = null;
	Sound currentSound = null;
	/**
	 * Page groups keyed by tab name, such as "tab1", filled lazily by getTabGroup.
	 */
	ArrayMap<String, Group> tabMap = new ArrayMap<String, Group>();
	private LaappGame game;

	public StartStage(LaappGame game) {
		this.game = game;
	}

	@Override
	public void create() {

		// The viewport must exist before the Stage is built on it. initViewPort reads GameUtil's
		// language before the lines below assign it, so the first camera offset uses the earlier
		// value.
		initViewPort(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch = new SpriteBatch();

		stage = new Stage(viewp, batch);

		stage.setViewport(viewp);

		// The connector data loaded here gives the menu length that populateMenuPageOptions and
		// the grid both read.
		defaultLang = fileUtil.getPrefValue("language");
		GameUtil.getInstance().resetLangMap();
		GameUtil.getInstance().defaultLang = defaultLang;
		setConnectorForLanguage();

		ImageActor bgdActor = ImageUtil.addImageActor(AssetsManager.getLazyTextureRegion("Portrait2x.png", "Portrait2x.png"), "bgd", 0, 0);
		bgdActor.setSize(1000, 1000);
		stage.addActor(bgdActor);
		
		
		// With the 960 by 860 size set by initViewPort, this places the options button at 420,
		// 800.
		addActorWithAllProps(stage, "options.png", "options", screenwidth - 540, screenheight - 60, 0, 0f, 0f);

		// Runs before the grid so that the page whose range holds the last unlocked index sets the
		// start and end indices passed on the next call.
		populateMenuPageOptions(stage);

		displayDefaultLangLetters(menuSubPageStartIndex, menuSubPageEndIndex, stage, "tab1");

		if (GameUtil.getInstance().selectedTab != null) {
			// Replays a tab chosen in an earlier session. It goes through the same path as a touch
			// on a "pageN" icon, so the x and y values are unused there.
			routeTheCalls(GameUtil.getInstance().selectedTab, 100, 100);
		}

		// Input is routed to the stage only after every actor and listener exists.
		Gdx.input.setInputProcessor(stage);
	}

	
	/**
	 * Recomputes camera settings from the window shape. Landscape zooms to 0.9 and centres at 460,
	 * with y 450 for languages other than EN and SN. Portrait keeps zoom 1 at 500, 430.
	 */
	private void initViewPort(int width, int height) {
		screenwidth = 960;
		screenheight = VIEWPORT_HEIGHT;

		if (width > height) {
			camerazoom = 0.90f;

			if (!"EN".equalsIgnoreCase(GameUtil.getInstance().defaultLang) && !"SN".equalsIgnoreCase(GameUtil.getInstance().defaultLang)) {
				camX = 460;
				camY = 450;
			} else {
				camX = 460;
				camY = 430;
			}
			landscape = true;
		} else {
			camerazoom = 1f;
			camX = 500;
			camY = 430;
			landscape = false;
		}
		if (camera == null) {
			camera = new OrthographicCamera(screenwidth, screenheight);
			camera.zoom = camerazoom;
			camera.position.x = camX;
			camera.position.y = camY;
		} else {
			// On resize the existing camera is reset to the logical size, and the viewport created
			// earlier keeps pointing at it.
			camera.setToOrtho(false, screenwidth, screenheight);
			camera.zoom = camerazoom;
			camera.position.x = camX;
			camera.position.y = camY;

		}
		camera.update();
		if (viewp == null)
			viewp = new ScalingViewport(Scaling.fill, screenwidth, screenheight, camera);
	}


	@Override
	public void render() {

		// The zoom and position from initViewPort are pushed into the camera on every frame before
		// drawing.
		camera.zoom = camerazoom;
		camera.position.x = camX;
		camera.position.y = camY;
		camera.update();

		batch.setProjectionMatrix(camera.combined);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// Advances the letter pulse after the frame is drawn, so a scale change shows on the next
		// frame.
		heartBeat(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		initViewPort(width, height);
		viewp.update(width, height);
		
		// The options button is repositioned because its place depends on orientation. In portrait
		// it sits at 360, 800.
		moveActorsAppropriately();
	}


	private void moveActorsAppropriately(){
		Actor actor = ImageUtil.getSpecifiedActor(stage, "options");
		if(actor!=null && landscape){
			actor.setPosition(90, 580);
		}else if(actor!=null)
			actor.setPosition(screenwidth - 600, screenheight - 60);
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The null checks let dispose run even if create never ran. The stage was given this
		// batch, so the batch is disposed separately.
		if (batch != null) {
			batch.dispose();
		}

		if (stage != null) {
			stage.dispose();
		}
	}


	/**
	 * Lays letters directly on the stage rather than in a tab group. Entries startIndex to
	 * endIndex are one-based and capped at the menu length, in rows of five.
	 */
	public void displayDefaultLangLetters(int startIndex, int endIndex, Stage stage) {

		Gdx.app.log(TAG, "displayDefaultLangLetters::" + "startIndex" + startIndex + "::endIndex::" + endIndex);

		int startRow = 0, startCol = 0;
		int constant_startCol = 2;
		int perRow = 0;
		int constant_perrow = 5;
		int constant_startRow = -2;
		// This local shadows the field letterCount, so the check below always takes the
		// five-per-row layout.
		int letterCount = 26;
		if (letterCount < 30) {
			startRow = constant_startRow;
			startCol = constant_startCol;
			perRow = constant_perrow;
		}

		int colCounter = 1;
		String[] lockArray = null;
		float colorBlendFactor = 0.00f;
		if ("demo".equalsIgnoreCase(defaultLang)) {
			lockArray = fileUtil.getArrayDataFromPlist(defaultLang.toLowerCase() + "_lang.plist", "demoLockLetters", defaultLang);
			if (lockArray == null || lockArray.length == 0) {
				// When no demo lock list is found, every entry counts as unlocked ("N").
				lockArray = new String[connectorData.getMenu().length];
				for (int ic = 0; ic < connectorData.getMenu().length; ic++) {
					lockArray[ic] = "N";
				}
			}
			addActorWithAllProps(stage, "key.png", "key", screenwidth / 2, screenheight / 2 - 150, 3, 0, 0);
		}

		for (int ic = startIndex; ic <= endIndex && ic <= connectorData.getMenu().length; ic++) {
			if ("demo".equalsIgnoreCase(defaultLang) && "Y".equalsIgnoreCase(lockArray[ic - 1])) {
				addActorWithAllProps(stage, "lock.png", "lock", screenwidth / 2 - startCol * 90 + 15, screenheight / 2 - startRow * 90 - 35, 4, 0.8f, 0.2f);
				prefix = "demo_";
			} else if (defaultLang != "demo" && letterLockFlag != "N" && ic > Integer.parseInt(lastUnLockLetterIndex) + 1) {
				colorBlendFactor = 0.60f;
				prefix = "nonclick_";
			} else {
				colorBlendFactor = 0.00f;
				prefix = "alphabet_";
			}

			String letterName = connectorData.getImage(ic - 1);
			addActorWithAllProps("lang/images/" + letterName + ".png", prefix + connectorData.getMenu()[ic - 1], screenwidth / 2 - startCol * 90, screenheight / 2 - startRow * 80, 3,
					0.75f, colorBlendFactor);
			addActorWithAllProps("lang/images/" + connectorData.getMenu()[ic - 1] + ".png", prefix + letterName, screenwidth / 2 - startCol * 90 - 10, screenheight / 2 - startRow * 80 - 10,
					4, 0.45f, colorBlendFactor);

			if (colCounter == perRow) {
				startRow++;
				colCounter = 1;
				startCol = constant_startCol;
			} else {
				colCounter++;
				startCol--;
			}

		}
	}

	/**
	 * Builds a page's letter grid into its tab group and records the range. Each letter gets two
	 * actors: the image at scale 0.75 named prefix plus menu name, and the menu-name image at
	 * 0.45, offset by 10, named prefix plus image name.
	 */
	public void displayDefaultLangLetters(int startIndex, int endIndex, Stage stage, String tabName) {

		menuSubPageStartIndex = startIndex;
		menuSubPageEndIndex = endIndex;

		int constant_startCol = 2;
		int constant_perrow = 5;
		int constant_startRow = -2;

		int startRow = constant_startRow, startCol = constant_startCol;
		int perRow = constant_perrow;

		int colCounter = 1;
		String[] lockArray = null;
		float colorBlendFactor = 0.00f;
		// Emptying the cached group first keeps a redraw of the same tab from stacking duplicate
		// tiles.
		getTabGroup(tabName).clearChildren();
		if ("demo".equalsIgnoreCase(defaultLang)) {
			lockArray = fileUtil.getArrayDataFromPlist(defaultLang.toLowerCase() + "_lang.plist", "demoLockLetters", defaultLang);
			if (lockArray == null || lockArray.length == 0) {
				lockArray = new String[connectorData.getMenu().length];
				for (int ic = 0; ic < connectorData.getMenu().length; ic++) {
					lockArray[ic] = "N";
				}
			}
			getTabGroup(tabName).addActor(addActorWithAllProps("key.png", "key", screenwidth / 2, screenheight / 2 - 150, 3, 0, 0));
		}

		// Columns walk startCol from 2 down to -2, so x = 480 - startCol*90 gives 300, 390, 480,
		// 570, 660. Rows start at -2, so y = 430 + 160 = 590, then 510 and onward after every
		// fifth letter.
		for (int ic = startIndex; ic <= endIndex && ic <= connectorData.getMenu().length; ic++) {

			if ("demo".equalsIgnoreCase(defaultLang) && "Y".equalsIgnoreCase(lockArray[ic - 1])) {
				getTabGroup(tabName).addActor(addActorWithAllProps("lock.png", "lock", screenwidth / 2 - startCol * 90 + 15, screenheight / 2 - startRow * 90 - 35, 4, 0.8f, 0.2f));
				prefix = "demo_";
			} else if (defaultLang != "demo" && letterLockFlag != "N" && ic > Integer.parseInt(lastUnLockLetterIndex) + 1) {
				colorBlendFactor = 0.60f;
				prefix = "nonclick_";

			} else {
				colorBlendFactor = 0.00f;
				prefix = "alphabet_";
			}
			String letterName = connectorData.getImage(ic - 1);
			// Letters go into the tab's group, emptied above, so a tab shown again holds one set of
			// actors and switching tabs restacks groups.
			getTabGroup(tabName).addActor(
					addActorWithAllProps("lang/images/" + letterName + ".png", prefix + connectorData.getMenu()[ic - 1], screenwidth / 2 - startCol * 90, screenheight / 2 - startRow * 80, 3,
							0.75f, colorBlendFactor));
			getTabGroup(tabName).addActor(

					addActorWithAllProps("lang/images/" + connectorData.getMenu()[ic - 1] + ".png", prefix + letterName, screenwidth / 2 - startCol * 90 - 10, screenheight / 2 - startRow * 80
							- 10, 4, 0.45f, colorBlendFactor));

			if (colCounter == perRow) {
				startRow++;
				colCounter = 1;
				startCol = constant_startCol;
			} else {
				colCounter++;
				startCol--;
			}

		}

		// A group not yet on the stage is added once. A group already there is raised to index 5,
		// above the background and fixed actors.
		if (getTabGroup(tabName).getStage() == null) {
			stage.addActor(getTabGroup(tabName));
			makeAllOtherTabsInvisible(tabName);
		} else {
			getTabGroup(tabName).setZIndex(5);

			makeAllOtherTabsInvisible(tabName);
		}
	}

	private void makeAllOtherTabsInvisible(String tabName) {
		// The backing array of ArrayMap may hold unused null slots, which is why each key is
		// checked for null.
		Object[] keys = tabMap.keys;
		if (keys.length > 0)
			for (Object key : keys) {
				if (key != null)
					if (!(tabName.equalsIgnoreCase(key.toString()))) {
						// Index 0 draws the group before the 1000 by 1000 background actor, which
						// then covers it.
						getTabGroup(key.toString()).setZIndex(0);

						// For a key like "tab3" this yields "3", so the matching "page3" icon is
						// dimmed to half alpha.
						String tabIndex = key.toString().substring(3);
						StartSceneActor sceneActor = (StartSceneActor) ImageUtil.getSpecifiedActor(stage, "page" + tabIndex);
						if (sceneActor != null) {
							sceneActor.setAlphaVal(0.5f);
						}
					}

			}
	}

	/**
	 * Builds a named, positioned tile without attaching it. The caller adds it to a group.
	 */
	public StartSceneActor addActorWithAllProps(String imageName, String name, int xValue, int yValue, int zPosition, float scale, float colorBlendFactor) {

		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imageName, imageName);
		StartSceneActor imageActor = new StartSceneActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);
		imageActor.setName(name);
		if (zPosition != 0)
			imageActor.setZIndex(zPosition);
		if (scale != 0)
			imageActor.setScale(scale);

		return imageActor;
	}

	/**
	 * Same setup as the variant above, but the actor joins the stage before its z-index is set, so
	 * the index applies within the stage root.
	 */
	public void addActorWithAllProps(Stage stage, String imageName, String name, int xValue, int yValue, int zPosition, float scale, float colorBlendFactor) {

		TextureRegion menuTexture = AssetsManager.getLazyTextureRegion(imageName, imageName);
		StartSceneActor imageActor = new StartSceneActor(menuTexture);
		imageActor.setX(xValue);
		imageActor.setY(yValue);
		imageActor.setName(name);
		stage.addActor(imageActor);
		if (zPosition != 0)
			imageActor.setZIndex(zPosition);
		if (scale != 0)
			imageActor.setScale(scale);
	}

	/**
	 * Reloads letter data for the current language into a new ConnectorData. It always returns
	 * false.
	 */
	public Boolean setConnectorForLanguage() {
		inAppContentPath = getInAppPurchasePath(defaultLang.toUpperCase() + "/Contents");

			inAppContentPath = "";
			
			connectorData = new ConnectorData();

			connectorData.setLetters(inAppContentPath, defaultLang.toLowerCase());
		
		
		return false;
	}

	public String getInAppPurchasePath(String packageFolder) {
		return "";
	}

	/**
	 * Reads the page count and letter count from the language plist and adds one icon per page at
	 * x = 180 + 110*i and y 660. For example, page 1 is at 290.
	 */
	public void populateMenuPageOptions(Stage stage) {

		String prefix = defaultLang.toLowerCase();

		String val = fileUtil.getSingleDataFromDocumentDirectoryPlist(prefix + "_lang.plist", "pageCounts");

		letterCount = Integer.parseInt(fileUtil.getSingleDataFromDocumentDirectoryPlist(prefix + "_lang.plist", "letterCounts"));

		// With no pages listed, or zero pages, the whole menu is treated as one page.
		if ("".equals(val) || Integer.parseInt(val) == 0) {

			menuSubPageStartIndex = 1;
			menuSubPageEndIndex = connectorData.getMenu().length;

		}

		// Checking for an empty string before parsing keeps the loop from parsing "" when no page
		// count exists.
		for (int i = 1; !"".equals(val) && i <= Integer.parseInt(val); i++) {

			// Each page entry holds the icon image name, then the one-based first and last menu
			// indices.
			String[] pageMenu = fileUtil.getArrayDataFromPlist(prefix + "_lang.plist", "page" + i, defaultLang);

			addActorWithAllProps(stage, "lang/images/" + pageMenu[0] + ".png", "page" + i, screenwidth - 780 + i * 110, screenheight - 200, 4, 0f, 0f);

			// A page is active when the zero-based last unlocked index lies in its range. With
			// index 0 and a page covering 1 to 10, 0 <= 0 <= 9 holds, so that page's range becomes
			// current. Other pages are dimmed.
			if (!(Integer.parseInt(pageMenu[1]) - 1 <= Integer.parseInt(lastUnLockLetterIndex) && Integer.parseInt(lastUnLockLetterIndex) <= Integer.parseInt(pageMenu[2]) - 1)) {
				((StartSceneActor) ImageUtil.getSpecifiedActor(stage, "page" + i)).setAlphaVal(0.5f);
			} else {
				menuSubPageStartIndex = Integer.parseInt(pageMenu[1]);
				menuSubPageEndIndex = Integer.parseInt(pageMenu[2]);
			}

		}

	}

	/**
	 * Dispatches a touched actor's name. Any background music is stopped first, then purchase
	 * targets, page icons and letters are handled in that order.
	 */
	public void routeTheCalls(String nodename, float x, float y) {

		Music music = AudioUtils.getInstance().getLastMusic();

		if (music.isPlaying()) {
			music.stop();
		}

		if ("options".equalsIgnoreCase(nodename)) {
			game.goToPurchaseScreen();
			return;
		}

		if ("key".equalsIgnoreCase(nodename)) {
			game.goToPurchaseScreen();
			return;
		}

		if (nodename.startsWith("page")) {

			// "page3" yields "3", which keys both the plist entry and the "tab3" group.
			String tabIndex = nodename.substring(4);
			((StartSceneActor) ImageUtil.getSpecifiedActor(stage, nodename)).setAlphaVal(2);
			// Stored globally so create can reopen this page the next time the screen is built.
			GameUtil.getInstance().selectedTab = nodename;

			String[] pageMenu = fileUtil.getArrayDataFromPlist(defaultLang.toLowerCase() + "_lang.plist", "page" + tabIndex, defaultLang);
			displayDefaultLangLetters(Integer.parseInt(pageMenu[1]), Integer.parseInt(pageMenu[2]), stage, "tab" + tabIndex);
			return;
		}

		if ("alphabet_yellow-dot".equalsIgnoreCase(nodename)) {
			game.goToPurchaseScreen();
			return;
		}

		if ("lock".equalsIgnoreCase(nodename)) {
			game.goToPurchaseScreen();
			return;
		}

		// Any name not handled above, including "nonclick_" and "demo_" tiles, falls through to
		// the letter lookup.
		prepareAndGoToGameScene(nodename, x, y);

	}

	/**
	 * Reloads the connector data, then matches the name against "alphabet_" plus each menu name or
	 * image name, since either of a letter's two actors can be touched. On a match it builds that
	 * entry's Beauty by its zero-based index and opens the game screen.
	 */
	public void prepareAndGoToGameScene(String nodename, float x, float y) {

		setConnectorForLanguage();

		String[] connsData = connectorData.getMenu();

		for (int index = 0; index < connsData.length; index++) {

			if (("alphabet_" + connsData[index]).equalsIgnoreCase(nodename) || ("alphabet_" + connectorData.getImage(index)).equalsIgnoreCase(nodename)) {

				nextBeautyStrut = connectorData.getConnectorStructure(inAppContentPath, defaultLang, Integer.parseInt(lastUnLockLetterIndex));

				beauty = connectorData.getConnectorStructure(inAppContentPath, defaultLang, index);

				game.goToGameScreen(beauty);

			}
		}

	}

	// Pulses a randomly chosen letter of the current page and plays its sound once per cycle.
	public void heartBeat(float dt) {

		// A new letter is picked on first use, after the third finished pulse cycle, or when the
		// last lookup found no actor. MathUtils.random with two ints includes both ends, so the
		// range maps one-based indices to zero-based ones.
		if (changeCount == 0 || changeCount > 3 || currentActor == null) {
			int randomIndex = MathUtils.random(menuSubPageStartIndex - 1, menuSubPageEndIndex - 1);
			currentActor = (StartSceneActor) getSpecifiedActor(stage, prefix + connectorData.getMenu()[randomIndex]);
			currentSound = AudioUtils.getInstance().createSound("lang/sounds/" + connectorData.getSound(randomIndex));

			changeCount = 1;
		}

		// Every half second the scale steps 0.75, 0.80, 0.85, 0.95, 1, 1.05, 1.10, then back to
		// 0.75. The reset plays the letter's sound and counts one cycle. A scale not in this list
		// is left unchanged.
		if (refreshTime > 0.5f) {
			if (currentActor != null) {
				float currentScale = currentActor.getScaleX();
				if (currentScale == 0.75f) {
					currentScale = 0.80f;
				} else if (currentScale == 0.80f) {
					currentScale = 0.85f;
				} else if (currentScale == 0.85f) {
					currentScale = 0.95f;
				} else if (currentScale == 0.9f) {
					currentScale = 0.95f;
				} else if (currentScale == 0.95f) {
					currentScale = 1f;
				} else if (currentScale == 1f) {
					currentScale = 1.05f;
				} else if (currentScale == 1.05f) {
					currentScale = 1.10f;
				} else if (currentScale == 1.10f) {
					currentScale = 0.75f;
					changeCount = changeCount + 1;
					AudioUtils.getInstance().playSound(currentSound);
				}
				currentActor.setScale(currentScale);
				// The timer restarts from this frame's delta rather than zero.
				refreshTime = dt;

			}

		} else {
			refreshTime += dt;
		}

	}

	/**
	 * A touchable image tile. Its name drives routeTheCalls, and its own alpha value replaces the
	 * parent alpha when drawing.
	 */
	class StartSceneActor extends Actor {

		private float alphaVal = 0;
		private TextureRegion _texture;

		private InputListener inputLis = new InputListener() {

			@Override
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
				routeTheCalls(StartSceneActor.this.getName(), x, y);
				// Returning true marks the touch as handled, so the stage sends the rest of this
				// touch to this actor.
				return true;
			}
		};

		public StartSceneActor(TextureRegion texture) {

			_texture = texture;
			// The size comes from the texture region. The position is still the default here and
			// is set by the caller afterwards.
			setBounds(getX(), getY(), _texture.getRegionWidth(), _texture.getRegionHeight());
			addListener(inputLis);
		}

		@Override
		public void draw(Batch batch, float alpha) {
			// An alpha of 0 means "unset" and draws fully opaque. Any other value, such as 0.5 for
			// dimmed page icons, is used directly.
			if (alphaVal != 0) {
				batch.setColor(1, 1, 1, alphaVal);
			} else {
				batch.setColor(1, 1, 1, 1);
			}
			batch.draw(_texture, getX(), getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(),

					this.getRotation());

		}

		public void setAlphaVal(float alphaVal) {
			this.alphaVal = alphaVal;
		}

	}

	/**
	 * Returns the cached group for a name, creating, naming and storing an empty one on first
	 * request, so repeated calls share one group.
	 */
	public Group getTabGroup(String groupName) {

		Group g;
		if (tabMap.get(groupName) != null) {
			g = tabMap.get(groupName);
		} else {
			g = new Group();
			g.setName(groupName);
			tabMap.put(groupName, g);
		}

		return g;
	}

	/**
	 * Searches the stage's top-level actors first, then one level into the tab group named like
	 * each non-matching actor. It returns the first match, or null. Because it goes through
	 * getTabGroup, looking past an actor whose name is not yet a key stores a new empty group
	 * under that name.
	 */
	public Actor getSpecifiedActor(Stage stage, String nodename) {

		Array<Actor> lst = stage.getActors();
		for (Actor actor1 : lst) {
			if (nodename.equalsIgnoreCase(actor1.getName())) {
				return actor1;
			} else {
				Group gr = getTabGroup(actor1.getName());
				if (gr.hasChildren()) {
					Array<Actor> grpActors = gr.getChildren();
					for (Actor actor2 : grpActors) {
						if (nodename.equalsIgnoreCase(actor2.getName())) {
							return actor2;
						}
					}
				}
			}
		}

		return null;
	}
}
