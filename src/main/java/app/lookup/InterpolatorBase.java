package app.lookup;

/**
 * Base class for monotone interpolators that track the bracketing segment between calls.
 */
public abstract class InterpolatorBase {

    public final int length;
    public final int order;
    public int cursor;
    // 1 when the last located segment was close to the one before it.
    public int correlated;
	public final int jumpSize;
    public final double[] xs;
    public final double[] ys;

	/**
	 * The arrays are kept by reference, so later changes to them by the caller change the results.
	 */
	public InterpolatorBase(final double[] xVals, final double[] yVals) {
		
		length = xVals.length;
		order = 2;
		cursor = 0;
		correlated = 0;

		xs = xVals;

		jumpSize = Math.min(1, (int) Math.pow(length, 0.25));
		ys = yVals;
	}
	
	// Locates the segment containing the input and returns its first point.
    private int hunt(final double x) {
        boolean ascending;
        int start;
        int j;
        // Starts at zero, so the first lookup always bisects, and only a lookup that lands near
        // the previous one switches to hunting.
        if (correlated != 0) {
            // Hunt outward from the previous position, then narrow the search.
            int lower = cursor;
            int higher;
            int step = 1;
            // Fewer than two points cannot form a segment, so start falls back to 0.
            if (length < 2 || order < 2 || order > length) {
                System.out.println(this + " Hunt size error");
                start = 0;
            } else {
                higher = length - 1;
                // Determine whether the input values ascend.
                ascending = xs[higher] > xs[0];

                search: {
                    if (lower >= 0 && lower <= higher) {
                        // The input lies above the cursor in the direction the grid runs, so the
                        // hunt moves upward.
                        if ((x >= xs[lower]) == ascending) {
                            // Hunt upward, doubling the step each time.
                            while (true) {
                                higher = lower + step;
                                if (higher >= length - 1) {
                                    higher = length - 1;
                                    break;
                                }
                                if ((x < xs[higher]) == ascending) {
                                    break;
                                }
                                step += step;
                                lower = higher;
                            }
                            break search;
                        }
                        // Hunt downward, doubling the step each time.
                        for (higher = lower; (lower = higher - step) > 0; step += step, higher = lower) {
                            if ((x >= xs[lower]) == ascending) {
                                break search;
                            }
                        }
                    }
                    // Reached when the saved cursor is out of range or the downward hunt ran past
                    // the first point.
                    lower = 0;
                }

                // Narrow the search.
                while (higher - lower > 1) {
                    if ((x >= xs[j = (higher + lower) >> 1]) == ascending) {
                        lower = j;
                    } else {
                        higher = j;
                    }
                }

                // Segments within jumpSize of the previous one keep hunting enabled for the next
                // call.
                correlated = Math.abs(lower - cursor) > jumpSize ? 0 : 1;
                cursor = lower;
                // With order 2 the offset is 0, so start is lower clamped to [0, length - 2], and
                // start + 1 is always a valid index.
                start = Math.max(0, Math.min(length - order, lower - ((order - 2) >> 1)));
            }
        } else {
            // Plain bisection over all points.
            if (length < 2 || order < 2 || order > length) {
                System.out.println(this + " Locate size error");
                start = 0;
            } else {
                // Set bottom and top values.
                int lower = 0;
                int higher = length - 1;

                ascending = xs[higher] >= xs[0];

                while (higher - lower > 1) {
                    j = (higher + lower) >> 1;
                    if ((x >= xs[j]) == ascending) {
                        lower = j;
                    } else {
                        higher = j;
                    }
                }

                correlated = Math.abs(lower - cursor) > jumpSize ? 0 : 1;
                cursor = lower;
                start = Math.max(0, Math.min(length - order, lower - ((order - 2) >> 1)));
            }
        }
        
        return start;
    }
	
	// Interpolation function.
	public final double interpolate(final double x) {
		// hunt updates cursor and correlated, so one instance must not serve concurrent callers.
		final int start = hunt(x);
		double output;
        final double xStart = xs[start];
        final double xStartPlus = xs[start + 1];

		// If points have equal input values, return the first output value.
		if (xStart == xStartPlus) {
            output = ys[start]; 
        }else{
		
		    double shift = ys[start];

		    // Compute interpolated value.
		    output = (ys[start + 1] - shift) * ((x - xStart) / (xStartPlus - xStart)) + shift;
		}

		return output;
	}
}
