/*
 * Forwards the success model to the view and turns the close request into the view's finish(), all
 * through applyOnView.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success

import app.auth3.ModelProvider
import app.prepaidcard.PrepaidCardDepositSuccess
import com.fenretia.wallet.base.ui.BasePresenter

class DepositSuccessPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<DepositSuccessView>(presenterFacade),
    DepositSuccessPresenter {

    /**
     * The description is plain text; the button text is passed on as a string resource id,
     * resolved later by the view.
     */
    override fun render(uiModel: PrepaidCardDepositSuccess) = applyOnView {
        showDescription(uiModel.description)
        showButtonLabel(uiModel.buttonText)
    }

    override fun close() = applyOnView { finish() }
}
