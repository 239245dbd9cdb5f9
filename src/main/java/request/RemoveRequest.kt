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
) {
    /** The view model's name for [result]: "success" when the removal worked. */
    val status: String
        get() = result

    /** The view model's name for [downloadUrl]. */
    val resultUrl: String?
        get() = downloadUrl
}
