/*
 * Declares the calls the additional-details screen makes into its presenter: start-up with the
 * flow params, choice of a sub-option, dial-prefix results and resets, field input by id, and the
 * final choice of a sub-option, issuer or bank together with the filled-in fields.
 */
package app.deposit.additionaldetails

import androidx.annotation.IdRes
import app.form3.RequiredFieldModel
import country.DialPrefixResult
import deposit.verification.DepositPresenter
import deposit3.DepositAmountFlowParams
import deposit6.DepositBank
import deposit6.DepositIssuer
import deposit6.DepositSubOption

interface AdditionalDetailsPresenterContract : DepositPresenter<AdditionalDetailsView> {

    fun onSubOptionSelected(subOption: DepositSubOption)
    fun initialize(depositAmountFlowParams: DepositAmountFlowParams)
    fun onPhoneNumberResult(@IdRes phoneNumberViewId: Int, result: DialPrefixResult)
    fun onPhoneNumberReset(@IdRes phoneNumberViewId: Int)
    fun onDepositOptionSelected(
        subOption: DepositSubOption?,
        issuer: DepositIssuer?,
        bank: DepositBank?,
        requiredFields: List<RequiredFieldModel>,
        depositAmountFlowParams: DepositAmountFlowParams
    )
    fun onFieldInput(id: Int, value: String?)
}
