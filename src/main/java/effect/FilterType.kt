package effect

/** The colour filters the video maker offers for its photo movie. */
enum class FilterType {
    NONE, GRAY, KUWAHARA, SNOW, LUT1, CAMEO, LUT2, LUT3, LUT4, LUT5
}
