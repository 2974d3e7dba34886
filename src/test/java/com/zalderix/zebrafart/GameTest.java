/*
 * Runs MainGame on libGDX's headless backend, replacing GL, networking, audio and input with mocks
 * that record into static fields. Each test clears the stored preferences and the recorders, then
 * creates a fresh game, since no loop calls create or render. Tests drive the game by toggling
 * buttons, firing events, stepping stages and calling render, then check screens, texts, opened
 * links, sound counts and saved preferences.
 */
package com.zalderix.zebrafart;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the game as the desktop launcher joins it, on libGDX's headless backend with a GL mock.
 */
public class GameTest {
	/**
	 * Base address the links are expected to open; review and more-apps links append a suffix to
	 * it.
	 */
	static final String WEBSITE = "http://studio.example/?utm_source=zebra-fart";
	/**
	 * URIs passed to openURI, in call order.
	 */
	static final List<String> opened = new ArrayList<>();
	/**
	 * Number of sounds played so far.
	 */
	static int played;
	static boolean exited;
	/**
	 * While true, the mock input reports BACK as just pressed on every frame.
	 */
	static boolean backKeyDown;
	MainGame game;

	@BeforeClass
	public static void startHeadless() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the backend from calling render itself, so only the tests render.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			// The desktop window reports Desktop, which the Translator reads.
			@Override
			public ApplicationType getType() {
				return ApplicationType.Desktop;
			}

