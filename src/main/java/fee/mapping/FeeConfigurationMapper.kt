/*
 * Converts a network FeeConfigurationResponse into a PaymentAmount fee.
 */
package fee.mapping

import app.payment.PaymentAmount
import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse

interface FeeConfigurationMapper {
    fun toFee(response: FeeConfigurationResponse): PaymentAmount
}
