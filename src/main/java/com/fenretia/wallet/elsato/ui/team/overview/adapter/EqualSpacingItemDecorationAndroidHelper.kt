/*
 * Gives a RecyclerView row a fixed number of equal-width items, with a side margin at each end, a
 * share of the parent width as gaps between items and an 8 dp bottom gap. getItemOffsets computes
 * the offsets from the parent's width. If the parent has not been measured yet, it sets no offsets
 * and registers a global layout listener instead. invalidateAfterLayout then runs that listener
 * once and asks the RecyclerView to recompute its decorations.
 */
package com.fenretia.wallet.elsato.ui.team.overview.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DimensionUtils
import kotlin.jvm.internal.Ref

class EqualSpacingItemDecorationAndroidHelper(private val itemCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val width = Ref.IntRef()
        width.element = parent.width

        // The parent is not measured yet: wait for the layout pass, then recompute the offsets
        if (width.element == 0) {
            val listener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
            listener.element = ViewTreeObserver.OnGlobalLayoutListener {
                invalidateAfterLayout(parent, listener, width)
            }

            parent.viewTreeObserver.addOnGlobalLayoutListener(listener.element)
            return
        }

        val sideMargin = DimensionUtils.dpToPx(sideMarginDp).toInt()
        val spacing = (width.element * spacingRatio).toInt() // 5% of the parent width
        // With a 1000 px parent, 2 items and a 0 px side margin: spacing 50, itemWidth (1000 - 0 -
        // 50) / 2 = 475 and extraSpace 50 / 1 = 50, so the facing inner edges get 25 px each.
        val itemWidth = (width.element - sideMargin * 2 - spacing) / itemCount
        val extraSpace = spacing / (itemCount - 1)

        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.left = if (itemPosition == 0) {
            sideMargin
        } else {
            extraSpace / 2 // half of spacing between elements
        }
        outRect.right = if (itemPosition == itemCount - 1) {
            sideMargin
        } else {
            extraSpace / 2
        }
        outRect.bottom = DimensionUtils.dpToPx(8).toInt()

        // Writing the width into the child's layout params forces every item to the computed
        // width, whatever its layout declares.
        view!!.layoutParams.width = itemWidth
    }

    companion object {
        private var spacingRatio = 0.05f // 5%
        private var sideMarginDp = 0

        private fun invalidateAfterLayout(
            view: RecyclerView,
            listener: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>,
            width: Ref.IntRef
        ) {
            // The listener removes itself first so it fires only once; invalidateItemDecorations
            // then calls getItemOffsets again, and this time parent.width is non-zero.
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener.element)
            width.element = view.width
            view.invalidateItemDecorations()
        }
    }
}
