package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * Short messages of the image picker (selection limits), shown as toasts with the application
 * context that the picker registers when it opens.
 */
object PickerMessages {
    @SuppressLint("StaticFieldLeak")
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun show(message: String) {
        val context = appContext ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
