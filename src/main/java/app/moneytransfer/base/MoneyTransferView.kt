/*
 * View actions that money-transfer presenters call after errors: restart the flow, confirm, move
 * on, or show an OK dialog.
 */
package app.moneytransfer.base

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView

interface MoneyTransferView : ProgressErrorView {

    fun startFlow()

    fun showConfirmDialog()

    fun navigateNext()

    fun showOkDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int
    )
}
