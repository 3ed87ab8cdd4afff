/*
 * Checks that a spline through samples of sine at whole x returns each sample and follows sine
 * between them, and that repeated x values make it throw.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CubicSplineTest {

	@Test
	public void passesThroughItsPointsAndFollowsASmoothFunction() {
		double[] xs = new double[11];
		double[] ys = new double[11];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = i;
			ys[i] = Math.sin(i);
		}
		CubicSpline spline = new CubicSpline(xs, ys);
		for (int i = 0; i < xs.length; i++) {
			assertEquals(ys[i], spline.interpolate(i), 1e-12);
		}
		// Half-way points 2.5 to 7.5 keep clear of both ends of the grid, and there the spline
		// must stay within 0.01 of sine.
		for (double x = 2.5; x < 8; x += 1) {
			assertEquals(Math.sin(x), spline.interpolate(x), 0.01);
		}
	}

	@Test(expected = ArithmeticException.class)
	public void equalXValuesThrow() {
		new CubicSpline(new double[] {0, 1, 2, 2}, new double[] {0, 1, 4, 9}).interpolate(3);
	}
}
