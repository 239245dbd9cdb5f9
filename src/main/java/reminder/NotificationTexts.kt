package reminder

import android.content.Context

/**
 * Title and text of the periodic reminder, saved when the work is scheduled so that the worker
 * can read them later, also in a new process.
 */
object NotificationTexts {
    private const val PREFS_NAME = "mn_periodic_notification"
    private const val KEY_TITLE = "title"
    private const val KEY_TEXT = "text"

    fun update(context: Context, title: String?, text: String?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_TITLE, title)
            .putString(KEY_TEXT, text)
            .apply()
    }

    fun getTitle(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TITLE, null)
    }

    fun getText(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TEXT, null)
    }
}
