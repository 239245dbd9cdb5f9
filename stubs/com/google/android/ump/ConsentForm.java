/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which no registry here serves:
 * written from the calls in app/ads/ConsentManager.kt and AdSdkInitializer.kt. It answers that no
 * consent is required; callbacks are posted to the main looper.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
