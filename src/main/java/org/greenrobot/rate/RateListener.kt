package org.greenrobot.rate

/**
 * Result of a rate dialog launch: whether it was shown, whether the user cancelled it, and the
 * chosen star count (0 when none was chosen).
 */
fun interface RateListener {
    fun onRateDialogResult(shown: Boolean, cancelled: Boolean, rate: Int)
}
