/*
 * A SurfaceView that acts as the game's screen router and shared state store. The static int flag
 * picks which screen object draws and takes touches: 1 home, 3 level page, 4 matrix, 5 replay or
 * level failed, 6 matrix with the pause overlay, 7 exit dialog, 8 sound setting, 10 matrix
 * draw-only, 11 about. Other classes read and write its static fields directly: screen size,
 * context, mode switches, counters and shared bitmaps. surfaceCreated starts a GameThread on this
 * view, and surfaceDestroyed stops it and waits for it to finish.
 */
package com.selrolio.rotatingmaze;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class Av extends SurfaceView implements SurfaceHolder.Callback
{
	private GameThread othread;
	private LevelPage olevelpage;
	private HomePage ohomepage;
	private Matrix omatrix;
	private ExitGame oexitgame;
	private About oabout;
	private Replay oreplay;
	private GamePaused ogamepaused;
	private SoundSetting osoundsetting;

	/**
	 * Set once in the constructor from the display metrics; F.wf and F.hf scale against these, so
	 * they are zero until an Av has been built.
	 */
	static int screenW, screenH;
	static int flag = 0;
	static Context ctx;

	static boolean clicked = true;
	static boolean btimeattackmode = false;
	static boolean bchallengemode = false;
	static boolean backbuttonpress = false;
	static boolean isSoundOff = false;
	static boolean isTimeGap;
	static boolean isTimeStart;
	static boolean bholdhelpshowtimer = false;
	static boolean bshowhelp = false;
	
	static int mygamelevel = 0;
	/**
	 * Time budget in seconds for time attack mode; DrawTime multiplies it by 1000 and subtracts
	 * the elapsed time in milliseconds.
	 */
	static int timeleft = 5 * 60;
	static int movecounter = 0;
	static int score = 0;
	static int avleaderboardscore = 0;
	static int checktotalredballcounter = 0;
	static int checktotalredballupdate = 0;

	static Bitmap playbackground, banner, rateit, about, no, yes, exitbox,
			share, moreapps, lock, unlock, help, levelbackground, setting;
	static Bitmap clockwise, anticlockwise, localAd;
	static Bitmap topimage;
	static Bitmap background, ad;
	static Bitmap target, targetcolor, red, hand;
	static Bitmap source1, source2, source3, source4;
	static Bitmap soundoff, soundon, a, b, c, d;
	static Bitmap next, leaderbox, replay, home, alertbox;

	static GameMatrix gmo;
	static Random rand = new Random();

	/**
	 * A 12 by 12 int grid held statically so any class can read or change it.
	 */
	static int[][] table = { { 9, 8, 9, 9, 8, 9, 9, 8, 9, 9, 9, 9 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8 },
			{ 8, 15, 10, 10, 10, 10, 10, 10, 8, 10, 0, 8 },
			{ 8, 0, 10, 10, 10, 10, 10, 10, 10, 10, 0, 8 },
			{ 8, 0, 10, 10, 10, 10, 10, 10, 10, 10, 0, 8 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8 },
			{ 8, 10, 0, 0, 0, 0, 0, 10, 0, 0, 0, 8 },
			{ 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8 },
			{ 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 } };

	public Av(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		ctx = context;
		getHolder().addCallback(this);

		setFocusable(true);

		// Screen size must be stored before any bitmap is scaled, because every F.wf and F.hf call
		// below divides by the base layout and multiplies by screenW or screenH.
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;

		alertbox = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.alertbox);
		// Both sides are scaled by width, so the box keeps its aspect ratio: on a 720 px wide
		// screen it becomes 540 by 405.
		alertbox = Bitmap.createScaledBitmap(alertbox, (int) F.wf(240),(int) F.wf(180), true);

		unlock = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock);
		unlock = Bitmap.createScaledBitmap(unlock, (int) F.wf(70),(int) F.wf(70), true);
		lock = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.lock);
		lock = Bitmap.createScaledBitmap(lock, (int) F.wf(70),(int) F.wf(70), true);
		home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
		home = Bitmap.createScaledBitmap(home, (int) F.wf(70),(int) F.wf(70), true);
		replay = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.replay);
		replay = Bitmap.createScaledBitmap(replay, (int) F.wf(70),(int) F.wf(70), true);
		next = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.next);
		next = Bitmap.createScaledBitmap(next, (int) F.wf(70),(int) F.wf(70), true);

		playbackground = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.playgame);
		// Backgrounds are stretched to the full screen size and ignore aspect ratio.
		playbackground = Bitmap.createScaledBitmap(playbackground, screenW, screenH, true);

		levelbackground = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelbackground);
		levelbackground = Bitmap.createScaledBitmap(levelbackground,screenW, screenH, true);

		olevelpage = new LevelPage();
		ohomepage = new HomePage();
		omatrix = new Matrix();
		oexitgame = new ExitGame();
		oabout = new About();
		oreplay = new Replay();
		ogamepaused = new GamePaused();
		osoundsetting = new SoundSetting();

		gmo = new GameMatrix();
		// Starts on the home screen.
		flag = 1;
	}

	@Override
	public void draw(Canvas canvas) 
	{
		try
		{
			// These are independent ifs, not else-ifs. A branch that changes flag can therefore
			// let a later check also draw in the same call.
			if (flag == 3)
				olevelpage.DrawLevelPage(canvas);
			if (flag == 1)
				ohomepage.DrawHomePage(canvas);
			if (flag == 5) 
			{
				// In time attack mode, any RedBall game-over flag shows the level-failed screen
				// instead of the replay screen.
				if ((btimeattackmode == true)
						&& (RedBall1.bgameover1 || RedBall2.bgameover2 || RedBall3.bgameover3 || RedBall4.bgameover4 || RedBall5.bgameover5 || RedBall6.bgameover6)) 
				{
					oreplay.drawlevelfailded(canvas);
				} 
				else 
					oreplay.DrawReplay(canvas);
			}
			if (flag == 6) 
			{
				omatrix.DrawMatrix(canvas);
				ogamepaused.DrawGamePaused(canvas);
			}
			if (flag == 4)
				omatrix.DrawMatrix(canvas);
			if (flag == 11)
				oabout.DrawAbout(canvas);
			// Flags 10 and 11 draw but have no touch branch in onTouchEvent, so touches on those
			// screens are ignored here.
			if (flag == 10)
				omatrix.DrawMatrix(canvas);
			if (flag == 7)
				oexitgame.drawexitgame(canvas);
			if (flag == 8)
				osoundsetting.DrawSoundSetting(canvas);
		} 
		catch (Exception e) 
		{
			// An exception only skips the rest of this frame and is printed.
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try 
		{
			if (flag == 1)
				ohomepage.TouchHomePage(event);
			if (flag == 5)
				oreplay.TouchReplay(event);
			if (flag == 6)
				ogamepaused.TouchGamePaused(event);
			if(flag == 4)
				omatrix.TouchMatrix(event);
			if (flag == 7)
				oexitgame.exitgametouch(event);
			if (flag == 3)
				olevelpage.TouchLevelPage(event);
			if (flag == 8)
				osoundsetting.TouchSoundSetting(event);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		// Returning true consumes every event, including ACTION_DOWN, so Android keeps delivering
		// the ACTION_UP that the screen handlers react to.
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		othread = new GameThread(getHolder(), this);
		othread.setRunning(true);
		othread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// The thread is told to stop first, then joined. The join is retried after an interrupt
		// until the thread has ended, so the surface is not released while it may still be in use.
		othread.setRunning(false);
		while (retry) 
		{
			try 
			{
				othread.join();
				retry = false;
			} 
			catch (InterruptedException e) 
			{
				// we will try it again and again...
			}
		}
	}
}
