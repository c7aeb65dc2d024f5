/*
 * Spaces RecyclerView items apart horizontally by giving each item a left and right inset equal to
 * the dp offset, converted once to pixels, except on the outer edges of the first and last items.
 */
package com.fenretia.wallet.gui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DimensionUtils as DimensionConverter

class OffsetItemDecorationAndroidHelper(offset: Float) : RecyclerView.ItemDecoration() {

    private val mOffset: Int

    init {
        mOffset = DimensionConverter.dpToPx(offset)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {

        super.getItemOffsets(outRect, view, recyclerView, state)

        val pos = recyclerView.getChildAdapterPosition(view)

        val first = pos == 0
        val adapter = recyclerView.adapter ?: throw IllegalStateException("RecyclerView adapter is not set")
        val last = pos == adapter.itemCount - 1
        // For example, three items with a 10 px offset get insets (0,10), (10,10) and (10,0), so
        // each inner gap is 20 px.
        val offsetLeft = if (first) 0 else mOffset
        val offsetRight = if (last) 0 else mOffset

        outRect.set(offsetLeft, 0, offsetRight, 0)
    }
}
