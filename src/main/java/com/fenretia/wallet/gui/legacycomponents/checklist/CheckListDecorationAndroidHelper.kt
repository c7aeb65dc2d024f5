/*
 * Adds vertical spacing to list items, with the dp values converted to pixels once. The first item
 * gets borderOffset above, the others get itemOffset above, and only the last item gets
 * borderOffset below. A single item gets borderOffset on both sides.
 */
package com.fenretia.wallet.gui.legacycomponents.checklist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.consent2.dpToPx
class CheckListDecorationAndroidHelper(
    itemOffset: Float,
    borderOffset: Float,
) : RecyclerView.ItemDecoration() {

    private val itemOffset = app.ui.util.DimensionUtils.dpToPx(itemOffset)
    private val borderOffset = app.ui.util.DimensionUtils.dpToPx(borderOffset)

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, recyclerView, state)
        val position = recyclerView.getChildAdapterPosition(view)
        val isFirstElement = position == 0
        val isLastElement = position == recyclerView.adapter!!.itemCount - 1
        rect.set(0, if (isFirstElement) borderOffset else itemOffset, 0, if (isLastElement) borderOffset else 0)
    }
}
