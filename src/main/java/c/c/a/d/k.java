/*
 * Holds an AbstractAdViewAdapter and a c.c.b.a.a.x.k, both set once by the constructor.
 */
package c.c.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class k {
  public final AbstractAdViewAdapter a;
  
  public final c.c.b.a.a.x.k b;
  
  public k(AbstractAdViewAdapter adapter, c.c.b.a.a.x.k listener) {
    this.a = adapter;
    this.b = listener;
  }
}
