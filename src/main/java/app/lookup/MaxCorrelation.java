/*
 * Returns the largest absolute Pearson correlation between the target and shifted copies of the
 * source, both cut to at most their first 801 samples. The target is centered once. For each
 * requested shift, the source is slid over and padded with its edge value, then centered and
 * correlated against it. The maximum over all shifts is returned.
 */
package app.lookup;

/**
 * Computes the maximum absolute Pearson correlation between two spectra across a range of shifts.
 */
public abstract class MaxCorrelation {
	
	public static double maxCorrelation(double[] source, double[] target, int[] steps) {
		int referenceWidth = 801;
        int size = Math.min(referenceWidth, Math.min(source.length, target.length));
        double[] base = new double[size];
        double[] spliced = new double[size];

        for(int i = 0; i < size; i++){
            base[i] = source[i];
            spliced[i] = target[i];
        }

        int m = steps.length;
        double[] shiftedData;

        double[] correlations = new double[m];

        // compute mean
        double mean = 0;

        for(int i = 0; i < size; i++){
            // Running mean, mean = mean + (v - mean) / (i + 1), which avoids building a large
            // intermediate sum.
            mean = mean + (spliced[i] - mean) / (i + 1);
        }

        double[] centeredTarget = new double[size];
        double targetSquares = 0;
        for(int i = 0; i < size; i++){
            double t = spliced[i] - mean;
            targetSquares += t * t;
            centeredTarget[i] = t;
        }

        for(int i = 0; i < m; i++){
            int step = steps[i];
            shiftedData = new double[size];

            // A positive step moves the source left and repeats its last value at the tail; with
            // size 5 and step 2 the result is base[2], base[3], base[4], base[4], base[4].
            if(step > 0){
                for(int j = 0; j < size - step; j++){
                    shiftedData[j] = base[j + step];
                }

                int pos = size - step - 1;
                for(int j = pos; j < size; j++){
                    shiftedData[j] = base[size - 1];
                }
            }else{
                // A zero or negative step fills the first 1 - step entries with base[0] and the
                // rest with base[j + step]. Step 0 leaves the data unchanged, and step -2 with
                // size 5 gives base[0], base[0], base[0], base[1], base[2].
                for(int j = 0; j < 1 - step; j++){
                    shiftedData[j] = base[0];
                }

                int pos = 1 - step;
                for(int j = pos; j < size; j++){
                    shiftedData[j] = base[j + step];
                }
            }

            // compute average for shiftedData
            double avgShiftedData = 0;
            for(int j = 0; j < size; j++){
                avgShiftedData = avgShiftedData + (shiftedData[j] - avgShiftedData) / (j + 1);
            }

            double corr = 0;
            double shiftedSquares = 0;
            for(int j = 0; j < size; j++){
                double x = shiftedData[j] - avgShiftedData;
                shiftedSquares += x * x;
                corr += x * centeredTarget[j];
            }

            shiftedSquares = Math.sqrt(shiftedSquares);
            // A flat window or a flat target gives 0 / 0 = NaN here. Math.abs keeps it NaN, and
            // since max < NaN is false, that shift is ignored in the maximum.
            corr = corr / (Math.sqrt(targetSquares) * shiftedSquares);

            correlations[i] = Math.abs(corr);
        }

        // With no steps, or only NaN correlations, the result stays -Double.MAX_VALUE.
        double max = -Double.MAX_VALUE;
        for(int i = 0; i < m; i++){
            if(max < correlations[i])  max = correlations[i];
        }

        return max;
	
	}
}
