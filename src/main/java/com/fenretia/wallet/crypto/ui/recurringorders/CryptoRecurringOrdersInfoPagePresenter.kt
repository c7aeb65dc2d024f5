/*
 * Has an empty body, so all behaviour comes from BasePresenter bound to a ProgressErrorView, plus
 * any default members of CryptoRecurringOrdersInfoPageActions.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import app.auth3.ProgressErrorView
import ui.CryptoRecurringOrdersInfoPageActions

class CryptoRecurringOrdersInfoPagePresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<ProgressErrorView>(presenterFacade), CryptoRecurringOrdersInfoPageActions
