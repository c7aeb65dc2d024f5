/*
 * Converts between the two Plaid options and the matching bank deposit options; the reverse
 * mapping returns null for any option type other than ACH or EFT.
 */
package app.deposit2

import app.plaid.PlaidOption
import deposit6.BankDepositOption
import deposit6.OptionType
class PlaidOptionMapper {

    fun toDepositOptionType(plaidOption: PlaidOption): OptionType =
        when (plaidOption) {
            PlaidOption.ACH -> BankDepositOption.ACH
            PlaidOption.EFT -> BankDepositOption.EFT
        }

    fun toPlaidOption(depositOptionType: OptionType): PlaidOption? = when (depositOptionType) {
        BankDepositOption.ACH -> PlaidOption.ACH
        BankDepositOption.EFT -> PlaidOption.EFT
        else -> null
    }
}
