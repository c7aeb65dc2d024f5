/*
 * Wraps a payment error code and its retry option as a throwable data class.
 */
package com.fenretia.wallet.zendarix.data.network.error

import androidx.annotation.Keep
import app.payment.confirmation.PaymentErrorCode
import app.payment.confirmation.RetryOption

@Keep
data class ZendaRixDataException(
    val code: PaymentErrorCode,
    val buttonConfig: RetryOption
) : Throwable()
