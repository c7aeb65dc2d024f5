/*
 * Defines the display calls for the prepaid-card management screen, on top of ProgressErrorView's
 * progress and error handling: the card list and selection, the empty, blocked, lost and no-card
 * states, the actions menu, the education and on-the-way configurations, and showing or copying
 * the card PAN.
 */
package app.prepaid.di

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardLostUiModel
import app.prepaidcard.PrepaidCardManageUiModel
import app.prepaidcard.PrepaidQuabeDorConfiguration

interface PrepaidCardManageView : ProgressErrorView {
    fun showEmptyState()
    fun showCardItem(prepaidCardInfoModel: PrepaidCardInfo, currentItem: Int)
    fun showBlockedState()
    fun showLostCardState(lostUiModel: PrepaidCardLostUiModel)
    fun showNoCards()
    fun showPrepaidCards(prepaidCards: List<PrepaidCardInfo>)
    fun selectCardAt(index: Int)
    fun hideActionsMenu()
    fun showActionsMenu()
    fun openManageScreen(prepaidCardManageUiExtra: PrepaidCardManageUiModel)
    fun showCardBlockedMessage(cardId: String?)
    fun showEducation(educationModel: PrepaidCardEducationConfiguration)
    fun openCardDetails(cardId: String?)
    fun showRefreshing()
    fun showCardPanMasked(cardPan: String)
    fun copyCardPan(cardPan: String)
    fun showScreenTitle(screenTitle: String, cardId: String?)
    /**
     * showTitleRes and showTitle share a signature, and both take a string resource id rather than
     * the text that showScreenTitle takes.
     */
    fun showTitleRes(@StringRes titleResId: Int)
    fun showTitle(@StringRes title: Int)
    fun showOnTheWayConfiguration(prepaidQuabeDorConfiguration: PrepaidQuabeDorConfiguration)
}
