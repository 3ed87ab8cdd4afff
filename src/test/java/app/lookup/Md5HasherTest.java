/*
 * Pins the salted MD5 hex digests of three keys that differ only in their last two characters to
 * fixed expected values.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5HasherTest {

	@Test
	public void hashesTheKeyFollowedByItsSalt() {
		assertEquals("69bbe7eeee036c0afc61eea4484fa227", Md5Hasher.hashWithSalt("B7BP340101"));
		assertEquals("3398bc7fafeb1db0f23fd41fc971ac3c", Md5Hasher.hashWithSalt("B7BP340105"));
		assertEquals("89fa24e480fa52811f3592f5ac023d73", Md5Hasher.hashWithSalt("B7BP340199"));
	}
}
