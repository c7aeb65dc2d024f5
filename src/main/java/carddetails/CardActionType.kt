package carddetails

import app.prepaidcard.PrepaidCardInfo

/**
 * Passed to PrepaidCardManageContract.handleAction. Only ActivateNewCard and TrackingOrder carry data.
 */
sealed class CardActionType {
    data class ActivateNewCard(val issuedCard: PrepaidCardInfo) : CardActionType()
    object CloseAction : CardActionType()
    object ReloadAction : CardActionType()
    data class TrackingOrder(val url: String) : CardActionType()
}
