package d60

/**
 * The signed-in session as the sports web view needs it.
 */
interface AuthenticationFacade {

    fun isSessionExpired(): Boolean

    /**
     * The current session's access token, or null when there is none.
     */
    fun getSessionToken(): String?
}
