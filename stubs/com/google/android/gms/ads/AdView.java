// Stand-in for Google Mobile Ads' AdView (ad service, not served): a plain type, no ads are loaded.
package com.google.android.gms.ads;

public class AdView {
}
