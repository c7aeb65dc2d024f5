/*
 * Validates a login form's username and password and publishes the results as one flow of
 * validation states. The setters pass raw values into a FlowFormValidator built with an email
 * field and a non-empty text field. Its per-field callbacks write email or password results into a
 * state flow, and its overall validity flow is wrapped to emit form-level states. Both sources are
 * merged into state, whose state-flow side starts at an invalid form.
 */
package activation.interactor

import activityresult.ResultProvider
import androidx.annotation.StringRes
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import resources.ConsentKeys
import resources.ViewIds

class LoginFormValidatorInteractor(dispatchersProvider: ResultProvider) {
    sealed class FormValidationState {
        data class EmailValidated(val isValid: Boolean, @StringRes val errorMessageResId: Int) : FormValidationState()
        data class FormValidated(val isValid: Boolean) : FormValidationState()
        data class PasswordValidated(val isValid: Boolean) : FormValidationState()
    }

    /**
     * Each field key here is the one the setters below pass to setValue.
     */
    private val validator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
        .addEmailField(ViewIds.username, ::updateEmailState)
        .addNonEmptyTextField(ViewIds.password, ::updatePasswordState)
        .build()

    /**
     * Keeps only the latest field result, so a quick email result can be replaced by a password
     * result before a slow collector reads it.
     */
    private val mutableState: MutableStateFlow<FormValidationState> =
        MutableStateFlow(FormValidationState.FormValidated(false))

    /**
     * Field and form states arrive interleaved in the order the two sources emit them.
     */
    val state: Flow<FormValidationState> =
        merge(mutableState, ValidationStateFlow(validator.validationState))

    private fun updateEmailState(value: String?, isValid: Boolean) {
        mutableState.value = toValidationState(value, isValid)
    }

    private fun updatePasswordState(value: String?, isValid: Boolean) {
        // Checks emptiness on top of the validator's result, so a null or empty password always
        // yields false.
        mutableState.value = FormValidationState.PasswordValidated(isValid && !value.isNullOrEmpty())
    }

    /**
     * Valid input gets error resource 0, invalid null or empty input gets emailRequired, and
     * invalid non-empty input such as "abc" gets invalidEmail.
     */
    private fun toValidationState(value: String?, isValid: Boolean) = when {
        isValid -> FormValidationState.EmailValidated(isValid = true, errorMessageResId = 0)
        value.isNullOrEmpty() -> FormValidationState.EmailValidated(
            isValid = false,
            errorMessageResId = ConsentKeys.emailRequired
        )
        else -> FormValidationState.EmailValidated(isValid = false, errorMessageResId = ConsentKeys.invalidEmail)
    }

    fun setPassword(password: String?) {
        validator.setValue(ViewIds.password, password)
    }

    fun setUsername(username: String?) {
        validator.setValue(ViewIds.username, username)
    }

    // Maps the overall form validity to FormValidated states.
    private class ValidationStateFlow(private val flow: Flow<Boolean>) :
        Flow<FormValidationState.FormValidated> {
        /**
         * Each collect call subscribes to the wrapped validity flow and forwards every Boolean
         * unfiltered.
         */
        override suspend fun collect(collector: FlowCollector<FormValidationState.FormValidated>) {
            flow.collect(ValidationStateCollector(collector))
        }

        private class ValidationStateCollector(
            private val collector: FlowCollector<FormValidationState.FormValidated>
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(FormValidationState.FormValidated(value))
            }
        }
    }
}
