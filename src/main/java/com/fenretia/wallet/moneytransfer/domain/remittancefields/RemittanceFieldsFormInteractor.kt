/*
 * Validates a remittance form built from a dynamic list of fields and streams the results.
 * initAndGetAsFlowable registers each field with a FlowFormValidator according to its type, keeps
 * the built validator, and returns one flow that merges per-field results from stateFlow with
 * form-wide validity mapped from the validator. onFieldChanged then passes user input to that
 * validator, so it must only be called after initialisation. Text and phone fields report their
 * own result with an error message, while picker and date picker fields pass no callback and emit
 * no per-field result from here.
 */
package com.fenretia.wallet.moneytransfer.domain.remittancefields

import activityresult.ResultProvider
import analytics.AnalyticsHub
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.moneytransfer.api.model.PaymentInstrumentFieldType
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.p2p.model.PaymentInstrumentField

internal class RemittanceFieldsFormInteractor(
    private val remittanceFieldErrorMessageResolver: RemittanceFieldErrorMessageResolver,
    private val dispatchersProvider: ResultProvider,
    private val tracker: AnalyticsHub
) {

    /**
     * Set by initAndGetAsFlowable; calling onFieldChanged before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Starts with the form marked invalid; as a StateFlow it drops any emission equal to its
     * current value, so the same field result repeated in a row is not sent again.
     */
    private val stateFlow = MutableStateFlow<ValidationState>(ValidationState.FormValidated(false))

    fun initAndGetAsFlowable(instrumentFieldModels: List<InstrumentFieldModel>): Flow<ValidationState> {
        return FlowFormValidator.Builder(dispatchersProvider.getResponse(), TYPE_DELAY).apply {
            instrumentFieldModels.forEach { field ->
                addField(field.id, field.paymentInstrumentField)
            }
        }
            .build()
            .run {
                formValidator = this
                merge(stateFlow, validationState.map { ValidationState.FormValidated(it) })
            }
    }

    fun onFieldChanged(id: Int, value: String?) {
        formValidator.setValue(id, value)
    }

    private fun FlowFormValidator.Builder.addField(
        id: Int,
        instrumentField: PaymentInstrumentField
    ) {
        // Types other than these four are reported to the tracker and never registered, so that
        // field takes no part in validation here.
        when (instrumentField.type) {
            PaymentInstrumentFieldType.TEXT_FIELD.value -> addTextField(id, instrumentField)
            PaymentInstrumentFieldType.PHONE_NUMBER.value -> addTextField(id, instrumentField)
            PaymentInstrumentFieldType.PICKER.value -> addSpinnerField(id, instrumentField)
            PaymentInstrumentFieldType.DATE_PICKER.value -> addDatePickerField(id, instrumentField)
            else -> tracker.trackException(IllegalStateException("Unexpected remittance field detected!"))
        }
    }

    private fun FlowFormValidator.Builder.addTextField(id: Int, instrumentField: PaymentInstrumentField) {
        // The error message is resolved for every result, valid or not, so the consumer decides
        // whether to show it.
        addValidatedField<String>(id, { text -> isValueValid(text, instrumentField) }) { text, isValid ->
            stateFlow.tryEmit(
                ValidationState.TextFieldValidated(
                    id,
                    isValid,
                    remittanceFieldErrorMessageResolver.resolveErrorMessage(instrumentField.errorKey)
                )
            )
        }
    }

    // A mandatory date picker is only invalid while no value has been set
    private fun FlowFormValidator.Builder.addDatePickerField(id: Int, instrumentField: PaymentInstrumentField) {
        // An empty string still counts as a set value here, unlike for text fields.
        addValidatedField<String>(id, {
            (instrumentField.isMandatory && it == null).not()
        }, null)
    }

    private fun FlowFormValidator.Builder.addSpinnerField(id: Int, instrumentField: PaymentInstrumentField) {
        addValidatedField<String>(id, {
            isValueValid(it, instrumentField)
        }, null)
    }

    // Non-empty values are checked against the field pattern, empty ones only fail when mandatory
    private fun isValueValid(text: String?, instrumentField: PaymentInstrumentField): Boolean {
        return if (text.isNullOrEmpty().not()) {
            // text!! cannot fail after the emptiness check; matches needs the whole value to fit,
            // so pattern \d{9} rejects "12345", and a missing pattern accepts anything.
            instrumentField.valuePattern?.toRegex()?.matches(text!!) ?: true
        } else instrumentField.isMandatory.not()
    }

    data class InstrumentFieldModel(
        val id: Int,
        val paymentInstrumentField: PaymentInstrumentField
    )

    sealed class ValidationState {
        data class TextFieldValidated(
            val id: Int,
            val isValid: Boolean,
            val errorMessage: String
        ) : ValidationState()

        data class FormValidated(val isValid: Boolean) : ValidationState()
    }

    companion object {
        @VisibleForTesting
        const val TYPE_DELAY = 300L
    }
}
