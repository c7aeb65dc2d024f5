/*
 * Presenter for the fiat variant of the new-contact step. It passes every dependency unchanged to
 * SendMoneyNewContactPresenter. It differs from the crypto presenter only in its cryptoFlow value
 * and the error handler it calls.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact.fiat

import analytics.AnalyticsHub as Tracker
import session.CountryRepository
import app.p2p.repository.SendMoneyRepository
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.send.newContact.SendMoneyNewContactPresenter
import com.solvibex.skrillpayments.v2.ui.send.util.error.SendErrorHandler

class SendMoneyNewContactFiatPresenter(
    tracker: Tracker,
    countryRepository: CountryRepository,
    sendMoneyRepository: SendMoneyRepository,
    sessionStorage: SessionStorage,
    moneyTransferEligibilityResolver: MoneyTransferEligibilityResolver
) : SendMoneyNewContactPresenter<Any>(
    tracker,
    countryRepository,
    sendMoneyRepository,
    sessionStorage,
    moneyTransferEligibilityResolver
), SendMoneyNewContactFiatPresenterContract {

    /**
     * Overrides the base flag; the crypto presenter sets it to true.
     */
    override val cryptoFlow = false

    override fun onOptionsError(throwable: Throwable) {
        // The base handling runs first, then SendErrorHandler receives the same throwable and this
        // presenter for fiat-specific handling.
        super.onOptionsError(throwable)
        SendErrorHandler.handleFiatError(throwable, this)
    }
}
