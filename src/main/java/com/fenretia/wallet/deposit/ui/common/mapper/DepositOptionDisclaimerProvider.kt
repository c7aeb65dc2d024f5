/*
 * Chooses at most one disclaimer to show for a deposit option and the amount typed so far. Card
 * options get none. For other options, an amount above the option's maximum produces a built-in
 * terminal blocker; otherwise the option's own disclaimer with the lowest priority number is used.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import deposit6.Disclaimer
import deposit6.DisclaimerKey
import deposit6.DisclaimerType
import deposit6.DepositOption
import deposit6.FundsSourceType
import java.math.BigDecimal

class DepositOptionDisclaimerProvider {

    fun getDisclaimer(depositOption: DepositOption, amount: String): Disclaimer? = when {
        // Card options return null before the amount is read.
        isCardOption(depositOption) -> null
        else -> {
            if (amount.isNotEmpty()) {
                // BigDecimal(String) throws NumberFormatException on text that is not a plain
                // decimal, so a non-empty amount must already be numeric.
                resolveDisclaimer(depositOption, BigDecimal(amount))
            } else {
                lowestPriorityDisclaimer(depositOption.disclaimers)
            }
        }
    }

    private fun resolveDisclaimer(depositOption: DepositOption, amount: BigDecimal): Disclaimer? {
        // The above-max blocker is checked first and replaces the option's own list; it is built
        // with priority 2.
        return amountAboveMaxDisclaimer(depositOption, amount) ?: lowestPriorityDisclaimer(depositOption.disclaimers)
    }

    private fun lowestPriorityDisclaimer(optionDisclaimersList: List<Disclaimer>): Disclaimer? {
        // Returns null for an empty list; on equal priorities the first one in the list wins.
        return optionDisclaimersList.minByOrNull { it.disclaimerPriority }
    }

    private fun amountAboveMaxDisclaimer(depositOption: DepositOption, amount: BigDecimal): Disclaimer? {
        return when {
            // Strictly greater, so an amount equal to the maximum gets no blocker.
            amount > depositOption.maxAmount.amount -> Disclaimer(
                disclaimerKey = DisclaimerKey.AMOUNT_ABOVE_MAX_LIMIT,
                disclaimerType = DisclaimerType.TERMINAL_BLOCKER,
                disclaimerPriority = 2
            )
            else -> null
        }
    }

    private fun isCardOption(depositOption: DepositOption) = depositOption.instrumentType == FundsSourceType.CARD
}
