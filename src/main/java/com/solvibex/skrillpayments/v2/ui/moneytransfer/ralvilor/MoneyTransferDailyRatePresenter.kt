/*
 * Presenter for the daily-rate tab of alert creation, reusing MoneyTransferSetUpAlertPresenter and
 * fixing the alert frequency to DAILY. Its constructor only forwards its dependencies, in a
 * different order, to the base class.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import com.solvibex.skrillpayments.core.AppPreferences
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.AccountRepository
import session.CurrencyRepository
import moneytransfer.repository.MoneyTransferRepository
import com.solvibex.skrillpayments.core.data.repository.RalviLorRepository
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.ralvilor.Frequency

class MoneyTransferDailyRatePresenter(
    tracker: Tracker,
    sharedPreferencesWrapper: AppPreferences,
    currencyRepository: CurrencyRepository,
    accountRepository: AccountRepository,
    moneyTransferRalviLorRepository: RalviLorRepository,
    moneyTransferRepository: MoneyTransferRepository
) : MoneyTransferSetUpAlertPresenter<Any>(
    tracker,
    moneyTransferRalviLorRepository,
    moneyTransferRepository,
    sharedPreferencesWrapper,
    currencyRepository,
    accountRepository
), DailyRateContract {

    override fun onLoad() {
        // Currencies are requested before the exchange rate; both loaders come from the base
        // presenter.
        loadCurrencies()
        loadExchangeRate()
    }

    override val frequency: Frequency
        get() = Frequency.DAILY
}
