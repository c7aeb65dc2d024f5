/*
 * Runs a tax-ID form screen. Typed fields report each edit to the presenter, and picker fields
 * open search screens through launchers that send their results back to the presenter. The
 * presenter then calls the view overrides here to fill fields, show errors, toggle visibility or
 * finish. The SubmitTaxId action arrives as an extra written by TaxIdContract, and the presenter
 * gets it at creation and again on submit. The taxIdForm model and the provinces list are the
 * shared state: picker callbacks write into the form, typed text is copied in before save and
 * submit, and both are saved and restored with the instance state.
 */
package com.fenretia.wallet.crypto.ui.taxid

import activityresult.ParsingResultContract
import activityresult.getOptionalParcelable
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import app.auth3.NextStep
import app.binding2.FormLayoutBinding2
import app.contracts.ContractFactory
import app.crypto3.TaxIdAction.SubmitTaxId
import app.fxrate.StringIds
import app.taxform.PickerDataUiModel
import app.taxform.TaxIdFormDataUiModel
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.StatelessDialogFragment
import javax.inject.Inject
import kyc.navigation.SearchPermissionLauncher
import wallet.model.Province

/**
 * The activity is also the IdDocumentView the presenter drives; presenter and the progress helpers
 * reached through super come from TaxIdComponentActivity.
 */
class TaxIdActivity : TaxIdComponentActivity<IdDocumentView, TaxIdPresenterContract>(), IdDocumentView {

    /**
     * Used in onCreate to build the document-type and province launchers, so it has to be injected
     * by then.
     */
    @Inject
    lateinit var riskFlow: SearchPermissionLauncher

    /**
     * Supplies the intent that both country-of-birth launchers start.
     */
    @Inject
    lateinit var searchFlow: ContractFactory

    private lateinit var binding: FormLayoutBinding2

    /**
     * Takes the names to search; its result goes to presenter.showDocumentsResult with the
     * action's documentsValues.
     */
    private lateinit var idDocTypeLauncher: ActivityResultLauncher<List<String>>

    /**
     * Null until the presenter calls showProvinces or a saved bundle restores it; it is passed on
     * as-is, even when null, to showProvinces and showProvinceSearchResult.
     */
    private var provinces: List<Province>? = null

    private lateinit var provinceOfResidenceLauncher: ActivityResultLauncher<List<String>>

    override val presenterClass: Class<TaxIdPresenterContract> = TaxIdPresenterContract::class.java

    /**
     * Read lazily from the REGULATORY_ACTION_EXTRA that TaxIdContract.createIntent writes; first
     * read in onCreate.
     */
    private val regulatoryAction: SubmitTaxId by lazy { getRequiredParcelableExtra(REGULATORY_ACTION_EXTRA) }
    /**
     * Picker selections land here at once, but typed text only when collectFormValues runs;
     * onRestoreInstanceState replaces the whole object.
     */
    private var taxIdForm: TaxIdFormDataUiModel = TaxIdFormDataUiModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both list launchers are created before the layout is inflated and before any field can
        // be clicked.
        idDocTypeLauncher = riskFlow.createActivityPermissionLauncher(this) {
          presenter.showDocumentsResult(it, regulatoryAction.documentsValues)
        }
        provinceOfResidenceLauncher = riskFlow.createActivityPermissionLauncher(this) {
          presenter.showProvinceSearchResult(it, provinces)
        }
        // bindViews and the populateForm path in onRestoreInstanceState need binding set here.
        binding = FormLayoutBinding2.inflate(layoutInflater).apply {
          setContentView(root)
        }
    
        setupToolbar(R.id.toolbar, true)
        // Gives the presenter the action before any listeners are bound.
        presenter.showSubmitResult(regulatoryAction)
        bindViews()
    
