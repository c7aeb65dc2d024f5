/*
 * Shows a compliance form as two lists of fields, dynamic and static, and passes every user action
 * to the presenter along with the field lists it currently holds. The presenter answers through
 * the ComplianceFormView overrides, which replace the stored lists, navigation config, form name
 * and button state. The dropdown picker and file picker share one pendingFieldId: it is set just
 * before a launch and read back in the result callback, so each result is matched to the field
 * that asked for it. The fields, nav config, pending id and form name are all saved to the
 * instance state and restored in onCreate.
 */
package com.fenretia.wallet.risk.ui.complianceform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import activityresult.ResultStatusActivityResultContract
import activityresult.bindContentView
import activityresult.getOptionalStringExtra
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.gui.utils.handleKeyboardAndSystemBarInsets
import com.fenretia.wallet.risk.databinding.ActivityComplianceFormBinding
import app.compliance.model.FormField
import app.compliance.model.NavConfig
import app.purpose.ItemSelectorConfig
import app.resources3.ResourceIds
import app.resources3.ViewIds
import navigation.ComplianceRepository as LegacyItemSelectorFlow
import java.io.File

class ComplianceFormActivity :
    BaseComplianceFormActivity<ComplianceFormView, ComplianceFormCallbacks>(),
    ComplianceFormView,
    ComplianceFormAdapter.ItemActionListener {

    companion object {
        private const val SAVED_DYNAMIC_FIELDS_ID = "SAVED_DYNAMIC_FIELDS"
        private const val SAVED_STATIC_FIELDS_ID = "SAVED_STATIC_FIELDS"
        private const val SAVED_DROPDOWN_ID = "SAVED_DROPDOWN_ID"
        private const val SAVED_NAV_CONFIG_ID = "SAVED_NAV_CONFIG_ID"
        private const val CAN_GO_BACK = "CAN_GO_BACK"
        const val FORM_NAME = "FORM_NAME"

        /**
         * Always sets CAN_GO_BACK to true, and uses a fixed default form name when formName is
         * null.
         */
        fun createIntentWithName(from: Context, formName: String?): Intent =
            Intent(from, ComplianceFormActivity::class.java).apply {
                putExtra(CAN_GO_BACK, true)
                putExtra(FORM_NAME, formName ?: "FDD_PLUS_COMPLIANCE_DETAILS")
            }
    }

    /**
     * Lets a caller start this screen through the Activity Result API with the form name as input;
     * the outcome is the RESULT_OK or RESULT_CANCELED that is set before finish().
     */
    class ComplianceFormContract : ResultStatusActivityResultContract<String>() {
        override fun createIntent(context: Context, input: String?): Intent {
            return createIntentWithName(context, input)
        }
    }

    private lateinit var binding: ActivityComplianceFormBinding

    /**
     * lateinit, so it must be assigned before onCreate reaches registerLaunchers, or the access
     * throws.
     */
    lateinit var itemSelectorFlow: LegacyItemSelectorFlow

    override fun getAuthMethod(): NextStep = NextStep.PIN
    override val viewModelClass = ComplianceFormCallbacks::class.java
    private val dynamicAdapter = ComplianceFormAdapter(this)
    private val staticAdapter = ComplianceFormAdapter(this)
    private var navConfig: NavConfig? = null

    private var formName: String = ""

    private var dynamicFields: List<FormField> = emptyList()
    private var staticFields: List<FormField> = emptyList()
    /**
     * Id of the field waiting for a picker or file result; null until a picker is launched.
     */
    private var pendingFieldId: String? = null

    private lateinit var dropdownLauncher: ActivityResultLauncher<ItemSelectorConfig>
    private lateinit var uploadFilesLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Falls back to true when there is no intent or no extra, so the Up arrow is hidden only if a
     * caller passes false.
     */
    private val canGoBack by lazy {
        intent?.getBooleanExtra(CAN_GO_BACK, true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before the insets, list and button setup that
        // follow.
        binding = bindContentView(ActivityComplianceFormBinding::inflate)
        addOnBackPressedCallback()
        setupToolbar(toolbarId = ViewIds.navigationBack, hasHomeAsUpEnabled = canGoBack)
        applyInsets()
        // Runs before the lists and launchers are set up, so the presenter receives the saved
        // fields first. On a first launch it receives empty lists.
        restoreState(savedInstanceState)
        setupRecyclerViews()
        // Launchers are registered in onCreate because Activity Result registration has to happen
        // before the Activity is started.
        registerLaunchers()
        setupSubmitButton()
    }

    private fun addOnBackPressedCallback() {
        this.onBackPressedDispatcher.addCallback(
            owner = this@ComplianceFormActivity
        ) {
            // Back never finishes the Activity directly. The presenter decides, and is passed null
            // when no nav config has been set yet.
            presenter.navigateTo(navConfig?.previousStep)
        }
    }

    private fun applyInsets() {
        handleKeyboardAndSystemBarInsets(binding.clContainer)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putParcelableArrayList needs an ArrayList, so the read-only lists are copied into one.
        outState.putParcelableArrayList(SAVED_DYNAMIC_FIELDS_ID, ArrayList(dynamicFields))
        outState.putParcelableArrayList(SAVED_STATIC_FIELDS_ID, ArrayList(staticFields))
        outState.putString(SAVED_DROPDOWN_ID, pendingFieldId)
        outState.putParcelable(SAVED_NAV_CONFIG_ID, navConfig)
        outState.putString(FORM_NAME, formName)
    }

    private fun restoreState(state: Bundle?) {
        pendingFieldId = state?.getString(SAVED_DROPDOWN_ID)
        navConfig = state?.let { BundleCompat.getParcelable(it, SAVED_NAV_CONFIG_ID, NavConfig::class.java) }
        dynamicFields =
            state?.let { BundleCompat.getParcelableArrayList(it, SAVED_DYNAMIC_FIELDS_ID, FormField::class.java) }
                ?: emptyList()
        staticFields =
            state?.let { BundleCompat.getParcelableArrayList(it, SAVED_STATIC_FIELDS_ID, FormField::class.java) }
                ?: emptyList()

        // The saved form name takes priority over the intent extra. With neither present it
        // becomes "".
        formName = state?.getString(FORM_NAME) ?: getOptionalStringExtra(FORM_NAME).orEmpty()
        presenter.restoreFields(dynamicFields, staticFields, formName)
    }

    private fun setupRecyclerViews() {
        // A single decoration instance is shared by both lists, so they get the same top spacing.
        val topPx = resources.getDimensionPixelSize(ComponentResources.dimen.list_item_row_margin)
        val decoration = ComplianceFormDecorations.createItemDecoration(topPx)
        binding.firstList.apply {
            adapter = dynamicAdapter
            // Only the first list animates item additions, using the platform medium animation
            // time.
            itemAnimator = ItemAnimatorAndroidHelper(
                addItemDuration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            )
            addItemDecoration(decoration)
        }
        binding.secondList.apply {
            adapter = staticAdapter
            layoutManager = LinearLayoutManager(this@ComplianceFormActivity).apply {
                isSmoothScrollbarEnabled = false
            }
            addItemDecoration(decoration)
        }
    }

    private fun registerLaunchers() {
        // The callback reads pendingFieldId and the lists at result time, not at launch time, so
        // it sees values restored after process death.
        dropdownLauncher = itemSelectorFlow.registerActivityLauncher(this) { selectedItem ->
            presenter.onPickerResult(
                fieldId = pendingFieldId,
                result = selectedItem,
                dynamicFields = dynamicFields,
                staticFields = staticFields
            )
        }
        // OpenDocument yields a null Uri when the user cancels, and that null is still forwarded
        // to the presenter.
        uploadFilesLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            presenter.onFileSelected(
                fieldId = pendingFieldId,
                result = uri,
                dynamicFields = dynamicFields,
                staticFields = staticFields
            )
        }
    }

    private fun setupSubmitButton() {
        binding.button.setOnClickListener {
            // Submit sends the current lists and the next step, which may be null if no nav config
            // has arrived.
            presenter.showForm(
                formName = formName,
                dynamicFields = dynamicFields,
                staticFields = staticFields,
                nextStep = navConfig?.nextStep
            )
        }
    }

    override fun setNavConfig(navConfig: NavConfig?) {
        this.navConfig = navConfig
    }

    override fun updateStaticFields(newStaticFields: List<FormField>) {
        // The adapter is updated before the field is replaced. Later presenter calls and state
        // saving use this new list.
        staticAdapter.submitList(newStaticFields)
        staticFields = newStaticFields
    }

    override fun setFormName(formName: String) {
        this.formName = formName
    }

    override fun updateDynamicFields(newDynamicFields: List<FormField>) {
        dynamicAdapter.submitList(newDynamicFields)
        dynamicFields = newDynamicFields
    }

    /**
     * Sets the pending field, then opens the item selector with the given config. The result
     * arrives in the dropdownLauncher callback.
     */
    override fun showFileUploadError(config: ItemSelectorConfig, fieldId: String) {
        pendingFieldId = fieldId
        dropdownLauncher.launch(config)
    }

    override fun openFilePicker(fieldId: String, supportedMime: List<String>) {
        pendingFieldId = fieldId
        // OpenDocument takes MIME types as an array. An empty list gives an empty array.
        uploadFilesLauncher.launch(supportedMime.toTypedArray())
    }

    override fun showLoading() {
        showOkDialog(getString(ComponentResources.string.resilience_alert_title))
    }

    override fun hideLoading() {
        // Finishing with RESULT_OK is what ComplianceFormContract reports to the caller as
        // success.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showFormError() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun setButtonLabel(buttonLabel: String) {
        binding.button.setButtonTitle(buttonLabel)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.apply {
            this.isEnabled = isEnabled
            // The button is made visible on every call, whatever isEnabled is.
            visibility = View.VISIBLE
        }
    }

    override fun showMaxFilesReached(
        maxFilesCount: Int,
        maxFileSizeText: String,
        maxLimitText: String
    ) {
        // The three values fill the file_add_restrictions placeholders in this order.
        showOkDialog(
            message = getString(
                ComponentResources.string.file_add_restrictions,
                maxFilesCount,
                maxFileSizeText,
                maxLimitText
            )
        )
    }

    override fun showFileLimitsExceeded() {
        // Unlike showOkDialog, this dialog finishes the Activity once the user confirms, and it
        // uses the same fragment tag.
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            ResourceIds.closeFormTitle,
            ResourceIds.closeFormMessage
        ) { finish() }.show(supportFragmentManager, "ok_dialog")
    }

    override fun clearFileSelection() {
        showOkDialog(getString(ComponentResources.string.file_already_selected_error))
    }

    override fun showFileLimitsInfo(
        maxFilesCount: Int,
        filesCount: Int,
        filesSizeMbText: String,
        maxTotalSizeMbText: String,
        maxFileSizeText: String
    ) {
        showOkDialog(
            message = getString(
                ComponentResources.string.current_count_and_size,
                filesCount,
                maxFilesCount,
                filesSizeMbText,
                maxTotalSizeMbText,
                maxFileSizeText
            )
        )
    }

    override fun onFileRemoved(fieldId: String, file: File) {
        presenter.onFileDeleted(fieldId, file, dynamicFields, staticFields)
    }

    /* Form item actions */

    override fun onItemSelected(item: FormField.Dropdown) {
        // Focus is cleared after each dropdown change so that no field in the form keeps it.
        presenter.onItemAdded(item)
        clearBindingFocus()
    }

    override fun onItemDeleted(item: FormField.Dropdown) {
        presenter.onItemRemoved(item)
        clearBindingFocus()
    }

    override fun onFieldChanged(fieldId: String, changedField: FormField) {
        presenter.onFieldChanged(
            changedField = changedField,
            dynamicFields = dynamicFields,
            staticFields = staticFields,
        )
    }

    private fun clearBindingFocus() {
        binding.root.clearFocus()
    }

    private fun showOkDialog(message: String) {
        // Every message shown here uses the generic error title.
        ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = getString(ComponentResources.string.error),
            message = message
        ).show(supportFragmentManager, "ok_dialog")
    }
}
