package app.lookup;

import java.util.Comparator;

/**
 * 自定义的比较器: sorts double arrays by their second element, descending
 */
public final class SecondElementComparator implements Comparator
{ 

 @Override
 public final int compare( Object o1, Object o2 )
 { 
  double pt1[]=(double[])o1, pt2[]=(double[])o2;
        // The arguments are swapped to sort in descending order. Only index 1 is read, so each
        // array needs at least 2 elements.
        return Double.compare(pt2[1],pt1[1]);
 }
}
