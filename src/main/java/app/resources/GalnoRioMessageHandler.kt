/*
 * Turns each incoming Firebase push message into a RemoveRequest and passes it to
 * RemoverDispatcher, but only when its app field is "lamacleaner".
 */
package app.resources

import dispatch.RemoverDispatcher
import request.RemoveRequest
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.fcmcommon.FcmCommon

class GalnoRioMessageHandler : FcmCommon.MessageListener {

    override fun onMessageReceived(msg: RemoteMessage) {
        try {
            // Any required key that is absent makes its !! throw; the catch below logs it and the
            // message is dropped. download_url and message may be absent and stay null.
            val data = RemoveRequest(
                app = msg.data["app"]!!,
                result = msg.data["result"]!!,
                outputId = msg.data["output_id"]!!,
                inputId = msg.data["input_id"]!!,
                maskId = msg.data["mask_id"]!!,
                downloadUrl = msg.data["download_url"],
                message = msg.data["message"],
                notificationSender = msg.data["notification_sender"]!!,
            )

            if (data.app != "lamacleaner") return

            Log.d("OBJECT_REMOVER_TAG", "Message: $data")
            RemoverDispatcher.dispatch(data)
        } catch (e: Exception) {
            Log.e("OBJECT_REMOVER_TAG", "Error processing firebase message", e)
        }
    }
}
