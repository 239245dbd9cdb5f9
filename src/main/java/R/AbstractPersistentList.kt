/*
 * Supplies shared PersistentList behaviour in terms of a few primitives. Membership and single
 * removal are built on indexOf. Bulk insertion goes through a mutable builder. Bulk removal
 * delegates to the predicate overload of removeAll.
 */
package R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

internal abstract class AbstractPersistentList<E> : n9.d_2<E>(),
    PersistentList<E> {
    /**
     * Collects every element in one builder and builds once, rather than creating a new persistent
     * list for each added element.
     */
    override fun addAll(elements: Collection<E>): PersistentList<E> = builder().also {
        it.addAll(elements)
    }.build()

    override fun contains(element: E): Boolean = indexOf(element) != -1
    /**
     * An empty collection yields true, because all holds vacuously.
     */
    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<E> = listIterator()
    override fun listIterator(): ListIterator<E> = listIterator(0)
    /**
     * When indexOf finds no match (-1), this same instance is returned unchanged instead of a new
     * list.
     */
    override fun remove(element: E): PersistentList<E> = indexOf(element).let {
        if (it != -1) removeAt(it) else this
    }

    override fun removeAll(elements: Collection<E>): PersistentList<E> = removeAll {
        elements.contains(it)
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = super<PersistentList>.subList(
        fromIndex,
        toIndex
    )
}
