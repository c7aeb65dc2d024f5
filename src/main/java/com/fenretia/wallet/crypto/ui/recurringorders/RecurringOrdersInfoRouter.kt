/*
 * Declares a presenter on BasePresenter with an untyped view that also acts as
 * RecurringOrdersMarkerView, adding no members.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class RecurringOrdersInfoRouter(presenterFacade: ModelProvider) : BasePresenter<Any>(presenterFacade), RecurringOrdersMarkerView
