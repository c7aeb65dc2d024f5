/*
 * Leaves a gap below each row and paints the divider drawable into it. getItemOffsets reserves the
 * gap, and onDraw draws beneath the rows at the same place.
 */
package com.fenretia.wallet.gui.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a horizontal divider below every row except the last. A null
 * drawable draws nothing.
 */
class DividerItemDecorationAndroidHelper(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last row is the one at adapter position itemCount - 1; with five items, position 4
        // gets no gap. With no adapter, itemCount counts as 0.
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        // The gap is the drawable's intrinsic height, so the drawable needs one; a drawable
        // without an intrinsic size reports -1.
        outRect.set(0, 0, 0, if (divider == null || isLast) 0 else divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Only attached children are visited, and each divider spans the parent's width inside its
        // left and right padding.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts just under the child's bottom margin, inside the gap that getItemOffsets
            // reserved.
            val top = child.bottom + params.bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
