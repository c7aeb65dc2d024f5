/*
 * Shows a two-tab switcher whose tabs carry only icons, built on an inflated TabLayout. The icons
 * and the first selection come from XML attributes at construction, or later from setIcons and
 * setSelection. Each tab is tagged with an ItemPosition id, and ItemPositionTabListener maps that
 * id back to START or END for callers. setIcons must run before setSelection has any effect,
 * because selection looks tabs up by index.
 */
package com.fenretia.wallet.components.contentswitcher

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import app.ui.binding4.TabLayoutBinding
import app.res.ids.StyleableIdHolder
import app.filters.ContentSwitcherTabIconView

class ContentSwitcherImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TabLayoutBinding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The id tags a tab in setIcons, and the index is the tab's place in the TabLayout. The two
     * agree because START is always added first.
     */
    enum class ItemPosition(internal val id: Int, internal val index: Int) {
        START(0, 0),
        END(1, 1);

        companion object {
            fun of(id: Int): ItemPosition {
                // Throws NoSuchElementException for any id other than 0 or 1.
                return entries.first { it.id == id }
            }
        }
    }

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.ContentSwitcherImageView, defStyleAttr, 0)
        try {
            val startIconResId = typedArray.getStartIconResId()
            val endIconResId = typedArray.getEndIconResId()

            // Icons are applied only when both attributes are set, and -1 marks a missing one.
            // With one icon or none, the view stays without tabs.
            if (startIconResId != -1 && endIconResId != -1) {
                setIcons(startIconResId, endIconResId)

                // Defaults to true, so START is selected when the attribute is absent. No listener
                // is attached yet during init, so this selection reaches no callback.
                val isStartSelected = typedArray.readDefaultSelection()

                setSelection(if (isStartSelected) ItemPosition.START else ItemPosition.END)
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun TypedArray.readDefaultSelection() =
        getBoolean(StyleableIdHolder.ContentSwitcherImageView_startSelected, true)

    private fun TypedArray.getStartIconResId() =
        getResourceId(StyleableIdHolder.ContentSwitcherImageView_iconStart, -1)

    private fun TypedArray.getEndIconResId() =
        getResourceId(StyleableIdHolder.ContentSwitcherImageView_iconEnd, -1)

    fun setOnTabSelectedListener(listener: (ItemPosition) -> Unit) {
        // Adds rather than replaces, so earlier listeners keep firing until clearTabListeners is
        // called.
        binding.tabs.addOnTabSelectedListener(ItemPositionTabListener(listener))
    }

    fun clearTabListeners() {
        binding.tabs.clearOnTabSelectedListeners()
    }

    fun setSelection(itemPosition: ItemPosition) {
        binding.tabs.getTabAt(itemPosition.index)?.select()
    }

    fun setIcons(@DrawableRes iconStart: Int, @DrawableRes iconEnd: Int) {
        val tabLayout = binding.tabs
        tabLayout.removeAllTabs()
        addIconTab(tabLayout, ItemPosition.START.id, iconStart)
        addIconTab(tabLayout, ItemPosition.END.id, iconEnd)
    }

    private fun addIconTab(
        tabLayout: TabLayout,
        id: Int,
        @DrawableRes icon: Int
    ) {
        val view = ContentSwitcherTabIconView(tabLayout.context).apply {
            setIcon(icon)
        }
        tabLayout.addTab(tabLayout.newTab().setId(id).setCustomView(view))
    }
}
