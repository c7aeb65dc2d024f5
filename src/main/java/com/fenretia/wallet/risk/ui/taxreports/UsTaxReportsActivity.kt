/*
 * Screen that lists a user's tax reports, lets them pick a year, accept the terms with a toggle
 * and open a report as a PDF. It acts as a passive view: each click, toggle, selection and dialog
 * callback is forwarded to the presenter together with the current taxReportsUiModel, and the
 * presenter pushes new state back through renderTaxReports, which stores it. That stored model is
 * written to the saved state and handed to restoreUiModel when the activity is recreated, with
 * null on a first start. Dialog references are looked up again by tag in onCreate so that later
 * dismiss calls still reach restored dialogs.
 */
package com.fenretia.wallet.risk.ui.taxreports

import activityresult.bindContentView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.auth3.NextStep
import app.checkbox.CheckboxState
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.databinding.ActivityUsTaxReportsBinding
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.DialogDismissListener
import dialog.listener.NegativeButtonListener
import dialog.listener.TextConfirmListener
import navigation.ComplianceRepository as ItemSelectorFlow
import legal.LegalDisclosure
import legal.TaxReportsDocumentType
import app.purpose.ItemSelectorConfig
import app.resources3.ResourceIds
import app.tax.TaxReportsUiModel
import app.ui.util.onClick as clicks
import welsavik.WebNavigator
import java.io.File

