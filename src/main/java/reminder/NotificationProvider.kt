package reminder

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Supplies the builder of the periodic reminder; the caller adds the icon, priority and intent.
 */
interface NotificationProvider {
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder
}
