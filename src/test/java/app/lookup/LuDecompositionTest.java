/*
 * Checks the row-pivoted LU factorisation. A matrix whose first pivot is zero must be reordered,
 * and a singular one must factor without throwing. In both cases the packed factors must multiply
 * back to the source rows in permutation order.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LuDecompositionTest {

	private static LuDecomposition decompose(double[][] rows) {
		Matrix matrix = new Matrix(rows.length, rows[0].length);
		// The matrix is handed the test's own rows. The row-swap test then reads source[0] again,
		// so the factorisation must not rewrite the rows it is given.
		matrix.data = rows;
		return new LuDecomposition(matrix);
	}

	// L (unit diagonal, below it) times U (on and above it) gives the source rows in permutation order.
	private static void assertProductIsPermutedSource(double[][] source, LuDecomposition lu) {
		for (int i = 0; i < source.length; i++) {
			for (int j = 0; j < source.length; j++) {
				double sum = 0;
				for (int k = 0; k <= Math.min(i, j); k++) {
					// When k equals i, this factor is L's implicit diagonal 1 rather than a stored
					// entry.
					sum += (k == i ? 1 : lu.lu[i][k]) * lu.lu[k][j];
				}
				assertEquals(source[lu.permutation[i]][j], sum, 1e-12);
			}
		}
	}

	@Test
	public void factorsAMatrixThatNeedsARowSwap() {
		double[][] source = {{0, 2, 1}, {4, 1, 3}, {2, 5, 2}};
		LuDecomposition lu = decompose(source);
		assertArrayEquals(new int[] {1, 2, 0}, lu.permutation);
		assertProductIsPermutedSource(source, lu);
		assertArrayEquals(new double[] {0, 2, 1}, source[0], 0);
	}

	@Test
	public void decomposesASingularMatrixWithoutThrowing() {
		double[][] source = {{0, 1}, {0, 2}};
		LuDecomposition lu = decompose(source);
		assertEquals(0.0, lu.lu[0][0], 0);
		assertProductIsPermutedSource(source, lu);
	}
}
