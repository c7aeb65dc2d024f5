package com.fenretia.wallet.helpcenter.ui.help

import app.auth3.ModelProvider
import app.auth3.ProgressErrorView
import com.fenretia.wallet.base.ui.BasePresenter

/**
 * Adds no behavior of its own and fulfils HelpContainerContract through BasePresenter.
 */
internal class HelpContainerPresenter(presenterFacade: ModelProvider) : BasePresenter<ProgressErrorView>(presenterFacade),
    HelpContainerContract
