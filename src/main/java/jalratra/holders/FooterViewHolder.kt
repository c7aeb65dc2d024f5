package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.SkeletonFrameBinding

/**
 * The history skeleton shown while more votes load. Binds nothing.
 */
internal class FooterViewHolder(
    binding: SkeletonFrameBinding
) : RecyclerView.ViewHolder(binding.root)
