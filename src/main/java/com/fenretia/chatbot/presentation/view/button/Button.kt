/*
 * Wraps one MaterialButton inside a FrameLayout and picks its style from a two-value enum. The
 * init block reads the type, enabled flag and title from XML attributes, then builds the inner
 * button. Later setters update both the cached fields and the current inner button. This lets a
 * button rebuilt by setButtonType keep its title and enabled state.
 */
package com.fenretia.chatbot.presentation.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import resources.ButtonStyles
import resources.StyleableAttributes
import app.accounts.AccountRole as ButtonType

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var buttonType: ButtonType? = null
    private var enabled: Boolean = true
    private var title: String? = null
    private var button: MaterialButton? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.buttonAttrs,
            defStyleAttr,
            defStyleAttr
        ).run {
            try {
                // The stored integer indexes the enum by declaration order and defaults to 0; an
                // out-of-range value throws, and the finally block still recycles the array.
                buttonType = ButtonType.values()[getInt(StyleableAttributes.buttonTypeIndex, 0)]
                enabled = getBoolean(StyleableAttributes.buttonEnabledIndex, true)
                title = getString(StyleableAttributes.buttonTitleIndex)
                setButtonType(buttonType ?: ButtonType.PRIMARY)
            } finally {
                recycle()
            }
        }
    }

    fun getButtonTitle(): CharSequence = button?.text ?: ""

    /**
     * Delegates to the inner button so its click listener fires; returns false when no button
     * exists.
     */
    override fun performClick(): Boolean = button?.performClick() ?: false

    fun setButtonText(buttonTitle: String) {
        button?.text = buttonTitle
        title = buttonTitle
    }

    fun setButtonType(type: ButtonType) {
        button?.let {
            // The old child at index 0 is replaced and its click listener is not carried over, so
            // setOnButtonClickedListener must be called again after a type change.
            removeViewAt(0)
        }
        button = MaterialButton(context, null, type.styleForType()).apply {
            text = title
            isEnabled = enabled
            // Zeroing the vertical insets lets the button's background fill the frame's full
            // height.
            insetBottom = 0
            insetTop = 0
        }
        addView(
            button,
            0,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button?.isEnabled = enabled
        this.enabled = enabled
    }

    fun setOnButtonClickedListener(listener: (View) -> Unit) {
        button?.setOnClickListener(listener::invoke)
    }

    private fun ButtonType.styleForType(): Int = when (this) {
        ButtonType.PRIMARY -> ButtonStyles.primary
        ButtonType.SECONDARY -> ButtonStyles.secondary
    }
}
