/*
 * Shows a vote list made of five kinds of rows in a RecyclerView: a match details card, a category
 * header, a voting widget, a divider and an end spacer. Lists come in through submitList to an
 * AsyncListDiffer, which diffs them off the main thread and then sends change notifications.
 * getItemViewType maps each item's subclass to a view type constant, and onCreateViewHolder
 * inflates the matching binding and holder for it. onBindViewHolder casts the item back to that
 * subclass. The constructor callbacks are passed to holders when they are created, so match, title
 * and vote taps reach the caller.
 */
package com.fenretia.wallet.elsato.ui.morevotes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardGuidelineBinding
import app.binding3.ContainerBinding
import app.binding3.DividerBinding
import app.binding3.MatchVotingBinding
import app.binding3.SectionHeaderBinding2
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.components.snowflakes.matchvoting.MatchVotingView
import elsato.votes.model.VoteListItem

internal class MoreVotesAdapter(
    private val onMatchClicked: () -> Unit,
    private val onButtonTitleClicked: () -> Unit,
    private val onVoteOptionClicked: (optionId: String, market: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position lookup reads differ.currentList, so counts and items stay in step with the
     * notifications the differ sends.
     */
    private var differ = AsyncListDiffer(this, DiffCallback)

    // Puts a match details view built from the given model into the card
    private fun CardWithContainerView.setMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
        val matchDetailsView = MatchDetailsListItemView(context)
        matchDetailsView.setMatchDetailsListItemUiModel(matchDetailsUiModel)
        setCardContent(matchDetailsView)
    }

    override fun getItemCount(): Int {
        return differ.currentList.count()
    }

    /**
     * The when has no else branch, so a new VoteListItem subclass will not compile until it gets a
     * view type here. It also needs a branch in onCreateViewHolder, or that method throws.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is VoteListItem.MatchDetails -> VIEW_TYPE_MATCH_DETAILS
        is VoteListItem.VoteCategory -> VIEW_TYPE_VOTE_CATEGORY
        is VoteListItem.VoteDetails -> VIEW_TYPE_VOTE_DETAILS
        is VoteListItem.Divider -> VIEW_TYPE_DIVIDER
        is VoteListItem.ListEnd -> VIEW_TYPE_LIST_END
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder pairing each holder type with one
     * item type. If they fall out of step, a ClassCastException is thrown. Divider and spacer rows
     * read nothing from the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MatchDetailsViewHolder -> {
                holder.bind(differ.currentList[position] as VoteListItem.MatchDetails)
            }
            is VoteCategoryViewHolder -> {
                holder.bind(differ.currentList[position] as VoteListItem.VoteCategory)
            }
            is VoteDetailsViewHolder -> {
                holder.bind(differ.currentList[position] as VoteListItem.VoteDetails)
            }
            is DividerViewHolder -> {
                holder.showDivider()
            }
            is SpacerViewHolder -> {
                // nothing to do here
            }
        }
    }

    /**
     * Each constant inflates exactly one binding, not attached to the parent, because RecyclerView
     * attaches it. Any other viewType is rejected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_MATCH_DETAILS -> {
            val binding = CardGuidelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MatchDetailsViewHolder(binding, onMatchClicked)
        }
        VIEW_TYPE_VOTE_CATEGORY -> {
            val binding = SectionHeaderBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            VoteCategoryViewHolder(binding)
        }
        VIEW_TYPE_VOTE_DETAILS -> {
            val binding = MatchVotingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VoteDetailsViewHolder(binding, onButtonTitleClicked, onVoteOptionClicked)
        }
        VIEW_TYPE_DIVIDER -> {
            val binding = DividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DividerViewHolder(binding)
        }
        VIEW_TYPE_LIST_END -> {
            val binding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SpacerViewHolder(binding)
        }
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    /**
     * The diff runs asynchronously, so currentList and getItemCount still show the old list until
     * the differ commits the new one.
     */
    fun submitList(data: List<VoteListItem>) {
        differ.submitList(data)
    }

    /**
     * Declared inner so it can call the adapter's private setMatchDetails extension.
     */
    inner class MatchDetailsViewHolder(
        private val binding: CardGuidelineBinding,
        private val onMatchClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Hides the card's container and makes the whole card open the match. The click listener
         * is set again on every bind.
         */
        fun bind(item: VoteListItem.MatchDetails) {
            binding.cardView.setMatchDetails(item.details)
            binding.cardView.setContainerVisibility(false)
            binding.cardView.setOnClickListener {
                onMatchClicked()
            }
        }
    }

    inner class VoteDetailsViewHolder(
        private val binding: MatchVotingBinding,
        private val onButtonClicked: () -> Unit,
        private val onVoteOptionClicked: (optionId: String, market: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are attached before setState. For example, in a TwoOptionsState a tap on the
         * left button reports optionLeftId with item.votingMarket and then disables the buttons.
         * When the row is bound again, enableButtons turns them back on, which also clears a
         * disabled state left on a recycled holder. Only VotingTypeState states re-enable the
         * buttons.
         */
        fun bind(item: VoteListItem.VoteDetails) {
            with (binding.matchVoting) {
                val state: MatchVotingView.VotingViewState = item.details.state
                when (state) {
                    is MatchVotingView.VotingViewState.MatchState -> {
                        setTitleButtonClickListener {
                            onButtonClicked()
                        }
                    }
                    is MatchVotingView.VotingViewState.TitlesState -> {
                        // do nothing
                    }
                    is MatchVotingView.VotingViewState.VotingTypeState.TwoOptionsState -> {
                        setBinaryChoiceListener(state.optionLeftId, state.optionRightId, item.votingMarket)
                        setTitleButtonClickListener {
                            onButtonClicked()
                        }
                    }
                    is MatchVotingView.VotingViewState.VotingTypeState.ThreeOptionsState -> {
                        setTernaryChoiceListener(
                            state.optionLeftId,
                            state.optionRightId,
                            state.optionMiddleId,
                            item.votingMarket
                        )
                        setTitleButtonClickListener {
                            onButtonClicked()
                        }
                    }
                }
                setState(state, true)
                if (state is MatchVotingView.VotingViewState.VotingTypeState) {
                    enableButtons()
                }
            }
        }

        /**
         * Each button sends its own option id with the market and then disables the buttons. This
         * stops a second vote from this row until it is bound again.
         */
        private fun setBinaryChoiceListener(
            leftOptionId: String,
            rightOptionId: String,
            market: String,
        ) {
            with(binding.matchVoting) {
                setLeftButtonClickListener {
                    onVoteOptionClicked(leftOptionId, market)
                    disableButtons()
                }
                setRightButtonClickListener {
                    onVoteOptionClicked(rightOptionId, market)
                    disableButtons()
                }
            }
        }

        /**
         * Works like setBinaryChoiceListener, with a third middle button that reports
         * middleOptionId.
         */
        private fun setTernaryChoiceListener(
            leftOptionId: String,
            rightOptionId: String,
            middleOptionId: String,
            market: String,
        ) {
            with(binding.matchVoting) {
                setLeftButtonClickListener {
                    onVoteOptionClicked(leftOptionId, market)
                    disableButtons()
                }
                setRightButtonClickListener {
                    onVoteOptionClicked(rightOptionId, market)
                    disableButtons()
                }
                setMiddleButtonClickListener {
                    onVoteOptionClicked(middleOptionId, market)
                    disableButtons()
                }
            }
        }
    }

    /**
     * Not inner, because it needs nothing from the adapter beyond the item it binds.
     */
    class VoteCategoryViewHolder(
        private val binding: SectionHeaderBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VoteListItem.VoteCategory) {
            binding.sectionHeader.setTitle(item.category)
        }
    }

    /**
     * Sets the divider visible on every bind, whatever state the recycled view was left in.
     */
    class DividerViewHolder(private val binding: DividerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showDivider() =
            binding.divider.setVisibility(View.VISIBLE)
    }

    /**
     * A spacer at the end of the list that binds no data.
     */
    class SpacerViewHolder(binding: ContainerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Matching on id lets an item whose content changed keep its row and be rebound, rather than
     * being removed and inserted again. Contents are compared with equals, and when that returns
     * false the row is rebound.
     */
    private object DiffCallback : DiffUtil.ItemCallback<VoteListItem>() {
        override fun areItemsTheSame(oldItem: VoteListItem, newItem: VoteListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VoteListItem, newItem: VoteListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The values only need to be distinct, because RecyclerView pools recycled holders by view
     * type.
     */
    companion object {
        private const val VIEW_TYPE_MATCH_DETAILS = 0
        private const val VIEW_TYPE_VOTE_CATEGORY = 1
        private const val VIEW_TYPE_VOTE_DETAILS = 2
        private const val VIEW_TYPE_DIVIDER = 3
        private const val VIEW_TYPE_LIST_END = 4
    }
}
