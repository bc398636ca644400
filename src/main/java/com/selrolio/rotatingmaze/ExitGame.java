/*
 * Exit confirmation screen. On the first draw it decodes and scales its bitmaps into Av's static
 * fields, then draws the dialog over the play background. On finger lift, exitgametouch tests the
 * same rectangles the draw uses. Yes ends the process, no returns home with flag 1, the banner
 * opens a store page or DefaultData.defaultUrl depending on DefaultData.cid, and rate opens
 * DefaultData.RateUrl. The touch rectangles take their sizes from the bitmaps loadimage creates,
 * so they rely on a draw having run first.
 */
package com.selrolio.rotatingmaze;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class ExitGame {

	/**
	 * Makes loadimage run only once per ExitGame instance.
	 */
	private boolean exitloadimage  = true;
	
	public void loadimage()
	{
		Av.rateit       = BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.rateit);
		Av.rateit       = Bitmap.createScaledBitmap(Av.rateit,(int)F.wf(40),(int)F.wf(40), true);

		Av.yes          = BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.yes);
		Av.yes          = Bitmap.createScaledBitmap(Av.yes,(int)F.wf(40),(int)F.wf(40), true);

		Av.no           = BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.no);
		Av.no           = Bitmap.createScaledBitmap(Av.no,(int)F.wf(40),(int)F.wf(40), true);
		
		Av.exitbox      = BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.exitbox);
		// Like the buttons, width and height are both scaled by screen width, while draw positions
		// use wf for x and hf for y.
		Av.exitbox      = Bitmap.createScaledBitmap(Av.exitbox,(int)F.wf(280), (int)F.wf(240), true);
		
		Av.banner       = BitmapFactory.decodeResource(Av.ctx.getResources(), R.drawable.banner);
		Av.banner       = Bitmap.createScaledBitmap(Av.banner, (int)F.wf(250), (int)F.wf(120), true);
		
		exitloadimage = false;
	}
	
	public void drawexitgame(Canvas canvas)
	{   
	    if(exitloadimage == true)
	    loadimage();
	    
	    canvas.drawBitmap(Av.playbackground,F.wf(0),F.hf(0), MainActivity.clear);   
	    
		canvas.drawBitmap(Av.exitbox,F.wf(18),F.hf(110),MainActivity.clear);
		canvas.drawBitmap(Av.banner,F.wf(30),F.hf(165),MainActivity.clear);
		canvas.drawBitmap(Av.rateit,F.wf(140),F.hf(300),MainActivity.clear);
		canvas.drawBitmap(Av.yes,F.wf(60),F.hf(300),MainActivity.clear);
		canvas.drawBitmap(Av.no,F.wf(220),F.hf(300),MainActivity.clear);
	}

	public void exitgametouch(MotionEvent event){
	    
        // Only ACTION_UP acts, so one tap triggers at most one round of these checks.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            // Each rectangle is the bitmap's drawn area, taken from the same origin as in
            // drawexitgame.
            Rect yes = new Rect((int) F.wf(60),(int) F.hf(300),(int) (F.wf(60) + Av.yes.getWidth()),(int) (F.hf(300) + Av.yes.getHeight()));
            if(yes.contains((int)event.getX(),(int)event.getY())){
            	// System.exit ends the whole process at once and does not go through the activity
            	// lifecycle.
            	System.exit(0);
            }
            
            Rect banner = new Rect((int) F.wf(30),(int) F.hf(165),(int) (F.wf(30) + Av.banner.getWidth()),(int) (F.hf(165) + Av.banner.getHeight()));
            if(banner.contains((int)event.getX(),(int)event.getY())){
            	// cid starts as 10003, so the store branch is taken unless cid is changed
            	// elsewhere.
            	if(DefaultData.cid==10003)
            	{
            		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=YOUR_PACKAGE_ID"));
            		Av.ctx.startActivity(intent);
            	}
            	else{
            		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse(DefaultData.defaultUrl));
        			Av.ctx.startActivity(intent);
            	}
            }
            
            Rect no = new Rect((int) F.wf(220),(int) F.hf(300),(int) (F.wf(220) + Av.no.getWidth()),(int) (F.hf(300) + Av.no.getHeight()));
            if(no.contains((int)event.getX(),(int)event.getY())){
            	Av.flag = 1;
            }
            
            Rect rateit = new Rect((int) F.wf(140),(int) F.hf(300),(int) (F.wf(140) + Av.rateit.getWidth()),(int) (F.hf(300) + Av.rateit.getHeight()));
            if(rateit.contains((int)event.getX(),(int)event.getY())){	
            	
            	Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultData.RateUrl));
            	Av.ctx.startActivity(intent);
            }
            
        }
    }
}
