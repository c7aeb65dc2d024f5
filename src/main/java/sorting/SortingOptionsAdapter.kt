/*
 * Shows sorting options as RecyclerView rows through a ListAdapter whose diff callback compares
 * models by equality. Each row shows the option name and a check icon only when the option is
 * checked. Tapping a row passes that row's model to the click callback given to the adapter.
 */
package sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListItemBinding
import app.crypto.ui.CryptoWidgetBottomSheetOptionUiModel
import app.image.setSelectableBackground
import app.resources2.ColorResources

internal class SortingOptionsAdapter(
    private val onSortingOptionClicked: (CryptoWidgetBottomSheetOptionUiModel) -> Unit,
) : ListAdapter<CryptoWidgetBottomSheetOptionUiModel, SortingOptionsAdapter.SortingOptionViewHolder>(
    SortingOptionsAdapter.SortingOptionDiffCallback
) {

    override fun onBindViewHolder(holder: SortingOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingOptionViewHolder {
        return SortingOptionViewHolder(
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSortingOptionClicked
        )
    }

    class SortingOptionViewHolder(
        private val binding: ListItemBinding,
        private val onSortingOptionClicked: (CryptoWidgetBottomSheetOptionUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled holder reports the item it
         * currently shows rather than an earlier one.
         */
        fun bind(widgetUi: CryptoWidgetBottomSheetOptionUiModel) {
            binding.listItem.setIconColor(ColorResources.iconColor)
            binding.listItem.setTitle(widgetUi.name)
            // When isChecked is false, isVisible sets the icon to GONE, so it takes no space.
            binding.icon.isVisible = widgetUi.isChecked
            binding.root.setOnClickListener {
                onSortingOptionClicked(widgetUi)
            }
            binding.root.setSelectableBackground()
        }
    }

    /**
     * Both checks use full equality, so an option whose checked flag changes counts as a removed
     * item plus an inserted one. areContentsTheSame is only reached for equal items, where it
     * returns true.
     */
    private object SortingOptionDiffCallback : DiffUtil.ItemCallback<CryptoWidgetBottomSheetOptionUiModel>() {
        override fun areItemsTheSame(
            oldItem: CryptoWidgetBottomSheetOptionUiModel,
            newItem: CryptoWidgetBottomSheetOptionUiModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CryptoWidgetBottomSheetOptionUiModel,
            newItem: CryptoWidgetBottomSheetOptionUiModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
