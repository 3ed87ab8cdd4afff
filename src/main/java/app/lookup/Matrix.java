package app.lookup;

import java.util.Arrays;

/**
 * Simple dense matrix wrapper.
 */
public final class Matrix {
	// Matrix contents.
	public double[][] data;

	// Data dimensions.
	public int rows;
	public int cols;

	public Matrix(final int numRows, final int numColumns) {
		// Non-positive sizes leave data null and both dimensions at 0.
		if (numRows <= 0 || numColumns <= 0) {
			return;
		}
		this.rows = numRows;
		this.cols = numColumns;
		this.data = Matrix.allocate(numRows, numColumns);
	}

	// Generate a numRows x numColumns array to store coefficients.
	public static double[][] allocate(int numRows, int numColumns) {
		return new double[numRows][numColumns];
	}

	// Copy contents of this.data to another array.
	public final void copyDataInto(double[][] destination, final int rowCount, final int columnCount) {
		// Either argument at zero copies nothing. Otherwise each full row is copied by value, and
		// destination needs at least rows entries.
		if (rowCount == 0 || columnCount == 0) {
			return;
		}

		for (int i = 0; i < this.rows; i++) {
			destination[i] = Arrays.copyOf(this.data[i], this.data[i].length);
		}
	}
}
