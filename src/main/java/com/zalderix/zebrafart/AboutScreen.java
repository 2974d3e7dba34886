/*
 * Lays out the about screen in a two-column table and clears to dark blue each frame before the
 * shared rendering runs. refresh rebuilds the layout, and resume reports the "/About" page when a
 * tracker is set.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class AboutScreen extends StageScreen {

	public AboutScreen(MainGame game) {
		super(game);

		buildUi();
	}

	@Override
	public void buildUi() {
		super.buildUi();
		
		// The expanded, bottom-aligned title row pushes everything under it toward the lower part
		// of the screen.
		table.add(titleLabel).expand().bottom().colspan(2).pad(10);
		table.row();
		table.add(creditsLabel).colspan(2).pad(50);
		table.row();
		
		table.add(homepageButton).width(280).colspan(2).pad(10);
		table.row();
		table.add(partnerButton).width(280).colspan(2).pad(10);
		table.row();
		table.add(reviewButton).width(280).colspan(2).pad(10);
		table.row();
		table.add(backButton).expandY().width(120).bottom().left().pad(10);
		table.add(moreAppsButton).expandY().width(150).bottom().right().pad(10);
	}

	@Override
	public void resume() {
		if(game.tracker != null)
			game.tracker.navigate("/About");
	}
	
	@Override
	public void refresh() {
		buildUi();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0.2f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		super.render(delta);
	}

}
