package n9

/**
 * Read-only list base: subclasses give size and get, the rest comes from AbstractList.
 */
abstract class d_2<E> : AbstractList<E>()
