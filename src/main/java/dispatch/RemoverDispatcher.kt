package dispatch

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import request.RemoveRequest

/**
 * Hands object-removal push messages, which arrive on a worker thread, to observers on the main
 * thread.
 */
object RemoverDispatcher {
    private val _messages = MutableLiveData<RemoveRequest>()
    val messages: LiveData<RemoveRequest> = _messages

    fun dispatch(request: RemoveRequest) {
        Handler(Looper.getMainLooper()).post { _messages.value = request }
    }
}
