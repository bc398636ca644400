package com.selrolio.rotatingmaze;

import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Searches a level's rotations breadth first with the game's own moves: Matrix's presses, turn and
 * slide, and each RedBallN's roll, frame by frame in Matrix.DrawMatrix's order.
 */
final class Solver {
	static final int REST = 0, WIN = 1, DEAD = 2;
	private final Matrix matrix = new Matrix();
	private final RedBall1 ball1 = new RedBall1(0, 0);
	private final RedBall2 ball2 = new RedBall2(0, 0);
	private final RedBall3 ball3 = new RedBall3(0, 0);
	private final RedBall4 ball4 = new RedBall4(0, 0);
	private final RedBall5 ball5 = new RedBall5(0, 0);
	private final RedBall6 ball6 = new RedBall6(0, 0);

	Solver() {
		matrix.loadimage();
	}

	/**
	 * The fewest presses ('C' clockwise, 'A' anticlockwise) from the level's start to the outcome,
	 * or null. Null too when something moves before the first press.
	 */
	String search(int level, boolean timeAttack, int outcome) {
		Av.btimeattackmode = timeAttack;
		// Keeps Matrix.update from ending the level on the target; the search notices the win.
		Av.bshowhelp = true;
		new GameMatrix().levelMatrix(level);
		int[][] start = copy(Av.table);
		int balls = 0;
		for (int[] row : start)
			for (int cell : row)
				if (cell >= 10)
					balls++;
		Av.checktotalredballcounter = balls;
		Matrix.counter = 0;
		Matrix.rotation = 0;
		try {
			if (run(20) != REST || !Arrays.deepEquals(start, Av.table))
				return null;
			ArrayDeque<Object[]> queue = new ArrayDeque<>();
			Set<String> seen = new HashSet<>();
			queue.add(new Object[] { start, 0, "" });
			while (!queue.isEmpty()) {
				Object[] state = queue.poll();
				for (char move : new char[] { 'C', 'A' }) {
					Av.table = copy((int[][]) state[0]);
					Matrix.rotation = (Integer) state[1];
					Matrix.counter = ((String) state[2]).isEmpty() ? 0 : 1;
					Av.checktotalredballupdate = balls;
					int counter = Matrix.counter;
					matrix.TouchMatrix(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
							F.wf(move == 'C' ? 65 : 265), F.hf(400), 0));
					if (Matrix.counter != counter + 1)
						throw new AssertionError("press refused at rest");
					int got = run(80);
					String path = state[2] + String.valueOf(move);
					if (got == outcome)
						return path;
					if (got == REST && seen.add(Arrays.deepToString(Av.table) + (Matrix.rotation + 360) % 360))
						queue.add(new Object[] { copy(Av.table), Matrix.rotation, path });
				}
			}
			return null;
		} finally {
			Av.bshowhelp = false;
			Matrix.counter = Matrix.rotation = 0;
			Av.checktotalredballcounter = Av.checktotalredballupdate = 0;
		}
	}

	/** Runs the frames and gives the first outcome; the board always comes to rest. */
	private int run(int frames) {
		int outcome = REST;
		Matrix.movex = Matrix.movey = 0;
		RedBall1.movex1 = RedBall1.movey1 = RedBall2.movex1 = RedBall2.movey1 = 0;
		RedBall3.movex1 = RedBall3.movey1 = RedBall4.movex1 = RedBall4.movey1 = 0;
		RedBall5.movex1 = RedBall5.movey1 = RedBall6.movex1 = RedBall6.movey1 = 0;
		for (int f = 0; f < frames; f++) {
			matrix.resetangle();
			ball1.UpdateRedBall();
			ball2.UpdateRedBall();
			ball3.UpdateRedBall();
			ball4.UpdateRedBall();
			ball5.UpdateRedBall();
			ball6.UpdateRedBall();
			if (outcome == REST && (RedBall1.bgameover1 || RedBall2.bgameover2 || RedBall3.bgameover3
					|| RedBall4.bgameover4 || RedBall5.bgameover5 || RedBall6.bgameover6))
				outcome = DEAD;
			if (Matrix.counter > 0)
				matrix.update();
			if (outcome == REST && !Arrays.deepToString(Av.table).contains(" 7"))
				outcome = WIN;
		}
		RedBall1.bgameover1 = RedBall2.bgameover2 = RedBall3.bgameover3 = false;
		RedBall4.bgameover4 = RedBall5.bgameover5 = RedBall6.bgameover6 = false;
		return outcome;
	}

	private static int[][] copy(int[][] table) {
		int[][] copy = new int[12][];
		for (int i = 0; i < 12; i++)
			copy[i] = table[i].clone();
		return copy;
	}
}
