package com.fenretia.wallet.cardmanagement.addcard.domain

import android.os.Build
import session.VersionChecker

/**
 * Validates the expiry month and year of a credit card.
 */
internal interface YearMonthValidator {

    /**
     * Returns false if either part is null. Month must be "01" to "12" and the year two digits. A
     * card is valid until its expiry month has passed.
     */
    fun isValid(month: String?, year: String?): Boolean

    companion object YearMonthValidatorFactory {
        // java.time is only available from API 26 on.
        fun create(osVersionHelper: VersionChecker): YearMonthValidator =
            if (osVersionHelper.isVersionSupported(Build.VERSION_CODES.O)) {
                YearMonthValidatorApi26()
            } else {
                // Uses Calendar and separate regexes but follows the same rules as
                // YearMonthValidatorApi26.
                YearMonthValidatorBelowApi26()
            }
    }
}
