package Q

/**
 * A set whose add and remove return a new set and leave this one unchanged.
 */
interface g_2<E> : Set<E> {
    fun add(element: E): g_2<E>

    fun remove(element: E): g_2<E>
}
