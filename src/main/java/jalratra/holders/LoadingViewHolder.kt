package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.ViewOnlyBinding

/**
 * The bottom edge of the list. Binds nothing.
 */
internal class LoadingViewHolder(
    binding: ViewOnlyBinding
) : RecyclerView.ViewHolder(binding.root)
