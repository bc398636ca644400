/*
 * Moves and draws the ball coded 11 in the 12 by 12 Av.table. UpdateRedBall scans for that code
 * and, depending on Matrix.rotation, slides it toward the next column (90), previous row (180),
 * previous column (270) or next row (0). It grows a static offset by speed1 until about one cell
 * remains, then moves the code into the neighbour. DrawRedBall places the bitmap from the cell
 * plus or minus that offset. A neighbour coded 6 sets bgameover2, and any other non-empty
 * neighbour latches bstopredball2.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;

public class RedBall2 {
	private final float speed1;
	int row,column;
	/**
	 * Static offset shared by every instance of this class and kept apart from the code 10 ball's;
	 * the constructor resets it.
	 */
	static float  movex1,movey1;
	/**
	 * bstopredball2 makes a blocked ball add to Av.checktotalredballupdate only once; nothing in
	 * this class clears it.
	 */
	static boolean 	bstopredball2,bgameover2;

	public RedBall2(int row,int column){
		this.row=row;
		this.column=column;
		movex1=F.wf(0);
		movey1=F.wf(0);
		speed1= F.wf(10);
	}
		
		public void DrawRedBall(Canvas c){
	
			for (row = 0; row < 12; row++) {
				for (column = 0; column < 12; column++) {
				    switch (Av.table[row][column]){
					case 11: 
						// The sign of the offset follows the rotation: it is added for 90, -270, 0
						// and ±360 and subtracted for 180, -180, 270 and -90.
						if(Matrix.rotation==90 || Matrix.rotation==-270 || Matrix.rotation==0 || Matrix.rotation==-360 || Matrix.rotation==360){
						c.drawBitmap(Av.red,(column)*F.wf(20)+F.wf(40)-F.wf(160)+movex1,row*F.wf(20)+F.wf(80)-F.wf(200)+movey1,MainActivity.clear);}
						
						if(Matrix.rotation==180 || Matrix.rotation==-180 || Matrix.rotation==270 || Matrix.rotation==-90){
						c.drawBitmap(Av.red,(column)*F.wf(20)+F.wf(40)-F.wf(160)-movex1,row*F.wf(20)+F.wf(80)-F.wf(200)-movey1,MainActivity.clear);
						}
						break;
				    }
				}
			}	
	}
		
		public void UpdateRedBall(){		    
			for (row = 0; row < 12; row++) {
				for (column = 0; column < 12; column++) {
				    switch (Av.table[row][column]) {
					case 11:
					// Both row and column must be below Av.table.length - 1, which is 11 for a
					// 12-row table, before any neighbour is read.
					if(row < Av.table.length - 1 && column < Av.table.length - 1){
						if(Matrix.rotation==90||Matrix.rotation==-270){			
							if(Av.table[row][column+1] == 0 || Av.table[row][column+1] == 6){																
								if(Av.table[row][column+1] == 0){
									// Keeps stepping while the distance left to the 20 mark
									// exceeds one step; the final partial step is replaced by the
									// cell move.
									if((F.wf(20)-movex1)>speed1){
										movex1+=speed1;}
									else{
										movex1=F.wf(0);
										// The ball lands in column+1, which this same pass reaches
										// next, so the call ends here.
										Av.table[row][column+1]=Av.table[row][column];
										Av.table[row][column]=0;
										return;
									}
								}
						   
								if(Av.table[row][column+1] == 6){
									if((F.wf(20)-movex1)>speed1){
										movex1+=speed1;}
									else{
										// Hitting code 6 sets the game-over flag without moving
										// the code in the table.
										bgameover2=true;
										movex1=F.wf(0);
									}
								}
							}
							else{
								// A neighbour that is neither 0 nor 6 stops the ball.
								if(!bstopredball2){
									Av.checktotalredballupdate++;
									bstopredball2=true;
								}								
							}
				   }
					if(Matrix.rotation==180||Matrix.rotation==-180){			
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
										bgameover2=true;
										movey1=F.wf(0);
									}
								}
							  }
							  else{
								  if(!bstopredball2){
									  Av.checktotalredballupdate++;
									  bstopredball2=true;
								  }							  
							  }
						 }
					if(Matrix.rotation==270||Matrix.rotation==-90){			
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
											bgameover2=true;
											movex1=F.wf(0);
										}
									}
								  }
								 else{
									 if(!bstopredball2){
										 Av.checktotalredballupdate++;
										 bstopredball2=true;
									 }															 
								 }							
					  }
					// Rotation 0, 360 or -360 sends the ball toward the next row.
					if(Matrix.rotation==0||Matrix.rotation==360||Matrix.rotation==-360){				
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
									bgameover2=true;
									movey1=F.wf(0);
								}
							}
						  } 
						else{ 
							if(!bstopredball2){
								Av.checktotalredballupdate++;
								bstopredball2=true;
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
