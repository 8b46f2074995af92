/*
 * Base for the game's Robolectric tests. It builds the activity controller before each test and
 * stops a running render thread after it. launch runs the full lifecycle so the game's own thread
 * drives the frames. createAndLoad only creates the activity, after which tests step frames by
 * hand with frame and tap. The helpers send touches to the real render view, compare frame-buffer
 * pixels with pixmap pixels, write the score file and count the effects played.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts SuperYamcha under Robolectric as the app starts it, on a 960x640 landscape display
 * (robolectric.properties), so that view pixels and the game's touch coordinates agree.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AbstractGameTest {
	ActivityController<SuperYamcha> mController;
	SuperYamcha mGame;

	@Before
	public void setUpHost() {
		// The host's part: Robolectric's MediaPlayer needs media info for each data source.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		mController = Robolectric.buildActivity(SuperYamcha.class);
	}

	@After
	public void stopRenderThread() {
		// Only a running thread is stopped: createAndLoad never starts one, and pause joins
		// mRenderThread.
		if (mGame != null && mGame.mRenderView.mRunning)
			mGame.mRenderView.pause();
	}

	/** Creates the game and lets its own render thread run until MainGameScreen is current. */
	MainGameScreen launch() throws InterruptedException {
		mGame = mController.setup().get();
		// Waits up to 20 seconds; if MainGameScreen never becomes current, the cast below fails
		// the test.
		long end = System.currentTimeMillis() + 20000;
		while (!(mGame.getCurrentScreen() instanceof MainGameScreen) && System.currentTimeMillis() < end)
			Thread.sleep(10);
		return (MainGameScreen) mGame.getCurrentScreen();
	}

	/** Creates the game without its render thread; frames are then driven by the test. */
	MainGameScreen createAndLoad() {
		mGame = mController.create().get();
		// The first frame lets the loading screen load the assets and switch to the game screen.
		frame();
		return (MainGameScreen) mGame.getCurrentScreen();
	}

	/** One frame as the render loop runs it. */
	void frame() {
		mGame.getCurrentScreen().update(1 / 60f);
		mGame.getCurrentScreen().present(1 / 60f);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/** A tap at game coordinates, dispatched to the render view, then one frame. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	void touch(int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		mGame.mRenderView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Whether the frame buffer shows the pixmap drawn at left, top: one of its pixels is checked. */
	boolean shows(InterfacePixmap pixmap, int left, int top) {
		Bitmap bitmap = ((AndroidPixmap) pixmap).mBitmap;
		int x = bitmap.getWidth() / 2;
		// One pixel is checked, at the middle column a quarter of the way down. Its colour is
		// first stored in a one-pixel RGB_565 bitmap so that it is compared at RGB_565 precision.
		int y = bitmap.getHeight() / 4;
		Bitmap shown = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		shown.eraseColor(bitmap.getPixel(x, y));
		return mGame.mRenderView.mFrameBuffer.getPixel(left + x, top + y) == shown.getPixel(0, 0);
	}

	static File scoreFile() {
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "score.txt");
	}

	static void writeScore(String text) throws IOException {
		try (FileOutputStream output = new FileOutputStream(scoreFile())) {
			output.write(text.getBytes());
		}
	}

	/** How many effects the SoundPool has played. */
	int playedSounds() {
		SoundPool soundPool = ((AndroidAudio) mGame.getAudio()).mSoundPool;
		List<?> played = ReflectionHelpers.getField(Shadow.extract(soundPool), "playedSounds");
		return played.size();
	}
}
