/*
 * A loading row with no bind step; it only shows its layout.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.EmptyViewBinding

internal class LoadingViewHolder(
    binding: EmptyViewBinding,
) : RecyclerView.ViewHolder(binding.root)
