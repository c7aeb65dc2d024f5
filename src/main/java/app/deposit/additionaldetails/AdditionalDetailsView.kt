/*
 * Declares what the presenter can make the screen do. It can show or clear the field section;
 * render text, phone and dropdown fields; list sub-options, issuers or banks; set a dial prefix;
 * mark a field's validity; and hide or enable continue. Fields are addressed by the integer id the
 * presenter assigns.
 */
package app.deposit.additionaldetails

import androidx.annotation.IdRes
import deposit.verification.DepositView
import deposit6.DepositAllowedValue
import deposit6.DepositBank
import deposit6.DepositIssuer
import deposit6.DepositSubOption

interface AdditionalDetailsView : DepositView {

    fun showContent()
    fun showPhoneField(
        @IdRes id: Int,
        label: String,
        defaultDialPrefix: String,
        hint: String,
        mappedRequestField: String
    )

    fun hideContinueButton()
    fun showIssuers(issuers: List<DepositIssuer>)
    fun enableContinueButton()
    fun showDialPrefix(@IdRes phoneNumberViewId: Int, dialPrefix: String)
    /**
     * The presenter uses markFieldValid and markFieldInvalid for phone fields, and setFieldValid
     * and setFieldInvalid for text fields.
     */
    fun markFieldInvalid(@IdRes id: Int)
    fun setFieldInvalid(@IdRes id: Int)
    fun markFieldValid(@IdRes id: Int)
    fun showSubOptions(subOptions: List<DepositSubOption>)
    fun setFieldValid(@IdRes id: Int)
    fun showTextField(
        @IdRes id: Int,
        label: String,
        helperText: String,
        mappedRequestField: String
    )

    fun showBanks(banks: List<DepositBank>)
    fun showDropdownField(
        label: String,
        allowedValues: List<DepositAllowedValue>,
        mappedRequestField: String
    )

    fun showNoData()
    fun clearFields()
    fun clearPhoneNumber(@IdRes phoneNumberViewId: Int)
}
