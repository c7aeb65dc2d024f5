/*
 * Lists FAQ topics through an AsyncListDiffer, which diffs each submitted list off the main thread
 * before updating this adapter. Each row shows the topic's name, plus a subtitle and a tinted icon
 * when present, and reports the topic's id with the differ's current list.
 */
package app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorResources
import app.ui.binding2.GenericListItemBinding2
import com.appdynamics.eumagent.runtime.c_2
import helpcenter.faq.FaqCategoriesUiModel

internal class TopicListAdapter(
    private val onClick: (List<FaqCategoriesUiModel>, topicId: Long) -> Unit
) : RecyclerView.Adapter<TopicListAdapter.TopicViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read currentList, which changes only once a submitted
     * list's diff is applied. Right after submitTopics, the old list may still be shown.
     */
    private var differ = AsyncListDiffer(this, TopicDiffCallback)

    fun submitTopics(data: List<FaqCategoriesUiModel>) {
        differ.submitList(data)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = GenericListItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The wrapper drops the list the holder passes and reads differ.currentList when called.
        // The caller therefore gets the list in effect at that moment, not the one captured when
        // the holder was created.
        return TopicViewHolder(binding, { _, topicId -> onClick(differ.currentList, topicId) }, differ.currentList)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    internal class TopicViewHolder(
        private val binding: GenericListItemBinding2,
        private val onClick: (List<FaqCategoriesUiModel>, topicId: Long) -> Unit,
        private val topics: List<FaqCategoriesUiModel>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FaqCategoriesUiModel) {
            binding.genericItem.apply {
                setTitle(item.name)
                // The subtitle and icon are set only when non-null, and the icon is tinted right
                // after its resource is set.
                item.subtitle?.let { setSubtitle(it) }
                item.icon?.let { resId ->
                    setImageResource(resId)
                    setIconColor(ColorResources.listItemIconColor)
                }
            }
            c_2.C(binding.root) {
                onClick(topics, item.id)
            }
        }
    }
}

/**
 * Topics match by id and are rebound when equals reports any other change.
 */
private object TopicDiffCallback : DiffUtil.ItemCallback<FaqCategoriesUiModel>() {
    override fun areItemsTheSame(oldItem: FaqCategoriesUiModel, newItem: FaqCategoriesUiModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FaqCategoriesUiModel, newItem: FaqCategoriesUiModel): Boolean =
        oldItem == newItem
}
