/*
 * Receives push messages and token changes and forwards both to the listeners registered in
 * FcmCommon. A new token is stored in FcmTokenStore before any listener hears of it.
 */
package org.greenrobot.fcmcommon

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fcmtoken.FcmTokenStore

class CommonFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        Log.d("QW_FcmCommon_TAG", "New firebase message received: " + msg.data)

        // Listeners are called in the order they were added.
        for (listener in FcmCommon.messageListeners) {
            listener.onMessageReceived(msg)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("QW_FcmCommon_TAG", "New firebase messaging token received: $token")
        // Stored first, so a listener that calls FcmCommon.getRegistrationId during onNewToken
        // sees the new token.
        FcmTokenStore.setToken(this, token)
        for (listener in FcmCommon.messageListeners) {
            listener.onNewToken(token)
        }
    }
}
