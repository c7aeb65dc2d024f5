/*
 * Pairs a voting view state with a show flag and market string.
 */
package app.offers

import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView

data class MatchVotesUiModel(
    val state: MatchVotingView.VotingViewState,
    val shouldShowVoting: Boolean,
    val votingMarket: String,
)
