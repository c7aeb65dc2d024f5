package activityresult

import kotlinx.coroutines.CoroutineDispatcher as E_2

/**
 * Gives callers one getter so they depend on this interface, not on an implementation.
 */
interface ResultProvider {

    fun getResponse(): E_2
}
