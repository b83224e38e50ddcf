@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.r_2
import kotlinx.coroutines.internal.w
import y5.c2_2
import y5.o1_2
import y5.t_2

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
        val oldValue = w.c(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?)(receiver, actualCompletion)
        } finally {
            // Whatever w.c returned is handed back to w.a in finally, so it is restored whether
            // the block returns, suspends or throws.
            w.a(context, oldValue)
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
public fun <T, R> undispatchedOrReturn(cont: r_2<T>, receiver: R, block: suspend R.() -> T): Any? {
    cont.t0()
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, cont)
    } catch (e: Throwable) {
        // A throw is wrapped in t_2 so it goes through cont.V like any other result.
        t_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val resumeToken = cont.V(result)
    // Any token other than o1_2.b makes the call finish now. With o1_2.b it falls through to
    // COROUTINE_SUSPENDED.
    if (resumeToken !== o1_2.b) {
        if (resumeToken is t_2) throw resumeToken.a
        return o1_2.h(resumeToken)
    }
    return COROUTINE_SUSPENDED
}

/**
 * Like [undispatchedOrReturn], but a [c2_2] raised for [cont] itself is not rethrown:
 * the block's own result is returned instead, or its own failure thrown.
 */
@Suppress("UNCHECKED_CAST")
public fun <T, R> undispatchedOrReturnIgnoreTimeout(cont: r_2<T>, receiver: R, block: suspend R.() -> T): Any? {
    cont.t0()
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, cont)
    } catch (e: Throwable) {
        t_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val resumeToken = cont.V(result)
    if (resumeToken !== o1_2.b) {
        if (resumeToken is t_2) {
            val cause = resumeToken.a
            // Only a c2_2 whose d is this very cont is dropped in favour of the block's own
            // outcome. Any other cause is rethrown.
            if (cause is c2_2 && cause.d === cont) {
                if (result is t_2) throw result.a
                return result
            } else {
                throw cause
            }
        }
        return o1_2.h(resumeToken)
    }
    return COROUTINE_SUSPENDED
}
