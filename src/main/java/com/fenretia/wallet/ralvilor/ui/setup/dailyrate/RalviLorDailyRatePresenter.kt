/*
 * Fills in the set-up presenter's hooks for a daily rate alert: form start-up calls
 * getBaseFormValidator and then startFormValidation, and the notification settings are the DAILY
 * frequency. The four collaborators go straight to the parent presenter's constructor.
 */
package com.fenretia.wallet.ralvilor.ui.setup.dailyrate

import app.auth3.ModelProvider
import app.ralvilor.setup.RalviLorSetUpPresenter
import app.ralvilor.setup.RateAlertView
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import ralvilor.ui.hilt.RalviLorDailyRateViewModel
import session.CurrencyRepository
import session.WalletAccountSource
import zennonex.RateFrequency

/**
 * Daily rate form presenter: the shared set-up form with no rate field; alerts made here are sent every day.
 */
class RalviLorDailyRatePresenter(
    presenterFacade: ModelProvider,
    ralviLorRepository: RalviLorRepository,
    currencyRepository: CurrencyRepository,
    walletAccountRepository: WalletAccountSource,
) : RalviLorSetUpPresenter<RateAlertView>(presenterFacade, ralviLorRepository, currencyRepository, walletAccountRepository),
    RalviLorDailyRateViewModel {

    override fun onInitializeForm() {
        // Its return value is not kept here, and the call comes before validation starts.
        getBaseFormValidator()
        startFormValidation()
    }

    override fun createNotificationSettings(): RateFrequency = RateFrequency.DAILY
}
