/*
 * Finds where a list should scroll to show the current match: it finds the first Content whose
 * eventId equals currentMatchId. If a Header sits directly before that match, the header is chosen
 * instead, so its round title stays visible. For example, [H, C*] gives (0, 0), and [H, C1, C*]
 * gives (2, 20). If no item matches, the result is (0, 0).
 */
package com.fenretia.wallet.elsato.ui.league.matches.mapper

import elsato.matches.MatchIndexDataHolder
import elsato.matches.MatchListItem

/** Calculates the appropriate index for displaying the current match in a list of match items. */
class CurrentMatchIndexProvider {

    fun findCurrentMatchWindow(
        items: List<MatchListItem>,
        currentMatchId: String?
    ): MatchIndexDataHolder {
        val matchIndex = items.indexOfFirst { item ->
            item is MatchListItem.Content && item.matchDetailsUiModel.eventId == currentMatchId
        }

        return when {
            // getOrNull turns a match at index 0 into a lookup of index -1, which gives null
            // instead of throwing.
            matchIndex != -1 && items.getOrNull(matchIndex - 1) is MatchListItem.Header -> {
                val headerIndex = matchIndex - 1
                val offset = getItemOffset(headerIndex)
                MatchIndexDataHolder(headerIndex, offset)
            }

            matchIndex != -1 -> {
                val offset = getItemOffset(matchIndex)
                MatchIndexDataHolder(matchIndex, offset)
            }

            else -> MatchIndexDataHolder(DEFAULT_INDEX, NO_OFFSET)
        }
    }

    /**
     * Only the top row gets no offset, and any other index gets CARD_HEIGHT_PX.
     */
    private fun getItemOffset(index: Int): Int = when (index) {
        0 -> NO_OFFSET
        else -> CARD_HEIGHT_PX
    }

    companion object {
        private const val CARD_HEIGHT_PX = 20
        private const val DEFAULT_INDEX = 0
        private const val NO_OFFSET = 0
    }
}
