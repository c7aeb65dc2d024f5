/*
 * Shows a Material Chip inflated from a layout and styles it as one of three states: active,
 * selected or disabled. The init block inflates the layout, finds the chip, and then reads the XML
 * attributes: the text, plus an integer type that picks one of the state setters. Each state
 * setter changes only the text colour and the chip background. The setters are public, so callers
 * can switch the state again after construction.
 */
package com.fenretia.wallet.gui.components.chip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.Version

/**
 * Chip view component.
 *
 * **Custom attributes**
 * - chipViewText: string
 * - chipViewType one of:
 *   + 0 - Active chip
 *   + 1 - Selected chip
 *   + 2 - Disabled chip
 */

@Version(version = "1", date = "2 Aug 2021")
class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val chip: Chip

    init {
        View.inflate(context, R.layout.view_chip, this)
        // The chip exists only after the inflate above, and applyAttributes calls setText and the
        // state setters on it, so this lookup must come first.
        chip = findViewById(R.id.ch_item)

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Default style attribute and default style resource are both 0, so the values come only
        // from the XML attributes and the theme. The constructor's defStyleAttr is not used here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ChipView, 0, 0
        )

        typedArray.apply {
            try {
                setText(getString(R.styleable.ChipView_chipViewText))
                // A missing type counts as TYPE_ACTIVE. An unlisted value, e.g. 5, falls into else
                // and leaves the chip colours as the layout set them.
                when (
                    getInt(
                        R.styleable.ChipView_chipViewType,
                        TYPE_ACTIVE
                    )
                ) {
                    TYPE_ACTIVE -> setActive()
                    TYPE_SELECTED -> setSelected()
                    TYPE_DISABLED -> setDisabled()
                    else -> {}
                }
            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters above
                // throws.
                recycle()
            }
        }
    }

    fun setText(text: String?) {
        chip.text = text
    }

    fun setActive() {
        chip.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_surface))
        chip.setChipBackgroundColorResource(R.color.background_element_light)
    }

    /**
     * Only the colours change here. Nothing in this method changes the chip's enabled or clickable
     * state.
     */
    fun setDisabled() {
        chip.setTextColor(ContextCompat.getColor(context, R.color.label_tertiary_on_surface))
        chip.setChipBackgroundColorResource(R.color.background_element_light)
    }

    fun setSelected() {
        chip.setTextColor(ContextCompat.getColor(context, R.color.label_primary_on_surface))
        chip.setChipBackgroundColorResource(R.color.background_special_info)
    }

    companion object {
        /**
         * These values must match the chipViewType values declared in the styleable.
         */
        private const val TYPE_ACTIVE = 0
        private const val TYPE_SELECTED = 1
        private const val TYPE_DISABLED = 2
    }
}
