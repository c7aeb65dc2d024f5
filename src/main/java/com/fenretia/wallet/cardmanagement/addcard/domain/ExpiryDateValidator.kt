package com.fenretia.wallet.cardmanagement.addcard.domain

import session.VersionChecker

/**
 * Checks that the expiry month and year of a credit card form a valid date that is not in the
 * past, using a validator chosen for the device's OS version.
 */
class ExpiryDateValidator(private val osVersionHelper: VersionChecker) {

    /**
     * The OS version is checked once, on the first isValidExpiry call. The chosen validator is
     * then reused.
     */
    private val validator: Lazy<YearMonthValidator> = lazy {
        YearMonthValidator.create(osVersionHelper)
    }

    private val getValidator: YearMonthValidator
        get() {
            return validator.value
        }

    /**
     * Checks if a given expiry month and year is valid based on the current time.
     *
     * @return _true_ if the expiry date is valid to be used; _false_, otherwise
     */
    fun isValidExpiry(expiryMonth: String?, expiryYear: String?): Boolean {
        // A null month or year always gives false, whichever validator is in use.
        return getValidator.isValid(expiryMonth, expiryYear)
    }
}
