/*
 * View contract for a Plaid session: progress and errors, resume, retry, and a received link
 * token.
 */
package app.plaid.link

import app.auth3.ProgressErrorView

interface PlaidSessionCallbacks : ProgressErrorView {
    fun onSessionResumed(sessionId: Long)

    fun onRetryRequested()

    fun onLinkTokenReceived(linkToken: String, sessionId: String)
}
