/*
 * Decides whether an add button may be shown: only in fast-forward mode, with exactly one group
 * that is enabled and is ADDCARD or ADDBANKACCOUNT.
 */
package app.deposit8

import deposit.options.DepositOptionsGroupUiModel
import deposit6.PaymentMethodType

class OptionSelectionPolicy {
    private fun PaymentMethodType.isAddOption() = when (this) {
        PaymentMethodType.ADDCARD, PaymentMethodType.ADDBANKACCOUNT -> true
        else -> false
    }

    /**
     * The count check runs first, so element 0 is read only when it exists.
     */
    fun canShowAddButton(fastForwardMode: Boolean, depositOptionsGroupUiModels: List<DepositOptionsGroupUiModel>) =
        fastForwardMode && depositOptionsGroupUiModels.count() == 1 && (depositOptionsGroupUiModels[0].isEnabled &&
                depositOptionsGroupUiModels[0].optionsGroupType.isAddOption())
}
