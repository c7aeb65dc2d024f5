/*
 * Flattens a VoteOptions into the row list of a vote screen. The list starts with a match-details
 * header. Each category that has votes adds a header row, then one details row and one divider per
 * vote. A list-end row closes the list. The two injected mappers build the row payloads, and
 * mapMatchDetails returns the header model on its own.
 */
package com.fenretia.wallet.elsato.ui.morevotes.mapper

import app.betting.MatchInfo
import app.betting.TimeStatus
import app.betting.VoteOptions
import app.betting.VotingSelection
import app.matchdetails.MatchDetailsUiModel
import elsato.ui.mapper.MatchDetailsUiMapper
import com.fenretia.wallet.elsato.ui.mapper.MatchVotesUiMapper
import elsato.votes.model.VoteListItem

class VoteOptionsUiMapper(
    private val matchDetailsUiMapper: MatchDetailsUiMapper,
    private val matchVotesUiMapper: MatchVotesUiMapper
) {

    fun mapVoteOptions(voteOptions: VoteOptions): List<VoteListItem> {
        val voteMessages = mutableListOf<VoteListItem>()
        // matchDetails
        voteMessages.add(createMatchDetailsItem(voteOptions.matchInfo))
        // voteOptions
        voteOptions.categories.forEach { category ->
            val categoryIndex = voteOptions.categories.indexOf(category).toString()
            if (category.votes.isNotEmpty()) {
                voteMessages.add(createCategoryItem(category.category, categoryIndex))
                category.votes.forEach { voting ->
                    voteMessages.add(
                        createVotingMarketItem(
                            votingMarket = voting.votingMarket.value,
                            matchInfo = voteOptions.matchInfo,
                            details = voting
                        )
                    )
                    // Every vote gets a divider, so dividers also separate categories. Example: A
                    // with two votes, empty B, C with one vote gives header, "0", vote, divider,
                    // vote, divider, "2", vote, divider.
                    voteMessages.add(createDividerItem())
                }
            }
        }

        // remove last divider
        if (voteMessages.lastOrNull() is VoteListItem.Divider) {
            voteMessages.removeAt(voteMessages.lastIndex)
        }

        voteMessages.add(createListEndItem())

        return voteMessages
    }

    fun mapMatchDetails(matchInfo: MatchInfo): MatchDetailsUiModel {
        return matchDetailsUiMapper.toUiModel(matchInfo)
    }

    private fun createDividerItem() = VoteListItem.Divider("divider")

    private fun createListEndItem() = VoteListItem.ListEnd("list_end")

    private fun createMatchDetailsItem(matchInfo: MatchInfo) = VoteListItem.MatchDetails(
        id = "match_details",
        details = matchDetailsUiMapper.toUiModel(matchInfo)
    )

    private fun createCategoryItem(category: String, categoryIndex: String) =
        VoteListItem.VoteCategory(
            id = categoryIndex,
            category = category
        )

    private fun createVotingMarketItem(
        votingMarket: String,
        matchInfo: MatchInfo,
        details: VotingSelection
    ): VoteListItem.VoteDetails {
        // Null percents count as zero, so this is true only if some option has a non-zero share.
        val showVotingCompleted = details.options.any { (it.votePercent ?: 0) != 0 }
        // Non-FUTURE matches whose options all read zero get the voting model with voting shown.
        // Otherwise the match voting model is built from a copy of matchInfo that holds only this
        // selection.
        return if (matchInfo.matchStatus.timeStatus != TimeStatus.FUTURE && !showVotingCompleted) {
            VoteListItem.VoteDetails(
                id = votingMarket,
                votingMarket = votingMarket,
                details = matchVotesUiMapper.toVotingUiModel(
                    votingSelection = details,
                    shouldShowVoting = true
                )
            )
        } else {
            VoteListItem.VoteDetails(
                id = votingMarket,
                votingMarket = votingMarket,
                details = matchVotesUiMapper.toMatchVotingUiModel(
                    matchInfo = matchInfo.copy(votes = details),
                    hasButtonTitle = false
                )
            )
        }
    }
}
