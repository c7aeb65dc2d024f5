/*
 * Drives a compliance-details completion screen. It loads the required compliance items from the
 * repository, maps them, builds a form validator with fields for those items, shows the matching
 * view fields, and posts the collected answers. Control runs from init (or onRestoreState) through
 * initFormValidator and applyCustomerDetails. After that, each on*Changed callback pushes user
 * input into the validator, and its validation state enables or disables the continue button.
 * formValidator is lateinit and is set only in initFormValidator, so every setter here needs a
 * load or restore to have finished first. The two nationality fields check each other: when they
 * hold the same value, the field's validation callback clears the other one.
 */
package com.fenretia.wallet.risk.ui.customercompliance

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.risk.data.network.mapper.CustomerComplianceDetailsMapper
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.request.UpdateCustomerAccountDetailsCompletionRequest
import com.fenretia.wallet.utils.FlowFormValidator
import compliance2.ComplianceException
import compliance2.ComplianceItem
import compliance2.ComplianceValidationException
import session.CountryResolver as CountryNameRepository
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import app.auth3.ModelProvider as PresenterFacade
import app.risk.repository.ComplianceDetailsRepository
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.purpose.ItemSelectorConfig
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem

internal class CustomerComplianceDetailsPresenter(
    presenterFacade: PresenterFacade,
    private val complianceDetailsRepository: ComplianceDetailsRepository,
    private val dispatchersProvider: DispatchersProvider,
    private val resources: Resources,
    private val countryNameRepository: CountryNameRepository,
    private val customerComplianceDetailsMapper: CustomerComplianceDetailsMapper,
) : BasePresenter<CustomerComplianceDetailsView>(presenterFacade), CustomerComplianceDetailsContract {

    companion object {
        /**
         * Passed with the IO dispatcher to FlowFormValidator.Builder when the validator is built.
         */
        private const val FORM_COLLECT_DEBOUNCE_MILLIS = 100L

        /**
         * Tracked once at the start of every init call; it is public so tests can match the event
         * name.
         */
        @VisibleForTesting
        const val CUSTOMER_ACCOUNT_DETAILS_COMPLETION_DISPLAYED_EVENT = "customer_account_details_completion_displayed"
    }

    /**
     * Assigned only by initFormValidator. Any read before that throws
     * UninitializedPropertyAccessException, so each on*Changed path depends on a prior successful
     * load or restore.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * Runs as the second-nationality field's validation callback. If nationality is "FR" and the
     * user then picks "FR" as the second nationality, the first nationality is reset to "" in the
     * validator and then cleared in the view.
     */
    private fun clearNationalityOnMatch() {
        if (isNationalityMatching()) {
            onNationalityChanged("")
            applyOnView { clearNationality() }
        }
    }

    /**
     * Mirror of clearNationalityOnMatch, run from the first nationality field's validation
     * callback; it clears the second nationality instead.
     */
    private fun clearSecondNationalityOnMatch() {
        if (isNationalityMatching()) {
            onSecondNationalityChanged("")
            applyOnView { clearSecondNationality() }
        }
    }

    /**
     * Null if the flag has no stored value. isSecondNationalityValid treats null like true, so a
     * non-empty second nationality is then required.
     */
    private fun getSecondNationalityFlag(): Boolean? = formValidator.getValue(ViewIds.hasSecondNationality)

    /**
     * ComplianceValidationException is checked before ComplianceException, so an error matching
     * both gets the confirm dialog. Only errors outside both types are sent to analyticsTracker.
     */
    private fun handleFailure(it: Throwable) {
        when (it) {
            is ComplianceValidationException -> showConnectionError()
            is ComplianceException -> showNetworkError()
            else -> {
                applyOnView { showGeneralError() }
                analyticsTracker.trackError(it)
            }
        }
    }

    /**
     * Confirming this dialog reaches onOkDialogConfirmed, which navigates to the dashboard.
     */
    private fun showNetworkError() {
        applyOnView { showOkDialog() }
    }

    /**
     * Confirming this dialog reaches onConfirmOk, which opens the Play Store and closes the
     * screen.
     */
    private fun showConnectionError() {
        applyOnView { showConfirmDialog() }
    }

    /**
     * Adds one required text field for each IntentOfUse, SourceOfWealth or Occupation item, and
     * the three nationality fields for Unspecified.
     */
    private fun initFormValidator(customerComplianceDetails: List<ComplianceItem>) {
        val builder = FlowFormValidator.Builder(
            dispatchersProvider.io(),
            FORM_COLLECT_DEBOUNCE_MILLIS,
        )
        customerComplianceDetails.forEach {
            when (it) {
                is ComplianceItem.IntentOfUse -> builder.addNonEmptyTextField(ViewIds.intentOfUse, null)
                is ComplianceItem.SourceOfWealth -> builder.addNonEmptyTextField(ViewIds.sourceOfWealth, null)
                is ComplianceItem.Occupation -> builder.addNonEmptyTextField(ViewIds.occupation, null)
                ComplianceItem.Unspecified -> addNationalityFormFields(builder)
            }
        }
        // Must happen before launchFlow, because the flow below reads validationState from this
        // instance.
        formValidator = builder.build()
        // distinctUntilChanged makes setContinueEnabled run only when validity actually flips.
        launchFlow(
            formValidator.validationState
                .distinctUntilChanged()
                .onEach { isValid ->
                    applyOnView { setContinueEnabled(isValid) }
                },
        )
    }

    // The first and the second nationality must not be the same
    private fun isNationalityMatching(): Boolean {
        val formNationality = formValidator.getValue<String>(ViewIds.nationality)
        val formSecondNationality = formValidator.getValue<String>(ViewIds.secondNationality)
        // Both reads can be null, and two nulls compare equal, so this also reports a match when
        // neither value is set.
        return formNationality == formSecondNationality
    }

    /**
     * Examples: (false, "") is valid; (true, "FR") is valid; (true, "") is invalid; (null, "") is
     * invalid; (true, null) is invalid.
     */
    private fun isSecondNationalityValid(isChecked: Boolean?, secondNationality: String?): Boolean =
        isChecked == false || secondNationality?.isNotEmpty() == true

    /**
     * Stores the flag first, then writes the current second nationality back. Its validator reads
     * the flag, so this rerun lets it see the new value; for example, unchecking makes an empty
     * second nationality valid.
     */
    private fun setSecondNationalityChecked(isChecked: Boolean) {
        formValidator.setValue(ViewIds.hasSecondNationality, isChecked)
        // Skipped when no second nationality value is stored.
        formValidator.getValue<String>(ViewIds.secondNationality)?.let { second ->
            onSecondNationalityChanged(second)
        }
    }

    /**
     * Shows only the view fields for items present in the list; Unspecified calls showFields.
     */
    private fun applyCustomerDetails(customerComplianceDetails: List<ComplianceItem>) {
        customerComplianceDetails.forEach { item ->
            when (item) {
                is ComplianceItem.IntentOfUse -> applyOnView {
                    showIntentOfUseField(item.intentOfUseItemsList)
                }

                is ComplianceItem.SourceOfWealth -> applyOnView {
                    showSourceOfWealthField(item.sourceOfWealthItemsList)
                }

                is ComplianceItem.Occupation -> applyOnView {
                    showOccupationField(item.occupationItemsList)
                }

                ComplianceItem.Unspecified -> applyOnView {
                    showFields()
                }
            }
        }
    }

    /**
     * The first nationality must be non-empty. The toggle defaults to false and always passes. The
     * second nationality defaults to "" and passes or fails depending on the toggle's current
     * value.
     */
    private fun addNationalityFormFields(builder: FlowFormValidator.Builder) {
        // Add first nationality field
        builder.addNonEmptyTextField(
            ViewIds.nationality,
        ) { _, _ -> clearSecondNationalityOnMatch() }

        // Add second nationality toggle and field
        builder.addFieldWithDefault(
            fieldIdRes = ViewIds.hasSecondNationality,
            defaultValue = false,
            validator = { true },
            validationCallback = null,
        )
        builder.addFieldWithDefault(
            fieldIdRes = ViewIds.secondNationality,
            defaultValue = "",
            validator = { value ->
                isSecondNationalityValid(getSecondNationalityFlag(), value)
            },
            validationCallback = { _, _ -> clearNationalityOnMatch() },
        )
    }

    override fun onNationalityClicked() {
        applyOnView { openNationalitySearch() }
    }

    /**
     * Summary text rules: a null or empty list gives "". One item gives its title. Three items
     * give the sourceOfWealthSelectedCount string formatted with 3.
     */
    override fun onSourceOfWealthListChanged(sourceOfWealthList: List<SelectorItem>?) {
        val summaryText = when {
            sourceOfWealthList.isNullOrEmpty() -> ""
            sourceOfWealthList.size == 1 -> sourceOfWealthList.single().title
            else -> resources.getString(ResourceIds.sourceOfWealthSelectedCount, sourceOfWealthList.size)
        }
        applyOnView { showSourceOfWealthText(summaryText) }
    }

    /**
     * Opens a single-selection picker, preselecting the current intent of use or nothing.
     * onItemSelected receives a SingleResult and shows it as the intent of use.
     */
    override fun onIntentOfUseClicked(
        intentOfUseList: List<SelectorItem>,
        selectedIntentOfUse: SelectorItem?,
    ) {
        val config = ItemSelectorConfig(
            screenTitle = resources.getString(ResourceIds.intentOfUseTitle),
            items = intentOfUseList,
            selectionMode = SelectionMode.SINGLE_SELECTION,
            preselectedItems = selectedIntentOfUse?.let { listOf(it) } ?: emptyList(),
        )
        applyOnView {
            openItemSelector(config)
        }
    }

    /**
     * Built like the intent-of-use picker but opened with openOccupationSearch.
     * onMultiItemsSelected shows a SingleResult as the occupation.
     */
    override fun onOccupationClicked(
        occupationItemsList: List<SelectorItem>,
        selectedOccupation: SelectorItem?,
    ) {
        val config = ItemSelectorConfig(
            screenTitle = resources.getString(ResourceIds.occupationTitle),
            items = occupationItemsList,
            selectionMode = SelectionMode.SINGLE_SELECTION,
            preselectedItems = selectedOccupation?.let { listOf(it) } ?: emptyList(),
        )
        applyOnView {
            openOccupationSearch(config)
        }
    }

    override fun onSourceOfWealthTextChanged(sourceOfWealth: String) {
        formValidator.setValue(ViewIds.sourceOfWealth, sourceOfWealth)
    }

    /**
     * No selectionMode is passed, so ItemSelectorConfig's default applies. onItemSelected routes a
     * MultipleResult to updateSourceOfWealth.
     */
    override fun onSourceOfWealthClicked(
        sourceOfWealthList: List<SelectorItem>,
        selectedSourceOfWealth: List<SelectorItem>?,
    ) {
        val config = ItemSelectorConfig(
            screenTitle = resources.getString(ResourceIds.sourceOfWealthTitle),
            items = sourceOfWealthList,
            preselectedItems = selectedSourceOfWealth ?: emptyList(),
        )
        applyOnView {
            openItemSelector(config)
        }
    }

    override fun onCancelConfirmed() {
        applyOnView {
            close()
        }
    }

    /**
     * The validator is updated before the field is shown or hidden, so the second nationality is
     * revalidated against the new flag.
     */
    override fun onCheckboxChanged(isChecked: Boolean) {
        setSecondNationalityChecked(isChecked)
        if (isChecked) applyOnView { showSecondNationalityField() } else {
            applyOnView { hideSecondNationalityField() }
        }
    }

    /**
     * Does nothing when no items were saved. Otherwise it shows the fields, restores the view's
     * saved state, and then builds a fresh validator for those items.
     */
    override fun onRestoreState(savedInstanceState: Bundle, customerComplianceDetails: List<ComplianceItem>?) {
        customerComplianceDetails?.let {
            applyCustomerDetails(it)
            applyOnView {
                restoreState(savedInstanceState)
            }
            initFormValidator(customerComplianceDetails)
        }
    }

    override fun onNationalityChanged(nationality: String) {
        formValidator.setValue(ViewIds.nationality, nationality)
    }

    override fun onSecondNationalityChanged(secondNationality: String) {
        formValidator.setValue(ViewIds.secondNationality, secondNationality)
    }

    override fun onOkDialogConfirmed() {
        applyOnView {
            navigateToDashboard()
        }
    }

    override fun onSecondNationalityClicked() {
        applyOnView { openSecondNationalitySearch() }
    }

    /**
     * Any other result type is ignored.
     */
    override fun onItemSelected(result: SelectionResult) {
        when (result) {
            is SelectionResult.MultipleResult -> applyOnView {
                updateSourceOfWealth(result.selectedItems)
            }

            is SelectionResult.SingleResult -> applyOnView {
                showIntentOfUse(result.selectedItem)
            }

            else -> {}
        }
    }

    override fun onConfirmOk() {
        applyOnView {
            openPlayStore()
            close()
        }
    }

    /**
     * The load runs inside runCatching. On success the validator is built before the fields are
     * shown, so callbacks from newly shown fields find it set. On failure loading is hidden before
     * the error UI appears.
     */
    override fun init() {
        analyticsTracker.trackEvent(CUSTOMER_ACCOUNT_DETAILS_COMPLETION_DISPLAYED_EVENT)

        applyOnView {
            showLoading()
        }
        launchCoroutine {
            runCatching {
                customerComplianceDetailsMapper.toComplianceItems(
                    complianceDetailsRepository.getComplianceDetails(),
                )
            }
                .onSuccess { customerComplianceDetails ->
                    initFormValidator(customerComplianceDetails)
                    applyCustomerDetails(customerComplianceDetails)
                    applyOnView {
                        showComplianceDetails(customerComplianceDetails)
                        hideLoading()
                    }
                }
                .onFailure {
                    applyOnView { hideLoading() }
                    handleFailure(it)
                }
        }
    }

    /**
     * Loading is shown before the request starts. Source-of-wealth items are sent as their ids,
     * and a null list stays null.
     */
    override fun onContinueClicked(
        isSecondNationalityEnabled: Boolean,
        sourceOfWealthList: List<SelectorItem>?,
        intentOfUse: SelectorItem?,
        nationality: String?,
        secondNationality: String?,
        occupation: String?,
    ) {
        applyOnView {
            showLoading()
        }

        launchWithErrorHandling {
            val updatedValues = UpdateCustomerAccountDetailsCompletionRequest(
                nationality = nationality,
                intentOfUse = intentOfUse?.id,
                sourceOfWealth = sourceOfWealthList?.map { selectorItem -> selectorItem.id },
                secondNationality = if (isSecondNationalityEnabled) {
                    // The second nationality is sent only while the toggle is on; otherwise null
                    // is sent even if the field still holds a value.
                    secondNationality
                } else {
                    null
                },
                occupation = occupation,
            )

            // Loading is hidden and the user goes on to the dashboard only after the post returns.
            // Failures go to launchWithErrorHandling.
            complianceDetailsRepository.postComplianceDetailsValues(updatedValues)

            applyOnView {
                hideLoading()
                navigateToDashboard()
            }
        }
    }

    override fun onOccupationChanged(occupation: String?) {
        formValidator.setValue(ViewIds.occupation, occupation)
    }

    /**
     * Acts only on RESULT_OK with data. It reads the Country parcelable under "extra_item" and
     * shows it with the display name looked up by its isoCode. A missing extra is ignored.
     */
    override fun onNationalityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val item = IntentCompat.getParcelableExtra(data, "extra_item", Country::class.java)
            item?.let {
                val name = countryNameRepository.getCountryName(it.isoCode)
                applyOnView { showNationality(item, name) }
            }
        }
    }

    override fun onIntentOfUseChanged(intentOfUse: String?) {
        formValidator.setValue(ViewIds.intentOfUse, intentOfUse)
    }

    /**
     * Only SingleResult is handled, and it is shown as the occupation; other results are dropped.
     */
    override fun onMultiItemsSelected(multiSelectResult: SelectionResult) {
        when (multiSelectResult) {
            is SelectionResult.SingleResult -> applyOnView {
                val selectedItem = multiSelectResult.selectedItem
                showOccupation(selectedItem)
            }

            else -> {}
        }
    }

    /**
     * Same handling as onNationalityResult, but the result fills the second nationality field.
     */
    override fun onSecondNationalityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val item = IntentCompat.getParcelableExtra(data, "extra_item", Country::class.java)
            item?.let {
                val name = countryNameRepository.getCountryName(it.isoCode)
                applyOnView { showSecondNationality(item, name) }
            }
        }
    }
}
