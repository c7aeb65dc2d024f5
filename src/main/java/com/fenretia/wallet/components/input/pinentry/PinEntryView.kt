/*
 * Shows a row of PIN slots that track how many digits were typed without ever holding the digits
 * themselves. Callers drive it with addDigit, removeDigit and reset, which move enteredCount and
 * tint the matching placeholder. showError and clearError tint the whole holder row and show or
 * hide the error text. Layout attributes choose four or six slots, the title, its visibility and
 * the error text when the view is inflated.
 */
package com.fenretia.wallet.components.input.pinentry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.PinEntryBinding
import app.res.ids.StyleableIdHolder

class PinEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the holders, placeholders and texts become children of
     * this layout.
     */
    private val binding: PinEntryBinding = PinEntryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Number of filled placeholders, and so also the index of the next placeholder to fill.
     */
    private var enteredCount = 0
    /**
     * Changed only by the two layout methods; stays 6 when the attribute is absent or
     * unrecognised.
     */
    var pinLength: Int = 6
        private set

    private val holderViews: List<PinHolderView> = listOf(
        binding.pinHolder1,
        binding.pinHolder2,
        binding.pinHolder3,
        binding.pinHolder4,
        binding.pinHolder5,
        binding.pinHolder6
    )

    private val placeholderViews: List<PinPlaceholderView> = listOf(
        binding.pinPlaceholder1,
        binding.pinPlaceholder2,
        binding.pinPlaceholder3,
        binding.pinPlaceholder4,
        binding.pinPlaceholder5,
        binding.pinPlaceholder6
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.pinEntryView,
            0,
            0
        )
        try {
            // Attribute value 0, also the default when unset, selects six slots and 1 selects
            // four; any other value leaves the layout and pinLength as they are.
            when (styledAttributes.getInt(StyleableIdHolder.pinEntryViewPinLength, 0)) {
                0 -> useSixPinLayout()
                1 -> useFourPinLayout()
                else -> Unit
            }
            setTitle(styledAttributes.getString(StyleableIdHolder.pinEntryViewTitle))
            setErrorText(styledAttributes.getString(StyleableIdHolder.pinEntryViewErrorText))
            setTitleVisibility(styledAttributes.getBoolean(StyleableIdHolder.pinEntryViewTitleVisible, true))
            // Drops touches while another window covers this view.
            filterTouchesWhenObscured = true
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            styledAttributes.recycle()
        }
    }

    fun removeDigit() {
        // Guard keeps the count from going negative; e.g. with 3 digits entered the count drops to
        // 2 and the placeholder at index 2, the third, is emptied.
        if (enteredCount > 0) {
            enteredCount--
            placeholderViews.getOrNull(enteredCount)?.setEmptyTint()
        }
    }

    fun addDigit() {
        // Typing a digit hides any error shown by showError before the slot is filled.
        clearError()
        // getOrNull means a call past the sixth slot still raises the count but changes no view.
        placeholderViews.getOrNull(enteredCount)?.setFilledTint()
        enteredCount++
    }

    fun reset() {
        placeholderViews.forEach {
            it.setEmptyTint()
        }
        enteredCount = 0
    }

    fun showError() {
        // Placeholders are emptied first, so the error state always shows an empty PIN.
        reset()
        holderViews.forEach {
            it.setFilledTint()
        }
        // titleText carries the error message and is kept separate from tvTitle.
        binding.titleText.visibility = VISIBLE
    }

    fun clearError() {
        holderViews.forEach {
            it.setEmptyTint()
        }
        binding.titleText.visibility = GONE
    }

    /**
     * Hides slots five and six and sets pinLength to 4; enteredCount is left unchanged.
     */
    fun useFourPinLayout() {
        pinLength = 4
        binding.pinHolder5.visibility = GONE
        binding.pinPlaceholder5.visibility = GONE
        binding.pinHolder6.visibility = GONE
        binding.pinPlaceholder6.visibility = GONE
    }

    fun useSixPinLayout() {
        pinLength = 6
        binding.pinHolder5.visibility = VISIBLE
        binding.pinPlaceholder5.visibility = VISIBLE
        binding.pinHolder6.visibility = VISIBLE
        binding.pinPlaceholder6.visibility = VISIBLE
    }

    fun setErrorText(errorText: CharSequence?) {
        binding.titleText.text = errorText
    }

    fun setErrorText(@StringRes resId: Int) {
        binding.titleText.setText(resId)
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    fun setTitleVisibility(isVisible: Boolean) {
        binding.tvTitle.visibility = if (isVisible) VISIBLE else GONE
    }

    companion object
}
