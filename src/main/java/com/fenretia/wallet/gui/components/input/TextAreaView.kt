/*
 * Combines a text input layout and its edit text, inflated through data binding, into one input
 * with a hint, helper text, error text and an optional "n/limit" character counter. The init block
 * reads the XML attributes once and passes them through the same public setters that callers use
 * later. enableArea and disableArea switch the colors of the hint, helper text, input text,
 * counter and icons together. When a limit is set, a length filter cuts off extra input and a text
 * watcher rewrites the counter on each change. Callers can add their own watchers through
 * afterTextChanged.
 */
package com.fenretia.wallet.gui.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTextAreaBinding
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.getColorFromAttribute
import com.fenretia.wallet.gui.utils.setErrorWithIcon
import kotlin.jvm.JvmOverloads

@Version(date = "8 Oct 2021", version = "2")
class TextAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. It is
     * declared above init so that it is ready when init runs, because property initializers and
     * init blocks run in source order.
     */
    private val binding: ViewTextAreaBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_text_area,
        this, true
    )

    init {
        applyAttributes(context, attrs)
        setupInputConstraints()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextArea, 0, 0).apply {
            try {
                setText(getString(R.styleable.TextArea_areaText))
                setContainerHint(getString(R.styleable.TextArea_areaContainerHint))
                // isAreaEnabled defaults to true, so an area without the attribute gets the
                // enabled color scheme.
                if (getBoolean(R.styleable.TextArea_isAreaEnabled, true)) enableArea() else disableArea()
                setErrorWithIcon(getString(R.styleable.TextArea_areaErrorWithIcon))
                setHelperText(getString(R.styleable.TextArea_areaHelperText))
                // textLimit defaults to 0. Zero or a negative value installs no filter and no
                // watcher, so the counter text is never written here.
                getInt(R.styleable.TextArea_textLimit, 0).apply {
                    if (this > 0) {
                        setTextLengthLimit(this)
                        setupTextChangedListener(limit = this)
                    }
                }

                // Removes the layout's own error icon drawable. This runs after setErrorWithIcon
                // above.
                binding.tilInputLayout.errorIconDrawable = null
            } finally {
                // Inside finally so the TypedArray is recycled even if one of the setters throws.
                recycle()
            }
        }
    }

    private fun setIconColor(iconStateList: ColorStateList?) {
        // The start and end icons always share one tint.
        with(binding.tilInputLayout) {
            setStartIconTintList(iconStateList)
            setEndIconTintList(iconStateList)
        }
    }

    private fun setTextColor(
        hintStateList: ColorStateList?,
        helperTextStateList: ColorStateList?,
        textStateList: ColorStateList?,
        textLimiterStateList: ColorStateList?
    ) {
        with(binding) {
            tilInputLayout.setDefaultHintTextColor(hintStateList)
            tilInputLayout.setHelperTextColor(helperTextStateList)
            etInputText.setTextColor(textStateList)
            tvLimiter.setTextColor(textLimiterStateList)
        }
    }

    fun disableArea() {
        binding.tilInputLayout.isEnabled = false
        // Every element, icons included, gets the same tertiary state list.
        val stateList = ContextCompat.getColorStateList(context, R.color.label_tertiary_on_surface)
        setIconColor(stateList)
        setTextColor(stateList, stateList, stateList, stateList)
    }

    fun enableArea() {
        binding.tilInputLayout.isEnabled = true
        val hintStateList = ContextCompat.getColorStateList(context, R.color.label_secondary_on_surface)
        val helperTextStateList = ContextCompat.getColorStateList(context, R.color.label_secondary_on_base)
        val textStateList = ContextCompat.getColorStateList(context, R.color.label_primary_on_surface)
        // Icons reuse the text color, and the counter reuses the helper text color (the last
        // argument below).
        val iconStateList = textStateList
        setIconColor(iconStateList)
        setTextColor(
            hintStateList,
            helperTextStateList,
            textStateList,
            helperTextStateList
        )
    }

    fun setErrorWithIcon(message: String?) {
        with(binding) {
            tilInputLayout.setErrorWithIcon(message)
            // A null message restores the counter color from the theme attribute. Any non-null
            // message, even an empty one, turns the counter the negative color. Both branches give
            // a color int.
            val colorResId = message.let {
                if (message == null) {
                    context.getColorFromAttribute(R.attr.label_tertiary_on_surface)
                } else {
                    ContextCompat.getColor(context, R.color.foreground_special_negative)
                }
            }
            tvLimiter.setTextColor(colorResId)
        }
    }

    fun setTextLengthLimit(limit: Int) {
        with(binding) {
            // Writes the counter straight away from the current length, before any typing fires
            // the watcher. For example, 12 characters with a limit of 200 shows "12/200".
            tvLimiter.text = String.format(INPUT_LENGTH_FORMAT, etInputText.length(), limit)
        }
        setupTextChangedListener(limit)
    }

    private fun setupInputConstraints() {
        // The parent is asked not to intercept touches from the moment a touch starts, so a
        // scrolling container does not take the gesture from the edit text. It may intercept again
        // on ACTION_UP.
        binding.etInputText.setOnTouchListener { view, event ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the edit text, so the cursor, selection and its
            // own scrolling still work.
            false
        }
    }

    private fun setupTextChangedListener(limit: Int) {
        with(binding.etInputText) {
            // Replaces any earlier filters with a single LengthFilter, so typed or pasted text
            // beyond the limit is cut off to fit.
            filters = arrayOf(InputFilter.LengthFilter(limit))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {}

                // Counts the whole sequence, not just the changed part, so the counter stays
                // correct after deletions and pastes.
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    sequence?.run {
                        binding.tvLimiter.text = String.format(INPUT_LENGTH_FORMAT, length, limit)
                    }
                }
            })
        }
    }

    fun setContainerHint(hint: String?) {
        binding.tilInputLayout.hint = hint
    }

    fun setHelperText(text: String?) {
        binding.tilInputLayout.helperText = text
    }

    fun setOnImageEndClickListener(listener: OnClickListener?) {
        binding.tilInputLayout.setEndIconOnClickListener(listener)
    }

    fun setOnImageStartClickListener(listener: OnClickListener?) {
        binding.tilInputLayout.setStartIconOnClickListener(listener)
    }

    fun setText(text: String?) {
        binding.etInputText.setText(text)
    }

    fun getText(): String = binding.etInputText.text.toString()

    /**
     * Reports the text after every change, as the form renderer reads it.
     */
    fun afterTextChanged(callback: (Editable?) -> Unit) {
        // Each call adds another watcher and never removes earlier ones, so every registered
        // callback runs on every change.
        binding.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                callback(editable)
            }
        })
    }

    companion object {
        /**
         * The first placeholder takes the current length and the second takes the limit.
         */
        const val INPUT_LENGTH_FORMAT = "%d/%d"
    }
}
