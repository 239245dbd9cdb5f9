package app.collections

import U.c_2

/**
 * Links of one element of a PersistentOrderedSet to its neighbours; c_2.a stands for "none".
 */
class PersistentSetNode(val previous: Any?, val next: Any?) {
    constructor() : this(c_2.a, c_2.a)
    constructor(previous: Any?) : this(previous, c_2.a)

    val hasPrevious: Boolean
        get() = previous !== c_2.a

    val hasNext: Boolean
        get() = next !== c_2.a

    fun withNext(newNext: Any?): PersistentSetNode = PersistentSetNode(previous, newNext)

    fun withPrevious(newPrevious: Any?): PersistentSetNode = PersistentSetNode(newPrevious, next)
}
