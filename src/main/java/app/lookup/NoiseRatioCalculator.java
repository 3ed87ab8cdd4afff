package app.lookup;

/**
 * Computes the ratio of the maximum intensity to the lowest noise band in a spectrum to gauge baseline quality.
 */
public abstract class NoiseRatioCalculator {
  
    public static double computeNoiseRatio(double[] values) {
        // The 1000 windows of 80 points start at offsets 200 through 1199, so values needs at
        // least 1279 entries.
        int testSize = 80;  // each data width is 80
        int testTimes = 1000;

        double[] buffer = new double[testSize];
        // Starts at 0, so data with no positive values gives a ratio of 0.
        double maxValue = 0;
        double minValue = Double.MAX_VALUE;
        for(int i = 0; i < testTimes; i++){
            double sum = 0;
            double max = 0;
            
            // window starts at offset 200
            for(int j = 0; j < testSize; j++){
                buffer[j] = values[i + j + 200];
                sum += buffer[j];
                if(max < buffer[j]) max = buffer[j];
            }

            double ave = sum / testSize;

            // calculate deviation
            sum = 0;
            for(int j = 0; j < testSize; j++){
                sum += (buffer[j] - ave) * (buffer[j] - ave);
            }

            double deviation = Math.sqrt(sum / testSize);
            if(maxValue < max) maxValue = max;
            // Windows with zero deviation are skipped, and if every window is flat the divisor
            // is 1000.
            if(minValue > deviation && deviation != 0) minValue = deviation;
        }
        if(minValue == Double.MAX_VALUE) minValue = testTimes;

        return maxValue / minValue;
    }

}
