/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which no registry here serves:
 * written from the calls in app/ads/ConsentManager.kt and AdSdkInitializer.kt. It answers that no
 * consent is required; callbacks are posted to the main looper.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
