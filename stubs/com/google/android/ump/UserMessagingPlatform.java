/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which no registry here serves:
 * written from the calls in app/ads/ConsentManager.kt and AdSdkInitializer.kt. It answers that no
 * consent is required; callbacks are posted to the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /**
     * The one consent state of the app: the update succeeds and no consent is required.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                @Override
                public int getConsentStatus() {
                    return ConsentStatus.NOT_REQUIRED;
                }

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                     OnConsentInfoUpdateSuccessListener onSuccess,
                                                     OnConsentInfoUpdateFailureListener onFailure) {
                    mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
                }
            };
        }
        return consentInformation;
    }

    /**
     * No consent form exists when none is required, so loading one fails.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        mainHandler.post(() -> onFailure.onConsentFormLoadFailure(new FormError(0, "No consent form is available")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
