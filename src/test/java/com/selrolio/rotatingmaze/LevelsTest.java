/*
 * Shows levels can be won in three ways: a known press sequence on level 1, Solver's search for
 * all 60 levels in both modes, and the tutorial playing itself.
 */
package com.selrolio.rotatingmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelsTest extends GameTest {
	@Test
	public void playerWinsLevelOne() {
		openChallengeLevel(1);
		assertEquals(4, Av.flag);
		play("CCAA");
		assertEquals(5, Av.flag);
		frames(1);
		assertEquals(2, MainActivity.gameLevel);
	}

	@Test
	public void everyLevelCanBeWon() {
		Solver solver = new Solver();
		GameMatrix levels = new GameMatrix();
		int balls = 0;
		for (int level = 1; level <= 60; level++) {
			int[] seen = new int[16];
			// Challenge layouts must hold no ball, that is, no value of 10 or more.
			Av.btimeattackmode = false;
			levels.levelMatrix(level);
			for (int[] row : Av.table)
				for (int cell : row)
					assertTrue("a ball outside time attack, level " + level, cell < 10);
			Av.btimeattackmode = true;
			levels.levelMatrix(level);
			for (int[] row : Av.table)
				for (int cell : row)
					if (cell >= 10 && ++balls > 0)
						assertEquals("two balls of a value, level " + level, 1, ++seen[cell]);
			assertNotNull("challenge level " + level, solver.search(level, false, Solver.WIN));
			assertNotNull("time attack level " + level, solver.search(level, true, Solver.WIN));
		}
		assertTrue(balls > 0);
	}

	@Test
	public void tutorialWinsLevelOne() {
		tap(43, 405);
		frames(1);
		tap(160, 240);
		assertEquals(10, Av.flag);
		int[] target = find(7);
		// 220 frames let the tutorial finish: it reaches step 9 with the piece (6) on the cell the
		// target (7) held.
		frames(220);
		assertEquals(9, Matrix.helpshow);
		assertEquals(6, Av.table[target[0]][target[1]]);
		assertEquals(10, Av.flag);
	}
}
