/*
 * Converts deposit failures from four sources (an upload status, a raw error message, a thrown
 * error, or no detail at all) into a DepositFailedUiModel. Every path takes its title from
 * statusTitleMapper.getSubtitle() and passes the caller's requestCode and canTryAgain through
 * unchanged. The detail resource comes from getTitleResId, which maps known DepositDataException
 * cases, and getDetailResId puts the upload status checks in front of it. In this file only
 * mapThrowable sets the recoverable flag, and only mapUploadResult sets wrongUserData.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import androidx.annotation.VisibleForTesting
import app.deposit2.DepositButtonTextProvider
import app.deposit3.DepositFailedUiModel
import app.res3.StyleIds
import com.fenretia.wallet.deposit.data.network.error.DepositDataException
import deposit6.DepositFundsUpload

class DepositResultMapper(
    private val statusTitleMapper: DepositButtonTextProvider,
) {

    fun mapUploadResult(
        depositFundsUpload: DepositFundsUpload,
        requestCode: Int,
        isUsCustomer: Boolean,
        canTryAgain: Boolean
    ): DepositFailedUiModel {
        // Case-insensitive, so "invalid_data_reported_by_provider" also marks the data as wrong; a
        // null statusDetail gives false.
        val wrongUserData = INVALID_DATA_REPORTED_BY_PROVIDER
            .equals(depositFundsUpload.statusDetail, ignoreCase = true)
        // No exception exists on this path, so when neither the wrong-data flag nor a
        // six-digit-code status matches, getTitleResId(null) yields the generic error resource.
        val errorTitleResId = getDetailResId(null, wrongUserData, depositFundsUpload.statusDetail)
        return DepositFailedUiModel(
            statusTitleMapper.getSubtitle(),
            canTryAgain,
            requestCode = requestCode,
            wrongUserData = wrongUserData,
            detailResourceId = errorTitleResId,
            statusDetail = depositFundsUpload.errorMessage
        )
    }

    fun mapErrorMessage(
        canTryAgain: Boolean,
        errorMessage: String,
        requestCode: Int,
    ): DepositFailedUiModel {
        // Uses the same generic resource as mapGenericError; the only difference is that the
        // caller's message is carried as statusDetail.
        val detailResourceId = StyleIds.depositErrorGeneric
        return DepositFailedUiModel(
            statusTitleMapper.getSubtitle(), canTryAgain,
            requestCode = requestCode,
            detailResourceId = detailResourceId,
            statusDetail = errorMessage
        )
    }

    fun mapThrowable(
        requestCode: Int,
        canTryAgain: Boolean,
        error: Throwable?,
    ): DepositFailedUiModel {
        // A null error or any other Throwable type becomes null here, which makes the failure
        // non-recoverable and selects the generic resource.
        val depositDataException = error as? DepositDataException
        val recoverable = isRecoverableError(depositDataException)
        val errorTitleResId = getTitleResId(depositDataException)

        // recoverable and requestCode are passed by position, so their order must match the
        // model's parameter order.
        return DepositFailedUiModel(
            statusTitleMapper.getSubtitle(),
            canTryAgain,
            recoverable,
            requestCode,
            detailResourceId = errorTitleResId,
        )
    }

    fun mapGenericError(requestCode: Int, canTryAgain: Boolean): DepositFailedUiModel {
        val detailResourceId = StyleIds.depositErrorGeneric
        return DepositFailedUiModel(
            statusTitleMapper.getSubtitle(),
            canTryAgain,
            requestCode = requestCode,
            detailResourceId = detailResourceId
        )
    }

    /**
     * Only these eight card or provider failures count as recoverable;
     * InvalidDataReportedByProvider, InvalidCreditCardOrBankAccount, null and every other value
     * return false.
     */
    private fun isRecoverableError(depositError: DepositDataException?): Boolean {
        return when (depositError) {
            DepositDataException.CreditCardLimitExceeded,
            DepositDataException.TransactionDeclinedByCardIssuer,
            DepositDataException.InsufficientFundsReportedByProvider,
            DepositDataException.CardExpiredReportedByProvider,
            DepositDataException.RestrictedCardReportedByProvider,
            DepositDataException.GeneralErrorReportedByProvider,
            DepositDataException.ErrorInCommunicationWithProvider,
            DepositDataException.TransactionNotPermittedReportedByProvider -> true
            else -> false
        }
    }

    /**
     * Several errors share one resource: an issuer decline, a general provider error and a
     * not-permitted transaction all show the transaction-declined text. Unmatched values,
     * including null, fall back to the generic error.
     */
    private fun getTitleResId(depositError: DepositDataException?): Int {
        return when (depositError) {
            DepositDataException.CreditCardLimitExceeded -> StyleIds.depositErrorCardLimitExceeded
            DepositDataException.TransactionDeclinedByCardIssuer -> StyleIds.depositErrorTransactionDeclined
            DepositDataException.InsufficientFundsReportedByProvider -> StyleIds.depositErrorInsufficientFunds
            DepositDataException.CardExpiredReportedByProvider -> StyleIds.depositErrorCardExpired
            DepositDataException.RestrictedCardReportedByProvider -> StyleIds.depositErrorRestrictedCard
            DepositDataException.GeneralErrorReportedByProvider,
            DepositDataException.TransactionNotPermittedReportedByProvider -> StyleIds.depositErrorTransactionDeclined
            DepositDataException.ErrorInCommunicationWithProvider -> StyleIds.depositErrorCommunication
            DepositDataException.InvalidDataReportedByProvider -> StyleIds.depositErrorInvalidData
            DepositDataException.InvalidCreditCardOrBankAccount -> StyleIds.depositErrorInvalidCardOrBankAccount
            else -> StyleIds.depositErrorGeneric
        }
    }

    /**
     * Checks run in order: the wrong-data flag wins, then exact case-sensitive matches on the two
     * six-digit-code statuses, then the exception mapping. For example, a lower-case
     * "expired_six_digit_code_reported_by_provider" matches neither constant and falls through.
     */
    private fun getDetailResId(
        depositError: DepositDataException?,
        wrongUserData: Boolean,
        statusDetail: String?,
    ): Int {
        return when {
            wrongUserData -> StyleIds.depositErrorWrongUserData
            statusDetail == EXPIRED_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER -> StyleIds.depositErrorExpiredSixDigitCode
            statusDetail == INVALID_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER -> StyleIds.depositErrorInvalidSixDigitCode
            else -> getTitleResId(depositError)
        }
    }

    companion object {
        private const val INVALID_DATA_REPORTED_BY_PROVIDER = "INVALID_DATA_REPORTED_BY_PROVIDER"

        /**
         * Public for tests, unlike the invalid-data constant, which stays private.
         */
        @VisibleForTesting
        const val INVALID_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER = "INVALID_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER"

        @VisibleForTesting
        const val EXPIRED_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER = "EXPIRED_SIX_DIGIT_CODE_REPORTED_BY_PROVIDER"
    }
}
