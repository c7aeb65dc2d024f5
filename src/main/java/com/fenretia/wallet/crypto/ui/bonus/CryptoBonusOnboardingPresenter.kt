/*
 * Drives the crypto bonus onboarding screen through KYC and enrollment. showEnrollment fills in
 * the title, grant and profit-cap texts, the terms link and a button label that depends on the KYC
 * status. showKycStatus then loads the cryptocurrency list for an approved user, or hands a KYC
 * configuration to the view. When the view reports a successful enrollment, onEnrollmentResult
 * signs up for the campaign with the chosen currency's id. Each asynchronous step shows progress
 * first and hides it when its result arrives, and every KYC check asks KycRules about a
 * configuration built the same way.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.crypto.bonus.CryptoBonusEnrollmentConfig
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import app.fxrate.StringIds
import app.crypto.interactor.LoadCryptoBonusCryptocurrenciesInteractor
import app.crypto.interactor.LoadCryptoBonusCryptocurrenciesInteractor.CurrencyModel
import kyc.KycRepository2
import kyc.KycRules
import kyc2.KycConfiguration
import kyc3.KycStatus
import app.auth3.ModelProvider
import app.crypto.repository.CryptoBonusRepository

/**
 * KycRepository2 refreshes the status after a KYC flow, the interactor supplies the currency list,
 * and CryptoBonusRepository performs the campaign sign-up.
 */
