/*
 * An action that removes its actor from its parent on the first act and then reports itself
 * finished.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.scenes.scene2d.Action;

class RemoveActorAction extends Action {

    final CloudActor cloud;

    RemoveActorAction(CloudActor cloud) {
        this.cloud = cloud;
    }

    @Override
    public boolean act(float delta) {
        getActor().remove();
        return true;
    }
}
