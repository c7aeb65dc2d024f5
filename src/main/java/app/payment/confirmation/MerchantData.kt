/*
 * Merchant id, optional class values, gateway settings and optional suggested checkout type.
 */
package app.payment.confirmation

data class MerchantData(
        val merchantId: String,
        val merchantClassValue: String?,
        val merchantSubClassValue: String?,
        val gatewaySettings: GatewaySettingsData,
        val suggestedPaymentFlow: CheckoutType?
)
