/*
 * A LinearLayoutManager that can stretch children so they share the padded width in equal parts,
 * leaving space pixels between neighbours. When itemGravity equals GRAVITY_END, it can also push
 * the laid-out row toward the right edge. Width fitting happens while layout params are generated,
 * before children are measured. The end alignment runs after the standard layout pass, and
 * vertical scrolling is always off.
 */
package com.fenretia.wallet.components.contentswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManagerAndroidHelper(
    private val space: Int,
    private val fitItems: Boolean,
    private val itemGravity: Int,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private fun getAvailableWidth(): Int {
        return width - paddingRight - paddingLeft
    }

    /**
     * Splits the padded width, minus the gaps, evenly and rounds down: with a width of 320,
     * padding of 10 on each side, 3 items and space 6, each width is floor((300 - 12) / 3) = 96.
     * The params are changed in place and returned; with fitItems false they pass through
     * untouched.
     */
    private fun fitItemWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (fitItems) {
            val spaceWidth = (itemCount - 1) * space
            layoutParams.width = Math.floor(
                (getAvailableWidth() - spaceWidth) / itemCount.toDouble()
            ).toInt()
        }
        return layoutParams
    }

    override fun canScrollHorizontally(): Boolean {
        if (orientation != HORIZONTAL) {
            return false
        }
        val itemWidth = width + space
        val visibleWidth = getAvailableWidth()
        return (itemWidth * itemCount) > visibleWidth
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return super.checkLayoutParams(lp)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return if (fitItems) {
            fitItemWidth(super.generateDefaultLayoutParams())
        } else {
            super.generateDefaultLayoutParams()
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return fitItemWidth(super.generateLayoutParams(c, attrs))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        // Align the laid out items to the end edge
        if (itemGravity == GRAVITY_END) {
            val recyclerViewWidth = width
            val findLastVisibleView = findLastVisibleItemPosition()
            val findViewByPosition = findViewByPosition(findLastVisibleView)
            val lastVisibleViewRight = findViewByPosition?.right ?: 0
            // The shift is the gap between the right edge of the last visible child and the view
            // width: with width 400 and a right edge of 300, every child moves 100 px right, and a
            // child already at the edge gives no shift.
            val diff = recyclerViewWidth - lastVisibleViewRight
            if (diff > 0) {
                offsetChildrenHorizontal(diff)
            }
        }
    }

    /**
     * Only params asking for MATCH_PARENT width are refitted; wrap-content or fixed widths are
     * kept.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            fitItemWidth(super.generateLayoutParams(lp))
        } else {
            super.generateLayoutParams(lp)
        }
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    companion object {
        const val GRAVITY_END = 1
    }
}
