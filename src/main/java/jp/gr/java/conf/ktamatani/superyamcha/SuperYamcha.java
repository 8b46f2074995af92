/*
 * Starts the game on a loading screen built with this game instance.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

/**
 * ゲームのエントリーポイントとなるクラスです。
 * 最初にロード画面を表示します。
 */
public class SuperYamcha extends AndroidGame {

	@Override
	public AbstractScreen getStartScreen() {

		return new LoadingScreen(this);

	}

}
