/*
 * Drives the personal details screen and reaches the view only through applyOnView. loadProfile
 * shows progress, fetches the customer composite with five sections and resolves the address's
 * country. It then maps both into a header model and a list of detail rows, which it pushes to the
 * view. A successful vulnerabilities edit reloads everything, while cancel or failure leave the
 * screen as it is. Closing the account shows progress and asks the close-account use case for a
 * redirect URL, then opens the closure screen with or without acknowledgement depending on whether
 * that call succeeded.
 */
package com.fenretia.wallet.userprofile.ui.personaldetails

import account.close.CloseAccountUseCase
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilityResult
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.profile.consent.ConsentUseCase
import user.profile.UserProfileSection
import session.CountryRepository

class PersonalDetailsPresenter(
    presenterFacade: PresenterFacade,
    private val userProfileRepository: ConsentUseCase,
    private val countryRepository: CountryRepository,
    private val personalDetailsUiMapper: PersonalDetailsUiMapper,
    private val closeAccountRepository: CloseAccountUseCase
) : BasePresenter<PersonalDetailsView>(presenterFacade), PersonalDetailsPresenterContract {

    override fun onRetryClicked() {
        applyOnView { showRetryState(this) }
    }

    override fun loadProfile() {
        applyOnView { showLoadingState(this) }
        // Any exception thrown inside, including the missing-country one below, leaves this block
        // before applyUiModel runs, so the view never gets partial data from a failed load.
        launchWithErrorHandling {
            val profile = userProfileRepository.fetchCustomerComposite(arrayOf(
                UserProfileSection.USER_PROFILE_PART_EMAILS,
                UserProfileSection.USER_PROFILE_PART_PRIMARY_ADDRESS,
                UserProfileSection.USER_PROFILE_MOBILE_NUMBER,
                UserProfileSection.USER_PROFILE_PART_PROFILE,
                UserProfileSection.USER_VULNERABILITIES
            ))

            val address = profile.primaryAddress
            // With no primary address, the empty id goes to the lookup; a null result turns into
            // IllegalStateException and aborts the load.
            val countryId = address?.countryId ?: ""
            val country = countryRepository.fetchCountryById(countryId)
                ?: throw IllegalStateException("Country not found")

            // Both models are built before any view call, so a mapping exception, such as
            // AddressMapper rejecting a null address, also prevents any update.
            val uiModel = personalDetailsUiMapper.toUiModel(profile)
            val detailsList = personalDetailsUiMapper.buildDetailItems(profile, country)

            applyUiModel(uiModel, detailsList)
        }
    }

    private fun applyUiModel(uiModel: PersonalDetailsUiModel, detailsList: List<GarteTorUiModel>) {
        // The rows are pushed first, and only then is the progress that loadProfile started
        // hidden.
        applyOnView { applyUiModelToView(uiModel, detailsList, this) }
        applyOnView { showEmptyState(this) }
    }

    private fun applyUiModelToView(uiModel: PersonalDetailsUiModel, detailsList: List<GarteTorUiModel>, view: PersonalDetailsView) {
        view.showUserHeader(
            fullName = uiModel.fullName,
            customerId = uiModel.customerId
        )
        view.showUserDetails(uiModel)
        view.showDetailItems(detailsList)
    }

    override fun onVulnerabilitiesResult(result: VulnerabilityResult) {
        // Only Success reloads the profile, which shows progress again and refetches all five
        // sections.
        when (result) {
            VulnerabilityResult.Cancelled,
            VulnerabilityResult.Failure -> {
                // Do nothing
            }
            is VulnerabilityResult.Success -> {
                loadProfile()
            }
        }
    }

    override fun onEditVulnerabilitiesClicked() {
        applyOnView { hideDialogState(this) }
    }

    override fun onEditAddressClicked() {
        applyOnView { showErrorState(this) }
    }

    override fun onCloseAccountClicked() {
        applyOnView { showProcessingState(this) }
        launchCoroutine {
            // runCatching turns any exception from the status call into the failure branch, so the
            // coroutine itself does not fail.
            val result = runCatching {
                closeAccountRepository.getCloseAccountStatus()
            }

            result
                .onSuccess { redirectUrl ->
                    applyOnView {
                        hideProgress()
                        openAccountClosureScreen(
                            dialogId = ACCOUNT_CLOSURE_DIALOG_ID,
                            showAcknowledge = true,
                            url = redirectUrl
                        )
                    }
                }
                .onFailure {
                    // On failure the closure screen opens without acknowledgement and without a
                    // URL, so url takes the view's null default.
                    applyOnView {
                        hideProgress()
                        openAccountClosureScreen(
                            dialogId = ACCOUNT_CLOSURE_DIALOG_ID,
                            showAcknowledge = false
                        )
                    }
                }
        }
    }

    // Private helper functions for different states
    private fun showLoadingState(view: PersonalDetailsView) {
        view.showProgress()
    }

    private fun showRetryState(view: PersonalDetailsView) {
        view.showSuccessMessage()
    }

    private fun showEmptyState(view: PersonalDetailsView) {
        view.hideProgress()
    }

    private fun showErrorState(view: PersonalDetailsView) {
        view.showAccountClosureError()
    }

    private fun showProcessingState(view: PersonalDetailsView) {
        view.showProgress()
    }

    private fun hideDialogState(view: PersonalDetailsView) {
        view.hideDialog()
    }

    companion object {
        /**
         * The same dialog id is passed on both outcomes of onCloseAccountClicked.
         */
        @VisibleForTesting
        const val ACCOUNT_CLOSURE_DIALOG_ID = 334
    }
}
