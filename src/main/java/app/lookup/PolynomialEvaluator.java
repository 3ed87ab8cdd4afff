package app.lookup;

/**
 * Provides polynomial evaluation utilities for calibration coefficients with third- and fourth-order terms.
 */
public abstract class PolynomialEvaluator {
	
	// Generate an array of axis values, from an array of coefficients.
	public static double[] evaluateRange(final int channels, final double[] coeffs) {
		// Coefficients run from the constant term upward. Lengths other than 4 or 5 leave every
		// entry at 0.
		double[] spectrumAxis = new double[channels];

		double term = 0;
		double positionTerm;
		for (int i = 0; i < channels; i++) {
			positionTerm = i;
			if (coeffs.length == 4) {
				term = coeffs[0] + coeffs[1] * positionTerm + coeffs[2] * positionTerm * positionTerm
						+ coeffs[3] * positionTerm * positionTerm * positionTerm;
			} else if (coeffs.length == 5) {
				term = coeffs[0] + coeffs[1] * positionTerm + coeffs[2] * positionTerm * positionTerm
						+ coeffs[3] * positionTerm * positionTerm * positionTerm
						+ coeffs[4] * positionTerm * positionTerm * positionTerm * positionTerm;
			}
			// Rounds to two decimals, for example 3.14159 becomes 3.14.
			spectrumAxis[i] = Math.round(term * 100) / 100.0;
		}

		return spectrumAxis;
	}

	// Find the value of a polynomial for a given channel.
	public static double evaluatePolynomial(final double channel, final double[] coeffs) {
		// Lengths other than 4 or 5 return 0.
		double sum = 0;
		if (coeffs.length == 4) {
			sum = coeffs[0] + coeffs[1] * channel + coeffs[2] * channel * channel
					+ coeffs[3] * channel * channel * channel;
		} else if (coeffs.length == 5) {
			sum = coeffs[0] + coeffs[1] * channel + coeffs[2] * channel * channel
					+ coeffs[3] * channel * channel * channel + coeffs[4] * channel * channel * channel * channel;
		}
		// Round output to 2 decimal places.
		sum *= 100;
		sum = Math.round(sum) / 100.0;

		return sum;
	}
}
