package contract

import app.mvp.MvpPresenter

/**
 * Presenter of the legacy forced-update screen.
 */
interface ForceUpdatePresenterContract : MvpPresenter<ForceUpdateView> {
    fun onUpdateClicked()
}
