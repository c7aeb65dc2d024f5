/*
 * Declares the presenter contract for a compliance form screen that drives a ComplianceFormView.
 * Most field events (picker results, edits, file selection and deletion, showing a form) pass both
 * the dynamic and static field lists along with the event, so the receiver gets the current fields
 * on each of those calls. restoreFields takes previously saved lists and the form name instead,
 * and the dropdown item callbacks take only the item.
 */
package com.fenretia.wallet.risk.ui.complianceform

import android.net.Uri
import app.compliance.model.FormField
import app.compliance.model.FormSelection
import app.mvp.MvpPresenter
import app.purpose.SelectionResult
import java.io.File

interface ComplianceFormCallbacks : MvpPresenter<ComplianceFormView> {
    fun navigateTo(navStep: FormSelection?)
    fun onPickerResult(
        fieldId: String?,
        result: SelectionResult,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
    )

    fun onFieldChanged(
        changedField: FormField,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
    )

    fun onFileSelected(
        fieldId: String?,
        result: Uri?,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
    )

    fun onFileDeleted(
        fieldId: String,
        deletedFile: File,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
    )

    fun restoreFields(
        savedDynamicFields: List<FormField>,
        savedStaticFields: List<FormField>,
        formName: String,
    )

    fun onItemAdded(item: FormField.Dropdown)
    fun onItemRemoved(item: FormField.Dropdown)
    fun showForm(
        formName: String,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
        nextStep: FormSelection?,
    )
}
