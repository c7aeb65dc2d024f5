/*
 * Turns a payment's processing status into a PaymentResult of Processed, Failure or Unknown. One
 * overload works from PaymentData and shows a fixed success screen. The other works from a
 * PaymentConfirmation and, on success, builds its message from the confirmation preview and may
 * attach a RenneNix enrollment offer. Both pass RetryOption.NONE as the button configuration.
 */
package app.ui.mapper

import android.content.res.Resources
import app.payment.confirmation.PaymentConfirmation
import app.payment.confirmation.PaymentData
import app.payment.confirmation.ProcessingStatus
import app.payment.confirmation.RetryOption
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.R
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.PaymentResult
import payment.confirmation.TransactionStatusUiModel
import strings.PaymentStrings

class PaymentStatusUiModelMapper(
        private val failureDialogUiModelMapper: FailureDialogUiModelMapper,
        private val resources: Resources,
        private val renneNixEnrollmentMapper: RenneNixEnrollmentMapper
) {

    /**
     * The success message is formatted with the preview's display amount and merchant name. The
     * enrollment part is whatever RenneNixEnrollmentMapper returns, which is null unless a
     * preview, a selected instrument id and eligibility are all present.
     */
    private fun buildConfirmationPreview(paymentSessionId: String,
                                         confirmationPreviewUiModel: ConfirmationPreviewUiModel?,
                                         paymentConfirmation: PaymentConfirmation): TransactionStatusUiModel {

        return TransactionStatusUiModel(
                imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                drawableRes = R.drawable.ic_il_success,
                message = resources.getString(
                        PaymentStrings.payment_transaction_status_success,
                        confirmationPreviewUiModel?.paymentData?.displayAmount,
                        confirmationPreviewUiModel?.paymentData?.merchantName
                ),
                description = resources.getString(PaymentStrings.payment_transaction_status_success_description),
                buttonConfiguration = RetryOption.NONE,
                renneNixEnrollment = renneNixEnrollmentMapper.toRenneNixEnrollmentUiModel(
                        paymentSessionId = paymentSessionId,
                        confirmationPreviewUiModel = confirmationPreviewUiModel,
                        paymentConfirmation = paymentConfirmation
                )
        )
    }

    /**
     * This when has no else branch, so each new ProcessingStatus value needs its own branch or
     * this will not compile.
     */
    fun toPaymentStatusUiModel(paymentData: PaymentData): PaymentResult =
            when (paymentData.status) {
                ProcessingStatus.PROCESSED -> PaymentResult.Processed(TransactionStatusUiModel(
                        imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                        drawableRes = R.drawable.ic_il_success,
                        message = resources.getString(PaymentStrings.payment_transaction_status_success_title),
                        description = resources.getString(PaymentStrings.payment_transaction_status_processed_description),
                        buttonConfiguration = RetryOption.NONE,
                        renneNixEnrollment = null
                ))
                ProcessingStatus.FAILED -> {
                    // The PaymentData error code picks the failure message; codes the failure
                    // mapper does not list show its UNKNOWN message.
                    val failureDialogUiModel = failureDialogUiModelMapper.toFailureDialogUiModel(paymentData.errorCode, RetryOption.NONE)
                    PaymentResult.Failure(failureDialogUiModel)
                }
                ProcessingStatus.UNKNOWN -> PaymentResult.Unknown
            }

    fun toPaymentStatusUiModel(paymentSessionId: String,
                               paymentConfirmation: PaymentConfirmation?,
                               confirmationPreviewUiModel: ConfirmationPreviewUiModel?): PaymentResult {
        // A null confirmation gives a null status, which falls to the else branch and yields
        // Unknown, as does the UNKNOWN status.
        return when (paymentConfirmation?.status) {
            ProcessingStatus.PROCESSED -> PaymentResult.Processed(buildConfirmationPreview(
                    paymentSessionId = paymentSessionId,
                    confirmationPreviewUiModel = confirmationPreviewUiModel,
                    paymentConfirmation = paymentConfirmation
            ))
            // Reaching this branch means the status was non-null, so paymentConfirmation is known
            // to be non-null and its statusDetail serves as the error code.
            ProcessingStatus.FAILED -> PaymentResult.Failure(failureDialogUiModelMapper.toFailureDialogUiModel(paymentConfirmation.statusDetail, RetryOption.NONE))
            else -> PaymentResult.Unknown
        }
    }

}
