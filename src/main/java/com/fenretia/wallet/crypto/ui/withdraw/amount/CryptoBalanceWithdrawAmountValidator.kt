/*
 * Validates a withdrawal amount string against a minimum, a maximum and an optional total fee, and
 * turns each result into a form state for the screen. updateAmount packs the text and limits into
 * AmountFormData and hands it to FlowFormValidator, whose validator runs isAmountValid and whose
 * callback writes a detailed SpendAmount into mutableState. The public state flow merges those
 * detailed states with a plain Form state for each validation result, and resetForm pushes
 * FormReset into the same stream.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount

import activityresult.ResultProvider
import activityresult.parseDecimal
import android.content.res.Resources
import com.fenretia.wallet.utils.FlowFormValidator
import app.fxrate.ViewIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.math.BigDecimal

internal class CryptoBalanceWithdrawAmountValidator(
    private val resources: Resources,
    dispatchersProvider: ResultProvider
) {

    /**
     * One validated field, keyed by ViewIds.amountField, carries the whole AmountFormData, so the
     * validator and the callback see the limits together with the text.
     */
    private val formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        .addValidatedField(
            fieldIdRes = ViewIds.amountField,
            validator = { formData: AmountFormData -> isAmountValid(formData) },
            validationCallback = { formData: AmountFormData, isValid: Boolean ->
                // Detailed states are built only when data has been set.
                mutableState.value = buildState(formData, isValid)
            }
        )
        .build()

    private val mutableState = MutableStateFlow<FormState>(FormState.Form(false))

    /**
     * Collectors get both streams interleaved, a Form(isValid) from the validator and a
     * SpendAmount or FormReset from mutableState, so a consumer has to handle all three FormState
     * kinds.
     */
    val state: Flow<FormState> = merge(mutableState, formValidator.validationState.map { FormState.Form(it) })

    /**
     * Reads back the amount text of the AmountFormData last stored under the amount field, or null
     * when none is stored or its amount is null.
     */
    val currentAmount: String?
        get() = formValidator.getValue<AmountFormData>(ViewIds.amountField)?.amount

    fun updateAmount(
        amount: String?,
        minAmount: BigDecimal,
        formattedMinAmount: String,
        maxAmount: BigDecimal,
        formattedMaxAmount: String,
        totalFeeAmount: BigDecimal? = null
    ) {
        // The limits travel with each amount, so a call with unchanged text but new bounds is
        // checked against the new bounds.
        AmountFormData(amount, minAmount, formattedMinAmount, maxAmount, formattedMaxAmount, totalFeeAmount)
            .also { formValidator.setValue(ViewIds.amountField, it) }
    }

    fun resetForm() {
        // Only the state stream is reset; the AmountFormData held by formValidator stays, so
        // currentAmount still returns the old text.
        mutableState.value = FormState.FormReset
    }

    private fun isAmountAboveMin(amount: String?, minAmount: BigDecimal): Boolean {
        // Text that parseDecimal does not turn into a number fails this check, as it fails the
        // other two.
        val number = amount?.trim().parseDecimal() ?: return false
        return number >= minAmount
    }

    private fun isAmountBelowTotalFee(amount: String?, totalFeeAmount: BigDecimal?): Boolean {
        val number = amount?.trim().parseDecimal() ?: return false
        // Passes only when the amount is strictly greater than the fee: with fee 0.002, "0.002"
        // fails and "0.0021" passes; with no fee any parsed number passes.
        return if (totalFeeAmount == null) true else number > totalFeeAmount
    }

    private fun isAmountWithinMax(amount: String?, maxAmount: BigDecimal): Boolean {
        val number = amount?.trim().parseDecimal() ?: return false
        // Inclusive, so an amount equal to maxAmount is allowed.
        return number <= maxAmount
    }

    private fun isAmountValid(amountFormData: AmountFormData): Boolean =
        amountFormData.run {
            // All three checks must pass: with min 0.01, max 5 and fee 0.002, "0.5" is valid,
            // while "6" fails only the max check.
            isAmountAboveMin(amount, minAmount) &&
                isAmountWithinMax(amount, maxAmount) &&
                isAmountBelowTotalFee(amount, totalFeeAmount)
        }

    private fun buildState(
        amountFormData: AmountFormData,
        isValid: Boolean
    ): FormState =
        if (isValid) {
            FormState.SpendAmount(
                isValid = true,
                helperMessage = resources.getString(
                    evmebex.R.string.withdraw_amount_form_helper,
                    amountFormData.formattedMinAmount
                )
            )
        } else {
            val amount = amountFormData.amount
            // An empty or null amount counts as not yet typed, so the minimum is shown as helper
            // text rather than as an error.
            if (amount.isNullOrEmpty()) {
                FormState.SpendAmount(
                    isValid = false,
                    helperMessage = resources.getString(
                        evmebex.R.string.withdraw_amount_form_helper,
                        amountFormData.formattedMinAmount
                    )
                )
            } else {
                // Checks run in a fixed order (min, then fee, then max), so the first failing rule
                // picks the message; the else branch is reached when min and fee pass, leaving max
                // as the failed check.
                when {
                    // Unparseable text also lands here and shows the minimum-amount message.
                    !isAmountAboveMin(amount, amountFormData.minAmount) ->
                        FormState.SpendAmount(
                        isValid = false,
                        errorMessage = resources.getString(
                            evmebex.R.string.withdraw_amount_form_helper,
                            amountFormData.formattedMinAmount
                        )
                    )

                    // A fee failure sets both an error and a disclaimer; this is the only state
                    // that fills highTotalFeeDisclaimer.
                    !(isAmountBelowTotalFee(amount, amountFormData.totalFeeAmount)) ->
                        FormState.SpendAmount(
                            isValid = false,
                            errorMessage = resources.getString(
                                evmebex.R.string.withdraw_amount_form_validation_low_total_fee_error
                            ),
                            highTotalFeeDisclaimer = resources.getString(
                                evmebex.R.string.withdraw_amount_form_validation_low_total_fee_disclaimer
                            )
                        )

                    else -> FormState.SpendAmount(
                        isValid = false,
                        errorMessage = resources.getString(
                            evmebex.R.string.withdraw_amount_form_validation_max_amount_error,
                            amountFormData.formattedMaxAmount
                        )
                    )
                }
            }
        }

    /**
     * Pairs the raw text with numeric limits for the checks and preformatted strings for the
     * messages.
     */
    data class AmountFormData(
        val amount: String?,
        val minAmount: BigDecimal,
        val formattedMinAmount: String,
        val maxAmount: BigDecimal,
        val formattedMaxAmount: String,
        val totalFeeAmount: BigDecimal?
    )

    sealed class FormState {
        data class SpendAmount(
            val isValid: Boolean,
            val helperMessage: String? = null,
            val errorMessage: String? = null,
            val highTotalFeeDisclaimer: String? = null
        ) : FormState()

        data class Form(val isValid: Boolean) : FormState()
        data object FormReset : FormState()
    }
}
