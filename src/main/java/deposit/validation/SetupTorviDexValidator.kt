/*
 * Validates a deposit setup form made of an amount, a threshold, a deposit option with its
 * disclaimer, and a purpose picker. Each on…Changed method wraps the raw input and its limits in a
 * data holder and stores it in a FlowFormValidator under a ViewIds key. The validator lambdas
 * registered by the builder extensions decide whether each field is valid. The amount and
 * threshold callbacks also compute an AmountValidation and publish it through mutableFormState.
 * formState merges those limit events with the validator's overall validity.
 */
package deposit.validation

import activityresult.ResultProvider
import activityresult.parseDecimal
import app.res3.ViewIds
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.utils.FlowFormValidator
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.validation.SetupTorviDexValidator.FormEvent.AddAmount
import deposit.validation.SetupTorviDexValidator.FormEvent.FormValidated
import deposit.validation.SetupTorviDexValidator.FormEvent.ThresholdAmount
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Only the value returned by getResponse is used, and only to construct the validator builder.
 */
class SetupTorviDexValidator(dispatchersProvider: ResultProvider) {

    /**
     * The default HIDDEN is accepted by isPurposeValid, so a picker that is not shown does not
     * block the form.
     */
    data class PurposePickerFormData(val state: PurposeState = PurposeState.HIDDEN)
    enum class PurposeState { SELECTED, NOT_SELECTED, HIDDEN }

    /**
     * This field passes only when the option is selected and the disclaimer is not of type ERROR.
     * A null disclaimer counts as not ERROR.
     */
    private data class DisclaimerOptionSelectionFormData(
        val isDepositOptionSelected: Boolean,
        val disclaimer: CardDisclaimerUiModel?
    )

    /**
     * Unlike ThresholdFormData, the maximum here is never null, so the amount always has an upper
     * limit.
     */
    private data class AddAmountFormData(
        val amount: String?,
        val minAmount: BigDecimal,
        val formattedMinAmount: String,
        val maxAmount: BigDecimal,
        val formattedMaxAmount: String
    )

    /**
     * A null maxThreshold means no upper limit. If maxThreshold is set and the input exceeds it,
     * formattedMaxThreshold must also be set, or requireNotNull in buildAmountValidation throws.
     */
    private data class ThresholdFormData(
        val threshold: String?,
        val minThreshold: BigDecimal,
        val formattedMinThreshold: String,
        val maxThreshold: BigDecimal?,
        val formattedMaxThreshold: String?
    )

    /**
     * This is the result of buildAmountValidation. Valid still carries the minimum so the UI can
     * keep showing it.
     */
    sealed class AmountValidation {
        data class BelowMinLimit(
            val minAmount: BigDecimal,
            val formattedMinAmount: String
        ) : AmountValidation()

        data class AboveMaxLimit(
            val maxAmount: BigDecimal,
            val formattedMaxAmount: String
        ) : AmountValidation()

        data class Valid(val minAmount: BigDecimal, val formattedMinAmount: String) :
            AmountValidation()
    }

    /**
     * The fields are registered on the builder before build(), and the ids must match the ViewIds
     * used by the on…Changed setters.
     */
    private val setupTorviDexValidator: FlowFormValidator = FlowFormValidator.Builder(
        dispatchersProvider.getResponse()
    ).addAmountField()
        .addThresholdField()
        .addDepositOptionSelectionField()
        .addPurposePickerField()
        .build()

    /**
     * This holds the latest AddAmount or ThresholdAmount event. As a StateFlow it drops a value
     * equal to the current one, so an unchanged result is not emitted again.
     */
    private val mutableFormState: MutableStateFlow<FormEvent> =
        MutableStateFlow<FormEvent>(FormValidated(false))

