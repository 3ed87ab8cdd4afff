package app.lookup;

/**
 * Utility for making copies of double arrays.
 */
public abstract class ArrayCopier {

	/**
	 * Returns a new array, so writes to the copy never reach source.
	 */
	public static double[] copyArray(double[] source) {
	
		double[] destination = new double[source.length];
		System.arraycopy(source, 0, destination, 0, source.length);
		return destination;
	}
}
