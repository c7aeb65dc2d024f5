/*
 * View contract a presenter drives to show errors and question data, enable submit and hide
 * progress.
 */
package com.fenretia.wallet.risk.ui.quaririx

import app.auth3.ProgressErrorView
import quaririx.ui.QuaririxUiModel

interface QuaririxQuestionView : ProgressErrorView {
    fun showError(result: Int)
    fun showQuaririxData(quaririxData: QuaririxUiModel)
    fun showSubmitEnabled()
    override fun hideProgress()
}
