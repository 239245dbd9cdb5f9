/*
 * Keeps a set in insertion order: firstElement and lastElement mark the ends, and each element's
 * node in the map names its neighbours. Add and remove return a new instance built around the map
 * returned by y or z, and iteration starts at firstElement.
 */
package app.collections

import Q.g_2
import S.d_2
import U.c_2
import n9.k_2

/**
 * Set that keeps insertion order by linking each element to its neighbours through the map's values.
 */
class PersistentOrderedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: d_2<Any?, PersistentSetNode>
) : k_2<E>(), g_2<E> {

    companion object {
        private val EMPTY = PersistentOrderedSet<Any?>(c_2.a, c_2.a, d_2.d.a())

        fun <E> empty(): g_2<E> {
            return EMPTY as g_2<E>
        }
    }

    override val size: Int
        get() = map.size
    override fun add(element: E): g_2<E> {
        // An element already present keeps its place, so adding it again does not move it to the
        // end.
        if (contains(element)) return this
        return if (isEmpty()) {
            val newMap = this.map.y(element, PersistentSetNode())
            PersistentOrderedSet(element, element, newMap)
        } else {
            val lastEl = this.lastElement

            val old = this.map.get(lastEl)
            val oldValue = old!!

            // Example: adding c to [a, b] gives b's node a next of c and c's node a previous of b,
            // and c then becomes the last element.
            var newMap = this.map.y(lastEl, oldValue.withNext(element))
            newMap = newMap.y(element, PersistentSetNode(lastEl))

            PersistentOrderedSet(this.firstElement, element, newMap)
        }
    }

    override fun contains(element: E): Boolean = map.containsKey(element)
    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, map)
    }

    override fun remove(element: E): g_2<E> {
        val node = this.map.get(element) ?: return this

        var newMap = this.map.z(element)
        // Removing b from [a, b, c] points a's next at c and c's previous at a. Removing an end
        // element instead moves firstElement or lastElement to that element's neighbour.
        if (node.hasPrevious) {
            val o1 = newMap.get(node.previous)!!
            newMap = newMap.y(node.previous, o1.withNext(node.next))
        }
        if (node.hasNext) {
            val o1 = newMap.get(node.next)!!
            newMap = newMap.y(node.next, o1.withPrevious(node.previous))
        }
        val newFirst = if (!node.hasPrevious) node.next else firstElement
        val newLast = if (!node.hasNext) node.previous else lastElement
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

}
