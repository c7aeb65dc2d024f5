/*
 * Lays out content switcher items in a horizontal RecyclerView, with one item marked as selected.
 * A tap goes from the adapter to handleItemSelected, which notifies the caller's listener and
 * resubmits a copy of the list with only the tapped item selected. setItems then smooth-scrolls
 * that item to the center. Layout, gravity, background type and the scroll-to-selected flag are
 * read once from XML attributes at construction. The adapter and its callback are created lazily
 * from this view.
 */
package com.fenretia.wallet.components.contentswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import jalratra.SpacingItemDecoration
import app.res.ids.StyleableIdHolder
import util.px
import app.filters.ContentSwitcherItem

class ContentSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var itemSelectedCallback : ((ContentSwitcherItem) -> Unit)? = null

    // Scrolls so that the target view ends up centered in the list.
    private class CenteringSmoothScroller(context: Context): LinearSmoothScroller(context) {
        /**
         * Returns the shift that moves the view's center onto the box's center, ignoring
         * snapPreference. For a box 0–400 and a view 500–600 this gives 200 − 550 = −350.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            return boxCenter - viewCenter
        }
    }

    companion object {

        /**
         * Converted with px once, when the companion loads, and passed to the layout manager
         * helper.
         */
        private val itemSpacing: Int = 8.px

        private fun createAdapter(view: ContentSwitcherView): ContentSwitcherAdapter =
            ContentSwitcherAdapter(
                view.onItemSelectedListener,
                view.backgroundType
            )

        private fun forwardIfUnselected(
            f: (item: ContentSwitcherItem) -> Unit,
            item: ContentSwitcherItem
        ) {
            // Items that are already selected are dropped, so tapping the current item does not
            // reach the caller's listener.
            if (!item.isSelected) {
                f(item)
            }
        }

        private fun createItemSelectedCallback(view: ContentSwitcherView): (item: ContentSwitcherItem) -> Unit =
            { handleItemSelected(view, it) }

        private fun handleItemSelected(
            view: ContentSwitcherView,
            item: ContentSwitcherItem
        ) {
            // The listener receives the item as it was tapped, before the list is rebuilt.
            view.itemSelectedCallback?.invoke(item)

            // Copies every item and sets isSelected by equality with the tapped one. Equal
            // duplicates would all end up selected.
            val items = view.contentSwitcherAdapter.currentList
                .map { it.copy(isSelected = item == it) }

            view.setItems(items)
        }

        private fun scrollToSelectedItem(
            view: ContentSwitcherView,
            items: List<ContentSwitcherItem>
        ) {
            // Gated by the scrollToSelected attribute, which defaults to true. If no item is
            // selected, nothing scrolls.
            if (view.scrollToSelected) {
                val index = items.indexOfFirst { it.isSelected }
                if (index != -1) {
                    view.scrollToPosition(index)
                }
            }
        }

        private fun readItemGravity(context: Context, attrs: AttributeSet?): Int {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.ContentSwitcherView, 0, 0)
            return try {
                typedArray.getInt(StyleableIdHolder.ContentSwitcherView_itemGravity, 0)
            } finally {
                typedArray.recycle()
            }
        }

        private fun readBackgroundType(
            context: Context,
            attrs: AttributeSet?
        ): ContentSwitcherItemView.BackgroundType = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.ContentSwitcherView,
            0,
            0
        ).let {
            try {
                it.getInt(
                    StyleableIdHolder.ContentSwitcherView_itemBackground,
                    ContentSwitcherItemView.BackgroundType.EMPTY.id
                )
            } finally {
                it.recycle()
            }
        }.let { ContentSwitcherItemView.BackgroundType.Companion.valueOf(it) }
    }

    private var scrollToSelected = false

    /**
     * These lazies must be declared above the init block. Property initializers run in source
     * order, and applyAttributes and the adapter assignment both read them.
     */
    private val itemGravityLazy = lazy { readItemGravity(context, attrs) }
    private val itemSelectedListenerLazy = lazy { createItemSelectedCallback(this) }
    private val backgroundTypeLazy = lazy { readBackgroundType(context, attrs) }
    private val adapterLazy = lazy{ createAdapter(this) }

    private val itemGravity : Int get() = itemGravityLazy.value
    private val onItemSelectedListener: (ContentSwitcherItem) -> Unit get() = itemSelectedListenerLazy.value
    private val backgroundType: ContentSwitcherItemView.BackgroundType get() = backgroundTypeLazy.value
    private val contentSwitcherAdapter: ContentSwitcherAdapter get() = adapterLazy.value

    init {
        applyAttributes(context, attrs)
        // The first read of contentSwitcherAdapter builds the background type and the selection
        // callback that the adapter is constructed with.
        adapter = contentSwitcherAdapter
        overScrollMode = View.OVER_SCROLL_NEVER
        addItemDecoration(SpacingItemDecoration(8f))
    }

    override fun scrollToPosition(position: Int) {
        // Overridden to smooth-scroll with centering instead of jumping. If no layout manager is
        // set, the call does nothing.
        val centerSmoothScroller = CenteringSmoothScroller(context)
        centerSmoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(centerSmoothScroller)
    }

    fun setItemSelectedListener(listener: (item: ContentSwitcherItem) -> Unit) {
        // Replaces any earlier listener, because only one is held.
        itemSelectedCallback = { forwardIfUnselected(listener, it) }
    }

    fun setItems(items: List<ContentSwitcherItem>) {
        contentSwitcherAdapter.submitList(items)
        // Posted, so the scroll is attempted after the current UI-thread work rather than during
        // this call.
        post { scrollToSelectedItem(this, items) }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.ContentSwitcherView,
            0, 0
        )

        try {
            val singleItem = a.getBoolean(StyleableIdHolder.ContentSwitcherView_singleItem, false)
            scrollToSelected = a.getBoolean(StyleableIdHolder.ContentSwitcherView_scrollToSelected, true)
            // Reading itemGravity here triggers its lazy attribute read.
            layoutManager = SpanningLinearLayoutManagerAndroidHelper(
                itemSpacing,
                singleItem,
                itemGravity,
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        } finally {
            a.recycle()
        }
    }
}
