/*
 * Circular hit area: contains returns whether a point is strictly inside, by Euclidean distance to
 * the centre.
 */
package com.selrolio.rotatingmaze;

public class Circ {
	float centerX, centerY, radius;

	Circ(float x, float y, float r) {
		this.centerX = x;
		this.centerY = y;
		this.radius = r;
	}

	// circle touch handler 
	public boolean contains(float x, float y) {
		return Math.sqrt(Math.pow(centerX - x, 2) + Math.pow(centerY - y, 2)) < radius;
	}

}
