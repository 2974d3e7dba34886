/*
 * The play screen: buildUi makes the backdrop fully opaque, and each frame clears to dark blue,
 * advances and draws the stage using the graphics delta, then runs the shared rendering.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Represents the game screen
 *
 */
public class FartScreen extends StageScreen {

	public FartScreen(MainGame game) {
		super(game);

		buildUi();
	}

	@Override
	public void buildUi() {
		super.buildUi();

		backdrop.setAlpha(1f);
	}

	@Override
	public void resume() {
		if (game.tracker != null)
			game.tracker.navigate("/Fart");
	}
	
	@Override
	public void refresh() {
		buildUi();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		super.render(delta);
	}

}
