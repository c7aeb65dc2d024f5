/*
 * Wraps a root layout that is shown as is, with no bind step.
 */
package app.match.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding3.RootViewBinding

internal class PlaceholderViewHolder(
    binging: RootViewBinding
) : RecyclerView.ViewHolder(binging.root)
