package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersProvider {
    fun io(): CoroutineDispatcher

    /**
     * Where network calls and their results run (FaqInbentaTracker); the IO dispatcher.
     */
    fun response(): CoroutineDispatcher = io()
}
