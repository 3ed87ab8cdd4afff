package app.lookup;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 峰值检测的实现类
 */
public abstract class PeakDetector
{
      /**
       * This method finds the peaks of the data passed in from neighborhood
       * points and returns an array of ints specifying the indices of the
       * peaks. Points below 0.01 are skipped.
       *
       * @param data the data to search
       * @param neighborhoodSize 邻域大小
       * @return the indices of the peaks
       */
      public static int[] findPeakIndices(double[] data, int neighborhoodSize)
    { double minValue = 0.01;
           boolean isGreater = false, doesntQualify;
           Vector peaks = new Vector();
           // Sizes below 1 become 1, so every point is compared at least with its immediate
           // neighbours.
           if( neighborhoodSize<1 )
               neighborhoodSize = 1;
           //first 3 points of spectra are not counted
           int i=3;
           // Indices 0 to 2 are never candidates but can still serve as neighbours of later
           // points.
           while( i<data.length )
         { doesntQualify = false;
              isGreater = false;
              // A point below minValue is never reported, but it can still be a neighbour of
              // another point.
              if( data[i]<minValue ) // skip the low gray value dots
            { i=i+1;
                  continue;
            }
              //stay within array bounds
              int start = 0-neighborhoodSize;
              // Clamps the window at the left edge. For example, i=3 with size 5 gives start=-3,
              // so the scan stops at index 0.
              if( i+start<0 )
                  start = 0-i;
              int end;
              // Clamps the window at the right edge. For example, length 10, i=8 and size 3 give
              // end=1, so the scan stops at index 9.
              if( i+neighborhoodSize>=data.length )
                  end = data.length-i-1;
              else
                  end = neighborhoodSize;
              // j=0 is the point itself and is skipped.
              for( int j=start; j<=end; j++ )
            { if( j==0 )
                     continue;
                  // Only a strictly higher neighbour disqualifies the point, so equal neighbours
                  // do not block a peak.
                  if( data[i+j]>data[i] )
                { //This is no peak
                      doesntQualify = true;
                      isGreater = true;
                      break;
                }
                  else if( data[i+j]<data[i] )
                      isGreater = true;
             }
              if( !doesntQualify&&isGreater )
                  peaks.add(Integer.valueOf(i));
              i++;
       }
         if( peaks.isEmpty() )
             return new int[0];
         else
       { int[] arrPeaks = new int[peaks.size()];
             for( int k=0; k<arrPeaks.length; k++ )
                 arrPeaks[k] = ((Integer)peaks.get(k)).intValue();
           return arrPeaks;
     }
   }

      /**
       * Finds the points that are not exceeded by any point of their
       * neighborhood. Points below 0.1 are skipped.
       *
       * @param data the data to search
       * @param neighborhoodSize 邻域大小
       * @return the indices of the local maxima
       */
      public static int[] findLocalMaxima( double[] data, int neighborhoodSize )
   { double minValue = 0.1;
           ArrayList peaks = new ArrayList();
           if( neighborhoodSize<1 )
               neighborhoodSize = 1;
           //first 3 points of spectra are not counted
           int i=3;
           while( i<data.length )
         { if( data[i]<minValue ) // skip compute the low gray value dots
               {
               i=i+1;
                   continue;
         }
              //stay within array bounds
              int start = 0-neighborhoodSize;
              if( i+start<0 )
                  start = 0-i;
              int end;
              if( i+neighborhoodSize>=data.length )
                  end = data.length-i-1;
              else
                  end = neighborhoodSize;
           // Ties do not disqualify a point, so every point of a flat top at or above 0.1 is
           // reported.
           boolean isGreaterThanEach = true;
              for( int j=start; j<=end; j++ )
            { if( j!=0 && data[i+j]>data[i] )
             { isGreaterThanEach = false;
                   break;
             }
         }
           if( isGreaterThanEach )
         { int recon=0, backinc=1;
               double maxSkyMin = 65536;
               //scan in both directions
               while( true )
             { //traverse back looking for holes
                   int leftInd=i-backinc;
                   if( leftInd-1>0 && data[leftInd]<data[leftInd-1] )
                 { maxSkyMin=Math.min(data[leftInd],maxSkyMin);
                       if( (recon+=1)==2 )
                           break;
                 }
                      //traverse forward looking for holes
                      int rightInd=i+backinc;
                      if( rightInd+1<data.length && data[rightInd]<data[rightInd+1] )
                    { maxSkyMin=Math.min(data[rightInd],maxSkyMin);
                          if( (recon+=1)==2 )
                              break;
                    }
                      //increment distance
                      backinc++;
                      //stop scanning if out of bounds
                      if( i-backinc-1==0 )
                      { maxSkyMin=Math.min(data[0],maxSkyMin);
                         break;
                    }
                      else if( i+backinc+1==data.length )
                      { maxSkyMin=Math.min(data[data.length-1],maxSkyMin);
                         break;
                   }
             }
               //maximum peak, so add it to array
               peaks.add(Integer.valueOf(i));
         }
           i++;
       }
         if( peaks.size()==0 )
             return new int[0];
         else
       { int[] arrPeaks = new int[peaks.size()];
             for( int k=0; k<arrPeaks.length; k++ )
                 arrPeaks[k] = ((Integer)peaks.get(k)).intValue();
           return arrPeaks;
     }
   }

