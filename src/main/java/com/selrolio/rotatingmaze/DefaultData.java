/*
 * Static IDs used to build store URLs. Both URLs are concatenated once during class
 * initialization, so later changes to cid or pid_game leave them unchanged.
 */
package com.selrolio.rotatingmaze;

public class DefaultData {

	 public static int cid=10003;
	 public static String score_row="10";
	 public static String pid_game="YOUR_APP_ID";   

	 public static String RateUrl="http://www.services.example/wap/index.aspx?Cid="+cid+"&Appid="+pid_game;
	 public static String defaultUrl="http://www.services.example/wap/index.aspx?Cid="+cid;
}
