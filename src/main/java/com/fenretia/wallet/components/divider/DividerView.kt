/*
 * Inflates a bound layout into this frame and fixes the height of its inner divider view to one of
 * two dimension resources. The type attribute is read once during init, and callers can later
 * switch the height with setSmallDivider or setLargeDivider, which both go through
 * setDividerHeight.
 */
package com.fenretia.wallet.components.divider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.databinding.DataBindingUtil
import databinding.DividerBinding
import res.DimenIds
import res.LayoutIds
import res.StyleableIds

/**
 * A horizontal divider that is set to have a fixed height.
 * Choose between small and large size, default being small
 */

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block so the divider child already exists when applyAttributes sets
     * its height; property initializers and init blocks run in source order.
     */
    private val binding = DataBindingUtil.inflate<DividerBinding>(
        LayoutInflater.from(context),
        LayoutIds.view_divider,
        this,
        true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.DividerView,
            0, 0
        )
        try {
            // Type 0 selects the small height and 1 the large; any other value matches neither
            // branch and leaves the height from the inflated layout as it is.
            val dividerType = ta.getInt(StyleableIds.DividerView_type, DIVIDER_SMALL)
            when(dividerType) {
                DIVIDER_SMALL -> setSmallDivider()
                DIVIDER_LARGE -> setLargeDivider()
            }

        } finally {
            ta.recycle()
        }
    }

    private fun setDividerHeight(view: View, @DimenRes height: Int) {
        // The params are mutated and then assigned back, because assigning layoutParams makes the
        // view request a new layout with the new height.
        val layoutParams = view.layoutParams
        layoutParams.height = view.context.resources.getDimensionPixelSize(height)
        view.layoutParams = layoutParams
    }

    fun setSmallDivider() {
        setDividerHeight(binding.vDivider, DimenIds.smallDivider)
    }

    fun setLargeDivider() {
        setDividerHeight(binding.vDivider, DimenIds.largeDivider)
    }

    private companion object{
        const val DIVIDER_SMALL = 0
        const val DIVIDER_LARGE = 1
    }
}
