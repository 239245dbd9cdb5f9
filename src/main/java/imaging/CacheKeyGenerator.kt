package imaging

import java.util.UUID

/** Unique names for the editor's render outputs. */
object CacheKeyGenerator {
    fun generateKey(): String = "sketch_" + UUID.randomUUID().toString()
}
