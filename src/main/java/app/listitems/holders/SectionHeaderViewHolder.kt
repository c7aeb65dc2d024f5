/*
 * Binds a GallaNixItem.Header to the section header view by setting its title and making it
 * visible.
 */
package app.listitems.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallanix.GallaNixItem
import app.binding3.SectionHeaderBinding
import app.consent2.dpToPx
class SectionHeaderViewHolder(private val binding: SectionHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GallaNixItem.Header) {
        binding.sectionHeader.apply {
            setTitle(item.title)
            visibility = View.VISIBLE

            (this.layoutParams as? RecyclerView.LayoutParams)?.apply {
                // The margin is applied only when the layout params are RecyclerView.LayoutParams;
                // 8 dp is converted to pixels with the view's context.
                bottomMargin = 8.dpToPx(context)
            }
        }
    }
}
