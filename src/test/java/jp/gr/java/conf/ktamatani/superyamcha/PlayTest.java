/*
 * Plays the game screen's jobs frame by frame. Each test creates and loads the game without its
 * render thread, taps at game coordinates and steps frames. It then checks the screen's fields,
 * frame-buffer pixels, the score file and the number of effects played. fireAt and playUntil wrap
 * the two common moves: aiming the gauge and waiting for a state.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/**
 * Each tap-driven job played with taps on the render view, frames run as the render loop runs
 * them.
 */
public class PlayTest extends AbstractGameTest {
	/**
	 * The values mGameState takes in MainGameScreen, named here for these tests.
	 */
	static final int OPEN = 0, SETSOUKI = 1, SOUKING = 2, WIN = 3, LOSE = 4;

	MainGameScreen mScreen;

	/** Taps start (or next), lets the gauge turn to the angle and taps Yamcha. */
	void fireAt(int angle) {
		tap(480, 530);
		// Stops at the first frame where the rising gauge has reached the angle.
		while (mScreen.mAngle < angle)
			frame();
		tap(50, 520);
	}

	void playUntil(int state) {
		// Allows at most 3000 frames, 50 seconds of play at 1/60 s each, before the state check
		// fails.
		for (int i = 0; i < 3000 && mScreen.mGameState != state; i++)
			frame();
		assertEquals(state, mScreen.mGameState);
	}

	@Test
	public void titleShowsTheBestTotalStartAndBlinkingPointers() throws IOException {
		writeScore("42");
		mScreen = createAndLoad();

		assertEquals(42, mScreen.mMaxpower);
		assertTrue(shows(Assets.superyamcha, 330, 225));
		assertTrue(shows(Assets.startbutton, 430, 480));
		assertFalse(shows(Assets.power, 110, 5));
		boolean pointers = shows(Assets.finger, 530, 480);
		// Eleven frames are enough for the pointers to blink once, so the checked pixel changes.
		frames(11);
		assertNotEquals(pointers, shows(Assets.finger, 530, 480));
	}

	@Test
	public void helpOpensAndTheNextTapOnlyClosesIt() {
		mScreen = createAndLoad();
		tap(50, 50);
		assertTrue(mScreen.mHelpFlag);
		assertTrue(shows(Assets.helpbackground, 5, 5));

		tap(480, 530);
		assertFalse(mScreen.mHelpFlag);
		assertEquals(OPEN, mScreen.mGameState);
		assertFalse(shows(Assets.helpbackground, 5, 5));
	}

	@Test
	public void soundIconStopsAndRestartsTheMusicAndEffects() {
		mScreen = createAndLoad();
		// A call in a state that a real MediaPlayer refuses fails the test.
		shadowOf(((AndroidMusic) Assets.bgm).mMediaPlayer).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
		assertTrue(Assets.bgm.isPlaying());
		assertTrue(shows(Assets.soundoff, 860, 0));

		tap(910, 50);
		assertTrue(Assets.bgm.isStopped());
		assertFalse(Assets.bgm.isPlaying());
		assertTrue(shows(Assets.soundon, 860, 0));
		// With sound off, shots and bounces still cost power but play no effect.
		fireAt(-60);
		frames(60);
		assertTrue(mScreen.mSoukiPower < 30);
		assertEquals(0, playedSounds());

		tap(910, 50);
		assertTrue(Assets.bgm.isPlaying());
		assertTrue(shows(Assets.soundoff, 860, 0));
	}

	@Test
	public void startBeginsAimingWithTheGaugeSweepingByTheWins() {
		mScreen = createAndLoad();
		mScreen.mWinCnt = 2;
		tap(480, 530);

		assertEquals(SETSOUKI, mScreen.mGameState);
		assertEquals(30, mScreen.mSoukiPower);
		// The ball starts at 70,490 beside Yamcha.
		assertEquals(70, mScreen.mSoukiX, 0);
		assertEquals(490, mScreen.mSoukiY, 0);
		assertTrue(shows(Assets.yamcha1, 0, 450));
		assertTrue(shows(Assets.saibai1, 860, 450) || shows(Assets.saibai2, 860, 450));
		// Two wins turn the gauge 3 degrees a frame, from -90 up to 90 and back.
		assertEquals(-87, mScreen.mAngle);
		frames(59);
		assertEquals(90, mScreen.mAngle);
		// Turned to 90 degrees about the ball's centre, the gauge points straight down.
		assertTrue(shows(Assets.angle, 50, 550));
		frame();
		assertEquals(87, mScreen.mAngle);
	}

