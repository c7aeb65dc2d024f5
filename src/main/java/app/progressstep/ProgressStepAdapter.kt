/*
 * A RecyclerView adapter for limit and verification progress steps. submitItems hands a list to an
 * AsyncListDiffer, which diffs it off the main thread and sends the updates to this adapter.
 * onBindViewHolder reads the differ's current list and passes both click callbacks to each holder.
 */
package app.progressstep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding3.ProgressStepBinding
import verification.limits.LimitsAction
import verification.limits.LimitsAndVerificationUiModel

internal class ProgressStepAdapter(
    private val onButtonClicked: (LimitsAction) -> Unit,
    private val onLinkTextClicked: (LimitsAction) -> Unit
) : RecyclerView.Adapter<ProgressStepViewHolder>() {

    private object ItemDiffCallback : DiffUtil.ItemCallback<LimitsAndVerificationUiModel>() {
        /**
         * DiffUtil asks this only after areItemsTheSame has matched a pair, and only status is
         * compared here.
         */
        override fun areContentsTheSame(
            oldItem: LimitsAndVerificationUiModel,
            newItem: LimitsAndVerificationUiModel,
        ): Boolean =
            oldItem.status == newItem.status

        /**
         * Item identity is plain equals(), so an item that differs by equals() is matched as a
         * different item, not as an updated one.
         */
        override fun areItemsTheSame(
            oldItem: LimitsAndVerificationUiModel,
            newItem: LimitsAndVerificationUiModel,
        ): Boolean =
            oldItem == newItem

    }

    private var differ = AsyncListDiffer(
        this,
        ItemDiffCallback
    )

    override fun onBindViewHolder(holder: ProgressStepViewHolder, position: Int) {
        holder.bind(differ.currentList[position], onButtonClicked, onLinkTextClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressStepViewHolder {
        return ProgressStepViewHolder(ProgressStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Until the first call the differ's list is empty, so getItemCount returns zero.
     */
    fun submitItems(data: List<LimitsAndVerificationUiModel>) {
        differ.submitList(data)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
