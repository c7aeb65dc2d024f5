/*
 * Builds a display label for a deposit instrument: the nickname plus the number's last four
 * characters, or else the name, the bank name, or the brand with those four characters.
 */
package com.fenretia.wallet.deposit.ui.instruments.mapper

import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument

class DepositInstrumentIdentifierMapper {

    companion object

    fun buildIdentifier(instrument: DepositInstrument): String =
        if (instrument.nickname.isNullOrEmpty()) {
            buildFallbackIdentifier(instrument)
        } else {
            "${instrument.nickname} *${instrument.number.takeLast(4)}"
        }

    fun buildFallbackIdentifier(instrument: DepositInstrument): String =
        when {
            // Order matters: a non-empty name wins over bankName; takeLast(4) on a number shorter
            // than four characters returns the whole number.
            instrument.name.isNotEmpty() -> instrument.name
            instrument.bankName.isNotEmpty() -> instrument.bankName
            else -> "${instrument.brand.name} *${instrument.number.takeLast(4)}"
        }
}
