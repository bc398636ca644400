/*
 * Draws the end-of-level and level-failed screens and turns taps on their round buttons into the
 * next game state. DrawReplay shows title, time, moves and score. In challenge mode it adds the
 * best score and Home, Replay and Next buttons. In time attack mode it shows the time and Home and
 * Next buttons, but only while not all six RedBall game-over flags are set. TouchReplay hit-tests
 * the same button places and resets the shared static counters and board offsets. Before setting
 * Av.flag it loads a level through GameMatrix and toggles the top ad.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class Replay{
	private int touchx,touchy;

	/**
	 * Both paints are configured once in the constructor and reused every frame, so drawing
	 * allocates no paints.
	 */
	private final Paint paint3 = new Paint(); // For labels, values and time
	private final Paint goodjob = new Paint(); // For the "good job" title

	/**
	 * Used only by TouchReplay to load the level that the Replay and Next buttons start.
	 */
	GameMatrix gmo1 = new GameMatrix();

	/**
	 * Typefaces are read from assets when the object is built, so Av.ctx must already be set
	 * before a Replay is constructed.
	 */
	private final Typeface tf = Typeface.createFromAsset(
			Av.ctx.getAssets(), "Russo_One.ttf");
	private final Typeface tf1 = Typeface.createFromAsset(
			Av.ctx.getAssets(), "VoodooVampire.ttf");
	public Replay() 
	{
		// paint3 is for labels and values
		paint3.setColor(Color.WHITE);
		paint3.setStyle(Paint.Style.FILL_AND_STROKE);
		paint3.setTextSize(F.wf(18));
		paint3.setAntiAlias(true);
		paint3.setFilterBitmap(true);
		paint3.clearShadowLayer();
		paint3.setTextAlign(Align.LEFT);
		paint3.setTypeface(tf); // Set The Typeface

		// goodjob is for the title
		goodjob.setColor(Color.WHITE);
		goodjob.setStyle(Paint.Style.FILL_AND_STROKE);
		goodjob.setTextSize(F.wf(40));
		goodjob.setAntiAlias(true);
		goodjob.setFilterBitmap(true);
		goodjob.clearShadowLayer();
		goodjob.setTextAlign(Align.CENTER);
		goodjob.setTypeface(tf1); // Set the Typeface
	}
	/**
	 * Labels sit at x F.wf(50) and values at F.wf(200), one row every 40 units from F.hf(125), so
	 * the value rows line up with their labels.
	 */
	public void DrawReplay(Canvas c)
	{
		c.drawBitmap(Av.playbackground,F.wf(0),F.hf(0),MainActivity.clear);


		c.drawText(Av.ctx.getString(R.string.goodjob),F.wf(160),F.hf(90),goodjob);
		c.drawText(Av.ctx.getString(R.string.time),F.wf(50),F.hf(125),paint3);
		c.drawText(Av.ctx.getString(R.string.move),F.wf(50),F.hf(165),paint3);
		c.drawText(""+Av.movecounter,F.wf(200),F.hf(165),paint3);
		
		c.drawText(Av.ctx.getString(R.string.score),F.wf(50),F.hf(205),paint3);
		c.drawText(""+Av.score,F.wf(200),F.hf(205),paint3);
		
		
		// UTC keeps the device's time-zone offset out of a value that is a duration, not a clock
		// time.
		SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		if(Av.bchallengemode ){
			// Elapsed milliseconds from the DrawTime parts, e.g. minut 2 and total_time 5 give
			// 125000 ms, shown as "02:05"; hours drop out of mm:ss, so 1:02:05 also shows "02:05".
			Date d = new Date(DrawTime.hour * 60L * 60L * 1000L+DrawTime.minut * 60L * 1000L+DrawTime.total_time *1000L);
			String result = outFormat.format(d);
			c.drawText(result,F.wf(200),F.hf(125),paint3);// Time
			c.drawText(Av.ctx.getString(R.string.bestscore),F.wf(50),F.hf(245),paint3);
			// Levels are numbered from 1 and the array from 0, so level 1 reads gamescore[0].
			c.drawText(""+MainActivity.gamescore[Av.mygamelevel-1],F.wf(200),F.hf(245),paint3);

			//At the end of the game showing three options objects --->  Home, Replay, Next Level
			c.drawBitmap(Av.home,F.wf(30),F.hf(275),MainActivity.clear); // Home
			c.drawBitmap(Av.next,F.wf(220),F.hf(275),MainActivity.clear); // Next Page 
			c.drawBitmap(Av.replay,F.wf(125),F.hf(275),MainActivity.clear); // Replay - Matrix Board

		}
		if(Av.btimeattackmode){
			if(!(RedBall1.bgameover1   && RedBall2.bgameover2   && RedBall3.bgameover3 && RedBall4.bgameover4 && RedBall5.bgameover5 && RedBall6.bgameover6)){

				Date d = new Date(DrawTime.timer);
				String result = outFormat.format(d);
				c.drawText(result,F.wf(200),F.hf(125),paint3);// Time		
				c.drawBitmap(Av.home,F.wf(60),F.hf(250),MainActivity.clear); // Home
				c.drawBitmap(Av.next,F.wf(190),F.hf(250),MainActivity.clear); // Next Page
			}
		}
	}

	/**
	 * Shown instead of DrawReplay when a level is lost; its buttons use the same places as the
	 * time attack Home and Next buttons.
	 */
	public void drawlevelfailded(Canvas c){

		c.drawBitmap(Av.playbackground,F.wf(0),F.hf(0),MainActivity.clear);
		c.drawText(Av.ctx.getString(R.string.levelfailed),F.wf(110),F.hf(165),paint3);

		c.drawBitmap(Av.home,F.wf(60),F.hf(250),MainActivity.clear); // Home
		c.drawBitmap(Av.replay,F.wf(190),F.hf(250),MainActivity.clear); // Replay	 


	}
	/**
	 * Acts only on ACTION_UP, so one tap fires once. Each circle is tested on its own, not as an
	 * else chain. The hit circles have radius F.wf(32), with centres 35 units right of and below
	 * where the matching bitmap is drawn, e.g. Home drawn at (30,275) is hit-tested around
	 * (65,310).
	 */
	public void TouchReplay(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touchx = (int) event.getX();
			touchy = (int) event.getY();
			if(Av.bchallengemode ){
				if(new Circ(F.wf(160),F.hf(310),F.wf(32)).contains(touchx,touchy)) // For Replay
				{
					gmo1.levelMatrix(Av.mygamelevel);// Managing levels
					Av.flag = 4;

					Av.movecounter = 0;
					Av.score = 0;
					Matrix.movex = F.wf(0);
					Matrix.movey = F.wf(0);

					MainActivity.vimapad.isTopAdVisible(false);


				}
				if(new Circ(F.wf(65),F.hf(310),F.wf(32)).contains(touchx, touchy)) // For Home Page
				{
					Av.flag = 1; 
					Av.clicked = true;
					Av.movecounter = 0;
					Av.score = 0;
					Matrix.movex = F.wf(0);
					Matrix.movey = F.wf(0);

					//Show Google AD.

					MainActivity.vimapad.isTopAdVisible(true);

					// The cast holds only while Av.ctx is the MainActivity; any other context
					// throws ClassCastException here.
					MainActivity actr = (MainActivity)Av.ctx;
					if(actr.isSignedIn()){
						actr.submitScoreAndShowLeaderBoard();
					}

					System.out.println("Main Activtiy Score " + MainActivity.leaderboardscore);
					System.out.println(" Av Score " + Av.avleaderboardscore);

				}

				if(new Circ(F.wf(255),F.hf(310),F.wf(32)).contains(touchx, touchy))//for Next Level
				{

					//Go to Next Page


					Av.mygamelevel++; //Next Level

					// Wraps after level 60, so the Next button cycles through levels 1 to 60.
					if(Av.mygamelevel==61){

						Av.mygamelevel=1;


					}
					gmo1.levelMatrix(Av.mygamelevel);// Managing levels
					Av.flag = 4;
					Av.movecounter = 0;
					Av.score = 0;
					Matrix.movex = F.wf(0);
					Matrix.movey = F.wf(0);

					MainActivity.vimapad.isTopAdVisible(false);

				}
			}
			if(Av.btimeattackmode){

				if(new Circ(F.wf(95),F.hf(285),F.wf(32)).contains(touchx, touchy)) // For Home Page
				{


					Av.flag = 1; 
					Av.clicked = true;

					Av.movecounter = 0;
					Av.score = 0;
					Av.checktotalredballcounter = 0 ;
					Av.checktotalredballupdate  = 0;
					RedBall1.bgameover1   = false;
					RedBall2.bgameover2   = false;
					RedBall3.bgameover3   = false;
					RedBall4.bgameover4   = false;
					RedBall5.bgameover5   = false;
					RedBall6.bgameover6   = false;

					Matrix.movex = F.wf(0);
					Matrix.movey = F.wf(0);

					//Show Google AD.
					MainActivity.vimapad.isTopAdVisible(true);

				}
				if(new Circ(F.wf(225),F.hf(285),F.wf(32)).contains(touchx, touchy))//for Next Page
				{

					//Go to Next Page
					Av.btimeattackmode = true;

					// nextInt(60)+1 picks a level from 1 to 60 inclusive.
					gmo1.levelMatrix(Av.rand.nextInt(60)+ 1);// Managing levels
					Matrix.movex = F.wf(0);
					Matrix.movey = F.wf(0);
					Av.flag = 4;

					Av.movecounter = 0;
					Av.clicked = true;
					Av.score = 0;

					Av.checktotalredballcounter = 0 ;
					Av.checktotalredballupdate  = 0;
					RedBall1.bgameover1   = false; // For New Game Start
					RedBall2.bgameover2   = false; // For New Game Start
					RedBall3.bgameover3   = false; // For New Game Start
					RedBall4.bgameover4   = false;  // For New Game Start
					RedBall5.bgameover5   = false;  // For New Game Start
					RedBall6.bgameover6   = false;  // For New Game Start

					MainActivity.vimapad.isTopAdVisible(false);

					//Below is basically for counting number of red balls on the screens.

					for(int j=0;j<12;j++){
						for(int k=0;k<12;k++){
							if(Av.table[j][k] == 10) {
								HomePage.mycounter1++;
								Av.checktotalredballcounter++;

							}
							if(Av.table[j][k] == 11) {
								HomePage.mycounter2++;
								Av.checktotalredballcounter++;
							}
							if(Av.table[j][k] == 12) {
								HomePage.mycounter3++;
								Av.checktotalredballcounter++;

							}
							if(Av.table[j][k] == 13) {
								HomePage.mycounter4++;
								Av.checktotalredballcounter++;
							}
							if(Av.table[j][k] == 14) {
								HomePage.mycounter5++;
								Av.checktotalredballcounter++;
							}
							if(Av.table[j][k] ==15) {
								HomePage.mycounter6++;
								Av.checktotalredballcounter++;
							}
						}
					}


				}
			}
		}

	}

}
