/*
 * Forwards every click on its fart actor to that actor's animate call, which starts the animation,
 * sound and cloud.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FartClickListener extends ClickListener {
    final FartActor actor;

    FartClickListener(FartActor actor) {
        super();
        this.actor = actor;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        actor.animate();
    }
}
