/*
 * Maps two exceptions straight to error types that show no dialog, so handle sends them to
 * onExpired or onIgnored, not onInformative.
 */
package com.fenretia.wallet.moneytransfer.ui.common.errors

import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferDataException

internal enum class PersonalDataError : MoneyTransferError {
    STAMP_EXPIRED {

        override val reason = MoneyTransferDataException.StampExpired
        override val moneyTransferErrorType = ErrorType.ExpiredError
    },
    DATE_OF_BIRTH_REQUIRED {

        override val reason = MoneyTransferDataException.RecipientDateOfBirthRequiredCode
        // UnexpectedError is sent to onIgnored, the same as an exception that matches no entry.
        override val moneyTransferErrorType = ErrorType.UnexpectedError
    }
}
