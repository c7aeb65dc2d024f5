/*
 * Holds a divider row with no bound data; showDivider only makes the divider visible.
 */
package app.listitems.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding3.DividerBinding2

class DividerViewHolder(private val binding: DividerBinding2): RecyclerView.ViewHolder(binding.root){

    fun showDivider(){
        binding.divider.visibility = View.VISIBLE
    }
}
