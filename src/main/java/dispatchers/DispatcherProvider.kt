/*
 * Each getter returns the matching Dispatchers value on every call, and the object keeps no state.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The standard dispatchers, one getter each.
 */
object DispatcherProvider {
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Dispatchers.Main needs a platform main dispatcher, such as Android's, at run time.
     */
    fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main

    fun unconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
