/*
 * Declares what the compliance form screen must render: the form name, the navigation config, both
 * field lists, the button label and submit state, loading and errors, and file-limit messages.
 */
package com.fenretia.wallet.risk.ui.complianceform

import app.compliance.model.FormField
import app.compliance.model.NavConfig
import app.purpose.ItemSelectorConfig
import app.auth3.ProgressErrorView

interface ComplianceFormView : ProgressErrorView {

    fun showFileUploadError(config: ItemSelectorConfig, fieldId: String)
    /**
     * Takes the same values that FileUploadException.FileSizeException carries, in the same order.
     */
    fun showMaxFilesReached(
        maxFilesCount: Int,
        maxFileSizeText: String,
        maxLimitText: String
    )

    fun setFormName(formName: String)

    fun setNavConfig(navConfig: NavConfig?)

    fun updateDynamicFields(newDynamicFields: List<FormField>)

    fun updateStaticFields(newStaticFields: List<FormField>)

    fun setButtonLabel(buttonLabel: String)

    fun setSubmitEnabled(isEnabled: Boolean)
    fun showFileLimitsExceeded()
    fun clearFileSelection()
    /**
     * The parameters match the fields of FileUploadException.TotalSizeException, so its values can
     * be passed straight through.
     */
    fun showFileLimitsInfo(
        maxFilesCount: Int,
        filesCount: Int,
        filesSizeMbText: String,
        maxTotalSizeMbText: String,
        maxFileSizeText: String
    )
    fun showFormError()

    // Opens the document picker for a file field, filtered to the supported MIME types.
    fun openFilePicker(fieldId: String, supportedMime: List<String>)
    override fun showLoading()
    override fun hideLoading()
}
