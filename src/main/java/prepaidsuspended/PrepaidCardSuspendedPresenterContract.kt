package prepaidsuspended

import app.mvp.MvpPresenter

/**
 * Events of the suspended prepaid-card state.
 */
interface PrepaidCardSuspendedPresenterContract : MvpPresenter<PrepaidCardSuspendedView> {
    fun showSuspendedMessage(suspendedMessage: String)
    fun onDismissClick()
}
