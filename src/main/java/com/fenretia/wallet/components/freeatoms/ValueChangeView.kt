/*
 * Shows a text label with an optional arrow icon, tinted for one of three value-change states read
 * from XML attributes or set in code. Initialisation applies text, arrow visibility, state and
 * gravity in that order, so the state step can hide an arrow that the arrow attribute showed. Each
 * state setter records its state in a private field before recolouring. setComponentEnabled uses
 * that field to swap in disabled colours and later restore the state's own colours.
 */
package com.fenretia.wallet.components.freeatoms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.StyleableIdHolder
import app.res.ids.ArrowDrawables
import app.resources2.ColorResources
import app.ui.binding4.IconLabelBinding
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
class ValueChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout when the view is constructed, so the label and icon
     * exist before init reads the attributes.
     */
    private val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last state applied by a state setter; it is kept while disabled so that enabling can repaint
     * it.
     */
    private var state: ValueChangeState? = null

    enum class ValueChangeState(val id: Int) {
        NEUTRAL(0), POSITIVE(1), NEGATIVE(2);

        companion object {
            // Looks a state up by its attribute id
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.ValueChangeView, 0, 0)
        try {
            setText(styledAttributes.getString(StyleableIdHolder.ValueChangeView_vcvText))
            // Defaults to 1, so the arrow is hidden unless the attribute is 0; any other value
            // leaves the icon's visibility untouched.
            when (styledAttributes.getInt(StyleableIdHolder.ValueChangeView_vcvArrow, 1)) {
                0 -> showArrow()
                1 -> hideArrow()
            }
            val id = styledAttributes.getInt(
                StyleableIdHolder.ValueChangeView_vcvState,
                ValueChangeState.NEUTRAL.id
            )
            // Runs after the arrow step, so NEUTRAL hides the icon even when the arrow attribute
            // asked for it to be shown.
            setState(ValueChangeState.valueOf(id))
            setGravity(styledAttributes.getInt(StyleableIdHolder.ValueChangeView_vcvGravity, Gravity.START))
        } finally {
            // Returns the typed array for reuse, including when a lookup or valueOf throws.
            styledAttributes.recycle()
        }
    }

    /**
     * Changes only colours and leaves state as it is, so the recorded state survives disabling.
     */
    private fun applyDisabledColors() {
        binding.label.setTextColor(
            context.getThemeColor(ColorResources.app_color_074AA5)
        )
        binding.icon.setColorFilter(
            context.getThemeColor(ColorResources.app_color_F0F7FF)
        )
    }

    private fun setArrowImage(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun hideArrow() {
        binding.icon.visibility = View.GONE
    }

    /**
     * Swaps in the down arrow and gives icon and label the same tint; visibility is left as is, so
     * a hidden arrow stays hidden.
     */
    fun setNegativeState() {
        state = ValueChangeState.NEGATIVE
        val arrowImage = context.getThemeResourceId(ArrowDrawables.app_ic_arrow_short_down)
        setArrowImage(arrowImage)
        val color = context.getThemeColor(ColorResources.app_color_B7200F)
        binding.icon.setColorFilter(color)
        binding.label.setTextColor(color)
    }

    /**
     * Unlike the other states, this hides the icon outright and leaves its image and tint
     * unchanged.
     */
    fun setNeutralState() {
        state = ValueChangeState.NEUTRAL
        binding.icon.visibility = View.GONE
        binding.label.setTextColor(
            context.getThemeColor(ColorResources.app_color_404040)
        )
    }

    fun setPositiveState() {
        state = ValueChangeState.POSITIVE
        val arrowImage = context.getThemeResourceId(ArrowDrawables.app_ic_arrow_short_up)
        setArrowImage(arrowImage)
        val color = context.getThemeColor(ColorResources.app_color_118845)
        binding.icon.setColorFilter(color)
        binding.label.setTextColor(color)
    }

    fun showArrow() {
        binding.icon.visibility = View.VISIBLE
    }

    /**
     * Enabling repaints the recorded state and falls back to neutral when none is recorded;
     * disabling only recolours. In both cases isEnabled is set last.
     */
    fun setComponentEnabled(enabled: Boolean) {
        if (enabled) {
            when (state) {
                null -> setNeutralState()
                ValueChangeState.POSITIVE -> setPositiveState()
                ValueChangeState.NEUTRAL -> setNeutralState()
                ValueChangeState.NEGATIVE -> setNegativeState()
            }
        } else {
            applyDisabledColors()
        }
        this.isEnabled = enabled
    }

    fun setGravity(@GravityInt gravity: Int) {
        binding.label.gravity = gravity
    }

    fun setState(valueChangeState: ValueChangeState) {
        when (valueChangeState) {
            ValueChangeState.NEUTRAL -> setNeutralState()
            ValueChangeState.POSITIVE -> setPositiveState()
            ValueChangeState.NEGATIVE -> setNegativeState()
        }
    }

    fun setText(text: String?) {
        binding.label.text = text
    }

    fun setText(@StringRes titleResId: Int) {
        binding.label.setText(titleResId)
    }

    companion object
}
