/*
 * Binds a match card whose container holds a voting view set up for the item's voting state. The
 * when over that state decides which buttons get listeners: two- and three-option states wire vote
 * buttons that report the chosen option and then disable the buttons, and every state wires the
 * title button to open the match. After the listeners are set, setState applies the state,
 * animated or not, and voting states get their buttons enabled.
 */
package app.match.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardWithContainerBinding2
import app.altavex.AltaVexListener
import app.matchdetails.MatchDetailsListItemView
import app.matches.actions.ListItem
import app.resources6.ImageIds
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView

internal class MatchVotingViewHolder(
    private val binding: CardWithContainerBinding2
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        matchUiModel: ListItem.MatchItem.MatchWithVotesItem,
        contentCallback: AltaVexListener,
        shouldAnimate: Boolean,
    ) {
        with(binding.cardWithContainer) {
            setCardContent(
                MatchDetailsListItemView(context).apply {
                    setMatchDetailsListItemUiModel(
                        matchUiModel.detailsUiModel
                    )
                }
            )
            setContainerContent(
                MatchVotingView(context).apply {
                    // The when binds the state to matchVotingState, so each branch reads its
                    // option ids through a smart cast; each vote sends the item id, the option id,
                    // the voting market and the details model.
                    when (val matchVotingState = matchUiModel.votes.state) {
                        is MatchVotingView.VotingViewState.VotingTypeState.TwoOptionsState -> {
                            setLeftButtonClickListener {
                                contentCallback.onVoteSubmitted(matchUiModel.id, matchVotingState.optionLeftId, matchUiModel.votes.votingMarket, matchUiModel.detailsUiModel)
                                // Disabling the buttons right after reporting keeps a second tap
                                // from sending another vote from this view.
                                disableButtons()
                            }
                            setRightButtonClickListener {
                                contentCallback.onVoteSubmitted(matchUiModel.id, matchVotingState.optionRightId, matchUiModel.votes.votingMarket, matchUiModel.detailsUiModel)
                                disableButtons()
                            }
                            setTitleButtonClickListener { contentCallback.onMatchOpened(matchUiModel.id, matchUiModel.detailsUiModel) }
                        }
                        is MatchVotingView.VotingViewState.VotingTypeState.ThreeOptionsState -> {
                            setLeftButtonClickListener {
                                contentCallback.onVoteSubmitted(matchUiModel.id, matchVotingState.optionLeftId, matchUiModel.votes.votingMarket, matchUiModel.detailsUiModel)
                                disableButtons()
                            }
                            setRightButtonClickListener {
                                contentCallback.onVoteSubmitted(matchUiModel.id, matchVotingState.optionRightId, matchUiModel.votes.votingMarket, matchUiModel.detailsUiModel)
                                disableButtons()
                            }
                            // Only the three-option state has a middle button to wire.
                            setMiddleButtonClickListener {
                                contentCallback.onVoteSubmitted(matchUiModel.id, matchVotingState.optionMiddleId, matchUiModel.votes.votingMarket, matchUiModel.detailsUiModel)
                                disableButtons()
                            }
                            setTitleButtonClickListener { contentCallback.onMatchOpened(matchUiModel.id, matchUiModel.detailsUiModel) }
                        }
                        is MatchVotingView.VotingViewState.MatchState -> {
                            setTitleButtonClickListener { contentCallback.onMatchOpened(matchUiModel.id, matchUiModel.detailsUiModel) }
                        }
                        is MatchVotingView.VotingViewState.TitlesState -> {
                            setTitleButtonClickListener { contentCallback.onMatchOpened(matchUiModel.id, matchUiModel.detailsUiModel) }
                        }
                    }
                    // setState runs after the listeners are attached; shouldAnimate is passed
                    // through from the caller.
                    setState(matchUiModel.votes.state, shouldAnimate)
                    // A voting state enables its buttons on every bind, while match and titles
                    // states leave button enablement untouched.
                    if (matchUiModel.votes.state is MatchVotingView.VotingViewState.VotingTypeState) {
                        enableButtons()
                    }
                }
            )
            setBackgroundRes(
                ImageIds.imageId
            )

            // The whole voting container is shown or hidden by shouldShowVoting, whichever state
            // was built.
            setContainerVisibility(matchUiModel.votes.shouldShowVoting)

            // A tap on the card itself reports onMatchDetailsClicked, which is separate from the
            // title button's onMatchOpened.
            setOnClickListener {
                contentCallback.onMatchDetailsClicked(
                    matchUiModel.detailsUiModel
                )
            }

            visibility = View.VISIBLE
        }
    }
}
