/*
 * Runs a compliance form with fields for intent of use, nationality, second nationality,
 * occupation and source of wealth, followed by a continue button. The activity makes no decisions
 * itself. Field clicks and picker results go straight to the presenter inherited from the base
 * class, and the presenter answers through the CustomerComplianceDetailsView methods. Every
 * selection lives in one complianceDetails holder, which is replaced by copy on each change,
 * written to the instance-state bundle and read back under the same key when the activity is
 * recreated. Result launchers are created during construction and in onCreate, before any picker
 * or search can be opened.
 */
package com.fenretia.wallet.risk.ui.customercompliance

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import app.contracts.ContractFactory
import app.navigation.Navigator
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionResult
import app.purpose.SelectorItem
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.viewbinding3.FormScrollBinding
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.PlaystoreAndroidHelper
import app.auth3.NextStep
import navigation.ComplianceRepository
import compliance2.ComplianceItem
import compliance2.CustomerComplianceDetailsDataHolder as CustomerComplianceDetails

class CustomerComplianceDetailsActivity :
    BaseCustomerComplianceActivity<CustomerComplianceDetailsView, CustomerComplianceDetailsContract>(),
    CustomerComplianceDetailsView {

    companion object {

        /**
         * Starts the screen with no extras, so nothing is passed in; a fresh start relies on
         * onCreate calling presenter.init.
         */
        fun startCustomerComplianceDetails(from: Activity) {
            with(from) {
                startActivity(Intent(this, CustomerComplianceDetailsActivity::class.java))
            }
        }
    }

    /**
     * itemSelectorFlow is read in onCreate to register launchers, so it must be assigned before
     * onCreate runs, or the access throws UninitializedPropertyAccessException; searchFlow and
     * dashboardFlow are read only when a search or navigation is triggered.
     */
    lateinit var itemSelectorFlow: ComplianceRepository
    lateinit var searchFlow: ContractFactory
    lateinit var dashboardFlow: Navigator

    /**
     * Both launchers come from itemSelectorFlow in onCreate; results from the first go to
     * presenter.onItemSelected, and results from the second go to presenter.onMultiItemsSelected.
     */
    private lateinit var itemSelectorLauncher: ActivityResultLauncher<ItemSelectorConfig>
    private lateinit var occupationSearchActivityLauncher: ActivityResultLauncher<ItemSelectorConfig>
    /**
     * Holds every selection on the form; in this class it is only ever replaced, through copy or a
     * restored parcel, never changed in place, and it is the only value this class writes to the
     * saved bundle.
     */
    private var complianceDetails = CustomerComplianceDetails()

    private lateinit var binding: FormScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScrollBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbar(ViewIds.toolbar, true)

        // On recreation the presenter gets the bundle plus only the compliance item list from the
        // saved holder; if the key is missing, getParcelable returns null and the presenter
        // receives null for the list.
        if (savedInstanceState != null) {
            presenter.onRestoreState(
                savedInstanceState,
                BundleCompat.getParcelable(
                    savedInstanceState,
                    "EXTRA_COMPLIANCE_DETAILS_DATA_HOLDER",
                    CustomerComplianceDetails::class.java
                )?.customerComplianceDetails
            )
        } else {
            presenter.init()
        }

        // Listeners are bound after init or restore; the continue listener reads complianceDetails
        // when clicked, so it sees every later change.
        bindClickListeners()

        itemSelectorLauncher = itemSelectorFlow.registerActivityLauncher(this) { onItemSelected(it) }
        occupationSearchActivityLauncher = itemSelectorFlow.registerActivityLauncher(this) {
            onMultiItemsSelected(it)
        }
    }

    /**
     * The contract type handed to the base class for its presenter.
     */
    override val presenterClass: Class<CustomerComplianceDetailsContract> = CustomerComplianceDetailsContract::class.java

    override fun showConfirmDialog() {
        ConfigurableDialogFragment
            .newInstance(buildConfirmDialogConfiguration())
            .show(supportFragmentManager, "ok_dialog")
    }

    override fun close() {
        finish()
    }

    /**
     * Reveals the content and wires the nationality, checkbox and second-nationality inputs; each
     * listener only forwards to the presenter, which decides what to open.
     */
    override fun showFields() {
        with(binding) {
            contentLayout.visibility = View.VISIBLE
            inputSecond.setInputFieldClickListener {
                presenter.onNationalityClicked()
            }
            checkboxLabel.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    presenter.onCheckboxChanged(checked)
                }
            })
            inputFourth.setInputFieldClickListener {
                presenter.onSecondNationalityClicked()
            }
        }
    }

    /**
     * Stores the country together with its display name; refreshNationalityField then shows the
     * name and reports it to the presenter.
     */
    override fun showNationality(country: Country, countryTranslatedName: String) {
        complianceDetails = complianceDetails.copy(
            nationality = country,
            nationalityTranslatedName = countryTranslatedName
        )
        refreshNationalityField()
    }

    /**
     * Unlike showNationality, this resets the holder and the text but sends no change notice to
     * the presenter.
     */
    override fun clearNationality() {
        complianceDetails = complianceDetails.copy(
            nationality = null,
            nationalityTranslatedName = null
        )
        binding.inputSecond.setText("")
    }

    override fun showComplianceDetails(customerComplianceDetails: List<ComplianceItem>) {
        complianceDetails = complianceDetails.copy(
            customerComplianceDetails = customerComplianceDetails
        )
    }

    override fun showSecondNationality(
        country: Country,
        countryTranslatedName: String
    ) {
        complianceDetails = complianceDetails.copy(
            secondNationality = country,
            secondNationalityTranslatedName = countryTranslatedName
        )
        refreshSecondNationalityField()
    }

    /**
     * After showing the text, the same value is reported back, so the presenter receives exactly
     * what the field displays.
     */
    override fun showSourceOfWealthText(sourceOfWealthText: String) {
        binding.inputFifth.setText(sourceOfWealthText)
        presenter.onSourceOfWealthTextChanged(sourceOfWealthText)
    }

    /**
     * Only the list is stored here; the field's text arrives separately through
     * showSourceOfWealthText.
     */
    override fun updateSourceOfWealth(sourceOfWealthList: List<SelectorItem>) {
        complianceDetails = complianceDetails.copy(selectedSourceOfWealth = sourceOfWealthList)
        presenter.onSourceOfWealthListChanged(complianceDetails.selectedSourceOfWealth)
    }

    /**
     * A null translated name becomes an empty string for both the field and the presenter; for
     * example, restoring a holder whose nationality was cleared sends onNationalityChanged with an
     * empty string.
     */
    private fun refreshNationalityField() {
        with(complianceDetails) {
            val nationalityName = nationalityTranslatedName.orEmpty()
            binding.inputSecond.setText(nationalityName)
            presenter.onNationalityChanged(nationality = nationalityName)
        }
    }

    private fun refreshSecondNationalityField() {
        with(complianceDetails) {
            val nationalityName = secondNationalityTranslatedName.orEmpty()
            binding.inputFourth.setText(nationalityName)
            presenter.onSecondNationalityChanged(secondNationality = nationalityName)
        }
    }

    /**
     * The key must match the one read in onCreate and in restoreState, or the saved holder is not
     * found.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_COMPLIANCE_DETAILS_DATA_HOLDER", complianceDetails)
    }

    /**
     * Both nationality searches build the same intent, and only the launcher differs; the launcher
     * decides whether the result reaches onNationalityResult or onSecondNationalityResult.
     */
    override fun openNationalitySearch() {
        val intent = searchFlow.createSettingsIntent(this)
        nationalitySearchLauncher.launch(
            intent,
            SearchActivity.getActivityOptions(this, binding.inputSecond)
        )
    }

    override fun openSecondNationalitySearch() {
        val intent = searchFlow.createSettingsIntent(this)
        secondNationalitySearchLauncher.launch(
            intent,
            SearchActivity.getActivityOptions(this, binding.inputFourth)
        )
    }

    /**
     * Reapplies a saved holder in a fixed order: the source-of-wealth list goes to the presenter
     * first, then each refresh redraws its field and reports its value. If the bundle lacks the
     * key, the current state is left as it is.
     */
    override fun restoreState(saveInstanceState: Bundle) {
        BundleCompat.getParcelable(
            saveInstanceState,
            "EXTRA_COMPLIANCE_DETAILS_DATA_HOLDER",
            CustomerComplianceDetails::class.java
        )?.let {
            complianceDetails = it
            presenter.onSourceOfWealthListChanged(complianceDetails.selectedSourceOfWealth)
            refreshIntentOfUseField()
            refreshOccupationField()
            refreshNationalityField()
            refreshSecondNationalityField()
        }
    }

    /**
     * The package name is read from a string resource rather than taken from the running app.
     */
    override fun openPlayStore() {
        val packageName = getString(ResourceIds.playStorePackageName)
        PlaystoreAndroidHelper.redirectToPlayStore(this, packageName)
    }

    /**
     * Opens the URL with a generic ACTION_VIEW intent through startImplicitIntent, so the system
     * picks the handling app.
     */
    override fun openUrl(url: String) {
        startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), this)
    }

    /**
     * Delegates to the Navigator's openTermsPage, with this activity as the starting point.
     */
    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    /**
     * Results from this launcher come back through onMultiItemsSelected, not onItemSelected.
     */
    override fun openOccupationSearch(itemSelectorConfigUiModel: ItemSelectorConfig) {
        occupationSearchActivityLauncher.launch(itemSelectorConfigUiModel)
    }

    override fun openItemSelector(itemSelectorConfigUiModel: ItemSelectorConfig) {
        itemSelectorLauncher.launch(itemSelectorConfigUiModel)
    }

    /**
     * Pressing the dialog's confirm button calls presenter.onOkDialogConfirmed through
     * onOkDialogConfirm.
     */
    override fun showOkDialog() {
        val okDialog = ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = getString(ResourceIds.okDialogTitle),
            message = getString(ResourceIds.okDialogMessage)
        ) { onOkDialogConfirm() }
        okDialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    /**
     * The listener keeps the list passed in here but reads the current selection only when
     * clicked, so the presenter gets the latest choice.
     */
    override fun showIntentOfUseField(intentOfUseItemsList: List<SelectorItem>) {
        with(binding.inputFirst) {
            visibility = View.VISIBLE
            setInputFieldClickListener {
                presenter.onIntentOfUseClicked(
                    intentOfUseItemsList,
                    complianceDetails.selectedIntentOfUse
                )
            }
        }
    }

    override fun showIntentOfUse(intentOfUse: SelectorItem) {
        complianceDetails = complianceDetails.copy(selectedIntentOfUse = intentOfUse)
        refreshIntentOfUseField()
    }

    override fun showOccupationField(occupationItemsList: List<SelectorItem>) {
        with(binding.inputThird) {
            visibility = View.VISIBLE
            setInputFieldClickListener {
                presenter.onOccupationClicked(
                    occupationItemsList,
                    complianceDetails.selectedOccupation
                )
            }
        }
    }

    override fun showOccupation(occupation: SelectorItem) {
        complianceDetails = complianceDetails.copy(selectedOccupation = occupation)
        refreshOccupationField()
    }

    override fun showSourceOfWealthField(sourceOfWealthItemsList: List<SelectorItem>) {
        with(binding.inputFifth) {
            visibility = View.VISIBLE
            setInputFieldClickListener {
                presenter.onSourceOfWealthClicked(
                    sourceOfWealthItemsList,
                    complianceDetails.selectedSourceOfWealth
                )
            }
        }
    }

    /**
     * Always PIN, whatever the form state.
     */
    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showSecondNationalityField() {
        binding.inputFourth.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
     */
    override fun hideSecondNationalityField() {
        binding.inputFourth.visibility = View.GONE
    }

    /**
     * Mirrors clearNationality: the holder and text are reset, and the presenter is not notified.
     */
    override fun clearSecondNationality() {
        complianceDetails = complianceDetails.copy(
            secondNationality = null,
            secondNationalityTranslatedName = null
        )
        binding.inputFourth.setText("")
    }

    /**
     * With no selection, setText receives null and the presenter receives a null title.
     */
    private fun refreshIntentOfUseField() {
        with(complianceDetails) {
            binding.inputFirst.setText(selectedIntentOfUse?.title)
            presenter.onIntentOfUseChanged(intentOfUse = selectedIntentOfUse?.title)
        }
    }

    private fun refreshOccupationField() {
        with(complianceDetails) {
            binding.inputThird.setText(selectedOccupation?.title)
            presenter.onOccupationChanged(occupation = selectedOccupation?.title)
        }
    }

    /**
     * The raw result code and data are passed on unchanged; the presenter decides whether the
     * search succeeded.
     */
    private fun onNationalityResult(activityResult: ActivityResult) {
        presenter.onNationalityResult(activityResult.resultCode, activityResult.data)
    }

    private fun onSecondNationalityResult(activityResult: ActivityResult) {
        presenter.onSecondNationalityResult(activityResult.resultCode, activityResult.data)
    }

    // region listeners
    private fun bindClickListeners() = with(binding) {
        // Nationalities and occupation are sent as ids, but intent of use is sent as the whole
        // item. The checkbox state is read from the view, because complianceDetails does not hold
        // it.
        button.setOnClickListener {
            presenter.onContinueClicked(
                isCheckboxChecked = checkboxLabel.isChecked(),
                sourceOfWealthList = complianceDetails.selectedSourceOfWealth,
                intentOfUse = complianceDetails.selectedIntentOfUse,
                nationality = complianceDetails.nationality?.id,
                secondNationality = complianceDetails.secondNationality?.id,
                occupation = complianceDetails.selectedOccupation?.id
            )
        }
    }

    private fun onOkDialogConfirm() {
        presenter.onOkDialogConfirmed()
    }

    /**
     * The positive and negative buttons of the confirm dialog built below map to onConfirmOk and
     * onCancelConfirmed.
     */
    private fun onConfirmPositive() {
        presenter.onConfirmOk()
    }

    private fun onConfirmNegative() {
        presenter.onCancelConfirmed()
    }

    private fun onItemSelected(activityResult: SelectionResult) {
        presenter.onItemSelected(activityResult)
    }

    private fun onMultiItemsSelected(activityResult: SelectionResult) {
        presenter.onMultiItemsSelected(activityResult)
    }

    // endregion

    // region dialog configuration

    private fun buildConfirmDialogConfiguration() = ConfigurableDialogFragment
        .Configuration
        .Builder(this)
        .setMessage(getString(ResourceIds.confirmDialogMessage))
        .setPositiveButton(
            getString(ResourceIds.confirmDialogPositive)
        ) { onConfirmPositive() }
        .setNegativeButton(
            getString(ResourceIds.confirmDialogNegative)
        ) { onConfirmNegative() }
        .setCancelable(true)
        .build()

    // endregion

    // region nationality search results
    private val nationalitySearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // These launchers are created by property initializers during construction, which meets
        // the rule that registerForActivityResult must be called before the activity is STARTED;
        // this callback hands the result on to the presenter.
        onNationalityResult(it)
    }

    private val secondNationalitySearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onSecondNationalityResult(it)
    }
    // endregion
}
