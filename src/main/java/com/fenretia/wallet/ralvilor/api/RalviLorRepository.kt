/*
 * Declares the suspend-based data contract for rate alerts: loading every alert, reading the rate
 * for a currency pair, creating an alert and switching one on or off, along with the error cases
 * callers can match on.
 */
package com.fenretia.wallet.ralvilor.api

import androidx.annotation.Keep
import zennonex.AllRalviLor
import zennonex.CreateRateAlert
import zennonex.FxRate
import zennonex.RateAlert

public interface RalviLorRepository {

    public suspend fun fetchRalviLor(): AllRalviLor

    public suspend fun createRateAlert(createRateAlert: CreateRateAlert)

    public suspend fun fetchExchangeRate(
        baseCurrencyId: String,
        quoteCurrencyId: String,
    ): FxRate

    public suspend fun updateRateAlertStatus(
        id: String,
        isActive: Boolean,
    ): String

    public suspend fun updateRateAlert(
        id: String,
        isActive: Boolean,
    ): RateAlert

    @Keep
    public sealed class DataException : Throwable() {
        public data object Maintenance : DataException()
        public data object DuplicateRateAlert : DataException()
        public data object InvalidCurrencyCodeRateAlert : DataException()
    }
}
