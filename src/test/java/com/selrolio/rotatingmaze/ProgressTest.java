/*
 * Checks what MainActivity keeps across a restart, where Back leads from each page, and that the
 * clock stops while paused. Progress is read back by destroying the activity, zeroing the statics
 * and launching again, so only what SharedPreferences held can come back.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * MainActivity's saved progress, the Back key on each page, and pause.
 */
public class ProgressTest extends GameTest {
	@Test
	public void progressSurvivesRestart() {
		// The search changes shared statics, so it runs before the level is opened.
		String level2 = new Solver().search(2, false, Solver.WIN);
		openChallengeLevel(1);
		play("CCAA");
		int best = Av.score;
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(best, MainActivity.gamescore[0]);
		// A slower win scores less and leaves the best as it was.
		tap(160, 310);
		frames(1);
		// Moves the level's start 100 seconds back, so this win takes longer.
		DrawTime.start_main -= 100;
		play("CCAA");
		int slower = Av.score;
		assertTrue(slower < best);
		assertEquals(best, MainActivity.gamescore[0]);
		// The leaderboard total adds every win, not just the bests.
		assertEquals(best + slower, MainActivity.leaderboardscore);

		controller.pause().stop().destroy();
		// With the statics zeroed, any value seen after the launch came from the preferences.
		MainActivity.gameLevel = 1;
		Arrays.fill(MainActivity.gamescore, 0);
		MainActivity.leaderboardscore = Av.avleaderboardscore = 0;
		launch();
		assertEquals(2, MainActivity.gameLevel);
		assertEquals(best, MainActivity.gamescore[0]);
		assertEquals(best + slower, MainActivity.leaderboardscore);
		// The total goes on adding up after the restart.
		openChallengeLevel(2);
		play(level2);
		assertEquals(5, Av.flag);
		assertEquals(best + slower + Av.score, MainActivity.leaderboardscore);
		assertEquals(3, MainActivity.gameLevel);
	}

	@Test
	public void backLeavesEachPage() {
		// Back on the home page opens the exit box (7). From there, and from the level page (3)
		// and settings (8), it returns home. About (11) goes back to settings, a level goes to the
		// pause box (6), and the result page (5) goes home.
		back();
		assertEquals(7, Av.flag);
		back();
		assertEquals(1, Av.flag);
		tap(160, 225);
		assertEquals(3, Av.flag);
		back();
		assertEquals(1, Av.flag);
		assertTrue(adShown());
		tap(43, 405);
		assertEquals(8, Av.flag);
		back();
		assertEquals(1, Av.flag);
		tap(43, 405);
		frames(1);
		tap(255, 240);
		assertEquals(11, Av.flag);
		back();
		assertEquals(8, Av.flag);
		back();
		openChallengeLevel(1);
		back();
		assertEquals(6, Av.flag);
		assertTrue(Av.backbuttonpress);
		tap(115, 240);
		openChallengeLevel(1);
		play("CCAA");
		assertEquals(5, Av.flag);
		back();
		assertEquals(1, Av.flag);
	}

	@Test
	public void tutorialRunsAgainAfterBack() {
		tap(43, 405);
		frames(1);
		tap(160, 240);
		frames(60);
		back();
		assertEquals(8, Av.flag);
		assertFalse(Av.bshowhelp);
		assertEquals(1, Matrix.helpshow);
		assertEquals(F.wf(125), Matrix.handleft, 0);
		assertEquals(0, Matrix.rotation);
		tap(160, 240);
		int[] target = find(7);
		frames(220);
		assertEquals(9, Matrix.helpshow);
		assertEquals(6, Av.table[target[0]][target[1]]);
	}

	@Test
	public void clockStandsStillWhilePaused() {
		openChallengeLevel(1);
		DrawTime.start_main -= 5;
		frames(1);
		assertEquals(5, DrawTime.total_time, 1);
		controller.pause();
		assertEquals(6, Av.flag);
		assertTrue(MainActivity.isPausePress);
		frames(1);
		// A hundred seconds pass while paused.
		DrawTime.start_main -= 100;
		DrawTime.start_paused_time -= 100;
		frames(1);
		assertEquals(5, DrawTime.total_time, 1);
		controller.resume();
		tap(212, 240);
		assertEquals(4, Av.flag);
		frames(1);
		assertEquals(5, DrawTime.total_time, 1);
	}
}
