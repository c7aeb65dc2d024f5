/*
 * Shows a title header, group headers and checkable options in a RecyclerView, and reports option
 * toggles and header link taps to the two callbacks given at construction. getItemViewType maps
 * each item subtype to a view type number, onCreateViewHolder turns that number into the matching
 * holder, and onBindViewHolder casts the item back and binds it. ListAdapter diffs each submitted
 * list with ItemDiffCallback. A toggled option reaches onItemClicked together with currentList, so
 * the caller has the whole list to build the next one from.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckboxLabelBinding
import app.ui.binding.SectionHeaderBinding
import app.ui.binding.SectionHeaderLinksBinding
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import ui.model4.ListItem

class VulnerabilitiesSelectionAdapter(
    private val onItemClicked: (optionModel: ListItem.VulnerabilityOption, allItems: List<ListItem>) -> Unit,
    private val onLinkClickedListener: () -> Unit
) : ListAdapter<ListItem, VulnerabilitiesSelectionAdapter.VulnerabilityViewHolder>(ItemDiffCallback) {

    /**
     * The numbers 0, 1 and 2 must stay in step with the branches of onCreateViewHolder. This when
     * has no else, so a new ListItem subtype fails to compile here until it is given a number.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ListItem.TitleHeader -> 0
            is ListItem.GroupHeader -> 1
            is ListItem.VulnerabilityOption -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VulnerabilityViewHolder {
        return when (viewType) {
            0 -> VulnerabilityViewHolder.TitleHeaderViewHolder(
                SectionHeaderLinksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> VulnerabilityViewHolder.SectionHeaderViewHolder(
                SectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> VulnerabilityViewHolder.CheckboxOptionViewHolder(
                CheckboxLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("View type: $viewType not supported. Please add a new ViewHolder.")
        }
    }

    /**
     * Each cast holds because the holder was created for the view type of the item at this same
     * position.
     */
    override fun onBindViewHolder(holder: VulnerabilityViewHolder, position: Int) {
        when (holder) {
            is VulnerabilityViewHolder.TitleHeaderViewHolder -> {
                val model = getItem(position) as ListItem.TitleHeader
                holder.bind(model, onLinkClickedListener)
            }
            is VulnerabilityViewHolder.SectionHeaderViewHolder -> {
                val model = getItem(position) as ListItem.GroupHeader
                holder.bind(model)
            }
            is VulnerabilityViewHolder.CheckboxOptionViewHolder -> {
                val model = getItem(position) as ListItem.VulnerabilityOption
                // Passing ::dispatchItemClick lets the holder report only the option, while the
                // adapter adds the list.
                holder.bind(model, ::dispatchItemClick)
            }
        }
    }

    /**
     * currentList is read at click time, so the callback gets the list as last submitted, in which
     * the tapped option still has its pre-tap isSelected.
     */
    private fun dispatchItemClick(vulnerabilityOption: ListItem.VulnerabilityOption) {
        onItemClicked.invoke(vulnerabilityOption, currentList)
    }

    companion object {
        /**
         * Headers count as the same item only when fully equal, options when their id matches, and
         * items of different subtypes never match. If an option keeps its id while its name or
         * selection changes, areItemsTheSame is true and areContentsTheSame is false, so the row
         * is rebound in place rather than removed and reinserted.
         */
        private object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return when {
                    oldItem is ListItem.TitleHeader && newItem is ListItem.TitleHeader -> {
                        oldItem == newItem
                    }
                    oldItem is ListItem.GroupHeader && newItem is ListItem.GroupHeader -> {
                        oldItem == newItem
                    }
                    oldItem is ListItem.VulnerabilityOption && newItem is ListItem.VulnerabilityOption -> {
                        oldItem.id == newItem.id
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The class is sealed so that the when in onBindViewHolder covers all three holders without an
     * else.
     */
    sealed class VulnerabilityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class CheckboxOptionViewHolder(
            private val binding: CheckboxLabelBinding
        ) : VulnerabilityViewHolder(binding.root) {
            fun bind(
                model: ListItem.VulnerabilityOption,
                onItemCLicked: (ListItem.VulnerabilityOption) -> Unit
            ) {
                with(binding.checkbox) {
                    // Detaching the listener first keeps setChecked on a recycled holder from
                    // reaching the listener of an earlier bind.
                    setOnCheckedChangeListener(null)
                    setChecked(model.isSelected)
                    setText(model.name)
                    setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                        override fun onCheckedChanged(checked: Boolean) {
                            // The checked flag is ignored, and the model captured at bind time is
                            // passed on with its state from before the tap.
                            onItemCLicked.invoke(model)
                        }
                    })
                }
            }
        }

        class SectionHeaderViewHolder(
            private val binding: SectionHeaderBinding
        ) : VulnerabilityViewHolder(binding.root) {
            fun bind(model: ListItem.GroupHeader) {
                binding.header.setTitle(model.name)
            }
        }

        class TitleHeaderViewHolder(
            private val binding: SectionHeaderLinksBinding
        ) : VulnerabilityViewHolder(binding.root) {
            fun bind(model: ListItem.TitleHeader, onLinkClickedListener: () -> Unit) {
                binding.header.setTitle(model.title)
                binding.links.setClickableText(
                    model.subtitle,
                    model.subtitleClickablePart
                ) { onLinkClickedListener.invoke() }
            }
        }
    }
}
