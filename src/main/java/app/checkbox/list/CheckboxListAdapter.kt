/*
 * Shows a list of cancellation-reason checkboxes in a RecyclerView and reports each toggle to the
 * caller. submitList hands a new list to AsyncListDiffer, which compares it with the old one off
 * the main thread and then updates currentList and notifies the adapter. onBindViewHolder and
 * getItemCount both read that currentList. The view holder writes the user's choice back into the
 * item and passes the item's id and new state to the listener.
 */
package app.checkbox.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.prepaidcard.PrepaidCardCancellationReason
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import app.ui.binding6.CheckboxLabelBinding
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView

class CheckboxListAdapter(
    private val onItemCheckedListener: (reason: PrepaidCardCancellationReason, checked: Boolean) -> Unit
) : RecyclerView.Adapter<CheckboxListAdapter.CheckboxViewHolder>() {

    /**
     * currentList is the only list this adapter reads. Positions from binding and the count from
     * getItemCount therefore always refer to the same snapshot.
     */
    private var differ = AsyncListDiffer(this, CheckboxItemDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        val binding = CheckboxLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckboxViewHolder(binding, onItemCheckedListener)
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<PrepaidCardCancellationReasonUiModel>) {
        differ.submitList(list)
    }

    class CheckboxViewHolder(
        private val binding: CheckboxLabelBinding,
        private val onCheckBoxCheckedListener: (reason: PrepaidCardCancellationReason, checked: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A fresh listener is set on every bind. A recycled holder then reports toggles against
         * the item it currently shows, not one it showed before.
         */
        fun bind(item: PrepaidCardCancellationReasonUiModel) {
            with(binding.checkboxLabel) {
                setText(item.title)
                setOnCheckedChangeListener(
                    object : CheckboxView.OnCheckedChangeListener {
                        override fun onCheckedChanged(checked: Boolean) {
                            // Storing the state on the item lets a later bind of this position
                            // restore the user's choice through setChecked below.
                            item.isChecked = checked
                            onCheckBoxCheckedListener.invoke(item.id, checked)
                        }
                    }
                )
                setChecked(item.isChecked)
            }
        }
    }

    private object CheckboxItemDiffCallback : DiffUtil.ItemCallback<PrepaidCardCancellationReasonUiModel>() {
        override fun areItemsTheSame(
            oldItem: PrepaidCardCancellationReasonUiModel,
            newItem: PrepaidCardCancellationReasonUiModel
        ): Boolean = oldItem.id == newItem.id

        /**
         * Contents use the model's equality, so any changed field of an item with the same id
         * causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: PrepaidCardCancellationReasonUiModel,
            newItem: PrepaidCardCancellationReasonUiModel
        ): Boolean = oldItem == newItem
    }
}
