package com.selrolio.rotatingmaze;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import ads.TopAd;
import gameservices.GameServices;

/**
 * Holds the Av surface and the top ad, keeps the player's progress in SharedPreferences, handles
 * Back and pause by page, and talks to the leaderboard service.
 */
public class MainActivity extends Activity {

	/**
	 * The Paint every page draws its bitmaps with.
	 */
	static Paint clear = new Paint();
	static boolean isPausePress = false;
	/**
	 * Levels open, from 1.
	 */
	static int gameLevel = 1;
	/**
	 * Best score of each of the 60 levels; level n is at index n-1.
	 */
	static int[] gamescore = new int[60];
	static int leaderboardscore = 0;
	static TopAd vimapad;

	private SharedPreferences prefs;
	private final GameServices games = new GameServices();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		prefs = getSharedPreferences("rotatingmaze", MODE_PRIVATE);
		getState();
		getstate1();
		leaderboardgetstate();
		// The total goes on adding up from what earlier runs saved.
		Av.avleaderboardscore = leaderboardscore;

		setContentView(R.layout.main);
		Sound.initSounds(this);
		Sound.loadSounds();
		vimapad = new TopAd(this, findViewById(R.id.topad));
		vimapad.isTopAdVisible(true);
	}

	/**
	 * Keeps the score of the level just won when it beats the saved best.
	 */
	public void saveState() {
		String key = "score" + Av.mygamelevel;
		if (Av.score > prefs.getInt(key, 0))
			prefs.edit().putInt(key, Av.score).apply();
	}

	public void getState() {
		for (int i = 0; i < gamescore.length; i++)
			gamescore[i] = prefs.getInt("score" + (i + 1), 0);
	}

	public void savestate1() {
		prefs.edit().putInt("level", gameLevel).apply();
	}

	public void getstate1() {
		gameLevel = prefs.getInt("level", 1);
	}

	public void leaderboardsavestate() {
		prefs.edit().putInt("leaderboard", Av.avleaderboardscore).apply();
	}

	public void leaderboardgetstate() {
		leaderboardscore = prefs.getInt("leaderboard", 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		switch (Av.flag) {
		case 1:
			Av.flag = 7;
			break;
		case 5:
			// As the result page's Home: the next game starts with no ball over.
			RedBall1.bgameover1 = false;
			RedBall2.bgameover2 = false;
			RedBall3.bgameover3 = false;
			RedBall4.bgameover4 = false;
			RedBall5.bgameover5 = false;
			RedBall6.bgameover6 = false;
			Av.clicked = true;
			// fall through
		case 3:
		case 7:
		case 8:
			Av.flag = 1;
			vimapad.isTopAdVisible(true);
			break;
		case 4:
			// The pause box; backbuttonpress stops the clock until resume or home.
			Av.backbuttonpress = true;
			Av.flag = 6;
			break;
		case 10:
			// Leaves the tutorial so that it runs again from its start next time.
			Av.bshowhelp = false;
			Av.bholdhelpshowtimer = false;
			Av.backbuttonpress = false;
			Matrix.helpshow = 1;
			Matrix.handleft = F.wf(125);
			Matrix.handright = F.hf(380);
			Matrix.rotation = 0;
			Matrix.counter = 0;
			Av.flag = 8;
			break;
		case 11:
			Av.flag = 8;
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Av.flag == 4) {
			isPausePress = true;
			Av.flag = 6;
		}
		// Matrix.reset() opens the next level after it saves, so the unlock is saved here.
		savestate1();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sound.cleanup();
	}

	public void checkGooglPlayService() {
		if (!games.isAvailable())
			Toast.makeText(this, "Game services are not available", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Signs in on the player's tap, and hands the saved total to the board.
	 */
	public void beginUserInitiatedSignIn() {
		games.signIn();
		if (games.isSignedIn())
			games.submitScore(leaderboardscore);
	}

	public boolean isSignedIn() {
		return games.isSignedIn();
	}

	public void onShowLeaderboardsRequested() {
		if (games.isSignedIn())
			startActivity(games.getLeaderboardIntent());
		else
			Toast.makeText(this, "Leaderboard not available", Toast.LENGTH_SHORT).show();
	}

	public void submitScoreAndShowLeaderBoard() {
		games.submitScore(leaderboardscore);
		startActivity(games.getLeaderboardIntent());
	}
}
