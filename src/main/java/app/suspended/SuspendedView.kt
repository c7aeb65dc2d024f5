/*
 * View operations for showing a suspended account and closing the screen.
 */
package app.suspended

import app.auth3.ProgressErrorView

interface SuspendedView : ProgressErrorView {
    fun showAccountSuspended()
    fun showSuspendedBanner(suspendedMessage: String)
    fun closeView()
}