class CryptoBonusOnboardingPresenter(
    presenterFacade: ModelProvider,
    private val kycStatusHelper: KycRules,
    private val resources: Resources,
    private val kycSharedApi: KycRepository2,
    private val loadCryptoBonusCryptocurrenciesInteractor: LoadCryptoBonusCryptocurrenciesInteractor,
    private val cryptoBonusRepository: CryptoBonusRepository
) : BasePresenter<CryptoBonusView>(presenterFacade), CryptoBonusOnboardingContract {

    override fun onKycActivityResult(result: KycActivityResult) {
        // InProgress fetches the status again to refresh the button label, and NetverifyError
        // shows a general error. Completed, Canceled and Failed leave the screen unchanged.
        when (result) {
            KycActivityResult.Completed -> Unit
            KycActivityResult.Canceled -> Unit
            KycActivityResult.InProgress -> handleKycStatus()
            KycActivityResult.NetverifyError -> applyOnView { showGeneralError() }
            KycActivityResult.Failed -> Unit
        }
    }

    /**
     * Progress is shown before the fetch. hideProgress and the button text update run together
     * once the status arrives.
     */
    private fun handleKycStatus() {
        applyOnView { showProgress() }
        launch {
            kycSharedApi.fetchKycStatus()
                .also { status -> applyOnView {
                    hideProgress()
                    showMessageRes(getButtonTextResId(status))
                } }
        }
    }

    override fun showEnrollment(
        enrollmentConfig: CryptoBonusEnrollmentConfig,
        kycStatus: KycStatus
    ) {
        applyOnView {
            // Each text comes from a resource string that takes the raw amount or cap string as
            // its format argument, so no number formatting happens here.
            setTitle(getBonusTitle(enrollmentConfig.grantAmount))
            showMessage(getGrantAmountText(enrollmentConfig.grantAmount))
            showDescription(getProfitCapText(enrollmentConfig.profitCap))
            openLink(TERMS_AND_CONDITIONS_URL)
            showMessageRes(getButtonTextResId(kycStatus))
        }
    }

    @StringRes
    private fun getButtonTextResId(status: KycStatus?): Int {
        // A null status and any status that KycRules does not report as enabled both fall back to
        // the verify label. For example, a pending status yields StringIds.verifyButton.
        return when {
            status != null && isKycApproved(status) -> R.string.continue_button
            else -> StringIds.verifyButton
        }
    }

    override fun onEnrollmentResult(
        result: CryptoBonusEnrollmentState,
        enrollmentConfig: CryptoBonusEnrollmentConfig
    ) {
        // Only Success has an effect. The id of the currency model it carries becomes the currency
        // id for the sign-up, and Failure and Loading are ignored.
        when (result) {
            is CryptoBonusEnrollmentState.Success -> {
                signUpForBonus(enrollmentConfig, result.cryptoBonusEnrollmentEvraRelModel.id)
            }
            CryptoBonusEnrollmentState.Failure -> Unit
            CryptoBonusEnrollmentState.Loading -> Unit
        }
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        // Approval is checked first, so a configuration that KycRules reports as enabled starts
        // the picker even if it would also count as optional or required. Pending and rejected
        // show the same built configuration, and a status that matches none of the three is only
        // logged, with the view left as it was.
        when {
            isKycApproved(kycStatus) -> startCryptoCurrencyPicker()
            isKycPending(kycStatus) -> applyOnView { showKycConfiguration(buildKycConfig(kycStatus)) }
            isKycRejected(kycStatus) -> applyOnView { showKycConfiguration(buildKycConfig(kycStatus)) }
            else -> errorLogger.logError(IllegalStateException("Verification in unknown state!"))
        }
    }

    /**
     * A configuration that KycRules reports as required selects the rejected branch of
     * showKycStatus.
     */
    private fun isKycRejected(kycStatus: KycStatus) =
        kycStatusHelper.isConfigRequired(this.buildKycConfig(kycStatus))

    /**
     * A configuration that KycRules reports as optional selects the pending branch of
     * showKycStatus.
     */
    private fun isKycPending(kycStatus: KycStatus) =
        kycStatusHelper.isConfigOptional(this.buildKycConfig(kycStatus))

    /**
     * Enabled decides two things: whether the picker starts, and whether the button reads continue
     * instead of verify.
     */
    private fun isKycApproved(kycStatus: KycStatus) = kycStatusHelper.isConfigEnabled(this.buildKycConfig(kycStatus))

    /**
     * All three checks build the same configuration, with the MROIF step not mandatory.
     */
    private fun buildKycConfig(kycStatusInfo: KycStatus): KycConfiguration =
        KycConfiguration(kycStatusInfo, isMroifEnabled = false)

    private fun startCryptoCurrencyPicker() {
        applyOnView { showProgress() }
        launch {
            loadCryptoBonusCryptocurrenciesInteractor
                .loadCryptocurrencies()
                .also { currencies ->
                    applyOnView {
                        hideProgress()
                        // An empty list shows the empty state instead of an empty picker.
                        // Otherwise each CurrencyModel is converted with mapCurrency before it is
                        // shown.
                        if (currencies.isEmpty()) showEmptyState() else showCryptoCurrencies(currencies.map { it.mapCurrency() })
                    }
                }
        }
    }

    /**
     * hideProgress and showContinueButton run only after signUpForCampaign returns. If it throws
     * (a refused sign-up), onError hides the progress and shows the error instead.
     */
    private fun signUpForBonus(
        enrollmentConfig: CryptoBonusEnrollmentConfig,
        currencyId: String
    ) {
        applyOnView { showProgress() }
        launchWithDefaultErrorHandling {
            cryptoBonusRepository.signUpForCampaign(
                enrollmentConfig.campaignId, currencyId
            )
            applyOnView {
                hideProgress()
                showContinueButton()
            }
        }
    }

    private fun getGrantAmountText(grantAmount: String): String {
        return resources.getString(StringIds.grantAmountText, grantAmount)
    }

    private fun getProfitCapText(profitCap: String): String {
        return resources.getString(StringIds.profitCapText, profitCap)
    }

    private fun getBonusTitle(grantAmount: String): String {
        return resources.getString(StringIds.bonusTitle, grantAmount)
    }

    /**
     * Builds a picker item from the currency's id and name, and looks up the icon resource through
     * CurrencyMapper using that same id.
     */
    private fun CurrencyModel.mapCurrency(): CryptoBonusEnrollmentEvraRelModel =
        CryptoBonusEnrollmentEvraRelModel(
            id = id,
            name = name,
            icon = CurrencyMapper.getIconResIdForCurrency(id)
        )

    companion object {
        private const val TERMS_AND_CONDITIONS_URL =
            "https://www.wallet.example/en/footer/terms-conditions/cryptocurrency-terms-of-use-promo-it-ar/"
    }
}
