/*
 * Gson model for one sticker, where the JSON key "for" fills forManOrWomen.
 */
package org.greenrobot.body_editor.api

import com.google.gson.annotations.SerializedName

class StickerModel (
    val category: String,
    @SerializedName("for")
    val forManOrWomen:String,
    val icon: String
)
