/*
 * Scales coordinates from a 320 by 480 base layout to the screen: wf(160) on a 720 px wide screen
 * gives 360.
 */
package com.selrolio.rotatingmaze;

public class F {

	public static float wf(float w){
	    return ((w/320f)*Av.screenW); 
	}                  
	    
	public static float hf(float h){
	    return ((h/480*Av.screenH)); 
	}                  
}
