/*
 * Receives clicks on deposit bank option cards and on their required-action disclaimers.
 */
package deposit.bank

import deposit.disclaimer.CardDisclaimerUiModel
import deposit6.OptionType

interface DepositBankOptionListener {
    fun onDepositOptionClick(
        includeCountries: List<String>,
        depositOptionType: OptionType,
    )

    fun onRequiredActionDisclaimerClick(requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction)
}
