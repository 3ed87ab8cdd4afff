package app.lookup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NoiseRatioCalculatorTest {

	@Test
	public void dividesTheLargestValueByTheLowestWindowDeviation() {
		double[] values = new double[1280];
		values[100] = 50; // before the first window, so not counted
		values[300] = 1; // the windows holding it deviate by sqrt(1/80 - 1/6400)
		values[1000] = 5; // the largest value, in windows that deviate more
		assertEquals(5 / Math.sqrt(1.0 / 80 - 1.0 / 6400), NoiseRatioCalculator.computeNoiseRatio(values), 1e-9);
	}
}
