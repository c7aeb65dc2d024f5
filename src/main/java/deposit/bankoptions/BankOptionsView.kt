/*
 * Lists what the bank options presenter asks of its screen: the option list, a country bank list,
 * an option screen, or the deposit flow.
 */
package deposit.bankoptions

import deposit6.OptionType
import deposit3.DepositFlowParams
import deposit.model.DepositBankOptionUiModel
import deposit.verification.DepositView

interface BankOptionsView : DepositView {

    fun showBankOptions(depositBankOptions: List<DepositBankOptionUiModel>)
    fun showDepositOptionType(depositOptionType: OptionType)
    fun showBankOptionsForCountries(includeCountries: MutableList<String>, depositOptionType: OptionType)
    fun navigateToDepositFlow(depositFlowParams: DepositFlowParams)
}
