/*
 * Outcome of the delivery address flow: a chosen address, or one of two non-success exits.
 */
package app.address.result

import app.prepaidcard.PrepaidCardDeliveryAddress

sealed class DeliveryAddressResult {
    data class Success(
        val deliveryAddressUiModel: PrepaidCardDeliveryAddress
    ) : DeliveryAddressResult()
    object Dismissed : DeliveryAddressResult()
    object Cancelled : DeliveryAddressResult()
}
