/*
 * Drives the screen where a customer completes source of wealth, intent of use and, for some
 * returning users, nationality. initialize must run first: it builds the form validator for the
 * user type and then either restores saved view state or fetches the completion details from the
 * repository. Change callbacks feed dropdown values into the validator, whose validity stream
 * enables or disables the form. Continue sends the chosen IDs, refreshes the cached customer flags
 * in session storage, then shows the success state for the user type. Back presses go through the
 * back-press processor, whose events close or dismiss the view.
 */
package com.fenretia.wallet.userprofile.ui.customercompliance

import analytics.AnalyticsTracker
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.data.network.model.cutomercmpldetails.request.UpdateCustomerAccountDetailsCompletionRequest
import common.BackPressProcessor
import common.DispatchersProvider
import common.FormValidator
import compliance.CompletionField
import contract.CustomerAccountDetailsPresenter
import contract.CustomerAccountDetailsView
import contract.UserType
import country.Country
import countrymapper.CountryCodeMapper
import app.auth3.ModelProvider as PresenterFacade
import itemselector.ItemSelectorConfigUiModel
import itemselector.ItemSelectorResult
import itemselector.SelectionMode
import itemselector.SourceOfWealth
import kotlinx.coroutines.flow.onEach
import mapper.CustomerAccountDetailsCompletionMapper
import ng0.h_2
import repository.UserProfileRepository
import session.SessionStorage
import userprofile.R

