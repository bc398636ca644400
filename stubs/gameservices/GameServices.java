package gameservices;

import android.content.Intent;

/**
 * Stand-in for the game-services sign-in and leaderboard, which are not rebuilt here: no network
 * and no accounts. It is always there, signs the player in when asked, keeps the best score
 * submitted, and hands back an Intent for the board that carries that score.
 */
public class GameServices {
	public static final String ACTION_SHOW_LEADERBOARD = "gameservices.action.SHOW_LEADERBOARD";
	public static final String EXTRA_SCORE = "gameservices.extra.SCORE";

	private boolean signedIn;
	private int best;

	public boolean isAvailable() {
		return true;
	}

	public void signIn() {
		signedIn = true;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void submitScore(int score) {
		best = Math.max(best, score);
	}

	public Intent getLeaderboardIntent() {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_SCORE, best);
	}
}
