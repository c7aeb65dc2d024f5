/*
 * Declares the sealed set of mobile-number verification failures as Throwable objects. Each one
 * overrides toString with a fixed label that differs from its object name.
 */
package com.fenretia.wallet.activation.data.network.error

import androidx.annotation.Keep

@Keep
sealed class MobileVerificationDataException : Throwable() {
    data object InvalidMobileNumberError : MobileVerificationDataException() {
        override fun toString(): String = "InvalidParameterMobileNumber"
    }

    data object MobileNumberAlreadyExistsError : MobileVerificationDataException() {
        override fun toString(): String = "MobileNumberAlreadyExists"
    }

    data object VerificationCodeIssueFailureError : MobileVerificationDataException() {
        override fun toString(): String = "VerificationCodeIssueFailure"
    }
}
