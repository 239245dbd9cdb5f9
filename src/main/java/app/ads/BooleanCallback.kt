package app.ads

/**
 * Receives a yes/no outcome, e.g. whether a load or an init succeeded.
 */
fun interface BooleanCallback {
    fun onResult(value: Boolean)
}
