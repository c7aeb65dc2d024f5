/*
 * Actions the presenter drives on the screen: dialogs tagged with an id, progress, the result
 * code, opening a link, and closing.
 */
package com.fenretia.wallet.risk.ui.bav.saltedge

import app.auth3.ProgressErrorView

interface SaltEdgeView : ProgressErrorView {
    fun closeOnSingleActivity()
    fun setResult(resultCode: Int)
    fun showNameMismatchDialog(dialogId: Int)
    fun showErrorDialog(dialogId: Int)
    fun openUrl(url: String)
    fun closeView()
    fun showSuccessDialog(dialogId: Int)
    fun hideSuccessView()
    fun finishFlow()
}