			@Override
			public void exit() {
				exited = true;
			}
		};
		// Creation calls return handle 1 and status queries report success, so shader compiles,
		// program links and texture uploads succeed against the mock; other calls return Mockito's
		// defaults.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		doAnswer(call -> {
			int name = call.getArgument(1);
			if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS)
				call.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		}).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(call -> {
			int name = call.getArgument(1);
			if (name == GL20.GL_LINK_STATUS)
				call.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		}).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		// Installed after the application is built, replacing the backend its constructor set;
		// openURI returns true because List.add does.
		Gdx.net = new HeadlessNet(config) {
			@Override
			public boolean openURI(String uri) {
				return opened.add(uri);
			}
		};
		Gdx.audio = new MockAudio() {
			@Override
			public Sound newSound(FileHandle file) {
				// Fails the test if a sound file the game loads is absent, with the path as the
				// message.
				assertTrue(file.path(), file.exists());
				return new MockSound() {
					@Override
					public long play() {
						// Post-increment hands out ids 0, 1, 2 and counts each play.
						return played++;
					}
				};
			}
		};
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyJustPressed(int key) {
				return backKeyDown && key == Keys.BACK;
			}
		};
	}

	@Before
	public void startGame() {
		// US makes English the default language, the one texts are compared in.
		Locale.setDefault(Locale.US);
		// Clearing and flushing keeps a language saved by an earlier test from carrying over to
		// this game.
		Gdx.app.getPreferences("fart_buddies_prefs").clear();
		Gdx.app.getPreferences("fart_buddies_prefs").flush();
		opened.clear();
		played = 0;
		exited = false;
		game = start(new MainGame());
	}

	static MainGame start(MainGame game) {
		// Called directly because the backend never runs the listener's lifecycle.
		game.create();
		return game;
	}

	/**
	 * Collects label and button texts in table cell order, skipping all other actors.
	 */
	static List<String> texts(StageScreen screen) {
		List<String> texts = new ArrayList<>();
		for (Cell<?> cell : screen.table.getCells()) {
			Actor actor = cell.getActor();
			if (actor instanceof Label)
				texts.add(((Label) actor).getText().toString());
			if (actor instanceof TextButton)
				texts.add(((TextButton) actor).getText().toString());
		}
		return texts;
	}

	static int clouds(Stage stage) {
		int clouds = 0;
		for (Actor actor : stage.getActors())
			if (actor instanceof CloudActor)
				clouds++;
		return clouds;
	}

	/**
	 * Advances in 0.1 second steps until at least the given time has passed.
	 */
	static void actFor(Stage stage, float seconds) {
		for (float time = 0; time < seconds; time += 0.1f)
			stage.act(0.1f);
	}

	static String storedLanguage() {
		// A new HeadlessPreferences on the same name and folder reads the file on disk, so it sees
		// only what the game has flushed.
		return new GamePreferences(new HeadlessPreferences("fart_buddies_prefs", ".prefs/")).getLanguage();
	}

	@Test
	public void startShowsTheMenuOverTheBackdropWithASoundAndACloud() {
		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		assertEquals(Arrays.asList("Zebra Fart", "Play", "Settings", "More apps", "Back", "About"), texts(menu));
		assertSame(menu.backdrop, menu.stage.getActors().first());
		assertSame(menu.table, menu.stage.getActors().peek());
		assertEquals(1, clouds(menu.stage));
		// Starting the game plays one sound and shows one cloud.
		assertEquals(1, played);
		// Rendering a frame checks drawing works against the mocked GL.
		game.render();
	}

	@Test
	public void tappingTheOpaqueZebraWobblesBackPlaysASoundAndPuffsACloud() {
		((MainMenuScreen) game.getScreen()).playButton.toggle();
		FartScreen play = (FartScreen) game.getScreen();
		// After 2.5 seconds the backdrop must be fully opaque before it is tapped.
		actFor(play.stage, 2.5f);
		assertEquals(1f, play.backdrop.getColor().a, 0);

		((ClickListener) play.backdrop.getListeners().first()).clicked(new InputEvent(), 0, 0);
		// The tap brings the count from 1 at start to 3 and adds a second cloud.
		assertEquals(3, played);
		assertEquals(2, clouds(play.stage));
		assertEquals(1, play.backdrop.getActions().size);
		actFor(play.stage, 1.5f);
		assertEquals(0, play.backdrop.getActions().size);
		assertEquals(0, play.backdrop.getRotation(), 0.001f);
		// After the single action ends, rotation and alpha are back to 0 and 1, with the width
		// scale left at 1.5.
		assertEquals(1.5f, play.backdrop.getScaleX(), 0.001f);
		assertEquals(1f, play.backdrop.getScaleY(), 0.001f);
		assertEquals(1f, play.backdrop.getColor().a, 0.001f);
		game.render();
	}

	@Test
	public void cloudsRemoveThemselvesWhenTheirActionsEnd() {
		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		// A cloud still lives after 4.5 seconds and is gone by 7.
		actFor(menu.stage, 4.5f);
		assertEquals(1, clouds(menu.stage));
		actFor(menu.stage, 2.5f);
		assertEquals(0, clouds(menu.stage));
	}

	@Test
	public void choosingALanguageSavesItSwitchesTheTextsAndSurvivesARestart() {
		((MainMenuScreen) game.getScreen()).settingsButton.toggle();
		SettingsScreen settings = (SettingsScreen) game.getScreen();
		assertEquals("EN", ((TextButton) settings.languageGroup.getChecked()).getText().toString());

		((TextButton) settings.languageGroup.getButtons().get(2)).toggle();
		assertEquals("de", storedLanguage());
		assertEquals(Arrays.asList("Einstellungen", "Sprache wählen", "EN", "ES", "DE", "Zurück", "Über"), texts(settings));
		assertEquals("DE", ((TextButton) settings.languageGroup.getChecked()).getText().toString());

		// Disposing and creating a new game checks the menu comes up in the saved language.
		game.dispose();
		game = start(new MainGame());
		assertEquals("Spielen", ((MainMenuScreen) game.getScreen()).playButton.getText().toString());
	}

	@Test
	public void languageRules() {
		SettingsScreen settings = new SettingsScreen(game);
		Stage stage = settings.stage;
		// Only the button that became checked saves and rebuilds.
		Actor unchecked = (Actor) settings.languageGroup.getButtons().get(2);
		unchecked.fire(new ChangeEvent());
		assertEquals("en", game.getPrefs().getLanguage());
		assertSame(stage, settings.stage);

		// A language outside de, es and en checks no button.
		game.getPrefs().setLanguage("fr");
		assertNull(new SettingsScreen(game).languageGroup.getChecked());

		// A missing key shows the key; EN stays English on a German machine.
		Locale.setDefault(Locale.GERMANY);
		game.getStrings().setLanguage("en");
		assertEquals("Play", game.getStrings().translate("play"));
		assertEquals("no_such_key", game.getStrings().translate("no_such_key"));
		game.getStrings().setLanguage("es");
		assertEquals("Atrás", game.getStrings().translate("back"));
	}

	@Test
	public void aboutShowsTheCreditsAndItsLinksOpenTheirAddresses() {
		((MainMenuScreen) game.getScreen()).aboutButton.toggle();
		AboutScreen about = (AboutScreen) game.getScreen();
		assertEquals(Arrays.asList("Zebra Fart", "Developed by studio.example\nPlease write a review!\nThank you for playing!",
				"studio.example", "partner.example", "Review", "Back", "More apps"), texts(about));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			about.homepageButton.toggle();
			about.partnerButton.toggle();
			about.reviewButton.toggle();
			about.moreAppsButton.toggle();
		} finally {
			// Restored in finally so later output is not swallowed if a toggle throws.
			System.setOut(out);
		}
		assertEquals(Arrays.asList(WEBSITE, "http://partner.example/?utm_source=zebra-fart", WEBSITE + "-review",
				WEBSITE + "-more-apps"), opened);
		assertEquals("https://play.google.com/store/apps/details?id=com.zalderix.zebrafart.android",
				printed.toString().trim());
	}

	@Test
	public void backLeadsToANewMenuAndExitsFromTheMenu() {
		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		menu.settingsButton.toggle();
		((StageScreen) game.getScreen()).backButton.toggle();
		assertNotSame(menu, game.getScreen());
		assertTrue(game.getScreen() instanceof MainMenuScreen);

		((MainMenuScreen) game.getScreen()).playButton.toggle();
		backKeyDown = true;
		try {
			// From the play screen, the first render with BACK goes to the menu and only the
			// second one, on the menu, exits.
			game.render();
			assertTrue(game.getScreen() instanceof MainMenuScreen);
			assertFalse(exited);
			game.render();
			assertTrue(exited);
		} finally {
			// Reset in finally so a failed assertion cannot leave BACK pressed for later tests.
			backKeyDown = false;
		}
	}

	@Test
	public void refreshRebuildsEachScreen() {
		// Each of the four screen kinds must get a new stage when refreshed.
		for (StageScreen screen : new StageScreen[] {new MainMenuScreen(game), new SettingsScreen(game),
				new AboutScreen(game), new FartScreen(game)}) {
			Stage stage = screen.stage;
			screen.refresh();
			assertNotSame(stage, screen.stage);
		}
	}

	@Test
	public void preferencesDefaultToTheSystemLanguageAndAreSavedOnExit() {
		// Only the language part of es-MX is expected to become the default.
		Locale.setDefault(new Locale("es", "MX"));
		Gdx.app.getPreferences("fart_buddies_prefs").clear();
		assertEquals("es", new GamePreferences(Gdx.app.getPreferences("fart_buddies_prefs")).getLanguage());

		game.getPrefs().setLanguage("de");
		game.dispose();
		assertEquals("de", storedLanguage());
		// The mock hands out texture handle 1, so 0 shows dispose released the font and atlas
		// textures.
		assertEquals(0, game.getSkin().getFont("default").getRegion().getTexture().getTextureObjectHandle());
		assertEquals(0, game.getSkin().getRegion("cloud").getTexture().getTextureObjectHandle());
	}

	@Test
	public void reviewAndMoreAppsOpenTheStoreTheGameWasInstalledFrom() {
		String amazon = "http://www.amazon.com/gp/mas/dl/android?";
		String play = "https://play.google.com/store/";
		// Each row holds an installer package name, then the review link and the more-apps link it
		// must open; an unknown installer falls back to the website.
		String[][] stores = {
				{"com.amazon.venezia", amazon + "p=com.zalderix.zebrafart.android", amazon + "s=Example+Developer"},
				{"com.android.vending", play + "apps/details?id=com.zalderix.zebrafart.android", play + "search?q=pub:Example+Developer"},
				{"com.example.other", WEBSITE + "-review", WEBSITE + "-more-apps"}};
		for (String[] store : stores) {
			opened.clear();
			AboutScreen about = new AboutScreen(start(new MainGame(store[0], path -> {})));
			about.reviewButton.toggle();
			about.moreAppsButton.toggle();
			assertEquals(Arrays.asList(store[1], store[2]), opened);
		}
	}

	@Test
	public void resumeReportsEachScreenToTheTrackerWhenThereIsOne() {
		List<String> views = new ArrayList<>();
		MainGame tracked = start(new MainGame("com.android.vending", views::add));
		// The no-argument game has no tracker, so only the tracked game's four screens report, in
		// the order they resume.
		for (MainGame each : new MainGame[] {tracked, game})
			for (StageScreen screen : new StageScreen[] {(StageScreen) each.getScreen(), new SettingsScreen(each),
					new AboutScreen(each), new FartScreen(each)})
				screen.resume();
		assertEquals(Arrays.asList("/StartMenu", "/Settings", "/About", "/Fart"), views);
	}
}
