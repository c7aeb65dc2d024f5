/*
 * Shows bottom-sheet rows in a RecyclerView, each row an icon and a title from one item layout.
 * The adapter gives its optional listener to every holder it creates, and each bind wires the
 * row's click to report that row's model.
 */
package com.fenretia.wallet.gui.components.bottomsheet.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenretia.wallet.gui.components.databinding.ViewListItem5Binding

class BottomSheetListAdapter(
    private var data: List<BottomSheetListItemUiModel>,
    private val listener: BottomSheetListAdapter.ItemClickListener?
) : RecyclerView.Adapter<BottomSheetListAdapter.ListItem5ViewHolder>() {

    class ListItem5ViewHolder(
        private val binding: ViewListItem5Binding,
        private val listener: BottomSheetListAdapter.ItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Rebinding a recycled holder replaces its click listener, so a click always reports the
         * model bound last. A null listener makes clicks do nothing.
         */
        fun bind(model: BottomSheetListItemUiModel) {
            binding.root.setOnClickListener {
                listener?.onItemClicked(model)
            }
            binding.tvTitle.setText(model.title)
            binding.ivIcon.setImageResource(model.iconRes)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItem5ViewHolder =
        ListItem5ViewHolder(
            ViewListItem5Binding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: ListItem5ViewHolder, position: Int) =
        holder.bind(data[position])

    override fun getItemCount(): Int = data.size

    interface ItemClickListener {

        fun onItemClicked(model: BottomSheetListItemUiModel)
    }
}
