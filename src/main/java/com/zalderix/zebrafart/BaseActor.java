package com.zalderix.zebrafart;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws the skin region named by its asset, with the actor's position, origin, size, scale,
 * rotation and colour, so actions on any of them show.
 */
public class BaseActor extends Actor {
	final MainGame game;
	private final TextureRegion region;

	public BaseActor(MainGame game, Asset asset, float x, float y) {
		this.game = game;
		region = game.getSkin().getRegion(asset.getAssetName());
		setBounds(x, y, region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
