/*
 * Keeps the registry of message listeners that the messaging service calls for each message and
 * token change. It also exposes the stored registration id.
 */
package org.greenrobot.fcmcommon

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import fcmtoken.FcmTokenStore

object FcmCommon {
    /**
     * A LinkedHashSet keeps insertion order and ignores a listener added twice.
     */
    private val listeners = LinkedHashSet<MessageListener>()

    fun getRegistrationId(context: Context): String? {
        return FcmTokenStore.getRegistrationId(context)
    }

    /**
     * Returns the live set behind a read-only type, not a copy.
     */
    val messageListeners: Set<MessageListener>
        get() = listeners

    fun addMessageListener(receiver: MessageListener) {
        listeners.add(receiver)
    }

    interface MessageListener {
        fun onMessageReceived(msg: RemoteMessage)

        /**
         * Empty by default, so a listener only has to handle messages.
         */
        fun onNewToken(token: String) {
        }
    }
}
