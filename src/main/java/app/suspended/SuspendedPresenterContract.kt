/*
 * Presenter operations for the suspended-account screen.
 */
package app.suspended

import app.mvp.MvpPresenter

interface SuspendedPresenterContract : MvpPresenter<SuspendedView> {
    fun showSuspended(suspendedMessage: String)
    fun onDismiss()
}
