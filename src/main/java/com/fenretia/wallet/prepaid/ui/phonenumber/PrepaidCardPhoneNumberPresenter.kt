/*
 * This presenter enables the submit button only while the phone number is non-empty, checked
 * through a FlowFormValidator. It shows a picked dial prefix and returns the prefix and number
 * joined with a space. setInitialData must run first, because it creates the validator that
 * onPhoneNumberChanged uses.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber

import dispatchers.DispatchersProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.FlowFormValidator
import app.auth3.ModelProvider as PresenterFacade
import country.DialPrefixResult as DialPrefixActivityResult
import res.ViewIds

class PrepaidCardPhoneNumberPresenter(
    presenterFacade: PresenterFacade,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<PhoneNumberView>(presenterFacade), PhoneNumberPresenter {

    /**
     * Created in setupFormValidator. Calling onPhoneNumberChanged before setInitialData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    private fun applyValidation(isValid: Boolean) {
        if (isValid) applyOnView { enableButton() } else applyOnView { disableButton() }
    }

    private fun setupFormValidator() {
        // The builder receives the response dispatcher, and the built validator's validationState
        // flow is handed to launchFlow.
        formValidator = FlowFormValidator.Builder(dispatchersProvider.response()).apply {
            // The phone field is valid when its text is non-empty. Each validation result is sent
            // to applyValidation to toggle the button.
            addValidatedField<String>(
                fieldIdRes = ViewIds.phoneNumberField,
                validator = { text -> !text.isNullOrEmpty() },
                validationCallback = { _, isValid ->
                    applyValidation(isValid)
                }
            )
        }.build().also { launchFlow(it.validationState) }
    }

    override fun onDialPrefixResult(dialPrefixActivityResult: DialPrefixActivityResult) {
        // Any result other than Success is ignored, so the current prefix stays on screen.
        if (dialPrefixActivityResult is DialPrefixActivityResult.Success) {
            applyOnView { showDialPrefix(dialPrefixActivityResult.dialPrefix) }
        }
    }

    override fun setInitialData(prefix: String, phoneNumber: String) {
        setupFormValidator()
        applyOnView {
            showDialPrefix(prefix)
            showPhoneNumber(phoneNumber)
        }
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        // The value is stored under the same field ID the validator registered, which triggers
        // revalidation.
        formValidator.setValue(ViewIds.phoneNumberField, phoneNumber)
    }

    override fun submitPhoneNumber(prefix: CharSequence?, phoneNumber: String) {
        applyOnView {
            // For example, prefix "+31" and number "612" are returned as "+31 612".
            returnResult(
                EXTRA_PHONE_NUMBER, "$prefix $phoneNumber"
            )
            finish()
        }
    }

    override fun onDialPrefixClicked() {
        applyOnView {
            openDialPrefixPicker()
        }
    }

    companion object {
        /**
         * This is the result key for the returned number. It is separate from the activity's
         * identically named input key.
         */
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
    }
}
