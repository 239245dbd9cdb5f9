package layoutdata

/** The layout pages of the collage maker; the ordinal is the page's type. */
enum class LayoutCategory {
    DYNAMIC,
    SHAPES,
    CLASSIC
}
