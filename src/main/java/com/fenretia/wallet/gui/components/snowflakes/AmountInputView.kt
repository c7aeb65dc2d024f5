package com.fenretia.wallet.gui.components.snowflakes

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewAmountInputBinding
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.afterTextChanged

/**
 * Amount input view: a card with an amount edit text, a currency image and text, an optional drop down
 * and helper texts under the left and right side.
 *
 * Customization is possible with provided XML attributes mentioned below.
 *
 * @param currencyImgSrc Allows you to set drawable resource for imageView next to editText
 * @param currencyText String to display next to editText
 * @param hasDropDown Flag indicating if view provide drop down menu after clicking on currencyImage or dropDown
 * @param helperTextLeft Allows you to set helper text displayed under left side
 * @param helperTextRight Allows you to set helper text displayed under right side
 * @param amount String of text appearing as amount value, use method [getAmountView] for amount validation
 */
@Version(version = "2", date = "13 May 2022")
class AmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout to this card. It is declared before init so the binding exists
     * when init runs.
     */
    private val binding: ViewAmountInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_amount_input,
        this,
        true
    )

    private var isAmountErrorEnabled = false

    init {
        val currentInputView = binding
        // Runs before the text listener is registered, so an XML amount does not trigger the color
        // update. The initial color comes from the layout.
        applyAttributes(context, attrs)

        // Reflect styles within style guide
        radius = context.resources.getDimension(R.dimen.amount_view_corner_radius)
        useCompatPadding = false
        cardElevation = 0f

        // Handle background color of the card view
        binding.etAmount.setOnFocusChangeListener { _, hasFocus ->
            currentInputView.clContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (hasFocus) R.color.background_action_surface_focused else R.color.background_surface
                )
            )
        }

        // Handle amount text color
        binding.etAmount.afterTextChanged {
            updateAmountTextColor(it)
        }
    }

    /**
     * Apply attributes from the view's styled element
     */
    private fun applyAttributes(context: Context, set: AttributeSet?) {
        // The default style attribute is passed as 0 here, so the constructor's defStyleAttr does
        // not feed these values.
        val attributes = context.theme.obtainStyledAttributes(
            set, R.styleable.AmountInputView, 0, 0
        )
        try {
            // A missing attribute gives 0, which hides the icon but keeps its space.
            setCurrencyImageResource(
                attributes.getResourceId(
                    R.styleable.AmountInputView_currencyImgSrc, 0
                )
            )
            // A missing string attribute gives null, which leaves the text empty.
            setCurrencyText(attributes.getString(R.styleable.AmountInputView_currencyText))
            // Null hides the helper completely; an empty string would keep it shown.
            setHelperTextLeft(attributes.getString(R.styleable.AmountInputView_helperTextLeft))
            setHelperTextRight(attributes.getString(R.styleable.AmountInputView_helperTextRight))
            setAmount(attributes.getString(R.styleable.AmountInputView_amount))
            // Defaults to hidden, with its space still reserved.
            setHasDropdown(attributes.getBoolean(R.styleable.AmountInputView_hasDropDown, false))
        } finally {
            // In finally so the TypedArray is released even if a setter throws.
            attributes.recycle()
        }
    }

    private fun updateAmountTextColor(text: String?) {
        // Error color wins over the empty and filled states.
        if (isAmountErrorEnabled) {
            binding.etAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.foreground_special_negative
                )
            )
        } else if (text?.isEmpty() == true) {
            binding.etAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.label_secondary_on_surface
                )
            )
        } else {
            binding.etAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.label_primary_on_surface
                )
            )
        }
    }

    /**
     * @suppress
     * Set drawable as currency icon drawable
     */
    fun setCurrencyImageDrawable(drawable: Drawable?) {
        with(binding.ivCurrency) {
            setImageDrawable(drawable)
            // Invisible rather than gone, so the layout does not shift when the icon is cleared.
            isInvisible = drawable == null
        }
    }

    /**
     * @suppress
     * Set resource as currency icon resource
     */
    fun setCurrencyImageResource(@DrawableRes resource: Int) {
        // 0 means "no image" and clears the icon instead of loading a resource.
        if (resource == 0) {
            setCurrencyImageDrawable(null)
        } else {
            with(binding.ivCurrency) {
                setImageResource(resource)
                isVisible = true
            }
        }
    }

    /**
     * @suppress
     * Set String text as currency text
     */
    fun setCurrencyText(text: String?) {
        binding.tvCurrency.text = text
    }

    /**
     * Set listener that callbacks when user clicks drop down resource or currency image
     */
    fun setDropDownClickListener(listener: OnClickListener?) {
        // One listener serves three views; passing null clears it on all of them.
        binding.ivDropDown.setOnClickListener(listener)
        binding.ivCurrency.setOnClickListener(listener)
        binding.tvCurrency.setOnClickListener(listener)
    }

    /**
     * @suppress
     * Set String text's left under edit text
     */
    fun setHelperTextLeft(text: String?) {
        binding.tvHelperTextLeft.text = text
        // Null hides the view (gone). Any non-null string, even empty, shows it.
        binding.tvHelperTextLeft.isVisible = text != null
    }

    /**
     * @suppress
     * Set String text's right under edit text
     */
    fun setHelperTextRight(text: String?) {
        binding.tvHelperTextRight.text = text
        binding.tvHelperTextRight.isVisible = text != null
    }

    /**
     * @suppress
     * Set String hint for edit text
     */
    fun setHint(hint: String) {
        binding.etAmount.hint = hint
    }

    fun toggleAmountErrorEnabled(isAmountErrorEnabled: Boolean) {
        this.isAmountErrorEnabled = isAmountErrorEnabled
        // Recolors right away, because the text listener only fires on text changes.
        updateAmountTextColor(getAmountView().text.toString())

        // Only the right helper follows the error state; the left helper keeps its color.
        if (isAmountErrorEnabled) {
            binding.tvHelperTextRight.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.foreground_special_negative
                )
            )
        } else {
            binding.tvHelperTextRight.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.label_secondary_on_surface
                )
            )
        }
    }

    /**
     * @suppress
     * Set string resource for currency text
     */
    fun setCurrencyText(@StringRes textResource: Int) {
        binding.tvCurrency.setText(textResource)
    }

    /**
     * @suppress
     * Set string resource for left helper text
     */
    fun setHelperTextLeft(@StringRes textResource: Int) {
        with(binding.tvHelperTextLeft) {
            setText(textResource)
            // Unlike the String overload, a resource always shows the helper.
            isVisible = true
        }
    }

    /**
     * @suppress
     * Set string resource for right helper text
     */
    fun setHelperTextRight(@StringRes textResource: Int) {
        with(binding.tvHelperTextRight) {
            setText(textResource)
            // Always shown, matching the left resource overload.
            isVisible = true
        }
    }

    /**
     * @return Reference to the amount edit text field, for amount validation
     */
    fun getAmountView(): EditText {
        return binding.etAmount
    }

    /**
     * @return Value of currency text field
     */
    fun getCurrencyText(): String {
        return binding.tvCurrency.text.toString()
    }

    /**
     * @return Reference to left helper text view
     */
    fun getHelperTextLeftView(): TextView {
        return binding.tvHelperTextLeft
    }

    /**
     * @suppress
     * Value of editText field for amount
     */
    fun setAmount(text: String?) {
        // Triggers the text listener, so the amount color updates (except during init).
        binding.etAmount.setText(text)
    }

    /**
     * @suppress
     * Show or hide (keeping its space) the drop down image resource
     */
    fun setHasDropdown(hasDropdown: Boolean) {
        // Invisible keeps the space, so the currency area does not move.
        binding.ivDropDown.isInvisible = !hasDropdown
    }

    /**
     * Sets listener for left helper text
     *
     * @param listener on click listener for left helper text
     */
    fun setHelperTextLeftOnClickListener(listener: OnClickListener?) {
        binding.tvHelperTextLeft.setOnClickListener(listener)
    }

    /**
     * Sets listener for right helper text
     *
     * @param listener on click listener for right helper text
     */
    fun setHelperTextRightOnClickListener(listener: OnClickListener?) {
        binding.tvHelperTextRight.setOnClickListener(listener)
    }
}
