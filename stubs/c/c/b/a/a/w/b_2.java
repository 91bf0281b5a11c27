// Stand-in for Google Mobile Ads' ad-load callback base class (ad service, not served): a plain type.
package c.c.b.a.a.w;

public abstract class b_2 {
}
