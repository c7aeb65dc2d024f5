package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.TitleTextBinding

/**
 * The markets section title. Its text comes from the layout; nothing is bound.
 */
internal class ErrorViewHolder(
    binding: TitleTextBinding
) : RecyclerView.ViewHolder(binding.root)
