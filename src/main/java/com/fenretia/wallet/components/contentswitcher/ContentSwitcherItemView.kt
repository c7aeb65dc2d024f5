/*
 * Draws one labelled switcher item with an optional indicator and a filled or empty background
 * chosen at construction. Its selection state restyles the label text with theme colors and text
 * appearances.
 */
package com.fenretia.wallet.components.contentswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ImageLabelBinding
import app.res.ids.DrawableIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class ContentSwitcherItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val backgroundType: BackgroundType = BackgroundType.EMPTY
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class BackgroundType(val id: Int) {
        FILLED(0),
        EMPTY(1);

        companion object {
            /**
             * Looks up an entry by its numeric id, as read from the itemBackground attribute.
             * Throws NoSuchElementException for ids other than 0 and 1.
             */
            fun valueOf(id: Int): BackgroundType {
                return entries.first { it.id == id }
            }
        }
    }

    private val binding: ImageLabelBinding

    init {
        // The background is set only here, from the constructor argument, and is never reapplied.
        // Changing the type therefore needs a new view.
        applyBackground()
        binding = ImageLabelBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun applyBackground() {
        when (backgroundType) {
            BackgroundType.FILLED -> setBackgroundResource(DrawableIds.backgroundFilled)
            BackgroundType.EMPTY -> setBackgroundResource(DrawableIds.backgroundEmpty)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden indicator frees its space in the layout.
     */
    fun setIndicatorVisible(visible: Boolean) = with(binding.ivIndicator) {
        visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    override fun setSelected(selected: Boolean) {
        // The base call keeps the View's own selected state in step before the label is restyled.
        super.setSelected(selected)
        with(binding.label.text) {
            if (selected) {
                setTextColor(context.getThemeColor(ColorResources.selectedTextColor))
                setTextAppearance(context.getThemeStyleResId(ColorResources.selectedTextAppearance))
            } else {
                setTextColor(context.getThemeColor(ColorResources.unselectedTextColor))
                setTextAppearance(context.getThemeStyleResId(ColorResources.unselectedTextAppearance))
            }
        }
    }

    fun setText(text: CharSequence?) {
        binding.label.text.text = text
    }
}
