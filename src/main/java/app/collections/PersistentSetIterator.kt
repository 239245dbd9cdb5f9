package app.collections

import S.d_2

/**
 * Walks the elements from [nextElement] along the next links, map.size times.
 */
class PersistentSetIterator<E>(
    private var nextElement: Any?,
    private val map: d_2<Any?, PersistentSetNode>
) : Iterator<E> {
    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextElement as E
        index++
        nextElement = map.get(result)!!.next
        return result
    }
}
