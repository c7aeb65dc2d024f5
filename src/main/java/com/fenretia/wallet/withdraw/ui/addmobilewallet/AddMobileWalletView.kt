/*
 * Lists what the presenter can make the screen do: show fetched form fields, show dialogs by id,
 * open a legal agreement and close, on top of ProgressErrorView's progress and error display.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet

import app.auth3.ProgressErrorView
import app.form.FormField
import legal.LegalDisclosure

interface AddMobileWalletView : ProgressErrorView {

    fun showErrorDialog(dialogId: Int)

    fun dismiss()

    fun showDynamicFields(dynamicField: List<FormField>)

    fun showWalletForm()

    fun showRetryPrompt()

    fun showDialog(dialogId: Int)

    fun openAgreement(agreement: LegalDisclosure)

    fun closeAfterSuccess()
}
