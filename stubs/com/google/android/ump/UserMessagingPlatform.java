/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which no registry here serves:
 * written from the calls in app/ads/ConsentManager.kt and AdSdkInitializer.kt. It answers that no
 * consent is required; callbacks are posted to the main looper. Where the consent state says
 * consent is required (or was obtained), a form loads; showing it closes at once as if the user
 * consented, and the state becomes obtained.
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
     * The one consent state of the app: the update succeeds and, by default, no consent is
     * required.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentState();
        }
        return consentInformation;
    }

    /**
     * A form exists only while consent is required or was obtained; otherwise loading one fails.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        ConsentState state = (ConsentState) getConsentInformation(context);
        if (state.status == ConsentInformation.ConsentStatus.REQUIRED
                || state.status == ConsentInformation.ConsentStatus.OBTAINED) {
            ConsentForm form = (activity, onDismissed) -> mainHandler.post(() -> {
                state.status = ConsentInformation.ConsentStatus.OBTAINED;
                onDismissed.onConsentFormDismissed(null);
            });
            mainHandler.post(() -> onSuccess.onConsentFormLoadSuccess(form));
        } else {
            mainHandler.post(() -> onFailure.onConsentFormLoadFailure(new FormError(0, "No consent form is available")));
        }
    }

    private static final class ConsentState implements ConsentInformation {
        private int status = ConsentStatus.NOT_REQUIRED;

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
