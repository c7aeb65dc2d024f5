/*
 * Turns an already mapped PrepaidCardInfo into the configuration for the card-on-the-way screen
 * and builds its single tracking row. The screen state is the caller's choice, except that the
 * delivery-timing values can override it with DELIVERY_PERIOD_PASSED. Row titles and subtitles
 * come from the injected Resources.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import android.content.res.Resources
import app.model5.OnTheWayScreenState
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidQuabeDorConfiguration
import app.resources.ResourceIds
import com.fenretia.wallet.gui.components.R
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class PrepaidQuabeDorMapper(private val resources: Resources) {

    /**
     * Uses the same comparison as isDelivered in PrepaidCardInfoModelMapper. Span 10 with progress
     * 10 or more gives DELIVERY_PERIOD_PASSED. Span 10 with progress 7 keeps defaultState. If both
     * are 0, which happens when dates are missing, the state is also PASSED.
     */
    private fun resolveScreenState(
        daysBetweenCreateDeliveryDate: Float,
        cardDeliveryProgress: Float,
        defaultState: OnTheWayScreenState
    ): OnTheWayScreenState {
        return if (daysBetweenCreateDeliveryDate <= cardDeliveryProgress) {
            OnTheWayScreenState.DELIVERY_PERIOD_PASSED
        } else {
            defaultState
        }
    }

    /**
     * Copies card fields across one to one; a null availableActions list becomes an empty list.
     */
    fun toOnTheWayScreenModel(
        prepaidCardInfo: PrepaidCardInfo,
        onTheWayScreenState: OnTheWayScreenState
    ): PrepaidQuabeDorConfiguration {
        return PrepaidQuabeDorConfiguration(
            createdDate = prepaidCardInfo.createdDate,
            deliveryDate = prepaidCardInfo.deliveryDate,
            daysBetweenCreateDeliveryDate = prepaidCardInfo.daysBetweenCreateDeliveryDate,
            cardDeliveryProgress = prepaidCardInfo.cardDeliveryProgress,
            status = prepaidCardInfo.status,
            cardBrand = prepaidCardInfo.cardBrand,
            deliveryAddressUiModel = prepaidCardInfo.deliveryAddress,
            cardId = prepaidCardInfo.cardId,
            deliveryDetails = prepaidCardInfo.deliveryDetails,
            reissueType = prepaidCardInfo.reissueType,
            screenState = resolveScreenState(
                prepaidCardInfo.daysBetweenCreateDeliveryDate, prepaidCardInfo.cardDeliveryProgress, onTheWayScreenState
            ),
            provider = prepaidCardInfo.provider,
            configurationUiModel = prepaidCardInfo.configurationUiModel,
            availableActions = prepaidCardInfo.availableActions.orEmpty(),
            disclaimers = prepaidCardInfo.disclaimers,
            expiryMonthYear = prepaidCardInfo.expiryMonthYear
        )
    }

    /**
     * Both variants share the tracking title. Without a tracking URL the row gets a coming-soon
     * subtitle, no icon and COMING_SOON_ID. Otherwise it shows an arrow icon under
     * TRACKING_ORDER_ID. Either way, the list holds exactly one row.
     */
    fun buildActionItems(isTrackingUrlEmpty: Boolean): List<GarteTorUiModel> {
        val actionItem = if (isTrackingUrlEmpty) {
            GarteTorUiModel(
                id = COMING_SOON_ID,
                text = resources.getString(ResourceIds.trackingOrderTitle),
                subText = resources.getString(ResourceIds.comingSoonText)
            )
        } else {
            GarteTorUiModel(
                id = TRACKING_ORDER_ID,
                text = resources.getString(ResourceIds.trackingOrderTitle),
                actionIcon = R.drawable.ic_ui_arrow_right
            )
        }
        return listOf(actionItem)
    }

    companion object {
        private const val TRACKING_ORDER_ID = "TRACKING_ORDER_ID"
        private const val COMING_SOON_ID = "COMING_SOON_ID"
    }
}
