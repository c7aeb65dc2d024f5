package validation

import app.form.Tooltip

/** Callbacks of the dynamic fields to the screen that hosts them. */
interface ValidationListener {
    fun updateEnabled(isEnabled: Boolean)
    fun onValueChanged(value: String)
    fun onDismissed()
    fun onTooltipRequested(tooltip: Tooltip)
}
