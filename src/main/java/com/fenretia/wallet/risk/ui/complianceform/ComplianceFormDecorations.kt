package com.fenretia.wallet.risk.ui.complianceform

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * List helpers shared by the compliance form lists.
 */
internal object ComplianceFormDecorations {

    /**
     * Spaces every row from the one above it by topPx.
     */
    fun createItemDecoration(topPx: Int): RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = topPx
            }
        }
}
