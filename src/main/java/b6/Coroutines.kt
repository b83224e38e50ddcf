@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package b6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this block with [receiver] right away in the current thread, inside the context of
 * [completion], and resumes [completion] with its result unless it suspends.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // The probed continuation is used both to start the block and to resume it, so both go through
    // the same object.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?)(receiver, actualCompletion)
        } finally {
            // Whatever updateThreadContext returned is handed back to restoreThreadContext in finally, so it is restored whether
            // the block returns, suspends or throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the completion rather than the caller. The return keeps the
        // completion from being resumed a second time below.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so nothing more is done here.
    if (value === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(value as T))
}

/**
 * Runs [block] on [cont] in the current thread and returns its completed value,
 * or [COROUTINE_SUSPENDED] when it suspends or still waits for children.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> undispatchedOrReturn(cont: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // The ScopeCoroutine constructor already attached cont to its parent job.
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, cont)
    } catch (e: Throwable) {
        // A throw is wrapped in CompletedExceptionally so it goes through cont.makeCompletingOnce like any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val resumeToken = cont.makeCompletingOnce(result)
    // Any token other than COMPLETING_WAITING_CHILDREN makes the call finish now. With COMPLETING_WAITING_CHILDREN it falls through to
    // COROUTINE_SUSPENDED.
    if (resumeToken !== COMPLETING_WAITING_CHILDREN) {
        if (resumeToken is CompletedExceptionally) throw resumeToken.cause
        return resumeToken.unboxState()
    }
    return COROUTINE_SUSPENDED
}

/**
 * Like [undispatchedOrReturn], but a [TimeoutCancellationException] raised for [cont] itself is not rethrown:
 * the block's own result is returned instead, or its own failure thrown.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> undispatchedOrReturnIgnoreTimeout(cont: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // The ScopeCoroutine constructor already attached cont to its parent job.
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, cont)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val resumeToken = cont.makeCompletingOnce(result)
    if (resumeToken !== COMPLETING_WAITING_CHILDREN) {
        if (resumeToken is CompletedExceptionally) {
            val cause = resumeToken.cause
            // Only a TimeoutCancellationException whose coroutine is this very cont is dropped in favour of the block's own
            // outcome. Any other cause is rethrown.
            if (cause is TimeoutCancellationException && cause.coroutine === cont) {
                if (result is CompletedExceptionally) throw result.cause
                return result
            } else {
                throw cause
            }
        }
        return resumeToken.unboxState()
    }
    return COROUTINE_SUSPENDED
}
