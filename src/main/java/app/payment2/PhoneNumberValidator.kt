/*
 * Decides whether a phone number is valid, using the pattern and length limits of an optional
 * validation model or, without one, a ten-digit default pattern.
 */
package app.payment2

import activityresult.isNonBlank
import activityresult.isNullOrBlank
import app.prepaidcard.PrepaidCardAddressValidationUiModel
import java.util.regex.Pattern

class PhoneNumberValidator {

    private fun compilePattern(addressValidation: PrepaidCardAddressValidationUiModel?): Pattern =
        addressValidation?.let {
            Pattern.compile(it.pattern)
        } ?: Pattern.compile(DEFAULT_PHONE_REGEX)

    private fun isEmptyAllowed(phoneNumber: String?, isRequired: Boolean) =
        isRequired.not() && phoneNumber.isNullOrBlank()

    private fun matchesPattern(phoneNumber: String, pattern: Pattern) =
        phoneNumber.isNonBlank() && pattern.matcher(phoneNumber).matches()

    /**
     * Without a model there is no maximum and the minimum is 0.
     */
    private fun isLengthValid(
        phoneNumber: String,
        addressValidation: PrepaidCardAddressValidationUiModel?
    ) = phoneNumber.run {
        (addressValidation == null || length <= addressValidation.maxLength) &&
            length >= (addressValidation?.minLength ?: 0)
    }

    /**
     * Passes when the number is optional and null or blank; otherwise it must be non-empty, match
     * the pattern and fit the length limits. With a null model, "5551234567" passes and
     * "555-123-4567" fails the default pattern.
     */
    fun isPhoneNumberValid(
        phoneNumber: String?,
        addressValidation: PrepaidCardAddressValidationUiModel?
    ): Boolean = with(phoneNumber) {
        compilePattern(addressValidation).let { pattern ->
            isEmptyAllowed(this, addressValidation?.isRequired ?: false) ||
                (
                    isNullOrEmpty().not() &&
                        matchesPattern(this!!, pattern) &&
                        isLengthValid(this, addressValidation)
                    )
        }
    }

    private companion object {
        const val DEFAULT_PHONE_REGEX = "^[\\d]{10}$"
    }
}
