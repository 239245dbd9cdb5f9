package app.ads;

import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsTracker;
import appcore.AnalyticsHolder;
import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Firebase Analytics logging for ad revenue.
 * <p>
 * Sends an "ad_impression" event to Firebase Analytics with currency,
 * value (cpm / 1000) and cpm.
 */
public final class FirebaseRevenueLogger {
    public static final FirebaseRevenueLogger INSTANCE = new FirebaseRevenueLogger();

    private FirebaseRevenueLogger() {}

    public static final void logAdRevenue(double cpmValue) {
        // Zero or negative CPM logs nothing.
        if (cpmValue > 0.0d) {
            // value is the per-impression revenue. A CPM of 2.5 gives 0.0025 USD.
            Bundle bundle = BundleKt.bundleOf(new Pair[]{TuplesKt.to("currency", "USD"), TuplesKt.to("value", cpmValue / 1000), TuplesKt.to("cpm", cpmValue)});
            AnalyticsTracker.from(AnalyticsHolder.INSTANCE).logEvent("ad_impression", bundle);
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + (cpmValue / ((double) 1000)) + ", cpm: " + cpmValue);
        }
    }
}
