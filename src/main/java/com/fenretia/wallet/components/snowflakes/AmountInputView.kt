/*
 * Shows an amount entry field inside a flat card, with a currency title, either a start icon or a
 * combined coin-and-network icon, an optional dropdown arrow and two helper texts. The constructor
 * inflates the layout into the card and applies the XML attributes through the same public setters
 * callers use. It then strips the card down to the theme radius, with no compat padding, no
 * background color and no elevation. setInputEnabled and applyEnabledColors both write the amount
 * text color, so whichever runs later decides it.
 */
package com.fenretia.wallet.components.snowflakes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding4.CoinInputBinding
import app.image.tintCurrentDrawable
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.resources2.StyleIds
import app.ui.util.getThemeColor
import app.ui.util.getThemeDimensionPixelSize
public class AmountInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block because property initializers and init blocks run in source
     * order, and loadAttributes already writes into this binding.
     */
    private val binding = CoinInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows the coin icon with currency and network images, each URL optional beside its fallback
     * resource. It does not hide the start image, so pair it with setImageType(DOUBLE_FLAG) when
     * only the coin icon should show.
     */
    public fun setCoinImages(
            @DrawableRes fallbackCurrencyIconResId: Int,
            @DrawableRes fallbackNetworkIconResId: Int,
            currencyImageUrl: String? = null,
            networkImageUrl: String? = null
    ) {
        binding.coinIcon.setCoinImage(fallbackCurrencyIconResId, currencyImageUrl)
        binding.coinIcon.setNetworkImage(fallbackNetworkIconResId, networkImageUrl)
        binding.coinIcon.visibility = View.VISIBLE
    }

    init {
        loadAttributes(context, attrs)
        radius = context.getThemeDimensionPixelSize(ColorResources.cardRadius).toFloat()
        useCompatPadding = false
        setCardBackgroundColor(null)
        cardElevation = 0f
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled in finally, so it is released even when a setter or the image
        // type lookup throws.
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.amountInputView, 0, 0).apply {
            try {
                // A missing attribute falls back to SINGLE_FLAG's id 0, and id 1 gives
                // DOUBLE_FLAG. Any other id makes ImageType.valueOf throw.
                setImageType(
                        getInt(StyleableIdHolder.amountInputViewImageType, ImageType.SINGLE_FLAG.id).let(
                                ImageType.Companion::valueOf
                        )
                )
                // Runs after setImageType, so it overrides the start image visibility that the
                // image type chose. Id 0 (no attribute) makes the start image INVISIBLE, and any
                // other id makes it visible.
                setCurrencyImageResource(getResourceId(StyleableIdHolder.amountInputViewCurrencyImage, 0))
                setCurrencyText(getString(StyleableIdHolder.amountInputViewCurrencyText))
                setHelperTextLeft(getString(StyleableIdHolder.amountInputViewHelperTextLeft))
                setHelperTextRight(getString(StyleableIdHolder.amountInputViewHelperTextRight))
                setAmount(getString(StyleableIdHolder.amountInputViewAmount))
                setHasDropdown(getBoolean(StyleableIdHolder.amountInputViewHasDropdown, false))
                setDropdownEnabled(getBoolean(StyleableIdHolder.amountInputViewDropdownEnabled, true))
                setInputEnabled(getBoolean(StyleableIdHolder.amountInputViewInputEnabled, true))
            } finally {
                recycle()
            }
        }
    }

    val amountView: EditText get() = binding.amountInput

    public val currencyText: String get() = binding.titleText.text.toString()

    public val helperTextLeftView: TextView get() = binding.subtitleText

    public fun setAmount(text: String?) {
        binding.amountInput.setText(text)
    }

    /**
     * Only changes colors, not the enabled state. A later setInputEnabled or
     * setDropdownAndInputEnabled resets the amount color to the state list, so call this after
     * them when its colors must stay.
     */
    public fun applyEnabledColors(isEnabled: Boolean) {
        when (isEnabled) {
            true -> {
                binding.amountInput.setTextColor(context.getThemeColor(ColorResources.textColorEnabled))
                binding.valueText.setTextColor(context.getThemeColor(ColorResources.textColorEnabled))
            }
            false -> {
                // Resolves a single color rather than a color state list, so this color no longer
                // follows the field's enabled state.
                binding.amountInput.setTextColor(
                        context.getColor(StyleIds.inputTextColor)
                )
                binding.valueText.setTextColor(context.getThemeColor(ColorResources.textColorDisabled))
            }
        }
    }

    public fun setCurrencyImageDrawable(icon: Drawable?) {
        binding.startImage.setImageDrawable(icon)
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when the
        // icon is cleared.
        binding.startImage.visibility = if (icon != null) View.VISIBLE else View.INVISIBLE
    }

    public fun setCurrencyImageResource(@DrawableRes iconResId: Int) {
        if (iconResId == 0) {
            setCurrencyImageDrawable(null)
        } else {
            binding.startImage.setImageResource(iconResId)
            binding.startImage.isVisible = true
        }
    }

    public fun setCurrencyText(currency: String?) {
        binding.titleText.text = currency
    }

    public fun setCurrencyText(@StringRes currencyResId: Int) {
        binding.titleText.setText(currencyResId)
    }

    /**
     * The listener goes on the middle layout, so the whole center area acts as the dropdown
     * trigger. Passing null removes it.
     */
    public fun setDropDownClickListener(listener: OnClickListener?) {
        binding.middleLayout.setOnClickListener(listener)
    }

    public fun setDropdownAndInputEnabled(enabled: Boolean) {
        setInputEnabled(enabled)
        setDropdownEnabled(enabled)
    }

    /**
     * When disabled, the start and coin icons are dimmed to 0.38 alpha and the arrow gets the
     * disabled tint. The title gets a color state list, so its color follows the enabled flag set
     * just above.
     */
    public fun setDropdownEnabled(enabled: Boolean) {
        binding.endImage.isEnabled = enabled
        binding.startImage.alpha = if (enabled) 1.0f else 0.38F
        binding.coinIcon.alpha = if (enabled) 1.0f else 0.38F
        binding.titleText.isEnabled = enabled
        binding.titleText.setTextColor(ContextCompat.getColorStateList(context, StyleIds.inputTextColor))
        if (enabled) {
            binding.endImage.tintCurrentDrawable(ColorResources.tintEnabled)
        } else {
            binding.endImage.tintCurrentDrawable(ColorResources.tintDisabled)
        }
    }

    public fun setHasDropdown(hasDropDown: Boolean) {
        binding.endImage.visibility = if (hasDropDown) View.VISIBLE else View.INVISIBLE
    }

    public fun setHelperTextLeft(text: String?) {
        binding.subtitleText.text = text
        // Null hides the text (GONE), while an empty string keeps it visible.
        binding.subtitleText.isVisible = text != null
    }

    public fun setHelperTextLeftOnClickListener(listener: OnClickListener?) {
        binding.subtitleText.setOnClickListener(listener)
    }

    public fun setHelperTextLeft(@StringRes text: Int) {
        binding.subtitleText.setText(text)
        // The resource overload always shows the text, on this side and on the right.
        binding.subtitleText.isVisible = true
    }

    public fun setHelperTextRight(text: String?) {
        binding.valueText.text = text
        binding.valueText.isVisible = text != null
    }

    public fun setHelperTextRight(@StringRes text: Int) {
        binding.valueText.setText(text)
        binding.valueText.isVisible = true
    }

    public fun setHelperTextRightOnClickListener(listener: OnClickListener?) {
        binding.valueText.setOnClickListener(listener)
    }

    public fun setHint(hint: String) {
        binding.amountInput.hint = hint
    }

    /**
     * isVisible = false sets GONE, so the hidden icon takes no space, unlike the INVISIBLE used by
     * the currency image setters.
     */
    public fun setImageType(imageType: ImageType) {
        when (imageType) {
            ImageType.SINGLE_FLAG -> {
                binding.startImage.isVisible = true
                binding.coinIcon.isVisible = false
            }
            ImageType.DOUBLE_FLAG -> {
                binding.coinIcon.isVisible = true
                binding.startImage.isVisible = false
            }
        }
    }

    public fun setInputEnabled(enabled: Boolean) {
        binding.amountInput.isEnabled = enabled
        // Reapplies the color state list so the text color follows the enabled flag, replacing any
        // color from applyEnabledColors.
        binding.amountInput.setTextColor(ContextCompat.getColorStateList(binding.amountInput.context, StyleIds.inputTextColor))
    }

    public enum class ImageType(public val id: Int) {
        SINGLE_FLAG(0), DOUBLE_FLAG(1);

        public companion object {
            public fun valueOf(id: Int): ImageType {
                // first throws NoSuchElementException when no entry has the id.
                return values().first { it.id == id }
            }
        }
    }
}
