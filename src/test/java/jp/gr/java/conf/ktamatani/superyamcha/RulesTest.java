/*
 * Checks the rules that play rests on: how touches become queued events, where a button's tap area
 * ends, how blocks turn the ball, which blocks each win count brings, and what a missing asset
 * does. Tests set MainGameScreen's fields directly to reach a case quickly, then drive it with
 * taps and frames.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.util.List;

import jp.gr.java.conf.ktamatani.superyamcha.InterfaceGraphics.PixmapFormat;
import jp.gr.java.conf.ktamatani.superyamcha.InterfaceInput.TouchEvent;

import org.junit.Test;

/**
 * The rules the jobs rest on: touches, tap bounds, block bounces, the level table, missing assets.
 */
public class RulesTest extends AbstractGameTest {
	@Test
	public void touchesQueueInFrameBufferPixelsUntilTaken() {
		createAndLoad();
		touch(MotionEvent.ACTION_DOWN, 100, 320);
		touch(MotionEvent.ACTION_MOVE, 150, 320);
		touch(MotionEvent.ACTION_UP, 150, 320);

		List<TouchEvent> events = mGame.getInput().getTouchEvents();
		assertEquals(3, events.size());
		assertEquals(TouchEvent.TOUCH_DOWN, events.get(0).type);
		assertEquals(TouchEvent.TOUCH_DRAGGED, events.get(1).type);
		assertEquals(TouchEvent.TOUCH_UP, events.get(2).type);
		assertEquals(150, events.get(2).x);
		// The render view is the 640-row display less the 50-row banner: one row to one frame buffer row.
		assertEquals(320, events.get(2).y);
		// After the up, pointer 0 is no longer down, and a second getTouchEvents call returns
		// nothing because the first one emptied the queue.
		assertFalse(mGame.getInput().isTouchDown(0));
		assertTrue(mGame.getInput().getTouchEvents().isEmpty());
	}

	@Test
	public void tapsOnAButtonsRimDoNothing() {
		MainGameScreen screen = createAndLoad();
		// x 0 and 99 are the help button's edges and do not count, while 1 and 98 do, so the tap
		// area lies strictly between them.
		tap(0, 50);
		tap(99, 50);
		assertFalse(screen.mHelpFlag);
		tap(1, 50);
		assertTrue(screen.mHelpFlag);
		tap(480, 530);
		tap(98, 50);
		assertTrue(screen.mHelpFlag);
	}

	@Test
	public void blocksTurnTheBallBackForOnePowerPoint() {
		MainGameScreen screen = createAndLoad();
		// A vertical block in the ball's path to the right.
		tap(480, 530);
		// The block is set after the start tap so it is in place for the shot; the ball turns back
		// at 380, 20 px short of the block's x of 400.
		screen.mVBlockNum = 1;
		screen.mBlockVX1 = 400;
		screen.mBlockVY1 = 450;
		while (screen.mAngle < 0)
			frame();
		tap(50, 520);
		while (screen.mSoukiAddX > 0)
			frame();
		assertEquals(380, screen.mSoukiX, 0.01);
		assertEquals(29, screen.mSoukiPower);
		// The bounce is charged only once: five more frames leave the power at 29.
		frames(5);
		assertEquals(29, screen.mSoukiPower);

		// A horizontal block above Yamcha turns a ball fired upward.
		screen.mGameState = 3;
		tap(480, 530);
		screen.mHBlockNum = 1;
		screen.mBlockHX1 = 20;
		screen.mBlockHY1 = 200;
		tap(50, 520);
		while (screen.mSoukiAddY < 0)
			frame();
		// Turned within the lower half of the block's 40 px.
		assertTrue(screen.mSoukiY <= 240 && screen.mSoukiY >= 220);
		assertEquals(29, screen.mSoukiPower);
	}

	@Test
	public void nextPlacesTheBlocksOfTheLevelTheWinsReach() {
		MainGameScreen screen = createAndLoad();
		// Each row is wins, vertical blocks, horizontal blocks: 4 wins bring one vertical block, 8
		// bring one of each, 12 a second horizontal, and 16 two of each.
		int[][] levels = {{3, 0, 0}, {4, 1, 0}, {8, 1, 1}, {12, 1, 2}, {16, 2, 2}};
		for (int[] level : levels) {
			screen.mGameState = 3;
			screen.mWinCnt = level[0];
			tap(480, 530);
			assertEquals("wins " + level[0], level[1], screen.mVBlockNum);
			assertEquals("wins " + level[0], level[2], screen.mHBlockNum);
		}
		// Random block positions must stay within these ranges.
		assertEquals(450, screen.mBlockVY1);
		assertTrue(screen.mBlockVX1 >= 170 && screen.mBlockVX1 <= 819);
		assertTrue(screen.mBlockVY2 >= 100 && screen.mBlockVY2 <= 329);
		assertTrue(screen.mBlockHY2 >= 100 && screen.mBlockHY2 <= 409);
		assertTrue(screen.mBlockHX2 >= 0 && screen.mBlockHX2 <= 839);
		// A loss restarts at level 1, whatever the wins were.
		screen.mGameState = 4;
		tap(480, 530);
		assertEquals(0, screen.mVBlockNum + screen.mHBlockNum);
	}

	@Test
	public void missingAssetsFailWithTheirNames() {
		createAndLoad();
		String[] names = {"nothing.png", "nothing.mp3", "nowhere.mp3"};
		for (int i = 0; i < names.length; i++) {
			try {
				// Each loader is given a name that no asset has; reaching fail means it returned
				// instead of throwing.
				if (i == 0)
					mGame.getGraphics().newPixmap(names[i], PixmapFormat.ARGB4444, 1);
				else if (i == 1)
					mGame.getAudio().newMusic(names[i]);
				else
					mGame.getAudio().newSound(names[i]);
				fail(names[i]);
			} catch (RuntimeException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(names[i]));
			}
		}
	}
}
