/*
 * Shows a mixed RecyclerView list of league, stage, match, header, filter, calendar, promotion,
 * disclaimer, empty-state, error and list-boundary rows. Each ListItem subtype maps to an integer
 * view type in getItemViewType. onCreateViewHolder inflates the matching binding and holder for
 * that type, and onBindViewHolder casts both the holder and the item back by the same type and
 * binds them. Data enters only through setItems, which first passes the new ids to the
 * MatchVoteTracker and then hands the list to an AsyncListDiffer. The differ compares it with the
 * current list through ContentDiffCallback and updates the rows. Most holders also receive the
 * AltaVexListener.
 */
package com.fenretia.wallet.elsato.ui.dashboard.football.newadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CardWithContainerBinding2 as CardWithContainerBinding
import app.binding3.ContentSwitcherBinding
import app.binding3.ContentSwitcherBinding4
import app.binding3.CarouselPagerBinding
import app.binding3.EmptyStateImageBinding
import app.binding3.EmptyViewBinding
import app.binding3.ImageDescriptionGroupItemBinding
import app.binding3.ListItemImageBinding
import app.binding3.RootViewBinding
import app.binding3.SingleSectionHeaderBinding
import app.binding3.SummaryRowBinding
import app.binding3.TextViewBinding
import app.match.viewholders.ContentSwitcherViewHolder
import app.match.viewholders.EmptyStateViewHolder
import app.match.viewholders.ImageWithDescriptionViewHolder
import app.match.viewholders.LeagueViewHolder
import app.match.viewholders.LoadingViewHolder
import app.match.viewholders.MatchCardViewHolder
import app.match.viewholders.MatchVotingViewHolder
import app.match.viewholders.PlaceholderViewHolder
import app.match.viewholders.StageViewHolder
import app.match.viewholders.SubtitleViewHolder
import app.match.viewholders.SwitcherToggleViewHolder
import app.match.viewholders.TitleBarViewHolder
import app.altavex.AltaVexListener
import app.matches.MatchVoteTracker
import com.fenretia.wallet.elsato.ui.dashboard.football.newadapter.viewholders.PromotionsViewHolder
import app.matches.actions.ListItem as LeagueContentItem

