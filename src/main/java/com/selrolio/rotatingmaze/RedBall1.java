/*
 * Moves and draws the ball stored as code 10 in the 12 by 12 Av.table. Each UpdateRedBall call
 * finds that cell and, depending on Matrix.rotation, pushes the ball toward one neighbour: 90
 * toward the next column, 180 the previous row, 270 the previous column, 0 the next row. The
 * sliding offset lives in the static movex1 and movey1, which DrawRedBall adds or subtracts when
 * placing the bitmap. Once the offset nears one cell, the code moves into the neighbour and the
 * offset resets.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;

public class RedBall1 {


/**
 * Distance added to the offset on each update; set once in the constructor.
 */
private final float speed1;
int row,column;
/**
 * Static, so every instance shares one offset; constructing an instance zeroes it.
 */
static float  movex1,movey1;
/**
 * bstopredball1 latches once the ball is blocked, so Av.checktotalredballupdate rises only once,
 * and this class never clears it. bgameover1 is set when the ball reaches a cell coded 6.
 */
static boolean 	bstopredball1,bgameover1;


public RedBall1(int row,int column){
	this.row=row;
	this.column=column;
	movex1=F.wf(0);
	movey1=F.wf(0);
	speed1= F.wf(10);
}
	
	public void DrawRedBall(Canvas c){
	
		for (row = 0; row < 12; row++) {
			for (column = 0; column < 12; column++) {
			    switch (Av.table[row][column]) {
				case 10:
					// Rotations 90, -270, 0 and ±360 add the offset, while 180, -180, 270 and -90
					// subtract it; any other value draws nothing. The base position is the column
					// or row times the 20 spacing plus fixed shifts.
					if(Matrix.rotation==90 || Matrix.rotation==-270 || Matrix.rotation==0|| Matrix.rotation==-360 || Matrix.rotation==360){
					c.drawBitmap(Av.red,(column)*F.wf(20)+F.wf(40)-F.wf(160)+ movex1,row*F.wf(20) +F.wf(80)-F.wf(200)+ movey1, MainActivity.clear);}
					if(Matrix.rotation==180 || Matrix.rotation==-180 || Matrix.rotation==270 || Matrix.rotation==-90){
					c.drawBitmap(Av.red,(column)*F.wf(20)+F.wf(40)-F.wf(160)- movex1,row*F.wf(20)+F.wf(80)-F.wf(200)- movey1,MainActivity.clear);}

					break;
			    }
			}
		}	
}
	
	
	public void UpdateRedBall(){
		for (row = 0; row < 12; row++) {
			for (column = 0; column < 12; column++) {
			    switch (Av.table[row][column]) {
				case 10:
				
				// Only cells before the last row and column are processed, so a ball sitting there
				// is not moved.
				if(row < Av.table.length - 1&& column < Av.table.length - 1){
				
					if(Matrix.rotation==90 || Matrix.rotation==-270){
								
								if(Av.table[row][column+1] == 0||Av.table[row][column+1] == 6){
									
								    if(Av.table[row][column+1] == 0){
									  // The ball keeps stepping while more than one step remains
									  // of the 20 cell; otherwise it jumps cells. If a cell
									  // measured 20 and a step 10, the offset goes from 0 to 10,
									  // then 20 - 10 is not above 10, so the ball moves and the
									  // offset returns to 0.
									  if((F.wf(20)-movex1)>speed1){
										  movex1+=speed1;}
									  else{
										  movex1=F.wf(0);
										  // The ball now sits in column+1, which the loop visits
										  // later; the call ends here so it steps once a call.
										  Av.table[row][column+1]=Av.table[row][column];
										  Av.table[row][column]=0;
										  return;
									  }
								    }
							
								    if(Av.table[row][column+1] == 6){
								      if((F.wf(20)-movex1)>speed1){
									   movex1+=speed1;}
									  else{
									   movex1=F.wf(0);
									   movey1=F.wf(0);
									   // Reaching a cell coded 6 leaves the table unchanged and
									   // only raises the game-over flag.
									   bgameover1=true;
									  }
								   }
								}
								
								else{
									// Any neighbour value other than 0 or 6 blocks the ball.
									if(!bstopredball1){
										Av.checktotalredballupdate++;
										bstopredball1=true;
									}									
								}
					}
				if(Matrix.rotation==180 || Matrix.rotation==-180){
								
								if(Av.table[row-1][column] == 0||Av.table[row-1][column] == 6){
									
								   if(Av.table[row-1][column] == 0){
									   if((F.wf(20)-movey1)>speed1){
										   movey1+=speed1;}
									   else{
										   Av.table[row-1][column]=Av.table[row][column];
										   Av.table[row][column]=0;
										   movey1=F.wf(0);
									   }
								    }
							
								    if(Av.table[row-1][column] == 6){
								      if((F.wf(20)-movey1)>speed1){
									   movey1+=speed1;}
									  else{
									   movey1=F.wf(0);
									   bgameover1=true;
								      }
							        }
						        }
							     else{
								    if(!bstopredball1){
									   Av.checktotalredballupdate++;
									   bstopredball1=true;
								    }		
							     }							
				     }
			if(Matrix.rotation==270 || Matrix.rotation==-90){
							
						if(Av.table[row][column-1] == 0||Av.table[row][column-1] == 6){
							
						   if(Av.table[row][column-1] == 0){
							   if((F.wf(20)-movex1)>speed1){
								   movex1+=speed1;}
							   else{
								   movex1=F.wf(0);
								   Av.table[row][column-1]=Av.table[row][column];
								   Av.table[row][column]=0;
							   }
						    }
					
						    if(Av.table[row][column-1] == 6){
						       if((F.wf(20)-movex1)>speed1){
							      movex1+=speed1;}
							   else{
								   bgameover1=true;
								      movex1=F.wf(0);
							       }
						        }
					        }
						else{
							if(!bstopredball1){
								Av.checktotalredballupdate++;
								bstopredball1=true;
							}							
						}						
			         }
				
			// Rotation 0, 360 or -360 sends the ball toward the next row.
			if(Matrix.rotation==0 || Matrix.rotation==360 || Matrix.rotation==-360){				
						if(Av.table[row+1][column] == 0||Av.table[row+1][column] == 6){
						
						   if(Av.table[row+1][column] == 0){
							   if((F.wf(20)-movey1)>speed1){
								   movey1+=speed1;}
							   else{
								   movey1=F.wf(0);
								   // The next row's scan would meet the ball again, so the
								   // call ends here.
								   Av.table[row+1][column]=Av.table[row][column];
								   Av.table[row][column]=0;
								   return;
							   }
						    }
					
						    if(Av.table[row+1][column] == 6){
                                  if((F.wf(20)-movey1)>speed1){
                                        movey1+=speed1;}
                                 else{ 
                                    bgameover1=true;	  
								    movey1=F.wf(0);
                                 }
						        }
						 }
						 else{
								if(!bstopredball1){
									Av.checktotalredballupdate++;
									bstopredball1=true;
								}							
							}
				            
				 
			    }   	
				}
				break;	
			    }
			}
		}	
	}

}
