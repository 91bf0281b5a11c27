// Stand-in for Google Mobile Ads' error logger (ad service, not served): logs through android.util.Log.
package b.t;

import android.util.Log;

public class a_2 {
  public static void I2(String msg, Throwable t) {
    Log.e("Ads", msg, t);
  }
}
