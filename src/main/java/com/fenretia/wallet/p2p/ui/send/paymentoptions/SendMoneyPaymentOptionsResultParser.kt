/*
 * Turns the payment options screen's result code and intent into a PaymentOptionResult, and
 * supplies the extras that screen writes on success. RESULT_OK gives Success with both ids,
 * RESULT_CANCELED gives Dismissed, and any other code gives Failed.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import activityresult.ActivityResultMapper

internal class SendMoneyPaymentOptionsResultParser : ActivityResultMapper<PaymentOptionResult> {

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentOptionResult {
        return when (resultCode) {
            Activity.RESULT_OK -> PaymentOptionResult.Success(
                paymentOption = extractPaymentOption(intent),
                paymentInstrument = extractPaymentInstrument(intent)
            )
            Activity.RESULT_CANCELED -> PaymentOptionResult.Dismissed
            else -> PaymentOptionResult.Failed
        }
    }

    private fun extractPaymentInstrument(data: Intent?): String {
        // error throws IllegalStateException when the intent or the extra is absent, so an OK
        // result without both ids fails to parse instead of returning a partial Success.
        return data?.getStringExtra(EXTRA_PAYMENT_INSTRUMENT) ?: error("Missing payment instrument")
    }

    private fun extractPaymentOption(data: Intent?): String {
        return data?.getStringExtra(EXTRA_PAYMENT_OPTION) ?: error("Missing payment option")
    }

    companion object {
        // Builds the result extras for a successful selection
        fun packageSuccess(paymentOption: String, paymentInstrument: String): Array<Pair<String, Any>> {
            return arrayOf(
                EXTRA_PAYMENT_OPTION to paymentOption,
                EXTRA_PAYMENT_INSTRUMENT to paymentInstrument
            )
        }

        /**
         * These keys are shared by packageSuccess and the two extract methods, so both sides stay
         * in step.
         */
        @VisibleForTesting
        const val EXTRA_PAYMENT_OPTION = "EXTRA_PAYMENT_OPTION"

        @VisibleForTesting
        const val EXTRA_PAYMENT_INSTRUMENT = "EXTRA_PAYMENT_INSTRUMENT"
    }
}
