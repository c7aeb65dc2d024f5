/*
 * Drives a screen that lists the user's tax reports, records a consent choice and downloads a
 * chosen report as a PDF. Each view callback either re-renders a modified copy of the
 * TaxReportsUiModel it receives or starts a coroutine against TaxReportRepository. All view work
 * passes through applyOnView into small render helpers, each of which makes one view call. The
 * presenter holds no model state of its own, only its dependencies. Downloaded PDFs are cached
 * under a file name built from the report year, so a later request for that year opens the cached
 * file instead of downloading it again.
 */
package com.fenretia.wallet.risk.ui.taxreports

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.model.ustaxreports.TaxReportConsentRequest
import app.auth3.ModelProvider as PresenterFacade
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import kotlinx.coroutines.Job
import tax.reports.TaxReportMapper
import okhttp3.ResponseBody
import app.risk.repository.TaxReportRepository
import retrofit2.Response
import app.resources3.ResourceIds
import app.tax.TaxReportUiModel
import app.tax.TaxReportsUiModel
import java.io.File
import java.io.FileOutputStream

/**
 * cacheHelper supplies both the cache file location and the byte budget that a download must fit
 * before it is written.
 */
internal class UsTaxReportsPresenter(
    presenterFacade: PresenterFacade,
    private val taxReportRepository: TaxReportRepository,
    private val resources: Resources,
    private val cacheHelper: CacheStorage,
    private val taxReportsUiMapper: TaxReportMapper
) : BasePresenter<UsTaxReportsView>(presenterFacade), UsTaxReportsPresenter2 {

    /**
     * A null model means nothing was restored, so the reports and consent flag are fetched. A
     * restored model is rendered as it is, with no network call.
     */
    override fun restoreUiModel(taxReportsUiModel: TaxReportsUiModel?) {
        if (taxReportsUiModel != null) {
            applyOnView { renderTaxReportsModel(taxReportsUiModel, this) }
        } else {
            fetchTaxReports()
        }
    }

    override fun onDialogDismissed(uiModel: TaxReportsUiModel) {
        // Dismissing the dialog always leaves the toggle checked, whatever value it had before.
        applyOnView { renderModel(uiModel.copy(isToggleChecked = true), this) }
    }

    override fun onItemSelected(
        itemSelectorResult: SelectionResult,
        uiModel: TaxReportsUiModel
    ) {
        // Only single-item results are handled, which matches the SINGLE_SELECTION config built in
        // onYearDropdownOpened. Any other result type is ignored.
        if (itemSelectorResult is SelectionResult.SingleResult) {
            // The selector's title is carried back as the report year, reversing
            // toItemSelectorItem.
            val taxReportForDisplay = itemSelectorResult.selectedItem.toTaxReportItem()
            applyOnView { renderModelSelection(uiModel.copy(preselectedReport = taxReportForDisplay), this) }
        }
    }

    override fun onTermsChecked(
        isChecked: Boolean,
        uiModel: TaxReportsUiModel
    ) {
        // Checking shows the info dialog and unchecking shows the warning dialog. Either way, the
        // model is then re-rendered with isDialogVisible set to true.
        applyOnView { if (isChecked) renderConsentOn(this) else renderConsentOff(this) }
        applyOnView { renderModelLoading(uiModel, this) }
    }

    override fun onDialogConfirmed(
        uiModel: TaxReportsUiModel
    ) {
        applyOnView { renderModelUnchecked(uiModel, this) }
    }

    override fun onRetryAfterError() {
        applyOnView { renderClose(this) }
    }

    override fun onDownloadRequested(uiModel: TaxReportsUiModel) {
        // With no report chosen, there is nothing to download and the call does nothing.
        val taxReport = uiModel.preselectedReport ?: return
        // The name depends only on the year, so every report with the same year resolves to the
        // same cache file.
        val cacheFileName = "us_tax_report_${taxReport.year}.pdf"
        val cacheFile = cacheHelper.getCacheFile(cacheFileName)

        // Any existing file is opened as it is, without contacting the repository.
        if (cacheFile.exists()) {
            applyOnView { renderPdfFile(cacheFile, this) }
        } else {
            fetchPdf(taxReport, cacheFile)
        }
    }

    override fun onNoPdfViewer() {
        applyOnView { renderNoAppFound(this) }
        // The missing viewer is both shown to the user and sent to the crash reporter as an error.
        crashReporter().reportError(IllegalStateException("No apps were found to open PDF"))
    }

    override fun onYearDropdownOpened(uiModel: TaxReportsUiModel) {
        // Until the report list has loaded, the selector is not opened.
        val reports = uiModel.reports ?: return

        val itemSelectorConfig = ItemSelectorConfig(
            screenTitle = resources.getString(ResourceIds.taxReportsSelectorTitle),
            items = reports.map { it.toItemSelectorItem() },
            selectionMode = SelectionMode.SINGLE_SELECTION,
            preselectedItems = uiModel.preselectedReport?.let { listOf(it.toItemSelectorItem()) } ?: emptyList()
        )
        applyOnView { renderItemSelector(itemSelectorConfig, this) }
    }

    override fun onDialogNegative(uiModel: TaxReportsUiModel) {
        // Submits a withdrawn consent through the same path that onDialogRetry uses to grant it.
        applyConsent(false, uiModel)
    }

    override fun onDialogRetry(uiModel: TaxReportsUiModel) {
        applyConsent(true, uiModel)
    }

    override fun onFileError(exception: Exception) {
        applyOnView { renderError(this) }
        crashReporter().reportError(exception)
    }

    override fun onInputConfirmed() {
        applyOnView { renderRetry(this) }
    }

    /**
     * Shows loading, then downloads the report. On success, loading is hidden before the size
     * check and the save. Failures go to presenterErrorRetry.
     */
    private fun fetchPdf(taxReport: TaxReportUiModel, cacheFile: File): Job =
        launchCoroutine {
            applyOnView { renderPdfLoading(this) }
            runCatching {
                taxReportRepository.downloadTaxReport(taxReport.id)
            }.onSuccess { response ->
                applyOnView { renderPdfHideLoading(this) }
                handlePdfResponse(response, cacheFile)
            }.onFailure { throwable ->
                presenterErrorRetry(throwable)
            }
        }

    private fun fetchTaxReports() {
        launchCoroutine {
            applyOnView { renderPdfLoading(this) }
            runCatching {
                taxReportRepository.getTaxReports()
            }.onSuccess { taxReportsResponse ->
                applyOnView { renderPdfHideLoading(this) }
                // The mapper builds the model from the reports and the consent flag, and
                // updateConsent then decides whether the consent dialog is raised.
                val taxReportsUiModel = taxReportsUiMapper.map(taxReportsResponse.reports, taxReportsResponse.userConsent)
                updateConsent(isConsentGiven = taxReportsResponse.userConsent, uiModel = taxReportsUiModel)
            }.onFailure { throwable ->
                handleError(throwable) { applyOnView { renderTaxReportsError(this) } }
            }
        }
    }

    private fun presenterErrorRetry(throwable: Throwable) {
        handleError(throwable) { applyOnView { renderPdfError(this) } }
    }

    private fun updateConsent(isConsentGiven: Boolean, uiModel: TaxReportsUiModel) {
        // Without consent, the info dialog is shown and the model is marked with the dialog
        // visible. With consent, the mapped model is rendered unchanged.
        val updatedUiModel = if (!isConsentGiven) {
            applyOnView { renderConsentHideLoading(this) }
            uiModel.copy(
                isDialogVisible = true
            )
        } else {
            uiModel
        }
        applyOnView { renderConsentModel(updatedUiModel, this) }
    }

    private fun handlePdfResponse(response: Response<ResponseBody>, cacheFile: File) {
        // A missing body counts as 0 bytes. OkHttp reports an unknown length as -1. Both values
        // pass the size check.
        val pdfSizeInBytes = response.body()?.contentLength() ?: 0L
        // For example, a 5,000,000-byte body with 4,000,000 allocatable bytes shows the too-large
        // dialog, and nothing is written to disk.
        if (!pdfSizeInBytes.isPdfSizeAllowed()) {
            applyOnView { renderPdfTooLarge(this) }
            return
        }
        savePdfToCache(response, cacheFile)
    }

    private fun handlePdfError(cacheFile: File, throwable: Throwable) {
        // The partly written file is removed because onDownloadRequested opens any file that
        // exists. A failed deletion is reported but does not stop the error dialog.
        val isDeleted = cacheFile.delete()
        if (!isDeleted) {
            crashReporter().reportError(IllegalStateException("Failed to delete pdf cache file"))
        }
        applyOnView { renderPdfError(this) }
        crashReporter().reportError(throwable)
    }

    private fun savePdfToCache(response: Response<ResponseBody>, cacheFile: File) {
        runCatching {
            // The use blocks close both streams even if the copy throws. runCatching then catches
            // the exception and passes it to handlePdfError.
            response.body()?.byteStream().use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    inputStream?.copyTo(outputStream)
                }
            }
        }.onSuccess {
            applyOnView { renderPdfOpen(cacheFile, this) }
        }.onFailure { throwable ->
            handlePdfError(cacheFile, throwable)
        }
    }

    /**
     * A size exactly equal to the allocatable bytes is allowed.
     */
    private fun Long.isPdfSizeAllowed(): Boolean = this <= cacheHelper.getAllocatableCacheBytes()

    private fun applyConsent(isConsentGiven: Boolean, uiModel: TaxReportsUiModel) {
        handleConsentChange(uiModel, isConsentGiven) {
            // After a successful submit, giving consent dismisses the info dialog and withdrawing
            // it dismisses the warning dialog.
            applyOnView { if (isConsentGiven) renderHideLoading(this) else renderConsentWithdrawn(this) }
        }
    }

    private fun handleConsentChange(
        uiModel: TaxReportsUiModel,
        isConsentGiven: Boolean,
        onSuccess: () -> Unit
    ) {
        // On success, the order is: show loading, submit, render the model with the toggle set to
        // the submitted value, run onSuccess, then hide loading. On failure, only
        // handleConsentError runs, so none of the success-path view calls are made.
        launchCoroutine {
            applyOnView { renderConsentLoading(this) }
            runCatching {
                taxReportRepository.submitTaxReportConsent(TaxReportConsentRequest(isConsentGiven))
            }.onSuccess {
                applyOnView {
                    renderModelWithConsent(
                        uiModel = uiModel,
                        isConsentGiven = isConsentGiven,
                        view = this
                    )
                }
                onSuccess()
                applyOnView { renderConsentDone(this) }
            }.onFailure { throwable ->
                handleConsentError(throwable)
            }
        }
    }

    private fun handleConsentError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * The year becomes the selector title, and the id keeps the link back to the report.
     */
    private fun TaxReportUiModel.toItemSelectorItem(): SelectorItem =
        SelectorItem(id, year)

    private fun SelectorItem.toTaxReportItem(): TaxReportUiModel =
        TaxReportUiModel(id, title)

    private fun renderTaxReportsModel(uiModel: TaxReportsUiModel, view: UsTaxReportsView) {
        view.renderTaxReports(uiModel)
    }

    private fun renderPdfOpen(file: File, view: UsTaxReportsView) {
        view.openPdf(file)
    }

    private fun renderPdfError(view: UsTaxReportsView) {
        view.showErrorDialog()
    }

    private fun renderPdfTooLarge(view: UsTaxReportsView) {
        view.showMascotErrorDialog()
    }

    private fun renderNoAppFound(view: UsTaxReportsView) {
        view.showLoadErrorDialog()
    }

    private fun renderRetry(view: UsTaxReportsView) {
        view.openTaxTerms()
    }

    private fun renderError(view: UsTaxReportsView) {
        view.showErrorDialog()
    }

    private fun renderTaxReportsError(view: UsTaxReportsView) {
        view.showGeneralError4()
    }

    private fun renderItemSelector(
        itemSelectorConfig: ItemSelectorConfig,
        view: UsTaxReportsView
    ) {
        view.launchItemSelector(itemSelectorConfig)
    }

    private fun renderClose(view: UsTaxReportsView) {
        view.close()
    }

    private fun renderPdfFile(
        file: File,
        view: UsTaxReportsView
    ) {
        view.openPdf(file)
    }

    private fun renderModel(
        uiModel: TaxReportsUiModel,
        view: UsTaxReportsView
    ) {
        view.renderTaxReports(uiModel)
    }

    private fun renderModelLoading(
        uiModel: TaxReportsUiModel,
        view: UsTaxReportsView
    ) {
        // Marks the dialog as visible without changing the caller's model.
        view.renderTaxReports(uiModel.copy(isDialogVisible = true))
    }

    private fun renderModelUnchecked(
        uiModel: TaxReportsUiModel,
        view: UsTaxReportsView
    ) {
        // Marks the dialog as hidden, the counterpart of renderModelLoading.
        view.renderTaxReports(uiModel.copy(isDialogVisible = false))
    }

    private fun renderModelSelection(
        uiModel: TaxReportsUiModel,
        view: UsTaxReportsView
    ) {
        view.renderTaxReports(uiModel)
    }

    private fun renderPdfHideLoading(view: UsTaxReportsView) {
        view.hideLoading()
    }

    private fun renderConsentHideLoading(view: UsTaxReportsView) {
        view.showInfoDialog()
    }

    private fun renderConsentModel(
        uiModel: TaxReportsUiModel,
        view: UsTaxReportsView
    ) {
        view.renderTaxReports(uiModel)
    }

    private fun renderConsentWithdrawn(view: UsTaxReportsView) {
        view.dismissWarningDialog()
    }

    private fun renderHideLoading(view: UsTaxReportsView) {
        view.dismissInfoDialog()
    }

    private fun renderConsentOn(view: UsTaxReportsView) {
        view.showInfoDialog()
    }

    private fun renderConsentOff(view: UsTaxReportsView) {
        view.showWarningDialog()
    }

    private fun renderPdfLoading(view: UsTaxReportsView) {
        view.showLoading()
    }

    private fun renderConsentLoading(view: UsTaxReportsView) {
        view.showLoading()
    }

    private fun renderConsentDone(view: UsTaxReportsView) {
        view.hideLoading()
    }

    private fun renderModelWithConsent(
        uiModel: TaxReportsUiModel,
        isConsentGiven: Boolean,
        view: UsTaxReportsView
    ) {
        // The toggle mirrors the consent value that was just submitted successfully.
        view.renderTaxReports(uiModel.copy(isToggleChecked = isConsentGiven))
    }
}
