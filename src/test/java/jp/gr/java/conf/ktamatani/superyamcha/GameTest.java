/*
 * Checks the activity's own start-up and lifecycle against the real render view. It covers the
 * window and layout built at start, the asset loading done by the first frame, the render thread's
 * frames, and what pause, resume and finish do to the thread, the wake lock and the music. Static
 * fields of ResourceString and Assets are cleared first wherever a test must see them filled
 * again.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * Start, loading, the render loop, and pause, resume and finish, as the activity runs them.
 */
public class GameTest extends AbstractGameTest {
	@Test
	public void startOpensFullScreenWithTheBannerBelowAndTheStringsCopied() throws Exception {
		// The strings are static and outlive a single test, so they are nulled to show that
		// start-up fills them.
		for (Field field : ResourceString.class.getFields())
			field.set(null, null);
		MainGameScreen screen = launch();

		assertNotNull(screen);
		assertTrue(mGame.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, mGame.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LinearLayout viewLayout = (LinearLayout) mGame.mRenderView.getParent();
		assertEquals(LinearLayout.VERTICAL, viewLayout.getOrientation());
		assertSame(mGame.mRenderView, viewLayout.getChildAt(0));
		View banner = viewLayout.getChildAt(1);
		assertTrue(banner instanceof AdView);
		// The 640-row display splits into a 50-row banner and a 590-row render view, and the frame
		// buffer takes the view's size.
		assertEquals(50, banner.getLayoutParams().height);
		assertEquals(640 - 50, mGame.mRenderView.getLayoutParams().height);
		assertEquals(960, mGame.mRenderView.mFrameBuffer.getWidth());
		assertEquals(590, mGame.mRenderView.mFrameBuffer.getHeight());
		for (Field field : ResourceString.class.getFields())
			assertNotNull(field.getName(), field.get(null));
		assertEquals(mGame.getString(R.string.power), ResourceString.power);
		// A wake lock is held while the game runs.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		mController.pause().stop().destroy();
	}

	@Test
	public void loadingLoadsEveryAssetThenSwitchesToTheGame() throws Exception {
		for (Field field : Assets.class.getFields())
			field.set(null, null);
		mGame = mController.create().get();
		assertTrue(mGame.getCurrentScreen() instanceof LoadingScreen);

		frame();

		assertTrue(mGame.getCurrentScreen() instanceof MainGameScreen);
		for (Field field : Assets.class.getFields())
			assertNotNull(field.getName(), field.get(null));
		// Scale 4 draws the background over the whole 960x640 game; scale 1 keeps the file's size.
		assertEquals(960, Assets.background.getWidth());
		assertEquals(640, Assets.background.getHeight());
		assertEquals(20, Assets.dan1.getWidth());
		assertEquals(100, Assets.yamcha1.getWidth());
		assertEquals(140, Assets.yamcha1.getHeight());
	}

	@Test
	public void renderThreadUpdatesAndPresentsTheCurrentScreen() throws Exception {
		MainGameScreen screen = launch();
		long end = System.currentTimeMillis() + 10000;
		// The thread draws on while the test looks, so one sight of the title is enough.
		boolean title = false;
		while (!title && System.currentTimeMillis() < end) {
			// Polls every millisecond; the ten-second deadline is shared with the blink check
			// below.
			title = shows(Assets.superyamcha, 330, 225);
			Thread.sleep(1);
		}
		assertTrue(title);
		// The finger pointers blink as the frames go on.
		boolean toggle = screen.mAnimToggle;
		while (screen.mAnimToggle == toggle && System.currentTimeMillis() < end)
			Thread.sleep(1);
		assertNotEquals(toggle, screen.mAnimToggle);
	}

	@Test
	public void pauseResumeAndFinish() throws Exception {
		launch();
		// The shadow exposes the player's state, so the paused and released states can be checked
		// directly.
		ShadowMediaPlayer music = shadowOf(((AndroidMusic) Assets.bgm).mMediaPlayer);
		assertTrue(Assets.bgm.isPlaying());
		assertTrue(Assets.bgm.isLooping());

		mController.pause();
		assertFalse(mGame.mRenderView.mRenderThread.isAlive());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The music is paused rather than stopped, so resume can continue it.
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());

		mController.resume();
		assertTrue(mGame.mRenderView.mRenderThread.isAlive());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(Assets.bgm.isPlaying());

		// With finish called first, the destroy path releases the player, as the END state shows.
		mGame.finish();
		mController.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, music.getState());
	}
}
