/*
 * RecyclerView adapter that lists case comments, binding each one into a single message item view
 * with its author, background, date and text. Lists arrive through setItems and are diffed
 * asynchronously by AsyncListDiffer; the item count and binding both read its currentList.
 */
package app.mycase.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cases.model.CommentUiModel
import app.ui.binding2.CaseMessageListItemBinding

internal class CommentAdapter : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    private val differ = AsyncListDiffer(this, CommentDiffCallback)

    fun setItems(comments: List<CommentUiModel>) {
        differ.submitList(comments)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Despite its name, the second parameter receives the view type from RecyclerView; it goes
     * unused because all rows share one layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = CaseMessageListItemBinding.inflate(inflater, viewGroup, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: CommentViewHolder, position: Int) {
        viewHolder.bind(differ.currentList[position])
    }

    internal class CommentViewHolder(
        private val binding: CaseMessageListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(comment: CommentUiModel) {
            binding.caseMessageItem.run {
                setTitle(comment.author)
                setBackground(comment.background)
                setDate(comment.createdOn)
                setDescription(comment.message)
            }
        }
    }

    private object CommentDiffCallback : DiffUtil.ItemCallback<CommentUiModel>() {
        override fun areItemsTheSame(oldComment: CommentUiModel, newComment: CommentUiModel): Boolean {
            return oldComment.run {
                // Comments are matched by creation time alone, so two comments with the same
                // createdOn value count as one item in the diff.
                createdOn == newComment.createdOn
            }
        }

        override fun areContentsTheSame(oldComment: CommentUiModel, newComment: CommentUiModel): Boolean {
            // Equality decides whether a matched comment needs to be rebound.
            return oldComment == newComment
        }
    }
}
