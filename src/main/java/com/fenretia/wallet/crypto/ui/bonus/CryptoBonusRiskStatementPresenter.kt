/*
 * Presenter for the crypto bonus risk statement screen, holding no state: each contract call
 * passes straight to one view action, either showing the statement or moving on to the bonus
 * onboarding.
 */
package com.fenretia.wallet.crypto.ui.bonus

import com.fenretia.wallet.base.ui.BasePresenter
import contract.CryptoBonusRiskStatementPresenterContract
import contract.CryptoBonusRiskStatementView
import app.auth3.ModelProvider as PresenterFacade

internal class CryptoBonusRiskStatementPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoBonusRiskStatementView>(presenterFacade), CryptoBonusRiskStatementPresenterContract {

    /**
     * Only starts the display; the statement's content comes from the view, not from this
     * presenter.
     */
    override fun showRiskStatement() {
        applyOnView { showRiskStatementContent() }
    }

    /**
     * The statement has been read: the view goes on to the bonus onboarding.
     */
    override fun onContinueClicked() {
        applyOnView { proceedToOnboarding() }
    }
}
