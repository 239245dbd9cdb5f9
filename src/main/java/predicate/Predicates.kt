package predicate

/** Holder of the no-argument predicate type that PredicateFunctionAdapter adapts a function to. */
object Predicates {
    fun interface Predicate {
        fun test(): Boolean
    }
}
