package org.greenrobot.imagepicker

import java.util.concurrent.atomic.AtomicInteger

/**
 * Open picker and camera runs by id: the screens get the id in their intent and find here the
 * options and the callback that the caller gave (neither can travel in an Intent).
 */
internal object PickerRequests {
    private val nextId = AtomicInteger(1)
    private val requests = HashMap<Int, Any>()

    @Synchronized
    fun put(request: Any): Int {
        val id = nextId.getAndIncrement()
        requests[id] = request
        return id
    }

    @Synchronized
    fun get(id: Int): Any? = requests[id]

    @Synchronized
    fun remove(id: Int): Any? = requests.remove(id)
}
