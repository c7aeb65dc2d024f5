/*
 * Copies splitGatewayType and quickCheckout unchanged into GatewaySettingsData;
 * MerchantResponseMapper calls it for each merchant's gateway settings.
 */
package checkout.mapper

import app.payment.confirmation.GatewaySettingsData
import com.fenretia.wallet.zendarix.data.network.model.GatewaySettingsResponse

class GatewaySettingsMapper {

    fun map(response: GatewaySettingsResponse): GatewaySettingsData {
        return GatewaySettingsData(
            splitGatewayType = response.splitGatewayType,
            quickCheckout = response.quickCheckout,
        )
    }
}
