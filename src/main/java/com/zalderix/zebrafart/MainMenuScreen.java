/*
 * Main menu screen that lays out the title and buttons in a two-column table. The centred buttons
 * span both columns, and back and about share the bottom row at opposite corners.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class MainMenuScreen extends StageScreen {

	public MainMenuScreen(final MainGame game) {
		super(game);
		buildUi();
	}
	
	@Override
	public void buildUi() {
		super.buildUi();
		table.add(titleLabel).expand().colspan(2);
        table.row();
        table.add(playButton).width(150).colspan(2).pad(10);
        table.row();
        table.add(settingsButton).width(150).colspan(2).pad(10);
        table.row();
        table.add(moreAppsButton).width(150).colspan(2).pad(10);
        table.row();
        table.add(backButton).expandY().width(120).bottom().left().pad(10);
        table.add(aboutButton).expandY().width(120).bottom().right().pad(10);
	}

	/**
	 * Only reports the path when a tracker is set; it does not call super.resume, so unlike
	 * StageScreen it does not rebuild the UI on resume.
	 */
	@Override
	public void resume() {
		if (game.tracker != null) {
			game.tracker.navigate("/StartMenu");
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
