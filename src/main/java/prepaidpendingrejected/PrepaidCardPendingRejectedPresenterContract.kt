package prepaidpendingrejected

import app.mvp.MvpPresenter

/**
 * Events of the pending-rejected prepaid-card state.
 */
interface PrepaidCardPendingRejectedPresenterContract : MvpPresenter<PrepaidCardPendingRejectedView> {
    fun init()
    fun onCloseClick()
}
