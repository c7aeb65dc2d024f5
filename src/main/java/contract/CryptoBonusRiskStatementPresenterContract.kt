package contract

import app.mvp.MvpPresenter

/**
 * Presenter side of the crypto bonus risk statement screen.
 */
interface CryptoBonusRiskStatementPresenterContract : MvpPresenter<CryptoBonusRiskStatementView> {
    fun showRiskStatement()

    /** The continue button below the statement. */
    fun onContinueClicked()
}