    /**
     * The parameter order differs from the AddAmountFormData constructor, which takes
     * formattedMinAmount before maxAmount. The positional call below follows the constructor's
     * order.
     */
    fun onAmountChanged(
        amount: String?,
        minAmount: BigDecimal,
        maxAmount: BigDecimal,
        formattedMinAmount: String,
        formattedMaxAmount: String
    ) {
        setupTorviDexValidator
            .setValue(
                ViewIds.amount,
                AddAmountFormData(
                    amount,
                    minAmount,
                    formattedMinAmount,
                    maxAmount,
                    formattedMaxAmount
                )
            )
    }

    fun onDepositOptionChanged(
        isDepositOptionSelected: Boolean,
        disclaimer: CardDisclaimerUiModel?
    ) {
        setupTorviDexValidator
            .setValue(
                ViewIds.depositOption,
                DisclaimerOptionSelectionFormData(
                    isDepositOptionSelected,
                    disclaimer
                )
            )
    }

    /**
     * The data is stored unchanged, and the purpose field has no callback, so it affects only
     * overall validity.
     */
    fun onPurposePickerChanged(purposePickerFormData: PurposePickerFormData) {
        setupTorviDexValidator
            .setValue(ViewIds.purposePicker, purposePickerFormData)
    }

    /**
     * Named arguments keep the nullable maximum and its formatted text paired correctly.
     */
    fun onThresholdChanged(
        threshold: String?,
        minThreshold: BigDecimal,
        maxThreshold: BigDecimal?,
        formattedMinThreshold: String,
        formattedMaxThreshold: String?
    ) {
        setupTorviDexValidator
            .setValue(
                ViewIds.threshold,
                ThresholdFormData(
                    threshold = threshold,
                    minThreshold = minThreshold,
                    formattedMinThreshold = formattedMinThreshold,
                    maxThreshold = maxThreshold,
                    formattedMaxThreshold = formattedMaxThreshold
                )
            )
    }

    /**
     * This must stay declared after setupTorviDexValidator and mutableFormState, because
     * properties initialise in declaration order. It starts with FormValidated(false), then
     * interleaves per-field limit events with overall validity.
     */
    val formState: Flow<FormEvent> = merge(
        mutableFormState,
        setupTorviDexValidator.validationState.map(::FormValidated)
    )

    /**
     * For example, with input "50", min 10 and max 100 the result is true, while "150" gives
     * false. A null max leaves only the minimum check.
     */
    private fun isAmountValid(
        amountInput: String?,
        minAmount: BigDecimal,
        maxAmount: BigDecimal?
    ): Boolean = isAboveMinimum(amountInput, minAmount) &&
        isBelowMaximum(amountInput, maxAmount)

    /**
     * A null state fails, as does NOT_SELECTED.
     */
    private fun isPurposeValid(purposeState: PurposeState?): Boolean =
        purposeState == PurposeState.SELECTED || purposeState == PurposeState.HIDDEN

    /**
     * The validator treats missing data as invalid. The callback ignores its second argument and
     * turns the same data into an AddAmount event.
     */
    private fun FlowFormValidator.Builder.addAmountField(): FlowFormValidator.Builder {
        addValidatedField<AddAmountFormData>(
            fieldIdRes = ViewIds.amount,
            validator = {
                it ?: return@addValidatedField false
                isAmountValid(
                    amountInput = it.amount,
                    minAmount = it.minAmount,
                    maxAmount = it.maxAmount
                )
            },
            validationCallback = { data, _ ->
                data ?: return@addValidatedField

                val validationResult = buildAmountValidation(
                    data.amount,
                    data.minAmount,
                    data.formattedMinAmount,
                    data.maxAmount,
                    data.formattedMaxAmount
                )

                mutableFormState.value = AddAmount(validationResult)
            }
        )
        return this
    }

    /**
     * There is no callback here, so no limit event is emitted for this field.
     */
    private fun FlowFormValidator.Builder.addPurposePickerField(): FlowFormValidator.Builder {
        addValidatedField<PurposePickerFormData>(
            fieldIdRes = ViewIds.purposePicker,
            validator = { isPurposeValid(purposeState = it?.state) },
            validationCallback = null
        )
        return this
    }

