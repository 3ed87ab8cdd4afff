/*
 * Checks the smoothing filter. It must keep the array's length and follow a cubic closely away
 * from the ends. On a straight ramp it must leave interior points unchanged and still rise at
 * every step, edges included.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SavitzkyGolayTest {

	@Test
	public void keepsACubicAwayFromTheEnds() {
		double[] data = new double[40];
		for (int i = 0; i < data.length; i++) {
			data[i] = 0.002 * i * i * i - 0.1 * i * i + 1.5 * i + 3;
		}
		double[] smoothed = SavitzkyGolay.smooth(data);
		assertEquals(data.length, smoothed.length);
		// Ten points are skipped at each end, where the result is not held to the cubic.
		for (int i = 10; i < data.length - 10; i++) {
			assertEquals(data[i], smoothed[i], 0.0051);
		}
	}

	@Test
	public void rampRisesAtEveryStepEdgesIncluded() {
		double[] ramp = new double[30];
		for (int i = 0; i < ramp.length; i++) {
			ramp[i] = i;
		}
		double[] smoothed = SavitzkyGolay.smooth(ramp);
		for (int i = 1; i < smoothed.length; i++) {
			assertTrue("step " + i, smoothed[i] > smoothed[i - 1]);
		}
		assertEquals(10.0, smoothed[10], 0);
		assertEquals(19.0, smoothed[19], 0);
	}
}
