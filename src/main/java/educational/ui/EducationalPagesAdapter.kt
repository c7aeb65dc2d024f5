/*
 * Shows a list of EducationalPageData in a RecyclerView. Each row is inflated from IconTextBinding
 * and filled with the item's title, description and image resources. ListAdapter works out list
 * changes through PageDiffCallback, so new data arrives as whole lists passed to submitList rather
 * than by changing items in place.
 */
package educational.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.p2p.ui.send.educational.adapter.EducationalPageData
import ui.binding2.IconTextBinding

class EducationalPagesAdapter() :
    ListAdapter<EducationalPageData, EducationalPagesAdapter.PageViewHolder>(PageDiffCallback) {
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    class PageViewHolder(private val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(educationalPageData: EducationalPageData) {
            with(binding) {
                subtitleView.setText(educationalPageData.descriptionRes)
                titleView.setText(educationalPageData.titleRes)
                iconView.setImageResource(educationalPageData.imageRes)
            }
        }
    }

    private object PageDiffCallback : DiffUtil.ItemCallback<EducationalPageData>() {
        override fun areItemsTheSame(oldItem: EducationalPageData, newItem: EducationalPageData): Boolean {
            // Rows are matched by title resource only, so a page whose title resource changes is
            // treated as a removal plus an insertion rather than an update.
            return oldItem.titleRes == newItem.titleRes
        }

        override fun areContentsTheSame(oldItem: EducationalPageData, newItem: EducationalPageData): Boolean {
            // Relies on EducationalPageData's equals; when it reports a difference for a matched
            // row, that row is rebound with the new resources.
            return oldItem == newItem
        }
    }
}
