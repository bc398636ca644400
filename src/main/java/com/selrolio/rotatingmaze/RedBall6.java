/*
 * Drives the red ball encoded as 15 in Av.table, sharing the grid with the other pieces. Each
 * UpdateRedBall call finds the 15, chooses a neighbour from Matrix.rotation and grows the static
 * movex1 or movey1 by speed. Once almost a full cell is covered, it moves the 15 there and resets
 * the offset. DrawRedBall then draws Av.red at the cell position, offset in the same direction.
 * Rolling onto a 6 sets bgameover6, and being blocked by any other non-zero cell increments
 * Av.checktotalredballupdate the first time, as guarded by bstopredball6.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;

public class RedBall6 {
	/**
	 * Reused as scan counters, so the values passed to the constructor are replaced as soon as
	 * either method runs.
	 */
	int row;
	int column;
	/**
	 * Static rolling offset, shared by every instance and every 15 cell; it stays within one cell
	 * before the marker moves.
	 */
	static float movex1;

	static float movey1;

	/**
	 * Offset added per update; the step completes once the remaining cell width is no more than
	 * this.
	 */
	private final float speed ;
	/**
	 * Stays true after the first blocked call, so the counter is not increased again by this ball.
	 */
	static boolean bstopredball6 = false;

	static boolean bgameover6 = false;

	public RedBall6(int row, int column) {
		this.row = row;
		this.column = column;
		// Any new instance resets the shared offset to F.wf(0f).
		movex1 = F.wf(0f);
		movey1 = F.wf(0f);
		speed = F.wf(10f);
	}

	public void DrawRedBall(Canvas canvas) {

		for (row = 0; row < 12; row++) {
			for (column = 0; column < 12; column++) {
				switch (Av.table[row][column]) {
				case 15:
					if (Matrix.rotation == 90 || Matrix.rotation == -270
							|| Matrix.rotation == 0 || Matrix.rotation == -360
							|| Matrix.rotation == 360) {
						canvas.drawBitmap(Av.red, column
								* F.wf(20f) + F.wf(40f)
								- F.wf(160f) + movex1, row
								* F.wf(20f) + F.wf(80f)
								- F.wf(200f) + movey1,
								MainActivity.clear);
					}
					// For 180 and 270 the target is row-1 or column-1, so subtracting the offset
					// slides the bitmap toward it.
					if (Matrix.rotation == 180 || Matrix.rotation == -180
							|| Matrix.rotation == 270 || Matrix.rotation == -90) {
						canvas.drawBitmap(Av.red, column
								* F.wf(20f) + F.wf(40f)
								- F.wf(160f) - movex1, row
								* F.wf(20f) + F.wf(80f)
								- F.wf(200f) - movey1,
								MainActivity.clear);
					}
					break;

				}
			}
		}
	}

	public void UpdateRedBall() {

		for (row = 0; row < 12; row++) {
			for (column = 0; column < 12; column++) {

				switch (Av.table[row][column]) {
				case 15:
					// Roll toward the neighbouring cell for the current rotation:
					// 0 is free, 6 ends the game, anything else stops the ball.
					if (row < Av.table.length - 1
							&& column < Av.table.length - 1) {
						// Rotation 90 or -270 rolls toward column+1.
						if (Matrix.rotation == 90 || Matrix.rotation == -270) {
							if (Av.table[row][column + 1] == 0
									|| Av.table[row][column + 1] == 6) {
								if (Av.table[row][column + 1] == 0) {
									// For example, with F.wf(20f) at 20 and speed at 10, the
									// offsets run 0, then 10, and on the next call 10 > 10 is
									// false, so the marker moves.
									if ((F.wf(20f) - movex1) > speed) {
										movex1 += speed;
									} else {
										movex1 = F.wf(0f);
										// The marker is written to the target before the source is
										// cleared, or the ball would vanish.
										Av.table[row][column + 1] = Av.table[row][column];
										Av.table[row][column] = 0;
										// Column+1 is scanned later, so returning avoids moving
										// the ball twice in one update.
										return;
									}
								}
								if (Av.table[row][column + 1] == 6) {
									if ((F.wf(20f) - movex1) > speed) {
										movex1 += speed;
									} else {

										// Game over resets both offsets but leaves the 15 in
										// place.
										movex1 = F.wf(0f);
										movey1 = F.wf(0f);
										bgameover6 = true;

									}
								}

							} else {
								if (!bstopredball6) {
									Av.checktotalredballupdate++;
									bstopredball6 = true;

								}
							}
						}

						// Rotation 180 or -180 rolls toward row-1; that row is behind the loop, so
						// it continues without returning.
						if (Matrix.rotation == 180 || Matrix.rotation == -180) {
							if (Av.table[row - 1][column] == 0
									|| Av.table[row - 1][column] == 6) {
								if (Av.table[row - 1][column] == 0) {
									if ((F.wf(20f) - movey1) > speed) {
										movey1 += speed;
									} else {
										Av.table[row - 1][column] = Av.table[row][column];
										Av.table[row][column] = 0;
										movey1 = F.wf(0f);
									}
								}

								if (Av.table[row - 1][column] == 6) {
									if ((F.wf(20f) - movey1) > speed) {
										movey1 += speed;
									} else {

										movex1 = F.wf(0f);
										movey1 = F.wf(0f);
										bgameover6 = true;

									}
								}

							} else {
								if (!bstopredball6) {
									Av.checktotalredballupdate++;
									bstopredball6 = true;
								}
							}
						}

						// Rotation 270 or -90 rolls toward column-1, also behind the loop.
						if (Matrix.rotation == 270 || Matrix.rotation == -90) {
							if (Av.table[row][column - 1] == 0
									|| Av.table[row][column - 1] == 6) {
								if (Av.table[row][column - 1] == 0) {

									if ((F.wf(20f) - movex1) > speed) {
										movex1 += speed;
									} else {

										movex1 = F.wf(0f);
										Av.table[row][column - 1] = Av.table[row][column];
										Av.table[row][column] = 0;
									}
								}

								if (Av.table[row][column - 1] == 6) {
									if ((F.wf(20f) - movex1) > speed) {
										movex1 += speed;
									} else {

										movex1 = F.wf(0f);
										movey1 = F.wf(0f);
										bgameover6 = true;

									}
								}

							} else {
								if (!bstopredball6) {
									Av.checktotalredballupdate++;
									bstopredball6 = true;

								}
							}
						}

						// Rotation 0, 360 or -360 rolls toward row+1.
						if (Matrix.rotation == 0 || Matrix.rotation == 360
								|| Matrix.rotation == -360) {
							if (Av.table[row + 1][column] == 0
									|| Av.table[row + 1][column] == 6) {
								if (Av.table[row + 1][column] == 0) {

									if ((F.wf(20f) - movey1) > speed) {

										movey1 += speed;

									} else {
										movey1 = F.wf(0f);
										Av.table[row + 1][column] = Av.table[row][column];
										Av.table[row][column] = 0;
										// Row+1 is still ahead in the loop, so leaving here
										// prevents a second step.
										return;
									}
								}
								if (Av.table[row + 1][column] == 6) {
									if ((F.wf(20f) - movey1) > speed) {

										movey1 += speed;

									} else {

										movex1 = F.wf(0f);
										movey1 = F.wf(0f);
										bgameover6 = true;

									}
								}

							} else {
								// The flag limits the counter to one increment per blocked ball.
								if (!bstopredball6) {
									Av.checktotalredballupdate++;
									bstopredball6 = true;
								}
								break;
							}
						}
					}
					break;
				}
			}
		}
	}
}
