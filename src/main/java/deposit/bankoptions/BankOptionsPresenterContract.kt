/*
 * Lists the calls a bank options screen makes into its presenter: load, resume and option click.
 */
package deposit.bankoptions

import deposit6.OptionType
import deposit.verification.DepositPresenter

interface BankOptionsPresenterContract : DepositPresenter<BankOptionsView> {

    fun loadBankOptions(amount: String)
    fun onResume()
    fun onDepositBankOptionClick(includeCountries: MutableList<String>, depositOptionType: OptionType, currencyId: String)
}
