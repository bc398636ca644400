/*
 * Draws the home screen and reacts to taps on it. DrawHomePage decodes and scales five bitmaps on
 * its first call, with homeloadimage as a one-time switch, then paints the background and a row of
 * four icons. TouchHomePage acts only when a finger lifts. Two rectangles start a mode by setting
 * Av.flag and related flags, and the timed mode also loads a random level and tallies the cells
 * coded 10 to 15. Four circles over the icons open settings, the leaderboard, a share chooser or
 * an external page.
 */
package com.selrolio.rotatingmaze;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage {
	
	/**
	 * Used only by the timed-mode tap, to load the randomly chosen level.
	 */
	private GameMatrix gmo2=new GameMatrix();
	/**
	 * One counter for each cell code from 10 through 15, raised by the timed-mode scan; this class
	 * only ever increments them.
	 */
	static int mycounter1,mycounter2,mycounter3,mycounter4,mycounter5,mycounter6;
	/**
	 * Stays true until loadimage finishes, so decoding happens on the first draw only.
	 */
	private boolean homeloadimage=true;
	private int touchx,touchy;
	
	public void loadimage(){
		
/*************************************************Background Image*******************************************/
		
		Av.background=BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.background);
		// Each bitmap is decoded and then replaced by a scaled copy; the background is sized to
		// the full screen, so drawing it at the origin covers everything.
		Av.background=Bitmap.createScaledBitmap(Av.background, Av.screenW,Av.screenH, true);
		
/*************************************************Moreapps Image*********************************************/
		
		Av.moreapps=BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.moreapps);
		Av.moreapps=Bitmap.createScaledBitmap(Av.moreapps,(int)F.wf(70),(int)F.wf(70), true);
		
/*************************************************Share Image************************************************/
		
		Av.share=BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.share);
		Av.share=Bitmap.createScaledBitmap(Av.share,(int)F.wf(70),(int)F.wf(70), true);
		
/*************************************************Setting Image**********************************************/
		
		Av.setting=BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.setting);
		Av.setting=Bitmap.createScaledBitmap(Av.setting,(int)F.wf(70),(int)F.wf(70), true);
		
