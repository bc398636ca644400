/*
 * Taps the home page's Scores icon or plays a level, then checks the leaderboard intent
 * MainActivity starts and the score it carries. assertBoard takes the next started intent, which
 * Robolectric then drops from its queue; a missing score extra reads as -1.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import gameservices.GameServices;

/**
 * The home page's Scores icon and the result page's Home, through the sign-in and leaderboard
 * stand-in.
 */
public class LeaderboardTest extends GameTest {
	private void assertBoard(int score) {
		Intent board = nextStarted();
		assertEquals(GameServices.ACTION_SHOW_LEADERBOARD, board.getAction());
		assertEquals(score, board.getIntExtra(GameServices.EXTRA_SCORE, -1));
	}

	@Test
	public void scoresIconSignsInAndShowsTotal() {
		openChallengeLevel(1);
		play("CCAA");
		tap(65, 310);
		// Home before any sign-in starts no leaderboard.
		assertNull(nextStarted());
		tap(121, 405);
		assertBoard(Av.avleaderboardscore);
	}

	@Test
	public void homeOnResultSubmitsWhenSignedIn() {
		tap(121, 405);
		assertBoard(0);
		openChallengeLevel(1);
		play("CCAA");
		int score = Av.score;
		tap(65, 310);
		assertEquals(1, Av.flag);
		assertBoard(score);
		// The saved total began at zero in this run, so it now equals this one win.
		assertEquals(score, MainActivity.leaderboardscore);
	}

	@Test
	public void boardWithoutSignInOnlyTells() {
		main.onShowLeaderboardsRequested();
		assertNull(nextStarted());
		assertEquals("Leaderboard not available", ShadowToast.getTextOfLatestToast());
	}
}
