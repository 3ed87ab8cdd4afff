/*
 * Checks the two comparators and the array copier: points sort by their second element from
 * largest down, boxed doubles sort from smallest up, and a copy can change independently.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class HelpersTest {

	@Test
	@SuppressWarnings("unchecked")
	public void comparatorsSortPointsDescendingAndDoublesAscending() {
		double[][] points = {{0, 2}, {1, 5}, {2, 3}};
		Arrays.sort(points, new SecondElementComparator());
		assertArrayEquals(new double[][] {{1, 5}, {2, 3}, {0, 2}}, points);
		Double[] values = {2.5, -1.0, 0.5};
		Arrays.sort(values, new DoubleComparator());
		assertArrayEquals(new Double[] {-1.0, 0.5, 2.5}, values);
	}

	@Test
	public void copiesAreIndependentOfTheirSource() {
		double[] source = {1, 2};
		double[] copy = ArrayCopier.copyArray(source);
		// Writing to the copy must leave the source as it was.
		copy[0] = 9;
		assertArrayEquals(new double[] {1, 2}, source, 0);
		assertEquals(2, copy[1], 0);
	}
}
