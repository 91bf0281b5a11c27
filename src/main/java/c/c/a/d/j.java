/*
 * Subclass of c.c.b.a.a.w.b_2 that holds an AbstractAdViewAdapter and a c.c.b.a.a.x.k, both fixed
 * at construction.
 */
package c.c.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class j extends c.c.b.a.a.w.b_2 {
  public final AbstractAdViewAdapter a;
  
  public final c.c.b.a.a.x.k b;
  
  public j(AbstractAdViewAdapter adapter, c.c.b.a.a.x.k listener) {
    this.a = adapter;
    this.b = listener;
  }
}
