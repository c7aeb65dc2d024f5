/*
 * Wraps an inflated radio button in a frame so that checking, toggling and enabling all act on
 * that inner button. Checked and enabled flags are kept through this view's own SavedState rather
 * than the inner button's, and a restore re-applies both through the setters. Styled attributes
 * set the initial state once, during construction.
 */
package com.fenretia.wallet.components.radiobutton

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import app.res.ids.StyleableIdHolder
import app.ui.binding4.RadioButtonBinding

class RadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    private val binding: RadioButtonBinding

    init {
        binding = RadioButtonBinding.inflate(LayoutInflater.from(context), this)
        // With saving off on the inner button, its checked flag is carried only by this view's
        // SavedState and not restored separately under the inner button's id.
        binding.radioButton.isSaveEnabled = false
        isSaveEnabled = true
        // Runs after inflation because the setters it calls write to the binding.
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
            return SavedState(it, isChecked, isEnabled)
        }
        return null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.checked?.let { isChecked = it }
            state.enabled?.let { isEnabled = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner button's enabled flag in step with the frame's, so disabling the view
        // also disables the button itself.
        binding.radioButton.isEnabled = enabled
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs, StyleableIdHolder.radioButtonViewAttrs, 0, 0
        )
        try {
            isChecked =
                ta.getBoolean(StyleableIdHolder.radioButtonViewChecked, false)
            isEnabled =
                ta.getBoolean(StyleableIdHolder.radioButtonViewEnabled, true)

            // The framework discards touches while another visible window covers this view.
            filterTouchesWhenObscured = true
        } finally {
            ta.recycle()
        }
    }

    open class SavedState : View.BaseSavedState {
        val checked: Boolean?
        val enabled: Boolean?

        constructor(superState: Parcelable, checked: Boolean, enabled: Boolean) : super(superState) {
            this.checked = checked
            this.enabled = enabled
        }

        constructor(source: Parcel?) : super(source) {
            // Reads in the same order writeToParcel wrote. A missing or non-Boolean value becomes
            // null, and onRestoreInstanceState then leaves that flag unchanged.
            checked = source?.readValue(Boolean::class.java.classLoader) as? Boolean
            enabled = source?.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(checked)
            out.writeValue(enabled)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(source: Parcel?): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: SavedStateCreator = SavedStateCreator()
        }
    }
}
