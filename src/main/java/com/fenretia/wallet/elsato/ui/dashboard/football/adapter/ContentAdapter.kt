/*
 * Shows a mixed list of league headers, stage titles and matches in a RecyclerView, with each
 * submitted list diffed by an AsyncListDiffer before it is applied. Each item maps to one of four
 * integer view types: 0 league, 1 stage, 2 match without odds (outcome buttons), 3 match with odds
 * (CalriRiaView). getItemViewType, onCreateViewHolder and onBindViewHolder must all use that same
 * mapping. Every user action is forwarded to the one ContentCallback given to the constructor.
 * Apart from the differ's current list, the adapter holds no state of its own.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import callback.ContentCallback
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.components.snowflakes.calriria.CalriRiaView
import databinding.ItemLeagueBinding
import databinding.ItemMatchBinding
import databinding.ItemStageBinding
import icon.ChevronIcon
import image.ImageBinder
import matchbuttons.MatchButtonsView
import app.matchdetails.MatchDetailsUiModel
import ui.contract.ElsaToWidgetContract
import model.LeagueContentItem
import model.LeagueContentItem.League
import model.LeagueContentItem.Match
import model.LeagueContentItem.Stage
import app.team.MatchOutcome
class ContentAdapter(
    private val contentCallback: ContentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    inner class StageViewHolder(
        private val binding: ItemStageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the title visible on every bind, whatever visibility the inflated stage layout
         * starts with.
         */
        fun bindStage(stage: Stage) {
            binding.stageTitle.text = stage.title()
            binding.stageTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Used for view type 3, meaning odds() is non-null. The card shows the match details, and its
     * container holds a CalriRiaView.
     */
    inner class MatchViewHolder(
        private val binding: ItemMatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindMatch(matchUiModel: Match) {
            binding.card
                .run {
                    bindMatchDetails(matchUiModel.details())
                    bindCalriRia(matchUiModel)
                    setOnClickListener { onMatchClicked(matchUiModel) }
                    visibility = View.VISIBLE
                }
        }

        private fun CardWithContainerView.bindMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
            setCardContent(
                ElsaToWidgetContract(context).apply {
                    setMatchDetailsListItemUiModel(matchDetailsUiModel)
                }
            )
        }

        /**
         * The container is hidden first and shown again only when the odds carry a non-null state.
         * A match whose odds have no state therefore keeps the container hidden, even though the
         * button listener below is still attached.
         */
        private fun CardWithContainerView.bindCalriRia(match: Match) {
            setContainerVisibility(false)
            setContainerContent(
                CalriRiaView(context).apply {
                    match.odds()
                        ?.let { odds ->
                            odds.state()
                                ?.let {
                                    setState(it)
                                    this@bindCalriRia.setContainerVisibility(true)
                                }

                            // This is attached whenever odds exist, whether or not a state was
                            // set. It passes the whole Match, while a card click passes only its
                            // details.
                            setButtonsClickListener {
                                onCalriRiaButtonClicked(match)
                            }
                        }
                }
            )
        }

        /**
         * The callback receives only the details model, not the Match itself.
         */
        private fun onMatchClicked(match: Match) {
            contentCallback.onMatchClick(match.details())
        }

        private fun onCalriRiaButtonClicked(match: Match) {
            contentCallback.onCalriRiaButtonClick(match)
        }
    }

    /**
     * Used for view type 2, meaning odds() is null. The container holds three outcome buttons
     * instead of odds.
     */
    inner class MatchWithOddsViewHolder(
        private val binding: ItemMatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindMatch(matchUiModel: Match) {
            binding.card.run {
                bindMatchDetails(matchUiModel.details())
                bindMatchButtons(matchUiModel)
                // Container visibility follows the model's buttons flag, applied after the buttons
                // view has been installed.
                setContainerVisibility(matchUiModel.buttons().isVisible())
                setOnClickListener { onMatchClicked(matchUiModel) }
                visibility = View.VISIBLE
            }
        }

        private fun CardWithContainerView.bindMatchDetails(matchDetailsUiModel: MatchDetailsUiModel) {
            setCardContent(
                ElsaToWidgetContract(context).apply {
                    setMatchDetailsListItemUiModel(matchDetailsUiModel)
                }
            )
        }

        /**
         * Left, middle and right map to HOME, DRAW and AWAY. Inside apply, this is the new
         * MatchButtonsView, passed along so each handler can reset it.
         */
        private fun CardWithContainerView.bindMatchButtons(match: Match) {
            setContainerContent(
                MatchButtonsView(context).apply {
                    setLeftButtonClickListener { onHomeClicked(match, this) }
                    setMiddleButtonClickListener { onDrawClicked(match, this) }
                    setRightButtonClickListener { onAwayClicked(match, this) }
                    setButtonsState(match.buttons().state(), true)
                }
            )
        }

        private fun onMatchClicked(match: Match) {
            contentCallback.onMatchClick(match.details())
        }

        /**
         * Reports the outcome first and then resets the buttons view. All three outcome handlers
         * follow this order and differ only in the MatchOutcome they send.
         */
        private fun onHomeClicked(match: Match, buttonsView: MatchButtonsView) {
            contentCallback.onOutcomeClick(match.id(), MatchOutcome.HOME, match.details())
            buttonsView.reset()
        }

        private fun onDrawClicked(match: Match, buttonsView: MatchButtonsView) {
            contentCallback.onOutcomeClick(match.id(), MatchOutcome.DRAW, match.details())
            buttonsView.reset()
        }

        private fun onAwayClicked(match: Match, buttonsView: MatchButtonsView) {
            contentCallback.onOutcomeClick(match.id(), MatchOutcome.AWAY, match.details())
            buttonsView.reset()
        }
    }

    inner class LeagueViewHolder(
        private val binding: ItemLeagueBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch sets or clears the same three things (chevron, subtitle, click listener). A
         * recycled holder could otherwise keep an earlier league's listener or subtitle.
         */
        fun bindLeague(league: League) {
            binding.titleView.setTitle(league.title())
            // Only expanded leagues become clickable. A collapsed league gets a null listener, no
            // subtitle and a GONE chevron.
            if (league.isExpanded()) {
                binding.ivChevron.apply {
                    visibility = View.VISIBLE
                    ImageBinder.bind(
                        this,
                        com.fenretia.wallet.gui.components.R.drawable.ic_ui_arrow_right,
                        ChevronIcon.CHEVRON_TINT
                    )
                }
                binding.titleView.setSubtitle(league.subtitle())
                binding.container.setOnClickListener { onLeagueClicked(league) }
            } else {
                binding.container.setOnClickListener(null)
                binding.titleView.subtitle = null
                binding.ivChevron.visibility = View.GONE
            }
        }
    }

    /**
     * The differ is given this adapter so it can dispatch the computed changes to it. Item counts
     * and binds read differ.currentList, never a separate list.
     */
    private val differ = AsyncListDiffer(this, DiffCallback)

    fun getCurrentItems(): List<LeagueContentItem> = differ.currentList

    /**
     * The diff runs asynchronously, so the new list shows up in currentList only once the diff is
     * applied. Submitting the same list instance again is ignored by AsyncListDiffer, so callers
     * should pass a new list and not mutate one they already submitted.
     */
    fun setItems(soccerLeagueUiModelList: List<LeagueContentItem>) {
        differ.submitList(soccerLeagueUiModelList)
    }

    private object DiffCallback : DiffUtil.ItemCallback<LeagueContentItem>() {
        /**
         * Items are matched by id() alone. For example, a match whose score changed keeps its id,
         * so it counts as the same item with changed contents.
         */
        override fun areItemsTheSame(oldItem: LeagueContentItem, newItem: LeagueContentItem): Boolean {
            return oldItem.id() == newItem.id()
        }

        override fun areContentsTheSame(oldItem: LeagueContentItem, newItem: LeagueContentItem): Boolean {
            // Relies on the items' equals to decide whether a rebind is needed.
            return oldItem == newItem
        }

        /**
         * Returning a non-null payload lets RecyclerView update the existing holder in place
         * instead of crossfading two holders.
         */
        override fun getChangePayload(oldItem: LeagueContentItem, newItem: LeagueContentItem): Any {
            return newItem
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed here, because every LeagueContentItem case is covered.
        return when (differ.currentList[position]) {
            is League -> 0
            is Stage -> 1
            is Match -> getMatchViewType(differ.currentList[position] as Match)
        }
    }

    // Matches with odds use the odds layout, the others the outcome buttons layout.
    private fun getMatchViewType(match: Match): Int {
        // For example, a match with odds returns 3 and is bound by MatchViewHolder; one without
        // odds returns 2 and is bound by MatchWithOddsViewHolder.
        return if (match.odds() != null) 3 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder inflates its layout without attaching it to the parent; RecyclerView
        // attaches it itself. A type outside 0 to 3 throws.
        return when (viewType) {
            0 -> {
                LeagueViewHolder(ItemLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            1 -> {
                StageViewHolder(ItemStageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            2 -> {
                MatchWithOddsViewHolder(ItemMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            3 -> {
                MatchViewHolder(ItemMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The switch uses the type the holder was created with, so each cast matches the holder's
        // class. The item at that position is expected to be the same kind, because
        // getItemViewType derived the type from it. Types outside 0 to 3 bind nothing.
        when (holder.itemViewType) {
            0 -> {
                (holder as LeagueViewHolder).bindLeague(differ.currentList[position] as League)
            }

            1 -> {
                (holder as StageViewHolder).bindStage(differ.currentList[position] as Stage)
            }

            2 -> {
                (holder as MatchWithOddsViewHolder).bindMatch(differ.currentList[position] as Match)
            }

            3 -> {
                (holder as MatchViewHolder).bindMatch(differ.currentList[position] as Match)
            }
        }
    }

    /**
     * Reached only from expanded leagues, since collapsed ones have their listener cleared.
     */
    private fun onLeagueClicked(league: League) {
        contentCallback.onLeagueClick(league)
    }
}
