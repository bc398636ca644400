/*
 * Runs Splash on its own runner, without GameTest's setup. Its progress bar advances in real time
 * until its last step hides the bar, after which it may start MainActivity. The tests wait out
 * that bar by sleeping and idling the main looper, and answer the Back box with Yes or No.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: the launcher activity Splash, its Back box, and MainActivity's home page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Splash splash;

	@Before
	public void openSplash() throws Exception {
		// The progress is static: each test starts its bar from empty.
		java.lang.reflect.Field progress = Splash.class.getDeclaredField("progress");
		progress.setAccessible(true);
		progress.setInt(null, 0);
		splash = Robolectric.buildActivity(Splash.class).setup().get();
	}

	/** Waits for the bar's last step (it hides the bar), about 5 s, and gives what it started. */
	private Intent waitForSplash() throws InterruptedException {
		View bar = splash.findViewById(R.id.progressBar1);
		// At most 300 waits of 50 ms, 15 seconds in all, before the invisible-bar assertion fails.
		for (int wait = 0; bar.getVisibility() == View.VISIBLE && wait < 300; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.INVISIBLE, bar.getVisibility());
		return shadowOf(splash).getNextStartedActivity();
	}

	private void backAnd(int button) {
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Exit? ", shadowOf(box).getMessage().toString());
		// Clicks the chosen button, then idles the looper so its handler runs.
		box.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashOpensHomePage() throws Exception {
		Intent next = waitForSplash();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(1, Av.flag);
		// Draws one frame at the full screen size Av reports.
		Bitmap frame = Bitmap.createBitmap(Av.screenW, Av.screenH, Bitmap.Config.ARGB_8888);
		((Av) main.findViewById(R.id.av)).draw(new Canvas(frame));
		// The background and the settings icon are on the frame.
		assertNotEquals(0, frame.getPixel(160, (int) F.hf(225)));
		// Pixel (35,35) of the settings bitmap must appear at (43, hf(370)+35), so the icon's top
		// left lies at x 8 on design row 370.
		assertEquals(Av.setting.getPixel(35, 35), frame.getPixel(43, (int) F.hf(370) + 35));
	}

	@Test
	public void backYesClosesWithoutMainActivity() throws Exception {
		backAnd(DialogInterface.BUTTON_POSITIVE);
		// Yes ends Splash without it ever starting MainActivity.
		assertNull(waitForSplash());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backNoLetsSplashGoOn() throws Exception {
		// The neutral button is the box's No: the bar runs on and MainActivity starts.
		backAnd(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(MainActivity.class.getName(), waitForSplash().getComponent().getClassName());
	}
}
