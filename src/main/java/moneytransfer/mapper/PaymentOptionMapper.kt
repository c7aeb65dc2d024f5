/*
 * Copies a payment option response's type and fee amount into PaymentOption unchanged.
 */
package moneytransfer.mapper

import app.moneytransfer.model.PaymentOption
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentOptionResponse

internal class PaymentOptionMapper {

    fun mapOption(response: PaymentOptionResponse): PaymentOption {
        return PaymentOption(
            response.type,
            response.feeAmount,
        )
    }
}