      /**
       * Refine the positions of the peaks passed in by fitting a cubic
       * spline through the points and finding peaks numerically. The peaks
       * returned are at the double level, not just indices.
       *
       * @param xValues the x points of the original data points
       * @param yValues the y points of the original data points (corresponding to the x points)
       * @param peakPositions The indices of the initial peaks
       * @return the refined peak positions
       */
      public static double[] refinePeaks( double[] xValues, double[] yValues, int[] peakPositions )
   { double[] refinedPeaks = new double[peakPositions.length];
         // A single spline over all the data is built once and reused for every peak.
         CubicSpline cs = new CubicSpline( xValues, yValues );
         ArrayList subArr = new ArrayList();
         for( int i=0; i<peakPositions.length; i++ )
       { subArr.clear();
           int peak = peakPositions[i];
           //get neighborhood points in
           for( int k=Math.max( peak-4, 0 ); k<=Math.min( peak+4, xValues.length-1 ); k++ )
               subArr.add(Double.valueOf(xValues[k]));
           double[] xs = new double[subArr.size()];
           for( int k=0; k<subArr.size(); k++ )
               xs[k] = ((Double)subArr.get(k)).doubleValue();

           // If no interpolated value exceeds 0, argmax stays 1.
           double max = 0;
           int argmax = 1;

           //skip the end points
           for( int j=1; j<xs.length-1; j++ )
         { double val = cs.interpolate(xs[j]);
               if( val>max )
             { max = val;
                 argmax=j;
           }
       }

           //pick the higher neighbor
           int neighbor;
           // argmax±1 must exist, so xs needs at least three points. The maximum is then searched
           // between argmax and its higher neighbour.
           if( cs.interpolate(xs[argmax+1])>cs.interpolate(xs[argmax-1]) )
               neighbor = argmax + 1;
           else
               neighbor = argmax - 1;

           double minbound = Math.min(xs[argmax],xs[neighbor]);
           double maxbound = Math.max(xs[argmax],xs[neighbor]);

           // For example, a spacing of 1.0 gives step 0.01. The 100 samples run from minbound up
           // to maxbound-step, so maxbound itself is never sampled.
           double step = (maxbound-minbound)/100;

           double[] bounded = new double[100];
           for( int k=0; k<bounded.length; k++ )
               bounded[k] = minbound + step*k;

           // If no sample exceeds 0, the result is minbound.
           max = 0;
           argmax = 0;
           for( int k=0; k<bounded.length; k++ )
         { if( cs.interpolate(bounded[k])>max )
         { max = cs.interpolate(bounded[k]);
               argmax = k;
         }
      }
           refinedPeaks[i] = bounded[argmax];
     }
         return refinedPeaks;
   }
}
