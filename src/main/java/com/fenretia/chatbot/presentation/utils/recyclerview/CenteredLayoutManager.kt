/*
 * Lays out children like a LinearLayoutManager, then moves every attached child to a new position.
 * Vertically, each child goes to the offset from OffsetCalculator.verticalOffset. Horizontally,
 * the children are either centered as a group or packed by index. Centering is used only while the
 * summed decorated widths of the attached children fit within the view width.
 */
package com.fenretia.chatbot.presentation.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import offset.OffsetCalculator

internal class CenteredLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The super pass must run first, so that children are attached and measured before they
        // are moved.
        super.onLayoutChildren(recycler, state)

        for (position in 0 until childCount) {
            val child = getChildAt(position) ?: continue

            val childWidth = getDecoratedMeasuredWidth(child)
            val childHeight = getDecoratedMeasuredHeight(child)

            val startOffset = calculateStartOffset(position, childWidth)
            val topOffset =
                OffsetCalculator.verticalOffset(recyclerViewHeight = height, itemHeight = childHeight)

            layoutDecoratedWithMargins(
                child,
                startOffset,
                topOffset,
                startOffset + childWidth,
                topOffset + childHeight,
            )
        }
    }

    /**
     * Calculates starting horizontal offset for a given `position`
     */
    private fun calculateStartOffset(position: Int, childWidth: Int): Int {
        val totalChildrenWidth = (0 until childCount)
            .mapNotNull { getChildAt(it) }
            .sumOf { getDecoratedMeasuredWidth(it) }

        // Overflow assumes equal widths: children of 100, 100 and 100 in a 250-wide view exceed
        // it, so the third starts at 2 × 100 = 200.
        return if (totalChildrenWidth > width) {
            position * childWidth
        } else {
            OffsetCalculator.centeredOffset(
                childrenWidth = totalChildrenWidth,
                recyclerViewWidth = width,
                position = position,
                itemWidth = childWidth,
            )
        }

    }
}
