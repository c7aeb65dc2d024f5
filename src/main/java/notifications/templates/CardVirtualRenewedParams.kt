/*
 * Carries one card product name as notification parameters.
 */
package notifications.templates

data class CardVirtualRenewedParams(
    val cardProductName: String
)
