/*
 * Measures play time in whole wall-clock seconds, leaves out paused time, and draws it as mm:ss.
 * drawTime runs on each call: Av.clicked resets everything, and Av.isTimeStart captures the start.
 * While back or pause is pressed, it records the pause start once, gated by Av.isTimeGap. On
 * resume it adds that gap to total_gap. Challenge mode shows elapsed time, while time attack shows
 * Av.timeleft minus elapsed time. When time attack reaches zero, it switches to flag 5 and sets
 * all six RedBall game-over flags.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DrawTime {
	long hourCount = 0,minuteCount = 0, secondCount = 0;
	long totalSeconds;
	static boolean ispaused = false;
	static long hour = 0, minut = 0, second = 0;
	static long start_main = 0, start_paused_time = 0;
	static long gap_to_pause = 0, total_time = 0, total_gap = 0, timer = 0;

	public void initializeVariables() {
		hour = 0; minut = 0; second = 0;
		start_main = 0; start_paused_time = 0;
		gap_to_pause = 0; total_time = 0;
		total_gap = 0; timer = 0;
		Av.isTimeGap = true;
		Av.isTimeStart = true;
		Av.clicked = false;
	}

	public void drawTime(Canvas canvas) 
	{
		if (Av.clicked) 
		{
			initializeVariables();
		}

		if (Av.isTimeStart) 
		{
			start_main = (System.currentTimeMillis() / 1000);
			Av.isTimeStart = false;
		}

		if (!Av.backbuttonpress && !MainActivity.isPausePress) 
		{
			long endMilli = System.currentTimeMillis() / 1000;
			if (ispaused) 
			{
				long gap = endMilli - start_paused_time;
				total_gap = total_gap + gap;
				ispaused = false;
			}
			// For example, 3725 seconds elapsed with no gap gives minut 62 and total_time 5, then
			// hour 1 and minut 2.
			total_time = (endMilli - start_main) - total_gap;
			minut = (total_time / 60);
			total_time -= minut * 60; 
			hour = minut / 60;
			minut = minut - hour * 60;
		} 
		else 
		{
			if (Av.isTimeGap) 
			{
				start_paused_time = (System.currentTimeMillis() / 1000);
				Av.isTimeGap = false; 
				ispaused = true;
			}
		}

		// Using UTC makes a Date built from a duration format as that duration, with no local
		// offset; 125000 ms prints "02:05".
		SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (Av.bchallengemode == true) 
		{
			Date d = new Date((((hour * 60 * 60) + (minut * 60) + (total_time)) * 1000));
			timer = (Av.timeleft * 1000)
					- (((minut * 60) + (total_time)) * 1000);
			String result = outFormat.format(d);

			canvas.drawText(result, F.wf(260), F.hf(45), Matrix.showtime);
		}
		if (Av.btimeattackmode == true)
		{
			// For example, timeleft 300 with 65 seconds elapsed gives 235000 ms, shown as "03:55".
			timer = (Av.timeleft * 1000)
					- (((minut * 60) + (total_time)) * 1000);
			Date d = new Date(timer);
			// timer is always a whole number of seconds, so this fires once the countdown reaches
			// zero or goes below it.
			if(timer/1000 <= 0)
			{
				Av.flag = 5;
				RedBall1.bgameover1 = true;
				RedBall2.bgameover2 = true;
				RedBall3.bgameover3 = true;
				RedBall4.bgameover4 = true;
				RedBall5.bgameover5 = true;
				RedBall6.bgameover6 = true;
			}
			String result = outFormat.format(d);

			canvas.drawText(result, F.wf(260), F.hf(45), Matrix.showtime);
		}
	}
}
