/*
 * Drives the options screen: it fetches the country's verification config, maps it to UI options,
 * and then either shows them or routes straight to the only vendor. When the user picks a vendor
 * from the list, that vendor is launched for a result so this screen stays behind; an OK result
 * then closes it.
 */
package com.fenretia.wallet.risk.ui.bav.options

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.auth3.ModelProvider as PresenterFacade
import app.kyc.ui.BavVendorMapper
import app.ui.model.BavOptionUiModel
import verification.VerificationProvider as BavVendor
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.domain.repository.BankAccountVerificationRepository
import kotlinx.coroutines.Job
import session.CountryRepository
import session.SessionStorage

internal class BankVerificationOptionsPresenter(
    private val sessionStorage: SessionStorage,
    private val bankAccountVerificationRepository: BankAccountVerificationRepository,
    private val countryRepository: CountryRepository,
    private val bavOptionsMapper: BavVendorMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<BankVerificationOptionsView>(presenterFacade), BankVerificationOptionsPresenterContract {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the chooser open so the user can pick
        // again.
        if (result.resultCode == Activity.RESULT_OK) {
            runOnView { closeScreen() }
        }
    }

    override fun loadOptions(countryId: String) {
        // Progress is shown before the fetch starts; handleOptions hides it once options are
        // handled.
        runOnView { showProgress() }
        fetchBankVerificationOptions(countryId)
    }

    override fun onOptionSelected(bavOptionUiModel: BavOptionUiModel) {
        when (bavOptionUiModel.bavVendor) {
            BavVendor.IXREREX -> runOnView { launchBankAccountVerification() }
            BavVendor.SALTEDGE -> runOnView { launchSaltEdgeForResult() }
            else -> analyticsTracker.trackError(IllegalStateException("Unknown BAV vendor"))
        }
    }

    /**
     * Used for the single-option case; it calls the open variants, which finish this screen once
     * the vendor opens.
     */
    private fun routeToVendor(bavVendor: BavVendor) {
        when (bavVendor) {
            BavVendor.IXREREX -> runOnView { openBankAccountVerification() }
            BavVendor.SALTEDGE -> runOnView { openSaltEdge() }
            else -> analyticsTracker.trackError(IllegalStateException("Unknown BAV vendor"))
        }
    }

    private fun fetchBankVerificationOptions(
        countryId: String
    ): Job = launchWithDefaultErrorHandling {
        val bavOptions = bavOptionsMapper.mapVendors(
            bankAccountVerificationRepository.fetchCountryConfig(countryId)
        )
        handleOptions(bavOptions)
    }

    /**
     * For example, two options are shown as a list, one option opens its vendor directly, and an
     * empty list shows an empty chooser.
     */
    private fun handleOptions(bavOptions: List<BavOptionUiModel>) {
        // A single available option skips the chooser and opens that vendor directly.
        if (bavOptions.size == 1) {
            routeToVendor(bavOptions.first().bavVendor)
        } else {
            runOnView { showOptions(bavOptions) }
        }
        // Runs after either branch, so progress is hidden whether the list was shown or a vendor
        // was opened.
        runOnView { hideProgress() }
    }
}
