/*
 * Validates a deposit amount form built from three fields, amount data, disclaimer selection and
 * picker state, each registered in a FlowFormValidator with its own predicate. Callers push values
 * through updateAmount, updatePurposeAndDisclaimer and setPickerState. The validator's whole-form
 * result is mapped into FormValidated, which carries the stored amount data. The amount field's
 * callback pushes AmountValidated messages into a separate state flow. Both streams merge into
 * validationFlow, and reset pushes Reset into that same state flow.
 */
package com.fenretia.wallet.deposit.ui.amount

import activityresult.ResultProvider
import activityresult.parseDecimal
import androidx.annotation.StringRes
import app.deposit.amount.PurposeDetails
import app.res3.StyleIds
import app.res3.ViewIds
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.utils.FlowFormValidator
import deposit.disclaimer.CardDisclaimerUiModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class AmountFormValidatorInteractor(dispatchersProvider: ResultProvider) {

    /**
     * A null value counts as invalid for the amount field and, through the == true check, for the
     * disclaimer field. The disclaimer field also needs its disclaimer type to be anything but
     * ERROR. Only the amount field has a callback, and it turns the validity result into a helper
     * or error message state.
     */
    private val formValidator: FlowFormValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        .addValidatedField<AmountFormData>(
            ViewIds.amountField,
            validator = { amountData ->
                amountData?.let { amountData ->
                    isAmountValid(amountData)
                } ?: false
            },
            validationCallback = { amountFormData, isAmountFormValid ->
                amountFormData?.let { amountFormData ->
                    validationState.value = amountFormData.createAmountValidated(isAmountFormValid)
                }
            }
        )
        .addValidatedField<DisclaimerOptionSelectionFormData>(
            ViewIds.disclaimerField,
            validator = { disclaimerSelectionFormData ->
                disclaimerSelectionFormData?.isDepositOptionSelected == true &&
                        disclaimerSelectionFormData.disclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR
            },
            validationCallback = null
        )
        .addValidatedField<PickerState>(
            ViewIds.pickerField,
            validator = { pickerState ->
                isPickerOpen(pickerState)
            },
            validationCallback = null
        )
        .build()

    /**
     * Starts as FormValidated(false), so collectors see an invalid form before any input arrives.
     */
    private val validationState: MutableStateFlow<ValidationState> = MutableStateFlow(ValidationState.FormValidated(false))

    // Amount states and whole-form results are delivered on a single stream
    val validationFlow: Flow<ValidationState> = merge(
        validationState,
        formValidator.validationState.map { isFormValid ->
            val formData = formValidator.getValue(ViewIds.amountField) as AmountFormData?
            ValidationState.FormValidated(
                isValid = isFormValid,
                amount = formData?.amount.orEmpty(),
                currencyCode = formData?.currencyCode,
                isGambling = formData?.isGambling ?: false,
                purpose = formData?.purpose.orEmpty(),
                purposeOptions = formData?.purposeOptions
                    ?: emptyList()
            )
        }
    )

    /**
     * A null or unparseable string gives no decimal and fails here, and it fails isAtMostMax in
     * the same way.
     */
    private fun String?.isAtLeastMin(minAmount: BigDecimal): Boolean {
        return this.parseDecimal()?.let { amount ->
            amount >= minAmount
        } ?: false
    }

    private fun String?.isAtMostMax(maxAmount: BigDecimal) : Boolean {
        return this.parseDecimal()?.let { amount ->
            amount <= maxAmount
        } ?: false
    }

    /**
     * Both bounds are inclusive. With min 10 and max 500, "10" and "500" pass, while "9.99",
     * "500.01" and null fail.
     */
    private fun isAmountValid(amountData: AmountFormData): Boolean {
        val amount = amountData.amount
        return amount.isAtLeastMin(amountData.minAmount) &&
                amount.isAtMostMax(amountData.maxAmount)
    }

    /**
     * The branch order matters, because the second branch relies on the first having already ruled
     * out a valid amount. With min 10 and max 500, "600" reaches the second branch and gets the
     * max error. "5" and "abc" fail isAtLeastMin and get the min error. A null or empty amount
     * gets the min message as a helper, not an error.
     */
    private fun AmountFormData.createAmountValidated(isAmountFormValid: Boolean): ValidationState {
        return when {
            isAmountFormValid -> {
                ValidationState.AmountValidated(
                    isValid = true,
                    helperMessageResId = StyleIds.minAmountMessage,
                    helperMessageArg = formattedMinAmount
                )
            }
            amount.isNullOrEmpty().not() && amount.isAtLeastMin(minAmount) -> {
                ValidationState.AmountValidated(
                    isValid = false,
                    errorMessageResId = StyleIds.maxAmountMessage,
                    errorMessageArg = formattedMaxAmount
                )
            }

            amount.isNullOrEmpty().not() -> {
                ValidationState.AmountValidated(
                    isValid = false,
                    errorMessageResId = StyleIds.minAmountMessage,
                    errorMessageArg = formattedMinAmount
                )
            }
            else -> {
                ValidationState.AmountValidated(
                    isValid = false,
                    helperMessageResId = StyleIds.minAmountMessage,
                    helperMessageArg = formattedMinAmount
                )
            }
        }
    }

    /**
     * Returns true only for SELECTED or HIDDEN, so NOT_SELECTED or a null state leaves the picker
     * field invalid.
     */
    private fun isPickerOpen(pickerState: PickerState?): Boolean {
        return pickerState == PickerState.SELECTED || pickerState == PickerState.HIDDEN
    }

    fun updateAmount(
        amount: String?,
        minAmount: BigDecimal,
        formattedMinAmount: String,
        maxAmount: BigDecimal,
        formattedMaxAmount: String,
        currencyCode: String?,
        purposeDetails: PurposeDetails
    ) {
        // Replaces the whole amount field value, so fields from any earlier AmountFormData are not
        // kept.
        formValidator.setValue(
            ViewIds.amountField,
            AmountFormData(
                amount,
                minAmount,
                formattedMinAmount,
                maxAmount,
                formattedMaxAmount,
                currencyCode,
                purposeDetails.isGambling,
                purposeDetails.purpose,
                purposeDetails.purposeOptions
            )
        )
    }

    fun updatePurposeAndDisclaimer(
        isDepositOptionSelected: Boolean,
        isGambling: Boolean?,
        purpose: String?,
        disclaimer: CardDisclaimerUiModel
    ) {
        // The amount value is rewritten only when the gambling flag differs, or when the flag is
        // non-null and the purpose differs. For example, a stored flag of true and an incoming
        // null differ, so the field is cleared to null, which the amount validator treats as
        // invalid. A null flag or missing amount data clears the field, while other changes copy
        // the stored data with the new flag and purpose.
        val amountFormData = formValidator.getValue(ViewIds.amountField) as AmountFormData?
        if (amountFormData?.isGambling != isGambling || (isGambling != null && amountFormData?.purpose != purpose)) {
            formValidator.setValue(
                ViewIds.amountField,
                if (isGambling != null && amountFormData != null) {
                    amountFormData.copy(isGambling = isGambling, purpose = purpose)
                } else {
                    null
                }
            )
        }
        // The disclaimer field is set on every call, whether or not the amount data changed.
        formValidator.setValue(
            ViewIds.disclaimerField,
            DisclaimerOptionSelectionFormData(isDepositOptionSelected, disclaimer)
        )
    }

    fun setPickerState(pickerState: PickerState) {
        formValidator.setValue(ViewIds.pickerField, pickerState)
    }

    /**
     * Only the local state flow is reset, and all values held by formValidator stay as they were.
     */
    fun reset() {
        validationState.value = ValidationState.Reset
    }

    /**
     * Keeps the raw bounds for comparison and the formatted strings as message arguments.
     */
    private data class AmountFormData(
        val amount: String?,
        val minAmount: BigDecimal,
        val formattedMinAmount: String,
        val maxAmount: BigDecimal,
        val formattedMaxAmount: String,
        val currencyCode: String?,
        val isGambling: Boolean?,
        val purpose: String?,
        val purposeOptions: List<String>?
    )

    private data class DisclaimerOptionSelectionFormData(
        val isDepositOptionSelected: Boolean,
        val disclaimer: CardDisclaimerUiModel
    )

    enum class PickerState {
        SELECTED, NOT_SELECTED, HIDDEN
    }

    /**
     * Unused message resource ids default to 0 with empty arguments. FormValidated defaults
     * describe empty amount data.
     */
    sealed class ValidationState {
        data class AmountValidated(
            val isValid: Boolean,
            @StringRes val helperMessageResId: Int = 0,
            val helperMessageArg: String = "",
            @StringRes val errorMessageResId: Int = 0,
            val errorMessageArg: String = ""
        ) : ValidationState()

        data class FormValidated(
            val isValid: Boolean,
            val amount: String = "",
            val currencyCode: String? = null,
            val isGambling: Boolean? = null,
            val purpose: String = "",
            val purposeOptions: List<String> = emptyList()
        ) : ValidationState()

        object Reset : ValidationState()
    }

}
