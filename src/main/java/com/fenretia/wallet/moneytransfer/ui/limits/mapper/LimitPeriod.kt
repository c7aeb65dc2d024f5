/*
 * Supplies the period-specific text for the daily, weekly and monthly limit cards. Each constant
 * overrides the same four abstract methods, so a caller picks the constant and the constant
 * chooses the string resource, the order of format arguments and which ACH field to read. The
 * description methods receive amounts that are already formatted and only slot them into resource
 * templates. getAchTotalTransactionAmountText is the only method here that formats a number
 * itself. Each template is filled by position, so the argument order in every override must match
 * the placeholders in its template.
 */
package com.fenretia.wallet.moneytransfer.ui.limits.mapper

import activityresult.formatCurrency
import android.content.res.Resources
import app.resources4.StringIds.ResourceIds
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.ProviderLimit

enum class LimitPeriod {
    DAILY {
        // Passes only the per-transaction amount and the two ACH amounts, in that order.
        // totalTransactionAmount is accepted but is not inserted into the daily template.
        override fun getDescriptionTextWithAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String,
            achPerTransactionAmount: String,
            achTotalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.dailyLimitDescriptionWithAch,
                perTransactionAmount,
                achPerTransactionAmount,
                achTotalTransactionAmount
            )
        }

        // Fills the daily template with just the per-transaction amount. totalTransactionAmount is
        // not used here, while the weekly and monthly variants do insert it.
        override fun getDescriptionTextWithoutAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.dailyLimitDescription,
                perTransactionAmount
            )
        }

        // Reads the daily field of the ACH limit and formats it with the currency's id and decimal
        // places.
        override fun getAchTotalTransactionAmountText(ach: ProviderLimit, currency: Currency): String {
            return formatCurrency(ach.daily, currency.id, currency.decimalPlaces)
        }

        override fun getInfoText(res: Resources): String {
            return res.getString(
                ResourceIds.dailyLimitInfo
            )
        }
    },
    WEEKLY {
        // Passes five arguments in this order: per-transaction, total, ACH per-transaction, ACH
        // total, then the ACH per-transaction amount again. The repeat lets the template refer to
        // that amount in two places.
        override fun getDescriptionTextWithAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String,
            achPerTransactionAmount: String,
            achTotalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.weeklyLimitDescriptionWithAch,
                perTransactionAmount,
                totalTransactionAmount,
                achPerTransactionAmount,
                achTotalTransactionAmount,
                achPerTransactionAmount
            )
        }

        override fun getDescriptionTextWithoutAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.weeklyLimitDescription,
                perTransactionAmount,
                totalTransactionAmount
            )
        }

        override fun getAchTotalTransactionAmountText(
            ach: ProviderLimit,
            currency: Currency
        ): String {
            return formatCurrency(ach.weekly, currency.id, currency.decimalPlaces)
        }

        override fun getInfoText(res: Resources): String {
            return res.getString(
                ResourceIds.weeklyLimitInfo
            )
        }
    },
    MONTHLY {
        // Uses the same five-argument order as WEEKLY, with achPerTransactionAmount repeated in
        // the last position.
        override fun getDescriptionTextWithAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String,
            achPerTransactionAmount: String,
            achTotalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.monthlyLimitDescriptionWithAch,
                perTransactionAmount,
                totalTransactionAmount,
                achPerTransactionAmount,
                achTotalTransactionAmount,
                achPerTransactionAmount
            )
        }

        override fun getDescriptionTextWithoutAch(
            res: Resources,
            perTransactionAmount: String,
            totalTransactionAmount: String
        ): String {
            return res.getString(
                ResourceIds.monthlyLimitDescription,
                perTransactionAmount,
                totalTransactionAmount
            )
        }

        override fun getAchTotalTransactionAmountText(ach: ProviderLimit, currency: Currency): String {
            return formatCurrency(ach.monthly, currency.id, currency.decimalPlaces)
        }

        override fun getInfoText(res: Resources): String {
            return res.getString(
                ResourceIds.monthlyLimitInfo
            )
        }
    };

    /**
     * Returns the period's description when an ACH limit exists. All four amounts arrive already
     * formatted, and each constant decides which of them its template uses.
     */
    abstract fun getDescriptionTextWithAch(
        res: Resources,
        perTransactionAmount: String,
        totalTransactionAmount: String,
        achPerTransactionAmount: String,
        achTotalTransactionAmount: String
    ): String

    abstract fun getDescriptionTextWithoutAch(
        res: Resources,
        perTransactionAmount: String,
        totalTransactionAmount: String
    ): String

    /**
     * Formats this period's ACH total limit, taking the matching daily, weekly or monthly value
     * from the ACH limit.
     */
    abstract fun getAchTotalTransactionAmountText(
        ach: ProviderLimit,
        currency: Currency
    ): String

    /**
     * Returns the fixed explanatory text for the period and takes no amounts.
     */
    abstract fun getInfoText(res: Resources): String
}
