package reminder

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds the reminder with the title and text last saved by NotificationTexts.update.
 */
class DefaultNotificationProvider : NotificationProvider {
    override fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder {
        val text = NotificationTexts.getText(context)
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(NotificationTexts.getTitle(context))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
    }
}
