/*
 * Turns a FundsSourceType into its string code. The when covers every enum constant, so adding a
 * constant stops compilation until it gets a value here.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import androidx.annotation.VisibleForTesting
import deposit6.FundsSourceType

class InstrumentTypeMapper {

    fun toValue(instrumentType: FundsSourceType): String {
        return when (instrumentType) {
            FundsSourceType.CARD -> CARD
            FundsSourceType.BANK -> BANK
            FundsSourceType.OTHER -> OTHER
            FundsSourceType.UNKNOWN -> UNKNOWN
        }
    }

    companion object {

        @VisibleForTesting
        const val BANK = "bank-account"

        @VisibleForTesting
        const val CARD = "card"

        @VisibleForTesting
        const val OTHER = "other"

        /**
         * Unlike the other codes, this one is uppercase.
         */
        @VisibleForTesting
        const val UNKNOWN = "UNKNOWN"
    }
}
