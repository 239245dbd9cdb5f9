package app.resources2

/**
 * Section of the body editor. Passed between activities as the ordinal.
 */
enum class EditorType {
    TYPE_NORMAL,
    TYPE_MUSCLE
}
