/*
 * RecyclerView adapter that shows case status entries as title and description rows. setItems
 * passes the list to an AsyncListDiffer, which compares it with the current list off the main
 * thread and then updates the adapter. getItemCount and onBindViewHolder both read the differ's
 * currentList, so they see the same snapshot.
 */
package app.mycase.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cases.model.CaseStatusDescriptionUiModel
import app.ui.binding2.LinksLabelsBinding

internal class CaseStatusAdapter : RecyclerView.Adapter<CaseStatusAdapter.CaseStatusViewHolder>() {

    private val differ = AsyncListDiffer(this, CaseStatusDiffCallback)

    /**
     * Do not modify a list after submitting it, because the differ keeps and compares that same
     * instance.
     */
    fun setItems(input: List<CaseStatusDescriptionUiModel>) {
        differ.submitList(input)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseStatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LinksLabelsBinding.inflate(inflater, parent, false)
        return CaseStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CaseStatusViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    internal class CaseStatusViewHolder(
        private val binding: LinksLabelsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(caseStatus: CaseStatusDescriptionUiModel) {
            binding.secondaryLinks.setText(caseStatus.title)
            binding.primaryLinks.setText(caseStatus.description)
        }
    }

    private object CaseStatusDiffCallback : DiffUtil.ItemCallback<CaseStatusDescriptionUiModel>() {
        /**
         * Rows count as the same item only when both hold equal titles.
         */
        override fun areItemsTheSame(
            oldItem: CaseStatusDescriptionUiModel,
            newItem: CaseStatusDescriptionUiModel
        ): Boolean = oldItem.run {
            title == newItem.title
        }

        /**
         * Once titles match, a change in any other field makes the row rebind; entries with
         * duplicate titles cannot be told apart by the diff.
         */
        override fun areContentsTheSame(
            oldItem: CaseStatusDescriptionUiModel,
            newItem: CaseStatusDescriptionUiModel
        ): Boolean = oldItem == newItem
    }
}
