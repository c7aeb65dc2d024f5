package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The coroutine dispatcher type under the name the app module uses. */
typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher

/** The main-thread dispatcher type. */
typealias DispatcherHolder = MainCoroutineDispatcher

/**
 * The standard dispatchers, one getter each.
 */
object DispatcherProvider {
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun mainDispatcher(): DispatcherHolder = Dispatchers.Main

    fun unconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
