/*
 * Takes a snapshot of an ad's values by casting it to kv and reading each value through calls on
 * its member a. Every such call can throw RemoteException and has its own try block, so one
 * failure nulls only that field while the rest are still filled. Two fields are copied directly
 * from kv fields rather than through calls. The last step may pass a value to impl.d before that
 * object is stored in j.
 */
package c.c.a.d;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import c.c.b.a.a.p;
import c.c.b.a.a.s.g;
import c.c.b.a.e.a.kv;

import java.util.List;

public final class h {
  public String a;
  
  public List<c.c.b.a.a.s.c_2> b_4;
  
  public String c_4;
  
  public c.c.b.a.a.s.c_2 d;
  
  public String e;
  
  public String f;
  
  public Double g;
  
  public String h;
  
  public String i;
  
  public Object k;
  
  public boolean m;

  public boolean n;

  /**
   * Each instance starts with an empty Bundle, and the constructor never adds to it.
   */
  public Bundle l = new Bundle();
  
  public p j;
  
  // Copies every value from the ad, leaving null where the remote call fails
  public h(g ad) {
    // If ad is not a kv, this cast throws ClassCastException, which nothing here catches.
    kv impl = (kv) ad;
    // Starts as null, so k stays null when J() returns null or throws.
    Object unwrapped = null;
    String firstString;
    try {
      firstString = impl.a.b();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      firstString = null;
    }
    a = firstString;
    // This copies the reference, not the list, so b_4 and impl.b_4 share one list.
    b_4 = impl.b_4;
    String secondString;
    try {
      secondString = impl.a.e();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      secondString = null;
    }
    c_4 = secondString;
    this.d = impl.c_4;
    String thirdString;
    try {
      thirdString = impl.a.k();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      thirdString = null;
    }
    this.e = thirdString;
    String fourthString;
    try {
      fourthString = impl.a.h();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      fourthString = null;
    }
    f = fourthString;
    Double number;
    try {
      double value = impl.a.i();
      // -1.0 marks a missing value
      if (value != -1.0) {
        // For example, 4.5 is boxed as 4.5, while -1.0 gives null, the same as a failed call, so
        // callers cannot tell the two cases apart.
        number = value;
      } else {
        number = null;
      }
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      number = null;
    }
    this.g = number;
    String fifthString;
    try {
      fifthString = impl.a.j();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      fifthString = null;
    }
    h = fifthString;
    String sixthString;
    try {
      sixthString = impl.a.l();
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
      sixthString = null;
    }
    this.i = sixthString;
    try {
      IObjectWrapper wrapper = impl.a.J();
      if (wrapper != null) {
        unwrapped = ObjectWrapper.unwrap(wrapper);
      }
    } catch (RemoteException e) {
      b.t.a_2.I2("", e);
    }
    k = unwrapped;
    // Both flags are always set to true, whatever the calls above returned.
    m = true;
    n = true;
    try {
      // m() is called twice, once to test it and once to pass its result, and impl.d.b is reached
      // only when the first call gives a non-null value.
      if (impl.a.m() != null) {
        impl.d.b(impl.a.m());
      }
    } catch (RemoteException e) {
      b.t.a_2.I2("Exception occurred while getting video controller", e);
    }
    // j gets impl.d whether or not b was called or the calls threw.
    j = impl.d;
  }
}
