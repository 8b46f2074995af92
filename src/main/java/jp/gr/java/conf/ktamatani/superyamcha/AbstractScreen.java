/*
 * Base for each game screen: keeps the game passed at construction and declares per-frame update
 * and present plus pause, resume and dispose hooks.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public abstract class AbstractScreen {
    protected final InterfaceGame mGame;

    public AbstractScreen(InterfaceGame game) {
    	mGame = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
