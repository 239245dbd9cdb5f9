package request

/**
 * Data of one object-removal push message.
 */
data class RemoveRequest(
    val app: String,
    val result: String,
    val outputId: String,
    val inputId: String,
    val maskId: String,
    val downloadUrl: String?,
    val message: String?,
    val notificationSender: String,
)
