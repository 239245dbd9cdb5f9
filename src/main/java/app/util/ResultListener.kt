package app.util

/**
 * Receives one asynchronous result.
 */
fun interface ResultListener<T> {
    fun accept(result: T)
}
