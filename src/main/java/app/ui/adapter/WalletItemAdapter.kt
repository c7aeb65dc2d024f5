/*
 * Shows selectable items in a RecyclerView as generic list rows with title, subtitle, second
 * title, an optional icon and a tick when selected. Lists arrive through ListAdapter, whose
 * DiffUtil callback matches rows by position and rebinds them only when the models differ. Each
 * view holder gets the click lambda at creation and passes it the bound item when tapped.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.listitem.GenericListItemView
import databinding.ListItemContainerBinding
import selection.ui.model.SelectItemUiModel

class WalletItemAdapter(
    private val onItemClicked: (SelectItemUiModel) -> Unit
) :
    ListAdapter<SelectItemUiModel, WalletItemAdapter.ItemViewHolder>(DiffCallback.instance) {

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return ItemViewHolder(
            binding = ListItemContainerBinding.inflate(
                layoutInflater,
                parent,
                false
            ),
            onItemClicked = onItemClicked
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(item = getItem(position))
    }

    class ItemViewHolder(
        private val binding: ListItemContainerBinding,
        private val onItemClicked: (SelectItemUiModel) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectItemUiModel) {
            binding.listItem.apply {
                setTitle(item.leftLabel)
                bindIcon(item)
                setSubtitle(item.subtitle)
                setSecondTitle(item.rightLabel)

                // Registers the click listener through the AppDynamics runtime
                c_2.C(this) {
                    onItemClicked(item)
                }
            }

            // GONE rather than INVISIBLE, so unselected rows reserve no space for the tick.
            binding.ivTickMark.setVisibility(
                if (item.isSelected) View.VISIBLE else View.GONE
            )
        }

        private fun GenericListItemView.bindIcon(
            item: SelectItemUiModel
        ) {
            // A null icon id skips the lookup, leaving drawable null so the image is hidden.
            val drawable = item.icon?.let { icon ->
                ContextCompat.getDrawable(context, icon)
            }

            setImageDrawable(drawable)

            when (drawable) {
                null -> hideImage()
                else -> showImage()
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<SelectItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: SelectItemUiModel,
            newItem: SelectItemUiModel
        ): Boolean {
            // Items with equal position values count as the same row, so only their contents are
            // compared next.
            return oldItem.position == newItem.position
        }

        override fun areContentsTheSame(
            oldItem: SelectItemUiModel,
            newItem: SelectItemUiModel
        ): Boolean {
            // Uses the model's equals, so whatever it compares decides whether the row is rebound.
            return oldItem == newItem
        }

        companion object {
            /**
             * One shared callback instance serves every adapter.
             */
            val instance = DiffCallback()
        }
    }
}
