package org.greenrobot.object_remover.data.remote

/**
 * One upload slot handed out by the removal service: where to send the file and the id the
 * service gives it.
 */
data class UploadParams(
    val url: String,
    val inputId: String,
)
