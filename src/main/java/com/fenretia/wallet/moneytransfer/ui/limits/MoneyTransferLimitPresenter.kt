/*
 * Implements MoneyTransferLimitFragmentView with no members of its own, so all behaviour comes
 * from MoneyTransferBasePresenter.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import app.auth3.ModelProvider as PresenterFacade
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.base.MoneyTransferView

class MoneyTransferLimitPresenter(
    presenterFacade: PresenterFacade,
) : MoneyTransferBasePresenter<MoneyTransferView>(presenterFacade), MoneyTransferLimitFragmentView
