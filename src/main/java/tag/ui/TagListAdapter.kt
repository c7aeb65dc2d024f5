/*
 * Shows tag models in a RecyclerView, with AsyncListDiffer diffing each new list on a background
 * thread before updates reach the adapter. submitTags feeds the differ, and both the item count
 * and binding read differ.currentList, so they always match the last list the differ applied.
 */
package tag.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.TagBinding
import com.fenretia.wallet.components.tag.TagUiModel

class TagListAdapter : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {

    private val differ = AsyncListDiffer(this, TagDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            TagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    fun submitTags(tags: List<TagUiModel>) {
        differ.submitList(tags)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Items are matched by full equality, so a tag whose text or status changes counts as a
     * removal plus an insertion rather than an in-place change.
     */
    private object TagDiffCallback : DiffUtil.ItemCallback<TagUiModel>() {
        override fun areItemsTheSame(oldItem: TagUiModel, newItem: TagUiModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TagUiModel, newItem: TagUiModel): Boolean =
            oldItem == newItem
    }

    class TagViewHolder(private val binding: TagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiModel: TagUiModel) {
            binding.tagView.setText(uiModel.text)
            binding.tagView.setStatus(uiModel.status)
        }
    }

}
