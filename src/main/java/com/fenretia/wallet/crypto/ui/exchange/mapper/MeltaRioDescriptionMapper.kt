/*
 * Turns a list of ineligible balances into a MeltaRioInfoUiModel holding a localized description
 * and the amount strings to highlight in it. An entry is kept only if its balance name is present
 * and its display amount parses as a decimal. Known balance codes become localized names, and
 * unknown codes are shown unchanged. The kept amounts are summed, and every amount is formatted in
 * the given currency. One kept entry gives a single sentence, while several give a summary with
 * the total followed by one line per balance.
 */
package com.fenretia.wallet.crypto.ui.exchange.mapper

import activityresult.formatCurrency
import activityresult.parseDecimal
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.crypto.exchange.MeltaRioInfoUiModel
import app.crypto.exchange.IneligibleBalanceUiModel
import app.fxrate.StringIds
import java.math.BigDecimal

class MeltaRioDescriptionMapper(private val resources: Resources) {

    fun buildSegregationInfo(currencyId: String, balances: List<IneligibleBalanceUiModel>?): MeltaRioInfoUiModel? {
        // A null list means there is nothing to describe, so no model is built.
        val ineligibleBalances = balances ?: return null
        val balanceLines = ineligibleBalances
            .map { balanceUiModel ->
                val name = balanceUiModel.balanceName?.let { getBalanceName(it) }
                // An entry without a name or with unparsable amount text is dropped here, so it
                // counts neither as a line nor in the total.
                val amount = balanceUiModel.displayAvailableAmount.parseDecimal()
                if (name != null && amount != null) name to amount else null
            }.filterNotNull()

        // Sums the kept amounts starting from zero; for example, 10.50 and 4.50 give 15.00, which
        // is formatted once for the summary.
        val balanceTotal = balanceLines.fold(BigDecimal.valueOf(0)) { acc, pair -> acc + pair.second }
        val balanceTotalAmount = balanceTotal.formatCurrency(currencyId)
        val balanceAmountLines = balanceLines.map { (name, amount) -> name to amount.formatCurrency(currencyId) }
        // Returns null when every entry was filtered out, even if the input list was not empty.
        return if (balanceAmountLines.isNotEmpty()) {
            // A single balance gets one sentence with its amount and name, and no summary, since
            // the total would equal that amount.
            val description: String = if (balanceAmountLines.size == 1) {
                val (balanceName, balanceAmount) = balanceAmountLines.first()
                resources.getString(StringIds.str_deposit_exchange_segregation_balance, balanceAmount, balanceName)
            } else {
                // The summary is placed directly before the newline-joined list, and no separator
                // is added between them here.
                val summaryBalanceDescription = resources.getString(StringIds.str_deposit_exchange_segregation_balance_summary, balanceTotalAmount)
                val balancesAmountDescription = balanceAmountLines.joinToString("\n") { (balanceName, balanceAmount) ->
                    resources.getString(StringIds.str_deposit_exchange_segregation_balance_list, balanceAmount, balanceName)
                }
                "$summaryBalanceDescription$balancesAmountDescription"
            }
            // The formatted total is the last of the highlighted parts
            return MeltaRioInfoUiModel(description, balanceAmountLines.map { it.second } + balanceTotalAmount)
        } else {
            null
        }
    }

    /**
     * Maps known balance codes to localized labels, and several codes share one label, such as
     * MASTERCARD and MASTERCARD_NTL_GAMING. Any other code is returned as given.
     */
    private fun getBalanceName(balanceName: String): String =
        when (balanceName) {
            BALANCE_MASTERCARD -> resources.getString(StringIds.str_deposit_exchange_segregation_master_card)
            BALANCE_VISA_US_NON_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_visa_us_non_gaming)
            BALANCE_VISA_US_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_visa_us_gaming)
            BALANCE_NON_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_non_gaming)
            BALANCE_BOKU -> resources.getString(StringIds.str_deposit_exchange_segregation_boku)
            BALANCE_MASTERCARD_US_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_master_card_us_gaming)
            BALANCE_CC_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_cc_gaming)
            BALANCE_MASTERCARD_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_master_card)
            BALANCE_MASTERCARD_US_NON_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_master_card_us_non_gaming)
            BALANCE_MASTERCARD_SKRILL_GAMING -> resources.getString(StringIds.str_deposit_exchange_segregation_master_card_us_gaming)
            else -> balanceName
        }

    /**
     * These are the balance codes matched in getBalanceName, visible to tests.
     */
    companion object {
        @VisibleForTesting
        const val BALANCE_BOKU = "BOKU"

        @VisibleForTesting
        const val BALANCE_CC_GAMING = "CC_GAMING"

        @VisibleForTesting
        const val BALANCE_MASTERCARD = "MASTERCARD"

        @VisibleForTesting
        const val BALANCE_MASTERCARD_GAMING = "MASTERCARD_NTL_GAMING"

        @VisibleForTesting
        const val BALANCE_MASTERCARD_SKRILL_GAMING = "MASTERCARD_SKRILL_GAMING"

        @VisibleForTesting
        const val BALANCE_MASTERCARD_US_GAMING = "MASTERCARD_US_GAMING"

        @VisibleForTesting
        const val BALANCE_MASTERCARD_US_NON_GAMING = "MASTERCARD_US_NON_GAMING"

        @VisibleForTesting
        const val BALANCE_NON_GAMING = "NON_GAMING"

        @VisibleForTesting
        const val BALANCE_VISA_US_GAMING = "VISA_US_GAMING"

        @VisibleForTesting
        const val BALANCE_VISA_US_NON_GAMING = "VISA_US_NON_GAMING"
    }
}
