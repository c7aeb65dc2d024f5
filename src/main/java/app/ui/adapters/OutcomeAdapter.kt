/*
 * Displays a list of OutcomeIndicator values, one indicator view per item, with updates diffed
 * asynchronously through AsyncListDiffer. Items are matched only by full equality, so a changed
 * item is treated as a removal plus an insertion rather than an in-place update.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.OutcomeIndicatorBinding
import app.matchdetails.OutcomeIndicator

class OutcomeAdapter : RecyclerView.Adapter<OutcomeAdapter.OutcomeViewHolder>() {
    private val differ = AsyncListDiffer(this, OutcomeDiffCallback.instance)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OutcomeViewHolder =
        OutcomeViewHolder(OutcomeIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: OutcomeViewHolder,
        position: Int
    ) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * AsyncListDiffer ignores a resubmission of the same list instance, so a list mutated in place
     * must be passed as a new list to be redrawn.
     */
    fun submitItems(data: List<OutcomeIndicator>) = differ.submitList(data)

    class OutcomeViewHolder(private val binding: OutcomeIndicatorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OutcomeIndicator) {
            binding.indicator.setOutcomeState(item)
        }
    }

    private class OutcomeDiffCallback : DiffUtil.ItemCallback<OutcomeIndicator>() {
        /**
         * Because sameness here is full equality, areContentsTheSame is only reached for equal
         * items and so always returns true.
         */
        override fun areItemsTheSame(
            oldItem: OutcomeIndicator,
            newItem: OutcomeIndicator
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OutcomeIndicator,
            newItem: OutcomeIndicator
        ): Boolean = oldItem == newItem

        companion object {
            val instance = OutcomeDiffCallback()
        }
    }
}
