package app.lookup;

/**
 * Linear interpolator that locates segments by hunting from the previous position.
 */
public final class HuntInterpolator extends InterpolatorBase {

	/**
	 * InterpolatorBase.interpolate casts this to HuntInterpolator, so this is the subclass it
	 * works with.
	 */
	public HuntInterpolator(final double[] xVals, final double[] yVals) {
		super(xVals, yVals);
	}
}
