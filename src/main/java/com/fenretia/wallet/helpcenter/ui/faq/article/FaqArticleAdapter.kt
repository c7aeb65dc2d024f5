/*
 * Shows FAQ articles as one-line list items titled from each model and passes the tapped model to
 * the callback given at construction. New lists arrive through ListAdapter submissions, which the
 * diff callback compares item by item.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import app.ui.binding2.GenericListItemBinding
import app.faq.model.FaqArticleUiModel

class FaqArticleAdapter(
    private val onItemClicked: (FaqArticleUiModel) -> Unit
) : ListAdapter<FaqArticleUiModel, FaqArticleAdapter.FaqArticleViewHolder>(ArticleDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqArticleViewHolder {
        return FaqArticleViewHolder(
            GenericListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )
    }

    override fun onBindViewHolder(holder: FaqArticleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows match by id alone, so an article that keeps its id but changes its title is rebound in
     * place rather than removed and reinserted.
     */
    private object ArticleDiffCallback : DiffUtil.ItemCallback<FaqArticleUiModel>() {

        override fun areItemsTheSame(oldItem: FaqArticleUiModel, newItem: FaqArticleUiModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FaqArticleUiModel, newItem: FaqArticleUiModel): Boolean {
            return oldItem == newItem
        }
    }

    class FaqArticleViewHolder(
        private val binding: GenericListItemBinding,
        private val onItemClicked: (FaqArticleUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled holder reports the article
         * it currently shows.
         */
        fun bind(searchResult: FaqArticleUiModel) {
            with(binding) {
                listItem.setTitle(searchResult.title)
                // Click listener registered through the AppDynamics instrumentation.
                c_2.C(root) { onItemClicked(searchResult) }
            }
        }
    }
}
