/*
 * Checks peak finding against a floor and a point window, the reporting of flat tops, and the
 * refinement of a peak's position between channels.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PeakDetectorTest {

	@Test
	public void findsPeaksButNotInTheFirstThreePointsOrBelowTheFloor() {
		// The 5 at index 0 lies in the first three points and 0.005 is below the floor, so only
		// indices 5 and 12 come back.
		double[] data = {5, 0, 0, 0, 1, 3, 1, 0, 0, 0.005, 0, 0, 2, 0, 0};
		assertArrayEquals(new int[] {5, 12}, PeakDetector.findPeakIndices(data, 2));
	}

	@Test
	public void aPointWhoseNeighboursAllEqualItIsNoPeak() {
		double[] data = {0, 0, 0, 1, 2, 2, 2, 2, 2, 1, 0};
		// On the plateau, only its first and last points count as peaks.
		assertArrayEquals(new int[] {4, 8}, PeakDetector.findPeakIndices(data, 1));
	}

	@Test
	public void localMaximaReportEachPointOfAFlatTop() {
		double[] data = {0, 0, 0, 0, 0.1, 0.1, 0.1, 0, 0, 0.09, 0, 0, 0};
		assertArrayEquals(new int[] {4, 5, 6}, PeakDetector.findLocalMaxima(data, 1));
	}

	@Test
	public void refinesAPeakToItsTopBetweenChannels() {
		double[] xs = new double[21];
		double[] ys = new double[21];
		for (int i = 0; i < xs.length; i++) {
			xs[i] = i;
			ys[i] = 100 * Math.exp(-(i - 10.37) * (i - 10.37) / 8);
		}
		assertEquals(10.37, PeakDetector.refinePeaks(xs, ys, new int[] {10})[0], 0.01);
	}
}
