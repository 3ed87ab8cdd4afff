/*
 * Checks the polynomial fit and its linear solver. Mismatched lengths throw, a system with a zero
 * first diagonal entry still solves, and systems it cannot solve give null. A fit over too few
 * distinct x values gives no coefficients.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PolynomialFitTest {

	@Test(expected = IllegalArgumentException.class)
	public void mismatchedLengthsThrow() {
		new PolynomialFit(new double[] {1, 2, 3, 4, 5}, new double[] {1, 2, 3, 4});
	}

	@Test
	public void solvesASystemWhoseFirstEntryIsZero() {
		double[][] matrix = {{0, 1, 2}, {1, 0, 1}, {2, 1, 0}};
		// The solution is 1, 2, 3: the rows give 0 + 2 + 6 = 8, 1 + 0 + 3 = 4 and 2 + 2 + 0 = 4.
		assertArrayEquals(new double[] {1, 2, 3},
				PolynomialFit.solveLinearSystem(matrix, new double[] {8, 4, 4}), 1e-12);
	}

	@Test
	public void givesNullForSystemsItCannotSolve() {
		// These are an empty system, a right side of the wrong size, and an all-zero matrix.
		assertNull(PolynomialFit.solveLinearSystem(new double[0][0], new double[0]));
		assertNull(PolynomialFit.solveLinearSystem(new double[][] {{1, 0}, {0, 1}}, new double[] {1}));
		assertNull(PolynomialFit.solveLinearSystem(new double[2][2], new double[] {1, 1}));
	}

	@Test
	public void fitsOverFewerThanFourDistinctPointsGiveNoCoefficients() {
		double[] ys = new double[5];
		// Two and then three distinct x values are too few for the fit.
		assertNull(new PolynomialFit(new double[] {1, 1, 1, 2, 2}, ys).coefficients);
		assertNull(new PolynomialFit(new double[] {1, 1, 2, 2, 3}, ys).coefficients);
	}
}
