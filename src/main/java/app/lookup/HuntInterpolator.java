package app.lookup;

/**
 * Linear interpolator that locates segments by hunting from the previous position.
 */
public final class HuntInterpolator extends InterpolatorBase {

	/**
	 * The concrete interpolator: locating and interpolating are done by InterpolatorBase.
	 */
	public HuntInterpolator(final double[] xVals, final double[] yVals) {
		super(xVals, yVals);
	}
}
