package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.base.ui.BasePresenter
import presenter.PresenterFacade
import ui.CryptoRecurringOrdersInfoPageActions

/**
 * Adds no behaviour of its own; all handling comes from BasePresenter.
 */
class CryptoRecurringOrdersInfoPagePresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<Any>(presenterFacade), CryptoRecurringOrdersInfoPageActions
