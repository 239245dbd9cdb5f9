package org.greenrobot.collagemaker2.model

import androidx.annotation.DrawableRes

/** A sticker of the sticker list: its drawable and whether it is the one being previewed. */
class StickerItem(@DrawableRes val resId: Int) {
    private var selected = false

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
