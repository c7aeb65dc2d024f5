/*
 * Shows a radio button beside a text label and an optional info-icon container, and acts as a
 * Checkable whose checked state is the inner button's. It reuses RadioButtonView.SavedState to
 * keep the checked and enabled flags, so saving and restoring work as in RadioButtonView. The
 * label text is not part of that state. Styled attributes supply the text, checked, enabled and
 * icon visibility during construction.
 */
package com.fenretia.wallet.components.radiobutton

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.StyleableIdHolder
import app.ui.binding4.RadioOptionBinding
import com.appdynamics.eumagent.runtime.c_2

class RadioLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    private val binding: RadioOptionBinding

    init {
        binding = RadioOptionBinding.inflate(LayoutInflater.from(context), this)
        isSaveEnabled = true
        // Inner-button saving is off, so only this view's saved state restores the checked flag.
        binding.radioButton.isSaveEnabled = false
        applyAttributes(context, attrs)
    }

    override fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
    }

    override fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    override fun toggle() {
        binding.radioButton.toggle()
    }

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()?.let {
            // Borrows RadioButtonView's state class. The restore below checks for that same class.
            return RadioButtonView.SavedState(it, isChecked, isEnabled)
        }
        return null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is RadioButtonView.SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.checked?.let { isChecked = it }
            state.enabled?.let { isEnabled = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.radioButton.isEnabled = enabled
        // The label's enabled flag follows the button's.
        binding.linksLabel.isEnabled = enabled
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs, StyleableIdHolder.radioLabelViewAttrs, 0, 0
        )
        try {
            setText(ta.getString(StyleableIdHolder.radioLabelViewText))
            isChecked =
                ta.getBoolean(StyleableIdHolder.radioLabelViewChecked, false)
            isEnabled =
                ta.getBoolean(StyleableIdHolder.radioLabelViewEnabled, true)
            // The default is false, so the info container stays GONE unless the attribute asks for
            // it.
            setInfoIconVisibility(ta.getBoolean(StyleableIdHolder.radioLabelViewInfoIconVisible, false))

            // Only the icon filters touches while another window covers it. The view itself does
            // not set this flag.
            binding.icon.filterTouchesWhenObscured = true
        } finally {
            ta.recycle()
        }
    }

    fun setInfoIconVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        binding.container.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setOnInfoIconClickListener(listener: View.OnClickListener?) {
        c_2.C(binding.container, listener)
    }

    fun setText(text: CharSequence?) {
        binding.linksLabel.setText(text)
    }

    fun setText(@StringRes resId: Int) {
        binding.linksLabel.setText(resId)
    }
}
