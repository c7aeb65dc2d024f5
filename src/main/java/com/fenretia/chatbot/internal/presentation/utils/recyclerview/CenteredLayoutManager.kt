/*
 * Re-positions each child after the standard linear layout pass, keeping its decorated measured
 * size. Its top comes from ChildLayoutUtils. Its left comes from ChildLayoutUtils while the
 * children's summed decorated width fits within the manager's width; once they overflow, it is
 * index times the child's own width.
 */
package com.fenretia.chatbot.internal.presentation.utils.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import layout.util.ChildLayoutUtils

internal class CenteredLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The parent pass must run first so children are attached and measured before their
        // positions are overwritten.
        super.onLayoutChildren(recycler, state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            val width = getDecoratedMeasuredWidth(child)
            val height = getDecoratedMeasuredHeight(child)

            val left = calculateChildLeft(i, width)
            val top = ChildLayoutUtils.centerChildY(this.height, height)

            layoutDecoratedWithMargins(child, left, top, left + width, top + height)
        }
    }

    private fun calculateChildLeft(index: Int, childWidth: Int): Int {
        // This sum is recomputed for every child, so the loop's work grows with the square of
        // childCount.
        val totalWidth = (0 until childCount)
            .mapNotNull(::getChildAt)
            .sumOf(::getDecoratedMeasuredWidth)

        // Children that overflow are laid out from the start; otherwise they are centered
        return if (totalWidth > width) {
            // Example: index 2 with width 100 starts at 200. Only this child's width is used, so
            // the offset matches the children's true extents only when all widths are equal.
            index * childWidth
        } else {
            ChildLayoutUtils.centerChildX(totalWidth, width, index, childWidth)
        }
    }
}
