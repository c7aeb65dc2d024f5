/*
 * Shows a mixed list of FeatureItem rows in a RecyclerView, with one layout and view holder per
 * subtype. Lists given to submitList are diffed by an AsyncListDiffer, and its currentList is the
 * only source for the item count, the view type and the binding. getItemViewType turns each
 * subtype into an int, onCreateViewHolder builds the matching holder for that int, and
 * onBindViewHolder casts the item back by holder type, so these three mappings must stay in step.
 * Only the VerifyButton row receives the click callback.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonBinding
import app.viewbinding3.SectionHeaderBinding
import app.viewbinding3.StatusActionListItemBinding
import app.viewbinding3.TitledProgressLayoutBinding
import app.verification.ui.FeatureItem
import app.verification.ui.FeatureItem.LimitProgressFeature
import app.verification.ui.FeatureItem.SectionTitle
import app.verification.ui.FeatureItem.TaggedFeature
import app.verification.ui.FeatureItem.VerifyButton
import ui.adapter2.ButtonItemViewHolder
import ui.adapter2.ProgressBarItemViewHolder
import ui.adapter2.SectionHeaderViewHolder
import ui.adapter2.StatusActionItemViewHolder

class VerificationAndFeaturesAdapter(
    private val onVerifyButtonClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ diffs submitted lists off the main thread and then posts the resulting insert,
     * remove and change events to this adapter.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so these four subtypes must cover every FeatureItem. A new
        // subtype will not compile until it gets a branch here.
        return when (differ.currentList[position]) {
            is SectionTitle -> VIEW_TYPE_SECTION_TITLE
            is VerifyButton -> VIEW_TYPE_VERIFY_BUTTON
            is LimitProgressFeature -> VIEW_TYPE_LIMIT_PROGRESS
            is TaggedFeature -> VIEW_TYPE_TAGGED_FEATURE
        }
    }

    /**
     * The differ swaps the list in only after the diff finishes. If another list is submitted
     * before then, the pending result is dropped and the latest list wins.
     */
    fun submitList(itemsList: List<FeatureItem>) {
        differ.submitList(itemsList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Each cast is safe only while the view types created in onCreateViewHolder match
        // getItemViewType. A holder of any other type matches no branch here and is left unbound.
        when (holder) {
            is SectionHeaderViewHolder -> holder.bind(item as SectionTitle)
            is ButtonItemViewHolder -> holder.bind(item as VerifyButton, onVerifyButtonClicked)
            is ProgressBarItemViewHolder -> holder.bind(item as LimitProgressFeature)
            is StatusActionItemViewHolder -> holder.bind(item as TaggedFeature)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any int outside the four constants throws IllegalStateException through error.
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> {
                SectionHeaderViewHolder(
                    SectionHeaderBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_VERIFY_BUTTON -> {
                ButtonItemViewHolder(
                    ButtonBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_LIMIT_PROGRESS -> {
                ProgressBarItemViewHolder(
                    TitledProgressLayoutBinding.inflate(inflater, parent, false)
                )
            }
            VIEW_TYPE_TAGGED_FEATURE -> {
                StatusActionItemViewHolder(
                    StatusActionListItemBinding.inflate(inflater, parent, false)
                )
            }
            else -> error("View type: $viewType not supported.")
        }
    }

    /**
     * Both checks use equals, so an item counts as the same only when every field is equal. An
     * item with one changed field is diffed as a removal plus an insertion, not as an in-place
     * change.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<FeatureItem>() {
        override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * These values must stay distinct, because RecyclerView reuses view holders by this int.
         */
        private const val VIEW_TYPE_SECTION_TITLE = 0
        private const val VIEW_TYPE_VERIFY_BUTTON = 1
        private const val VIEW_TYPE_LIMIT_PROGRESS = 2
        private const val VIEW_TYPE_TAGGED_FEATURE = 3
    }
}
