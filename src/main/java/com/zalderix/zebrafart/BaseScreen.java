/*
 * Base for the game's screens: it catches the back and menu keys, maps a fixed game.width by
 * game.height world onto the window with a stretch viewport, and each frame updates the camera and
 * hands its matrix to the shared sprite batch, so subclasses must call super.render.
 */
package com.zalderix.zebrafart;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class BaseScreen implements Screen {

    final MainGame game;
    OrthographicCamera camera;
    StretchViewport viewport;

    public BaseScreen(MainGame game) {
        this.game = game;

        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());

        viewport = new StretchViewport(game.width, game.height,
                camera);
    }

    @Override
    public void render(float delta) {
        if (Gdx.input.isKeyJustPressed(Keys.BACK))
            onBackPressed();

        camera.update();

        game.getBatch().setProjectionMatrix(camera.combined);
    }

    /**
     * The back key quits from the main menu and otherwise opens a fresh main menu.
     */
    public void onBackPressed() {
        if (game.getScreen() instanceof MainMenuScreen)
            Gdx.app.exit();
        else
            game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void resize(int width, int height) {
        // The passed size is ignored and the window size is read again; true centres the camera on
        // the world.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    @Override
    public void show() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    public void refresh() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }

}
