package util.enums

import java.io.Serializable

/**
 * This class is used to serialize and deserialize enum entries list.
 */
internal class EnumEntriesSerializationProxy<T : Enum<T>>(entries: Array<out T>) : Serializable {
    /**
     * Only the enum class is stored. It is taken from the array's component type.
     */
    private val enumClass: Class<T> = @Suppress("UNCHECKED_CAST") (entries::class.java.componentType!! as Class<T>)

    /**
     * Replaces the deserialized proxy with a fresh entries list.
     */
    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)
    
    private companion object
}
