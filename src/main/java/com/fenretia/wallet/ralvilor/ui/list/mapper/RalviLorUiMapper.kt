/*
 * Turns domain rate alerts into the UI models the list shows: the id, the enabled state and the
 * currency icons are copied or looked up, while the title and description are built as text. A
 * target alert with a target rate gets a title pairing one unit of the base currency with the
 * target amount in the quote currency. Every other alert gets the two currencies joined by an
 * arrow. The description puts the alert's date into its status text.
 */
package com.fenretia.wallet.ralvilor.ui.list.mapper

import activityresult.CurrencyFormatter
import android.content.res.Resources
import android.text.format.DateFormat
import androidx.annotation.VisibleForTesting
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import java.util.Date
import ratealert.RateAlertUiModel
import zennonex.RateAlert
import zennonex.RateAlertStatus

class RalviLorUiMapper(private val resources: Resources) {

    companion object {

        @VisibleForTesting
        const val DAILY_CURRENCY_CONVERSION_FORMAT = "%s \u2192 %s"
    }

    /**
     * isTargetRate is copied into the model and also chooses the title style.
     */
    fun toRateAlert(rateAlert: RateAlert, isTargetRate: Boolean): RateAlertUiModel =
        RateAlertUiModel(
            id = rateAlert.id,
            description = formatDescription(rateAlert),
            title = formatTitle(rateAlert, isTargetRate = isTargetRate),
            baseCurrencyResId = CurrencyMapper.getIconResIdForCurrency(rateAlert.fromCurrency),
            quoteCurrencyResId = CurrencyMapper.getIconResIdForCurrency(rateAlert.toCurrency),
            isChecked = rateAlert.isEnabled,
            isTargetRate = isTargetRate
        )

    fun toRalviLor(ralviLor: List<RateAlert>, isTargetRate: Boolean) =
        ralviLor.map { rateAlert -> toRateAlert(rateAlert, isTargetRate = isTargetRate) }

    /**
     * A target alert with no targetRate falls back to the arrow title. The base amount is always 1
     * with 2 decimals, while the target keeps 5, so a target of 1.23456 shows all five digits.
     */
    private fun formatTitle(rateAlert: RateAlert, isTargetRate: Boolean): String =
        if (isTargetRate && rateAlert.targetRate != null) {
            resources.getString(
                RalviLorStrings.targetRateTitle,
                CurrencyFormatter.formatCurrencyWithCode(
                    amount = BigDecimal.ONE,
                    currency = rateAlert.fromCurrency,
                    decimalPlaces = 2
                ),
                CurrencyFormatter.formatCurrencyWithCode(
                    amount = rateAlert.targetRate ?: error("Required value was null."),
                    currency = rateAlert.toCurrency,
                    decimalPlaces = 5
                )
            )
        } else {
            String.format(DAILY_CURRENCY_CONVERSION_FORMAT, rateAlert.fromCurrency, rateAlert.toCurrency)
        }


    /**
     * The status text is the format pattern and the date is its argument; for UNKNOWN the pattern
     * is empty, so the description is empty too.
     */
    private fun formatDescription(rateAlert: RateAlert): String =
        String.format(getStatusText(rateAlert.status), formatDate(rateAlert.date))

    // The date is given in seconds since the epoch
    private fun formatDate(dateUnixFormat: Long): CharSequence =
        DateFormat.format(DATE_FORMAT, Date(dateUnixFormat * 1000)) ?: ""

    /**
     * Triggered and created alerts each get their own text, and UNKNOWN gets none.
     */
    private fun getStatusText(status: RateAlertStatus): String =
        when (status) {
            RateAlertStatus.TRIGGERED -> resources.getString(RalviLorStrings.statusTriggered)
            RateAlertStatus.UNKNOWN -> ""
            RateAlertStatus.CREATED -> resources.getString(RalviLorStrings.statusCreated)
        }

}

/**
 * Day, month and four-digit year; for example, 86400 seconds becomes 86,400,000 ms in formatDate
 * and shows as 02.01.1970 in UTC.
 */
private const val DATE_FORMAT = "dd.MM.yyyy"