class ContentAdapter(
    private val contentCallback: AltaVexListener,
    private val matchVotingAnimationHelper: MatchVoteTracker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each view type code must be unique. The same constant must be used in getItemViewType,
     * onCreateViewHolder and onBindViewHolder, because the casts in onBindViewHolder trust that
     * pairing.
     */
    companion object {
        private const val LEAGUE_ITEM = 0
        private const val STAGE_ITEM = 1
        private const val MATCH_VOTING_ITEM = 2
        private const val MATCH_WITH_ODDS_ITEM = 3
        private const val HEADER_ITEM = 4
        private const val FILTERS_ITEM = 5
        private const val CALENDAR_ITEM = 6
        private const val PROMOTIONS_ITEM = 7
        private const val DISCLAIMER_ITEM = 8
        private const val EMPTY_STATE_ITEM = 9
        private const val ERROR_ITEM = 10
        private const val LIST_START_ITEM = 11
        private const val LIST_END_ITEM = 12
    }

    /**
     * Holds the displayed list. getItemCount, getItemViewType and onBindViewHolder all read
     * currentList, which may change only after the submitted list has been diffed, not necessarily
     * when setItems returns.
     */
    private var differ = AsyncListDiffer(this, ContentDiffCallback)

    override fun getItemCount() = differ.currentList.size

    /**
     * This when is an expression with no else branch, so every ListItem subtype needs a case here;
     * a new subtype without one fails to compile.
     */
    override fun getItemViewType(position: Int) = when (differ.currentList[position]) {
        is LeagueContentItem.LeagueItem -> LEAGUE_ITEM
        is LeagueContentItem.StageItem -> STAGE_ITEM
        is LeagueContentItem.MatchItem.MatchWithVotesItem -> MATCH_VOTING_ITEM
        is LeagueContentItem.MatchItem.MatchWithOddsItem -> MATCH_WITH_ODDS_ITEM
        is LeagueContentItem.HeaderItem -> HEADER_ITEM
        is LeagueContentItem.FiltersItem -> FILTERS_ITEM
        is LeagueContentItem.CalendarItem -> CALENDAR_ITEM
        is LeagueContentItem.PromotionsItem -> PROMOTIONS_ITEM
        is LeagueContentItem.DisclaimerItem -> DISCLAIMER_ITEM
        is LeagueContentItem.EmptyStateItem -> EMPTY_STATE_ITEM
        is LeagueContentItem.ErrorItem -> ERROR_ITEM
        is LeagueContentItem.ListStartItem -> LIST_START_ITEM
        is LeagueContentItem.ListEndItem -> LIST_END_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type instead of re-checking the item, so the holder and
        // item casts below hold only while getItemViewType and onCreateViewHolder agree.
        when (holder.itemViewType) {
            LEAGUE_ITEM -> (holder as LeagueViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.LeagueItem,
                contentCallback
            )
            STAGE_ITEM -> (holder as StageViewHolder).bindStage(
                differ.currentList[position] as LeagueContentItem.StageItem
            )
            // markVoted runs on every bind with the item's vote state and id, and its result is
            // passed to the holder as a third argument.
            MATCH_VOTING_ITEM -> (holder as MatchVotingViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.MatchItem.MatchWithVotesItem,
                contentCallback,
                matchVotingAnimationHelper.markVoted((differ.currentList[position] as LeagueContentItem.MatchItem.MatchWithVotesItem).votes.state, (differ.currentList[position] as LeagueContentItem.MatchItem.MatchWithVotesItem).id)
            )
            MATCH_WITH_ODDS_ITEM -> (holder as MatchCardViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.MatchItem.MatchWithOddsItem,
                contentCallback
            )
            HEADER_ITEM -> (holder as TitleBarViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.HeaderItem
            )
            FILTERS_ITEM -> (holder as SwitcherToggleViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.FiltersItem,
                contentCallback
            )
            CALENDAR_ITEM -> (holder as ContentSwitcherViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.CalendarItem,
                contentCallback
            )
            PROMOTIONS_ITEM -> (holder as PromotionsViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.PromotionsItem,
                contentCallback
            )
            DISCLAIMER_ITEM -> (holder as SubtitleViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.DisclaimerItem
            )
            // Empty-state, list-start and list-end rows show only what their layout inflates, so
            // nothing is bound for them.
            EMPTY_STATE_ITEM -> {
            }
            ERROR_ITEM -> (holder as ImageWithDescriptionViewHolder).bind(
                differ.currentList[position] as LeagueContentItem.ErrorItem,
                contentCallback
            )
            LIST_START_ITEM -> {
            }
            LIST_END_ITEM -> {
            }
            else -> {}
        }
    }

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView adds the view itself.
     * Both match types inflate the same card binding but get different holders, and their separate
     * view types stop a voting holder from being reused for an odds row. Unknown types throw
     * IllegalArgumentException, and getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            LEAGUE_ITEM -> LeagueViewHolder(
                ListItemImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            STAGE_ITEM -> StageViewHolder(
                SummaryRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            MATCH_VOTING_ITEM -> MatchVotingViewHolder(
                CardWithContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            MATCH_WITH_ODDS_ITEM -> MatchCardViewHolder(
                CardWithContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            HEADER_ITEM -> TitleBarViewHolder(
                SingleSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            FILTERS_ITEM -> SwitcherToggleViewHolder(
                ContentSwitcherBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            CALENDAR_ITEM -> ContentSwitcherViewHolder(
                ContentSwitcherBinding4.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            PROMOTIONS_ITEM -> PromotionsViewHolder(
                CarouselPagerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            DISCLAIMER_ITEM -> SubtitleViewHolder(
                TextViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            EMPTY_STATE_ITEM -> EmptyStateViewHolder(
                EmptyStateImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ERROR_ITEM -> ImageWithDescriptionViewHolder(
                ImageDescriptionGroupItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            LIST_START_ITEM -> {
                PlaceholderViewHolder(
                    RootViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            LIST_END_ITEM -> {
                LoadingViewHolder(
                    EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    /**
     * Example: a list with ids A, B and A gives the tracker the set {A, B}, because duplicates
     * collapse in toSet. The tracker is synced before submitList, so its ids are already updated
     * when rows from this list are bound.
     */
    fun setItems(soccerLeagueUiModelList: List<LeagueContentItem>) {
        matchVotingAnimationHelper.syncIds(
            soccerLeagueUiModelList.map { listItem ->
                listItem.id
            }.toSet()
        )
        differ.submitList(soccerLeagueUiModelList)
    }

    /**
     * Rows match by id. A row with the same id but unequal contents is updated in place, while a
     * changed id counts as a removal plus an insertion.
     */
    private object ContentDiffCallback : DiffUtil.ItemCallback<LeagueContentItem>() {
        override fun areItemsTheSame(oldItem: LeagueContentItem, newItem: LeagueContentItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LeagueContentItem, newItem: LeagueContentItem): Boolean {
            // Relies on the items' equals. If a subtype does not override it, this compares
            // references, and a newly built but identical item still counts as changed.
            return oldItem == newItem
        }
    }
}
