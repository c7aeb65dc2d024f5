/*
 * Draws a divider whose height is one of two dimension resources, chosen by an integer XML
 * attribute or switched later from code. Both public setters go through setViewHeight, which
 * rewrites the height of the divider child's layout params in pixels.
 */
package com.fenretia.wallet.corecomponents.divider

import app.resources2.AttrIds
import resources.DimenIds
import databinding.DividerViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes

class DividerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DividerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyStyledAttributes(context, attrs)
    }

    private fun applyStyledAttributes(
        context: Context,
        attributeSet: AttributeSet?,
    ) {
        context.theme.obtainStyledAttributes(attributeSet, AttrIds.shapeAttrs, 0, 0).apply {
            try {
                // A missing attribute defaults to 0, the thin divider. Any value other than 0 or 1
                // keeps the height defined in the inflated layout.
                val dividerType = getInt(AttrIds.shapeAttrsType, 0)
                when (dividerType) {
                    0 -> setThinDivider()
                    1 -> setThickDivider()
                }
            } finally {
                recycle()
            }
        }
    }

    private fun setViewHeight(
        view: View,
        @DimenRes heightResId: Int,
    ) {
        // The params are assigned back so that the view requests a new layout. Changing the height
        // field alone is not picked up until some later layout pass.
        view.layoutParams.apply {
            height = view.resources.getDimensionPixelSize(heightResId)
            view.layoutParams = this
        }
    }

    fun setThinDivider() = setViewHeight(binding.vDivider, DimenIds.divider_height_thin)

    fun setThickDivider() = setViewHeight(binding.vDivider, DimenIds.divider_height_thick)

    companion object {
    }
}
