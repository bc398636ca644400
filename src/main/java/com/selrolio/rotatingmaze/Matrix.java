/*
 * Runs one screen of a rotating-maze game: DrawMatrix is called once per frame to load bitmaps on
 * first use, draw the HUD and the 12x12 grid of cell codes in Av.table rotated about a fixed
 * pivot, step the turn animation and the help demo, advance the red balls and slide the moving
 * piece (code 6). TouchMatrix turns a tap on the clockwise or anticlockwise button into a
 * 90-degree turn, which resetangle plays out in 15-degree frames. After that, update lets the
 * piece fall one cell at a time toward the on-screen bottom. Outside the help demo, entering a
 * code 7 cell calls reset, which scores and saves. A red ball's game-over flag calls levelfailed.
 * Both clear the same static state in this class, Av, HomePage and the RedBall classes.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Matrix {
	/**
	 * Frames spent pressed against a blocked cell; every fifth one re-enables presses, so a stuck
	 * piece unlocks input after five frames.
	 */
	private int blockedticks;
	/**
	 * Cleared when a turn starts and set again once the piece is blocked or the round is reset;
	 * after the first turn, TouchMatrix accepts a press only while it is true.
	 */
	private boolean bcheckdoubleclick = true;
	/**
	 * Keeps the blocked-move sound to one play per turn; cleared on each accepted button press and
	 * in reset.
	 */
	private boolean bplaymusic;
	private final Paint drawcirclepaint = new Paint();
	/**
	 * Per-frame slide step for the moving piece and for the help hand's return trips; a 20-unit
	 * cell takes three steps of 5 before the piece snaps into the next cell.
	 */
	private final float speed = F.wf(5);
	/**
	 * Static, so every instance shares one HUD text style, and each constructor call configures it
	 * again.
	 */
	static final Paint showtime = new Paint();
	/**
	 * Set by a button press or the help demo; resetangle clears it when the angle reaches the next
	 * multiple of 90.
	 */
	private boolean bclockwise, banticlock;
	/**
	 * Frame index into the five-frame target strip and the counter that paces it.
	 */
	private int currentFrame,spritespeed;
	/**
	 * counter counts turns and gates update(); rotation is the grid angle in degrees; helpshow is
	 * the help demo step, 1 to 9.
	 */
	static int counter, rotation,helpshow;
	/**
	 * Offset of the moving piece inside its cell while it slides; set back to 0 whenever the piece
	 * changes cell.
	 */
	static float movex,movey;
	/**
	 * Screen position of the help hand bitmap: handleft is its x and handright its y.
	 */
	static float handleft,handright;
	static final float handspeed = F.wf(6);
	/**
	 * One list per red ball code, 10 to 15; a list gains at most one ball per matching cell per
	 * frame, up to the HomePage count for that code.
	 */
	private ArrayList<RedBall1> oredball1 = new ArrayList<RedBall1>();
	private ArrayList<RedBall2> oredball2 = new ArrayList<RedBall2>();
	private ArrayList<RedBall3> oredball3 = new ArrayList<RedBall3>();
	private ArrayList<RedBall4> oredball4 = new ArrayList<RedBall4>();
	private ArrayList<RedBall5> oredball5 = new ArrayList<RedBall5>();
	private ArrayList<RedBall6> oredball6 = new ArrayList<RedBall6>();
	private final Paint showhelpPaint = new Paint();
	private DrawTime oDrawTime = new DrawTime();
	/**
	 * True until loadimage has run, so the bitmaps are decoded on the first frame rather than in
	 * the constructor.
	 */
	private boolean matrixloadimage;
	/**
	 * Radius and centre of the touch ripple; circleradius grows from 0 while bdrawcircle is set.
	 */
	private int circleradius, touchx, touchy;
	private boolean bdrawcircle;
	private Typeface tf;

	/**
	 * Puts the shared hand position and help step back at their start, loads the font from assets
	 * through Av.ctx, and styles the three paints; Av.ctx must be set before construction.
	 */
	public Matrix() {
		movex = F.wf(0);
		movey = F.wf(0);
		handleft = F.wf(125);
		handright = F.hf(380);
		//start the help hand animation at its first step
		Matrix.helpshow = 1;
		tf = Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
		drawcirclepaint.setColor(Color.WHITE);
		drawcirclepaint.setStyle(Paint.Style.STROKE);
		drawcirclepaint.setStrokeWidth(F.wf(7));
		drawcirclepaint.setAntiAlias(true);
		drawcirclepaint.setFilterBitmap(true);
		drawcirclepaint.clearShadowLayer();
		showtime.setColor(Color.WHITE);
		showtime.setStyle(Paint.Style.FILL_AND_STROKE);
		showtime.setTextSize(F.wf(18));
		showtime.setAntiAlias(true);
		showtime.setFilterBitmap(true);
		showtime.clearShadowLayer();
		showtime.setTypeface(tf);
		showtime.setTextAlign(Align.CENTER);
		showhelpPaint.setColor(Color.WHITE);
		showhelpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		showhelpPaint.setTextSize(F.wf(9));
		showhelpPaint.setAntiAlias(true);
		showhelpPaint.setFilterBitmap(true);
		showhelpPaint.clearShadowLayer();
		showhelpPaint.setTypeface(tf);
		showhelpPaint.setTextAlign(Align.CENTER);
		matrixloadimage = true;
	}

	/**
	 * Decodes each drawable into its static Av field and replaces it with a scaled copy: 20-unit
	 * tiles, 60-unit buttons, a 70-unit hand, and a 100 by 20 target strip holding five 20-unit
	 * frames.
	 */
	public void loadimage() {
		Av.clockwise = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.clockwise);
		Av.clockwise = Bitmap.createScaledBitmap(Av.clockwise,
				(int) F.wf(60), (int) F.wf(60), true);
		Av.anticlockwise = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.anticlockwise);
		Av.anticlockwise = Bitmap.createScaledBitmap(Av.anticlockwise,
				(int) F.wf(60), (int) F.wf(60), true);
		Av.hand = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.hand);
		Av.hand = Bitmap.createScaledBitmap(Av.hand,
				(int) F.wf(70), (int) F.wf(70), true);
		Av.a = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.a);
		Av.a = Bitmap.createScaledBitmap(Av.a,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.b = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.b);
		Av.b = Bitmap.createScaledBitmap(Av.b,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.c = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.c);
		Av.c = Bitmap.createScaledBitmap(Av.c,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.d = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.d);
		Av.d = Bitmap.createScaledBitmap(Av.d,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.red = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.red);
		Av.red = Bitmap.createScaledBitmap(Av.red,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.source1 = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.source1);
		Av.source1 = Bitmap.createScaledBitmap(Av.source1,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.source2 = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.source2);
		Av.source2 = Bitmap.createScaledBitmap(Av.source2,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.source3 = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.source3);
		Av.source3 = Bitmap.createScaledBitmap(Av.source3,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.source4 = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.source4);
		Av.source4 = Bitmap.createScaledBitmap(Av.source4,
				(int) F.wf(20), (int) F.wf(20), true);
		Av.targetcolor = BitmapFactory.decodeResource(Av.ctx.getResources(),
				R.drawable.targetcolor);
		Av.targetcolor = Bitmap.createScaledBitmap(Av.targetcolor,
				(int) F.wf(100), (int) F.wf(20), true);
		// Clearing the flag stops DrawMatrix from decoding everything again on each frame.
		matrixloadimage = false;
	}

	/**
	 * Draws and advances one frame. resetangle steps the angle before the grid is drawn. The balls
	 * are updated after the rotated drawing is restored. The piece moves last, so the next frame
	 * shows its new cell.
	 */
	public void DrawMatrix(Canvas c) {
		if (matrixloadimage)
			loadimage();
		//draw background image
		c.drawBitmap(Av.playbackground, F.wf(0), F.hf(0), MainActivity.clear);
		//draw clockwise and anticlockwise buttons
		c.drawBitmap(Av.clockwise, F.wf(35), F.hf(370), MainActivity.clear);
		c.drawBitmap(Av.anticlockwise, F.wf(235), F.hf(370), MainActivity.clear);
		// show the help text on the first challenge level
		if (Av.mygamelevel == 1 && Av.bchallengemode) {
			c.drawText(Av.ctx.getString(R.string.help), F.wf(160), F.hf(100),
					showhelpPaint);
		}
		//This shows the move count, the level and 
		//how much time you take to solve this
		//maze
		oDrawTime.drawTime(c);
		// The countdown ran out: the level fails as when a ball reaches the piece.
		if (Av.flag == 5)
			levelfailed();
		showtime(c);
		//advance the rotation angle while a turn 
		//is in progress
		resetangle();
		//animate the help hand that demonstrates 
		//the rotate buttons
		if (Av.bshowhelp) {
			// The demo imitates button presses: each arrival at a button sets the same turn flags
			// and counts as a real tap, but plays no sound and leaves the red ball flags alone.
			c.drawBitmap(Av.hand, handleft, handright, MainActivity.clear);
			// Steps 1 and 3 move the hand left at handspeed to the clockwise button at x 35 and
			// start a clockwise turn; steps 2 and 4 move it back right at speed past x 125.
			if (helpshow == 1) {
				if (handleft >= F.wf(35))
					handleft -= handspeed;
				if (handleft <= F.wf(35)) {
					counter++;
					bclockwise = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					helpshow = 2;
				}
			}
			if (helpshow == 2) {
				if (handleft <= F.wf(125))
					handleft += speed;
				else
					helpshow = 3;
			}
			if (helpshow == 3) {
				if (handleft >= F.wf(35))
					handleft -= handspeed;
				if (handleft <= F.wf(35)) {
					counter++;
					bclockwise = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					helpshow = 4;
				}
			}
			if (helpshow == 4) {
				if (handleft <= F.wf(125))
					handleft += speed;
				else
					helpshow = 5;
			}
			// Steps 5 and 7 move the hand right to the anticlockwise button at x 235; steps 6 and
			// 8 bring it back to x 125, so the demo makes two clockwise turns and then two
			// anticlockwise ones.
			if (helpshow == 5) {
				if (handleft <= F.wf(235))
					handleft += handspeed;
				if (handleft >= F.wf(235)) {
					counter++;
					banticlock = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					helpshow = 6;
				}
			}
			if (helpshow == 6) {
				if (handleft >= F.wf(125))
					handleft -= speed;
				else
					helpshow = 7;
			}
			if (helpshow == 7) {
				if (handleft <= F.wf(235))
					handleft += handspeed;
				if (handleft >= F.wf(235)) {
					counter++;
					banticlock = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					helpshow = 8;
				}
			}
			if (helpshow == 8) {
				if (handleft >= F.wf(125))
					handleft -= speed;
				else {
					// Step 9 is the end state: the two flags hand control back, and the completion
					// text stays drawn on every later frame.
					helpshow = 9;
					Av.backbuttonpress = true;
					Av.bholdhelpshowtimer = false;
				}
			}
			if (helpshow == 9) {
				c.drawText(Av.ctx.getString(R.string.helpcompletetext), F.wf(160),
						F.hf(290), showhelpPaint);
			}
		}
		//draw the maze table rotated around its centre
		c.save();
		// The pivot (160, 200) is the grid centre: the grid spans x 40 to 280 and y 80 to 320, and
		// each cell's top-left is (40 + 20j, 80 + 20i) minus the pivot, so cell (6, 6) lands
		// exactly on the pivot.
		c.translate(F.wf(160), F.wf(200));
		c.rotate(rotation);
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				// Codes 1 to 4 draw tiles a to d, 6 the moving piece, 7 the goal strip, and 10 to
				// 15 red balls; 0 and any other code draw nothing.
				switch (Av.table[i][j]) {
				case 1:
					c.drawBitmap(Av.a,
							j * F.wf(20) + F.wf(40) - F.wf(160), i * F.wf(20)
									+ F.wf(80) - F.wf(200), MainActivity.clear);
					break;

				case 2:
					c.drawBitmap(Av.b,
							j * F.wf(20) + F.wf(40) - F.wf(160), i * F.wf(20)
									+ F.wf(80) - F.wf(200), MainActivity.clear);
					break;

				case 3:
					c.drawBitmap(Av.c,
							j * F.wf(20) + F.wf(40) - F.wf(160), i * F.wf(20)
									+ F.wf(80) - F.wf(200), MainActivity.clear);
					break;

				case 4:
					c.drawBitmap(Av.d,
							j * F.wf(20) + F.wf(40) - F.wf(160), i * F.wf(20)
									+ F.wf(80) - F.wf(200), MainActivity.clear);
					break;

				// The piece image and the axis of its slide offset are chosen by angle, so the
				// offset, applied before rotation, points along the on-screen fall direction. Each
				// negative angle matches its positive twin 360 degrees away. At in-between angles
				// no branch matches, so the piece is not drawn while a turn animates.
				case 6:
					if (rotation == 0) {
						c.drawBitmap(Av.source1,
								j * F.wf(20) + F.wf(40) - F.wf(160), i
										* F.wf(20) + F.wf(80) - F.wf(200)
										+ movey, MainActivity.clear);
					}
					if (rotation == 90) {
						c.drawBitmap(Av.source4,
								j * F.wf(20) + F.wf(40) - F.wf(160) + movex, i
										* F.wf(20) + F.wf(80) - F.wf(200),
								MainActivity.clear);
					}
					if (rotation == 180) {
						c.drawBitmap(Av.source2,
								j * F.wf(20) + F.wf(40) - F.wf(160), i
										* F.wf(20) + F.wf(80) - F.wf(200)
										- movey, MainActivity.clear);
					}
					if (rotation == 270) {
						c.drawBitmap(Av.source3,
								j * F.wf(20) + F.wf(40) - F.wf(160) - movex, i
										* F.wf(20) + F.wf(80) - F.wf(200),
								MainActivity.clear);
					}
					if (rotation == -90) {
						c.drawBitmap(Av.source3,
								j * F.wf(20) + F.wf(40) - F.wf(160) - movex, i
										* F.wf(20) + F.wf(80) - F.wf(200),
								MainActivity.clear);
					}
					if (rotation == -180) {
						c.drawBitmap(Av.source2,
								j * F.wf(20) + F.wf(40) - F.wf(160), i
										* F.wf(20) + F.wf(80) - F.wf(200)
										- movey, MainActivity.clear);
					}
					if (rotation == -270) {
						c.drawBitmap(Av.source4,
								j * F.wf(20) + F.wf(40) - F.wf(160) + movex, i
										* F.wf(20) + F.wf(80) - F.wf(200),
								MainActivity.clear);
					}
					break;

				case 7:
					// spritespeed rises once per code 7 cell per frame, and the frame advances on
					// every fifth count, so one goal cell cycles its five frames every 25 frames;
					// src takes one fifth of the strip, e.g. frame 2 covers x 40 to 60 of a
					// 100-wide strip.
					spritespeed++;
					Rect src = new Rect(currentFrame
							* Av.targetcolor.getWidth() / 5, 0, (currentFrame + 1)
							* Av.targetcolor.getWidth() / 5,
							Av.targetcolor.getHeight());
					Rect dst = new Rect((int) (j * F.wf(20) + F.wf(40) - F.wf(160)),
							(int) (i * F.wf(20) + F.wf(80) - F.wf(200)),
							(int) (j * F.wf(20) + F.wf(40) - F.wf(160) + F.wf(20)),
							(int) (i * F.wf(20) + F.wf(80) - F.wf(200) + F.wf(20)));
					
					if(spritespeed%5==0){
					currentFrame++;
					}
					if (currentFrame == 5) {
						currentFrame = 0;
						spritespeed = 0;
					}
					c.drawBitmap(Av.targetcolor, src, dst,
							MainActivity.clear);
					break;

				case 10:
					// Each code 10 cell met adds at most one ball per frame until the list reaches
					// HomePage.mycounter1, then draws the whole list; a new ball starts at this
					// cell.
					if (oredball1.size() < HomePage.mycounter1)
						oredball1.add(new RedBall1(i, j));
					for (int k = 0; k < oredball1.size(); k++)
						oredball1.get(k).DrawRedBall(c);
					break;

				// Codes 11 to 15 repeat this pattern, each with its own list, ball class and
				// HomePage count.
				case 11:
					if (oredball2.size() < HomePage.mycounter2)
						oredball2.add(new RedBall2(i, j));
					for (int k = 0; k < oredball2.size(); k++)
						oredball2.get(k).DrawRedBall(c);
					break;

				case 12:
					if (oredball3.size() < HomePage.mycounter3)
						oredball3.add(new RedBall3(i, j));
					for (int k = 0; k < oredball3.size(); k++)
						oredball3.get(k).DrawRedBall(c);
					break;

				case 13:
					if (oredball4.size() < HomePage.mycounter4)
						oredball4.add(new RedBall4(i, j));
					for (int k = 0; k < oredball4.size(); k++)
						oredball4.get(k).DrawRedBall(c);
					break;

				case 14:
					if (oredball5.size() < HomePage.mycounter5)
						oredball5.add(new RedBall5(i, j));
					for (int k = 0; k < oredball5.size(); k++)
						oredball5.get(k).DrawRedBall(c);
					break;

				case 15:
					if (oredball6.size() < HomePage.mycounter6)
						oredball6.add(new RedBall6(i, j));
					for (int k = 0; k < oredball6.size(); k++)
						oredball6.get(k).DrawRedBall(c);
					break;

				default:
					break;
				}
			}
		}
		// Restoring here means the ripple drawn later uses plain screen coordinates and is not
		// rotated.
		c.restore();
		//update the red balls so that they move
		//along the table
		for (int k = 0; k < oredball1.size(); k++) {
			oredball1.get(k).UpdateRedBall();
			if (RedBall1.bgameover1) {
				levelfailed();
			}
		}
		for (int k = 0; k < oredball2.size(); k++) {
			oredball2.get(k).UpdateRedBall();
			if (RedBall2.bgameover2) {
				levelfailed();
			}
		}
		for (int k = 0; k < oredball3.size(); k++) {
			oredball3.get(k).UpdateRedBall();
			if (RedBall3.bgameover3) {
				levelfailed();
			}
		}
		for (int k = 0; k < oredball4.size(); k++) {
			oredball4.get(k).UpdateRedBall();
			if (RedBall4.bgameover4) {
				levelfailed();
			}
		}
		for (int k = 0; k < oredball5.size(); k++) {
			oredball5.get(k).UpdateRedBall();
			if (RedBall5.bgameover5) {
				levelfailed();
			}
		}
		for (int k = 0; k < oredball6.size(); k++) {
			oredball6.get(k).UpdateRedBall();
			if (RedBall6.bgameover6) {
				levelfailed();
			}
		}
		//if you press the rotate button then update the 
		//position of the moving piece
		if (counter > 0) {
			// update only runs after at least one turn, so the piece stays put until the first
			// press of the round.
			update();
		}
		//draw the circle so that you can find touch position
		//on the screen.
		if (bdrawcircle) {
			// The ripple grows 2 per frame and is drawn while its radius is at most 20; with
			// F.wf(x) equal to x it shows radii 0, 2, up to 18, and the second check resets it on
			// the frame it reaches 20.
			if (circleradius <= F.wf(20)) {
				c.drawCircle(touchx, touchy, circleradius, drawcirclepaint);
				circleradius += F.wf(2);
			}
			if (circleradius >= F.wf(20)) {
				circleradius = (int) F.wf(0);
				bdrawcircle = false;
			}
		}

	}

	/**
	 * Draws the move label and count, the level label and number in challenge mode, and the time
	 * label.
	 */
	public void showtime(Canvas c) {
		c.drawText(Av.ctx.getString(R.string.move), F.wf(50), F.hf(25),
				showtime);
		c.drawText(String.valueOf(Av.movecounter), F.wf(50), F.hf(45),
				showtime);
		if (Av.bchallengemode) {
			c.drawText(Av.ctx.getString(R.string.label), F.wf(155), F.hf(25),
					showtime);
			c.drawText(String.valueOf(Av.mygamelevel), F.wf(155), F.hf(45),
					showtime);
		}
		c.drawText(Av.ctx.getString(R.string.time), F.wf(260), F.hf(25),
				showtime);

	}

	/**
	 * Steps the angle 15 degrees per frame in the active direction and stops on any multiple of
	 * 90, so a turn takes six frames, e.g. 90, 105, and so on to 180. Reaching plus or minus 360
	 * wraps to 0, which keeps the angle within -270 to 270, the values the draw and update
	 * branches test.
	 */
	public void resetangle() {
		if (bclockwise == true) {
			rotation += 15;
			if (rotation == 90 || rotation == 180 || rotation == 270
					|| rotation == 360 || rotation == -90 || rotation == -180
					|| rotation == -270 || rotation == -360 || rotation == 0)
				bclockwise = false;
			if (rotation == 360) {
				rotation = 0;
			}
		}
		if (banticlock == true) {
			rotation -= 15;
			if (rotation == -90 || rotation == -180 || rotation == -270
					|| rotation == -360 || rotation == 90 || rotation == 180
					|| rotation == 270 || rotation == 360 || rotation == 0)
				banticlock = false;
			if (rotation == -360) {
				rotation = 0;
			}
		}
	}

	/**
	 * Replays sound 4 and returns the round to its start state: turn flags off, angle 0, piece and
	 * ball offsets zeroed, HomePage ball counts 0, red ball stop flags cleared, sprite reset and
	 * Av.flag set to 5; reset clears the same state after scoring.
	 */
	public void levelfailed() {
		MainActivity.vimapad.isTopAdVisible(true);
		Sound.stopSound(4);
		Sound.playSound(4);
		Av.checktotalredballcounter = 0;
		Av.checktotalredballupdate = 0;
		Av.flag = 5;
		// Zeroing counter halts update() until the next press and puts TouchMatrix back on its
		// first-press path.
		counter = 0;
		bcheckdoubleclick = true;
		banticlock = false;
		bclockwise = false;
		movex = F.wf(0);
		movey = F.wf(0);
		rotation = 0;
		Av.clicked = true;
		RedBall1.movex1 = F.wf(0);
		RedBall1.movey1 = F.wf(0);
		RedBall2.movex1 = F.wf(0);
		RedBall2.movey1 = F.wf(0);
		RedBall3.movex1 = F.wf(0);
		RedBall3.movey1 = F.wf(0);
		RedBall4.movex1 = F.wf(0);
		RedBall4.movey1 = F.wf(0);
		RedBall5.movex1 = F.wf(0);
		RedBall5.movey1 = F.wf(0);
		RedBall6.movex1 = F.wf(0);
		RedBall6.movey1 = F.wf(0);
		HomePage.mycounter1 = 0;
		HomePage.mycounter2 = 0;
		HomePage.mycounter3 = 0;
		HomePage.mycounter4 = 0;
		HomePage.mycounter5 = 0;
		HomePage.mycounter6 = 0;
		RedBall1.bstopredball1 = false;
		RedBall2.bstopredball2 = false;
		RedBall3.bstopredball3 = false;
		RedBall4.bstopredball4 = false;
		RedBall5.bstopredball5 = false;
		RedBall6.bstopredball6 = false;
		spritespeed = 0;
		currentFrame = 0;
	}

	/**
	 * Runs when the piece enters the goal cell outside the help demo: it plays sound 2, scores for
	 * the active mode, saves progress in challenge mode, then clears the same state as
	 * levelfailed.
	 */
	public void reset() {
		MainActivity.vimapad.isTopAdVisible(true);
		Av.checktotalredballcounter = 0;
		Av.checktotalredballupdate = 0;
		Sound.stopSound(2);
		Sound.playSound(2);
		bplaymusic = false;
		if (Av.bchallengemode) {
			// Fewer moves raise the score: 9 moves and a timer of 2000 give 1000 / 10 + 6001 /
			// 1000, which is 100 + 6 = 106 after the int cast.
			Av.score = (int) (1000 / (Av.movecounter + 1) + ((DrawTime.timer * 3) + 1) / 1000);
			// The cast requires Av.ctx to be the MainActivity; each save call is followed by its
			// matching load.
			MainActivity obj = (MainActivity) Av.ctx;
			obj.saveState();
			obj.getState();
			obj.savestate1();
			obj.getstate1();
			// The next level unlocks only when the level just won is the highest reached, so
			// replaying an earlier level leaves gameLevel unchanged.
			if (Av.mygamelevel == MainActivity.gameLevel)
				MainActivity.gameLevel++;
			// Each win's score adds to the leaderboard total before that total is saved.
			Av.avleaderboardscore += Av.score;
			obj.leaderboardsavestate();
			obj.leaderboardgetstate();
		}
		if (Av.btimeattackmode) {
			// Time attack: 10 moves and a timer of 400 give 100 + 5 = 105; fewer moves and a lower
			// timer both score higher.
			Av.score = (int) ((1000 / Av.movecounter) + (2000 / DrawTime.timer));
		}
		Av.flag = 5;
		counter = 0;
		bcheckdoubleclick = true;
		banticlock = false;
		bclockwise = false;
		movex = F.wf(0);
		movey = F.wf(0);
		rotation = 0;
		Av.clicked = true;
		RedBall1.movex1 = F.wf(0);
		RedBall1.movey1 = F.wf(0);
		RedBall2.movex1 = F.wf(0);
		RedBall2.movey1 = F.wf(0);
		RedBall3.movex1 = F.wf(0);
		RedBall3.movey1 = F.wf(0);
		RedBall4.movex1 = F.wf(0);
		RedBall4.movey1 = F.wf(0);
		RedBall5.movex1 = F.wf(0);
		RedBall5.movey1 = F.wf(0);
		RedBall6.movex1 = F.wf(0);
		RedBall6.movey1 = F.wf(0);
		HomePage.mycounter1 = 0;
		HomePage.mycounter2 = 0;
		HomePage.mycounter3 = 0;
		HomePage.mycounter4 = 0;
		HomePage.mycounter5 = 0;
		HomePage.mycounter6 = 0;
		RedBall1.bstopredball1 = false;
		RedBall2.bstopredball2 = false;
		RedBall3.bstopredball3 = false;
		RedBall4.bstopredball4 = false;
		RedBall5.bstopredball5 = false;
		RedBall6.bstopredball6 = false;
		spritespeed = 0;
		currentFrame = 0;
	}

	/**
	 * Scans the grid for the piece (code 6) and moves it toward the on-screen bottom: at 0 down a
	 * row, at 90 or -270 right, at 180 or -180 up, and at 270 or -90 left.
	 */
	public void update() {
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				switch (Av.table[i][j]) {
				case 6:
					// The scan skips a piece in the last row or column.
					if (i < Av.table.length - 1 && j < Av.table.length - 1) {
						if (rotation == 90 || rotation == -270) {
							// Any neighbour other than empty (0) or goal (7) blocks the move: the
							// bump sound plays once per turn, and on every fifth blocked frame
							// presses are accepted again.
							if (Av.table[i][j + 1] != 0
									&& Av.table[i][j + 1] != 7) {
								if (bplaymusic == false) {
									Sound.stopSound(1);
									Sound.playSound(1);
									bplaymusic = true;
								}
								blockedticks++;
								if (blockedticks % 5 == 0) {
									bcheckdoubleclick = true;
									blockedticks = 0;
								}
							} else {
								// The slide grows by speed until less than one step is left; with
								// F.wf(x) equal to x the offset goes 5, 10, 15, then the fourth
								// frame zeroes it and copies the code into the next cell.
								if (Av.table[i][j + 1] == 0) {
									if (F.wf(20) - movex > speed) {
										movex += speed;
									} else {
										movex = F.wf(0);
										movey = F.wf(0);
										Av.table[i][j + 1] = Av.table[i][j];
										Av.table[i][j] = 0;
										// The scan would meet the piece again in its new cell; one step a frame.
										return;
									}
								}
								// Entering the goal writes 6 into it, so the piece rests on the
								// goal cell, then scores through reset unless the help demo is
								// running.
								if (Av.table[i][j + 1] == 7) {
									if (F.wf(20) - movex > speed) {
										movex += speed;
									} else {
										movex = F.wf(0);
										movey = F.wf(0);
										Av.table[i][j + 1] = 6;
										Av.table[i][j] = 0;
										if (Av.bshowhelp == false) {
											reset();
										}
									}
								}
							}
						}
						if (rotation == 180 || rotation == -180) {
							if (Av.table[i - 1][j] != 0
									&& Av.table[i - 1][j] != 7) {
								if (bplaymusic == false) {
									Sound.stopSound(1);
									Sound.playSound(1);
									bplaymusic = true;
								}
								blockedticks++;
								if (blockedticks % 5 == 0) {
									bcheckdoubleclick = true;
									blockedticks = 0;
								}
							} else {
								if (Av.table[i - 1][j] == 0) {
									if (F.wf(20) - movey > speed) {
										movey += speed;
									} else {
										// The row above has already been scanned, so the scan does
										// not meet the moved piece again and needs no early
										// return.
										Av.table[i - 1][j] = Av.table[i][j];
										Av.table[i][j] = 0;
										movex = F.wf(0);
										movey = F.wf(0);
									}
								}
								if (Av.table[i - 1][j] == 7) {
									if (F.wf(20) - movey > speed) {
										movey += speed;
									} else {
										movex = F.wf(0);
										movey = F.wf(0);
										Av.table[i - 1][j] = 6;
										Av.table[i][j] = 0;
										if (Av.bshowhelp == false) {
											reset();
										}
									}
								}
							}
						}
						if (rotation == 270 || rotation == -90) {
							if (Av.table[i][j - 1] != 0
									&& Av.table[i][j - 1] != 7) {
								if (bplaymusic == false) {
									Sound.stopSound(1);
									Sound.playSound(1);
									bplaymusic = true;
								}
								blockedticks++;
								if (blockedticks % 5 == 0) {
									bcheckdoubleclick = true;
									blockedticks = 0;
								}
							} else {
								if (Av.table[i][j - 1] == 0) {
									if (F.wf(20) - movex > speed) {
										movex += speed;
									} else {
										movex = F.wf(0);
										movey = F.wf(0);
										// As with the upward move, column j - 1 has already been
										// scanned, so the loop cannot move the piece twice in one
										// frame.
										Av.table[i][j - 1] = Av.table[i][j];
										Av.table[i][j] = 0;
									}
								}
								if (Av.table[i][j - 1] == 7) {
									if (F.wf(20) - movex > speed) {
										movex += speed;
									} else {
										movex = F.wf(0);
										movey = F.wf(0);
										Av.table[i][j - 1] = 6;
										Av.table[i][j] = 0;
										if (Av.bshowhelp == false) {
											reset();
										}
									}
								}
							}
						}
						if (rotation == 0) {
							if (Av.table[i + 1][j] != 0
									&& Av.table[i + 1][j] != 7) {
								if (bplaymusic == false) {
									Sound.stopSound(1);
									Sound.playSound(1);
									bplaymusic = true;
								}
								blockedticks++;
								if (blockedticks % 5 == 0) {
									bcheckdoubleclick = true;
									blockedticks = 0;
								}
								// The break stands in for the else that the other directions use,
								// so a blocked piece skips the free-cell checks.
								break;
							}
							if (Av.table[i + 1][j] == 0) {
								if (F.wf(20) - movey > speed) {
									movey += speed;
								} else {
									movex = F.wf(0);
									movey = F.wf(0);
									Av.table[i + 1][j] = Av.table[i][j];
									Av.table[i][j] = 0;
									// The scan would meet the piece again in its new cell; one step a frame.
									return;
								}
							}
							if (Av.table[i + 1][j] == 7) {
								if (F.wf(20) - movey > speed) {
									movey += speed;
								} else {
									movex = F.wf(0);
									movey = F.wf(0);
									Av.table[i + 1][j] = 6;
									Av.table[i][j] = 0;
									if (Av.bshowhelp == false) {
										reset();
									}
								}
							}
						}
					}
					break;
				case 0:
					break;
				}
			}
		}

	}

	/**
	 * Acts only on ACTION_DOWN: it starts the touch ripple and, if no turn is running, turns a tap
	 * on either button into a turn.
	 */
	public void TouchMatrix(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchx = (int) event.getX();
			touchy = (int) event.getY();
			// The hit rectangle covers the whole screen, so every tap inside Av.screenW by
			// Av.screenH starts the ripple.
			Rect touch = new Rect((int) F.wf(0), (int) F.hf(0), Av.screenW,
					Av.screenH);
			if (touch.contains(touchx, touchy)) {
				bdrawcircle = true;
			}
			// counter is 0 before the round's first turn and after levelfailed or reset, so this
			// path skips the red ball check used below.
			if (counter == 0) {
				// Nothing moves before the first press, even when a level was left mid-move.
				bcheckdoubleclick = true;
				// Hit box is the clockwise bitmap's bounds at (35, 370). A press starts a turn and
				// bumps counter and the move count. It plays sound 3, re-arms the bump sound, and
				// zeroes the ball update count. It also clears every red ball stop flag.
				if (!bclockwise
						&& !banticlock
						&& bcheckdoubleclick
								&& (new Rect((int) F.wf(35), (int) F.hf(370),
										(int) (F.wf(35) + Av.clockwise
												.getWidth()), (int) (F.hf(370) + Av.clockwise
												.getHeight())).contains(
										touchx, touchy))) {
					counter++;
					bclockwise = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					Sound.stopSound(3);
					Sound.playSound(3);
					bplaymusic = false;
					Av.checktotalredballupdate = 0;
					RedBall1.bstopredball1 = false;
					RedBall2.bstopredball2 = false;
					RedBall3.bstopredball3 = false;
					RedBall4.bstopredball4 = false;
					RedBall5.bstopredball5 = false;
					RedBall6.bstopredball6 = false;
				}
				// The anticlockwise hit box is at (235, 370); a press there has the same effects
				// but starts a turn the other way.
				if (!bclockwise
						&& !banticlock
						&& bcheckdoubleclick
								&& (new Rect((int) F.wf(235), (int) F.hf(370),
										(int) (F.wf(235) + Av.anticlockwise
												.getWidth()), (int) (F.hf(370) + Av.anticlockwise
												.getHeight())).contains(touchx,
										touchy))) {
					counter++;
					banticlock = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					Sound.stopSound(3);
					Sound.playSound(3);
					bplaymusic = false;
					Av.checktotalredballupdate = 0;
					RedBall1.bstopredball1 = false;
					RedBall2.bstopredball2 = false;
					RedBall3.bstopredball3 = false;
					RedBall4.bstopredball4 = false;
					RedBall5.bstopredball5 = false;
					RedBall6.bstopredball6 = false;
				}
			}
			// This block also runs right after a first press above, but the turn flag just set
			// keeps the same tap from starting a second turn.
			if (counter > 0) {
				// Presses after the first also need Av.checktotalredballcounter to equal
				// Av.checktotalredballupdate; each accepted press zeroes the update count, and
				// levelfailed and reset zero both.
				if (!bclockwise
						&& !banticlock
						&& bcheckdoubleclick
						&& (Av.checktotalredballcounter == Av.checktotalredballupdate)
								&& (new Rect((int) F.wf(35), (int) F.hf(370),
										(int) (F.wf(35) + Av.clockwise
												.getWidth()), (int) (F.hf(370) + Av.clockwise
												.getHeight())).contains(
										touchx, touchy))) {
					counter++;
					bclockwise = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					Sound.stopSound(3);
					Sound.playSound(3);
					bplaymusic = false;
					Av.checktotalredballupdate = 0;
					RedBall1.bstopredball1 = false;
					RedBall2.bstopredball2 = false;
					RedBall3.bstopredball3 = false;
					RedBall4.bstopredball4 = false;
					RedBall5.bstopredball5 = false;
					RedBall6.bstopredball6 = false;
				}
				if (!bclockwise
						&& !banticlock
						&& bcheckdoubleclick
						&& (Av.checktotalredballcounter == Av.checktotalredballupdate)
								&& (new Rect((int) F.wf(235), (int) F.hf(370),
										(int) (F.wf(235) + Av.anticlockwise
												.getWidth()), (int) (F.hf(370) + Av.anticlockwise
												.getHeight())).contains(touchx,
										touchy))) {
					counter++;
					banticlock = true;
					Av.movecounter++;
					bcheckdoubleclick = false;
					Sound.stopSound(3);
					Sound.playSound(3);
					bplaymusic = false;
					Av.checktotalredballupdate = 0;
					RedBall1.bstopredball1 = false;
					RedBall2.bstopredball2 = false;
					RedBall3.bstopredball3 = false;
					RedBall4.bstopredball4 = false;
					RedBall5.bstopredball5 = false;
					RedBall6.bstopredball6 = false;
				}
			}
		}
	}
}
