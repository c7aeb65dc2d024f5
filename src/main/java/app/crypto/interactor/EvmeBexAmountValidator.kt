/*
 * Validates a spend amount against a minimum, a maximum and an optional total fee, and validates a
 * receive amount, publishing the outcome as a stream of FormState values. Callers push input
 * through setAmountForm and setReceiveAmount into a FlowFormValidator. Its per-field callbacks
 * write a detailed state into formState, and its overall validation result is mapped to
 * FormState.Form. Both sources are merged into the single flow returned by getFormStates.
 * resetForm writes FormReset straight into the same formState, bypassing the validator.
 */
package app.crypto.interactor

import android.content.res.Resources
import activityresult.ResultProvider
import activityresult.parseDecimal
import app.fxrate.StringIds
import app.fxrate.ViewIds
import com.fenretia.wallet.utils.FlowFormValidator
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class EvmeBexAmountValidator(
    private val resources: Resources,
    dispatchersProvider: ResultProvider
) {
    /**
     * SpendAmount carries at most one of helperMessage or errorMessage. Only the below-total-fee
     * case also sets highTotalFeeDisclaimer.
     */
    sealed class FormState {

        data class SpendAmount(
            val isValid: Boolean,
            val helperMessage: String? = null,
            val errorMessage: String? = null,
            val highTotalFeeDisclaimer: String? = null
        ) : FormState()

        data class ReceiveAmount(val isValid: Boolean) : FormState()

        data class Form(val isValid: Boolean) : FormState()

        data object FormReset : FormState()
    }

    /**
     * Bundles the raw amount text with its limits so the validator stores and checks them as one
     * field value. The formatted strings are used only for messages.
     */
    data class AmountFormData(
        val amount: String?,
        val minAmount: BigDecimal,
        val formattedMinAmount: String,
        val maxAmount: BigDecimal,
        val formattedMaxAmount: String,
        val totalFeeAmount: BigDecimal?
    )

    /**
     * The amountForm callback skips a null value, so no SpendAmount is emitted for it. The
     * receiveAmount field passes only its validity through as ReceiveAmount.
     */
    private val formValidator: FlowFormValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        .addValidatedField(
            ViewIds.amountForm,
            { amountFormData: AmountFormData? -> amountFormData != null && isAmountFormValid(amountFormData) },
            { amountFormData: AmountFormData?, isValid: Boolean ->
                if (amountFormData != null) {
                    formState.value = buildFormState(amountFormData, isValid)
                }
            }
        )
        .addNonEmptyTextField(ViewIds.receiveAmount, { _, isValid -> formState.value = FormState.ReceiveAmount(isValid) })
        .build()

    /**
     * Starts as an invalid Form. Being a StateFlow, assigning a value equal to the current one
     * emits nothing.
     */
    private val formState = MutableStateFlow<FormState>(FormState.Form(false))
    private val formStates: Flow<FormState> =
        merge(formState, formValidator.validationState.map { FormState.Form(it) })

    /**
     * The minimum and maximum bounds are inclusive, while the fee bound is strict. Text that does
     * not parse fails every check.
     */
    private fun isAmountFormValid(amountFormData: AmountFormData): Boolean {
        val amount = amountFormData.amount
        return isAboveMinimum(amount, amountFormData.minAmount) &&
                isBelowMaximum(amount, amountFormData.maxAmount) &&
                isAboveTotalFee(amount, amountFormData.totalFeeAmount)
    }

    /**
     * Branch order picks the message. For example, with min 10, max 100 and fee 12, an amount of
     * "11" passes the minimum but fails the fee check, so it gets the fee error. Unparsable text
     * such as "abc" falls to the minimum error. Empty text shows the minimum as a helper rather
     * than an error.
     */
    private fun buildFormState(amountFormData: AmountFormData, isValid: Boolean): FormState = when {
        isValid -> FormState.SpendAmount(
            true,
            helperMessage = resources.getString(StringIds.minAmountMessage, amountFormData.formattedMinAmount)
        )
        amountFormData.amount.isNullOrEmpty() -> FormState.SpendAmount(
            false,
            helperMessage = resources.getString(StringIds.minAmountMessage, amountFormData.formattedMinAmount)
        )
        !isAboveMinimum(amountFormData.amount, amountFormData.minAmount) -> FormState.SpendAmount(
            false,
            errorMessage = resources.getString(StringIds.minAmountMessage, amountFormData.formattedMinAmount)
        )
        !isAboveTotalFee(amountFormData.amount, amountFormData.totalFeeAmount) -> FormState.SpendAmount(
            false,
            errorMessage = resources.getString(StringIds.amountBelowTotalFeeError),
            highTotalFeeDisclaimer = resources.getString(StringIds.highTotalFeeDisclaimer)
        )
        else -> FormState.SpendAmount(
            false,
            errorMessage = resources.getString(StringIds.maxAmountError, amountFormData.formattedMaxAmount)
        )
    }

    /**
     * Returns false when the amount is null or parseDecimal yields null.
     */
    private fun isAboveMinimum(value: String?, minAmount: BigDecimal) =
        value?.trim().parseDecimal()?.let { it >= minAmount } ?: false

    // Without a known total fee any parsable amount passes.
    private fun isAboveTotalFee(value: String?, totalFeeAmount: BigDecimal?) =
        value?.trim().parseDecimal()?.let {
            // The amount must exceed the fee; an amount exactly equal to the fee is rejected.
            if (totalFeeAmount == null) true else it > totalFeeAmount
        } ?: false

    private fun isBelowMaximum(value: String?, maxAmount: BigDecimal) =
        value?.trim().parseDecimal()?.let { it <= maxAmount } ?: false

    fun getReceiveAmount(): String? = formValidator.getValue(ViewIds.receiveAmount) as String?

    fun getFormStates(): Flow<FormState> = formStates

    /**
     * Returns null both when no form value has been set and when the stored amount is null.
     */
    fun getAmount() = (formValidator.getValue(ViewIds.amountForm) as AmountFormData?)?.amount

    fun setReceiveAmount(receiveAmount: String?) {
        formValidator.setValue(ViewIds.receiveAmount, receiveAmount)
    }

    fun setAmountForm(
        amount: String?,
        minAmount: BigDecimal,
        formattedMinAmount: String,
        maxAmount: BigDecimal,
        formattedMaxAmount: String,
        totalFeeAmount: BigDecimal? = null
    ) {
        formValidator.setValue(
            ViewIds.amountForm, AmountFormData(
                amount,
                minAmount,
                formattedMinAmount,
                maxAmount,
                formattedMaxAmount,
                totalFeeAmount
            )
        )
    }

    /**
     * Only changes the published state; stored field values stay as they were.
     */
    fun resetForm() {
        formState.value = FormState.FormReset
    }
}
