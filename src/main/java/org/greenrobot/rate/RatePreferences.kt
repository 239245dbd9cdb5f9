/*
 * Keeps the rate last sent to the store in private shared preferences; reads return 0 when nothing
 * is saved, and writes use apply, which saves asynchronously.
 */
package org.greenrobot.rate

import android.content.Context

object RatePreferences {

    fun getPreviousRate(context: Context): Int {
        return context.getSharedPreferences("mn_rate", Context.MODE_PRIVATE).getInt("prev_rate", 0)
    }

    fun setPreviousRate(context: Context, rate: Int) {
        context.getSharedPreferences("mn_rate", Context.MODE_PRIVATE).edit().putInt("prev_rate", rate).apply()
    }
}
