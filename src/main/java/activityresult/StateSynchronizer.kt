package activityresult

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A synchronizer that will synchronize the outcome of performing a parameterless suspend
 * function. If multiple coroutines invoke [synchronize] at the same time, only one will
 * actually invoke such a function, and when it returns, everyone else waiting will receive
 * the same result.
 */
internal class StateSynchronizer<T> private constructor() {
    // only used to control the lock at the top of synchronize
    private val mutex = Mutex()

    private val stateFlow: MutableSharedFlow<Event<T>> = MutableSharedFlow(
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
        replay = 0
    )

    /**
     * Callers arriving during a run wait for that run's outcome instead of starting another.
     */
    suspend fun synchronize(block: suspend () -> T): T {
        return coroutineScope {
            val job = mutex.withLock {
                // tryEmit only succeeds while nobody is waiting for a result yet
                if (stateFlow.tryEmit(Event.Lock)) {
                    launch(start = CoroutineStart.LAZY) {
                        try {
                            // With no buffer or replay, emit suspends until every current waiter
                            // has taken the result.
                            stateFlow.emit(Event.Result.Success(block()))
                        } catch (exception: Exception) {
                            // CancellationException is an Exception too, so the error is emitted
                            // under NonCancellable to let it finish even during cancellation.
                            withContext(NonCancellable) {
                                stateFlow.emit(Event.Result.Error(exception))
                            }
                        }
                    }
                } else null
            }
            // Lock events are skipped; the cast is unchecked because T is erased.
            stateFlow
                .onSubscription { job?.start() }
                .first { it is Event.Result<*> } as Event.Result<T>
        }.unwrap()
    }

    /**
     * Every waiter rethrows the same exception instance.
     */
    private fun Event.Result<T>.unwrap(): T {
        return when (this) {
            is Event.Result.Success -> item
            is Event.Result.Error -> throw error
        }
    }

    private sealed class Event<out T> {
        data object Lock : Event<Nothing>()

        sealed class Result<out T> : Event<T>() {
            data class Success<out T>(val item: T) : Result<T>()
            data class Error(val error: Throwable) : Result<Nothing>()
        }
    }

    object Factory {
        fun <T> create(): StateSynchronizer<T> = StateSynchronizer()
    }
}
