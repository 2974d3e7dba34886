/*
 * A short-lived cloud puff that starts at a fart actor's centre, drifts to a random point while
 * growing and fading, then removes itself.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

public class CloudActor extends BaseActor {

    private Action removeAction = new RemoveActorAction(this);

    public CloudActor(MainGame game, Asset cloud, FartActor fart, float x, float y) {
        super(game, cloud, x, y);

        Random rand = new Random();

        // With the 480 by 800 game this gives 53 by 88 at 0,0, so the x and y passed in are
        // replaced; scaleBy then adds 0 to 1 to each axis.
        setBounds(0, 0, game.width / 9, game.height / 9);
        scaleBy(rand.nextFloat(), rand.nextFloat());
        moveBy(fart.getCenter().x, fart.getCenter().y);
        setTouchable(Touchable.disabled);
        // The fade lasts 2 to 6 seconds against the 5 second move, so removal waits for whichever
        // ends last.
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.parallel(
                        Actions.moveTo(rand.nextFloat() * game.width, rand.nextFloat() * game.height, 5),
                        Actions.scaleBy(rand.nextFloat(), rand.nextFloat(), 5, Interpolation.sine),
                        Actions.alpha(0, rand.nextFloat() * 4.0f + 2.0f, Interpolation.fade)),
                removeAction));
    }

    @Override
    public void act(float delta) {
        if (this.getActions().size == 0) {
            remove();
        }

        super.act(delta);
    }

}
