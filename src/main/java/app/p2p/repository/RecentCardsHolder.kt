/*
 * Keeps one RecentCards instance; clearRecentCards calls its clearCards.
 */
package app.p2p.repository

import com.fenretia.wallet.p2p.ui.common.model.RecentCards

class RecentCardsHolder {

    val recentCards = RecentCards()

    fun clearRecentCards() = recentCards.clearCards()
}
