/*
 * Draws the referral dashboard list. Each ListItem subtype maps to a fixed integer view type. That
 * integer picks a factory, which inflates a binding and wraps it in a view holder. Binding then
 * casts the item back to the subtype that holder expects. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must stay in step, since any mismatch shows up at runtime as an error or a
 * ClassCastException. New lists arrive through submitList and are diffed by DiffCallback. Only the
 * terms, rule and not-completed step rows get the ActionListener, so only those rows can report
 * clicks.
 */
package com.fenretia.wallet.referafriend.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.referral.model.AccountActionItem
import app.referral.model.ListItem as RafDashboardItemUiModel
import app.ui.binding7.DisclaimerBinding
import app.ui.binding7.GenericCardAltItemBinding
import app.ui.binding7.GenericCardListItemBinding
import app.ui.binding7.ImageWithDescriptionBinding
import app.ui.binding7.LinksLabelBinding
import app.ui.binding7.LinksLabelRootBinding
import app.ui.binding7.ProgressStepCardAltBinding
import app.ui.binding7.ProgressStepCardBinding
import app.ui.binding7.SectionHeaderBinding
import app.ui.binding7.StatusActionCardBinding
import dashboard.viewholders.ActionItemViewHolder
import dashboard.viewholders.CreditItemViewHolder
import dashboard.viewholders.HighlightTextViewHolder
import dashboard.viewholders.ImageItemViewHolder
import dashboard.viewholders.LinkTextViewHolder
import dashboard.viewholders.SimpleTitleViewHolder
import dashboard.viewholders.StatusActionViewHolder
import dashboard.viewholders.TextItemViewHolder
import dashboard.viewholders.TitleItemViewHolder
import dashboard.viewholders.TitleListViewHolder

/**
 * The listener is kept for the adapter's lifetime and is handed to holders at bind time, not when
 * they are created.
 */
class RafDashboardAdapter(
    private val listener: ActionListener,
) : ListAdapter<RafDashboardItemUiModel, RecyclerView.ViewHolder>(DiffCallback) {

    companion object

    /**
     * Rows are matched by their position field, not by object identity, and a matched row is
     * redrawn only when equals reports a change. For example, if the row at position 3 is replaced
     * by an equal item, no rebind happens.
     */
    private object DiffCallback : DiffUtil.ItemCallback<RafDashboardItemUiModel>() {
        override fun areItemsTheSame(oldItem: RafDashboardItemUiModel, newItem: RafDashboardItemUiModel) =
            oldItem.position == newItem.position

        override fun areContentsTheSame(oldItem: RafDashboardItemUiModel, newItem: RafDashboardItemUiModel) =
            oldItem == newItem
    }

    /**
     * This when is an expression with no else branch, so it compiles only while it covers every
     * ListItem subtype. A new subtype needs a new number here, and onCreateViewHolder must handle
     * that number too, or creation fails with its error. The step statuses take NotCompleted 7,
     * Pending 8 and Completed 9.
     */
    override fun getItemViewType(position: Int): Int {
        return when(currentList[position]) {
            is RafDashboardItemUiModel.Header2 -> 1
            is RafDashboardItemUiModel.ImageWithDescription -> 2
            is RafDashboardItemUiModel.Disclaimer -> 3
            is RafDashboardItemUiModel.TermsAndConditions -> 4
            is RafDashboardItemUiModel.Reward -> 5
            is RafDashboardItemUiModel.Rule -> 6
            is RafDashboardItemUiModel.Status2.NotCompleted -> 7
            is RafDashboardItemUiModel.Status2.Pending -> 8
            is RafDashboardItemUiModel.Status2.Completed -> 9
            is RafDashboardItemUiModel.TimeLeft -> 10
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, then casts the item at that
     * position. The cast holds because onCreateViewHolder built the holder from that same item's
     * view type. A holder not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TitleItemViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Header2)
            is ImageItemViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.ImageWithDescription)
            is TextItemViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Disclaimer)
            is LinkTextViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.TermsAndConditions, listener)
            is CreditItemViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Reward)
            is ActionItemViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Rule, listener)
            is StatusActionViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Status2.NotCompleted, listener)
            is SimpleTitleViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Status2.Completed)
            is TitleListViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.Status2.Pending)
            is HighlightTextViewHolder -> holder.bind(currentList[position] as RafDashboardItemUiModel.TimeLeft)
        }
    }

    /**
     * For example, a Status2.Pending item gets type 8, so it is shown in a TitleListViewHolder
     * over ProgressStepCardAltBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> createHeaderViewHolder(parent)
            2 -> createImageViewHolder(parent)
            3 -> createDisclaimerViewHolder(parent)
            4 -> createTermsViewHolder(parent)
            5 -> createRewardViewHolder(parent)
            6 -> createRuleViewHolder(parent)
            7 -> createNotCompletedStepViewHolder(parent)
            8 -> createPendingStepViewHolder(parent)
            9 -> createCompletedStepViewHolder(parent)
            10 -> createTimeLeftViewHolder(parent)
            else -> error("Unknown view type: $viewType")
        }
    }

    /**
     * Every factory inflates with attachToParent set to false, which leaves RecyclerView to add
     * the view to the list.
     */
    private fun createHeaderViewHolder(parent: ViewGroup): TitleItemViewHolder {
        return TitleItemViewHolder(
            SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createImageViewHolder(parent: ViewGroup): ImageItemViewHolder {
        return ImageItemViewHolder(
            ImageWithDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createDisclaimerViewHolder(parent: ViewGroup): TextItemViewHolder {
        return TextItemViewHolder(DisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createTermsViewHolder(parent: ViewGroup): LinkTextViewHolder {
        return LinkTextViewHolder(LinksLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createRewardViewHolder(parent: ViewGroup): CreditItemViewHolder {
        return CreditItemViewHolder(GenericCardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createRuleViewHolder(parent: ViewGroup): ActionItemViewHolder {
        return ActionItemViewHolder(GenericCardAltItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun createCompletedStepViewHolder(parent: ViewGroup): SimpleTitleViewHolder {
        return SimpleTitleViewHolder(
            ProgressStepCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createPendingStepViewHolder(parent: ViewGroup): TitleListViewHolder {
        return TitleListViewHolder(
            ProgressStepCardAltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createNotCompletedStepViewHolder(parent: ViewGroup): StatusActionViewHolder {
        return StatusActionViewHolder(
            StatusActionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createTimeLeftViewHolder(parent: ViewGroup): HighlightTextViewHolder {
        return HighlightTextViewHolder(
            LinksLabelRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Implemented by RafDashboardFragment, which passes both calls on to its presenter.
     */
    interface ActionListener {
        fun openUrlWithSession(url: String, withSession: Boolean)
        fun onStepAction(stepAction: AccountActionItem)
    }
}
