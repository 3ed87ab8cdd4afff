/*
 * Checks evaluation of coefficients, constant term first, at one channel and over channels 0 to n
 * - 1, with results rounded to two decimals.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PolynomialEvaluatorTest {

	@Test
	public void evaluatesARangeOfChannelsRoundedToTwoDecimals() {
		// At channel 1 the sum is 1.004 + 0.5 + 0.25 + 0.125 = 1.879, which rounds to 1.88.
		assertArrayEquals(new double[] {1.0, 1.88, 4.0},
				PolynomialEvaluator.evaluateRange(3, new double[] {1.004, 0.5, 0.25, 0.125}), 0);
		assertArrayEquals(new double[] {1, 5, 31}, PolynomialEvaluator.evaluateRange(3, new double[] {1, 1, 1, 1, 1}), 0);
		// Five coefficients add a quartic term, giving 1 + 2 + 4 + 8 + 16 = 31 at channel 2, while
		// three give zeros.
		assertArrayEquals(new double[] {0, 0, 0}, PolynomialEvaluator.evaluateRange(3, new double[] {1, 1, 1}), 0);
	}

	@Test
	public void evaluatesAtAChannel() {
		assertEquals(2.74, PolynomialEvaluator.evaluatePolynomial(1.5, new double[] {1.004, 0.5, 0.25, 0.125}), 0);
	}
}
