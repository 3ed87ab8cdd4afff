/*
 * Turns text such as "[1.0, 2.5]" into a double array. It takes everything between the first '['
 * and the last ']', splits it on commas and parses each trimmed field.
 */
package app.lookup;

/**
 * Parses spectral point array strings into double values.
 */
public abstract class SpectrumParser {
  
    public static double[] parseDoubleArray(String data) {
        // Empty input returns null, and an empty bracket pair returns a zero-length array. A field
        // that is not a number throws NumberFormatException.
        if ("".equals(data)) {
            return null;
        }
        String body = data.substring(data.indexOf("[") + 1, data.lastIndexOf("]") == -1 ? 0 : data.lastIndexOf("]"));
        if (body.equals("")) {
            return new double[0];
        }
        String[] fields = body.split(",");
        double[] values = new double[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = Double.parseDouble(fields[i].trim());
        }
        return values;
    }
	
}
