/*
 * Recognises BLIK deposit options for callers that must branch on them.
 */
package com.fenretia.wallet.deposit.domain.interactor

import deposit6.AlternativeDepositOption
import deposit6.DepositOption

class BlikIntegrationTypeResolver {

    companion object {
        private const val BLIK_INSTRUMENT_TYPE = "blik"
    }

    fun isBlik(depositOption: DepositOption): Boolean {
        // Both checks must hold, so an option typed BLIK with any other instrument type string
        // gives false.
        return depositOption.type == AlternativeDepositOption.BLIK &&
                depositOption.paymentOptionInstrumentType == BLIK_INSTRUMENT_TYPE
    }
}
