/*
 * Calls the screen makes into its presenter, one for each user action, dialog callback or file
 * outcome. Most take the view's current TaxReportsUiModel, so the presenter works from the latest
 * rendered state. restoreUiModel receives the saved model, or null on a first start.
 */
package com.fenretia.wallet.risk.ui.taxreports

import app.mvp.MvpPresenter
import app.purpose.SelectionResult
import app.tax.TaxReportsUiModel

interface UsTaxReportsPresenter2 : MvpPresenter<UsTaxReportsView> {

    fun onDownloadRequested(uiModel: TaxReportsUiModel)
    fun onTermsChecked(isChecked: Boolean, uiModel: TaxReportsUiModel)
    fun onYearDropdownOpened(uiModel: TaxReportsUiModel)

    fun onDialogRetry(uiModel: TaxReportsUiModel)
    fun onDialogConfirmed(uiModel: TaxReportsUiModel)
    fun onDialogDismissed(uiModel: TaxReportsUiModel)
    fun onDialogNegative(uiModel: TaxReportsUiModel)
    fun onItemSelected(itemSelectorResult: SelectionResult, uiModel: TaxReportsUiModel)
    fun onRetryAfterError()

    fun onNoPdfViewer()
    fun onFileError(exception: Exception)
    fun onInputConfirmed()

    fun restoreUiModel(uiModel: TaxReportsUiModel?)
}
