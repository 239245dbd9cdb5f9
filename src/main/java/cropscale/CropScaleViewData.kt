package cropscale

import androidx.annotation.DrawableRes

/** One crop ratio of the crop screen's list; a free ratio is not fixed. */
data class CropScaleViewData(
    @DrawableRes val icon: Int,
    val label: String,
    val isFixedRatio: Boolean,
    val aspectRatioX: Int,
    val aspectRatioY: Int,
    var isSelected: Boolean = false
)
