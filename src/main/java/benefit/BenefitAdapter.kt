/*
 * Shows a list of BenefitItem rows in a RecyclerView, with list changes worked out off the main
 * thread by an AsyncListDiffer that calls back into this adapter. submitList hands a copy of the
 * new list to the differ. getItemCount and onBindViewHolder both read the differ's currentList, so
 * the rows on screen change only once a diff has finished and been applied. Each row inflates the
 * generic list item layout, and its view holder fills in the title, image and a fixed icon color.
 */
package benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorResources
import app.ui.binding6.GenericListItemLayoutBinding

@Suppress("UNUSED")
internal class BenefitAdapter :
    RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {

        /**
         * Passing the adapter as the update callback means each finished diff calls this adapter's
         * notify methods directly.
         */
        private val differ = AsyncListDiffer(
            /* updateCallback = */ this,
            /* diffCallback = */ BenefitDiffCallback.instance
        )

        override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
            val model = differ.currentList[position]
            holder.bind(model)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = GenericListItemLayoutBinding.inflate(layoutInflater, parent, false)
            return BenefitViewHolder(binding)
        }

        override fun getItemCount(): Int = differ.currentList.size

        fun submitList(list: List<BenefitItem>) {
            // Copying gives the differ its own snapshot, so later changes to the caller's list
            // cannot alter what is shown. It also makes every call a new reference, which
            // AsyncListDiffer would otherwise ignore as an unchanged list.
            differ.submitList(list.toMutableList())
        }

        private class BenefitDiffCallback private constructor() : DiffUtil.ItemCallback<BenefitItem>() {
            companion object {
                val instance = BenefitDiffCallback()
            }

            /**
             * Identity is full equality, so an item whose description or image changes is animated
             * as a removal plus an insertion, not an in-place update.
             */
            override fun areItemsTheSame(oldItem: BenefitItem, newItem: BenefitItem): Boolean {
                return oldItem == newItem
            }

            /**
             * Reached only for items that are already equal, so this always returns true.
             */
            override fun areContentsTheSame(oldItem: BenefitItem, newItem: BenefitItem): Boolean {
                return oldItem == newItem
            }
        }

        class BenefitViewHolder(
            private val binding: GenericListItemLayoutBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: BenefitItem) {
                binding.genericListItem.apply {
                    setTitle(item.description)
                    setImageResource(item.imageResId)
                    // Every row gets the same icon color, whatever its item holds.
                    setIconColor(ColorResources.Y)
                }
            }
        }
    }
