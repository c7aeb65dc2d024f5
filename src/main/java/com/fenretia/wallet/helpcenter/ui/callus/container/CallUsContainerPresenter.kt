/*
 * A call-us presenter that adds nothing to BasePresenter except implementing
 * CallUsContainerContract.
 */
package com.fenretia.wallet.helpcenter.ui.callus.container

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import app.auth3.ProgressErrorView

class CallUsContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<ProgressErrorView>(presenterFacade), CallUsContainerContract
