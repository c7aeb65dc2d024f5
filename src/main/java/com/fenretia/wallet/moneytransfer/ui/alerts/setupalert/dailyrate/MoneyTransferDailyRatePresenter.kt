/*
 * Daily-rate step of the alert set-up flow. It hands all its repositories, storage and the
 * recording interactor to MoneyTransferSetUpAlertPresenter, which does the shared work. This class
 * only picks which alert settings the flow builds and how the form is prepared when the views come
 * up.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.dailyrate

import moneytransferstorage.MoneyTransferRalviLorRepository
import moneytransfer.repository.MoneyTransferRepository
import moneytransferstorage.PreferencesStorage
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.MoneyTransferSetUpAlertPresenter
import alertmodel.AlertSettings
import session.CurrencyRepository
import dailyratecontract.MoneyTransferDailyRateContract
import accountdata.AccountRepository
import app.auth3.ModelProvider as PresenterFacade

internal class MoneyTransferDailyRatePresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    sharedPreferences: PreferencesStorage,
    currencyRepository: CurrencyRepository,
    accountRepository: AccountRepository,
    moneyTransferRalviLorRepository: MoneyTransferRalviLorRepository,
    moneyTransferRepository: MoneyTransferRepository
) : MoneyTransferSetUpAlertPresenter<Any>(presenterFacade,
    screenRecordingInteractor,
    moneyTransferRalviLorRepository,
    moneyTransferRepository,
    sharedPreferences,
    currencyRepository,
    accountRepository
),
    MoneyTransferDailyRateContract {
    /**
     * DAILY is the settings value the shared set-up presenter gets from this step.
     */
    override fun createAlertSettings() = AlertSettings.DAILY

    /**
     * The form validator is created first and only then is validation started, so validation runs
     * on the validator this call has just made.
     */
    override fun initializeViews() {
        createFormValidator()
        startFormValidation()
    }
}
