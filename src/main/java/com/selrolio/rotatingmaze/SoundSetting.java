/*
 * Runs the settings screen, with a sound toggle plus Help and About buttons. Its icons are decoded
 * and scaled lazily on the first draw. Touches toggle Av.isSoundOff, start the tutorial at level 1
 * in challenge mode, or set Av.flag to 11 to open the about page.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;

public class SoundSetting {
	/**
	 * True until loadimage has run once, so the bitmaps are decoded only on the first draw.
	 */
	private boolean bsoundsetting = true;
	private int touchx,touchy;

	public SoundSetting() {
	}

	public void loadimage()
	{

		Av.soundoff = BitmapFactory.decodeResource(Av.ctx.getResources(),R.drawable.soundoff);
		// Each icon is scaled to the same width and height, (int)F.wf(70), so it stays square.
		Av.soundoff = Bitmap.createScaledBitmap(Av.soundoff,(int)F.wf(70) , (int)F.wf(70), true);


		Av.soundon= BitmapFactory.decodeResource(Av.ctx.getResources(),R.drawable.soundon);
		Av.soundon = Bitmap.createScaledBitmap(Av.soundon,(int)F.wf(70) , (int)F.wf(70), true);


		Av.about=BitmapFactory.decodeResource(Av.ctx.getResources(),R.drawable.about);
		Av.about = Bitmap.createScaledBitmap(Av.about,(int)F.wf(70) , (int)F.wf(70), true);

		Av.help = BitmapFactory.decodeResource(Av.ctx.getResources(),R.drawable.help);
		Av.help = Bitmap.createScaledBitmap(Av.help,(int)F.wf(70) , (int)F.wf(70), true);

		bsoundsetting = false;
	}

	public void DrawSoundSetting(Canvas c)
	{

		if(bsoundsetting){
			loadimage();
		}
		c.drawBitmap(Av.playbackground,F.wf(0),F.hf(0), MainActivity.clear);

		c.drawBitmap(Av.soundon,F.wf(30),F.hf(205),MainActivity.clear);
		// The off icon is drawn over the on icon in the same place, so the toggle needs no
		// separate on-only branch.
		if(Av.isSoundOff){
			c.drawBitmap(Av.soundoff,F.wf(30),F.hf(205),MainActivity.clear);
		}
		c.drawBitmap(Av.help,F.wf(125),F.hf(205),MainActivity.clear);
		c.drawBitmap(Av.about,F.wf(220),F.hf(205),MainActivity.clear);

	}
	public void TouchSoundSetting(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touchx = (int) event.getX();
			touchy = (int) event.getY();


			// Hit circles of radius F.wf(32) are centred 35 units right of and below each icon's
			// drawn corner, e.g. the sound icon drawn at (30,205) is tested around (65,240).
			if(new Circ(F.wf(65),F.hf(240),F.wf(32)).contains(touchx, touchy)) // sound on/off
			{
				if(Av.isSoundOff) {
					Av.isSoundOff = false;

				}	
				else {
					Av.isSoundOff = true;
				}
			}
			if(new Circ(F.wf(160),F.hf(240),F.wf(32)).contains(touchx, touchy)) //   Tutorial
			{

				// Resets mode, level, move count, rotation and pause state before loading level 1,
				// so the tutorial starts from a fresh board.
				Av.bchallengemode = true;
				Av.btimeattackmode = false;
				Av.mygamelevel = 1;
				Av.clicked = true;
				Av.movecounter = 0;
				Matrix.rotation = 0;
				Av.backbuttonpress = false;
				MainActivity.isPausePress = false;
				DrawTime.ispaused = false;
				Av.flag = 10;// Flag for draw tutorial screen
				Av.bshowhelp = true; // draw help on the wooden board
				Av.gmo.levelMatrix(Av.mygamelevel);//  Matrix Console
				Av.bholdhelpshowtimer = true; // timer for showing the help
				
			}

			if(new Circ(F.wf(255),F.hf(240),F.wf(32)).contains(touchx, touchy)) //   About
			{

				Av.flag = 11; // flag for drawing about page.
			}
		}

	}


}
