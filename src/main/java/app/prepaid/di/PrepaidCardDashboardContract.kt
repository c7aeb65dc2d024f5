/*
 * Declares the prepaid card dashboard presenter: showing a card's PAN, info or virtual details for
 * a selected item, locking or unlocking a card by id, the on-the-way screen for a card among all
 * cards, hiding content, pausing, and starting from a screen state, an optional card id and a card
 * action.
 */
package app.prepaid.di

import app.mvp.MvpPresenter
import app.model5.CardAction
import app.model5.OnTheWayScreenState
import app.prepaidcard.PrepaidCardInfo

interface PrepaidCardDashboardContract : MvpPresenter<PrepaidCardManageView> {
    fun showCardPan(cardPan: String)
    fun showCardInfo(cardInfoModel: PrepaidCardInfo, currentItem: Int)
    fun showVirtualCardDetails(cardInfoModel: PrepaidCardInfo, currentItem: Int, virtualCardDetails: CardAction.ShowCardDetails)
    fun toggleLockCard(cardId: String, checked: Boolean)

    /**
     * virtualCardId is nullable, so this call is also made when no virtual card id is at hand.
     */
    fun showOnTheWayScreen(
        currentItem: PrepaidCardInfo,
        allItems: List<PrepaidCardInfo>,
        virtualCardId: String?,
        onTheWayScreenState: OnTheWayScreenState
    )

    fun hideContent()

    fun onPause()

    fun init(
        onTheWayScreenState: OnTheWayScreenState,
        cardId: String?,
        challengeFlow: CardAction
    )
}
