package app.lookup;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does with a reference spectrum, printing each result. Run it with
 * mvn -q test -Dtest=Example; Robolectric hosts it, as PeakSelector logs through android.util.Log.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	// The calibration this spectrum is made with: channel to the scale of LookupTables.thresholds,
	// from the constant term upward.
	static final double[] CUBIC = {100, 1.2, 0.0003, -0.00000005};
	// An app's rough first guess of that calibration, off by 4 throughout.
	static final double[] ROUGH_GUESS = {104, 1.2, 0.0003, -0.00000005};

	// The channels where CUBIC reaches each of LookupTables.thresholds, found by bisection.
	static double[] peakChannels() {
		double[] channels = new double[LookupTables.thresholds.length];
		for (int k = 0; k < channels.length; k++) {
			double low = 0;
			double high = LookupTables.indexValues.length - 1;
			while (high - low > 1e-6) {
				double middle = (low + high) / 2;
				if (PolynomialEvaluator.evaluatePolynomial(middle, CUBIC) < LookupTables.thresholds[k]) {
					low = middle;
				} else {
					high = middle;
				}
			}
			channels[k] = low;
		}
		return channels;
	}

	// 2048 channels as an app receives them: a noisy baseline with a peak at each channel given.
	static String referenceSpectrum(double[] channels) {
		Random noise = new Random(7);
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < LookupTables.indexValues.length; i++) {
			double value = 20 + noise.nextGaussian();
			for (double channel : channels) {
				value += 1000 * Math.exp(-(i - channel) * (i - channel) / 50);
			}
			text.append(i == 0 ? "" : ", ").append(value);
		}
		return text.append("]").toString();
	}

	@Test
	public void calibrate() {
		double[] placed = peakChannels();
		System.out.println("peaks placed at channels " + Arrays.toString(placed));

		double[] spectrum = SpectrumParser.parseDoubleArray(referenceSpectrum(placed));
		double[] smoothed = SavitzkyGolay.smooth(spectrum);
		int[] found = PeakDetector.findPeakIndices(smoothed, 10);
		System.out.println(found.length + " peak candidates found");
		double[] refined = PeakDetector.refinePeaks(LookupTables.indexValues, smoothed, found);

		double[] selected = PeakSelector.selectPeaks(refined, ROUGH_GUESS);
		System.out.println("selected peaks " + Arrays.toString(selected));

		double[] fitted = new PolynomialFit(selected, LookupTables.thresholds).coefficients;
		System.out.println("fitted coefficients " + Arrays.toString(fitted) + ", made with "
				+ Arrays.toString(CUBIC));
		System.out.println("first channel past the cut-off " + ThresholdLocator.findThresholdIndex(fitted, false));

		System.out.println("noise ratio " + NoiseRatioCalculator.computeNoiseRatio(spectrum));
		double[] shifted = new double[spectrum.length];
		for (int i = 0; i < shifted.length; i++) {
			shifted[i] = spectrum[Math.max(0, i - 3)];
		}
		System.out.println("similarity to a copy shifted by 3 channels "
				+ MaxCorrelation.maxCorrelation(spectrum, shifted, new int[] {-5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5}));
	}
}
