/*
 * Gathers everything the confirmation preview shows: the payment status and data, detail rows, the
 * available instruments, and the chosen instrument.
 */
package payment.confirmation

/**
 * selectedPaymentInstrument may be null, and nothing checks that it appears in paymentInstruments.
 */
data class ConfirmationPreviewUiModel(
    val paymentStatus: PaymentResult,
    val paymentData: PaymentDataUiModel,
    val paymentDetails: List<PaymentDetailsUiModel>,
    val paymentInstruments: List<PaymentInstrumentUiModel>,
    val selectedPaymentInstrument: PaymentInstrumentUiModel?,
)
