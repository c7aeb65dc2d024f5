/*
 * Shows search items in a RecyclerView and narrows them by a text query. The constructor list
 * stays fixed as the source, and AsyncListDiffer holds the list on screen, seeded with every item
 * in init. The Filter from getFilter normalizes the query, keeps the items ItemMatcher accepts and
 * submits them to the differ. The differ compares the new list with the current one and updates
 * the rows. Item count and binding both read the differ's current list, not the source list.
 */
package search

import app.ui.binding6.GenericListItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.listitem.GenericListItemView
import search2.ItemMatcher
import model.SearchItemUiModel

internal class SearchResultsAdapter(
    private val items: List<SearchItemUiModel>,
    private val onItemClick: (SearchItemUiModel) -> Unit
) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultViewHolder>(),
    Filterable {

    /**
     * Holds the displayed list, so size and position reads stay consistent with whichever list was
     * submitted last.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback)

    init {
        differ.submitList(items)
    }

    private inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null becomes empty, the text is upper-cased and leading and trailing spaces and
            // control characters are stripped, so "  pay \n" becomes "PAY".
            val query = constraint?.toString().orEmpty().uppercase().trim { it <= ' ' }

            // A blank query brings back the full source list instead of filtering.
            val filterList = if (query.isEmpty()) {
                items
            } else {
                items.filter {
                    ItemMatcher.matches(it, query)
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filterList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filteredResults: FilterResults) {
            // performFiltering always stores a List of items in values, so this cast holds.
            @Suppress("UNCHECKED_CAST")
            val filteredItems = filteredResults.values as List<SearchItemUiModel>
            differ.submitList(filteredItems)
        }
    }

    public override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SearchResultViewHolder {
        val binding: GenericListItemBinding = GenericListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SearchResultViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) =
        holder.bind(differ.currentList[position])

    override fun getFilter(): Filter = SearchFilter()

    /**
     * Rows are matched by title, so two items with the same title share one identity, and content
     * changes are then found by full equality.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<SearchItemUiModel>() {
        override fun areItemsTheSame(
            oldItem: SearchItemUiModel,
            newItem: SearchItemUiModel
        ): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: SearchItemUiModel,
            newItem: SearchItemUiModel
        ): Boolean = oldItem == newItem
    }

    public class SearchResultViewHolder(
        private val binding: GenericListItemBinding,
        private val onItemClick: (SearchItemUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The image shows only when the item has an icon and the drawable resolves, and a null
         * icon or a null lookup hides it.
         */
        private fun bindIcon(view: GenericListItemView, item: SearchItemUiModel) {
            val drawable = item.icon?.let {
                ContextCompat.getDrawable(view.context, it)
            }
            view.setImageDrawable(drawable)
            if (drawable == null) {
                view.hideImage()
            } else {
                view.showImage()
            }
        }

        public fun bind(item: SearchItemUiModel) {
            binding.genericListItem.run {
                setTitle(item.title)
                bindIcon(this, item)
                setSubtitle(item.subtitle)
                setSecondTitle(item.secondTitle)
                setOnClickListener { onItemClick(item) }
            }
        }
    }
}
