/*
 * Chooses where to scroll in a list of competition entries so that the team's current match is in
 * view. The current match is found by fixtureUuid. When its league header sits directly before it,
 * the header's index is returned instead, so the header is shown too. Every result carries an
 * offset that is 0 at index 0 and PAGE_SIZE elsewhere. When no match is found, the result is (0,
 * 0).
 */
package com.fenretia.wallet.elsato.ui.team.matches.mapper

import elsato.matches.MatchIndexDataHolder
import app.team.CompetitionEntry

class TeamMatchCurrentIndexProvider {

    fun findCurrentIndex(
        items: List<CompetitionEntry>,
        currentMatchId: String?,
    ): MatchIndexDataHolder {
        val targetItemIndex = items.indexOfFirst { item ->
            item is CompetitionEntry.MatchEntry && item.fixtureUuid == currentMatchId
        }

        // For example, League at 4 and the match at 5 gives (4, 20). League at 0 and the match at
        // 1 gives (0, 0).
        if (targetItemIndex != -1) {
            val previousIndex = targetItemIndex - 1
            val previousItem = items.getOrNull(previousIndex)

            if (previousItem is CompetitionEntry.LeagueEntry) {
                return MatchIndexDataHolder(
                    previousIndex,
                    offset = pageOffset(previousIndex),
                )
            }
        }

        val index = if (targetItemIndex != -1) {
            MatchIndexDataHolder(targetItemIndex, pageOffset(targetItemIndex))
        } else {
            MatchIndexDataHolder(0, 0)
        }

        return index
    }

    /**
     * Only the very first position gets a zero offset.
     */
    private fun pageOffset(index: Int) = when (index) {
        0 -> 0
        else -> PAGE_SIZE
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
