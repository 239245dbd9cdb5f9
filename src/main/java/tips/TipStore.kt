package tips

import android.content.Context

/** Remembers, per key, whether a tip chain is still to be shown. */
object TipStore {
    private const val PREFS = "mn_bg_rm2_tips"

    /** The cut-out screen's tip chain. */
    const val key = "cut_out_tips"

    @JvmStatic
    fun shouldShow(key: String, default: Boolean, context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, default)

    @JvmStatic
    fun save(key: String, value: Boolean, context: Context?) {
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, value)?.apply()
    }
}
