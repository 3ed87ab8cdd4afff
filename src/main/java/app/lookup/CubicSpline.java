/*
 * Interpolates a y value at x with a natural cubic spline over copies of the given grids. The
 * first call to interpolate solves a tridiagonal system for the second derivative at every knot
 * and caches it; derivativesReady makes later calls skip that step. Each call then bisects xs for
 * the bracketing interval and blends the two end values, adding a cubic correction from their
 * second derivatives. The bisection treats xs as ascending.
 */
package app.lookup;

import java.util.Arrays;

/**
 * Natural cubic spline interpolator over a monotonic grid.
 */
public final class CubicSpline {
	public final int pointCount;
	public final double[] xs;
	public final double[] ys;
	public boolean derivativesReady;
	public double[] secondDerivs;

	public CubicSpline(double[] xv, double[] yv) {
		this.pointCount = xv.length;
		this.xs = Arrays.copyOf(xv, xv.length);
		this.ys = Arrays.copyOf(yv, yv.length);
		this.derivativesReady = false;
	}

	public final double interpolate(double x) {
		if (!derivativesReady) {
			int k;
			int n = pointCount;
			double e;
			// At least two points are needed, since scratch[0] is written even when scratch has
			// pointCount - 1 entries.
			double[] scratch = new double[pointCount - 1];
			secondDerivs = new double[pointCount];
			// Natural boundary: the second derivative is zero at the first knot, and the last
			// knot's expression below reduces to 0 / 1 = 0.
			secondDerivs[0] = 0.0;
			scratch[0] = 0.0;
			for (k = 1; k <= n - 2; ++k) {
				e = (xs[k] - xs[k - 1]) / (xs[k + 1] - xs[k - 1]);
				// During this forward sweep secondDerivs holds elimination multipliers; the
				// backward loop below turns them into the actual second derivatives.
				secondDerivs[k] = (e - 1.0) / (e * secondDerivs[k - 1] + 2.0);
				scratch[k] = (ys[k + 1] - ys[k]) / (xs[k + 1] - xs[k])
						- (ys[k] - ys[k - 1]) / (xs[k] - xs[k - 1]);
				scratch[k] = (6.0 * scratch[k] / (xs[k + 1] - xs[k - 1]) - e * scratch[k - 1])
						/ (e * secondDerivs[k - 1] + 2.0);
			}
			secondDerivs[n - 1] = (0.0 - 0.0 * scratch[n - 2]) / (0.0 * secondDerivs[n - 2] + 1.0);
			for (k = n - 2; k >= 0; --k) {
				secondDerivs[k] = secondDerivs[k] * secondDerivs[k + 1] + scratch[k];
			}
			derivativesReady = true;
		}
		int hi = pointCount - 1;
		int lo = 0;
		// An x outside the grid falls into the first or last interval and is extrapolated from it.
		while (hi - lo > 1) {
			int midpoint = (hi + lo) >> 1;
			if (xs[midpoint] > x) {
				hi = midpoint;
				continue;
			}
			lo = midpoint;
		}
		double spacing = xs[hi] - xs[lo];
		if (spacing == 0.0) {
			throw new ArithmeticException();
		}
		double leftWeight = (xs[hi] - x) / spacing;
		double rightWeight = (x - xs[lo]) / spacing;
		return leftWeight * ys[lo]
				+ rightWeight * ys[hi]
				+ ((leftWeight * leftWeight * leftWeight - leftWeight) * secondDerivs[lo]
						+ (rightWeight * rightWeight * rightWeight - rightWeight) * secondDerivs[hi])
						* (spacing * spacing) / 6.0;
	}
}
