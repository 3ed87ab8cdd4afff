/*
 * Factors a copy of the source matrix in place, column by column, with partial pivoting.
 * Afterwards lu holds unit-lower L below the diagonal and U on and above it, and permutation[i]
 * names the original row now at position i. The constructor runs decompose once.
 */
package app.lookup;

/**
 * LU decomposition with partial pivoting.
 */
public final class LuDecomposition {

	public final Matrix source;
	public double[][] lu;
	public int rowCount;
	public int colCount;
	public int[] permutation;

	public LuDecomposition(Matrix sourceData) {
		this.source = sourceData;
		lu = null;
		decompose();
	}

	public final void decompose() {
		rowCount = source.rows;
		colCount = source.cols;
		lu = new double[rowCount][colCount];
		source.copyDataInto(lu, rowCount, colCount);
		permutation = new int[rowCount];
		for (int row = 0; row < rowCount; ++row) {
			permutation[row] = row;
		}
		for (int col = 0; col < colCount; ++col) {
			for (int row = 0; row < rowCount; ++row) {
				double acc = 0.0;
				// Removing the L·U contributions of earlier columns, summed over k < min(row,
				// col), turns this column into U entries on and above the diagonal and unscaled L
				// entries below it.
				int limit = Math.min(row, col);
				for (int k = 0; k < limit; ++k) {
					acc += lu[row][k] * lu[k][col];
				}
				lu[row][col] -= acc;
			}

			int pivotRow = col;
			for (int row = col + 1; row < rowCount; ++row) {
				if (Math.abs(lu[row][col]) > Math.abs(lu[pivotRow][col])) {
					pivotRow = row;
				}
			}
			if (pivotRow != col) {
				for (int k = 0; k < colCount; ++k) {
					double swap = lu[pivotRow][k];
					lu[pivotRow][k] = lu[col][k];
					lu[col][k] = swap;
				}
				int idx = permutation[pivotRow];
				permutation[pivotRow] = permutation[col];
				permutation[col] = idx;
			}

			// A zero pivot, or a column past the last row of a wide matrix, leaves the entries
			// below unscaled instead of dividing by zero.
			if (col >= rowCount || lu[col][col] == 0.0) {
				continue;
			}

			for (int row = col + 1; row < rowCount; ++row) {
				lu[row][col] /= lu[col][col];
			}
		}
	}
}