/************************************************LeaderBox Image*********************************************/
		
		Av.leaderbox=BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.leaderboard);
		Av.leaderbox=Bitmap.createScaledBitmap(Av.leaderbox,(int)F.wf(70),(int)F.wf(70), true);

		// Cleared only after every decode has succeeded, so an exception above leaves it true and
		// the next draw tries again.
		homeloadimage=false;
		
	}
	
	/**
	 * Paints back to front: the background first, then the settings, leaderboard, share and
	 * more-apps icons at x offsets 8, 86, 164 and 242, each 78 apart, all at the 370 offset.
	 */
	public void DrawHomePage(Canvas c){
		
		if(homeloadimage)loadimage();
		
/*************************************************Draw Background********************************************/
		
		c.drawBitmap(Av.background,F.wf(0),F.hf(0),MainActivity.clear);
		
/*************************************************Draw Setting***********************************************/
		
		c.drawBitmap(Av.setting,F.wf(8),F.hf(370),MainActivity.clear);
		
/*************************************************Draw Leaderbox*********************************************/
		
		c.drawBitmap(Av.leaderbox,F.wf(86),F.hf(370),MainActivity.clear);
		
/*************************************************Draw Share*************************************************/
		
		c.drawBitmap(Av.share,F.wf(164),F.hf(370),MainActivity.clear);
		
/*************************************************Draw Moreapps**********************************************/
		
		c.drawBitmap(Av.moreapps,F.wf(242),F.hf(370),MainActivity.clear);
		
		
	}
	
	public void TouchHomePage(MotionEvent e){
		if(e.getAction()==MotionEvent.ACTION_UP){
			
			// Coordinates are truncated to whole pixels. Every region below is tested on its own,
			// with no else, so each lift is checked against all six.
			touchx=(int)e.getX();
			touchy=(int)e.getY();
			
/********************************************Challenge Mode Calling*******************************************/
			
			Rect challengerect=new Rect((int)F.wf(38),(int)F.hf(200),(int)F.wf(295),(int)F.hf(250));
			// Rect.contains counts the left and top edges as inside but not the right and bottom
			// ones. A hit starts challenge mode: flag 3, the timed-mode flag cleared, the back and
			// pause states reset and the top ad hidden.
			if(challengerect.contains(touchx, touchy)){
				Av.flag=3;
				Av.bchallengemode=true;
				Av.btimeattackmode=false;
				Av.backbuttonpress=false;
				MainActivity.isPausePress=false;
				DrawTime.ispaused=false;
				MainActivity.vimapad.isTopAdVisible(false);
			}
			
/********************************************Time Attack Mode Calling*****************************************/
			
			Rect timeattackmode=new Rect((int)F.wf(38),(int)F.hf(275),(int)F.wf(295),(int)F.hf(325));
			if(timeattackmode.contains(touchx, touchy)){
				Av.flag=4;
				Av.btimeattackmode=true;
				Av.bchallengemode=false;
				// nextInt(60) yields 0 to 59, so the level is 1 to 60; a draw of 0 loads level 1.
				// The scan below reads Av.table after this call.
				gmo2.levelMatrix(Av.rand.nextInt(60)+1);
				Av.clicked=true;
				Av.movecounter=0;
				Av.backbuttonpress=false;
				MainActivity.isPausePress=false;
				DrawTime.ispaused=false;
				MainActivity.vimapad.isTopAdVisible(false);
				
				// Each of the 144 cells adds to the counter for its code and to the shared total.
				// For example, two cells of 10 and one of 13 raise mycounter1 by 2, mycounter4 by
				// 1 and Av.checktotalredballcounter by 3, on top of any earlier value.
				for (int i = 0; i < 12; i++) {
					for (int j = 0; j < 12; j++) {
					
						if (Av.table[i][j] == 10) {
							mycounter1++;
							Av.checktotalredballcounter++;
						}

						if (Av.table[i][j] == 11) {
							mycounter2++;
							Av.checktotalredballcounter++;
						}

						if (Av.table[i][j] == 12) {
							mycounter3++;
							Av.checktotalredballcounter++;
						}

						if (Av.table[i][j] == 13) {
							mycounter4++;
							Av.checktotalredballcounter++;
						}

						if (Av.table[i][j] == 14) {
							mycounter5++;
							Av.checktotalredballcounter++;
						}

						if (Av.table[i][j] == 15) {
							mycounter6++;
							Av.checktotalredballcounter++;
						}
					}
				}
				
			}
			
/********************************************Setting Page Calling*********************************************/
			
			Circ setting=new Circ(F.wf(43),F.hf(405),F.wf(32));
			// The circle centres 43, 121, 199 and 277 are each icon's x offset plus 35, half the
			// 70 icon size, and 405 is 370 plus 35; the radius is 32.
			if(setting.contains(touchx, touchy)){
				Av.flag=8;
				
			}
			
/********************************************Leaderboard Page calling*****************************************/
			
			Circ leaderboard=new Circ(F.wf(121),F.hf(405),F.wf(32));
			if(leaderboard.contains(touchx, touchy)){
				// The cast requires Av.ctx to be a MainActivity, or it throws ClassCastException;
				// the three calls then run in this order on every tap.
				MainActivity start = (MainActivity) Av.ctx;
				start.checkGooglPlayService();
				start.beginUserInitiatedSignIn();
				 start.onShowLeaderboardsRequested();				
			}
			
/********************************************Share Page Calling***********************************************/
			
			Circ share=new Circ(F.wf(199),F.hf(405),F.wf(32));
			if(share.contains(touchx, touchy)){
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Appending to an empty string turns the parsed Uri back into text, which becomes
				// the shared message body.
				String  shareBody = ""+ Uri.parse(DefaultData.RateUrl);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				Av.ctx.startActivity(Intent.createChooser(sharingIntent,"Share via"));				
			}
			
/*******************************************MoreApps Page calling**********************************************/
			
			Circ moreapps=new Circ(F.wf(277),F.hf(405),F.wf(32));
			if(moreapps.contains(touchx, touchy)){
				// When DefaultData.cid equals 10003, a fixed developer page opens; any other value
				// opens DefaultData.defaultUrl.
				if (DefaultData.cid==10003) {
					Intent in=new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
					Av.ctx.startActivity(in);
				}else{
					Intent in=new Intent (Intent.ACTION_VIEW, Uri.parse(DefaultData.defaultUrl));
					Av.ctx.startActivity(in);
				}
			}
		
		}
	}
	
}
