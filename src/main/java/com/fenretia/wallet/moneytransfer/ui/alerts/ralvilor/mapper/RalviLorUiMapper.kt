/*
 * Turns RateAlertEntity records into RateAlertSummary display models, resolving currency flag
 * icons, a rate line, a date line and the enabled flag. Target alerts that have a target rate get
 * rate text from a string resource filled with one unit of the base currency and the target rate
 * in the quote currency; all other alerts show the pair as "BASE → QUOTE". The date line picks a
 * triggered or active template by status and fills it with the alert date.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.mapper

import a90.MoneyFormatter
import android.content.res.Resources
import android.text.format.DateFormat
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.gui.utils.CurrencyMapper
import es.AppResourceIds
import java.math.BigDecimal
import java.util.Date
import us.RateAlertEntity
import us.RateAlertStatus
import xs.RateAlertSummary

class RalviLorUiMapper(
    private val resources: Resources
) {

    /**
     * The same isTargetRate flag applies to every entity in the list.
     */
    fun toUiModels(ralviLor: List<RateAlertEntity>, isTargetRate: Boolean): List<RateAlertSummary> {
        return ralviLor.map { rateAlert -> toUiModel(rateAlert, isTargetRate) }
    }

    fun toUiModel(rateAlert: RateAlertEntity, isTargetRate: Boolean): RateAlertSummary {
        return RateAlertSummary(
            id = rateAlert.id,
            baseCurrencyFlagResId = CurrencyMapper.getIconResIdForCurrency(rateAlert.baseCurrency),
            quoteCurrencyFlagResId = CurrencyMapper.getIconResIdForCurrency(rateAlert.quoteCurrency),
            rateText = buildRateText(rateAlert, isTargetRate),
            dateText = buildDateText(rateAlert),
            isEnabled = isEnabled(rateAlert.status),
            isTargetRate = isTargetRate
        )
    }

    private fun buildRateText(rateAlert: RateAlertEntity, isTargetRate: Boolean): String {
        // A target alert with a null targetRate falls back to the pair text, as a daily alert
        // does.
        return if (isTargetRate && rateAlert.targetRate != null) {
            resources.getString(
                AppResourceIds.rateAlertTargetRateFormat,
                MoneyFormatter.formatAmount(
                    amount = BigDecimal.ONE,
                    currencySymbol = rateAlert.baseCurrency,
                    formatStyle = 2
                ),
                MoneyFormatter.formatAmount(
                    amount = rateAlert.targetRate,
                    currencySymbol = rateAlert.quoteCurrency,
                    formatStyle = CURRENCY_FRACTION_DIGITS
                )
            )
        } else {
            // For example base EUR and quote USD give "EUR → USD".
            String.format(DAILY_CURRENCY_CONVERSION_FORMAT, rateAlert.baseCurrency, rateAlert.quoteCurrency)
        }
    }

    /**
     * Only ENABLED turns the switch on; TRIGGERED and every other status show it off.
     */
    private fun isEnabled(status: RateAlertStatus): Boolean {
        return status == RateAlertStatus.ENABLED
    }

    private fun buildDateText(rateAlert: RateAlertEntity): String {
        // The chosen resource string is used as a format pattern whose placeholder receives the
        // formatted date.
        return String.format(
            resources.getString(
                if (rateAlert.status == RateAlertStatus.TRIGGERED) {
                    AppResourceIds.rateAlertTriggeredDateFormat
                } else {
                    AppResourceIds.rateAlertActiveDateFormat
                }
            ),
            formatDate(rateAlert.date)
        )
    }

    private fun formatDate(dateUnixFormat: Long): CharSequence {
        // The date comes in Unix seconds.
        val dateMillis = dateUnixFormat * 1000
        // For example 86400 seconds becomes 86,400,000 ms, one day after the epoch; the date is
        // shown in the device's default time zone, and a null result becomes empty text.
        return DateFormat.format(DATE_PATTERN, Date(dateMillis)) ?: ""
    }

    companion object {
        @VisibleForTesting
        const val DAILY_CURRENCY_CONVERSION_FORMAT = "%s → %s"
        private const val DATE_PATTERN = "dd.MM.yyyy"
        /**
         * Passed as formatStyle for the target rate, while the one-unit base amount uses 2.
         */
        private const val CURRENCY_FRACTION_DIGITS = 4
    }
}
