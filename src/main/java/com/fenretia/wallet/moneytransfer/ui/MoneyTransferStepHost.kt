/*
 * Contract a step screen implements to report its title resource, UI model and step.
 */
package com.fenretia.wallet.moneytransfer.ui

import androidx.annotation.StringRes
import app.auth3.NextStep

interface MoneyTransferStepHost {
    @StringRes
    fun getTitleResId(): Int
    fun getStepUiModel(): NextStep
    fun getCurrentStep(): MoneyTransferStep
}
