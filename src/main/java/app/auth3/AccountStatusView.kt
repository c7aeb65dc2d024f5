/*
 * View callbacks for credentials-expired, terminated and locked account states.
 */
package app.auth3

interface AccountStatusView {
    fun showCredentialsExpired()

    fun showAccountTerminated()

    fun showAccountLocked()
}
