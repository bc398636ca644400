/*
 * Covers the boxes and pages laid over the game: the pause box's resume and home, sound off and
 * on, the settings page's tutorial and about entries, and the exit box and home links that start
 * outside activities. Those links are checked through the intents MainActivity starts. A shadow
 * SoundPool records stream IDs, so a test can see which sound a press stops.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The pause box, settings, the exit box, and the home page's outside links.
 */
public class PagesTest extends GameTest {
	@Test
	public void pauseResumeContinuesLevel() {
		openChallengeLevel(1);
		play("C");
		// Back during the level opens the pause box (6). Resume must clear backbuttonpress so the
		// clock runs again.
		back();
		frames(10);
		assertEquals(6, Av.flag);
		tap(212, 240);
		assertEquals(4, Av.flag);
		assertFalse(Av.backbuttonpress);
		play("CAA");
		assertEquals(5, Av.flag);
	}

	@Test
	public void pauseHomeLeavesLevelCleared() {
		openChallengeLevel(1);
		press('C');
		frames(8);
		back();
		// Home, pressed while the piece still moves, must leave rotation and the press count at
		// zero.
		tap(115, 240);
		assertEquals(1, Av.flag);
		assertEquals(0, Matrix.rotation);
		assertEquals(0, Matrix.counter);
		assertTrue(adShown());
		// The next level takes its first press, and counts its own moves.
		openChallengeLevel(1);
		press('C');
		assertEquals(1, Matrix.counter);
		assertEquals(1, Av.movecounter);
	}

	@Test
	public void settingsToggleSoundAndOpenTutorialAndAbout() throws Exception {
		// Reads Sound's private static pool by reflection to reach its Robolectric shadow.
		java.lang.reflect.Field pool = Sound.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		org.robolectric.shadows.ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));
		// The first pass turns sound off and the second turns it back on. Each pass checks the
		// connect sound of a press against the setting.
		for (boolean off : new boolean[] { true, false }) {
			tap(43, 405);
			frames(1);
			tap(65, 240);
			assertEquals(off, Av.isSoundOff);
			back();
			openChallengeLevel(1);
			sounds.clearPlayed();
			press('C');
			assertEquals(!off, sounds.wasResourcePlayed(R.raw.connect_1));
			frames(10);
			back();
			// Each pass ends through the pause box's Home, back on the home page.
			tap(115, 240);
		}
		tap(43, 405);
		tap(160, 240);
		assertEquals(10, Av.flag);
		assertTrue(Av.bshowhelp);
		back();
		tap(255, 240);
		assertEquals(11, Av.flag);
	}

	/** A SoundPool that gives each play its own stream ID and keeps the IDs that it is asked to stop. */
	@Implements(SoundPool.class)
	public static class StreamSoundPool extends ShadowSoundPool {
		/**
		 * Stream IDs start above 100 and rise by one per play, so each play can be told apart.
		 */
		static int lastStream = 100;
		static final List<Integer> stopped = new ArrayList<>();

		/**
		 * Applies only when the test runs at API 34 or above; the base call still records the
		 * play.
		 */
		@Implementation(minSdk = 34)
		protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int player) {
			super._play(soundID, left, right, priority, loop, rate, player);
			return ++lastStream;
		}

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	@Test
	@Config(shadows = StreamSoundPool.class)
	public void pressStopsTheSoundThatTheLastPressPlayed() {
		openChallengeLevel(1);
		press('C');
		int connect = StreamSoundPool.lastStream;
		frames(40);
		press('A');
		// The second press must stop the stream that the first press's sound got.
		assertEquals(connect, (int) StreamSoundPool.stopped.get(StreamSoundPool.stopped.size() - 1));
	}

	@Test
	public void exitBoxNoRateAndBanner() {
		// Back on the home page opens the exit box. Its rate button and banner start store views,
		// and its other button returns to the home page (1).
		back();
		frames(1);
		tap(160, 310);
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(DefaultData.RateUrl, rate.getDataString());
		tap(155, 225);
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("store/apps/details"));
		tap(240, 310);
		assertEquals(1, Av.flag);
	}

	@Test
	public void homeSharesAndOpensMoreApps() {
		tap(199, 405);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(DefaultData.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
		tap(277, 405);
		Intent more = nextStarted();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().contains("store/apps/developer"));
	}
}
