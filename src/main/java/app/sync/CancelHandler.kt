/*
 * Completion callback that, given an optional failure, acts on target according to mode. Modes 0
 * and 1 treat target as a Continuation and payload as a Waiter, and unlock the continuation with
 * the waiter's owner. Mode 1 also stores that owner first. Any other mode treats target as a k_2
 * and forwards the outcome to its future b.r, as a cancellation, an exception, or the value read
 * from payload.
 */
package app.sync

import I3.d_2
import androidx.concurrent.futures.k_2
import b4.z_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CancelHandler(
    val target: Any,
    val payload: d_2,
    val mode: Int,
) : Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        when (mode) {
            0 -> {
                val result = (payload as Waiter).owner
                (target as Continuation)
                    .unlock(result)
            }

            1 -> {
                val continuation = target as Continuation
                val suspendState = payload as Waiter
                val result = suspendState.owner
                // Stores the owner in the continuation's field through the shared updater, then
                // unlocks with that same owner.
                @Suppress("UNCHECKED_CAST")
                (Continuation.updater as AtomicReferenceFieldUpdater<Continuation, Any?>)
                    .set(continuation, result)
                continuation.unlock(suspendState.owner)
            }

            else -> {
                val settableFuture = target as k_2

                if (error != null) {
                    if (error is CancellationException) {
                        // d becomes true in every branch. a, b and c are cleared only when b is
                        // non-null and its future accepts the outcome, so an already completed
                        // future leaves them set.
                        settableFuture.d = true
                        val future = settableFuture.b
                        if (future != null && future.r.`cancel`(true)) {
                            settableFuture.a = null
                            settableFuture.b = null
                            settableFuture.c = null
                        }
                    } else {
                        settableFuture.d = true
                        val future = settableFuture.b
                        if (future != null) {
                            val throwable = error
                            if (future.r.setException(throwable)) {
                                settableFuture.a = null
                                settableFuture.b = null
                                settableFuture.c = null
                            }
                        }
                    }
                } else {
                    // A null error means success, so the value comes from payload, which must then
                    // be a z_2.
                    val value = (payload as z_2).c()
                    settableFuture.d = true
                    val future = settableFuture.b
                    if (future != null) {
                        val typedValue = value
                        if (future.r.set(typedValue)) {
                            settableFuture.a = null
                            settableFuture.b = null
                            settableFuture.c = null
                        }
                    }
                }
            }
        }
    }
}
