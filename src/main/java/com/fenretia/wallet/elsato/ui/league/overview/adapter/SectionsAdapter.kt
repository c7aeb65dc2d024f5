/*
 * Shows a list of collapsible sections, each with a title row and a content row that appears only
 * when the section is expanded. New lists go through submitItems into an AsyncListDiffer, which
 * works out the row changes and swaps in the list that later binds and clicks read. The adapter
 * keeps no expanded flags of its own: a tap hands the whole current list and the tapped index to
 * onSectionClicked, and the caller must submit a new list for the section to open or close.
 */
package com.fenretia.wallet.elsato.ui.league.overview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DoubleListItemBinding
import app.lorrilio.LeagueSectionUiModel

class SectionsAdapter(
    private val onSectionClicked: (expanded: List<LeagueSectionUiModel>, position: Int) -> Unit
) : RecyclerView.Adapter<SectionsAdapter.SectionViewHolder>() {

    /**
     * Sections are matched by title alone, so two sections with the same title count as one item
     * for row moves and animations.
     */
    private val differ = AsyncListDiffer(this, SectionDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DoubleListItemBinding.inflate(inflater, parent, false)
        return SectionViewHolder(binding, onSectionClicked)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val state = differ.currentList[position]
        holder.bind(state, position)
    }

    fun submitItems(newItems: List<LeagueSectionUiModel>) {
        differ.submitList(newItems)
    }

    inner class SectionViewHolder(
        private val binding: DoubleListItemBinding,
        private val onSectionClicked: (expanded: List<LeagueSectionUiModel>, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind sets the chevron angle and the visibility of the content row, so a recycled
         * holder never keeps the state of another section.
         */
        fun bind(state: LeagueSectionUiModel, position: Int) = with(binding) {
            secondListItem.setTitle(state.title)

            // The chevron points up while the section is expanded
            if (state.isExpanded) {
                icon.animateChevron(180f)
                firstListItem.visibility = View.VISIBLE
                firstListItem.setSubtitle(state.content)
            } else {
                icon.animateChevron(0f)
                firstListItem.visibility = View.GONE
            }

            itemContainer.setOnClickListener {
                // The list and the position are both read when tapped, not at bind time.
                val current = bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    // Reaching the differ here is why the holder is an inner class.
                    onSectionClicked(differ.currentList, current)
                }
            }
        }

        /**
         * The rotation is an absolute angle, so binding the same state again starts a 500 ms
         * animation that ends where the icon already is.
         */
        private fun ImageView.animateChevron(rotation: Float) {
            animate()
                .setDuration(500L)
                .rotation(rotation)
                .start()
        }
    }

    private object SectionDiffCallback : DiffUtil.ItemCallback<LeagueSectionUiModel>() {
        override fun areItemsTheSame(
            oldItem: LeagueSectionUiModel,
            newItem: LeagueSectionUiModel
        ): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: LeagueSectionUiModel,
            newItem: LeagueSectionUiModel
        ): Boolean {
            // Relies on the model's equals, so any changed field, such as the expanded flag or the
            // content, triggers a rebind.
            return oldItem == newItem
        }
    }
}
