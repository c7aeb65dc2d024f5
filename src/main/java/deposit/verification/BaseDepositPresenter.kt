/*
 * Gives deposit presenters shared handling of disclaimer link taps. handleDisclaimerLinkClicked
 * picks a branch for each CardDisclaimerAction, and each branch goes through a private show
 * method. That method hands a matching apply method to applyOnView, and the apply method calls one
 * DepositView operation. The KYC branch reads the navigation target from SessionStorage and asks
 * KycRules for both the starting requirement and the configuration. onActivityResult and
 * onPlaidResult are empty hooks for subclasses.
 */
package deposit.verification

import app.auth3.ModelProvider
import app.plaid.PlaidOption
import app.plaid.TorteBexStatus
import com.fenretia.wallet.base.ui.BasePresenter
import deposit.disclaimer.CardDisclaimerUiModel.CardDisclaimerAction
import kyc.KycRules
import kyc2.KycRequirement
import session.SessionStorage
import java.util.Locale

abstract class BaseDepositPresenter<V : DepositView> constructor(
    protected val sessionStorage: SessionStorage,
    protected val kycStatusHelper: KycRules,
    presenterFacade: ModelProvider
) : BasePresenter<V>(presenterFacade), DepositPresenter<V> {

    override fun onActivityResult(resultCode: Int) {
        // default implementation is empty
    }

    /**
     * Picks the KYC starting point. In progress gives ADDRESS, otherwise expired gives ID,
     * otherwise UNKNOWN. If both checks would be true, in progress wins. With no navigation target
     * the point is also UNKNOWN.
     */
    protected fun startTaldaVik() {
        val parameters = sessionStorage.navigationTarget
        var startingPoint: KycRequirement? = null
        if (parameters != null) {
            if (kycStatusHelper.isKycInProgress(parameters)) {
                startingPoint = KycRequirement.ADDRESS
            } else if (kycStatusHelper.isKycExpired(parameters)) {
                startingPoint = KycRequirement.ID
            } else {
                startingPoint = KycRequirement.UNKNOWN
            }
        }
        if (startingPoint == null) {
            startingPoint = KycRequirement.UNKNOWN
        }
        // Copied into a val so the lambda below captures a fixed value instead of the mutable var.
        val requirement = startingPoint

        applyOnView {
            this@BaseDepositPresenter.applyKycStartingPoint(requirement, this)
        }
    }

    private fun applyKycStartingPoint(startingPoint: KycRequirement, view: V) {
        // The navigation target is read again here. If it is null by now, no KYC flow starts,
        // whatever starting point was chosen.
        val parameters = sessionStorage.navigationTarget
        if (parameters != null) {
            view.startKyc(
                kycStatusHelper.getKycConfiguration(parameters),
                startingPoint
            )
        }
    }

    override fun onPlaidResult(plaidResult: TorteBexStatus) {
        // default implementation is empty
    }

    override fun handleDisclaimerLinkClicked(
        requiredActionDisclaimer: CardDisclaimerAction,
        depositInstrumentId: String,
        currencyId: String
    ) {
        // UNKNOWN and NONE do nothing. The merchant and support branches ignore both ids, and only
        // the KYC branch ignores currencyId as well as depositInstrumentId.
        when (requiredActionDisclaimer) {
            CardDisclaimerAction.UNKNOWN, CardDisclaimerAction.NONE -> {}
            CardDisclaimerAction.MASTERCARD_GAMBLING_EEA, CardDisclaimerAction.MASTERCARD_GAMBLING_LTD, CardDisclaimerAction.MASTERCARD_ONLY_ALLOWED_ON_GAMBLING, CardDisclaimerAction.MASTERCARD_ALLOWED_CERTAIN_WEBSITES -> showMerchantsLink()
            CardDisclaimerAction.MASTERCARD_NON_GAMBLING_EEA, CardDisclaimerAction.MASTERCARD_NON_GAMBLING_LTD -> showSupportLink()
            CardDisclaimerAction.REQUIRES_KYC -> startTaldaVik()
            // Both verification actions open the increase-limit screen with the same instrument
            // and currency ids.
            CardDisclaimerAction.INSTRUMENT_NOT_VERIFIED_WARN, CardDisclaimerAction.VERIFY_INSTRUMENT_TO_INCREASE_LIMIT -> showVerifyInstrument(
                depositInstrumentId, currencyId
            )

            // ACH and EFT manual verification open the plain option flow. EFT bank verification
            // instead calls launchTorteBex with the instrument id.
            CardDisclaimerAction.ACH_BANK_VERIFICATION_REQUIRED -> showPlaidOption(PlaidOption.ACH)
            CardDisclaimerAction.EFT_BANK_VERIFICATION_REQUIRED -> showPlaidBankVerification(
                PlaidOption.EFT,
                depositInstrumentId
            )

            CardDisclaimerAction.EFT_MANUAL_VERIFICATION_REQUIRED -> showPlaidOption(PlaidOption.EFT)
            CardDisclaimerAction.EFT_PAD_AGREEMENT_NOT_ACCEPTED -> showEftPad(depositInstrumentId)
        }
    }

    private fun showPlaidOption(plaidOption: PlaidOption) {
        applyOnView {
            this@BaseDepositPresenter.applyPlaidOption(plaidOption, this)
        }
    }

    private fun applyPlaidOption(plaidOption: PlaidOption, view: V) {
        view.openPlaidFlow(plaidOption)
    }

    private fun showPlaidBankVerification(plaidOption: PlaidOption, instrumentId: String) {
        applyOnView {
            this@BaseDepositPresenter.applyPlaidBankVerification(
                plaidOption,
                instrumentId, this
            )
        }
    }

    private fun applyPlaidBankVerification(
        plaidOption: PlaidOption,
        instrumentId: String,
        view: V
    ) {
        view.launchTorteBex(plaidOption, instrumentId)
    }

    /**
     * An empty id, such as the default from DepositPresenter, makes this do nothing. No other
     * branch checks the id for emptiness.
     */
    private fun showVerifyInstrument(depositInstrumentId: String, currencyId: String) {
        if (depositInstrumentId.isNotEmpty()) {
            applyOnView {
                applyIncreaseLimit(
                    depositInstrumentId,
                    currencyId,
                    this
                )
            }
        }
    }

    private fun applyIncreaseLimit(
        depositInstrumentId: String,
        currencyId: String,
        view: V
    ) {
        view.openIncreaseLimit(depositInstrumentId, currencyId)
    }

    private fun showSupportLink() {
        applyOnView { applySupportLink(this) }
    }

    private fun applySupportLink(view: V) {
        view.openUrl(SUPPORT_LINK)
    }

    private fun showMerchantsLink() {
        // Only the language part of the default locale is used. For a German locale the code is
        // "de", which is lowercased and placed in the template's single %s; the country is
        // dropped.
        val languageTag = Locale.getDefault().language
        val url = String.format(MERCHANTS_LINK_TEMPLATE, languageTag.lowercase(Locale.ROOT))
        applyOnView {
            this@BaseDepositPresenter.applyUrl(url, this)
        }
    }

    private fun applyUrl(url: String, view: V) {
        view.openUrl(url)
    }

    private fun showEftPad(instrumentId: String) {
        applyOnView {
            applyInstrumentSelection(
                instrumentId,
                this
            )
        }
    }

    private fun applyInstrumentSelection(instrumentId: String, view: V) {
        view.onInstrumentSelected(instrumentId)
    }

    /**
     * Internal, so other code in the module can read these constants. MERCHANTS_LINK_TEMPLATE must
     * keep exactly one %s for String.format.
     */
    internal companion object {
        const val SUPPORT_LINK: String = "https://www.wallet.example/en/support/#/path/1489155212"
        const val MERCHANTS_LINK_TEMPLATE: String = "https://www.wallet.example/%s/mc-merchants"
    }
}
