/*
 * Session flow lifecycle: suspend sync and finish, plus synchronous reset and release.
 */
package app.auth

interface SessionFlowManager {
    suspend fun syncState()

    fun reset()

    fun release()

    suspend fun finishFlow()
}
