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

class CryptoBonusOnboardingPresenter(
    presenterFacade: ModelProvider,
    private val kycStatusHelper: KycRules,
    private val resources: Resources,
    private val kycSharedApi: KycRepository2,
    private val loadCryptoBonusCryptocurrenciesInteractor: LoadCryptoBonusCryptocurrenciesInteractor,
    private val cryptoBonusRepository: CryptoBonusRepository
) : BasePresenter<CryptoBonusOnboardingView>(presenterFacade), CryptoBonusOnboardingContract {

    /**
     * Only InProgress re-fetches the status and NetverifyError shows an error. Completed, Canceled
     * and Failed leave the screen as it is.
     */
    override fun onKycActivityResult(result: KycActivityResult) {
        when (result) {
            KycActivityResult.Completed -> Unit
            KycActivityResult.Canceled -> Unit
            KycActivityResult.InProgress -> handleKycStatus()
            KycActivityResult.NetverifyError -> applyOnView { showKycError() }
            KycActivityResult.Failed -> Unit
        }
    }

    /**
     * Progress is shown before the fetch. hideProgress7 and the button text update run together
     * once the status arrives.
     */
    private fun handleKycStatus() {
        applyOnView { showProgress() }
        launch {
            kycSharedApi.fetchKycStatus()
                .also { status -> applyOnView {
                    hideProgress7()
                    setActionButtonText(getButtonTextResId(status))
                } }
        }
    }

    /**
     * All texts and the button label are set in one view call, so they always come from the same
     * config and status.
     */
    override fun showEnrollment(
        enrollmentConfig: CryptoBonusEnrollmentConfig,
        kycStatus: KycStatus
    ) {
        applyOnView {
            setTitle(getBonusTitle(enrollmentConfig.grantAmount))
            setGrantAmountText(getGrantAmountText(enrollmentConfig.grantAmount))
            setProfitCapText(getProfitCapText(enrollmentConfig.profitCap))
            setTermsUrl(TERMS_AND_CONDITIONS_URL)
            setActionButtonText(getButtonTextResId(kycStatus))
        }
    }

    /**
     * Only an approved status gives the continue label. Pending, rejected, unknown and null
     * statuses all fall through to the verify label.
     */
    @StringRes
    private fun getButtonTextResId(status: KycStatus): Int {
        return when {
            isKycApproved(status) -> R.string.continue_button
            else -> StringIds.verifyButton
        }
    }

    /**
     * Only Success signs up, using the id of the picked currency. Failure and Loading change
     * nothing.
     */
    override fun onEnrollmentResult(
        result: CryptoBonusEnrollmentState,
        enrollmentConfig: CryptoBonusEnrollmentConfig
    ) {
        when (result) {
            is CryptoBonusEnrollmentState.Success -> {
                signUpForBonus(enrollmentConfig, result.evraRelModel.id)
            }
            CryptoBonusEnrollmentState.Failure -> Unit
            CryptoBonusEnrollmentState.Loading -> Unit
        }
    }

    /**
     * The order of checks matters. Approved wins over pending, and pending over rejected. A status
     * matching none is only reported and the view is not changed.
     */
    override fun onKycStatusLoaded(kycStatus: KycStatus) {
        when {
            isKycApproved(kycStatus) -> startCryptoCurrencyPicker()
            isKycPending(kycStatus) -> applyOnView { showKycPending() }
            isKycRejected(kycStatus) -> applyOnView { startKycVerification(buildKycConfig(kycStatus)) }
            else -> errorReporter().report(IllegalStateException("Verification in unknown state!"))
        }
    }

    private fun isKycRejected(kycStatus: KycStatus?) =
        kycStatusHelper.isConfigRequired(this.buildKycConfig(kycStatus))

    private fun isKycPending(kycStatus: KycStatus?) =
        kycStatusHelper.isConfigOptional(this.buildKycConfig(kycStatus))

    private fun isKycApproved(kycStatus: KycStatus?) = kycStatusHelper.isConfigEnabled(this.buildKycConfig(kycStatus))

    /**
     * All three checks build the same non-mandatory configuration, and a null status is passed on
     * as is.
     */
    private fun buildKycConfig(kycStatusInfo: KycStatus?): KycConfiguration =
        KycConfiguration(kycStatusInfo, isMandatory = false)

    private fun startCryptoCurrencyPicker() {
        applyOnView { showProgress() }
        launch {
            loadCryptoBonusCryptocurrenciesInteractor
                .loadCryptocurrencies()
                .also { currencies ->
                    applyOnView {
                        hideProgress7()
                        showCryptocurrencyPicker(currencies.map { it.mapCurrency() })
                    }
                }
        }
    }

    /**
     * hideProgress7 and showSignUpSuccess run only after signUpForCampaign returns. If it throws,
     * neither call is reached here.
     */
    private fun signUpForBonus(
        enrollmentConfig: CryptoBonusEnrollmentConfig,
        currencyId: String
    ) {
        applyOnView { showProgress() }
        launch {
            cryptoBonusRepository.signUpForCampaign(
                enrollmentConfig.campaignId, currencyId
            )
            applyOnView {
                hideProgress7()
                showSignUpSuccess()
            }
        }
    }

    private fun getGrantAmountText(grantAmount: String): String {
        return resources.getString(StringIds.grantAmountText, grantAmount)
    }

    private fun getProfitCapText(profitCap: String): String {
        return resources.getString(StringIds.profitCapText, profitCap)
    }

    /**
     * The title and the grant text both insert grantAmount unchanged into their format strings.
     */
    private fun getBonusTitle(grantAmount: String): String {
        return resources.getString(StringIds.bonusTitle, grantAmount)
    }

    /**
     * The icon is looked up by the same id that is later sent to signUpForCampaign.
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
