package com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This is just a helper [RecyclerView.OnScrollListener] which implements [onScrolled]
 * to notify you when first visible (and completely) item position has changed.
 *
 *
 * If you need to be notified about other changes, just override [onScrolled].
 *
 * @param layoutManager The layout manager
 */
internal abstract class FirstVisibleItemScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    /**
     * -1 means nothing has been notified yet, so the first valid position is always reported.
     */
    private var lastNotifiedPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val positionForScrollListener = layoutManager.findFirstCompletelyVisibleItemPosition()

        // Scrolls with no completely visible item (-1) are skipped, and the last position is kept,
        // so settling back on the same item does not notify again.
        if (positionForScrollListener > -1 && lastNotifiedPosition != positionForScrollListener) {
            onFirstVisibleItemChanged(positionForScrollListener)
            lastNotifiedPosition = positionForScrollListener
        }
    }

    /**
     * Called only when first completely visible item in the list changes its position
     * @param itemPosition Position of new first completely visible item
     */
    abstract fun onFirstVisibleItemChanged(itemPosition: Int)
}
