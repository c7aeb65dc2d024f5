package app.factory

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Equivalent of [kotlin.runCatching] for suspend functions that re-throws [CancellationException].
 *
 * A [TimeoutCancellationException] is wrapped in [Result.failure]; any other [CancellationException] always propagates
 * to the caller.
 *
 * @param block The suspend operation to run and wrap in a [Result]
 * @return [Result.success] containing the value returned by [block], or [Result.failure] containing
 *         the thrown exception
 */
suspend fun <R> runSuspendCatching(block: suspend () -> R): Result<R> =
    try {
        Result.success(block())
    }
    catch(exception: TimeoutCancellationException) {
        // TimeoutCancellationException is itself a CancellationException, so this clause must stay above the next
        // one or it would be re-thrown instead of wrapped.
        Result.failure(exception)
    }
    catch(throwable: CancellationException) {
        // Re-thrown so coroutine cancellation still reaches the caller instead of becoming an
        // ordinary failure Result.
        throw throwable
    }
    catch(throwable: Throwable) {
        Result.failure(throwable)
    }
