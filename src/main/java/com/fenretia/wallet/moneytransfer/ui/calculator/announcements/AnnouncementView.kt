/*
 * Lists the rendering calls the announcement presenter makes on its screen: one icon per
 * announcement type, the text, and closing.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import app.moneytransfer.base.MoneyTransferView

interface AnnouncementView : MoneyTransferView {
    fun showInfoIcon()
    fun showSuccessIcon()
    fun showText(text: String)
    fun closeScreen()
    fun showWarningIcon()
    fun showErrorIcon()
}
