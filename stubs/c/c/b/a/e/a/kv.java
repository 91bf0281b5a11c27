// Stand-in for Google Mobile Ads' native ad implementation (ad service, not served): the fields c.c.a.d.h reads.
package c.c.b.a.e.a;

import java.util.List;

import c.c.b.a.a.p;
import c.c.b.a.a.s.c_2;
import c.c.b.a.a.s.g;

public class kv extends g {
  public ju a;

  public List<c_2> b_4;

  public c_2 c_4;

  public p d;
}
