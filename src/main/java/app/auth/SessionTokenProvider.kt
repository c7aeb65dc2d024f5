/*
 * Supplies a session token as a nullable string, synchronously.
 */
package app.auth

interface SessionTokenProvider {
    fun getSessionToken(): String?
}
