/*
 * Two native ad formats: a banner-sized one and a large one.
 */
package app.ads;

public enum NativeAdSize {
    NATIVE_BANNER,
    NATIVE_LARGE
}
