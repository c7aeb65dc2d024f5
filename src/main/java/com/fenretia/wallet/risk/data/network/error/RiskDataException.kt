/*
 * Declares the two risk errors that RiskErrorTranslator returns for matching API error codes.
 */
package com.fenretia.wallet.risk.data.network.error

import androidx.annotation.Keep

@Keep
sealed class RiskDataException : Throwable() {
    data object DuplicateAccountVerificationError : RiskDataException()

    data object SsnCodeFieldFormatMessage : RiskDataException()
}
