package app.withdraw

import app.form.Tooltip

/**
 * Callbacks from the dynamic-fields form fragment (the withdraw flow's fragment) to the screen that
 * hosts it: a field value changed, validation cleared, the confirm action enabled or disabled, and
 * a field's tooltip tapped.
 */
interface WithdrawView {
    fun showValue(value: String)

    fun hideValidation()

    fun setEnabledState(isEnabled: Boolean)

    fun showTooltip(tooltip: Tooltip)
}
