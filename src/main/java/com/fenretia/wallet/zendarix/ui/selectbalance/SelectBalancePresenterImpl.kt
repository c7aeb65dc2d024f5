/*
 * Forwards each selectBalance call straight to the view's showMeltaRio through applyOnView,
 * keeping no state of its own.
 */
package com.fenretia.wallet.zendarix.ui.selectbalance

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.balance3.MeltaRioUiModel

class SelectBalancePresenterImpl(
    presenterFacade: ModelProvider,
) : BasePresenter<SelectBalanceView>(presenterFacade), SelectBalancePresenter {

    override fun selectBalance(meltaRioUiModel: MeltaRioUiModel) =
        applyOnView { showMeltaRio(meltaRioUiModel) }

}
