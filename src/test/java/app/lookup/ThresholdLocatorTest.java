/*
 * Checks the first channel past the cut-off for a calibration polynomial, with its value used
 * directly or, with true, taken as nanometres.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThresholdLocatorTest {

	@Test
	public void findsTheFirstChannelPastTheCutOff() {
		// 785 + 0.1 * channel nanometres: the shift passes 200 beyond 797.52 nm, at channel 126.
		assertEquals(126, ThresholdLocator.findThresholdIndex(new double[] {785, 0.1, 0, 0}, true));
		// The value 150 + channel equals 200 at channel 50, so the first channel past it is 51.
		assertEquals(51, ThresholdLocator.findThresholdIndex(new double[] {150, 1, 0, 0}, false));
		assertEquals(0, ThresholdLocator.findThresholdIndex(new double[] {200, 0, 0, 0}, false));
	}
}
