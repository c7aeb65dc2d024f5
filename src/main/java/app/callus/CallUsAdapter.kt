/*
 * Lists support phone contacts per country in a RecyclerView. AsyncListDiffer holds the current
 * list and computes changes off the main thread whenever setItems submits a new one. Each row
 * shows the country name, phone number, working time and country icon. A tap on the row container
 * reports the item to the CallUsClickListener passed to the constructor.
 */
package app.callus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageListItemBinding
import support.callus.CallUsItemUiModel

class CallUsAdapter(private val clickListener: CallUsClickListener) : RecyclerView.Adapter<CallUsAdapter.CallUsViewHolder>() {
    private var differ = AsyncListDiffer(this, CallUsDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallUsViewHolder {
        val binding = ImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return CallUsViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: CallUsViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Reads the differ's list so that the count always matches the list used for binding after
     * each diff is applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    fun setItems(callUsItems: List<CallUsItemUiModel>) {
        differ.submitList(callUsItems)
    }

    private object CallUsDiffCallback : DiffUtil.ItemCallback<CallUsItemUiModel>() {
        override fun areItemsTheSame(oldItem: CallUsItemUiModel, newItem: CallUsItemUiModel): Boolean {
            // Rows are matched by country name, so two entries for the same country count as one
            // item. If any other field changes, areContentsTheSame returns false and the row is
            // rebound in place.
            return oldItem.countryName == newItem.countryName
        }

        override fun areContentsTheSame(oldItem: CallUsItemUiModel, newItem: CallUsItemUiModel): Boolean {
            return oldItem == newItem
        }
    }

    class CallUsViewHolder(
        private val binding: ImageListItemBinding,
        private val clickListener: CallUsClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(callUsItem: CallUsItemUiModel) {
            binding.row3Item.apply {
                setTitle(callUsItem.countryName)
                setSubtitle(callUsItem.phoneNumber)
                setText(callUsItem.workingTime)
                setImageResource(callUsItem.countryIcon)
            }
            binding.container.setOnClickListener { clickListener.onItemSelected(callUsItem) }
        }

    }

    interface CallUsClickListener {
        fun onItemSelected(callUsItem: CallUsItemUiModel)
    }
}
