/*
 * Groups opaque card data, network and provider codes, display text and a tapandpay UserAddress as
 * one immutable value.
 */
package app.prepaidcard

import com.google.android.gms.tapandpay.issuer.UserAddress

data class PrepaidCardPushTokenizeConfiguration(
    val opaquePaymentCard: String,
    val cardNetwork: Int,
    val tokenServiceProvider: Int,
    val displayName: String,
    val lastFourDigits: String,
    val userAddress: UserAddress
)
