package org.greenrobot.body_editor.api

/**
 * The header every catalogue request carries. The catalogue server's own key is not part of
 * this source; the value stays empty until one is configured.
 */
object ApiSecrets {
    const val apiHeaderKey = "x-api-key"
    const val apiHeaderValue = ""
}
