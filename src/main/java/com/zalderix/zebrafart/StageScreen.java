/*
 * Base class for the menu screens. buildUi creates a new stage on the viewport and gives it input.
 * It adds a half-transparent backdrop and a full-screen table, then builds every shared label and
 * button with its listener. Subclasses call super.buildUi and then place the widgets they need in
 * the table; widgets left out never reach the stage. render advances and draws the stage, and
 * resume rebuilds everything.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public abstract class StageScreen extends BaseScreen {
	Stage stage;
	Table table;
	FartActor backdrop;
	
	Label titleLabel;
	Label spacerLabel;
	Label creditsLabel;
	Label settingsTitle;
	
	TextButton playButton; 
	TextButton settingsButton;
	TextButton reviewButton;
	TextButton moreAppsButton;
	TextButton backButton;
	TextButton aboutButton;
	TextButton homepageButton;
	TextButton partnerButton;
	
	public StageScreen(final MainGame game) {
		super(game);
	}

	protected void buildUi() {
		// Each build disposes and replaces the stage and takes input, so a rebuild drops every
		// earlier actor and its listeners.
		if (stage != null)
			stage.dispose();
		stage = new Stage();
		stage.setViewport(viewport);
		Gdx.input.setInputProcessor(stage);

		backdrop = new FartActor(game, Asset.BUTT_LADY, 0, 0);
		backdrop.setWidth(game.width);
		backdrop.setHeight(game.height);
		// scaleBy adds to the current scale, so the width scale becomes 1.5 and the height scale
		// stays 1; setX then shifts it by 14 percent of the width, for example 67.2 when the width
		// is 480.
		backdrop.scaleBy(0.5f, 0);
		backdrop.setX(game.width * 0.14f);
		backdrop.setAlpha(0.5f);
		stage.addActor(backdrop);
		backdrop.animate();
		
		// menu table is drawn above the backdrop
		table = new Table();
		table.setFillParent(true);
		table.setZIndex(1000);
		stage.addActor(table);
		
		titleLabel = new Label(game.strings.translate("app_name"), game.getSkin(), "title");
		settingsTitle = new Label(game.strings.translate("settings"), game.getSkin(), "title");
		spacerLabel = new Label("", game.getSkin());
		creditsLabel = new Label(buildCreditsText(), game.getSkin(), "small");
		playButton = new TextButton(game.strings.translate("play"), game.getSkin());
		settingsButton = new TextButton(game.strings.translate("settings"), game.getSkin());
		reviewButton = new TextButton(game.strings.translate("review"), game.getSkin());
		moreAppsButton = new TextButton(game.strings.translate("more_apps"), game.getSkin());
		backButton = new TextButton(game.strings.translate("back"), game.getSkin());
		aboutButton = new TextButton(game.strings.translate("about"), game.getSkin());
		homepageButton = new TextButton("studio.example", game.getSkin());
		partnerButton = new TextButton("partner.example", game.getSkin());
		
		playButton.addListener(new PlayListener(this));
		backButton.addListener(new BackListener(this));
		aboutButton.addListener(new AboutListener(this));
		settingsButton.addListener(new SettingsListener(this));
		moreAppsButton.addListener(new MoreAppsListener(this));
		reviewButton.addListener(new ReviewListener(this));
		homepageButton.addListener(new HomepageListener(this));
		partnerButton.addListener(new PartnerSiteListener(this));
	}

	/**
	 * Joins three translated lines with newlines, with none after the last, for the small credits
	 * label.
	 */
	private String buildCreditsText() {
		StringBuilder creditsText = new StringBuilder();
		creditsText.append(game.strings.translate("developed_by")).append("\n");
		creditsText.append(game.strings.translate("write_review")).append("\n");
		creditsText.append(game.strings.translate("thank_you"));
		return creditsText.toString();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
        // Advances actors by the frame time read from Gdx.graphics rather than the delta passed
        // in.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
	}

	@Override
	public void resume() {
		// The rebuild recreates every widget with the current translations and disposes the
		// previous stage.
		super.resume();
		buildUi();
	}
}
