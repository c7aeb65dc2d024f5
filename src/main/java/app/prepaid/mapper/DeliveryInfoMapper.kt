/*
 * Maps delivery details to the activation screen model by choosing a title, a description and one
 * action button, while the delivery date always passes through as the expected date.
 */
package app.prepaid.mapper

import app.prepaidcard.DigitalCardActivationUiModel
import app.prepaidcard.PrepaidCardDeliveryDetails2
import app.cards3.DeliveryType
import carddetails.CardActionType as CardAction
import kotlin.Pair
import prepaidstrings.ResourceIds

class DeliveryInfoMapper {

    fun mapDeliveryInfo(deliveryDetails: PrepaidCardDeliveryDetails2): DigitalCardActivationUiModel {
        val title: Int
        val text: Int
        // Keeps a button label resource and its action together so that each branch sets both at
        // once.
        val actionButton: Pair<Int, CardAction>
        val footer = deliveryDetails.deliveryDate

        // Branch order matters: a passed delivery date wins even for express delivery, so an
        // overdue express order shows a close button instead of tracking.
        when {
            deliveryDetails.isDeliveryDatePassed -> {
                title = ResourceIds.deliveryPassedTitle
                text = ResourceIds.deliveryPassedDescription
                actionButton = Pair(ResourceIds.deliveryCloseButton, CardAction.CloseAction)
            }
            deliveryDetails.type == DeliveryType.EXPRESS -> {
                title = ResourceIds.deliveryTitle
                text = ResourceIds.deliveryDescription
                // Express delivery tracks the order when a tracking URL exists and falls back to
                // ReloadAction when it is null.
                actionButton = Pair(
                    ResourceIds.deliveryTrackButton,
                    deliveryDetails.trackingUrl?.let { CardAction.TrackingOrder(it) } ?: CardAction.ReloadAction
                )
            }
            else -> {
                title = ResourceIds.deliveryTitle
                text = ResourceIds.deliveryDescription
                actionButton = Pair(ResourceIds.deliveryCloseButton, CardAction.CloseAction)
            }
        }
        return DigitalCardActivationUiModel(
            title = title,
            subtitle = text,
            actionText = actionButton.first,
            expectedDate = footer,
            actionType = actionButton.second
        )
    }

}
