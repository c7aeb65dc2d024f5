/*
 * Turns a list of drawable resource ids into fixed-size image items and diffs each new list
 * against the current one through AsyncListDiffer. The icon size given at construction sets the
 * width and height of every holder.
 */
package com.fenretia.wallet.components.freeatoms.itemscontainer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.DimenIds
import app.ui.binding4.ImageViewBinding

class ItemsAdapter(private val iconsSize: ItemsContainerView.IconSize) :
    RecyclerView.Adapter<ItemsAdapter.IconViewHolder>() {

    /**
     * Holds the displayed list; getItemCount and onBindViewHolder read its currentList, which
     * setItems replaces through submitList.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    class IconViewHolder(private val binding: ImageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cardRes: Int) {
            binding.image.setImageResource(cardRes)
            // Stores the resource id as the view's tag, so the drawable shown can be read back
            // from the view.
            binding.image.tag = cardRes
        }
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val imageView = ImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params = imageView.image.layoutParams
        // getDimension returns pixels as a float and toInt truncates them; the view's own layout
        // params object is changed in place.
        when (iconsSize) {
            ItemsContainerView.IconSize.ICON_32 -> {
                params.height = parent.context.resources.getDimension(DimenIds.main_32).toInt()
                params.width = parent.context.resources.getDimension(DimenIds.main_32).toInt()
            }

            ItemsContainerView.IconSize.ICON_24 -> {
                params.height = parent.context.resources.getDimension(DimenIds.main_24).toInt()
                params.width = parent.context.resources.getDimension(DimenIds.main_24).toInt()
            }
        }


        return IconViewHolder(imageView)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun setItems(cards: List<Int>) {
        differ.submitList(cards)
    }

    /**
     * An Int serves as both identity and content, so two equal resource ids count as the same,
     * unchanged item.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean =
            oldItem == newItem
    }
}
