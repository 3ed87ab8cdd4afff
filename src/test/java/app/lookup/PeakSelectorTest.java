/*
 * Checks peak selection, which matches refined peak positions to reference values through a
 * calibration guess. It is tested end to end on Example's reference spectrum, and on its fallback
 * and null cases. Robolectric hosts it because the selector logs through android.util.Log.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeakSelectorTest {

	@Test
	public void calibratesAReferenceSpectrum() {
		double[] placed = Example.peakChannels();
		double[] smoothed = SavitzkyGolay.smooth(SpectrumParser.parseDoubleArray(Example.referenceSpectrum(placed)));
		int[] found = PeakDetector.findPeakIndices(smoothed, 10);
		double[] refined = PeakDetector.refinePeaks(LookupTables.indexValues, smoothed, found);
		double[] selected = PeakSelector.selectPeaks(refined, Example.ROUGH_GUESS);
		double[] fitted = new PolynomialFit(selected, LookupTables.thresholds).coefficients;
		// The fit starts from a guess that is off by 4. If each placed channel lands within 0.1 of
		// its threshold, selection matched every peak to the right reference value.
		for (int k = 0; k < placed.length; k++) {
			assertEquals(LookupTables.thresholds[k], PolynomialEvaluator.evaluatePolynomial(placed[k], fitted), 0.1);
		}
	}

	@Test
	public void fallsBackToTheFirstFiveCandidatesSortedWhenFewerThanFiveMatch() {
		double[] identity = {0, 1, 0, 0};
		double[] candidates = {380, 9, 3, 7, 1, 5};
		// Fewer than five candidates match under the identity calibration. The first five
		// therefore come back sorted ascending, and the sixth, 5, is left out.
		assertArrayEquals(new double[] {1, 3, 7, 9, 380}, PeakSelector.selectPeaks(candidates, identity), 0);
		// Without a calibration, or with fewer than five candidates, the result is null.
		assertNull(PeakSelector.selectPeaks(candidates, null));
		assertNull(PeakSelector.selectPeaks(new double[] {1, 2, 3, 4}, identity));
	}
}
