/*
 * Fits a cubic by weighted least squares. The constructor stores the x values with unit weights
 * and at once builds 4x4 normal equations from power sums of x. The right-hand sides come from
 * LookupTables.thresholds, while yvals is only length-checked. solveLinearSystem eliminates
 * recursively, without division until back-substitution. It leaves coefficients in ascending power
 * order, or null when no single solution is found.
 */
package app.lookup;

/**
 * Weighted least-squares cubic fit over five sample points against a fixed table of values.
 */
public final class PolynomialFit {
	public final double[] xs;
	public final double[] weights;
	public double[] coefficients;

	public PolynomialFit(double[] xvals, double[] yvals) {
		// Fewer than two points, or x and y arrays of different lengths, throw.
		if (xvals.length < 2 || xvals.length != yvals.length) {
			throw new IllegalArgumentException("IllegalArgumentException occurred.");
		}
		this.xs = xvals;
		this.weights = new double[xvals.length];
		for (int j = 0; j < xvals.length; ++j) {
			this.weights[j] = 1.0;
		}
		this.fitCoefficients();
	}

	// Solves the linear system recursively by eliminating one pivot row and column.
	public static double[] solveLinearSystem(double[][] matrix, double[] target) {
		// Null covers empty or non-square input, a zero 1x1 system, and an all-zero matrix at any
		// level of the recursion.
		int dim = matrix.length;
		if (dim == 0 || dim != target.length) {
			return null;
		}

		for (double[] row : matrix) {
			if (row != null && row.length == dim) {
				continue;
			}
			return null;
		}

		int reduced = dim - 1;
		double[] solution = new double[dim];
		if (reduced == 0) {
			if (matrix[0][0] == 0.0) {
				return null;
			}
			solution[0] = target[0] / matrix[0][0];
			return solution;
		}

		double[][] submatrix = new double[reduced][reduced];
		double[] subRhs = new double[reduced];
		int anchorRow = -1;
		int anchorCol = -1;

		// The anchor is the first nonzero entry in row-major order. An all-zero matrix, or one
		// whose reduced system comes out all zero, returns null.
		for (int row = 0; row <= reduced; ++row) {
			for (int col = 0; col <= reduced; ++col) {
				if (matrix[row][col] == 0.0) {
					continue;
				}
				anchorCol = col;
				break;
			}
			if (anchorCol == -1) {
				continue;
			}
			anchorRow = row;
			break;
		}
		if (anchorRow == -1) {
			return null;
		}

		for (int i = 0, subRow = 0; i <= reduced; ++i) {
			if (i == anchorRow) {
				continue;
			}

			// Each other row i becomes a·row_i − m_i·anchorRow, where a is the anchor entry and
			// m_i is row i's entry in the anchor column. This clears the anchor column without
			// dividing. With rows [2, 1 | 3] and [4, 6 | 10] and anchor 2, the reduced row is 2·6
			// − 4·1 = 8 with right side 2·10 − 4·3 = 8.
			subRhs[subRow] = matrix[anchorRow][anchorCol] * target[i]
					- matrix[i][anchorCol] * target[anchorRow];

			for (int j = 0, subCol = 0; j <= reduced; ++j) {
				if (j == anchorCol) {
					continue;
				}
				submatrix[subRow][subCol] = matrix[anchorRow][anchorCol] * matrix[i][j]
						- matrix[i][anchorCol] * matrix[anchorRow][j];
				++subCol;
			}
			++subRow;
		}

		double[] partialResult = PolynomialFit.solveLinearSystem(submatrix, subRhs);
		if (partialResult == null) {
			return null;
		}
		// Back-substitution: the reduced solution fills every unknown except the anchor's, which
		// is solved from the anchor row. In the example above y = 8 / 8 = 1, then x = (3 − 1·1) /
		// 2 = 1.
		double residual = target[anchorRow];

		for (int k = 0, subIndex = 0; k <= reduced; ++k) {
			if (k == anchorCol) {
				continue;
			}
			double term = partialResult[subIndex];
			residual -= matrix[anchorRow][k] * term;
			solution[k] = term;
			++subIndex;
		}

		solution[anchorCol] = residual / matrix[anchorRow][anchorCol];
		return solution;
	}

	public final void fitCoefficients() {
		// Only a five-point grid is fitted; any other length leaves coefficients null.
		if (xs == null || xs.length <= 1 || xs.length != 5) {
			return;
		}

		final int expectedOrder = 4;
		if (xs.length < expectedOrder) {
			return;
		}

		int maxOrder = 7;
		
        // The seven power sums, sum of w·x^k for k = 0..6, cover every entry X[i][j] = moments[i +
        // j] with i and j up to 3.
        double[] moments = new double[maxOrder];

        for(int index = 0; index < maxOrder; index++){
            for(int i = 0; i < xs.length; i++){
                moments[index] += Math.pow(xs[i], index) * weights[i];
            }
        }

        // compute X * b = y
        double[] weightedYs = new double[expectedOrder];

        for(int index = 0; index < expectedOrder; index++){
            for(int i = 0; i < xs.length; i++){
                // LookupTables.thresholds supplies the fitted values and needs at least five
                // entries, one per x.
                weightedYs[index] += Math.pow(xs[i], index) * LookupTables.thresholds[i] * weights[i];
            }
        }

        // Compute coefficients for X * b = y
        double[][] X = new double[expectedOrder][expectedOrder];

        for(int i = 0; i < expectedOrder; i++){
            for(int j = 0; j < expectedOrder; j++){
                X[i][j] = moments[i + j];
            }
        }

        coefficients = solveLinearSystem(X, weightedYs);
	}

}
