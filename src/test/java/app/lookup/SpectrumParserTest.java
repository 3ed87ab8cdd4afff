/*
 * Checks parsing of a bracketed, comma-separated list of numbers: two values parse, an empty
 * string gives null, and empty brackets give an empty array.
 */
package app.lookup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SpectrumParserTest {

	@Test
	public void parsesTheTextBetweenTheBrackets() {
		assertArrayEquals(new double[] {1.0, 2.5}, SpectrumParser.parseDoubleArray("[1, 2.5]"), 0);
		assertNull(SpectrumParser.parseDoubleArray(""));
		assertArrayEquals(new double[0], SpectrumParser.parseDoubleArray("[]"), 0);
	}
}
