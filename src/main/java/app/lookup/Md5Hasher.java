/*
 * Returns the lowercase hex MD5 of the key's default-charset bytes followed by a salt. Two
 * specific keys take saltShort and all other keys take saltLong. The result is 32 hex characters,
 * or an empty string if the MD5 algorithm is unavailable.
 */
package app.lookup;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This provides MD5 string apis.
 */
public abstract class Md5Hasher {
  
    public static final byte[] saltShort = {'S', 'A', 'L', 'T', '_', 'K', 'E', 'Y', '1'};
    public static final byte[] saltLong = {'S', 'A', 'L', 'T', '_', 'K', 'E', 'Y', '_', 'L', 'O', 'N', 'G', '2'};

	// Compute the salted MD5 hex digest of the parameter string.
	public static String hashWithSalt(String key) {
		try {
			MessageDigest digester = MessageDigest.getInstance("MD5");
			// A null key throws NullPointerException here.
			if (key.equals("B7BP340101") || key.equals("B7BP340105")) {
				byte[] plain = key.getBytes();
				byte[] salt = saltShort;
				byte[] buffer = new byte[plain.length + salt.length];
				System.arraycopy(plain, 0, buffer, 0, plain.length);
				System.arraycopy(salt, 0, buffer, plain.length, salt.length);
				digester.update(buffer);
			} else {
				byte[] plain = key.getBytes();
				byte[] salt = saltLong;
				byte[] buffer = new byte[plain.length + salt.length];
				System.arraycopy(plain, 0, buffer, 0, plain.length);
				System.arraycopy(salt, 0, buffer, plain.length, salt.length);
				digester.update(buffer);
			}
			byte[] digest = digester.digest();
			StringBuilder hexString = new StringBuilder();
			for (byte currentByte : digest) {
				// Masking with 0xff reads the byte as unsigned, so -1 becomes "ff" rather than a
				// sign-extended value. A single-digit result gets a leading zero to keep two
				// characters per byte.
				String hexByte = Integer.toHexString(currentByte & 0xff);
				if (hexByte.length() == 1) {
					hexString.append('0');
				}
				hexString.append(hexByte);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
	
}
