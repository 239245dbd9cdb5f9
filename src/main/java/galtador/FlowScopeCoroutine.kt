@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package galtador

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Scope coroutine that runs a block in the caller's context and resumes the caller with its result.
 */
internal class FlowScopeCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(context, uCont)
