/*
 * A compound view that pairs an acknowledgment label with a button, where a CheckboxState decides
 * the layout. In the NO_CHECKBOX state a plain link text is shown; in the other states a checkbox
 * with the same text is shown, and the checkbox controls whether the button is enabled. XML
 * attributes supply the label, the button title, the initial state (as an index into
 * CheckboxState) and an optional enabled flag. After setup, each check or uncheck calls
 * setButtonType again. Label and link setters write to both the link view and the checkbox, so the
 * visible one is always current.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkbox.CheckboxState
import app.res.ids.StyleableIdHolder
import app.ui.binding4.CheckboxLinksBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper

class AcknowledgeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both this initializer and checkedListener must come before the init block, because
     * applyAttributes uses both of them.
     */
    private val binding: CheckboxLinksBinding =
        CheckboxLinksBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Checking maps to CHECKED, which enables the button; unchecking maps to UNCHECKED, which
     * disables it.
     */
    private val checkedListener = object : CheckboxView.OnCheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            val newState = if (checked) CheckboxState.CHECKED else CheckboxState.UNCHECKED
            setButtonType(newState)
        }
    }

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIdHolder.AcknowledgeButton,
            0,
            0
        )

        try {
            setLabelText(typedArray.getString(StyleableIdHolder.AcknowledgeButton_ackb_label))
            setButtonTitle(typedArray.getString(StyleableIdHolder.AcknowledgeButton_ackb_buttonTitle))
            // The stored int is used as an index into values(). The default 0 selects the first
            // constant, and an index outside the enum throws ArrayIndexOutOfBoundsException.
            setButtonType(
                CheckboxState.values()[
                    typedArray.getInt(StyleableIdHolder.AcknowledgeButton_ackb_buttonType, 0)
                ]
            )
            // This is applied after setButtonType, so an explicit android:enabled value overrides
            // the button state that the checkbox state produced.
            if (typedArray.hasValue(StyleableIdHolder.AcknowledgeButton_android_enabled)) {
                isEnabled = typedArray.getBoolean(StyleableIdHolder.AcknowledgeButton_android_enabled, true)
            }
            // Attached only after the initial state is set.
            binding.checkbox.setOnCheckedChangeListener(checkedListener)
        } finally {
            typedArray.recycle()
        }
    }

    fun setClickableText(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.PartClickListener
    ) {
        binding.links.setClickableText(text, clickableText, onLinkClickedListener)
        binding.checkbox.setLinkText(text, clickableText, onLinkClickedListener)
    }

    fun setClickableParts(
        text: String,
        clickableParts: Map<String, ClickablePartsAndroidHelper.PartClickListener>
    ) {
        binding.links.setTextWithParts(text, clickableParts)
        binding.checkbox.setLinkParts(text, clickableParts)
    }

    fun getButtonTitle(): CharSequence = binding.button.buttonTitle

    fun setButtonTitle(text: String?) {
        // A null title is ignored and the current title is kept.
        text?.let { binding.button.setButtonTitle(it) }
    }

    fun setButtonTitle(@StringRes resId: Int) {
        binding.button.setButtonTitle(context.getString(resId))
    }

    fun setButtonType(type: CheckboxState) {
        // Only NO_CHECKBOX and CHECKED enable the button. UNCHECKED_DISABLED matches UNCHECKED
        // except that the checkbox itself is also disabled.
        when (type) {
            CheckboxState.NO_CHECKBOX -> {
                binding.links.visibility = VISIBLE
                binding.checkbox.visibility = GONE
                binding.button.setIsEnabled(true)
            }
            CheckboxState.UNCHECKED -> {
                binding.links.visibility = GONE
                binding.checkbox.visibility = VISIBLE
                binding.checkbox.isEnabled = true
                binding.checkbox.setChecked(false)
                binding.button.setIsEnabled(false)
            }
            CheckboxState.UNCHECKED_DISABLED -> {
                binding.links.visibility = GONE
                binding.checkbox.visibility = VISIBLE
                binding.checkbox.isEnabled = false
                binding.checkbox.setChecked(false)
                binding.button.setIsEnabled(false)
            }
            CheckboxState.CHECKED -> {
                binding.links.visibility = GONE
                binding.checkbox.visibility = VISIBLE
                binding.checkbox.isEnabled = true
                binding.checkbox.setChecked(true)
                binding.button.setIsEnabled(true)
            }
        }
    }

    /**
     * super is not called, so this view's own enabled flag never changes; only the button changes.
     * A later setButtonType call, including one from a checkbox toggle, overwrites this value.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.setIsEnabled(enabled)
    }

    fun setIsLoading(isLoading: Boolean) {
        binding.button.setIsLoading(isLoading)
    }

    fun setLabelText(text: String?) {
        binding.links.setText(text)
        binding.checkbox.setText(text)
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        c_2.C(binding.button, listener)
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        // Wraps the Kotlin function type in a lambda so it can be passed the same way as the
        // OnClickListener overload.
        c_2.C(binding.button) { listener.invoke(it) }
    }

}
