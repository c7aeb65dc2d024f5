/*
 * Describes one merchant entry with light and dark theme image URLs, a redirect URL, accepted
 * payment methods and an optional promotion.
 */
package merchant

data class Merchant(
        val name: String,
        val imageUrl: String,
        val darkThemeImageUrl: String,
        val redirectUrl: String,
        val paymentMethods: List<PaymentMethod>,
        val promotion: MerchantPromotion?
)
