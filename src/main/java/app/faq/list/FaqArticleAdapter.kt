/*
 * Lists FAQ articles in a RecyclerView, each row inflated from ListItemImageBinding and titled
 * with the article title. Submitted lists are diffed with ItemDiffCallback, so only changed rows
 * are rebound. The callback given to the constructor is passed to every holder, which hands it the
 * article it is bound to.
 */
package app.faq.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.ListItemImageBinding
import app.faq.model.FaqArticleUiModel
import com.appdynamics.eumagent.runtime.c_2

internal class FaqArticleAdapter(
    private val onItemClicked: (FaqArticleUiModel) -> Unit
) : ListAdapter<FaqArticleUiModel, FaqArticleAdapter.FaqArticleViewHolder>(ItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqArticleViewHolder =
        FaqArticleViewHolder(
            ListItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClicked
        )

    override fun onBindViewHolder(holder: FaqArticleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Id decides identity, so a new title on the same id counts as a change to that row rather
     * than a removal plus an insertion.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<FaqArticleUiModel>() {

        override fun areItemsTheSame(
            oldItem: FaqArticleUiModel,
            newItem: FaqArticleUiModel
        ): Boolean = oldItem.id == newItem.id

        /**
         * Uses data class equality, so a difference in any field rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: FaqArticleUiModel,
            newItem: FaqArticleUiModel
        ): Boolean = oldItem == newItem
    }

    class FaqArticleViewHolder(
        private val binding: ListItemImageBinding,
        private val onItemClicked: (FaqArticleUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs again whenever a holder is reused, so the lambda below is rebuilt with the
         * current article and never refers to one from an earlier position.
         */
        fun bind(faqArticleUiModel: FaqArticleUiModel) {
            binding.item.setTitle(faqArticleUiModel.title)

            c_2.C(binding.root) {
                onItemClicked(faqArticleUiModel)
            }
        }
    }
}
