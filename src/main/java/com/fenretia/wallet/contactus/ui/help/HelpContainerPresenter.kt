/*
 * Binds HelpContainerContract to BasePresenter with an untyped view and adds no behaviour of its
 * own.
 */
package com.fenretia.wallet.contactus.ui.help

import com.fenretia.wallet.base.ui.BasePresenter
import helpcontract.HelpContainerContract
import app.auth3.ModelProvider as PresenterFacade

class HelpContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<Any>(presenterFacade), HelpContainerContract
