/*
 * Wraps a single checkbox from a generated binding in a FrameLayout. It sets the checked and
 * enabled states from XML and reports changes through its own one-method listener, which carries
 * only the new checked value.
 */
package com.fenretia.wallet.components.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import qe.R
import databinding.CheckboxViewBinding as CheckboxBinding

class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Declared before init, because applyAttributes calls setChecked and setEnabled, which both
     * use it.
     */
    private val binding = CheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CheckboxView,
            0,
            0
        )
        try {
            // Runs before any listener can be attached, so the initial checked value from XML is
            // never reported as a change.
            setChecked(a.getBoolean(R.styleable.CheckboxView_checked, false))
            isEnabled = a.getBoolean(R.styleable.CheckboxView_android_enabled, true)
        } finally {
            a.recycle()
        }
    }

    val isChecked: Boolean
        get() {
            return binding.checkbox.isChecked
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.checkbox.isEnabled = enabled
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    fun setOnCheckedChangeListener(onClickListener: OnCheckedChangeListener?) {
        // A null listener still installs this lambda, which then does nothing. The platform
        // callback's button view is dropped, and only the new checked value is passed on.
        binding.checkbox.setOnCheckedChangeListener { buttonView, checked ->
            notifyCheckedChanged(onClickListener, buttonView, checked)
        }
    }

    private fun notifyCheckedChanged(onClickListener: OnCheckedChangeListener?,  buttonView: CompoundButton?, checked: Boolean) {
        onClickListener?.onCheckedChanged(checked)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
