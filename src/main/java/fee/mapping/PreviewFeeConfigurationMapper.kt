/*
 * Converts a network PreviewFeeConfigurationResponse into an Amount2 preview fee.
 */
package fee.mapping

import app.payment.Amount2
import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse

interface PreviewFeeConfigurationMapper {
    fun toPreviewFee(response: PreviewFeeConfigurationResponse): Amount2
}
