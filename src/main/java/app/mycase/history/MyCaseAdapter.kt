/*
 * RecyclerView adapter for a list of cases that renders each case into a caseListItem view and
 * forwards taps to an OnItemClickListener. setItems feeds an AsyncListDiffer that matches rows by
 * id and rebinds them when equality shows the contents changed; the count and binding read the
 * differ's currentList. Every view holder shares the listener passed to the constructor.
 */
package app.mycase.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cases.model.MyCaseItemUiModel
import app.resourceids.ContactUsStrings
import app.ui.binding2.CaseListItemBinding

internal class MyCaseAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MyCaseAdapter.MyCaseViewHolder>() {

    private val differ = AsyncListDiffer(this, MyCaseDiffCallback)

    fun setItems(myCases: List<MyCaseItemUiModel>) {
        differ.submitList(myCases)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyCaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CaseListItemBinding.inflate(inflater, parent, false)
        return MyCaseViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: MyCaseViewHolder, position: Int) {
        viewHolder.bind(differ.currentList[position])
    }

    internal class MyCaseViewHolder(
        private val binding: CaseListItemBinding,
        private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(myCaseItemUiModel: MyCaseItemUiModel) {
            binding.caseListItem.run {
                setCategoryTitle(myCaseItemUiModel.category)
                // The raw id is formatted through the case_id_format string resource using the
                // view's own resources, so its wording and locale come from there.
                setCaseId(resources.getString(ContactUsStrings.case_id_format, myCaseItemUiModel.id))
                setIssueTitle(myCaseItemUiModel.issue)
                setDate(myCaseItemUiModel.date)
                setTagText(myCaseItemUiModel.tagTextId)
                setTagStatus(myCaseItemUiModel.tagStatus)
                setCaseStatus(myCaseItemUiModel.caseStatus)
                // The lambda captures the model for this bind, and each rebind replaces it, so a
                // recycled row reports the case it currently shows.
                setOnClickListener { onItemClickListener.onItemClick(myCaseItemUiModel) }
            }
        }
    }

    private object MyCaseDiffCallback : DiffUtil.ItemCallback<MyCaseItemUiModel>() {

        override fun areItemsTheSame(
            oldMyCase: MyCaseItemUiModel,
            newMyCase: MyCaseItemUiModel
        ): Boolean {
            // Rows with equal ids are the same case even if their status or date changed; such
            // changes trigger a rebind through areContentsTheSame.
            return oldMyCase.id == newMyCase.id
        }

        override fun areContentsTheSame(
            oldMyCase: MyCaseItemUiModel,
            newMyCase: MyCaseItemUiModel
        ): Boolean {
            return oldMyCase == newMyCase
        }
    }

    interface OnItemClickListener {

        fun onItemClick(myCaseItemUiModel: MyCaseItemUiModel)
    }
}
