package effect

import androidx.annotation.DrawableRes

/** A row of the filter list: its thumbnail, its label and the filter it applies. */
class FilterItem(@DrawableRes val imageRes: Int, val name: String, val type: FilterType)
