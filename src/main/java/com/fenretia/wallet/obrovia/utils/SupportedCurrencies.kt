/*
 * Gives display names and flag icons for currency codes. Names come from CurrencyNameFormatter,
 * and flags come from a fixed table keyed by uppercase three-letter codes.
 */
package com.fenretia.wallet.obrovia.utils

import app.factory.CurrencyNameFormatter
import resource.ids.IconResources

class SupportedCurrencies(private val currencyDisplayNameMapper: CurrencyNameFormatter) {

    /**
     * The key reaches the formatter unchanged; unlike the flag lookup, it is not uppercased here.
     */
    fun getCurrencyName(key: String): String = currencyDisplayNameMapper.getCurrencyDisplayName(key)

    /**
     * Kotlin's uppercase() uses the invariant root locale, so the lookup ignores case the same way
     * on every device: "eur" becomes "EUR" and gives flagEur. A code not in the table returns
     * null, so callers must handle a missing icon.
     */
    fun getCurrencyFlag(currencyCode: String): Int? {
        return currencyIds[currencyCode.uppercase()]
    }

    /**
     * Declared below getCurrencyFlag but filled during construction, so it is ready before any
     * lookup can run. Every key must be uppercase, because input is uppercased before lookup, and
     * a lowercase key would never match.
     */
    private val currencyIds = mapOf(
        "AED" to IconResources.flagAed,
        "ARS" to IconResources.flagArs,
        "AUD" to IconResources.flagAud,
        "BGN" to IconResources.flagBgn,
        "BHD" to IconResources.flagBhd,
        "BRL" to IconResources.flagBrl,
        "CAD" to IconResources.flagCad,
        "CHF" to IconResources.flagChf,
        "CLP" to IconResources.flagClp,
        "CNY" to IconResources.flagCny,
        "COP" to IconResources.flagCop,
        "CRC" to IconResources.flagCrc,
        "CZK" to IconResources.flagCzk,
        "DKK" to IconResources.flagDkk,
        "EUR" to IconResources.flagEur,
        "GBP" to IconResources.flagGbp,
        "HKD" to IconResources.flagHkd,
        "HUF" to IconResources.flagHuf,
        "ILS" to IconResources.flagIls,
        "INR" to IconResources.flagInr,
        "ISK" to IconResources.flagIsk,
        "JOD" to IconResources.flagJod,
        "JPY" to IconResources.flagJpy,
        "KES" to IconResources.flagKes,
        "KRW" to IconResources.flagKrw,
        "KWD" to IconResources.flagKwd,
        "MAD" to IconResources.flagMad,
        "MXN" to IconResources.flagMxn,
        "MYR" to IconResources.flagMyr,
        "NGN" to IconResources.flagNgn,
        "NOK" to IconResources.flagNok,
        "NZD" to IconResources.flagNzd,
        "OMR" to IconResources.flagOmr,
        "PEN" to IconResources.flagPen,
        "PLN" to IconResources.flagPln,
        "QAR" to IconResources.flagQar,
        "RON" to IconResources.flagRon,
        "RSD" to IconResources.flagRsd,
        "RUB" to IconResources.flagRub,
        "SAR" to IconResources.flagSar,
        "SEK" to IconResources.flagSek,
        "SGD" to IconResources.flagSgd,
        "THB" to IconResources.flagThb,
        "TND" to IconResources.flagTnd,
        "TRY" to IconResources.flagTry,
        "TWD" to IconResources.flagTwd,
        "USD" to IconResources.flagUsd,
        "ZAR" to IconResources.flagZar,
        "PER" to IconResources.flagPen,
    )

    companion object
}
