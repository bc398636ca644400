/*
 * Shows a scrollable grid of 60 level tiles in three columns and starts the tapped level.
 * DrawLevelPage draws the first MainActivity.gameLevel tiles unlocked and numbered, and the rest
 * locked, all shifted by scrollY. TouchLevelPage turns drags into scrollY and treats a lift close
 * to the press as a tap, which Get_Level maps to a tile. The scroll fields are static, so the
 * position survives new instances.
 */
package com.selrolio.rotatingmaze;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class LevelPage {

	private float lx, ly;
	private static int scrollY, pressedY, wid, finalScroll;
	private final int Col = 3;
	private final int TotalLevels = 60;
	private static int levelcount = 1;
	private final int initGap;
	private final float lockWidth, lockHeight;
	Paint withoutStroke = new Paint();
	int lcounter = 0;

	private GameMatrix gmo = new GameMatrix();

	public LevelPage() {
		lockWidth = Av.unlock.getWidth();
		lockHeight = Av.unlock.getHeight();
		// Centres the grid. Three tiles plus two gaps of three quarters of a tile span 4.5 tile
		// widths, so the gap is half the screen minus 2.25 widths. With screenW 480 and 80-wide
		// tiles it is 60, placing tiles at 60, 200 and 340; the same value is the top margin.
		initGap = (int) (Av.screenW / 2 - ((lockWidth * Col) + ((lockWidth * 6) / 4)) / 2);

		withoutStroke.setTextSize(Av.screenH / 20);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setColor(Color.BLACK);
	}

	public void DrawLevelPage(Canvas canvas) {
		canvas.drawBitmap(Av.levelbackground, 0, 0, MainActivity.clear);
		// Reset every frame so tiles are numbered 1 to 60 in row-major order and exactly the first
		// gameLevel tiles are unlocked.
		lcounter = 0;
		for (int i = 0; i < (TotalLevels / Col); i++) {
			for (int j = 0; j < Col; j++) {
				if (lcounter < MainActivity.gameLevel) {
					canvas.drawBitmap(
							Av.unlock,
							initGap + j * (lockWidth + (lockWidth * 3) / 4),
							initGap + i * (lockHeight + (lockHeight * 3) / 4)
									+ scrollY, null);
					canvas.drawText(
							String.valueOf(lcounter + 1),
							initGap
									+ lockWidth
									/ 2
									- withoutStroke
											.measureText(String.valueOf(lcounter + 1))
									/ 2
									+ j
									* (lockWidth + (lockWidth * 3) / 4),
							(F.hf(1)
									+ initGap
									+ i
									* (lockHeight + (lockWidth * 3)
											/ 4)
									+ (-withoutStroke.ascent() + withoutStroke
											.descent()) * 3 / 2 + scrollY),
							withoutStroke);// unlock

					lcounter++;
				} else {
					canvas.drawBitmap(Av.lock, initGap + j
							* (lockWidth + (lockWidth * 3) / 4),
							initGap + i
									* (lockHeight + (lockHeight * 3) / 4)
									+ scrollY, null);// lock
				}
			}
		}
	}

	public boolean TouchLevelPage(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:

			lx = (int) e.getX();
			ly = (int) e.getY();

			// A press records the start point and offset; each later move sets the offset to that
			// start offset plus the drag distance.
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				pressedY = (int) ly;
				wid = scrollY;
			}
			scrollY = (int) (ly - pressedY + wid);

			if (scrollY > 0)
				scrollY = 0;
			// The lowest offset is the grid height (two margins plus 20 rows of 1.75 tile heights)
			// minus the screen height. With 80-high tiles, a 60 margin and an 800 screen this is
			// 2920 - 800, so scrollY stays within -2120..0.
			finalScroll = (int) (initGap * 2 + (TotalLevels / Col)
					* (lockHeight + ((3 * lockHeight) / 4)) - Av.screenH);
			if (scrollY < -finalScroll)
				scrollY = -finalScroll;
			break;

		case MotionEvent.ACTION_UP:

			lx = (int) e.getX();
			ly = (int) e.getY();

			// Only vertical travel is compared, so a sideways slide still counts as a tap.
			if (((ly - pressedY) <= 2.5) && ((ly - pressedY) >= -2.5)) {
				Get_Level();
				MainActivity.vimapad.isTopAdVisible(false);
			}
			break;

		}
		return true;
	}

	private void Get_Level() {

		levelcount = 1;
		// levelcount rises by one for each tile not hit, so on a hit it equals that tile's number.
		// A hit on a tile above gameLevel does nothing.
		for (int i = 0; i < TotalLevels / Col; i++) {
			for (int j = 0; j < Col; j++) {
				if ((lx > initGap + j
						* (lockWidth + (lockWidth * 3) / 4))
						&& (lx < initGap
								+ j
								* (lockWidth + (lockWidth * 3) / 4)
								+ lockWidth)) {
					if ((ly > initGap + i
							* (lockWidth + (lockWidth * 3) / 4)
							+ scrollY)
							&& (ly < initGap
									+ i
									* (lockWidth + (lockWidth * 3)
											/ 4) + lockWidth
									+ scrollY)) {
						if (levelcount <= MainActivity.gameLevel) {
							Av.clicked = true;
							Av.movecounter = 0;
							Av.mygamelevel = levelcount;
							gmo.levelMatrix(Av.mygamelevel);
							Av.flag = 4;
							// With a non-negative initGap, zero lies left of every tile, so the
							// rest of the scan finds no second hit.
							lx = 0;
							ly = 0;
							levelcount = 0;
							lcounter = 0;
						}
						else {
							levelcount++;
						}
					}
					else {
						levelcount++;
					}
				}
				else {
					levelcount++;
				}
			}
		}
	}
}
