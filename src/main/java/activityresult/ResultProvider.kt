/*
 * Supplies a CoroutineDispatcher through getResponse; implementations choose which one.
 */
package activityresult

import kotlinx.coroutines.CoroutineDispatcher

interface ResultProvider {

    fun getResponse(): CoroutineDispatcher
}
