/*
 * Declares the presenter side of the add-bank-account screen, bound to AddBankAccountView through
 * DepositPresenter; the view forwards each field edit, checkbox change, submit, back press and
 * country-picker result here.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import deposit.verification.DepositPresenter
import deposit6.OptionType

interface AddBankAccountContract : DepositPresenter<AddBankAccountView> {
    /**
     * Receives the country picker's outcome as a NoticeAccent, the type TransferMethod produces;
     * only Success carries a chosen Country.
     */
    fun onActivityResult(activityResult: NoticeAccent)
    fun loadCountries(
        includeCountries: List<String>,
        depositOptionType: OptionType,
        shouldShowUnavailableMethodDialog: Boolean
    )
    fun onSwiftChanged(swift: String)
    fun onIbanChanged(iban: String)
    fun onBankCodeChanged(bankCode: String)
    fun onAccountNumberChanged(number: String)
    fun onCheckboxChanged(isChecked: Boolean)
    fun onSubmit(addBankAccountRequest: AddBankAccountRequest)
    fun onBackClicked()

    // Called by the add-bank-account screen's tooltip image and country field.
    fun onImageClick()
    fun onCountriesClick()
}
