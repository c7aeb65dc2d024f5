/*
 * Draws a row of PIN slots and tracks how many are filled, driven by addDigit, removeDigit and
 * clear. filledCount marks the current slot: slots before it are activated as filled, and the slot
 * at it is selected.
 */
package com.fenretia.wallet.gui.components.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.wallet.paysafe.gui.components.R

class PinEntries @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PinEntriesView {

    private var filledCount = 0
    override var pinLength: Int = 6
        private set

    private val indicators: List<View>
    private val lines: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_pin, this, true)

        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PinEntries,
            0, 0
        )
        try {
            val length =
                typeArray.getInteger(R.styleable.PinEntries_pinLength, DEFAULT_PIN_ENTRY_LENGTH)

            // Lengths outside 4..8 fall back to 6, so an attribute of 10 or 3 yields 6, while 8 is
            // kept, matching the eight slot ids.
            pinLength = if (length in MIN_SUPPORTED_PIN_LENGTH..MAX_SUPPORTED_PIN_LENGTH) {
                length
            } else {
                DEFAULT_PIN_ENTRY_LENGTH
            }
        } finally {
            typeArray.recycle()
        }

        indicators = indicatorIds.map { id ->
            findViewById<View>(id)
        }
        lines = lineIds.map { id ->
            findViewById<View>(id)
        }

        indicators.first().isSelected = true

        // Only the first pinLength slots are set visible here; the rest keep the visibility the
        // layout gives them.
        for (index in 0 until pinLength) {
            lines[index].visibility = View.VISIBLE
            indicators[index].visibility = View.VISIBLE
        }
    }

    override fun removeDigit() {
        if (filledCount > 0) {
            // Deselects the current slot at filledCount, then steps back and un-fills the last
            // filled one; getOrNull skips the deselect when all eight slots are filled.
            indicators.getOrNull(filledCount)?.isSelected = false
            indicators.getOrNull(--filledCount)?.isActivated = false
        }
    }

    override fun addDigit() {
        // For filledCount 2, slot 2 is activated, the count becomes 3 and slot 3 is selected; past
        // the eighth slot only the count grows.
        val currentIndicator = indicators.getOrNull(filledCount)
        currentIndicator?.isActivated = true

        val nextIndicator = indicators.getOrNull(++filledCount)
        nextIndicator?.isSelected = true
    }

    override fun clear() {
        while (filledCount > 0) {
            removeDigit()
        }
    }

    companion object {

        private const val DEFAULT_PIN_ENTRY_LENGTH = 6
        private const val MIN_SUPPORTED_PIN_LENGTH = 4
        private const val MAX_SUPPORTED_PIN_LENGTH = 8

        private val indicatorIds = intArrayOf(
            R.id.pin_digit_1, R.id.pin_digit_2, R.id.pin_digit_3, R.id.pin_digit_4,
            R.id.pin_digit_5, R.id.pin_digit_6, R.id.pin_digit_7, R.id.pin_digit_8
        )

        private val lineIds = intArrayOf(
            R.id.pin_line_1, R.id.pin_line_2, R.id.pin_line_3, R.id.pin_line_4,
            R.id.pin_line_5, R.id.pin_line_6, R.id.pin_line_7, R.id.pin_line_8
        )
    }
}
