package app.lookup;

/**
 * Savitzky Golay滤波器
 */
public abstract class SavitzkyGolay
{ static final int leftHalfSize = 10;
  static final int rightHalfSize = leftHalfSize;
  static final int degree = 3;
   /**
    * This gives a 21-point window fitted with a cubic.
    */
   static final int filterSize = leftHalfSize + rightHalfSize + 1;
   static final int numCoeffs = degree + 1;

   /**
    * Does Savitzky Golay smoothing
    *
    * @param data the data to smooth
    * @return the smoothed data, rounded to 2 decimal places
    */
   public static double[] smooth( double[] data )
 {
     //find the coefficients for filtering by least squares

  //setup the normal equations
     Matrix X = new Matrix( numCoeffs, numCoeffs );
     double[][] xData = X.data!=null ? X.data : new double[0][0];
     for( int i=0; i<numCoeffs; i++ )
     { for( int j=0; j<numCoeffs; j++ )
   { double value = i==0&&j==0 ? 1 : 0;
         for( int offset=1; offset<=rightHalfSize; offset++ )
       { value+=Math.pow( offset, i+j );
       }
         for( int offset=1; offset<=leftHalfSize; offset++ )
       { value+=Math.pow( -offset, i+j );
       }
         xData[i][j] = value;
 }
   }
     LuDecomposition luX = new LuDecomposition( X );
     double[] a = new double[numCoeffs];
     //get first row
     a[0] = 1;
     //solve with the LU factors: permute, forward and back substitution
     int size = luX.permutation.length;
     double[] cs = new double[size];
     // The right-hand side is permuted by the pivot order of the factorisation.
     for( int i=0; i<size; i++ )
         cs[i] = a[luX.permutation[i]];
     // Forward substitution with the unit lower factor.
     for( int i=0; i<size; i++ )
   { for( int j=i+1; j<size; j++ )
         cs[j] -= cs[i]*luX.lu[j][i];
   }
     // Back substitution with the upper factor.
     for( int i=size-1; i>=0; i-- )
   { cs[i] /= luX.lu[i][i];
         for( int j=0; j<i; j++ )
             cs[j] -= cs[i]*luX.lu[j][i];
   }

     double[] filterCoeffs = new double[filterSize];
     // One weight for each offset from -10 to 10.
     for (int i = -leftHalfSize; i <= rightHalfSize; i++)
   { double value = cs[0];
     for (int j = 1; j <= degree; j++)
   { value += cs[j]*Math.pow( i , j);
 }
     filterCoeffs[i+leftHalfSize] = value;
   }

   //mirror the data at the beginning and apply the filter
   double[] filteredData = new double[data.length];
   // Negative indices reflect through abs, and indices ≥ n map to 2n-index-1 (n=30, index 31 →
   // 28). Indices stay in range only if data has at least 10 points.
   for( int i=0; i<leftHalfSize; i++ )
   { double value = 0;
     //apply filter
     for (int j = 0; j < filterCoeffs.length; j++)
   { int index = Math.abs(i-leftHalfSize+j);
         if( index>=data.length )
             index = data.length*2 - index - 1;
         value += filterCoeffs[j] * data[index];
   }
     //scale to 2 decimal places
     value = Math.round(value*100)/100.;
     filteredData[i] = value;
 }

       for (int i = leftHalfSize; i < data.length - rightHalfSize; i++)
     { double value = 0;
       //apply filter
       for (int j = 0; j < filterCoeffs.length; j++)
     { value += filterCoeffs[j] * data[i-leftHalfSize+j];
   }
       //scale to 2 decimal places
       value = Math.round(value*100)/100.;
       filteredData[i] = value;
    }
       // If data has fewer than 20 points, this overlaps the first loop and overwrites it.
       for (int i = data.length - rightHalfSize; i < data.length; i++)
   { double value = 0;
     //apply filter
     for (int j = 0; j < filterCoeffs.length; j++)
   { int index = Math.abs(i-leftHalfSize+j);
     if( index>=data.length )
         index = data.length*2 - index - 1;
     value += filterCoeffs[j] * data[index];
   }
         //scale to 2 decimal places
         value = Math.round(value*100)/100.;
         filteredData[i] = value;
       }
       return filteredData;
 }
}