class CustomerAccountDetailsCompletionPresenter(
    presenterFacade: PresenterFacade,
    private val userProfileRepository: UserProfileRepository,
    private val customerAccountDetailsCompletionMapper: CustomerAccountDetailsCompletionMapper,
    private val dispatchersProvider: DispatchersProvider,
    private val sessionStorage: SessionStorage,
    private val resources: Resources,
    private val backPressProcessor: BackPressProcessor,
    private val countryMapper: CountryCodeMapper
) : BasePresenter<CustomerAccountDetailsView>(presenterFacade), CustomerAccountDetailsPresenter {

    /**
     * Assigned only by initFormValidator, so every setValue call before initialize, or for a user
     * type other than the two handled, throws UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FormValidator

    override fun onIntentOfUseChanged(intentOfUse: String?) {
        formValidator.setValue(R.id.intent_of_use_exposed_dropdown_menu, intentOfUse)
    }

    override fun onNationalityChanged(nationality: String) {
        formValidator.setValue(R.id.nationality_exposed_dropdown_menu, nationality)
    }

    override fun onContinueButtonClicked(
        userType: UserType,
        sourceOfWealthList: List<SourceOfWealth>?,
        intentOfUse: SourceOfWealth?,
        nationality: String?
    ) {
        // Loading is hidden only at the end of the coroutine, after the update, the session
        // refresh and the success screen.
        applyOnView { showLoading() }
        launchInScope {
            // Only IDs are sent; a null selection list or intent of use stays null in the request
            // rather than becoming empty.
            userProfileRepository.updateCustomerAccountDetailsCompletion(
                UpdateCustomerAccountDetailsCompletionRequest(
                    nationality = nationality,
                    intentOfUse = intentOfUse?.id,
                    sourceOfWealth = sourceOfWealthList?.map { it.id }
                )
            )
            // Runs after the update so that the cached required flags reflect what the server now
            // reports.
            updateCustomerData()
            if (userType == UserType.RETURNING_USER) {
                applyOnView { showReturningUserSuccess() }
            } else {
                applyOnView { showNewUserSuccess() }
            }
            applyOnView { hideLoading() }
        }
    }

    override fun onIntentOfUseClicked(intentOfUseList: List<SourceOfWealth>, selected: SourceOfWealth?) {
        // A null selection opens the selector with no preselected item, and single-selection mode
        // limits intent of use to one choice.
        val itemSelectorConfig = ItemSelectorConfigUiModel(
            title = resources.getString(R.string.primary_intent_of_use),
            itemList = intentOfUseList,
            selectionMode = SelectionMode.SINGLE_SELECTION,
            selectedItems =
            selected?.let { listOf(it) } ?: emptyList()
        )
        applyOnView {
            showItemSelector(itemSelectorConfig)
        }
    }

    override fun onSourceOfWealthChanged(sourceOfWealth: String) {
        formValidator.setValue(R.id.source_of_wealth_exposed_dropdown_menu, sourceOfWealth)
    }

    override fun onSourceOfWealthClicked(sourceOfWealthList: List<SourceOfWealth>, selected: List<SourceOfWealth>?) {
        // No selection mode is passed, so the selector uses the config model's default, unlike the
        // intent-of-use selector.
        val itemSelectorConfig = ItemSelectorConfigUiModel(
            title = resources.getString(R.string.form_placeholder_sow),
            itemList = sourceOfWealthList,
            selectedItems = selected ?: emptyList()
        )
        applyOnView {
            showItemSelector(itemSelectorConfig)
        }
    }

    override fun initialize(userType: UserType, savedInstanceState: Bundle?) {
        // Tracked only on a fresh start, so recreation with saved state does not log the screen
        // twice.
        if (savedInstanceState == null) {
            AnalyticsTracker.track(
                analyticsScreen(),
                "customer_account_details_completion_displayed"
            )
        }
        // The validator is rebuilt on every initialize, including after recreation, because it is
        // not part of the saved state.
        when (userType) {
            UserType.RETURNING_USER -> initReturningUserForm()
            UserType.NEW_USER -> initFormValidator(isNationalityRequired = false)
            else -> {}
        }
        // With saved state the view restores itself and no network fetch is made.
        if (savedInstanceState != null) {
            applyOnView {
                restoreState(savedInstanceState)
            }
        } else {
            applyOnView { showLoading() }
            launchInScope {
                val result = userProfileRepository.fetchCompletionDetails()
                val customerComplianceUiModel = customerAccountDetailsCompletionMapper.toCustomerComplianceDetails(result)
                applyOnView {
                    showCompletionResult(customerComplianceUiModel)
                    hideLoading()
                }
            }
        }
    }

    override fun onSourceOfWealthSelected(list: List<SourceOfWealth>?) {
        // Empty or null shows blank text, one item shows its label, and more show a count string;
        // for example, three sources format the plural resource with 3.
        val text = when {
            list.isNullOrEmpty() -> ""
            list.size == 1 -> list.single().label
            else -> resources.getString(
                R.string.source_of_wealth_selected_value,
                list.size
            )
        }
        applyOnView { showSourceOfWealth(text) }
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == android.app.Activity.RESULT_OK && data != null) {
            val selectedCountry = IntentCompat.getParcelableExtra(
                data,
                "extra_item",
                Country::class.java
            )
            // A missing or non-Country extra leaves the view unchanged.
            selectedCountry?.let { country ->
                val countryText = countryMapper.toDisplayName(country.isoCode)
                applyOnView {
                    showSelectedCountry(country, countryText)
                }
            }
        }
    }

    override fun onValidationErrors() {
        applyOnView { showValidationErrors() }
    }

    /**
     * Any result type other than Success or Failure is ignored.
     */
    override fun onItemSelectorResult(result: ItemSelectorResult) {
        when (result) {
            is ItemSelectorResult.Success -> {
                applyOnView { showSuccessResult(result.value) }
            }
            is ItemSelectorResult.Failure -> {
                applyOnView { showFailureResult(result.value) }
            }
            else -> {}
        }
    }

    private fun initReturningUserForm() {
        // A null composite or a null flag both count as false, so nationality is then neither
        // required nor the form reset.
        val isNationalityRequired = sessionStorage.customerComposite?.shouldCollectNationality
        if (isNationalityRequired == true) {
            applyOnView { resetForm() }
        }
        initFormValidator(isNationalityRequired == true)
    }

    /**
     * Source of wealth and intent of use are always validated fields, and nationality is added
     * only when required, so an unrequired nationality never blocks validity.
     */
    private fun initFormValidator(isNationalityRequired: Boolean) {
        formValidator = FormValidator.Builder(dispatchersProvider.defaultDispatcher()).apply {
            addField(R.id.source_of_wealth_exposed_dropdown_menu, null)
            addField(R.id.intent_of_use_exposed_dropdown_menu, null)
            if (isNationalityRequired) {
                addField(R.id.nationality_exposed_dropdown_menu, null)
            }
        }.build()
        // Each change in overall validity is pushed to the view as an enabled or disabled form.
        launchFlow(
            h_2.n(formValidator.validityChanges())
                .onEach { isFormValid -> applyOnView { setFormValid(isFormValid) } }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Subscribes once per lifecycle creation; onBackPressed only triggers the processor, and
        // this stream decides the outcome.
        launchFlow(
            backPressProcessor.backPressEvents()
                .onEach {
                    // A true event closes the screen, and false dismisses it instead.
                    if (it) {
                        applyOnView { close() }
                    } else {
                        applyOnView { dismiss() }
                    }
                }
        )
    }

    override fun onBackPressed() {
        backPressProcessor.processBackPress()
    }

    // Refreshes the cached customer's completion requirements after an update.
    private suspend fun updateCustomerData() {
        val customerComposite = userProfileRepository.getCustomerComposite(
            CompletionField.SOURCE_OF_WEALTH, CompletionField.INTENT_OF_USE
        )

        // Only the two required flags are copied onto the cached composite, and nothing is stored
        // when no composite is cached.
        sessionStorage.customerComposite?.apply {
            sourceOfWealthRequired = customerComposite.sourceOfWealthRequired
            intentOfUseRequired = customerComposite.intentOfUseRequired
        }
    }

    companion object
}
