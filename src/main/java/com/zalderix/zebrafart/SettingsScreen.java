/*
 * Settings screen offering three language buttons in one ButtonGroup. buildUi gets the shared
 * widgets from the parent, adds a label and the buttons, and checks the stored language. It then
 * attaches one shared LanguageListener. A choice there saves the language and calls buildUi again,
 * so every label is recreated in the new language.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class SettingsScreen extends StageScreen {
	private TextButton enButton;
	private TextButton esButton;
	private TextButton deButton;
	ButtonGroup languageGroup;
	private Label languageLabel;

	public SettingsScreen(MainGame game) {
		super(game);
		buildUi();
	}

	@Override
	public void buildUi() {
		super.buildUi();
		languageLabel = new Label(game.strings.translate("select_language"), game.getSkin());
		enButton = new TextButton("EN", game.getSkin());
		esButton = new TextButton("ES", game.getSkin());
		deButton = new TextButton("DE", game.getSkin());
		languageGroup = new ButtonGroup(enButton, esButton, deButton);
		// Runs before the listeners are attached, so checking the stored language here does not
		// fire LanguageListener and start a save and rebuild.
		selectCurrentLanguage();

		LanguageListener l = new LanguageListener(this);
		deButton.addListener(l);
		esButton.addListener(l);
		enButton.addListener(l);

		table.add(settingsTitle).expand().bottom().colspan(3).pad(50);
		table.row();
		table.add(languageLabel).colspan(3).padTop(50);
		table.row();
		table.add(enButton).width(50).pad(20);
		table.add(esButton).width(50).pad(20);
		table.add(deButton).width(50).pad(20);
		table.row();
		table.add(backButton).expandY().width(120).bottom().left().pad(10);
		// The empty middle cell keeps back in the first column and about in the third column of
		// this three-column table.
		table.add();
		table.add(aboutButton).expandY().width(120).bottom().right().pad(10);
	}

	/**
	 * A stored code other than de, es or en makes this method check no button.
	 */
	private void selectCurrentLanguage() {
		if ("de".equals(game.getPrefs().getLanguage())) {
			deButton.setChecked(true);
		} else if ("es".equals(game.getPrefs().getLanguage())) {
			esButton.setChecked(true);
		} else if ("en".equals(game.getPrefs().getLanguage())) {
			enButton.setChecked(true);
		}
	}

	@Override
	public void resume() {
		if (game.tracker != null) {
			game.tracker.navigate("/Settings");
		}
	}

	@Override
	public void refresh() {
		buildUi();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render(delta);
	}
}
