/*
 * Checks that the messaging service is declared in the manifest for the MESSAGING_EVENT action.
 * Once built by Robolectric, the service must pass received messages and new tokens to listeners
 * registered on FcmCommon, and must store the token where both FcmTokenStore and FcmCommon read it
 * back.
 */
package org.greenrobot.fcmcommon

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import fcmtoken.FcmTokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommonFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theDeclaredServiceHandsMessagesToTheListenersAndStoresANewToken() {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // queryIntentServices reads the manifest Robolectric loads, so the service class must be
        // among the services matching the action in this package.
        val declared = app.packageManager.queryIntentServices(event, 0).map { it.serviceInfo.name }
        assertTrue(CommonFirebaseMessagingService::class.java.name in declared)

        val messages = mutableListOf<Map<String, String>>()
        val tokens = mutableListOf<String>()
        FcmCommon.addMessageListener(object : FcmCommon.MessageListener {
            override fun onMessageReceived(msg: RemoteMessage) { messages.add(msg.data) }
            override fun onNewToken(token: String) { tokens.add(token) }
        })
        val service = Robolectric.buildService(CommonFirebaseMessagingService::class.java, event).create().get()
        // A RemoteMessage built from a Bundle exposes the bundle's plain string entries as its
        // data map, here promo to summer.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("promo", "summer") }))
        service.onNewToken("token-1")

        assertEquals(listOf(mapOf("promo" to "summer")), messages)
        assertEquals(listOf("token-1"), tokens)
        // Each of the two read paths must return the token that was just delivered.
        assertEquals("token-1", FcmTokenStore.getRegistrationId(app))
        assertEquals("token-1", FcmCommon.getRegistrationId(app))
    }
}
