/*
 * Builds a FlowFormValidator whose fields match the given list of apply steps and exposes one
 * merged flow of validation events. buildValidationFlow must run first, because it creates the
 * validator and a state flow seeded with the initial form result. The setter methods and the phone
 * number callback both depend on these lateinit fields. Each phone number check is reported
 * through that state flow as MobileNumberInputValidated, while the validator's own state is mapped
 * to FormValidated.
 */
package prepaid.apply

import activityresult.ResultProvider
import androidx.annotation.IdRes
import app.cards3.AddressField
import app.payment2.PhoneNumberValidator
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import com.fenretia.wallet.utils.FlowFormValidator
import ids.ViewIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Builds the form validation for the prepaid card application from the given apply steps.
 */
class PrepaidCardApplyValidator(
    private val dispatchersProvider: ResultProvider,
    private val phoneNumberValidator: PhoneNumberValidator
) {

    private lateinit var formValidator: FlowFormValidator
    /**
     * Holds both the initial form state and later phone number results; as a MutableStateFlow it
     * keeps only the latest value and skips a value equal to the current one.
     */
    private lateinit var validationFlow: MutableStateFlow<ValidationState>

    /**
     * Returns a flow of validation states: the initial form state and mobile number validations,
     * merged with the form's validation state.
     */
    fun buildValidationFlow(
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>,
        applyStates: List<ApplyStep>
    ): Flow<ValidationState> {
        val formValidatorBuilder = FlowFormValidator.Builder(dispatchersProvider.getResponse())

        // Each step adds one field: the two checkbox steps register Boolean fields under different
        // view ids, and the phone step registers a String field.
        applyStates.forEach { step ->
            when (step) {
                ApplyStep.CheckboxStep -> {
                    formValidatorBuilder.addCheckBoxField(ViewIds.CHECKBOX)
                }
                ApplyStep.PhoneNumberStep -> {
                    formValidatorBuilder.addMobileNumberField(addressValidations)
                }
                ApplyStep.OptInCheckboxStep -> {
                    formValidatorBuilder.addCheckBoxField(ViewIds.OPT_IN_CHECKBOX)
                }
            }
        }

        formValidator = formValidatorBuilder.build()
        // With no steps nothing needs input, so the form starts as FormValidated(true); otherwise
        // it starts as FormValidated(false) until the validator reports otherwise.
        validationFlow =
            MutableStateFlow(ValidationState.FormValidated(applyStates.isEmpty()))
        // merge forwards values from both sources as they arrive, so collectors can receive the
        // seeded FormValidated and the validator's first mapped state one after the other.
        return merge(
            validationFlow,
            formValidator.validationState.map { ValidationState.FormValidated(it) }
        )
    }

    private fun FlowFormValidator.Builder.addMobileNumberField(
        addressValidations: Map<AddressField, PrepaidCardAddressValidationUiModel>
    ): FlowFormValidator.Builder {
        return addValidatedField<String>(
            ViewIds.PHONE_NUMBER,
            validator = { phoneNumberValidator.isPhoneNumberValid(it, addressValidations[AddressField.PHONE_NUMBER]) },
            validationCallback = { phoneNumber, isValid -> emitMobileNumberValidation(phoneNumber, isValid) }
        )
    }

    private fun emitMobileNumberValidation(phoneNumber: String, isValid: Boolean) {
        // tryEmit sets the state flow's value, replacing whatever it last held, including the
        // initial FormValidated.
        validationFlow.tryEmit(ValidationState.MobileNumberInputValidated(isValid))
    }


    private fun FlowFormValidator.Builder.addCheckBoxField(@IdRes id: Int): FlowFormValidator.Builder {
        return addValidatedField<Boolean>(
            fieldIdRes = id,
            validator = { it == true },
            validationCallback = null
        )
    }

    /**
     * These setters use formValidator, so calling any of them before buildValidationFlow throws
     * UninitializedPropertyAccessException.
     */
    fun setCheckBoxChecked(isChecked: Boolean) = formValidator.setValue(ViewIds.CHECKBOX, isChecked)

    fun setPhoneNumber(phoneNumber: String?) = formValidator.setValue(ViewIds.PHONE_NUMBER, phoneNumber)

    fun setOptInChecked(isChecked: Boolean) = formValidator.setValue(ViewIds.OPT_IN_CHECKBOX, isChecked)


    /**
     * Separates the phone field's own result from the result for the whole form, so collectors can
     * handle each one separately.
     */
    sealed class ValidationState {
        data class MobileNumberInputValidated(val isValid: Boolean) : ValidationState()
        data class FormValidated(val isValid: Boolean) : ValidationState()
    }
}
