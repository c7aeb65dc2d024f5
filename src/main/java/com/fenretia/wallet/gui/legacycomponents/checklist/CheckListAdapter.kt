/*
 * Lists check actions, binding each one into a progress step view whose button reports the bound
 * item to the click listener. New lists go through AsyncListDiffer, which compares them with the
 * current list off the main thread and sends only the changed positions to this adapter.
 * getItemCount and onBindViewHolder both read its currentList.
 */
package com.fenretia.wallet.gui.legacycomponents.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.databinding.ItemProgressStepBinding
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel

class CheckListAdapter(private val clickListener: OnClickListener) :
    RecyclerView.Adapter<CheckListAdapter.CheckActionViewHolder>() {

    interface OnClickListener {
        fun onClick(checkActionUiModel: CheckActionUiModel)
    }

    private object CheckActionDiffCallback : DiffUtil.ItemCallback<CheckActionUiModel>() {
        override fun areItemsTheSame(oldItem: CheckActionUiModel, newItem: CheckActionUiModel): Boolean {
            // Rows are matched by title, so an item whose description or button changes is rebound
            // in place. Two items sharing a title in one list are matched as the same item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: CheckActionUiModel, newItem: CheckActionUiModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * A var because setMockedData swaps in another differ, whose currentList then feeds the count
     * and the binding.
     */
    private var itemsDiffer = AsyncListDiffer(this, CheckActionDiffCallback)

    override fun getItemCount(): Int = itemsDiffer.currentList.size

    /**
     * Returns before diffing finishes, and currentList changes later. The submitted list must not
     * be mutated afterwards.
     */
    fun setItems(comments: List<CheckActionUiModel>) {
        itemsDiffer.submitList(comments)
    }

    fun setMockedData(data: AsyncListDiffer<CheckActionUiModel>) {
        itemsDiffer = data
    }

    override fun onBindViewHolder(viewHolder: CheckActionViewHolder, position: Int) {
        viewHolder.bindItem(
            itemsDiffer.currentList[position]
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CheckActionViewHolder {
        val binding = ItemProgressStepBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return CheckActionViewHolder(binding, clickListener)
    }

    class CheckActionViewHolder(
        private val binding: ItemProgressStepBinding,
        private val clickListener: OnClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: CheckActionUiModel) {
            with(binding.psvItem) {
                setTitle(item.title)
                setDescription(item.description)
                // A null buttonText clears any button text left from a previous item.
                setButtonText(item.buttonText ?: "")
                // The lambda captures the item bound now; when the view is recycled, the next bind
                // replaces it.
                setOnButtonClickListener { clickListener.onClick(item) }
                setProgressStepType(item.progressStepType)
            }
        }
    }
}
