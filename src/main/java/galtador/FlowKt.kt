/*
 * Supplies a Flow builder whose collect runs the block in a fresh scope on the collector's
 * coroutine context. The file-level suppression lets this file reference kotlinx.coroutines
 * internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package galtador

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

// Runs the block undispatched in a scope coroutine bound to the caller's context
suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val scopeCoroutine = FlowScopeCoroutine(continuation.context, continuation)
        // Runs the block at once on the current thread and returns its value, or the suspension
        // marker if the block suspends.
        scopeCoroutine.startUndispatchedOrReturn(scopeCoroutine, block)
    }

fun <T> buildFlow(block: suspend CoroutineScope.(FlowCollector<T>) -> Unit): Flow<T> =
    object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // This resolves to the coroutineScope declared in this package, so the block starts
            // undispatched with the collector passed in.
            coroutineScope { block(collector) }
        }
    }
