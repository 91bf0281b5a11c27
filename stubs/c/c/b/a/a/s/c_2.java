// Stand-in for Google Mobile Ads' native ad image (ad service, not served): a plain type.
package c.c.b.a.a.s;

public abstract class c_2 {
}
