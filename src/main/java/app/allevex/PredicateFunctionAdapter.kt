/*
 * Wraps a Kotlin lambda as a Predicates.Predicate whose test calls that lambda. Equality and hash
 * code follow the wrapped function, so two adapters around the same lambda compare equal.
 */
package app.allevex

import kotlin.jvm.internal.FunctionAdapter
import predicate.Predicates

class PredicateFunctionAdapter(private val function: () -> Boolean) :
    Predicates.Predicate,
    FunctionAdapter {
    override fun test(): Boolean = function()

    override fun equals(other: Any?): Boolean {
        return if (other is Predicates.Predicate && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
