/*
 * Builds MerchantData from a MerchantResponse by copying the merchant id and class values and
 * handing the nested gateway settings and suggested flow to their own mappers.
 */
package checkout.mapper

import app.payment.confirmation.MerchantData
import com.fenretia.wallet.zendarix.data.network.model.MerchantResponse

class MerchantResponseMapper(
    private val gatewaySettingsResponseMapper: GatewaySettingsMapper,
    private val suggestedPaymentFlowResponseMapper: SuggestedPaymentFlowMapper
) {

    /**
     * suggestedPaymentFlow comes out null when the response has no value or one that names no
     * CheckoutType.
     */
    fun map(response: MerchantResponse): MerchantData {
        return MerchantData(
            merchantId = response.merchantId,
            merchantClassValue = response.merchantClassValue,
            merchantSubClassValue = response.merchantSubClassValue,
            gatewaySettings = gatewaySettingsResponseMapper.map(response.gatewaySettings),
            suggestedPaymentFlow = suggestedPaymentFlowResponseMapper.map(response.suggestedPaymentFlow),
        )
    }
}
