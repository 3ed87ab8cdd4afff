/*
 * Checks linear interpolation on a sixteen-point grid, ascending and reversed, over a run of
 * lookups that each start from where the last ended, and the result at a repeated x value.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HuntInterpolatorTest {

	// Positions on the grid, in channels: bisection first, then hunts up and down, near and far.
	private static final double[] LOOKUPS = {7.5, 7.8, 8.2, 12.9, 12.1, 11.4, 3.3, 0.5, 0.9, 14.6};

	private static void assertStraightLines(boolean ascending) {
		double[] xs = new double[16];
		double[] ys = new double[16];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = ascending ? i : 15 - i;
			ys[i] = i * i;
		}
		HuntInterpolator interpolator = new HuntInterpolator(xs, ys);
		for (double position : LOOKUPS) {
			int k = (int) position;
			// This is the straight-line value between grid points k and k + 1. On the descending
			// grid the lookup is mirrored to 15 - position, which lands on the same pair of
			// points, so the same expected value holds.
			double expected = ys[k] + (position - k) * (ys[k + 1] - ys[k]);
			assertEquals("at " + position, expected, interpolator.interpolate(ascending ? position : 15 - position), 1e-9);
		}
	}

	@Test
	public void interpolatesStraightLinesOnAnAscendingGrid() {
		assertStraightLines(true);
	}

	@Test
	public void interpolatesStraightLinesOnADescendingGrid() {
		assertStraightLines(false);
	}

	@Test
	public void equalXValuesGiveTheFirstY() {
		// The x value 2 appears twice, with y values 4 and 9, and the lookup must give the first
		// of them.
		assertEquals(4.0, new HuntInterpolator(new double[] {0, 1, 2, 2}, new double[] {0, 1, 4, 9}).interpolate(2), 0);
	}
}
