/*
 * Drives a compliance form screen: it fetches a named form from the repository, keeps two field
 * lists (dynamic and static) in step as the user edits, applies dropdown picks, attaches and
 * deletes files, and posts the combined fields back. The field lists are not stored here. Each
 * callback receives the current lists from the view, builds updated copies and sends them through
 * updateFormView, which applies field conditions, recomputes whether submit is enabled and pushes
 * both lists to the view. After a successful post, the navigation step decides whether another
 * form is loaded or a finish callback runs.
 */
package com.fenretia.wallet.risk.ui.complianceform

import android.net.Uri
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadException
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadValidator
import compliance.rules.ComplianceRuleApplier
import app.compliance.model.FormField
import app.compliance.model.FormSelection
import app.compliance.model.NavConfig
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import java.io.File
import kotlinx.coroutines.Job
import app.errors.ErrorCode
import app.auth3.ModelProvider
import app.risk.repository.ComplianceFormRepository
import validation.FieldChecker

/**
 * The rule applier rewrites fields that carry conditions, the checker decides per field whether
 * submit may be enabled, the repository fetches and posts forms, and the upload validator turns a
 * picked Uri into the File to attach.
 */
internal class ComplianceFormPresenter(
    presenterFacade: ModelProvider,
    private val conditionApplicator: ComplianceRuleApplier,
    private val validator: FieldChecker,
    private val repository: ComplianceFormRepository,
    private val fileUploadValidator: FileUploadValidator
) : BasePresenter<ComplianceFormView>(presenterFacade), ComplianceFormCallbacks {
    /**
     * Latest update started by onFieldChanged, kept so that the next change can cancel it.
     */
    private var job: Job? = null

    private fun displayFormName(formName: String) {
        applyOnView {
            setFormName(formName)
        }
    }

    private fun showNavigation(navConfig: NavConfig?) {
        applyOnView {
            setNavConfig(navConfig)
        }
    }

    /**
     * Returns a copy of fields where the entry with fieldId has file appended to its existing
     * files. If that id belongs to an entry that is not a FileUpload, it throws
     * NoSuchFieldException. A list with no entry of that id comes back unchanged, so calling it on
     * both lists works when the field lives in only one of them.
     */
    private fun attachFileToField(
        fields: List<FormField>,
        fieldId: String,
        file: File
    ): List<FormField> {
        return fields.map { formField ->
            if (formField.id == fieldId) {
                when (formField) {
                    is FormField.FileUpload -> {
                        formField.copy(files = formField.files + file)
                    }
                    else -> throw NoSuchFieldException("No file upload found with id: $fieldId to apply values")
                }
            } else {
                formField
            }
        }
    }

    /**
     * Each field with conditions goes to the rule applier together with the original input list,
     * not the partly mapped result. Fields without conditions are returned as they are.
     */
    private fun applyConditions(fields: List<FormField>): List<FormField> {
        return fields.map { formField ->
            if (formField.conditions.isNotEmpty()) {
                conditionApplicator.applyActions(formField, fields)
            } else {
                formField
            }
        }
    }

    private fun handleDropdownResult(
        fieldId: String,
        selectedItems: List<SelectorItem>,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>
    ) {
        // The id is looked up in both lists, and the safe cast makes a non-dropdown entry with
        // that id count as not found.
        val dynamicFormField = dynamicFields.find { it.id == fieldId } as? FormField.Dropdown
        val staticFormField = staticFields.find { it.id == fieldId } as? FormField.Dropdown
        // Only when neither list holds a matching dropdown is the pick reported and dropped.
        // Otherwise each list that holds it is updated and the other passes through unchanged.
        if (dynamicFormField == null && staticFormField == null) {
            crashReporter().reportError(NoSuchFieldException("No dropdown found with id: $fieldId to apply values"))
            return
        }

        var updatedDynamicFields = dynamicFields
        var updatedStaticFields = staticFields

        if (dynamicFormField != null) {
            updatedDynamicFields = updateDropdownSelection(
                dynamicFields, dynamicFormField, selectedItems
            )
        }

        if (staticFormField != null) {
            updatedStaticFields = updateDropdownSelection(
                staticFields, staticFormField, selectedItems
            )
        }

        updateFormView(
            dynamicFields = updatedDynamicFields,
            staticFields = updatedStaticFields
        )
    }

    private fun handleFileUploadResult(
        changedField: FormField.FileUpload,
        dynamicFields: List<FormField>,
        file: File,
        staticFields: List<FormField>
    ) {
        // Appends the validated file in both lists. Any exception, such as the id naming a
        // non-upload field, is reported and the view is left untouched.
        try {
            val updatedDynamicFields = attachFileToField(dynamicFields, changedField.id, file)
            val updatedStaticFields = attachFileToField(staticFields, changedField.id, file)
            updateFormView(updatedDynamicFields, updatedStaticFields)
        } catch (e: Exception) {
            crashReporter().reportError(e)
        }
    }

    private fun updateDropdownSelection(
        fields: List<FormField>,
        field: FormField.Dropdown,
        selectedItems: List<SelectorItem>
    ): List<FormField> {
        // Every entry with field.id is replaced by a copy of field whose selectedOptions are
        // rebuilt from selectedItems, so earlier selections are overwritten, not merged. For
        // example, a field holding A and B that receives [C] ends up with only C.
        return fields.map { formField ->
            if (formField.id == field.id) {
                field.copy(selectedOptions = selectedItems.map { ComplianceOptionMapper.toFieldOption(it) })
            } else {
                formField
            }
        }
    }

    private fun allFieldsValid(fields: List<FormField>): Boolean {
        // True only if every field passes isNonEmpty, and an empty list yields true.
        return fields.all { formField ->
            validator.isNonEmpty(formField)
        }
    }

    private fun handleNavStep(navStep: FormSelection?, finishCallback: () -> Unit) {
        // LoadForm clears both lists on the view and fetches the named form. NoneForm and a null
        // step both run finishCallback, which each caller supplies differently.
        when (navStep) {
            is FormSelection.LoadForm -> {
                resetFormState()
                fetchComplianceForm(navStep.formName)
            }
            FormSelection.NoneForm, null -> finishCallback()
        }
    }

    private fun resetFormState() {
        applyOnView {
            showProgress()
            updateDynamicFields(emptyList())
            updateStaticFields(emptyList())
        }
    }

    private fun fetchComplianceForm(formName: String) {
        applyOnView { showProgress() }

        io {
            // On success the button label is set only when the response has one, the nav config is
            // passed even when null, and updateFormView hides progress after pushing the fields.
            // Any failure goes to handleFetchError.
            runCatching { repository.fetchComplianceFormData(formName) }
                .onSuccess { data ->
                    data.buttonText?.let { buttonText -> applyOnView { setButtonLabel(buttonText) } }
                    showNavigation(data.navConfig)
                    displayFormName(formName)
                    updateFormView(data.fields, data.staticFields)
                }
                .onFailure { throwable -> handleFetchError(throwable) }
        }
    }

    // Unparseable form data is reported and handled on the view; other errors go to the default handling.
    private fun handleFetchError(error: Throwable) {
        if (error is DataException && error.reason == ErrorCode.MOSHI_JSON_PARSE_ERROR) {
            crashReporter().reportError(error)
            applyOnView {
                hideProgress()
                showFileLimitsExceeded()
            }
        } else {
            handleError(error)
        }
    }

    private fun openSelectionDialog(item: FormField.Dropdown, selectionMode: SelectionMode) {
        // A missing label becomes an empty title. All options become selectable items and the
        // current selections are preselected. The dropdown's id is passed along with the config.
        val screenTitle = item.label ?: ""
        val items: List<SelectorItem> = item.options.map { ComplianceOptionMapper.toSelectorItem(it) }
        val preselectedItems: List<SelectorItem> = item.selectedOptions.map { ComplianceOptionMapper.toSelectorItem(it) }
        val config = ItemSelectorConfig(screenTitle, items, selectionMode, preselectedItems)
        applyOnView { showFileUploadError(config, item.id) }
    }

    private fun updateFormView(
        dynamicFields: List<FormField>,
        staticFields: List<FormField>
    ) {
        // Conditions are applied before validity is checked, so submit is judged on the fields as
        // they will be shown.
        val appliedDynamicFields = applyConditions(dynamicFields)
        val appliedStaticFields = applyConditions(staticFields)

        val allFieldsValid = allFieldsValid(appliedDynamicFields)
        val allAuthFieldsValid = allFieldsValid(appliedStaticFields)

        applyOnView {
            updateDynamicFields(appliedDynamicFields)
            updateStaticFields(appliedStaticFields)
            // Submit is enabled only when both lists are fully valid. For example, a single
            // dynamic field that fails isNonEmpty disables it, whatever the static list holds.
            setSubmitEnabled(allFieldsValid && allAuthFieldsValid)
            hideProgress()
        }
    }

    private fun handleUploadError(e: Exception) {
        // Each FileUploadException subtype maps to its own view reaction, carrying the limits
        // taken from the exception. Any other exception, including the NoSuchFieldException thrown
        // in onFileSelected, is reported and shown as a general error.
        when (e) {
            is FileUploadException -> {
                when (e) {
                    is FileUploadException.FileSizeException -> {
                        applyOnView {
                            showMaxFilesReached(
                                e.maxFilesCount,
                                e.maxFileSizeText,
                                e.maxLimitText
                            )
                        }
                    }
                    is FileUploadException.DuplicateFileException -> {
                        applyOnView { clearFileSelection() }
                    }
                    is FileUploadException.FileReadException -> {
                        applyOnView { showLoading() }
                    }
                    is FileUploadException.TotalSizeException -> {
                        applyOnView {
                            showFileLimitsInfo(
                                e.maxFilesCount,
                                e.filesCount,
                                e.filesSizeMbText,
                                e.maxTotalSizeMbText,
                                e.maxFileSizeText
                            )
                        }
                    }
                }
            }
            else -> {
                crashReporter().reportError(e)
                applyOnView {
                    showGeneralError()
                }
            }
        }
    }

    override fun showForm(
        formName: String,
        dynamicFields: List<FormField>,
        staticFields: List<FormField>,
        navStep: FormSelection?
    ) {
        applyOnView { showProgress() }
        io {
            runCatching {
                // Posts the dynamic fields followed by the static ones as a single list.
                // Navigation runs only after the post succeeds. A failed post never reaches
                // handleNavStep, and its error goes to handleError.
                repository.postComplianceForm(formName, dynamicFields + staticFields)
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    handleNavStep(navStep) { hideLoading() }
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    override fun navigateTo(navStep: FormSelection?) {
        // Applies a navigation step without posting, with a different finish callback from the one
        // used after a successful post.
        handleNavStep(navStep) { applyOnView { showFormError() } }
    }

    override fun restoreFields(savedDynamicFields: List<FormField>, savedStaticFields: List<FormField>, formName: String) {
        // Only the dynamic list decides. When it is non-empty, the saved lists are shown again
        // without a fetch. Otherwise the form is fetched anew and any saved static fields are
        // discarded.
        if (savedDynamicFields.isNotEmpty()) {
            updateFormView(savedDynamicFields, savedStaticFields)
        } else fetchComplianceForm(formName)
    }

    override fun onPickerResult(fieldId: String?, result: SelectionResult, dynamicFields: List<FormField>, staticFields: List<FormField>) {
        // Single and multiple picks both reach handleDropdownResult as a list. Cancel and failure
        // results change nothing, and a null fieldId is reported instead.
        fieldId?.let {
            when (result) {
                is SelectionResult.SingleResult -> handleDropdownResult(
                    fieldId = it,
                    selectedItems = listOf(result.selectedItem),
                    dynamicFields = dynamicFields,
                    staticFields = staticFields
                )
                is SelectionResult.MultipleResult -> handleDropdownResult(
                    fieldId = it,
                    selectedItems = result.selectedItems,
                    dynamicFields = dynamicFields,
                    staticFields = staticFields
                )
                is SelectionResult.CanceledResult,
                is SelectionResult.CodeFailureResult,
                is SelectionResult.ParsingFailureResult -> Unit
            }
        } ?: crashReporter().reportError(IllegalStateException("FieldId is null in Compliance onDropdownResult"))
    }

    override fun onItemAdded(item: FormField.Dropdown) {
        openSelectionDialog(item, SelectionMode.MULTI_SELECTION)
    }

    override fun onFieldChanged(changedField: FormField, dynamicFields: List<FormField>, staticFields: List<FormField>) {
        // Only the latest change is applied; a pending update is cancelled.
        job?.cancel()
        job = io {
            runCatching {
                // In each list, the entry with the changed field's id is replaced by changedField.
                // runCatching swallows any exception thrown here without reporting it.
                val updatedDynamicFields = dynamicFields.map { formField ->
                    if (formField.id == changedField.id) changedField else formField
                }
                val updatedStaticFields  = staticFields.map { formField ->
                    if (formField.id == changedField.id) changedField else formField
                }
                updateFormView(updatedDynamicFields, updatedStaticFields)
            }
        }
    }

    override fun onItemRemoved(item: FormField.Dropdown) {
        openSelectionDialog(item, SelectionMode.SINGLE_SELECTION)
    }

    override fun onFileDeleted(fieldId: String, deletedFile: File, dynamicFields: List<FormField>, staticFields: List<FormField>) {
        // The id is searched in both lists, with the same not-found handling as dropdown results.
        val dynamicFormField = dynamicFields.find { it.id == fieldId } as? FormField.FileUpload
        val staticFormField = staticFields.find { it.id == fieldId } as? FormField.FileUpload

        if (dynamicFormField == null && staticFormField== null) {
            crashReporter().reportError(
                NoSuchFieldException("No file upload found with id: $fieldId to delete file")
            )
            return
        }

        var updatedDynamicFields = dynamicFields
        var updatedStaticFields = staticFields

        if (dynamicFormField != null) {
            // filterNot drops every file equal to deletedFile, so repeated entries of the same
            // path all go. File equality compares path names, not contents.
            updatedDynamicFields = dynamicFields.map { formField ->
                if (formField.id == dynamicFormField.id) dynamicFormField.copy(
                    files = dynamicFormField.files.filterNot { it == deletedFile }
                ) else formField
            }
        }

        if (staticFormField != null) {
            updatedStaticFields = staticFields.map { formField ->
                if (formField.id == staticFormField.id) staticFormField.copy(
                    files = staticFormField.files.filterNot { it == deletedFile }
                ) else formField
            }
        }

        updateFormView(updatedDynamicFields, updatedStaticFields)
    }

    override fun onFileSelected(fieldId: String?, result: Uri?, dynamicFields: List<FormField>, staticFields: List<FormField>) {
        fieldId?.let {
            result?.let { uri ->
                try {
                    // The upload field is taken from the dynamic list first, and from the static
                    // list only when the dynamic one has none.
                    val dynamicFormField = dynamicFields.find { it.id == fieldId } as? FormField.FileUpload
                    val staticFormField = staticFields.find { it.id == fieldId } as? FormField.FileUpload
                    val formField = dynamicFormField ?: staticFormField ?: throw NoSuchFieldException("No file upload found with id: $fieldId to apply values")
                    // The picked uri is checked against the field's existing files and its limits
                    // on file count, per-file size and total size. The result is the File to
                    // attach.
                    val uploadFile = fileUploadValidator.validateUpload(
                        uri = uri,
                        files = formField.files,
                        maxFilesCount = formField.maxFilesCount,
                        maxFileSizeMb = formField.maxFilesSizeMb,
                        maxTotalSizeMb = formField.maxTotalSizeMb,
                    )
                    handleFileUploadResult(
                        formField,
                        dynamicFields,
                        uploadFile,
                        staticFields
                    )
                } catch (e: Exception) {
                    // Validator failures and the missing-field exception both end up here.
                    handleUploadError(e)
                }
            }
        } ?: crashReporter().reportError(IllegalStateException("FieldId is null in Compliance onDropdownResult"))
    }
}
