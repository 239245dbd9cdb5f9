package org.greenrobot.object_remover.data.remote

/**
 * Body of the run call: the process name, the ids of the uploaded photo and mask, the push token
 * the result message goes to, and the app's package name.
 */
data class RunRequest(
    val process: String,
    val inputId1: String,
    val inputId2: String,
    val gcm: String,
    val package_name: String,
)
