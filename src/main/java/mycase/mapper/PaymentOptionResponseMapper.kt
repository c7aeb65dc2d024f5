/*
 * Maps a network payment-option response to the domain option by copying its name and threshold
 * date.
 */
package mycase.mapper

import com.fenretia.wallet.helpcenter.data.network.model.MyCasePaymentOptionResponse
import app.helpcenter4.MyCasePaymentOption

class PaymentOptionResponseMapper {
    fun toPaymentOption(response: MyCasePaymentOptionResponse): MyCasePaymentOption {
        return MyCasePaymentOption(response.optionName, response.thresholdDate)
    }
}
