/*
 * Lists the commands the presenter may give the deposit screen: render the button and details,
 * show an error dialog, open the success screen, launch a deposit, or leave in one of two ways.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import androidx.annotation.StringRes
import app.prepaidcard.PrepaidCardDepositSuccess
import app.auth3.ProgressErrorView

interface PrepaidCardDepositView: ProgressErrorView {
    fun navigateToSuccess(uiModel: PrepaidCardDepositSuccess)
    fun showErrorDialog(
        dialogId: Int,
        localizedErrorMessage: String?,
        @StringRes secondaryButtonText: Int
    )
    fun finish()
    /**
     * In the activity this differs from finish by also setting a cancelled result and opening the
     * terms page.
     */
    fun closeWithResult()
    fun launchDepositForResult()

    fun showPrimaryButton(buttonResId: Int)
    fun showActionDetails(actionDetails: PrepaidCardDepositConfiguration)
}
