package com.fenretia.wallet.gui.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["srcCompat"])
fun ImageView.bindSrcCompat(@DrawableRes resId: Int) = setImageResource(resId)

/**
 * Sets view's visibility using boolean.
 *
 * @param visible whether to show or hide.
 */
@BindingAdapter("visibleOrGone")
fun View.isVisibleOrGone(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}
