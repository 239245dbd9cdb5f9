package util.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    /**
     * Returns the entry at the specified [index].
     */
    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    
    /**
     * Returns the size of this entries list.
     */
    override val size: Int get() = entries.size
    
    /**
     * Serialization writes a proxy, so reading it back rebuilds the list from the enum class's
     * constants.
     */
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)
    
    /**
     * Returns the index of the specified [element] or -1 if this entries list doesn't contain it.
     */
    override fun indexOf(element: T): Int {
        // Indexing by ordinal is constant time. The equality check returns -1 when that slot is
        // missing or holds a different entry.
        val index = element.ordinal
        return if (entries.getOrNull(index) != element) -1 else index
    }
    
    /**
     * @return true if the entries list contains the specified [element] entry.
     */
    override operator fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element
    
    /**
     * Returns the index of the last occurrence of the specified [element],
     * or -1 if this entries list does not contain such an entry.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
