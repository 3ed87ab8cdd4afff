/*
 * Compares boxed Double values in ascending numeric order, for sorting raw lists.
 */
package app.lookup;

import java.util.Comparator;

/**
 * 对double型数据进行排序的比较器
 */
public final class DoubleComparator implements Comparator
{ @Override
 public final int compare( Object o1, Object o2 ) {
  // Any non-Double argument throws ClassCastException; NaN sorts above every number.
  Double d1 = (Double) o1, d2 = (Double) o2;
      return Double.compare(d1,d2);
 }
}
