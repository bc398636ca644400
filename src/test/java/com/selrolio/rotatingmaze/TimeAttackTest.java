/*
 * Plays time attack on a fixed level by replacing Av.rand. Solver finds press sequences that win
 * or that let a ball reach the piece, and the tests check that the result page's Next and Home
 * start clean. A last test runs each mover's update alone on an empty board at each rotation.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

/**
 * Time attack: a random level with its red balls and a five-minute countdown.
 */
public class TimeAttackTest extends GameTest {
	private static final int LEVEL = 60;

	private void startTimeAttack(final int level) {
		Av.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				// Any bound gives level - 1, so the random pick is the level asked for.
				return level - 1;
			}
		};
		tap(160, 300);
		frames(1);
	}

	private boolean anyBallOver() {
		return RedBall1.bgameover1 || RedBall2.bgameover2 || RedBall3.bgameover3 || RedBall4.bgameover4
				|| RedBall5.bgameover5 || RedBall6.bgameover6;
	}

	@Test
	public void startCountsBallsAndWinShowsResult() {
		String win = new Solver().search(LEVEL, true, Solver.WIN);
		startTimeAttack(LEVEL);
		assertEquals(4, Av.flag);
		// Level 60 holds three balls, and the first three HomePage counters each read 1.
		assertEquals(3, Av.checktotalredballcounter);
		assertEquals(1, HomePage.mycounter1);
		assertEquals(1, HomePage.mycounter2);
		assertEquals(1, HomePage.mycounter3);
		assertFalse(adShown());
		play(win);
		assertEquals(5, Av.flag);
		assertFalse(anyBallOver());
		assertTrue(Av.score > 0);
		// On the time attack result page this spot is Next; x 95 on the same row is Home.
		tap(225, 285);
		assertEquals("Next starts a new level", 4, Av.flag);
		assertEquals(3, Av.checktotalredballcounter);
		play(win);
		tap(95, 285);
		assertEquals(1, Av.flag);
		assertTrue(adShown());
	}

	@Test
	public void ballReachingPieceFailsAndReplayStartsClean() {
		String lose = new Solver().search(LEVEL, true, Solver.DEAD);
		assertNotNull(lose);
		startTimeAttack(LEVEL);
		play(lose);
		assertEquals(5, Av.flag);
		assertTrue(anyBallOver());
		frames(1);
		tap(225, 285);
		assertEquals(4, Av.flag);
		assertFalse(anyBallOver());
		assertEquals(3, Av.checktotalredballcounter);
		assertEquals(0, Av.movecounter);
		assertEquals(0, Matrix.counter);
	}

	@Test
	public void countdownRunningOutFailsAndHomeStartsClean() {
		startTimeAttack(1);
		play("C");
		// 5*60+1, 301 seconds past the start, runs the five-minute countdown out by one second.
		DrawTime.start_main -= 5 * 60 + 1;
		frames(1);
		assertEquals(5, Av.flag);
		assertTrue(anyBallOver());
		assertTrue(adShown());
		frames(1);
		tap(95, 285);
		assertEquals(1, Av.flag);
		assertFalse(anyBallOver());
		assertEquals(0, Matrix.counter);
		assertEquals(0, Matrix.rotation);
	}

	@Test
	public void pieceAndBallsMoveAtOneSpeedEveryWay() {
		// The piece (6) comes first, then the six ball values, each paired by index with its
		// update.
		int[] values = { 6, 10, 11, 12, 13, 14, 15 };
		Runnable[] updates = { new Matrix()::update, new RedBall1(0, 0)::UpdateRedBall,
				new RedBall2(0, 0)::UpdateRedBall, new RedBall3(0, 0)::UpdateRedBall,
				new RedBall4(0, 0)::UpdateRedBall, new RedBall5(0, 0)::UpdateRedBall,
				new RedBall6(0, 0)::UpdateRedBall };
		for (int rotation : new int[] { 0, 90, 180, 270 })
			for (int n = 0; n < values.length; n++) {
				Av.table = new int[12][12];
				Av.table[5][5] = values[n];
				Matrix.rotation = rotation;
				Matrix.movex = Matrix.movey = 0;
				// The piece steps a cell in 4 frames, each ball in 2.
				for (int frame = 0; frame < (n == 0 ? 11 : 4); frame++)
					updates[n].run();
				int[] at = find(values[n]);
				// The move is measured as the row change plus the column change, so the same check
				// holds for every direction.
				assertEquals(values[n] + " at " + rotation, 2, Math.abs(at[0] - 5) + Math.abs(at[1] - 5));
			}
	}
}
