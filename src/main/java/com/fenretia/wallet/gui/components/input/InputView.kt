/*
 * Wraps a text field inside a Material TextInputLayout and offers setters for its text, hint,
 * error, helper text, icons, counter and input limits. Construction inflates the layout, then
 * applyAttributes reads each XML attribute once in a fixed order. Sentinel defaults mean the field
 * is left as it is. Most setters write straight to the inner EditText or to the layout. The helper
 * and error text views are looked up by their Material ids so that alignment and clickable parts
 * can be applied to them. The text is read through getText or the text extension property.
 */
package com.fenretia.wallet.gui.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewInputBinding
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.afterTextChanged
import com.fenretia.wallet.gui.utils.convertDpToPx
import com.fenretia.wallet.gui.utils.setErrorWithIcon
import kotlin.jvm.JvmOverloads

@Version(date = "14 Mar 2023", version = "3")
open class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are sentinel defaults for attribute reads: 0 means no padding or no drawable, and -1
     * means no length or line limit. The setters for the -1 cases return without changing the
     * field.
     */
    companion object {
        private const val NO_DRAWABLE_PADDING = 0
        private const val NO_IMAGE_RES_ID = 0
        private const val NO_MAX_LENGTH = -1
        private const val NO_MAX_LINES = -1
        private const val NO_MIN_LINES = -1
    }

    /**
     * This is initialized before the init block because applyAttributes needs it.
     */
    private val binding: ViewInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_input, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    /**
     * This is assigned only after init has run, so any code reached from applyAttributes must use
     * binding.etInputText, since this field is not yet set at that point.
     */
    val etInputText: EditText = binding.etInputText

    private fun addClickableParts(
        textView: TextView,
        clickableParts: Map<String, (String) -> Unit>
    ) {
        // Each map key is registered as a part together with its callback, and then the helper is
        // applied to the given text view.
        ClickablePartsAndroidHelper()
            .apply {
                clickableParts.forEach { addPartWithClick(it.key, onPartClick = it.value) }
            }.applyToTextView(textView)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InputView,
            0,
            0
        ).apply {
            try {
                // Alignment is set first because setHelperText below copies the field's alignment
                // onto the helper view.
                val isAlignedEnd = getBoolean(R.styleable.InputView_inputIsAlignedEnd, false)
                setAlignedEnd(isAlignedEnd)
                setText(getString(R.styleable.InputView_inputText))
                setContainerHint(getString(R.styleable.InputView_inputContainerHint))
                // The field is enabled by default, so without the attribute it is enabled.
                getBoolean(R.styleable.InputView_inputIsEnabled, true)?.let {
                    setEnabledState(it)
                }
                setError(getString(R.styleable.InputView_inputError))
                // This receives the same alignment flag that was read above, so the error text
                // follows the field's side.
                setErrorWithIcon(getString(R.styleable.InputView_inputErrorWithIcon), isAlignedEnd)
                getResourceId(
                    R.styleable.InputView_inputImageStart,
                    NO_IMAGE_RES_ID
                )?.let {
                    setImageStart(imageStartResId = it)
                }
                setHelperText(getString(R.styleable.InputView_inputHelperText))
                getString(R.styleable.InputView_inputDigits)?.let { setDigits(it) }
                getDimensionPixelSize(
                    R.styleable.InputView_inputDrawablePadding,
                    NO_DRAWABLE_PADDING
                )?.let {
                    setDrawablePadding(it)
                }
                // The IME action defaults to Next. setMultilineInputType runs later and may
                // replace it with IME_FLAG_NO_ENTER_ACTION.
                getInt(R.styleable.InputView_android_imeOptions, EditorInfo.IME_ACTION_NEXT)?.let {
                    setImeOptions(it)
                }
                // With no inputMaxLength, the -1 sentinel makes setMaxLength do nothing and leaves
                // the existing filters in place.
                getInt(R.styleable.InputView_inputMaxLength, NO_MAX_LENGTH)?.let {
                    setMaxLength(maxLength = it)
                }
                getInt(R.styleable.InputView_inputMaxLines, NO_MAX_LINES)?.let {
                    setMaxLines(it)
                }
                getInt(R.styleable.InputView_inputMinLines, NO_MIN_LINES)?.let {
                    setMinLines(it)
                }
                getBoolean(R.styleable.InputView_inputCounterEnabled, false)?.let {
                    setCounterEnabled(it)
                }
                // The counter limit comes from the same inputMaxLength attribute as the length
                // filter.
                getInt(R.styleable.InputView_inputMaxLength, NO_MAX_LENGTH)?.let {
                    setCounterMaxLength(it)
                }
                getBoolean(
                    R.styleable.InputView_inputMultilineEnabled,
                    false
                )?.let {
                    setMultilineInputType(it)
                }
                // Reads inputMultilineEnabled again and keeps its multi-line flag, as an input type
                // without it turns the field back to a single line.
                getInt(
                    R.styleable.InputView_android_inputType,
                    InputType.TYPE_CLASS_TEXT
                )?.let {
                    // For example, TYPE_CLASS_TEXT (0x1) combined with TYPE_TEXT_FLAG_MULTI_LINE
                    // (0x20000) gives 0x20001.
                    if (getBoolean(R.styleable.InputView_inputMultilineEnabled, false)) {
                        setInputType(it or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    } else {
                        setInputType(it)
                    }
                }
                getBoolean(R.styleable.InputView_inputFocusableInTouchMode, true)?.let {
                    setInputFocusableInTouchMode(it)
                }
                getBoolean(R.styleable.InputView_inputFocusable, true)?.let {
                    setInputFocusable(it)
                }
                getBoolean(R.styleable.InputView_tintStartIcon, true)?.let {
                    tintStartIcon(it)
                }
                getBoolean(R.styleable.InputView_tintEndIcon, true)?.let {
                    tintEndIcon(it)
                }
                getBoolean(R.styleable.InputView_inputIncludeFontPadding, true).let {
                    setIncludeFontPadding(it)
                }
                getInt(
                    R.styleable.InputView_inputEndIconMode,
                    TextInputLayout.END_ICON_NONE
                )?.let {
                    setEndIconMode(it)
                }
                getResourceId(
                    R.styleable.InputView_inputImageEnd,
                    NO_IMAGE_RES_ID
                )?.let {
                    setImageEnd(imageStartResId = it)
                }
                // This runs after all the error setters and clears the layout's error icon, so an
                // error shows no icon from the layout at the end of the field.
                binding.tilInputLayout.errorIconDrawable = null
            } finally {
                // The TypedArray is recycled in finally so it is returned even if one of the
                // setters above throws.
                recycle()
            }
        }
    }

    /**
     * Returns null for the 0 sentinel or for a resource that cannot be resolved. Otherwise it
     * rasterizes the drawable into a square bitmap with sizePx on each side, so a drawable of any
     * size comes out, for example, at 24dp by 24dp.
     */
    private fun getResizedDrawable(@DrawableRes imageResId: Int, @Px sizePx: Int): Drawable? {
        return imageResId.takeIf { it != NO_IMAGE_RES_ID }?.let {
            AppCompatResources.getDrawable(context, it)?.let { drawable ->
                drawable.toBitmap(sizePx, sizePx).let { bitmap ->
                    BitmapDrawable(resources, bitmap)
                }
            }
        }
    }

    fun addInputFilter(inputFilter: InputFilter) {
        // Call this after setMaxLength, because setMaxLength replaces the whole filter array and
        // drops any filter added earlier.
        binding.etInputText.filters += inputFilter
    }

    fun afterTextChanged(callback: ((String) -> Unit)?) {
        binding.etInputText.afterTextChanged(callback)
    }

    fun setAlignedEnd(isAlignedEnd: Boolean) {
        val textAlignment =
            if (isAlignedEnd) {
                View.TEXT_ALIGNMENT_TEXT_END
            } else {
                View.TEXT_ALIGNMENT_TEXT_START
            }
        val textGravity =
            if (isAlignedEnd) {
                Gravity.END
            } else {
                Gravity.START
            }

        // Both textAlignment and gravity are set, so the text and the cursor position follow the
        // same side.
        binding.etInputText.apply {
            this.textAlignment = textAlignment
            this.gravity = textGravity
        }
        // The helper and error views belong to TextInputLayout and may not exist yet, so a missing
        // view is skipped. setHelperText copies the alignment again when it runs later.
        findViewById<AppCompatTextView>(R.id.textinput_helper_text)?.textAlignment = textAlignment
        findViewById<AppCompatTextView>(R.id.textinput_error)?.textAlignment = textAlignment
    }

    fun setErrorWithClickableParts(text: String, clickableParts: Map<String, (String) -> Unit>) {
        // The error is set first so the layout has created its error view before the lookup. The
        // clickable parts and the link color then go on that view.
        binding.tilInputLayout.error = text
        findViewById<AppCompatTextView>(R.id.textinput_error)?.let {
            addClickableParts(it, clickableParts)
            it.setLinkTextColor(it.context.getColor(R.color.foreground_special_negative))
        }
    }

    fun setHelperText(helperText: String?) {
        // The helper text is set before the lookup so the helper view exists, and then it takes
        // the field's current alignment.
        binding.tilInputLayout.helperText = helperText
        findViewById<AppCompatTextView>(
            R.id.textinput_helper_text
        )?.textAlignment = binding.etInputText.textAlignment
    }

    fun setHelperTextWithClickableParts(text: String, clickableParts: Map<String, (String) -> Unit>) {
        binding.tilInputLayout.helperText = text
        findViewById<AppCompatTextView>(R.id.textinput_helper_text)?.let {
            addClickableParts(it, clickableParts)
            it.setLinkTextColor(it.context.getColor(R.color.label_secondary_on_base))
            // This keeps the helper alignment in step with the field after the helper view is
            // filled.
            it.textAlignment = binding.etInputText.textAlignment
        }
    }

    fun setImageEnd(@DrawableRes imageStartResId: Int) {
        // An id of 0 or a missing drawable leaves the current end icon unchanged. Otherwise the
        // icon is resized to a 24dp square.
        getResizedDrawable(
            imageStartResId,
            convertDpToPx(
                24f,
                resources
            )
        )?.let {
            binding.tilInputLayout.endIconDrawable = it
        }
        binding.tilInputLayout.endIconContentDescription = imageStartResId.toString()
    }

    fun setImageStart(@DrawableRes imageStartResId: Int) {
        // As in setImageEnd, the icon is resized to a 24dp square, and an id of 0 keeps the
        // current start icon.
        getResizedDrawable(
            imageStartResId,
            convertDpToPx(
                24f,
                resources
            )
        )?.let {
            binding.tilInputLayout.startIconDrawable = it
        }
    }

    /**
     * Sets a loaded bitmap as the start icon, sized like the resource form.
     */
    fun setImageStart(bitmap: Bitmap) {
        // Unlike the resource form, this always replaces the icon. The bitmap is scaled with
        // filtering to the same 24dp square size.
        val sizePx = convertDpToPx(24f, resources)
        binding.tilInputLayout.startIconDrawable =
            BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true))
    }

    fun setInputFieldClickListener(listener: OnClickListener) {
        binding.etInputText.setOnClickListener(listener)
    }

    fun setMultilineInputType(isMultilineInputType: Boolean) {
        // Multi-line mode turns off single-line mode and sets IME_FLAG_NO_ENTER_ACTION, so Enter
        // inserts a newline instead of firing an action. This replaces any earlier imeOptions.
        // Single-line mode leaves the imeOptions alone.
        if (isMultilineInputType) {
            binding.etInputText.setSingleLine(false)
            setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        } else {
            binding.etInputText.setSingleLine(true)
        }
    }

    fun tintEndIcon(isTint: Boolean) {
        // Null clears the tint, so the icon keeps its own colors.
        val colorStateList =
            if (isTint) {
                ColorStateList.valueOf(context.getColor(R.color.label_secondary_on_surface))
            } else {
                null
            }
        binding.tilInputLayout.setEndIconTintList(colorStateList)
    }

    fun tintStartIcon(isTint: Boolean) {
        // This uses the same tint rule as tintEndIcon, applied to the start icon.
        val colorStateList =
            if (isTint) {
                ColorStateList.valueOf(context.getColor(R.color.label_secondary_on_surface))
            } else {
                null
            }
        binding.tilInputLayout.setStartIconTintList(colorStateList)
    }

    fun afterTextChanged(textWatcher: TextWatcher) {
        binding.etInputText.afterTextChanged(textWatcher)
    }

    fun getText(): String {
        // Returns an empty string when the field has no text, never null.
        return binding.etInputText.text?.toString().orEmpty()
    }

    fun setContainerHint(textValue: String?) {
        binding.tilInputLayout.hint = textValue
    }

    fun setCounterEnabled(enabled: Boolean) {
        binding.tilInputLayout.isCounterEnabled = enabled
    }

    fun setCounterMaxLength(counterMaxLength: Int) {
        binding.tilInputLayout.counterMaxLength = counterMaxLength
    }

    fun setDigits(digits: String?) {
        // Null leaves the current key listener in place. A string such as "0123456789" limits the
        // typed characters to those digits.
        digits?.let {
            binding.etInputText.keyListener = DigitsKeyListener.getInstance(it)
        }
    }

    fun setDrawablePadding(drawablePadding: Int) {
        binding.etInputText.compoundDrawablePadding = drawablePadding
    }

    fun setEnabledState(enabledState: Boolean) {
        // This enables or disables the whole layout rather than only the inner field.
        binding.tilInputLayout.isEnabled = enabledState
    }

    fun setEndIconMode(endIconMode: Int) {
        // Expects a TextInputLayout END_ICON_* constant; END_ICON_NONE is the attribute default.
        binding.tilInputLayout.endIconMode = endIconMode
    }

    /** The error text shown now, null when none. */
    val error: CharSequence?
        get() = binding.tilInputLayout.error

    fun setError(errorText: String?) {
        // Null clears the error.
        binding.tilInputLayout.error = errorText
    }

    fun setErrorWithIcon(errorText: String?, isAlignedEnd: Boolean) {
        binding.tilInputLayout.setErrorWithIcon(errorText, isAlignedEnd)
    }

    fun setImeOptions(imeOptions: Int) {
        binding.etInputText.imeOptions = imeOptions
    }

    fun setIncludeFontPadding(includeFontPadding: Boolean) {
        binding.etInputText.includeFontPadding = includeFontPadding
    }

    fun setInputFocusable(focusable: Boolean) {
        binding.etInputText.isFocusable = focusable
    }

    fun setInputFocusableInTouchMode(focusable: Boolean) {
        binding.etInputText.isFocusableInTouchMode = focusable
    }

    fun setInputType(inputType: Int) {
        binding.etInputText.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        // -1 is the not-set sentinel. Any other value replaces all filters with a single
        // LengthFilter; for example, 10 caps the input at ten characters.
        if (maxLength == NO_MAX_LENGTH) return
        binding.etInputText.filters = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
    }

    fun setMaxLines(maxLines: Int) {
        // -1 is the not-set sentinel and leaves the current maxLines.
        if (maxLines == NO_MAX_LINES) return
        binding.etInputText.maxLines = maxLines
    }

    fun setMinLines(minLines: Int) {
        // -1 is the not-set sentinel and leaves the current minLines.
        if (minLines == NO_MIN_LINES) return
        binding.etInputText.minLines = minLines
    }

    fun setOnImageEndClickListener(listener: OnClickListener?) {
        // Passing null removes the end icon's listener.
        binding.tilInputLayout.setEndIconOnClickListener(listener)
    }

    fun setOnImageStartClickListener(listener: OnClickListener?) {
        binding.tilInputLayout.setStartIconOnClickListener(listener)
    }

    fun setSelection(selectionStart: Int) {
        // The index must lie within the current text length, because EditText throws otherwise.
        binding.etInputText.setSelection(selectionStart)
    }

    fun setText(textValue: String?) {
        // Null clears the field.
        binding.etInputText.setText(textValue)
    }
}

/**
 * The entered text under the property name most screens read and write it by.
 */
var InputView.text: String
    get() = getText()
    set(value) = setText(value)