        // Only on a fresh start: pushes an empty tax ID so the presenter sets up its first state.
        // After recreation, populateForm sends the saved value instead.
        if (savedInstanceState == null) {
          presenter.onTaxIdChanged("")
        }
      }
    
      private fun bindViews() {
        binding.run {
          bindTextWatchers(this)
          bindClickListeners(this)
          binding.actionButton.setOnClickListener(::onSubmitClicked)
        }
      }
    
      private fun bindTextWatchers(binding: FormLayoutBinding2) {
        binding.ninthInput.afterTextChanged(presenter::onTaxIdChanged)
        binding.fifthInput.afterTextChanged(presenter::setMunicipalityOfBirth)
        binding.sixthInput.afterTextChanged(presenter::setMunicipalityOfResidence)
        binding.secondInput.afterTextChanged(presenter::setHouseNumber)
        binding.eighthInput.afterTextChanged(presenter::setSerialNumber)
      }
    
      /**
       * Picker fields open flows instead of taking typed input; the tax ID field's end icon calls
       * onTaxIdInfoClicked.
       */
      private fun bindClickListeners(binding: FormLayoutBinding2) {
        binding.run {
          ninthInput.setOnImageEndClickListener(::onTaxIdInfoClicked)
          firstInput.setInputFieldClickListener(::onCountryOfBirthFieldClicked)
          thirdInput.setInputFieldClickListener(::onProvinceFieldClicked)
          seventhInput.setInputFieldClickListener(::onIdDocumentTypeFieldClicked)
          fourthInput.setInputFieldClickListener(::onCityOfResidenceFieldClicked)
        }
      }
    
      /**
       * Calls collectFormValues after super so the latest typed text is in taxIdForm before it is
       * written; picker values are already there.
       */
      override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        collectFormValues()
    
        outState.apply {
          putParcelable(TAX_ID_FORM_EXTRA, taxIdForm)
          // The safe cast gives null when provinces is not an ArrayList, and then restore reads
          // back null.
          putParcelableArrayList(PROVINCES_EXTRA, provinces as? ArrayList<Province>)
        }
      }
    
      /**
       * Copies only the five typed fields; country of birth, province, document type and issuing
       * county are set by their picker callbacks.
       */
      private fun collectFormValues() {
        taxIdForm.apply {
          taxId = binding.ninthInput.getText()
          municipalityOfBirth = binding.fifthInput.getText()
          municipalityOfResidence = binding.sixthInput.getText()
          houseNumber = binding.secondInput.getText()
          serialNumberOfDocument = binding.eighthInput.getText()
        }
      }
    
      /**
       * Runs after onCreate, so the restored model replaces the fresh one and is then sent back
       * into the views and the presenter.
       */
      override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    
        // An empty model is used when the key is absent.
        taxIdForm = savedInstanceState.getOptionalParcelable(TAX_ID_FORM_EXTRA) ?: TaxIdFormDataUiModel()
        provinces = BundleCompat.getParcelableArrayList(savedInstanceState, PROVINCES_EXTRA, Province::class.java)
        populateForm()
      }
    
      /**
       * Each value is shown in its field and given to the presenter through the same call its
       * picker callback uses, so the presenter matches the screen. Null values are skipped, but
       * the tax ID is always sent, as "" when null.
       */
      private fun populateForm() {
        binding.ninthInput.setText(taxIdForm.taxId)
        presenter.onTaxIdChanged(taxIdForm.taxId.orEmpty())
        taxIdForm.countryOfBirth?.let {
          binding.firstInput.setText(it.name)
          presenter.setStreet(it.name)
        }
        taxIdForm.municipalityOfBirth?.let {
          binding.fifthInput.setText(it)
          presenter.setMunicipalityOfBirth(it)
        }
        taxIdForm.provinceOfResidence?.let {
          binding.thirdInput.setText(it.name)
          presenter.setNationality(it.name)
        }
        taxIdForm.municipalityOfResidence?.let {
          binding.sixthInput.setText(it)
          presenter.setMunicipalityOfResidence(it)
        }
        taxIdForm.houseNumber?.let {
          binding.secondInput.setText(it)
          presenter.setHouseNumber(it)
        }
        taxIdForm.idDocumentType?.let {
          binding.seventhInput.setText(it.name)
          presenter.onIdDocumentTypeChanged(it.name)
        }
        taxIdForm.serialNumberOfDocument?.let {
          binding.eighthInput.setText(it)
          presenter.setSerialNumber(it)
        }
        taxIdForm.issueCountyOfDocument?.let {
          binding.fourthInput.setText(it.name)
          presenter.setZipCode(it.name)
        }
      }
    
      /**
       * Copies the on-screen text first so the summary gets current values, then passes the form
       * together with the action.
       */
      private fun onSubmitClicked(view: View) {
        collectFormValues()
        presenter.showSubmitSummary(taxIdForm, regulatoryAction)
      }
    
      private fun onTaxIdInfoClicked(view: View) {
        presenter.showLoading()
      }
    
      private fun onCountryOfBirthFieldClicked(view: View) {
        presenter.handleCountryOfBirthField()
      }
    
      private fun onIdDocumentTypeFieldClicked(view: View) {
        presenter.setDocumentsValues(regulatoryAction.documentsValues)
      }
    
      /**
       * The presenter's clearErrors is called here; the view's clearErrors override below starts
       * the country-of-birth search.
       */
      private fun onCityOfResidenceFieldClicked(view: View) {
        presenter.clearErrors()
      }
    
      /**
       * Passes provinces even while it is still null.
       */
      private fun onProvinceFieldClicked(view: View) {
        presenter.showProvinces(provinces)
      }
    
      /**
       * Registered while the object is built, which meets the AndroidX rule that registration
       * happens before the activity is STARTED; its result goes to presenter.handleSearchResult.
       */
      private val countryOfBirthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
          onCountryOfBirthResult(it)
        }
    
      private fun onCountryOfBirthResult(it: ActivityResult) {
        presenter.handleSearchResult(it.resultCode, it.data)
      }
    
      /**
       * Starts the same searchFlow intent as countryOfBirthLauncher, but its result goes to
       * handleDocumentResult.
       */
      private val countryOfBirthFallbackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
          onCountryOfBirthFallbackResult(it)
        }
    
      private fun onCountryOfBirthFallbackResult(it: ActivityResult) {
        presenter.handleDocumentResult(it.resultCode, it.data)
      }
    
      /**
       * Opens the search list with the given names, animating from the document-type field.
       */
      override fun showDocumentTypes(docTypes: List<String>) {
        idDocTypeLauncher.launch(docTypes, SearchActivity.getActivityOptions(this, binding.seventhInput))
      }
    
      /**
       * Starts the searchFlow settings intent, animating from the first input, with the result
       * sent to handleSearchResult.
       */
      override fun clearErrors() {
        countryOfBirthLauncher.launch(
          searchFlow.createSettingsIntent(this),
          SearchActivity.getActivityOptions(this, binding.firstInput)
        )
      }
    
      /**
       * Same intent and animation as clearErrors, but the result is sent to handleDocumentResult
       * through the fallback launcher.
       */
      override fun openDatePicker() {
        countryOfBirthFallbackLauncher.launch(
          searchFlow.createSettingsIntent(this),
          SearchActivity.getActivityOptions(this, binding.firstInput)
        )
      }
    
    
      override fun showDocumentForm() {
        binding.thirdInput.visibility = View.VISIBLE
      }
    
      override fun hideDocumentForm() {
        binding.secondInput.visibility = View.VISIBLE
      }
    
      /**
       * TaxIdContract callers see this RESULT_OK as true; leaving any other way keeps the default
       * RESULT_CANCELED, which they read as false.
       */
      override fun showSuccess() {
        setResult(RESULT_OK)
        finish()
      }
    
      /**
       * Shows a single-button dialog with a generic error message under TAG_OK_DIALOG.
       */
      override fun showCancelled() {
        val dialog: StatelessDialogFragment = ConfigurableDialogFragment.newOkDialogInstance(
          this,
          R.string.error,
          StringIds.genericErrorMessage
        )
        dialog.show(supportFragmentManager, TAG_OK_DIALOG)
      }
    
      /**
       * Shows the tax ID info title and description in a bottom sheet tagged TAG_TAX_ID_DIALOG.
       */
      override fun showRetry() {
        BottomSheetLabel.newInstance(
          getString(StringIds.taxIdInfoTitle), getString(
            StringIds.taxIdInfoDescription
          )
        ).show(supportFragmentManager, TAG_TAX_ID_DIALOG)
      }
    
      // Form callback methods
    
      override fun showCountryOfBirthInput() {
        binding.firstInput.visibility = View.VISIBLE
      }
    
      override fun showIdDocumentTypeInput() {
        binding.seventhInput.visibility = View.VISIBLE
      }
    
      override fun showIssueCountryOfDocumentInput() {
        binding.fourthInput.visibility = View.VISIBLE
      }
    
      override fun showMunicipalityOfBirthInput() {
        binding.fifthInput.visibility = View.VISIBLE
      }
    
      override fun showProgress() {
        binding.ninthInput.visibility = View.VISIBLE
      }
    
      override fun showIssuingAuthorityError(error: String?) {
        binding.ninthInput.setError(error)
      }
    
      /**
       * Each picker callback works in this order: show the name, store the selection in taxIdForm
       * so it is kept for save and submit, then report the name to the presenter.
       */
      override fun showNationalityPicker(pickerData: PickerDataUiModel) {
        binding.fourthInput.setText(pickerData.name)
        taxIdForm.issueCountyOfDocument = pickerData
        presenter.setZipCode(pickerData.name)
      }
    
      override fun showIssuingCountryPicker(pickerData: PickerDataUiModel) {
        binding.thirdInput.setText(pickerData.name)
        taxIdForm.provinceOfResidence = pickerData
        presenter.setNationality(pickerData.name)
      }
    
      override fun setIdDocType(idDocType: PickerDataUiModel) {
        binding.seventhInput.setText(idDocType.name)
        taxIdForm.idDocumentType = idDocType
        presenter.onIdDocumentTypeChanged(idDocType.name)
      }
    
      override fun showPlaceOfBirthPicker(pickerData: PickerDataUiModel) {
        binding.firstInput.setText(pickerData.name)
        taxIdForm.countryOfBirth = pickerData
        presenter.setStreet(pickerData.name)
      }
    
      /**
       * Opens the search list for province names, animating from the third input; the pick goes to
       * showProvinceSearchResult.
       */
      override fun showProvinceNames(provinces: List<String>) {
        provinceOfResidenceLauncher.launch(provinces, SearchActivity.getActivityOptions(this, binding.thirdInput))
      }
    
      /**
       * Caches the full list for later searches and for the saved instance state.
       */
      override fun showProvinces(provinces: List<Province>) {
        this.provinces = provinces
      }
    
      override fun showNameError(errorMessage: String?) {
        binding.fourthInput.setError(errorMessage)
      }
    
      override fun showSurnameError(errorMessage: String?) {
        binding.thirdInput.setError(errorMessage)
      }
    
      override fun showIdNumberError(errorMessage: String?) {
        binding.seventhInput.setError(errorMessage)
      }
    
      override fun showSerialNumberError(errorMessage: String?) {
        binding.eighthInput.setError(errorMessage)
      }
    
      override fun showPlaceOfBirthError(error: String?) {
        binding.fifthInput.setError(error)
      }
    
      override fun showDateOfBirthError(errorMessage: String?) {
        binding.firstInput.setError(errorMessage)
      }
    
      override fun showExpiryDateError(error: String?) {
        binding.secondInput.setError(error)
      }
    
      override fun showIssuingCountryError(error: String?) {
        binding.sixthInput.setError(error)
      }
    
      override fun showConfirmation() {
        binding.sixthInput.visibility = View.VISIBLE
      }
    
      /**
       * Always reports NextStep.PIN.
       */
      override fun getVerificationType() = NextStep.PIN

      /**
       * Uses the base class's progress display; the showProgress override here only reveals the
       * ninth input.
       */
      override fun showLoading() {
        super.showProgress()
      }

      override fun hideLoading() {
        super.hideProgress()
      }

      /**
       * Goes through the dispatcher so that any registered back callbacks run before the default
       * handling.
       */
      override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
      }

      /** The form has no empty state: all its fields stay on screen. */
      override fun showEmptyState() = Unit

      /** Picker values are kept in taxIdForm until the user picks again, so there is nothing to clear here. */
      override fun clearSelection() = Unit
    
      override fun enableContinue() {
        binding.eighthInput.visibility = View.VISIBLE
      }
    
      /**
       * The presenter decides whether submit is allowed; this only mirrors that on the button.
       */
      override fun setContinueEnabled(isEnabled: Boolean) {
        binding.actionButton.setIsEnabled(isEnabled)
      }

    /**
     * Launch contract for this screen: the input becomes the intent extra, and the output is true
     * only for RESULT_OK.
     */
    class TaxIdContract : ParsingResultContract<SubmitTaxId, Boolean>(OkResultConverter()) {
    
        override fun createIntent(context: Context, input: SubmitTaxId): Intent =
            Intent(context, TaxIdActivity::class.java).putExtra(REGULATORY_ACTION_EXTRA, input)
    }
    
    companion object {
    
        /**
         * Key written by TaxIdContract.createIntent and read by regulatoryAction.
         */
        private const val REGULATORY_ACTION_EXTRA = "REGULATORY_ACTION_EXTRA"
        /**
         * Keys used only inside this activity's saved state.
         */
        private const val TAX_ID_FORM_EXTRA = "TAX_ID_FORM_EXTRA"
        private const val PROVINCES_EXTRA = "PROVINCES_EXTRA"
    
        /**
         * Fragment tags for the two dialogs shown by showRetry and showCancelled.
         */
        private const val TAG_TAX_ID_DIALOG = "tax_id_dialog"
        private const val TAG_OK_DIALOG = "ok_dialog"

    }
}
