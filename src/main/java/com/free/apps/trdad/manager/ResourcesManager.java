/*
 * Loads and holds the game's textures, animation and fonts through AndEngine, in one shared
 * instance. prepareManager must run first to store the engine, activity, camera and vertex buffer
 * manager, because every loader reaches the texture manager, the assets and the font manager
 * through activity. loadSplashScreen builds five fonts. loadMenuResources loads one animation, a
 * set of single-image textures and three buildable atlases, and keeps the results in public
 * fields. The game, audio, unload and loadMenuTextures methods have empty bodies and do nothing.
 */
package com.free.apps.trdad.manager;

import android.graphics.Color;

import com.free.apps.trdad.GameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.animationpack.AnimationPack;
import org.andengine.util.animationpack.AnimationPackLoader;
import org.andengine.util.animationpack.AnimationPackTiledTextureRegion;
import org.andengine.util.animationpack.AnimationPackTiledTextureRegionLibrary;
import org.andengine.util.animationpack.exception.AnimationPackParseException;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object and
	 * fields stored by prepareManager are seen by every caller.
	 */
	private final static ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ZoomCamera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * Animation pack read from anim/animation_enemy1.xml, and its library of named tiled regions,
	 * from which Animation_bottle is taken.
	 */
	public AnimationPack mAnimationPack_Flasche;
	public AnimationPackTiledTextureRegionLibrary mAnimationPackAnimationDataLibrary_Flasche;

	// Splash Screen
	public Font font;
	/**
	 * Four plain fonts built in loadSplashScreen; the font field above is the only one with an
	 * outline.
	 */
	public Font font_0;
	public Font font_1;
	public Font font_2;
	public Font font_3;

	// In Game Menu
	public AnimationPackTiledTextureRegion Animation_bottle;

	// --------------------------------------------
	// MENU OPTIONEN
	// ---------------------------------------------

	public ITextureRegion mMenuBackground;
	public ITextureRegion mMenuBackground_Child;
	public ITextureRegion mMenuBackground_Child_Game;
	public ITextureRegion mMenuBackground_Child_Game_2;

	public ITextureRegion mExitButton;
	public ITextureRegion mPlayButton;
	public ITextureRegion mSettingsButton;
	public ITextureRegion mFacebookButton;
	public ITextureRegion mRateButton;
	public ITextureRegion Schatten;

	public ITextureRegion TextureWahrheitPflicht;
	/**
	 * Tiled regions cut from buildable atlases, with columns then rows given at creation:
	 * Smiley_Fsk6 is 1 by 2, so two tiles stacked vertically, and TextureFrageErneuern is 3 by 1,
	 * so three tiles side by side.
	 */
	public ITiledTextureRegion TextureAufgabeReady;
	public ITiledTextureRegion TextureFrageErneuern;
	public ITiledTextureRegion TextureClearButton;
	public ITiledTextureRegion Modus_Reihenfolge;
	public ITiledTextureRegion Modus_Zufall;
	public ITiledTextureRegion Smiley_Fsk6;
	public ITiledTextureRegion Smiley_Fsk12;
	public ITiledTextureRegion Smiley_Fsk18;

	/**
	 * Only loadMenuGraphics does any work; the audio and font steps are empty.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * All three steps are empty, so this call loads nothing.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadMenuGraphics() {
		try {
			// A parse failure is only logged here, and execution still goes on to the "drehung"
			// lookup below.
			mAnimationPack_Flasche = new AnimationPackLoader(activity.getAssets(), activity.getTextureManager())
					.loadFromAsset("anim/animation_enemy1.xml", "anim/");
			mAnimationPackAnimationDataLibrary_Flasche = this.mAnimationPack_Flasche
					.getAnimationPackAnimationDataLibrary();
		} catch (final AnimationPackParseException e) {
			Debug.e(e);
		}

		// Fetches the tiled region stored under the name "drehung" in the pack's library.
		Animation_bottle = mAnimationPackAnimationDataLibrary_Flasche.get("drehung");

		// Each of these gets its own BitmapTexture through loadTexture, read from gfx/gui/; a file
		// that cannot be opened leaves its field null.
		mExitButton = loadTexture("exitbtn.png", "gui/");
		mPlayButton = loadTexture("startbtn.png", "gui/");
		mSettingsButton = loadTexture("settingsbtn.png", "gui/");
		mFacebookButton = loadTexture("facebookbtn.png", "gui/");
		mRateButton = loadTexture("ratebtn.png", "gui/");

		// Deutsche Hintergründe bei deutscher Sprache, sonst englische
		String lang = activity.getResources().getConfiguration().locale.getLanguage();

		// Only the language code is compared, so any German locale, such as de_AT or de_CH, gets
		// the German backgrounds, not just Germany.
		if (lang.equals(Locale.GERMANY.getLanguage())) {

			mMenuBackground = loadTexture("homescreen.png", "gui/");
			mMenuBackground_Child = loadTexture("homescreen_2.png", "gui/");
			mMenuBackground_Child_Game = loadTexture("homescreen_3.png", "gui/");
			mMenuBackground_Child_Game_2 = loadTexture("homescreen_4.png", "gui/");

		} else {

			// English files live in gfx/gui/en/ and carry an _en suffix.
			mMenuBackground = loadTexture("homescreen_en.png", "gui/en/");
			mMenuBackground_Child = loadTexture("homescreen_2_en.png", "gui/en/");
			mMenuBackground_Child_Game = loadTexture("homescreen_3_en.png", "gui/en/");
			mMenuBackground_Child_Game_2 = loadTexture("homescreen_4_en.png", "gui/en/");
		}

		// Schatten
		Schatten = loadTexture("scaten.png", "gui/");

		TextureWahrheitPflicht = loadTexture("wahrheitorrealtexture.png", "gui/");

		// The factory's asset base path is static, so it has to be set before each group of
		// createTiledFromAsset calls; the smileys come from gfx/smileykate/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/smileykate/");
		// A 600 by 1200 buildable atlas; the sources added to it are only placed when build runs,
		// so all three smileys must be added before build and load.
		BuildableBitmapTextureAtlas smiley_kate_map = new BuildableBitmapTextureAtlas(activity.getTextureManager(),
				600, 1200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Smiley_Fsk6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(smiley_kate_map, activity, "fsk6.png",
				1, 2);

		Smiley_Fsk12 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(smiley_kate_map, activity,
				"fsk12.png", 1, 2);

		Smiley_Fsk18 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(smiley_kate_map, activity,
				"fsk18.png", 1, 2);

		try {
			// The builder is given a border spacing of 0, 1 pixel of spacing between sources and a
			// padding of 0.
			smiley_kate_map.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1,
					0));
			smiley_kate_map.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

		// The base path changes again for the mode images. This atlas is built only later,
		// together with the button atlas, once both are filled.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/modus/");
		BuildableBitmapTextureAtlas modus_map = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1200,
				1200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		Modus_Reihenfolge = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(modus_map, activity,
				"modus_reihenfolge.png", 1, 2);

		Modus_Zufall = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(modus_map, activity,
				"modus_zufall.png", 1, 2);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gui/");
		BuildableBitmapTextureAtlas btn_map = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1200, 1200,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The button images are cut horizontally: clearButton and aufgaberdy into 2 columns and
		// frageerneuern into 3.
		TextureClearButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btn_map, activity,
				"clearButton.png", 2, 1);

		TextureAufgabeReady = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btn_map, activity,
				"aufgaberdy.png", 2, 1);

		TextureFrageErneuern = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btn_map, activity,
				"frageerneuern.png", 3, 1);

		// One try block covers both atlases, so a build failure on modus_map also skips building
		// and loading btn_map.
		try {
			modus_map.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			modus_map.load();
			btn_map.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			btn_map.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {
	}

	private void loadGameGraphics() {
	}

	private void loadGameFonts() {
	}

	private void loadGameAudio() {
	}

	public void unloadGameTextures() {
	}

	/*******************************************/
	/** Splash Screen **/
	/*******************************************/

	public void loadSplashScreen() {
		// FontFactory also keeps a static base path, so the font files below are read from the
		// font/ asset folder.
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 1024 by 1024 atlas to hold its glyphs.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Outlined font: dolphins.ttf at size 70, antialiased, white fill with a 4-pixel outline
		// in rgb(251, 122, 105).
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),
				"dolphins.ttf", 70, true, Color.WHITE, 4, Color.rgb(251, 122, 105));
		font.load();

		final ITexture mainFontTexture_0 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The other fonts are plain white with no outline: atarian at 80, debussy at 60, dolphins
		// again at 80 and font.ttf at 80.
		font_0 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture_0, activity.getAssets(),
				"atarian.ttf", 80, true, Color.WHITE);
		font_0.load();

		final ITexture mainFontTexture_1 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font_1 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture_1, activity.getAssets(),
				"debussy.ttf", 60, true, Color.WHITE);
		font_1.load();

		final ITexture mainFontTexture_2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font_2 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture_2, activity.getAssets(),
				"dolphins.ttf", 80, true, Color.WHITE);
		font_2.load();

		final ITexture mainFontTexture_3 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font_3 = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture_3, activity.getAssets(),
				"font.ttf", 80, true, Color.WHITE);
		font_3.load();

	}

	public void unloadSplashScreen() {
	}

	public void unloadMenuTextures() {
	}

	public void loadMenuTextures() {
	}

	/**
	 * Stores references only and loads nothing; it must run before any load method, since each of
	 * them reaches the texture manager and the assets through activity.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, ZoomCamera camera,
			VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads one image as a texture of its own from the asset path "gfx/" + path + name, so
	 * ("startbtn.png", "gui/") opens gfx/gui/startbtn.png. It then returns a region that covers
	 * the whole texture.
	 */
	public ITextureRegion loadTexture(final String name, final String path) {
		ITextureRegion teTextureRegion = null;
		BitmapTexture teBitmap = null;
		try {
			// The anonymous opener captures the final name and path and opens the asset again each
			// time the texture asks it for a stream.
			teBitmap = new BitmapTexture(activity.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return activity.getAssets().open("gfx/" + path + name);
				}
			}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			teBitmap.load();
			teTextureRegion = TextureRegionFactory.extractFromTexture(teBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return teTextureRegion;
	}

}
