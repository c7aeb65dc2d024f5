/*
 * Shows a row of text tabs built from Item entries and reports selections by each item's id.
 */
package com.fenretia.wallet.components.contentswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.ui.binding4.TabLayoutBinding2

class SlidingSegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TabLayoutBinding2 = TabLayoutBinding2.inflate(LayoutInflater.from(context), this, true)

    data class Item(
        @IdRes val id: Int,
        @StringRes val text: Int
    )

    fun setOnTabSelectedListener(listener: (itemId: Int) -> Unit) {
        // Listeners accumulate. The callback receives Item.id, not the tab index.
        binding.tabLayout.addOnTabSelectedListener(IntegerTabListener(listener))
    }

    fun setSelectedTab(index: Int) {
        // The index follows the order passed to setUp. An out-of-range index finds no tab and is
        // ignored.
        binding.tabLayout.getTabAt(index)?.select()
    }

    fun setUp(vararg items: Item) {
        binding.tabLayout.run {
            // Clears the existing tabs first, so each call replaces the whole set.
            removeAllTabs()
            items.forEach {
                addTab(newTab().setText(it.text).setId(it.id))
            }
        }
    }
}
