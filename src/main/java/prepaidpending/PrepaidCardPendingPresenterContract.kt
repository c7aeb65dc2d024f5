package prepaidpending

import app.mvp.MvpPresenter

/**
 * Events of the pending prepaid-card state.
 */
interface PrepaidCardPendingPresenterContract : MvpPresenter<PrepaidCardPendingView> {
    fun init()
}
