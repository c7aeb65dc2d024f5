/*
 * Maps match voting data into MatchVotingView states and MatchVotesUiModel objects.
 * toMatchVotingUiModel chooses between a results state from toVotingState, used when every option
 * has a vote percentage, and a voting state from toVotingStateForOutcome. toVotingUiModel builds a
 * titles-only state instead. Options are read by index 0 to 2, so a missing option gives an empty
 * id or name and a count of 0. A state has three buttons only when there are exactly three
 * options.
 */
package com.fenretia.wallet.elsato.ui.mapper

import android.content.res.Resources
import app.betting.MatchInfo
import app.betting.TimeStatus
import app.betting.Vote
import app.betting.VotingSelection
import app.offers.MatchVotesUiModel
import app.resources6.StringResources
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView.VotingViewState

class MatchVotesUiMapper(private val resources: Resources) {

    /**
     * Each button title is the option name plus a bracketed vote count and/or winner label, and
     * each count is the option's vote percentage, or 0 when it is absent.
     */
    fun toVotingState(
        votingSelection: VotingSelection?,
        hasButtonTitle: Boolean = true
    ): VotingViewState {
        val mapping = votingSelection?.options
        val firstOption: Vote? = mapping?.getOrNull(0)
        val secondOption: Vote? = mapping?.getOrNull(1)
        val thirdOption: Vote? = mapping?.getOrNull(2)

        val firstButtonId = firstOption?.name.orEmpty()
        val secondButtonId = secondOption?.name.orEmpty()
        val thirdButtonId = thirdOption?.name.orEmpty()

        val votingTitle = votingSelection?.votingMarket?.title.orEmpty()

        // The header shows the vote button label when hasButtonTitle is true, and otherwise the
        // selection's totalVotes text, which is empty when null.
        val votingTotalTitle = when {
            hasButtonTitle -> resources.getString(StringResources.voteButtonTitle)
            else -> votingSelection?.totalVotes.orEmpty()
        }

        // Exactly three options select the three-button state. Any other count, including a null
        // or empty list or more than three options, falls to two buttons, so options past the
        // second are dropped.
        val threeOptions = mapping != null && mapping.size == 3

        return if (threeOptions) {
            val firstButtonTitle = firstButtonId + formatVoteText(firstOption)
            val secondButtonTitle = secondButtonId + formatVoteText(secondOption)
            val thirdButtonTitle = thirdButtonId + formatVoteText(thirdOption)

            val firstButtonCount = firstOption?.votePercent ?: 0
            val secondButtonCount = secondOption?.votePercent ?: 0
            val thirdButtonCount = thirdOption?.votePercent ?: 0

            // The third option's title and count come right after the first's, and the second's
            // are passed last, after hasButtonTitle; this argument order decides which option
            // fills which slot.
            VotingViewState.MatchState.ThreeButtonsState(
                votingTitle,
                votingTotalTitle,
                firstButtonTitle,
                thirdButtonTitle,
                firstButtonCount,
                thirdButtonCount,
                hasButtonTitle,
                secondButtonTitle,
                secondButtonCount
            )
        } else {
            // With fewer than two options the missing slot gets an empty title and a count of 0,
            // so a null selection gives two blank buttons.
            val firstButtonTitle = firstButtonId + formatVoteText(firstOption)
            val secondButtonTitle = secondButtonId + formatVoteText(secondOption)

            val firstButtonCount = firstOption?.votePercent ?: 0
            val secondButtonCount = secondOption?.votePercent ?: 0

            VotingViewState.MatchState.TwoButtonsState(
                votingTitle,
                votingTotalTitle,
                firstButtonTitle,
                secondButtonTitle,
                firstButtonCount,
                secondButtonCount,
                hasButtonTitle
            )
        }
    }

    /**
     * A non-null voteCount is shown first: name Home with count 12 and myVote true becomes "Home
     * (12 - winner label)". Without a count the title gets only the bracketed winner label, or
     * nothing at all.
     */
    private fun formatVoteText(option: Vote?): String {
        return option?.voteCount?.let { formatVoteCount(option, it) }
            ?: formatWinnerLabel(option)
    }

    private fun formatVoteCount(option: Vote?, voteCount: Int): String {
        val winnerLabel = if (option?.myVote == true) {
            " - ${resources.getString(StringResources.winner)}"
        } else {
            ""
        }
        return " ($voteCount$winnerLabel)"
    }

