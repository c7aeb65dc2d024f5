/*
 * Feeds a paged RecyclerView with a mix of league header rows and match card rows taken from
 * MatchListItem values. Each item's subclass picks a view type in getItemViewType,
 * onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder casts the
 * holder back by the same subclass test, so those three checks must stay in step. Taps on either
 * row kind go to the MatchClickListener passed in. DiffCallback tells the pager which rows are the
 * same entry and which need rebinding.
 */
package com.fenretia.wallet.elsato.ui.team.matches.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setClickListener
import app.resources2.ColorResources
import com.fenretia.wallet.components.card.CardWithContainerView
import com.fenretia.wallet.gui.components.R
import app.binding3.CardWithContainerBinding
import app.binding3.ListItemWithImageBinding
import app.image.setTintedDrawableRes
import app.matchdetails.MatchDetailsListItemView
import app.matchdetails.MatchDetailsUiModel
import matchui.MatchListItem

internal class TeamMatchesAdapter(
    private val matchClickListener: MatchClickListener,
) : PagingDataAdapter<MatchListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * League rows report only the league id. Match rows hand over the whole details model, so the
     * receiver needs no further lookup.
     */
    interface MatchClickListener {
        fun onLeagueClick(leagueId: String)
        fun onMatchClick(matchDetailsUiModel: MatchDetailsUiModel)
    }

    /**
     * The casts hold because the holder for this position was built for the type that
     * getItemViewType derived from the same item. A null item falls to the else branch and throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MatchListItem.LeagueUiModel -> (holder as LeagueHeaderViewHolder).bind(item)
            is MatchListItem.MatchUiModel -> (holder as MatchViewHolder).bind(item)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * A LeagueUiModel maps to 0 and a MatchUiModel maps to 1. onCreateViewHolder switches on
     * exactly these two constants.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MatchListItem.LeagueUiModel -> VIEW_TYPE_LEAGUE
            is MatchListItem.MatchUiModel -> VIEW_TYPE_MATCH
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    private fun createLayoutInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself, and attaching it here
     * as well would fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LEAGUE -> {
                val binding = ListItemWithImageBinding.inflate(
                    createLayoutInflater(parent),
                    parent,
                    false,
                )
                LeagueHeaderViewHolder(binding)
            }
            VIEW_TYPE_MATCH -> {
                val binding = CardWithContainerBinding.inflate(
                    createLayoutInflater(parent),
                    parent,
                    false,
                )
                MatchViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    inner class LeagueHeaderViewHolder(
        private val binding: ListItemWithImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind so that a recycled holder reports the
         * leagueId of the item it now shows. The trailing image is always made visible as a tinted
         * right arrow.
         */
        fun bind(leagueHeader: MatchListItem.LeagueUiModel) {
            binding.genericListItem.apply {
                setTitle(leagueHeader.leagueName)
                setSubtitle(leagueHeader.leagueCountry)
            }
            binding.listItemContainer.setClickListener {
                matchClickListener.onLeagueClick(leagueHeader.leagueId)
            }
            binding.image.isVisible = true
            binding.image.setTintedDrawableRes(R.drawable.ic_ui_arrow_right, ColorResources.ICON_TINT)
        }
    }

    inner class MatchViewHolder(
        private val binding: CardWithContainerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The container part of the card is hidden, and a tap on the card forwards the match's
         * details model.
         */
        fun bind(matchDetailsUiModel: MatchListItem.MatchUiModel) {
            binding.cardWithContainer.apply {
                bindCardContent(this, matchDetailsUiModel)
                setContainerVisibility(false)
                setOnClickListener {
                    matchClickListener.onMatchClick(
                        matchDetailsUiModel.matchDetailsUiModel,
                    )
                }
            }
        }

        private fun bindCardContent(
            card: CardWithContainerView,
            matchScheduleUiModel: MatchListItem.MatchUiModel,
        ) {
            // A new MatchDetailsListItemView is built on every bind rather than updating the
            // previous one.
            val cardContent = MatchDetailsListItemView(card.context).apply {
                setMatchDetailsListItemUiModel(matchScheduleUiModel.matchDetailsUiModel)
            }
            card.setCardContent(cardContent)
        }
    }

    companion object {
        private const val VIEW_TYPE_LEAGUE = 0
        private const val VIEW_TYPE_MATCH = 1

        /**
         * Identity compares itemId, so an entry that is re-emitted by the pager keeps its row.
         * Content uses equals, so the row is rebound when any field differs.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MatchListItem>() {
            override fun areItemsTheSame(
                oldItem: MatchListItem,
                newItem: MatchListItem,
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: MatchListItem,
                newItem: MatchListItem,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
