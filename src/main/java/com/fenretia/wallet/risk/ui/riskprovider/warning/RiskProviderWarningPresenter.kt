/*
 * Injectable presenter that only forwards its facade to BasePresenter and implements
 * RiskProviderWarningContract.Presenter with no members of its own.
 */
package com.fenretia.wallet.risk.ui.riskprovider.warning

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import javax.inject.Inject

class RiskProviderWarningPresenter @Inject constructor(presenterFacade: PresenterFacade) :
    BasePresenter<RiskProviderWarningContract.View2>(presenterFacade),
    RiskProviderWarningContract.Presenter
