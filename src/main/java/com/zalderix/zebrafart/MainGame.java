/*
 * The application entry that owns every shared resource: sounds, the sprite batch, preferences,
 * the translator, the texture atlas and the skin with its fonts and styles. create builds them in
 * a set order and opens the main menu; screens reach them through the getters, and dispose saves
 * preferences and frees them. tracker and installer are null with the no-argument constructor,
 * which is why screens check tracker first.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.utils.Array;

import java.util.Locale;
import java.util.Random;

public class MainGame extends Game {
	private TextureAtlas atlas;
	private Skin skin;
	private BitmapFont titleFont;
	private BitmapFont defaultFont;
	private BitmapFont smallFont;
	private Array<Sound> sounds = new Array<Sound>();
	private SpriteBatch batch;
	private GamePreferences prefs;
	Translator strings;
	/**
	 * The fixed world size that every screen's viewport stretches onto the window.
	 */
	final int width = 480;
	final int height = 800;
	final Navigator tracker;
	final String installer;

	public MainGame(String installer, Navigator tracker) {
		this.tracker = tracker;
		this.installer = installer;
	}

	public MainGame() {
		tracker = null;
		installer = null;
	}

	@Override
	public void create() {
		loadSounds();

		batch = new SpriteBatch();
		// Preferences come before the translator because the locale is built from their stored
		// language, and the atlas comes before loadSkin because the skin takes its regions from
		// it.
		prefs = new GamePreferences(Gdx.app.getPreferences("fart_buddies_prefs"));
		strings = new Translator(new Locale(prefs.getLanguage()));
		atlas = new TextureAtlas(Gdx.files.internal("atlas_fart.atlas"));

		loadSkin();

		setScreen(new MainMenuScreen(this));
	}

	private void loadSounds() {
		for (FartSound fs : FartSound.values())
			sounds.add(Gdx.audio.newSound(Gdx.files.internal(fs.getPath())));
	}

	public void loadSkin() {
		defaultFont = new BitmapFont(Gdx.files.internal("fonts/gooddog40.fnt"),
				new TextureRegion(new Texture("fonts/gooddog40.png")));
		// The font now owns the texture made for it, so disposing the font also disposes that
		// texture.
		defaultFont.setOwnsTexture(true);

		smallFont = new BitmapFont(Gdx.files.internal("fonts/gooddog24.fnt"),
				new TextureRegion(new Texture("fonts/gooddog24.png")));
		smallFont.setOwnsTexture(true);

		titleFont = new BitmapFont(Gdx.files.internal("fonts/captureit60.fnt"),
				new TextureRegion(new Texture("fonts/captureit60.png")));
		titleFont.setOwnsTexture(true);

		skin = new Skin();
		skin.addRegions(atlas);

		// The same names are reused for fonts, label styles and the button style; the skin keeps
		// entries apart by type as well as name.
		skin.add("title", titleFont);
		skin.add("default", defaultFont);
		skin.add("small", smallFont);

		LabelStyle defaultStyle = new LabelStyle();
		defaultStyle.font = skin.getFont("default");
		skin.add("default", defaultStyle);
		
		LabelStyle smallStyle = new LabelStyle();
		smallStyle.font = skin.getFont("small");
		skin.add("small", smallStyle);
		
		LabelStyle titleStyle = new LabelStyle();
		titleStyle.font = skin.getFont("title");
		skin.add("title", titleStyle);

		TextButtonStyle defaultButtonStyle = new TextButtonStyle();
		// Only the up state uses the normal image; pressed, checked and hover all show the focused
		// one.
		defaultButtonStyle.up = skin
				.getDrawable(Asset.BTN_DEFAULT_NORMAL_DISABLE.getAssetName());
		defaultButtonStyle.down = skin
				.getDrawable(Asset.BTN_DEFAULT_NORMAL_DISABLE_FOCUSED
						.getAssetName());
		defaultButtonStyle.checked = skin
				.getDrawable(Asset.BTN_DEFAULT_NORMAL_DISABLE_FOCUSED
						.getAssetName());
		defaultButtonStyle.over = skin
				.getDrawable(Asset.BTN_DEFAULT_NORMAL_DISABLE_FOCUSED
						.getAssetName());
		defaultButtonStyle.font = skin.getFont("default");
		skin.add("default", defaultButtonStyle);
	}

	@Override
	public void render() {
		super.render();
	}

	public Skin getSkin() {
		return skin;
	}

	public Translator getStrings() {
		return strings;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public void playRandomSound() {
		// Picks an index from 0 to sounds.size - 1, which is 0 to 14 for the fifteen sounds, with
		// a new Random on each call.
		sounds.get(new Random().nextInt(sounds.size)).play();
	}

	public GamePreferences getPrefs() {
		return prefs;
	}

	@Override
	public void dispose() {
		super.dispose();

		prefs.save();
		skin.dispose();
		atlas.dispose();
		batch.dispose();
		defaultFont.dispose();
		smallFont.dispose();
		titleFont.dispose();
		for (Sound s : sounds)
			s.dispose();
	}
}
