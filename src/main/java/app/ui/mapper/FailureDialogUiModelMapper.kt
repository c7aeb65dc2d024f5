/*
 * Turns a payment error code into a failure dialog model. The code selects a FailureMessage, whose
 * illustration, drawable, title and description resources fill the model, and the caller's retry
 * option is passed through unchanged. The enrollment part is always null here.
 */
package app.ui.mapper

import android.content.res.Resources
import app.payment.confirmation.PaymentErrorCode
import app.payment.confirmation.RetryOption
import payment.confirmation.FailureMessage
import payment.confirmation.TransactionStatusUiModel

class FailureDialogUiModelMapper(private val resources: Resources) {

    /**
     * Lookup table from error code to message. A new PaymentErrorCode with no entry here still
     * compiles, and it shows the UNKNOWN message.
     */
    private val messageByErrorCode = mapOf(
        PaymentErrorCode.TEST_TO_NORMAL to FailureMessage.TEST_TO_NORMAL,
        PaymentErrorCode.PAY_FROM_EMAIL_MISMATCH to FailureMessage.PAY_FROM_EMAIL_MISMATCH,
        PaymentErrorCode.NOT_ENOUGH_BALANCE to FailureMessage.NOT_ENOUGH_BALANCE,
        PaymentErrorCode.ANTIFRAUD_CHECKS_ERROR to FailureMessage.ANTIFRAUD_CHECKS_ERROR,
        PaymentErrorCode.RS_USE_REGULAR_IP to FailureMessage.RS_USE_REGULAR_IP,
        PaymentErrorCode.RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION to FailureMessage.RS_TRY_IN_FEW_DAYS_OR_ALTERNATIVE_OPTION,
        PaymentErrorCode.RS_ALTERNATIVE_OPTION to FailureMessage.RS_ALTERNATIVE_OPTION,
        PaymentErrorCode.RS_MULTIPLE_ACCOUNTS_WARNING to FailureMessage.RS_MULTIPLE_ACCOUNTS_WARNING,
        PaymentErrorCode.RS_GENERAL_PERMANENTLY_CLOSED_ACC_WD_ONLY to FailureMessage.RS_GENERAL_PERMANENTLY_CLOSED_ACC_WD_ONLY,
        PaymentErrorCode.RS_GENERAL_RESTRICTED_ACC_MANUAL_REVIEW to FailureMessage.RS_GENERAL_RESTRICTED_ACC_MANUAL_REVIEW,
        PaymentErrorCode.RS_GENERAL_VPN_USAGE_WARNING to FailureMessage.RS_GENERAL_VPN_USAGE_WARNING,
        PaymentErrorCode.RS_TRANSACTION_NOT_PROCESSED to FailureMessage.RS_TRANSACTION_NOT_PROCESSED,
        PaymentErrorCode.RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS to FailureMessage.RS_TRN_NOT_PROCESSED_ACC_RESTRICTED_FOR_DOCS,
        PaymentErrorCode.RS_TRY_AGAIN_IN_FEW_DAYS to FailureMessage.RS_TRY_AGAIN_IN_FEW_DAYS,
        PaymentErrorCode.RS_GENERAL_MULTIPLE_ACCOUNTS_WARNING to FailureMessage.RS_GENERAL_MULTIPLE_ACCOUNTS_WARNING,
        PaymentErrorCode.ALREADY_PAID_FOR_GW to FailureMessage.ALREADY_PAID_FOR_GW,
        PaymentErrorCode.SESSION_EXPIRED to FailureMessage.SESSION_EXPIRED,
        PaymentErrorCode.UNKNOWN to FailureMessage.UNKNOWN
    )

    private fun mapErrorCode(errorCode: PaymentErrorCode): FailureMessage {
        // Any code missing from the table falls back to FailureMessage.UNKNOWN, so an unlisted
        // code still yields a message.
        return messageByErrorCode[errorCode] ?: FailureMessage.UNKNOWN
    }

    /**
     * PaymentStatusUiModelMapper calls this for the FAILED status of both PaymentData and
     * PaymentConfirmation.
     */
    fun toFailureDialogUiModel(error: PaymentErrorCode, buttonConfig: RetryOption): TransactionStatusUiModel {
        val failureMessage: FailureMessage = mapErrorCode(error)

        // Title and description are resolved from resource ids at this point, so the text comes
        // from the Resources instance given to this mapper.
        return with(failureMessage) {
            TransactionStatusUiModel(
                    imageType = illustrationType,
                    drawableRes = drawableResId,
                    message = resources.getString(titleResId),
                    description = resources.getString(descriptionResId),
                    buttonConfiguration = buttonConfig,
                    renneNixEnrollment = null
            )
        }
    }

}
