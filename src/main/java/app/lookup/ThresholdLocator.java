/*
 * Returns the first of 2048 channels whose axis value, from the calibration polynomial, exceeds
 * 200. When enabled is set, each axis value is first replaced by a fixed constant minus 10^7
 * divided by that value, rounded to two decimals, and the cutoff is applied to that result.
 */
package app.lookup;

/**
 * Finds the index of the first axis bin whose value exceeds a fixed cutoff.
 */
public abstract class ThresholdLocator {
    
    public static int findThresholdIndex(double[] coeffs, boolean enabled) {
        int cutoff = 200;
        int width = 2048;
        double[] axis;
        double[] candidates;
        if(enabled){
        	axis = PolynomialEvaluator.evaluateRange(width, coeffs);
        	if(axis.length == 0) {
	            candidates = axis;
	        } else {
	            double[] shiftAxis = new double[axis.length];
	            for(int i = 0; i < axis.length; i++) {
	                shiftAxis[i] = Math.round((12738.853503184713 - 10000000.0 / axis[i]) * 100) / 100.0;
	            }
	            candidates = shiftAxis;
	        }
	    }
	    else{
	    	candidates = PolynomialEvaluator.evaluateRange(width, coeffs);
	    }

        for(int i = 0; i < candidates.length; i++) {
            if(candidates[i] > cutoff) {
                return i;
            }
        }

        // A result of 0 means either that channel 0 passed or that no channel did.
        return 0;
    }
}
