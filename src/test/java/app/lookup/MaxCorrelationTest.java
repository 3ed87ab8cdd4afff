/*
 * Checks that the highest correlation over a set of shifts reaches 1 when the set holds the shift
 * of a shifted copy, stays below 0.9 without it, and is -Double.MAX_VALUE for no shifts.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaxCorrelationTest {

	@Test
	public void findsTheShiftOfAShiftedCopy() {
		double[] source = new double[100];
		double[] target = new double[100];
		for (int i = 0; i < source.length; i++) {
			source[i] = Math.exp(-(i - 50) * (i - 50) / 20.0);
		}
		for (int i = 0; i < target.length; i++) {
			// The target is a Gaussian moved four channels later, whose first four entries repeat
			// source[0].
			target[i] = source[Math.max(0, i - 4)];
		}
		assertEquals(1.0, MaxCorrelation.maxCorrelation(source, target, new int[] {1, -4, 0}), 1e-9);
		assertTrue(MaxCorrelation.maxCorrelation(source, target, new int[] {0, 1, 2}) < 0.9);
		assertEquals(-Double.MAX_VALUE, MaxCorrelation.maxCorrelation(source, target, new int[0]), 0);
	}
}
