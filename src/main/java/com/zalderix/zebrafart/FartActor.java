/*
 * A tappable actor that, on each animate call, plays a random sound, springs out and back with a
 * rotate, scale and fade, and releases a cloud on its stage. setAlpha sets the opacity it returns
 * to, and getCenter gives the point clouds start from.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

public class FartActor extends BaseActor {
	private float alpha;

	public FartActor(MainGame game, Asset fart, float x, float y) {
		super(game, fart, x, y);

		alpha = 1f;
		setOrigin(getWidth() / 2, getHeight() / 2);
		addListener(new FartClickListener(this));
	}

	public void animate() {
		game.playRandomSound();

		// A random angle in radians from 0 to 5 drives the motion; for 1.0 that is about 16.8
		// degrees of rotation, scale +0.54 and +0.84, and alpha 0.92.
		float time = new Random().nextFloat() * 5;

		SequenceAction sa = Actions.action(SequenceAction.class);
		ParallelAction pa = Actions.action(ParallelAction.class);

		RotateByAction rba = Actions.rotateBy((float) Math.sin(time) * 20, 0.5f, Interpolation.bounceIn);
		ScaleByAction sba = Actions.scaleBy((float) Math.abs(Math.cos(time)), (float) Math.abs(Math.sin(time)), 0.5f, Interpolation.bounceIn);
		AlphaAction aa = Actions.alpha((float) Math.abs(Math.sin(time) / 2) + 0.5f, 0.5f, Interpolation.bounceIn);

		pa.addAction(rba);
		pa.addAction(sba);
		pa.addAction(aa);
		sa.addAction(pa);

		ParallelAction bpa = Actions.action(ParallelAction.class);

		// The second half undoes the rotation and scale by negating the same amounts, with
		// bounceOut, and fades back to the stored alpha rather than to 1.
		RotateByAction rba2 = Actions.rotateBy(-rba.getAmount(), rba.getDuration(), rba.getInterpolation());
		ScaleByAction sba2 = Actions.scaleBy(-sba.getAmountX(), -sba.getAmountY(), sba.getDuration(), sba.getInterpolation());
		AlphaAction aa2 = Actions.alpha(alpha, aa.getDuration(), aa.getInterpolation());

		rba2.setInterpolation(Interpolation.bounceOut);
		sba2.setInterpolation(Interpolation.bounceOut);

		bpa.addAction(rba2);
		bpa.addAction(sba2);
		bpa.addAction(aa2);
		sa.addAction(bpa);

		addAction(sa);

		// getStage must be non-null here, so animate works only while the actor is on a stage.
		getStage().addActor(new CloudActor(game, Asset.CLOUD, this, 0, 0));
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
		this.addAction(Actions.alpha(this.alpha, 2f));
	}

	public Vector2 getCenter() {
		return localToParentCoordinates(new Vector2(getWidth() / 2, getHeight() / 2));
	}

}