	@Test
	public void fireLaunchesTheBallAlongTheGaugeAndEachBounceCostsPower() {
		mScreen = createAndLoad();
		fireAt(-60);

		assertEquals(SOUKING, mScreen.mGameState);
		// A speed of 10 px a frame at -60 degrees gives 10·cos 60° = 5 across and 10·sin(-60°) ≈
		// -8.66, which is upward on screen.
		assertEquals(5, mScreen.mSoukiAddX, 0.01);
		assertEquals(-8.66, mScreen.mSoukiAddY, 0.01);
		// One effect plays for the shot, and the bounce off the top wall adds the second.
		assertEquals(1, playedSounds());
		while (mScreen.mSoukiAddY < 0)
			frame();
		// The top wall is the score border.
		assertTrue(mScreen.mSoukiY <= 100 && mScreen.mSoukiY > 90);
		assertEquals(29, mScreen.mSoukiPower);
		assertEquals(2, playedSounds());
	}

	@Test
	public void winAddsThePowerLeftAndWritesTheBest() throws IOException {
		mScreen = createAndLoad();
		assertEquals(0, mScreen.mMaxpower);
		// A level shot at 0 degrees goes straight across to Saibaiman.
		fireAt(0);
		playUntil(WIN);

		assertEquals(1, mScreen.mWinCnt);
		assertEquals(30, mScreen.mTotalPower);
		// The best total is written to score.txt as plain decimal text.
		assertEquals("30", new String(Files.readAllBytes(scoreFile().toPath())));
		assertEquals(2, playedSounds());
		assertTrue(shows(Assets.bomb1, 860, 450) || shows(Assets.bomb2, 860, 450));
		// The win picture and the next button appear only after the explosion, 201 frames later.
		frames(201);
		assertTrue(shows(Assets.win, 380, 255));
		assertTrue(shows(Assets.nextbutton, 430, 480));
		// A new screen reads the best total back from the file.
		assertEquals(30, new MainGameScreen(mGame).mMaxpower);
	}

	@Test
	public void bestTotalIsReadWhenTheScreenIsMade() throws IOException {
		mScreen = createAndLoad();
		assertEquals(0, mScreen.mMaxpower);
		writeScore("");
		// An empty file reads as 0.
		assertEquals(0, new MainGameScreen(mGame).mMaxpower);
		writeScore("57");
		assertEquals(57, new MainGameScreen(mGame).mMaxpower);
	}

	@Test
	public void nextAfterFourWinsPlacesOneVerticalBlock() {
		mScreen = createAndLoad();
		for (int win = 0; win < 4; win++) {
			fireAt(0);
			playUntil(WIN);
			assertEquals(0, mScreen.mVBlockNum + mScreen.mHBlockNum);
		}
		tap(480, 530);

		assertEquals(1, mScreen.mVBlockNum);
		assertEquals(0, mScreen.mHBlockNum);
		assertTrue(shows(Assets.blockv, mScreen.mBlockVX1, mScreen.mBlockVY1));
	}

	@Test
	public void spentPowerLosesAndStartClearsTheTotalAndWins() {
		mScreen = createAndLoad();
		mScreen.mTotalPower = 40;
		mScreen.mWinCnt = 3;
		// At 90 degrees the ball is fired straight down.
		fireAt(90);
		playUntil(LOSE);

		assertEquals(0, mScreen.mSoukiPower);
		int sounds = playedSounds();
		frames(29);
		assertEquals(sounds + 2, playedSounds());
		// Saibaiman has walked to Yamcha: the explosion.
		assertTrue(shows(Assets.bomb1, 0, 450) || shows(Assets.bomb2, 0, 450));
		frames(180);
		assertTrue(shows(Assets.lose, 380, 255));
		assertTrue(shows(Assets.startbutton, 430, 480));

		tap(480, 530);
		assertEquals(SETSOUKI, mScreen.mGameState);
		assertEquals(0, mScreen.mTotalPower);
		assertEquals(0, mScreen.mWinCnt);
	}
}
