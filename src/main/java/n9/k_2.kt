package n9

/**
 * Read-only set base: subclasses give size and iterator, the rest comes from AbstractSet.
 */
abstract class k_2<E> : AbstractSet<E>()
