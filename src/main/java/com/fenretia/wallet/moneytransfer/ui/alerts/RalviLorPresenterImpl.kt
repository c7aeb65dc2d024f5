/*
 * Implements the rate-alert presenter. init asks the attached view to show the rate-alert
 * fragment. Each currency the fragment reports through the activity is written to
 * MoneyTransferSharedPrefs as the sender currency.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import app.moneytransfer.base.MoneyTransferBasePresenter

class RalviLorPresenterImpl(
    private val moneyTransferSharedPrefs: MoneyTransferSharedPrefs,
    presenterFacade: PresenterFacade
) : MoneyTransferBasePresenter<RalviLorView>(presenterFacade), RalviLorPresenter {

    override fun init() {
        applyOnView {
            showRalviLor()
        }
    }

    override fun onCurrencySelected(currency: String) {
        moneyTransferSharedPrefs.setSenderCurrency(currency)
    }
}
