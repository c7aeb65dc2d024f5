/*
 * Shows FAQ search results through a RecyclerView ListAdapter. Each row sets the title and
 * description and hides the image. Rows are diffed by id and then by equality. Each holder passes
 * the result and its live adapter position to the callback supplied by the caller.
 */
package app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.helpcenter4.FaqSearchResult
import app.ui.binding2.GenericListItemBinding
import com.appdynamics.eumagent.runtime.c_2

internal class SearchResultAdapter(
    private val onItemClicked: (result: FaqSearchResult, position: Int) -> Unit
) : ListAdapter<FaqSearchResult, SearchResultAdapter.SearchResultViewHolder>(SearchResultDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = GenericListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(binding, onItemClicked)
    }

    /**
     * The click reports the row's current adapter position, along with the result.
     */
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val question = getItem(position)
        holder.bind(question, position)
    }

    internal class SearchResultViewHolder(
        private val binding: GenericListItemBinding,
        private val onItemClicked: (result: FaqSearchResult, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(searchResult: FaqSearchResult, position: Int) {
            binding.listItem.apply {
                setTitle(searchResult.title)
                setSubtitle(searchResult.description)
                hideImage()
            }
            // The block reads adapterPosition when it runs, not the position bound here. It
            // therefore reports where the row sits after later inserts or moves, and it does
            // nothing once the row has left the adapter.
            c_2.C(binding.root) {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(searchResult, currentPosition)
                }
            }
        }
    }
}

/**
 * A result with the same id counts as the same row, so a changed title under an unchanged id is
 * rebound in place. Contents are compared with equals.
 */
private object SearchResultDiffCallback : DiffUtil.ItemCallback<FaqSearchResult>() {
    override fun areItemsTheSame(oldItem: FaqSearchResult, newItem: FaqSearchResult): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FaqSearchResult, newItem: FaqSearchResult): Boolean {
        return oldItem == newItem
    }
}
