/*
 * Shows calendar entries in a horizontal list, keeps exactly the tapped entry selected and centers
 * the selected entry. When the adapter invokes the selection lambda, it informs the external
 * listener, rebuilds the current list with only that entry marked and passes it to setItems.
 * setItems submits the list, then smooth-scrolls to its first selected entry. The adapter and the
 * lambda are lazy because each refers to the other.
 */
package com.fenretia.wallet.components.snowflakes.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarAdapter
import calendar.CalendarItem
import jalratra.SpacingItemDecoration
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Null until setItemSelectedListener is called; selection still updates the list without it.
     */
    private var onItemSelectedListener: ((CalendarItem) -> Unit)? = null

    private val calendarAdapter: CalendarAdapter by lazy {
        CalendarAdapter(itemSelectedListener = itemSelectedListener)
    }

    // Notifies the external listener and marks only the selected item as selected
    private val itemSelectedListener: ((CalendarItem) -> Unit) by lazy {
        { selectedItem: CalendarItem ->
            onItemSelectedListener?.invoke(selectedItem)
            // Each item is compared with the chosen one, and only matches get isSelected true;
            // every other item is reset to false.
            val newList = calendarAdapter.currentList.map {
                it.copy(isSelected = selectedItem == it)
            }
            setItems(newList)
        }
    }

    init {
        setLayoutManager(layoutManager)
        adapter = calendarAdapter
        addItemDecoration(SpacingItemDecoration(8))
    }

    /**
     * Replaces the default jump, so every call, including the one from setItems, animates and
     * leaves the target centered.
     */
    override fun scrollToPosition(position: Int)
    {
        val centerSmoothScroller = CenterSmoothScroller(context).apply { targetPosition = position }
        layoutManager.startSmoothScroll(centerSmoothScroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: a child spanning 100..140 has center 120, a box 0..360 has center 180, so
            // this returns 60, the offset that puts the child's center at 180; snapPreference is
            // ignored.
            val childCenter = viewStart + (viewEnd - viewStart) / 2
            val containerCenter = boxStart + (boxEnd - boxStart) / 2
            return containerCenter - childCenter
        }
    }

    fun setItemSelectedListener(listener: ((CalendarItem) -> Unit)) {
        this.onItemSelectedListener = listener
    }

    fun setItems(items: List<CalendarItem>) {
        calendarAdapter.submitList(items)

        // Deferred with post so scrolling starts on a later main-thread pass; the index comes from
        // the items passed in, not from currentList.
        post {
            items
                .indexOfFirst { it.isSelected }
                .also { if (it == -1) return@post }
                .let { itemIndex -> scrollToPosition(itemIndex) }
        }
    }
}
