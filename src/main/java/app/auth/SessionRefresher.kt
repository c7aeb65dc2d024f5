/*
 * Suspend session refresh and a validity check with a nullable result.
 */
package app.auth

interface SessionRefresher {
    suspend fun refreshSession()

    suspend fun isSessionValid(): Boolean?
}
