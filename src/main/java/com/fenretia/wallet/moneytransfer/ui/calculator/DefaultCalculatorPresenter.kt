package com.fenretia.wallet.moneytransfer.ui.calculator

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade

/**
 * Default implementation of the [CalculatorPresenter].
 */
internal class DefaultCalculatorPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<Any>(
    presenterFacade
), CalculatorPresenter
