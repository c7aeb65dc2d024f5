/*
 * RecyclerView row for the explore-more card; bind sets a click listener on the card root that
 * invokes the supplied callback.
 */
package app.crypto4

import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding

class ExploreMoreViewHolder(
    private val binding: CardBinding,
    private val onExploreMoreClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
         binding.root.setOnClickListener {
             onExploreMoreClickListener.invoke()
         }
    }
}
