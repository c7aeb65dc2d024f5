package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.RootViewBinding

/**
 * The top edge of the list. Binds nothing.
 */
internal class EmptyViewHolder(
    binding: RootViewBinding
) : RecyclerView.ViewHolder(binding.root)
