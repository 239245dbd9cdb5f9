package app.util

object ImageUtils {
    /**
     * The album title as the list shows it: the builder's format (one %s for the album name) when
     * one is set, else the name itself.
     */
    @JvmStatic
    fun formatTitle(format: String?, name: String): String =
        if (format.isNullOrEmpty()) name else String.format(format, name)
}
