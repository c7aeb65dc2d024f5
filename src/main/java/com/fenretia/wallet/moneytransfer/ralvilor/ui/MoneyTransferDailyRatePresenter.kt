/*
 * Presenter for the daily rate alert form. It is built on MoneyTransferSetUpAlertPresenter and
 * hands all of its dependencies to that class. It adds only a form preparation sequence and the
 * fixed alert type DAILY.
 */
package com.fenretia.wallet.moneytransfer.ralvilor.ui

import app.auth3.ModelProvider as PresenterFacade
import session.CurrencyRepository
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.shared.walletaccount.repository.WalletAccountRepository
import data.MoneyTransferPreferences
import moneytransfer.repository.MoneyTransferRepository
import ralvilor.RalviLorRepository
import ratealertsmodel.RateAlertType
import javax.inject.Inject

class MoneyTransferDailyRatePresenter @Inject constructor(
        presenterFacade: PresenterFacade,
        screenRecordingInteractor: ScreenRecordingInteractor,
        sharedPreferences: MoneyTransferPreferences,
        currencyRepository: CurrencyRepository,
        accountRepository: WalletAccountRepository,
        moneyTransferRalviLorRepository: RalviLorRepository,
        moneyTransferRepository: MoneyTransferRepository)
    : MoneyTransferSetUpAlertPresenter<DailyRateContract.DailyRateView>(
        presenterFacade,
        screenRecordingInteractor,
        moneyTransferRalviLorRepository,
        moneyTransferRepository,
        sharedPreferences,
        currencyRepository,
        accountRepository),
      DailyRateContract.DailyRatePresenter {

    override fun prepareForm() {
        // The validator builder is created before validation starts.
        createValidatorBuilder()
        startFormValidation()
    }

    override val createAlertSettings: RateAlertType
        get() = RateAlertType.DAILY
}
