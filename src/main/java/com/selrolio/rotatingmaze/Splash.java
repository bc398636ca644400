/*
 * Shows a full-screen splash with a progress bar, then starts MainActivity. A background thread
 * raises a counter by one about every 50 ms, roughly five seconds to reach 100, and posts each
 * value to the UI thread through a Handler. When the count reaches 100, a last posted task starts
 * MainActivity unless the user confirmed exit, then hides the bar and finishes. The Back key opens
 * that exit dialog.
 */
package com.selrolio.rotatingmaze;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class Splash extends Activity {

	private ProgressBar progressBar;
	private int progressStatus = 0;
	/**
	 * Created while the activity is built on the main thread, so the runnables posted to it run on
	 * the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Static and never reset here, so a later Splash in the same process continues counting from
	 * where an earlier one stopped.
	 */
	private static int progress = 0;
	public boolean isClosed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.splash);

		isClosed = false;
		progressBar = findViewById(R.id.progressBar1);

		Rect bounds = progressBar.getProgressDrawable().getBounds();
		// The old bounds are copied onto the replacement drawable so it draws in the same area the
		// original occupied.
		progressBar.setProgressDrawable(getResources().getDrawable(
				R.layout.progress));
		progressBar.getProgressDrawable().setBounds(bounds);

		thread();
	}

	public void thread() {



		// Start lengthy operation in a background thread
		new Thread(new Runnable() {

			public void run() {

				while (progressStatus < 100) {

					progressStatus = doSomeWork();
					// Update the progress bar
					handler.post(new Runnable() {

						public void run() {
							// Reads progressStatus when the task runs, so the bar may show a later
							// value than the one posted.
							progressBar.setProgress(progressStatus);
						}
					});
				}
				handler.post(new Runnable() {

					public void run() {
						// isClosed is set by the exit dialog's Yes button; the bar is hidden and
						// the activity finished in both cases.
						if (!isClosed) {
							Intent myIntent = new Intent(Splash.this, MainActivity.class);
							startActivity(myIntent);

						}

						progressBar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			}

			private int doSomeWork() {

				try {

					Thread.sleep(50);

				} catch (InterruptedException e) {
				}
				return ++progress;
			}

		}).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count means a held Back key opens only one dialog; returning true
		// consumes the key so the default back action does not run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			android.app.AlertDialog.Builder alertbox = new android.app.AlertDialog.Builder(
					Splash.this);
			alertbox.setMessage("Do you want to Exit? ");

			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							isClosed = true;
							progressStatus = 100;
							finish();

						}
					});

			alertbox.setNeutralButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

						}

					});
			alertbox.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
