package com.selrolio.rotatingmaze;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity from a known state and plays it as a player does: touches on Av at the drawn
 * spots (320x480 grid), frames drawn on a bitmap-backed Canvas, Back through the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity main;
	Av av;
	final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(frame);

	@Before
	public void startGame() throws Exception {
		// Statics outlive a test in Robolectric's sandbox.
		Av.bchallengemode = Av.btimeattackmode = Av.backbuttonpress = Av.isSoundOff = false;
		Av.bshowhelp = Av.bholdhelpshowtimer = DrawTime.ispaused = MainActivity.isPausePress = false;
		Av.movecounter = Av.score = Av.mygamelevel = 0;
		Av.checktotalredballcounter = Av.checktotalredballupdate = 0;
		HomePage.mycounter1 = HomePage.mycounter2 = HomePage.mycounter3 = 0;
		HomePage.mycounter4 = HomePage.mycounter5 = HomePage.mycounter6 = 0;
		RedBall1.bgameover1 = RedBall2.bgameover2 = RedBall3.bgameover3 = false;
		RedBall4.bgameover4 = RedBall5.bgameover5 = RedBall6.bgameover6 = false;
		java.lang.reflect.Field scroll = LevelPage.class.getDeclaredField("scrollY");
		scroll.setAccessible(true);
		scroll.setInt(null, 0);
		launch();
		// After the launch: Matrix's constants scale by the screen size that Av reads.
		Matrix.counter = Matrix.rotation = 0;
	}

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		av = main.findViewById(R.id.av);
		frames(1);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			av.draw(canvas);
	}

	void touch(int action, float x, float y) {
		av.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A tap at a point of the 320x480 design grid. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, F.wf(x), F.hf(y));
		touch(MotionEvent.ACTION_UP, F.wf(x), F.hf(y));
	}

	/** A rotate-button press: 'C' clockwise, 'A' anticlockwise. */
	void press(char move) {
		tap(move == 'C' ? 65 : 265, 400);
	}

	/** Presses the moves, each once the board is at rest again. */
	void play(String moves) {
		for (char move : moves.toCharArray()) {
			press(move);
			frames(80);
		}
	}

	void back() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	Intent nextStarted() {
		return shadowOf(main).getNextStartedActivity();
	}

	boolean adShown() {
		shadowOf(Looper.getMainLooper()).idle();
		return main.findViewById(R.id.topad).isShown();
	}

	/** Opens level n of the challenge from the home page, through the level page. */
	void openChallengeLevel(int n) {
		tap(160, 225);
		frames(1);
		int step = (int) (Av.unlock.getWidth() * 1.75f);
		float gap = 2.5f;
		float x = gap + ((n - 1) % 3) * step + 35, y = gap + ((n - 1) / 3) * step + 35;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	int[] find(int value) {
		for (int i = 0; i < 12; i++)
			for (int j = 0; j < 12; j++)
				if (Av.table[i][j] == value)
					return new int[] { i, j };
		return null;
	}
}
