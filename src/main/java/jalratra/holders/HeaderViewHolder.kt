package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.SkeletonListBinding

/**
 * The full-page skeleton shown while the first page loads. Binds nothing.
 */
internal class HeaderViewHolder(
    binding: SkeletonListBinding
) : RecyclerView.ViewHolder(binding.root)