    /**
     * This mirrors the amount field but passes a nullable maximum and emits ThresholdAmount.
     */
    private fun FlowFormValidator.Builder.addThresholdField(): FlowFormValidator.Builder {
        addValidatedField<ThresholdFormData>(
            fieldIdRes = ViewIds.threshold,
            validator = {
                it ?: return@addValidatedField false
                isAmountValid(
                    amountInput = it.threshold,
                    minAmount = it.minThreshold,
                    maxAmount = it.maxThreshold
                )
            },
            validationCallback = { data, _ ->
                data ?: return@addValidatedField

                val validationResult = buildAmountValidation(
                    data.threshold,
                    data.minThreshold,
                    data.formattedMinThreshold,
                    data.maxThreshold,
                    data.formattedMaxThreshold
                )

                mutableFormState.value = ThresholdAmount(validationResult)
            }
        )
        return this
    }

    /**
     * Input that is null or that parseDecimal cannot turn into a number gives false. For example,
     * "9.99" against a minimum of 10 is false.
     */
    private fun isAboveMinimum(value: String?, minAmount: BigDecimal): Boolean =
        value.parseDecimal()?.let { it >= minAmount } ?: false

    // A missing maximum means there is no upper limit
    private fun isBelowMaximum(value: String?, maxAmount: BigDecimal?): Boolean =
        maxAmount?.let { max -> value.parseDecimal()?.let { it <= max } ?: false } ?: true

    /**
     * Null and "" count as absent. Whitespace such as " " counts as present.
     */
    private fun String?.isPresent(): Boolean {
        return this?.isEmpty()?.not() ?: false
    }

    // Empty input is reported as valid so no limit error is shown before the user types
    private fun buildAmountValidation(
        amount: String?,
        minAmount: BigDecimal,
        formattedMinAmount: String,
        maxAmount: BigDecimal?,
        formattedMaxAmount: String?
    ): AmountValidation {
        // The minimum is checked first. Present text that cannot be parsed also fails
        // isAboveMinimum, so for example "abc" with min 10 yields BelowMinLimit.
        return when {
            amount.isPresent() &&
                !isAboveMinimum(amount, minAmount) ->
                AmountValidation.BelowMinLimit(
                    minAmount = minAmount,
                    formattedMinAmount = formattedMinAmount
                )

            // This branch is reached only when the amount is above the minimum. isBelowMaximum
            // returns false only for a non-null maxAmount, so the first requireNotNull holds. The
            // second one throws if formattedMaxAmount is null.
            amount.isPresent() &&
                !isBelowMaximum(amount, maxAmount) ->
                AmountValidation.AboveMaxLimit(
                    maxAmount = requireNotNull(maxAmount),
                    formattedMaxAmount = requireNotNull(formattedMaxAmount)
                )
            else -> AmountValidation.Valid(
                minAmount = minAmount,
                formattedMinAmount = formattedMinAmount
            )
        }
    }

    /**
     * Missing data, an unselected option, or an ERROR disclaimer each make this field invalid.
     */
    private fun FlowFormValidator.Builder.addDepositOptionSelectionField(): FlowFormValidator.Builder {
        addValidatedField<DisclaimerOptionSelectionFormData>(
            fieldIdRes = ViewIds.depositOption,
            validator = {
                it ?: return@addValidatedField false

                return@addValidatedField it.isDepositOptionSelected &&
                    it.disclaimer?.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR
            },
            validationCallback = null
        )
        return this
    }

    /**
     * AddAmount and ThresholdAmount come from mutableFormState. FormValidated comes from the
     * initial value and from validationState.
     */
    sealed interface FormEvent {
        data class AddAmount(val amountValidation: AmountValidation) : FormEvent
        data class FormValidated(val isValid: Boolean) : FormEvent
        data class ThresholdAmount(val amountValidation: AmountValidation) : FormEvent
    }
}