class UsTaxReportsActivity :
    InjectableUsTaxReportsActivity<UsTaxReportsView, UsTaxReportsPresenter2>(),
    UsTaxReportsView,
    DialogCancelListener,
    DialogConfirmListener,
    DialogDismissListener,
    TextConfirmListener,
    NegativeButtonListener {

    companion object {
        /**
         * Bundle key under which the last rendered model survives recreation.
         */
        private const val KEY_SAVED_UI_MODEL = "tax_reports_ui_model"

        fun start(context: Context): Unit = context.startActivity(
            Intent(context, UsTaxReportsActivity::class.java)
        )
    }

    private lateinit var binding: ActivityUsTaxReportsBinding

    override val presenterClass: Class<UsTaxReportsPresenter2> = UsTaxReportsPresenter2::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    /**
     * Kept so dismissInfoDialog can close it; reassigned by showInfoDialog and re-found by tag in
     * onCreate.
     */
    private var infoDialog: MessageDialogFragment? = null
    private var warningDialog: MessageDialogFragment? = null

    /**
     * Public lateinit fields that must be assigned before onCreate runs, because onCreate reads
     * itemSelectorFlow and reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemSelectorFlow: ItemSelectorFlow
    lateinit var webViewFlow: WebNavigator
    /**
     * Registered in onCreate, since the Activity Result API only allows registration before the
     * activity reaches STARTED.
     */
    private lateinit var itemSelectorLauncher: ActivityResultLauncher<ItemSelectorConfig>

    /**
     * Latest model from renderTaxReports; until the first render it is the default instance.
     */
    private var taxReportsUiModel = TaxReportsUiModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityUsTaxReportsBinding::inflate)

        setupToolbar(binding.toolbar.toolbar.id, true)
        title = getString(ResourceIds.screenTitle)

        // The lambda reads the field when the result arrives, so the presenter gets the model
        // current at that moment, not the one present at registration.
        itemSelectorLauncher = itemSelectorFlow.registerActivityLauncher(this) {
            presenter.onItemSelected(it, taxReportsUiModel)
        }

        // After recreation the fragment manager restores visible dialogs itself; these tags must
        // match the ones used in showInfoDialog and showWarningDialog, or the references stay null
        // and dismiss does nothing.
        infoDialog = supportFragmentManager
            .findFragmentByTag("MessageDialogFragment") as? MessageDialogFragment

        warningDialog = supportFragmentManager
            .findFragmentByTag("WarningMessageDialogFragment") as? MessageDialogFragment

        // On a first start savedInstanceState is null, so null is passed and the presenter has to
        // build its own initial state.
        presenter.restoreUiModel(
            savedInstanceState?.let {
                BundleCompat.getParcelable(it, KEY_SAVED_UI_MODEL, TaxReportsUiModel::class.java)
            }
        )

        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the most recently rendered model, which restoreUiModel receives on recreation.
        outState.putParcelable(KEY_SAVED_UI_MODEL, taxReportsUiModel)
    }

    private fun setupListeners() {
        setupInputField()
        setupDownloadButton()
    }

    private fun setupDownloadButton() {
        binding.btnDownload.clicks {
            presenter.onDownloadRequested(taxReportsUiModel)
        }
    }

    private fun setupInputField() {
        binding.ivReportYearDropdown.setInputFieldClickListener {
            presenter.onYearDropdownOpened(taxReportsUiModel)
        }
    }

    /**
     * The listener removes itself after the first change, so only one toggle per render reaches
     * the presenter. Example: the user checks the box, onTermsChecked(true, model) runs and the
     * listener detaches; the next renderTaxReports attaches it again.
     */
    private fun setupTermsSwitch() {
        binding.toggle.setOnCheckedChangeListener { compoundButton, isChecked ->
            presenter.onTermsChecked(isChecked, taxReportsUiModel)
            compoundButton.setOnCheckedChangeListener(null)
        }
    }

    override fun openPdf(file: File) {
        try {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under a path that provider exposes; otherwise getUriForFile throws and the catch
            // below reports it.
            val uri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Without this grant the viewing app cannot read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Keeps the viewer's activity off the back stack once the user leaves it.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            // Null when no installed app handles application/pdf, in which case the presenter is
            // told instead of starting the chooser.
            if (intent.resolveActivity(packageManager) != null) {
                val chooserIntent =
                    Intent.createChooser(intent, getString(ResourceIds.pdfChooserTitle))
                startActivity(chooserIntent)
            } else {
                presenter.onNoPdfViewer()
            }
        } catch (exception: Exception) {
            // Covers failures from both building the URI and starting the activity.
            presenter.onFileError(exception)
        }
    }

    /**
     * Shares its tag with showErrorDialog; the two differ only in the message text.
     */
    override fun showLoadErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(ComponentResources.string.error),
            getString(ResourceIds.loadErrorDialogMessage)
        ).show(supportFragmentManager, "ConfigurableDialogFragment")
    }

    /**
     * The retry action of the general error dialog calls back into the presenter.
     */
    override fun showGeneralError4() {
        ConfigurableDialogFragment.showGeneralErrorDialog(
            this,
            supportFragmentManager
        ) { presenter.onRetryAfterError() }
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            getString(ComponentResources.string.error),
            getString(ResourceIds.errorDialogMessage)
        ).show(supportFragmentManager, "ConfigurableDialogFragment")
    }

    override fun showMascotErrorDialog() {
        // Ids 101, 102 and 103 tell the dialogs apart, but the callbacks below ignore dialogId.
        // This dialog sets no listener activity, and its primary button only dismisses it.
        val fragment = MessageDialogFragment.Builder(103)
            .withTitle(getString(ResourceIds.mascotErrorDialogTitle))
            .withDescription(getString(ResourceIds.mascotErrorDialogDescription))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_smth_went_wrong)
            .withPrimaryButtonText(getString(ResourceIds.mascotErrorDialogButton))
            .withPrimaryButtonDismissal(true)
            .build()

        // showNow commits right away, so the fragment can be found by its tag immediately.
        fragment.showNow(supportFragmentManager, "MascotMessageDialogFragment")
    }

    override fun openTaxTerms() {
        webViewFlow.openAgreement(
            this,
            LegalDisclosure.TaxReportsDisclosure(
                TaxReportsDocumentType.TAX_REPORT_TERMS
            ),
            getString(ResourceIds.taxTermsTitle)
        )
    }

    override fun showInfoDialog() {
        // The new instance replaces the stored reference, so dismissInfoDialog closes the most
        // recently shown info dialog.
        infoDialog = MessageDialogFragment.Builder(101)
            .withTitle(getString(ResourceIds.infoDialogTitle))
            .withDescription(getString(ResourceIds.infoDialogDescription))
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(ComponentResources.drawable.ic_il_warning)
            .withPrimaryButtonText(getString(ResourceIds.infoDialogPrimaryButton))
            .withPrimaryListenerActivity(this)
            .withSecondaryButtonText(getString(ResourceIds.infoDialogSecondaryButton))
            .withSecondaryListenerActivity(this)
            .withSecondaryButtonDismissal(true)
            .withDismissListenerActivity(this)
            .withToolbarIcon(ComponentResources.drawable.ic_ui_close)
            .withToolbarTitle(getString(ResourceIds.infoDialogToolbarTitle))
            .build()
        infoDialog?.showNow(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showWarningDialog() {
        // Acknowledge-style dialog with no checkbox; clicks on the clickable parts of the label
        // and on the acknowledge button both go to this activity's listeners.
        warningDialog = MessageDialogFragment.Builder(102)
            .withTitle(getString(ResourceIds.warningDialogTitle))
            .withDescription(getString(ResourceIds.warningDialogDescription))
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(ComponentResources.drawable.ic_il_file)
            .withAcknowledgeButtonText(getString(ResourceIds.warningDialogAcknowledgeText))
            .withAcknowledgeButtonType(CheckboxState.NO_CHECKBOX)
            .withAcknowledgeButtonLabel(getString(ResourceIds.warningDialogAcknowledgeLabel))
            .withAcknowledgeClickableParts(getString(ResourceIds.warningDialogClickableParts))
            .withAcknowledgeListenerActivity(this)
            .withDismissListenerActivity(this)
            .withAcknowledgePartsListenerActivity(this)
            .withToolbarIcon(ComponentResources.drawable.ic_ui_close)
            .withToolbarTitle(getString(ResourceIds.warningDialogToolbarTitle))
            .build()

        warningDialog?.showNow(supportFragmentManager, "WarningMessageDialogFragment")
    }

    override fun dismissInfoDialog() {
        // Does nothing when no info dialog has been shown or found.
        infoDialog?.dismiss()
    }

    override fun dismissWarningDialog() {
        warningDialog?.dismiss()
    }

    override fun launchItemSelector(itemSelectorConfig: ItemSelectorConfig) {
        itemSelectorLauncher.launch(itemSelectorConfig)
    }

    /**
     * The model is stored first, so every later callback sends this state. When reports is null or
     * empty, the no-reports view shows and the dropdown and download button are hidden. Example:
     * reports = emptyList() gives iwdvNoReports visible and btnDownload gone, while the enrollment
     * and disclaimer views are always shown.
     */
    override fun renderTaxReports(taxReportsUiModel: TaxReportsUiModel) {
        this@UsTaxReportsActivity.taxReportsUiModel = taxReportsUiModel

        binding.iwdvNoReports.isVisible = taxReportsUiModel.reports.isNullOrEmpty()
        binding.ivReportYearDropdown.isVisible = taxReportsUiModel.reports.isNullOrEmpty().not()
        binding.licvTaxReportEnrollment.isVisible = true
        binding.llvDisclaimer.isVisible = true
        binding.btnDownload.isVisible = taxReportsUiModel.reports.isNullOrEmpty().not()

        // The listener is detached before isChecked is set, so setting it from code does not call
        // onTermsChecked back into the presenter.
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = taxReportsUiModel.isToggleChecked
        setupTermsSwitch()

        // Shows the preselected report's year, or null when nothing is preselected.
        binding.ivReportYearDropdown.setText(taxReportsUiModel.preselectedReport?.year)
        // The dropdown and download button are enabled only while the terms toggle is checked.
        binding.ivReportYearDropdown.isEnabled = taxReportsUiModel.isToggleChecked
        binding.ivReportYearDropdown.setEnabledState(taxReportsUiModel.isToggleChecked)
        binding.btnDownload.isEnabled = taxReportsUiModel.isToggleChecked
    }

    /**
     * Like the other dialog callbacks, dialogId is ignored, so the same presenter method runs
     * whichever dialog raised it; confirm is forwarded to onDialogDismissed.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogDismissed(taxReportsUiModel)
    }

    /**
     * Cancel is forwarded to onDialogRetry.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogRetry(taxReportsUiModel)
    }

    /**
     * Dismiss is forwarded to onDialogNegative.
     */
    override fun onDismissed(dialogId: Int) {
        presenter.onDialogNegative(taxReportsUiModel)
    }

    /**
     * The entered text is not passed on.
     */
    override fun onTextConfirmed(dialogId: Int, text: String) {
        presenter.onInputConfirmed()
    }

    /**
     * A negative click is forwarded to onDialogConfirmed.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogConfirmed(taxReportsUiModel)
    }

    override fun close() {
        finish()
    }
}
