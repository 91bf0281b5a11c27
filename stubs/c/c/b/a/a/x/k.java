// Stand-in for Google Mobile Ads' mediation listener (ad service, not served): a plain type.
package c.c.b.a.a.x;

public interface k {
}
