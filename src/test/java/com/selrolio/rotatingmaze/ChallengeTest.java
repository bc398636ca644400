package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/**
 * Challenge mode: the level page, the maze's rotate buttons, and the result page.
 */
public class ChallengeTest extends GameTest {
	@Test
	public void levelPageOpensOnlyOpenTiles() {
		MainActivity.gameLevel = 4;
		openChallengeLevel(5);
		assertEquals("a locked tile does nothing", 3, Av.flag);
		// A drag up by one row of tiles scrolls without choosing one.
		touch(MotionEvent.ACTION_DOWN, 40, 300);
		touch(MotionEvent.ACTION_MOVE, 40, 178);
		touch(MotionEvent.ACTION_UP, 40, 178);
		assertEquals(3, Av.flag);
		frames(1);
		// Level 4, once in the second row, now stands where level 1 stood.
		touch(MotionEvent.ACTION_DOWN, 40, 40);
		touch(MotionEvent.ACTION_UP, 40, 40);
		assertEquals(4, Av.flag);
		assertEquals(4, Av.mygamelevel);
		assertFalse(adShown());
	}

	@Test
	public void rotateButtonsTurnBoardAndSlidePiece() {
		openChallengeLevel(1);
		int[] start = find(6);
		press('C');
		frames(6);
		assertEquals(90, Matrix.rotation);
		// A press while the piece still moves is refused.
		press('A');
		frames(40);
		assertEquals(90, Matrix.rotation);
		assertEquals(1, Av.movecounter);
		int[] right = find(6);
		assertEquals(start[0], right[0]);
		assertTrue(right[1] > start[1]);
		press('A');
		frames(40);
		assertEquals(0, Matrix.rotation);
		assertEquals(right[1], find(6)[1]);
		assertTrue(find(6)[0] > right[0]);
		assertEquals(2, Av.movecounter);
	}

	@Test
	public void resultPageReplaysNextsAndGoesHome() {
		openChallengeLevel(1);
		int[] start = find(6);
		play("CCAA");
		assertEquals(5, Av.flag);
		assertTrue(adShown());
		tap(160, 310);
		assertEquals(4, Av.flag);
		assertEquals(1, Av.mygamelevel);
		assertArrayEquals(start, find(6));
		assertEquals(0, Av.movecounter);
		assertFalse(adShown());
		play("CCAA");
		tap(255, 310);
		assertEquals(2, Av.mygamelevel);
		assertEquals(4, Av.flag);
		int[][] level2 = Av.table;
		new GameMatrix().levelMatrix(2);
		assertArrayEquals(Av.table, level2);
		// Next after the last level comes back to the first.
		Av.flag = 5;
		Av.mygamelevel = 60;
		tap(255, 310);
		assertEquals(1, Av.mygamelevel);
		Av.flag = 5;
		tap(65, 310);
		assertEquals(1, Av.flag);
		assertTrue(adShown());
	}
}
