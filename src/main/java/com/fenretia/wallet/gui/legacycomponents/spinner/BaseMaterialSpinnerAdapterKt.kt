/*
 * Helpers that inflate spinner rows with an ItemViewHolder stored in the view's tag, bind items
 * through that tag, give rows the theme's selectable background, and hide icons when no drawable
 * is given.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes

internal fun View.addRipple() {
    val resolvedAttributes: TypedValue = TypedValue().also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }
    setBackgroundResource(resolvedAttributes.resourceId)
}

@Suppress("UNCHECKED_CAST")
internal fun <T> View.bind(item: T, isDropDown: Boolean) {
    (this.tag as ItemViewHolder<T>).bind(item, isDropDown)
}

internal fun <T> View?.createIfNull(layoutResId: Int, parent: ViewGroup, itemMapper: BaseMaterialSpinnerAdapter.ItemMapper<T>): View {
    return this ?: LayoutInflater.from(parent.context)
        .inflate(layoutResId, parent, false).also {
            it.tag = ItemViewHolder(it, itemMapper)
        }
}

internal fun ImageView.setImageResourceOrGone(@DrawableRes imageResId: Int) {
    // A value of 0 means the mapper gave no icon, so the view is hidden and takes no space.
    if (imageResId == 0) {
        visibility = View.GONE
    } else {
        setImageResource(imageResId)
        visibility = View.VISIBLE
    }
}

/**
 * True when an adapter is set and holds at least one item.
 */
internal fun BaseMaterialSpinnerAdapter<*>?.isNotEmpty(): Boolean = this != null && count > 0
