/*
 * Startup screen that loads every image and sound into the static Assets fields in one update
 * call, then hands control to MainGameScreen. Nothing is drawn meanwhile, because present is
 * empty. The remaining lifecycle hooks do nothing, so when setScreen pauses and disposes this
 * screen the loaded assets are left in place.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import jp.gr.java.conf.ktamatani.superyamcha.InterfaceGraphics.PixmapFormat;

public class LoadingScreen extends AbstractScreen {
	public LoadingScreen(InterfaceGame game) {
		super(game);
	}
	
	@Override
	public void update(float deltaTime) {
	    // Loading runs synchronously inside update. Because setScreen replaces this screen at the
	    // end, it runs once for each LoadingScreen.
	    InterfaceGraphics g = mGame.getGraphics();
	    
	    // 背景
	    Assets.background = g.newPixmap("background.png", PixmapFormat.RGB565, 4);
	    // ヘルプ画面
	    Assets.helpbackground = g.newPixmap("helpback.png", PixmapFormat.RGB565, 4);
	    // 弾
	    Assets.dan1 = g.newPixmap("dan1.png", PixmapFormat.ARGB4444, 4);
	    Assets.dan2 = g.newPixmap("dan2.png", PixmapFormat.ARGB4444, 4);
	    // 爆発
	    Assets.bomb1 = g.newPixmap("bomb1.png", PixmapFormat.ARGB4444, 1);
	    Assets.bomb2 = g.newPixmap("bomb2.png", PixmapFormat.ARGB4444, 1);
	    //アイテム
	    Assets.blockh = g.newPixmap("blockh.png", PixmapFormat.ARGB4444, 4);
	    Assets.blockv = g.newPixmap("blockv.png", PixmapFormat.ARGB4444, 4);
	    //コマンド
	    Assets.angle = g.newPixmap("angle.png", PixmapFormat.ARGB4444, 1);
	    Assets.saibai1 = g.newPixmap("saibai1.png", PixmapFormat.ARGB4444, 1);
	    Assets.saibai2 = g.newPixmap("saibai2.png", PixmapFormat.ARGB4444, 1);
	    Assets.saibaiend = g.newPixmap("saibaiend.png", PixmapFormat.ARGB4444, 1);
	    Assets.yamcha1 = g.newPixmap("yamcha1.png", PixmapFormat.ARGB4444, 1);
	    Assets.yamcha2 = g.newPixmap("yamcha2.png", PixmapFormat.ARGB4444, 1);
	    Assets.fingerup = g.newPixmap("fingerup.png", PixmapFormat.ARGB4444, 1);  
	    Assets.fingerright = g.newPixmap("fingerright.png", PixmapFormat.ARGB4444, 1);  
	    //ゲーム
	    Assets.superyamcha = g.newPixmap("superyamcha.png", PixmapFormat.ARGB4444,1);
	    Assets.lose = g.newPixmap("lose.png", PixmapFormat.ARGB4444,1);
	    Assets.win = g.newPixmap("win.png", PixmapFormat.ARGB4444,1);
	    //スタート・ヘルプボタン
	    Assets.startbutton = g.newPixmap("start.png", PixmapFormat.ARGB4444,1);
	    Assets.helpbutton = g.newPixmap("help.png", PixmapFormat.ARGB4444,1);
	    //次へボタン
	    Assets.nextbutton = g.newPixmap("next.png", PixmapFormat.ARGB4444,1);
	    //ボリュームボタン
	    Assets.soundon = g.newPixmap("soundon.png", PixmapFormat.ARGB4444, 1);
	    Assets.soundoff = g.newPixmap("soundoff.png", PixmapFormat.ARGB4444, 1);
	    //指
	    Assets.finger = g.newPixmap("finger.png", PixmapFormat.ARGB4444,1);	    
	    Assets.helpleft = g.newPixmap("helpleft.png", PixmapFormat.ARGB4444,1);
	    Assets.helpright = g.newPixmap("helpright.png", PixmapFormat.ARGB4444,1);
	    //ゲージ
	    Assets.power = g.newPixmap("power.png", PixmapFormat.ARGB4444,4);
	    Assets.allpower = g.newPixmap("allpower.png", PixmapFormat.ARGB4444,4);
	    
	    // BGM
	    Assets.bgm = mGame.getAudio().newMusic("bgm.mp3");
	    // SE
	    Assets.soukidan = mGame.getAudio().newSound("soukidan.mp3");
	    Assets.bound = mGame.getAudio().newSound("bound.mp3");
	    Assets.hit = mGame.getAudio().newSound("hit.mp3");
	    Assets.damage = mGame.getAudio().newSound("damage.mp3");

	    
	    //メインゲーム画面に移行
	    mGame.setScreen(new MainGameScreen(mGame));
	    }
	
	@Override
	public void present(float deltaTime) {
	}
	
	@Override
	public void pause() {}
	
	@Override
	public void resume() {}
	
	@Override
	public void dispose() {}
}
