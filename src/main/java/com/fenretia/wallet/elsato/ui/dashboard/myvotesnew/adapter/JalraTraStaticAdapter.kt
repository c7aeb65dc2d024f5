/*
 * Shows a dashboard list of ViewState items in a RecyclerView. getItemViewType turns each
 * ViewState subtype into a number, and onCreateViewHolder maps that number to a holder with its
 * own inflated binding. onBindViewHolder then fills only the Statistic, Markets, Predictions and
 * Message rows, and it passes the listener to the last three. List updates go through ListAdapter
 * and DiffCallback, so callers submit whole lists rather than changing rows in place.
 */
package com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ButtonImageBinding
import app.binding3.ContentSwitcherBinding2
import app.binding3.ContentSwitcherBinding3
import app.binding3.LevelsHeaderBinding
import app.binding3.RootViewBinding
import app.binding3.SkeletonFrameBinding
import app.binding3.SkeletonListBinding
import app.binding3.TextOnlyBinding
import app.binding3.TitleTextBinding
import app.binding3.ViewOnlyBinding
import app.ui.state.MessageAction
import app.ui.state.ViewState
import jalratra.holders.ContentSwitcherViewHolder
import jalratra.holders.DetailsViewHolder
import jalratra.holders.EmptyViewHolder
import jalratra.holders.ErrorViewHolder
import jalratra.holders.FooterViewHolder
import jalratra.holders.HeaderViewHolder
import jalratra.holders.LoadingViewHolder
import jalratra.holders.MessageButtonsViewHolder
import jalratra.holders.PlaceholderViewHolder
import jalratra.holders.SelectorViewHolder

class JalraTraStaticAdapter(private val listener: ItemListener) :
    ListAdapter<ViewState, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * Two items count as the same row when their ids match, so a changed state with an
         * unchanged id is animated as an update. Contents are then compared with ==, so any
         * difference by equals triggers a rebind.
         */
        private val DiffCallback: DiffUtil.ItemCallback<ViewState> = object : DiffUtil.ItemCallback<ViewState>() {

            override fun areItemsTheSame(oldItem: ViewState, newItem: ViewState): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ViewState, newItem: ViewState): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Receives user actions from the holders that get the listener. The adapter itself never calls
     * these methods.
     */
    interface ItemListener {
        fun onMessageButtonClick(messageButton: MessageAction)
        fun onPredictionFilterSelected(filterId: String)
        fun onPredictionFilterCleared(filterId: String)
    }

    /**
     * The numbers returned here must match the branches of onCreateViewHolder and
     * onBindViewHolder. For example, a ViewState.Predictions item yields 5, which creates a
     * SelectorViewHolder and is bound with the listener. A Match or null item throws
     * IllegalStateException, so a list that holds one fails as soon as RecyclerView asks for that
     * row's type.
     */
    override fun getItemViewType(position: Int): Int {
        val viewState = getItem(position)
        return when (viewState) {
            is ViewState.FullSkeleton -> 0
            is ViewState.Statistic -> 1
            is ViewState.MarketsHeader -> 2
            is ViewState.Markets -> 3
            is ViewState.PredictionsHeader -> 4
            is ViewState.Predictions -> 5
            is ViewState.Message -> 6
            is ViewState.HistorySkeleton -> 7
            is ViewState.ListStart -> 9
            is ViewState.ListEnd -> 10
            is ViewState.Match, null -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Every binding is inflated with attachToRoot false because RecyclerView attaches the item
     * view itself. A view type not listed here throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> HeaderViewHolder(
            SkeletonListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        1 -> DetailsViewHolder(
            LevelsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        2 -> ErrorViewHolder(
            TitleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        4 -> PlaceholderViewHolder(
            TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        5 -> SelectorViewHolder(
            ContentSwitcherBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        6 -> MessageButtonsViewHolder(
            ButtonImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        3 -> ContentSwitcherViewHolder(
            ContentSwitcherBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        7 -> FooterViewHolder(
            SkeletonFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        9 -> EmptyViewHolder(
            RootViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        10 -> LoadingViewHolder(
            ViewOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    /**
     * The view type is read again for the position, and the holder and item are cast to match.
     * These casts hold only while the number-to-class mapping agrees with the two methods above.
     * Types 0, 2, 4, 7, 9 and 10 have no branch here, so their holders show only what their layout
     * inflates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as DetailsViewHolder).bind(getItem(position) as ViewState.Statistic)
            }

            3 -> {
                (holder as ContentSwitcherViewHolder).bind(getItem(position) as ViewState.Markets, listener)
            }

            5 -> {
                (holder as SelectorViewHolder).bind(getItem(position) as ViewState.Predictions, listener)
            }

            6 -> {
                (holder as MessageButtonsViewHolder).bind(getItem(position) as ViewState.Message, listener)
            }

        }
    }
}
