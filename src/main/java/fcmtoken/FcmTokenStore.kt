package fcmtoken

import android.content.Context

/**
 * Keeps the latest Firebase Cloud Messaging registration token in the app's preferences.
 */
object FcmTokenStore {
    private const val PREFS_NAME = "mn_fcm_common"
    private const val KEY_TOKEN = "registration_id"

    fun setToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * Null until the first token has been received.
     */
    fun getRegistrationId(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)
    }
}
