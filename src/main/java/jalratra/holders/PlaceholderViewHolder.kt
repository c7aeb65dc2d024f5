package jalratra.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.TextOnlyBinding

/**
 * The predictions section title. Its text comes from the layout; nothing is bound.
 */
internal class PlaceholderViewHolder(
    binding: TextOnlyBinding
) : RecyclerView.ViewHolder(binding.root)
