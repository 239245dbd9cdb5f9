package app.livedata

/** Drawing tool of MaskImageView. */
enum class DrawTool {
    Brush
}
