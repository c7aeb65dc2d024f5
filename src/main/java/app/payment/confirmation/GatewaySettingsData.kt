/*
 * Holds a nullable split gateway type and a quick checkout switch.
 */
package app.payment.confirmation

data class GatewaySettingsData(
        val splitGatewayType: String?,
        val quickCheckout: Boolean
)
