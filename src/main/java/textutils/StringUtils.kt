package textutils

/**
 * Text helpers for values read from remote config.
 */
object StringUtils {
    /**
     * Trims the value; a value that is empty after trimming becomes null.
     */
    fun normalize(value: String): String? {
        return value.trim().ifEmpty { null }
    }
}
