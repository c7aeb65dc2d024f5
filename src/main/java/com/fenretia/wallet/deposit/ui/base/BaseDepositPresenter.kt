/*
 * Turns a deposit disclaimer's required action into a single view call for deposit screens, and is
 * shared by subclasses typed on their own DepositView. onRequiredAction is the one entry point: it
 * switches over the disclaimer and hands off to private helpers, each of which wraps one view call
 * in applyOnView, so subclasses get the routing without repeating it. The KYC branch reads the
 * session's KYC status to pick an error type, and the link branches build web addresses from the
 * companion constants. The bank-linking result callbacks are left empty for subclasses to
 * override.
 */
package com.fenretia.wallet.deposit.ui.base

import com.fenretia.wallet.base.ui.BasePresenter
import depositbase.DepositPresenterApi
import depositbase.DepositView
import session.SessionStorage
import disclaimer.DisclaimerInfo.RequiredActionDisclaimer
import plaid.PlaidOption
import kyc.KycStatusHelper
import kycerror.KycErrorType
import plaidlink.PlaidResult
import app.auth3.ModelProvider as PresenterFacade
import java.util.Locale

/**
 * Session storage and the KYC helper stay protected so subclasses can call
 * showKycVerificationRequired and reuse the same inputs.
 */
abstract class BaseDepositPresenter<V : DepositView>(
    protected val sessionStorage: SessionStorage,
    protected val kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade
) : BasePresenter<V>(presenterFacade), DepositPresenterApi<V> {

    private fun showBankVerificationRequired(plaidOption: PlaidOption) {
        applyOnView {
            showBankVerificationRequired(plaidOption)
        }
    }

    private fun showBankVerificationForInstrument(plaidOption: PlaidOption, depositInstrumentId: String) {
        applyOnView {
            showBankVerificationForInstrument(plaidOption, depositInstrumentId)
        }
    }

    private fun showInstrumentVerificationNotice(depositInstrumentId: String, currencyId: String) {
        // With an empty instrument id the notice is skipped and nothing reaches the view.
        if (depositInstrumentId.isNotEmpty()) {
            applyOnView {
                showInstrumentVerificationNotice(depositInstrumentId, currencyId)
            }
        }
    }

    private fun showSupportArticle() {
        applyOnView {
            openUrl(ARTICLE_LINK)
        }
    }

    private fun showMastercardMerchantsPage() {
        // The default locale's language code fills the %s slot, for example a German default
        // locale gives "de". The locale is read on every call, so a locale change takes effect on
        // the next tap.
        val urlLanguage = Locale.getDefault().language.lowercase()
        val formattedLink = String.format(MASTERCARD_MERCHANTS_LINK, urlLanguage)
        applyOnView {
            openUrl(formattedLink)
        }
    }

    private fun showEftPeldaRaNotice(depositInstrumentId: String) {
        applyOnView {
            showEftPeldaRaNotice(depositInstrumentId)
        }
    }

    /**
     * Address is checked before ID, so a status that needs both reports ADDRESS. A null status, or
     * one that needs neither, gives UNKNOWN.
     */
    protected fun showKycVerificationRequired() {
        val kycStatus = sessionStorage.kycStatus
        val errorType =
            if (kycStatus != null) {
                when {
                    kycStatusHelper.isAddressVerificationRequired(kycStatus) -> KycErrorType.ADDRESS
                    kycStatusHelper.isIdVerificationRequired(kycStatus) -> KycErrorType.ID
                    else -> KycErrorType.UNKNOWN
                }
            } else {
                KycErrorType.UNKNOWN
            }

        applyOnView {
            // The status is read again for the message. If it is null at this point, no KYC prompt
            // is shown, even though errorType was already chosen.
            val updatedKycStatus = sessionStorage.kycStatus
            if (updatedKycStatus != null) {
                showKycRequired(kycStatusHelper.getErrorMessage(updatedKycStatus), errorType)
            }
        }
    }

    override fun onRequiredAction(
        requiredActionDisclaimer: RequiredActionDisclaimer,
        depositInstrumentId: String,
        currencyId: String
    ) {
        when (requiredActionDisclaimer) {
            RequiredActionDisclaimer.REQUIRES_KYC -> showKycVerificationRequired()
            RequiredActionDisclaimer.MASTERCARD_NON_GAMBLING_EEA,
            RequiredActionDisclaimer.MASTERCARD_NON_GAMBLING_LTD -> {
                showSupportArticle()
            }
            RequiredActionDisclaimer.MASTERCARD_ALLOWED_CERTAIN_WEBSITES,
            RequiredActionDisclaimer.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING,
            RequiredActionDisclaimer.MASTERCARD_GAMBLING_EEA,
            RequiredActionDisclaimer.MASTERCARD_GAMBLING_LTD -> {
                showMastercardMerchantsPage()
            }
            RequiredActionDisclaimer.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT,
            RequiredActionDisclaimer.INSTRUMENT_NOT_VERIFIED_WARN -> {
                showInstrumentVerificationNotice(depositInstrumentId, currencyId)
            }
            // ACH and EFT manual verification both use the general verification prompt and differ
            // only in the option passed, while EFT bank verification below also passes the
            // instrument id.
            RequiredActionDisclaimer.ACH_BANK_VERIFICATION_REQUIRED -> {
                showBankVerificationRequired(PlaidOption.ACH)
            }
            RequiredActionDisclaimer.EFT_MANUAL_VERIFICATION_REQUIRED -> {
                showBankVerificationRequired(PlaidOption.EFT)
            }
            RequiredActionDisclaimer.EFT_BANK_VERIFICATION_REQUIRED -> {
                showBankVerificationForInstrument(PlaidOption.EFT, depositInstrumentId)
            }
            RequiredActionDisclaimer.EFT_PAD_AGREEMENT_NOT_ACCEPTED -> {
                showEftPeldaRaNotice(depositInstrumentId)
            }
            // These two values reach the view with nothing at all.
            RequiredActionDisclaimer.UNKNOWN,
            RequiredActionDisclaimer.NONE -> Unit
        }
    }

    /**
     * Both bank-linking callbacks are empty here, so subclasses that do not handle linking results
     * need no override.
     */
    override fun onPlaidResult(plaidResult: PlaidResult) {
        // No-op by default.
    }

    override fun onPlaidExit(requestCode: Int) {
        // No-op by default.
    }

    companion object {
        private const val MASTERCARD_MERCHANTS_LINK = "https://www.ewallet.example/%s/mc-merchants"
        private const val ARTICLE_LINK = "https://www.ewallet.example/en/support/#/path/1489155212"
    }
}
