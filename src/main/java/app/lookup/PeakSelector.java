package app.lookup;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 选峰的辅助类
 */
 public abstract class PeakSelector {
  /**
   * 选峰算法: picks for each of the five thresholds the candidate whose
   * polynomial value is closest to it
   * @param arrData candidate peak positions
   * @param coeffs polynomial coefficients
   * @return the selected peaks, or null if coeffs is null or there are fewer than 5 candidates
   */
   public static double[] selectPeaks( double[] arrData, double[] coeffs )
   { //catch illegal cases
     if( coeffs==null || arrData.length<5 )
         return null;
     ArrayList pickedPeaks = new ArrayList();
     // thresholds must hold at least 5 entries.
     double[] thresholdPoints = LookupTables.thresholds;
     int peakCount = 5;

     //find the 5 peaks
     for( int i=0; i<peakCount; i++ )
   { double yValue = thresholdPoints[i];
         // Errors of 10000 or more are never chosen, and anything at 20 or above is rejected
         // anyway.
         double minHolder = 10000;
         double minPeak = 0;
         // The same candidate can win for several thresholds, and each win counts toward the five.
         for( double xValue : arrData )
       { //evaluate points for error
           double yEvaluate = PolynomialEvaluator.evaluatePolynomial( xValue, coeffs );
           //find the minimum
           double error = Math.abs( yEvaluate-yValue );
           if( error<minHolder )
         { minHolder = error;
             minPeak = xValue;
       }
     }
         // A best match with an error of 20 or more counts as not found for this threshold.
         if( !(minHolder<20) )
             minPeak=-1;
         if(minPeak!=-1){
         pickedPeaks.add(Double.valueOf(minPeak));
         }

   }
     //if wanted peaks were not found, take first 5 points
    Log.d("Vision_snr", "yj-peak0="+pickedPeaks.toString());
     // The fallback takes the first five candidates sorted ascending. The success path keeps
     // threshold order.
     if( pickedPeaks.size()!=peakCount )
   { pickedPeaks.clear();
         // arrData has at least 5 elements here, so exactly five are taken.
         for( int i=0; i<peakCount && i<arrData.length; i++ )
             pickedPeaks.add(Double.valueOf(arrData[i]));

         //sort
         Collections.sort( pickedPeaks, new DoubleComparator() );
     //write into array of doubles
         double[] pickedPeakValues = new double[pickedPeaks.size()];
         for( int i=0; i<pickedPeaks.size(); i++ )
             pickedPeakValues[i] = ((Double)pickedPeaks.get(i)).doubleValue();
         return pickedPeakValues;
   }
     //found peaks, so turn into double[]
     else
   { double[] pickedPeakValues = new double[pickedPeaks.size()];
         for( int i=0; i<pickedPeakValues.length; i++ )
             pickedPeakValues[i] = ((Double)pickedPeaks.get(i)).doubleValue();
         return pickedPeakValues;
   }
 }
}
