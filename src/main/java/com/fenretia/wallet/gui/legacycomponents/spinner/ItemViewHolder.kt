/*
 * Holds one spinner row's icon and label views and binds an item to them in closed or drop-down
 * mode.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenretia.wallet.gui.components.R

internal class ItemViewHolder<T>(private val view: View, private val itemMapper: BaseMaterialSpinnerAdapter.ItemMapper<T>) {
    val icon: ImageView = view.findViewById(R.id.iv_item_icon)
    val label: TextView = view.findViewById(R.id.tv_item_label)

    fun bind(item: T, isDropDown: Boolean) {
        // Only drop-down rows get the ripple background and the drop-down label; the closed field
        // shows the view label.
        label.text = with(itemMapper) {
            if (isDropDown) {
                view.addRipple()
                getDropDownLabel(item)
            } else {
                getViewLabel(item)
            }
        }
        icon.setImageResourceOrGone(itemMapper.getIcon(item))
    }
}
