/*
 * A RecyclerView ListAdapter that renders GarteTorUiModel rows. Submitted lists are diffed by a
 * DiffUtil callback, and each view holder writes the title, subtitle and icon into an inflated
 * list item.
 */
package gartetor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.balance3.GarteTorUiModel
import viewbinding.ViewBindingListItem

internal class GarteTorListAdapter : ListAdapter<GarteTorUiModel, GarteTorListAdapter.GarteTorViewHolder>(GarteTorDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarteTorViewHolder =
        GarteTorViewHolder(
            ViewBindingListItem.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: GarteTorViewHolder, position: Int) {
        // getItem reads from the list last submitted through submitList.
        holder.bind(getItem(position))
    }

    class GarteTorViewHolder(private val binding: ViewBindingListItem) : RecyclerView.ViewHolder(binding.root) {
        fun bind(garteTorUiModel: GarteTorUiModel) {
            binding.listItem.setTitle(garteTorUiModel.title)
            binding.listItem.setSubtitle(garteTorUiModel.subtitle)
            // The image is made visible before its resource is set, so the icon shows on every
            // bind.
            binding.listItem.showImage()
            binding.listItem.setImageResource(garteTorUiModel.icon)
        }
    }

    private object GarteTorDiffCallback : DiffUtil.ItemCallback<GarteTorUiModel>() {
        override fun areItemsTheSame(oldItem: GarteTorUiModel, newItem: GarteTorUiModel): Boolean {
            // Row identity is the subtitle, which is the localized balance label. Two rows with
            // the same label are treated as one item during diffing.
            return oldItem.subtitle == newItem.subtitle
        }

        override fun areContentsTheSame(oldItem: GarteTorUiModel, newItem: GarteTorUiModel): Boolean {
            // Content change is decided by GarteTorUiModel's equals, so any differing field
            // rebinds the row.
            return oldItem == newItem
        }
    }
}
