/*
 * Implements InstrumentKycNavigator by passing the calling activity, instrument id and country id
 * unchanged to the injected BankVerificationOptionsActivity companion's start.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import android.app.Activity
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivity
import kyc.navigation.InstrumentKycNavigator

class BankVerificationNavigatorImpl(
    private val bankVerificationOptionsActivityCompanion: BankVerificationOptionsActivity.Companion
) : InstrumentKycNavigator {
    override fun startInstrumentKyc(from: Activity, instrumentId: Long, countryId: String) {
        bankVerificationOptionsActivityCompanion.start(from,instrumentId, countryId)
    }
}
