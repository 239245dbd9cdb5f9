/*
 * Pairs a SketchFilter with a mutable selected flag. Equality needs the very same filterType
 * instance and an equal selected value.
 */
package app.filter2

data class FilterViewData(
    val filterType: SketchFilter,
    var selected: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterViewData) return false
        return filterType === other.filterType && selected == other.selected
    }

    override fun hashCode(): Int = filterType.hashCode() * 31 + selected.hashCode()
}
