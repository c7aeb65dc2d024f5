/*
 * Operations the presenter drives on the tax reports screen: render a model, launch the year
 * selector, open a PDF file or the terms, show and dismiss the error, info and warning dialogs,
 * and close the screen.
 */
package com.fenretia.wallet.risk.ui.taxreports

import app.auth3.ProgressErrorView
import app.purpose.ItemSelectorConfig
import app.tax.TaxReportsUiModel
import java.io.File

interface UsTaxReportsView : ProgressErrorView {

    fun launchItemSelector(itemSelectorConfig: ItemSelectorConfig)
    fun renderTaxReports(taxReportsUiModel: TaxReportsUiModel)
    fun openPdf(file: File)
    fun openTaxTerms()
    fun showGeneralError4()
    fun showLoadErrorDialog()
    fun showErrorDialog()
    fun showMascotErrorDialog()
    fun showInfoDialog()
    fun dismissInfoDialog()
    fun showWarningDialog()
    fun dismissWarningDialog()
    fun close()
}
