/*
 * Row that pairs a checkbox with a message whose text can carry a tappable link. Construction
 * inflates the layout, finds the views, then applies isChecked and messageText from XML using the
 * CheckboxTextComponentView attribute set. Check changes reach callers as a plain Boolean through
 * the nested CheckedChangeListener.
 */
package com.fenretia.wallet.gui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenretia.wallet.utils.LimitValidator
import com.wallet.paysafe.gui.components.R

class EnabledCheckboxTextLinkComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val messageText: TextView
    private val checkBox: CheckBox

    init {
        inflate(context, R.layout.view_enabled_checkbox_text_link_component, this)

        messageText = findViewById(R.id.tv_message_text)
        checkBox = findViewById(R.id.cb_message)
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxTextComponentView,
            0,
            0
        )
        try {
            // Runs before any listener can be registered, so the initial state from XML never
            // triggers a callback.
            setChecked(array.getBoolean(
                R.styleable.CheckboxTextComponentView_isChecked,
                false
            ))
            // A missing attribute yields null. That value goes to the String? overload and clears
            // any text set in the layout.
            setText(array.getString(R.styleable.CheckboxTextComponentView_messageText))
        } finally {
            array.recycle()
        }
    }

    fun setClickableText(
        clickableText : String,
        @ColorRes highlightColor: Int,
        listener : LimitValidator.OnLinkClickedListener
    ) {
        // A new LimitValidator is built on each call, given this one link text, color and
        // listener, then applied to messageText.
        LimitValidator().apply {
            addClickableText(
                clickableText,
                highlightColor,
                onLinkClickedListener = listener
            )
            applyTo(
                messageText
            )
        }
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener?) {
        // Replaces any earlier listener. A null listener still installs a wrapper, which then does
        // nothing.
        checkBox.setOnCheckedChangeListener { _, isChecked -> listener?.onCheckedChanged(isChecked) }
    }

    fun setText(@StringRes text: Int) {
        messageText.setText(text)
    }

    fun setText(text: String?) {
        messageText.text = text
    }

    fun interface CheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
