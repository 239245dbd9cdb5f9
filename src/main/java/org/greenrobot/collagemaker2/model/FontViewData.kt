package org.greenrobot.collagemaker2.model

import androidx.annotation.FontRes

/** A font choice for the text sticker: a font resource and the name shown for it. */
class FontViewData(
    @FontRes val resId: Int,
    val name: String,
) {
    var isSelected: Boolean = false
}
