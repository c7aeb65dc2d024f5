/*
 * Wraps a single platform checkbox in a frame, sets its checked and enabled states from XML
 * attributes, and forwards checked state, enabled state and change callbacks to it.
 */
package com.fenretia.wallet.gui.components.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCheckboxBinding
import com.fenretia.wallet.gui.utils.Version
import kotlin.jvm.JvmOverloads

@Version(version = "1", date = "4 June 2021")
class CheckboxView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCheckboxBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_checkbox, this, true)

    /**
     * Forwards to the inner checkbox too, since disabling the frame alone would leave the checkbox
     * clickable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkbox.isEnabled = enabled
    }

    /**
     * Placed after the binding initializer so applyAttributes can use the binding; absent
     * attributes give an unchecked, enabled checkbox.
     */
    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val themedAtts = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxView,
            0,
            0)

        themedAtts.apply {
            try {
                setChecked(getBoolean(R.styleable.CheckboxView_isCheckboxChecked, false))
                setEnabled(getBoolean(R.styleable.CheckboxView_isCheckboxEnabled, true))
            } finally {
                recycle()
            }
        }
    }

    fun isChecked() = binding.checkbox.isChecked

    fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    /**
     * Each call replaces the previous listener on the checkbox; passing null still installs a
     * wrapper that simply does nothing, and the wrapper drops the button argument so callers
     * receive only the new checked value.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        binding.checkbox.setOnCheckedChangeListener{ _ : CompoundButton, isChecked: Boolean ->
            listener?.onCheckedChanged(isChecked)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
