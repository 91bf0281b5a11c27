// Stand-in for Google Mobile Ads' mediation AbstractAdViewAdapter (ad service, not served): a plain type.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