    private fun formatWinnerLabel(option: Vote?): String {
        return if (option?.myVote == true) {
            " (${resources.getString(StringResources.winner)})"
        } else {
            ""
        }
    }

    // Used while vote percentages are not yet known for every option.
    private fun toVotingStateForOutcome(
        votes: VotingSelection?,
        hasButtonTitle: Boolean
    ): VotingViewState {
        val votingTitle = votes?.votingMarket?.title.orEmpty()
        val votingTotalTitle = ""
        val votingOptionTitle = votes?.votingMarket?.subtitle
        val votingSubtitleTitle = votingOptionTitle
            ?: resources.getString(StringResources.voteTitle)
        // votingTotalTitle is always empty here, so when hasButtonTitle is false the button title
        // is empty.
        val votingButtonTitle = when {
            hasButtonTitle -> resources.getString(StringResources.voteButtonTitle)
            else -> votingTotalTitle
        }

        // These buttons carry both the option id and its name, while the results buttons use only
        // the name.
        val firstButtonId = votes?.options?.getOrNull(0)?.id.orEmpty()
        val firstButtonName = votes?.options?.getOrNull(0)?.name.orEmpty()
        val secondButtonId = votes?.options?.getOrNull(1)?.id.orEmpty()
        val secondButtonName = votes?.options?.getOrNull(1)?.name.orEmpty()
        val thirdButtonId = votes?.options?.getOrNull(2)?.id.orEmpty()
        val thirdButtonName = votes?.options?.getOrNull(2)?.name.orEmpty()

        // Only a size of exactly 3 picks the three-option state. A null options list, or any other
        // size, gives two options, blank where an option is missing.
        return when (votes?.options?.size) {
            3 -> {
                // As in the results state, the third option's id and name are passed before the
                // second's.
                VotingViewState.VotingTypeState.ThreeOptionsState(
                    votingSubtitleTitle,
                    votingTitle,
                    votingButtonTitle,
                    firstButtonId,
                    firstButtonName,
                    thirdButtonId,
                    thirdButtonName,
                    secondButtonId,
                    secondButtonName
                )
            }
            else -> {
                VotingViewState.VotingTypeState.TwoOptionsState(
                    votingSubtitleTitle,
                    votingTitle,
                    votingButtonTitle,
                    firstButtonId,
                    firstButtonName,
                    secondButtonId,
                    secondButtonName
                )
            }
        }
    }


    /**
     * The left title is the market title and the right title is the totalVotes text, empty when
     * null; visibility is whatever the caller passes in.
     */
    fun toVotingUiModel(
        votingSelection: VotingSelection,
        shouldShowVoting: Boolean
    ): MatchVotesUiModel {
        val votingViewState = VotingViewState.TitlesState(
            leftTitle = votingSelection.votingMarket.title,
            rightTitle = votingSelection.totalVotes.orEmpty()
        )
        return MatchVotesUiModel(
            state = votingViewState,
            shouldShowVoting = shouldShowVoting,
            votingMarket = votingSelection.votingMarket.value
        )
    }

    fun toMatchVotingUiModel(
        matchInfo: MatchInfo?,
        hasButtonTitle: Boolean = true
    ): MatchVotesUiModel {
        val votes = matchInfo?.votes
        // all returns true on an empty list, so a selection with no options takes the results path
        // with two blank buttons. A null votes or options list gives null and takes the else path.
        val hasVotePercentage =
            votes?.options?.all { it.votePercent != null }
        // Voting is shown only for FUTURE matches that have votes, and this flag is used only in
        // the else branch.
        val showVoting =
            matchInfo?.matchStatus?.timeStatus == TimeStatus.FUTURE && votes != null

        return when {
            // The results path always sets shouldShowVoting to true, whatever the match time
            // status. votes is non-null here, because hasVotePercentage is true only when votes
            // and its options exist.
            hasVotePercentage == true -> {
                MatchVotesUiModel(
                    state = toVotingState(votes, hasButtonTitle),
                    shouldShowVoting = true,
                    votingMarket = votes.votingMarket.value
                )
            }
            else -> {
                // The market value falls back to an empty string when votes, its market or the
                // value itself is missing.
                MatchVotesUiModel(
                    state = toVotingStateForOutcome(votes, hasButtonTitle),
                    shouldShowVoting = showVoting,
                    votingMarket = votes?.votingMarket?.value.orEmpty()
                )
            }
        }
    }
}
