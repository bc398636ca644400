/*
 * Pause overlay for flag 6, drawn on top of the matrix: an alert box with replay and home buttons
 * on either side of the screen centre. On finger lift, circular hit areas of radius hf(34) centred
 * on each button choose the action. Replay resumes the game at flag 4 and clears the pause state.
 * Home goes to flag 1 and resets rotation, the counters, ball positions and the timer.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class GamePaused {

	private int touchx;
	private int touchy;
	
	public void DrawGamePaused(Canvas canvas)
	{
	    canvas.drawBitmap(Av.alertbox,F.wf(40),F.hf(110),MainActivity.clear);
	    
	    // Replay sits a quarter of its width right of centre, and home sits wf(10) left of centre;
	    // both are centred vertically.
	    canvas.drawBitmap(Av.replay, (Av.screenW/2+Av.replay.getWidth()/4),Av.screenH/2-Av.replay.getHeight()/2,MainActivity.clear);
	    canvas.drawBitmap(Av.home, (Av.screenW/2-Av.home.getWidth() - F.wf(10)),Av.screenH/2-Av.home.getHeight()/2,MainActivity.clear);
	}
	public void TouchGamePaused(MotionEvent event){
	    if(event.getAction() == MotionEvent.ACTION_UP)
        {
            touchx = (int)event.getX();
            touchy = (int)event.getY();

            // The centre matches the drawn replay button. For example, with a bitmap 157 px wide
            // on a 720 px screen, x = 360 + 39 + 78 = 477.
            Circ cir =new Circ((Av.screenW/2+Av.replay.getWidth()/4)+Av.replay.getWidth()/2,(Av.screenH/2-Av.replay.getHeight()/2)+Av.replay.getHeight()/2,(int)F.hf(34));
            if(cir.contains(touchx, touchy))
            { 
            	Av.flag         =4;
            	Av.backbuttonpress = false;
            	// Re-arms DrawTime's one-time pause capture. With isPausePress cleared below, the
            	// next drawTime adds the gap to the pause total.
            	Av.isTimeGap = true;
       	 
            	Av.checktotalredballupdate = 0;
            	RedBall1.bstopredball1 = false;
            	RedBall2.bstopredball2 = false;
            	RedBall3.bstopredball3 = false;
            	RedBall4.bstopredball4 = false;
            	RedBall5.bstopredball5 = false;
            	RedBall6.bstopredball6 = false;
            	
            	MainActivity.isPausePress = false;
            	MainActivity.vimapad.isTopAdVisible(false);
            }
            
            Circ cir1 =new Circ((int)((Av.screenW/2-Av.home.getWidth() - F.wf(10))+Av.home.getWidth()/2),(Av.screenH/2-Av.home.getHeight()/2)+Av.home.getHeight()/2,(int)F.hf(34));
            if(cir1.contains(touchx, touchy)){
            	
           	 MainActivity.vimapad.isTopAdVisible(true);
           	 MainActivity.isPausePress = false;
           	 Av.isTimeGap = true;
           	 Av.flag         = 1;
           	 Matrix.rotation = 0;
           	 Matrix.counter  = 0;
           	 Av.backbuttonpress = false;
           	 // clicked makes the next drawTime call reinitialize all timer values. Clearing
           	 // ispaused keeps the old pause gap from being added after that reset.
           	 Av.clicked  = true;
           	 DrawTime.ispaused = false;
           	 
           	 Av.checktotalredballcounter = 0;
           	 Av.checktotalredballupdate = 0;
           	 RedBall1.bstopredball1 = false;
           	 RedBall2.bstopredball2 = false;
           	 RedBall3.bstopredball3 = false;
           	 RedBall4.bstopredball4 = false;
           	 RedBall5.bstopredball5 = false;
           	 RedBall6.bstopredball6 = false;
           	 
           	 // wf(0) is always 0, so every ball position goes back to the origin.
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
           	 
           	 HomePage.mycounter1=0;
             HomePage.mycounter2=0;
             HomePage.mycounter3=0;
             HomePage.mycounter4=0;
             HomePage.mycounter5=0;
             HomePage.mycounter6=0;
           	 
            }  
        }
	}
}
