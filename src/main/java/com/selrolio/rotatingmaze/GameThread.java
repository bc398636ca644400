package com.selrolio.rotatingmaze;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render loop: while running, locks the holder's canvas, has Av draw the current page on it and
 * posts it, at a steady 30 frames a second.
 */
public class GameThread extends Thread {
	private static final long FRAME_MILLIS = 1000 / 30;
	private final SurfaceHolder holder;
	private final Av av;
	private volatile boolean running;

	public GameThread(SurfaceHolder holder, Av av) {
		this.holder = holder;
		this.av = av;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					av.draw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			long wait = FRAME_MILLIS - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
					// the next frame comes sooner
				}
			}
		}
	}
}
