/*
 * Every selection and drawing hook casts the row to SwipeableViewHolder and hands only its
 * foreground view to getDefaultUIUtil. The itemView and the background therefore stay in place
 * while the foreground slides over them. Rows of any other type get zero swipe directions and are
 * skipped by each hook, and a completed swipe goes to the listener together with the row's adapter
 * position.
 */
package com.fenretia.wallet.gui.utils.swipeable

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe callback for lists of SwipeableViewHolder rows: only the row's foreground view is moved,
 * and a finished swipe is reported to the listener with the direction and the row's position.
 * Rows that are not swipeable holders are not moved.
 */
class RecyclerItemTouchAndroidHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * The position is read when the swipe completes and is not checked here, so
     * RecyclerView.NO_POSITION (-1) reaches the listener as is if the row is no longer bound.
     */
    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    /**
     * super gives the swipeDirs passed to the constructor; returning 0 for other holders means
     * ItemTouchHelper never starts a swipe on them.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is SwipeableViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    /**
     * Accepts every move; no adapter data is reordered here.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    /**
     * A null viewHolder, as passed when a gesture ends, fails the safe cast and does nothing.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        (viewHolder as? SwipeableViewHolder)?.let { getDefaultUIUtil().onSelected(it.getForegroundView()) }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        (viewHolder as? SwipeableViewHolder)?.let {
            // Same foreground-only routing for the draw-over pass, where viewHolder may be null.
            getDefaultUIUtil().onDrawOver(c, recyclerView, it.getForegroundView(), dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SwipeableViewHolder)?.let { getDefaultUIUtil().clearView(it.getForegroundView()) }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        (viewHolder as? SwipeableViewHolder)?.let {
            // Moves the foreground by dX: with dX = -120f it shifts 120 px left and uncovers what
            // lies beneath on the right. super is not called, so the itemView itself is never
            // translated.
            getDefaultUIUtil().onDraw(c, recyclerView, it.getForegroundView(), dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }
}
