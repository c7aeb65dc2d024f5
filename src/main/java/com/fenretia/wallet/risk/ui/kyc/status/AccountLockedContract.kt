/*
 * Groups the view, presenter and state definitions of the account-locked screen. View lists what
 * the presenter can ask of the screen: applying a UI model, per-state show calls, KYC and tax-id
 * steps, navigation, loading and logout. Presenter lists the clicks, activity results and status
 * updates that the screen forwards. State gives each locked-screen case a fixed int code, and
 * getStateByValue maps a code back to its case, falling back to STATE_KYC_VERIFY_NOW.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import android.content.Context
import app.auth3.ProgressErrorView
import app.crypto3.TaxIdAction
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import app.mvp.MvpPresenter
import app.ui.AccountLockedUiModel
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc3.KycStatus

class AccountLockedContract {

    /**
     * What AccountLockedPresenter calls on the screen. One show* call per State, after the UI
     * model of that State is applied.
     */
    interface View : ProgressErrorView {
        fun applyUiModel(uiModel: AccountLockedUiModel)
        fun showKycVerify()
        fun showKycPending()
        fun showContactSupport()
        fun showWebLogin()
        fun showSubmitIdHolding()
        fun showVerifyId()
        fun showFaceVerification()
        fun showUsIncreaseLimit()
        fun showAttestSsn()
        fun showProvideMoreInfo()
        fun showEddCase()
        fun showReKyc()
        /**
         * showKycStatus passes an isRestricted flag along with the status, while updateKycStatus
         * passes only the status.
         */
        fun showKycStatus(kycStatus: KycStatus, isRestricted: Boolean)
        fun updateKycStatus(kycStatus: KycStatus)
        fun applyKycPendingState()
        fun startKycStuff(kycStatus: KycStatus)
        fun launchKycSdk(input: KycSdkInput)
        fun applyTaxIdRequiredAction(action: TaxIdAction.SubmitTaxId)
        fun showRegulatoryFailure()
        fun setWalletAccounts(accountItems: List<BalanceViewUiModel>)
        fun copyCaseId(caseId: String)
        fun showLoadingView()
        fun closeLoadingView()
        fun afterCallReturn()
        fun afterRequestSsn()
        fun afterModalDismissed()
        fun navigateToSupport()
        fun navigateToInAppBrowser(url: String)
        fun completeLogoutFlow()
        fun endAuthenticatedSession()
        fun navigateHome()
        fun startSetup()
        fun enableViewOnUnlocked()
        fun dismissView()
        fun closeView()
        fun close()
    }

    /**
     * Receives user events and results from the screen. showState and trackViewState take the
     * State itself rather than its int code.
     */
    interface Presenter : MvpPresenter<View> {
        fun onBackPressed()
        fun showState(state: State)
        fun trackViewState(viewState: State)
        fun onSupportClicked()
        fun onCallClicked()
        fun onFaqClicked()
        fun onReturnFromUsLimits()
        fun onKycActivityResult(result: KycActivityResult)
        fun onKycResult(result: KycActivityResult)
        fun onRegulatoryResult(result: KycResult)
        fun onReverifyClicked()
        fun onReturnClicked()
        fun onConfirmLogoutClicked(context: Context)
        fun onLogoutClicked()
        fun onLogoutDismissed()
        fun onVerificationResult(resultCode: Int)
        fun onRestrictionFlowFinished(isSuccessful: Boolean)
        /**
         * onVerifyNowClicked, onKycStatusReceived and onKycStatusRestricted take a nullable
         * KycStatus, so implementations must handle a missing status.
         */
        fun onVerifyNowClicked(kycStatus: KycStatus?)
        fun onCaseIdClicked(caseId: String)
        fun onWalletAccountsNeeded()
        fun onUrlClicked(url: String)
        fun onRestrictionResolved()
        fun onKycStatusReceived(kycStatus: KycStatus?)
        fun onKycStatusRestricted(kycStatus: KycStatus?)
    }

    /**
     * value is the int code of each case, running without gaps from 0x00 to 0x12 across 19 states.
     * getStateByValue looks cases up by this code, so codes must stay unique: associateBy keeps
     * only the last state that shares a value.
     */
    enum class State(val value: Int) {
        STATE_KYC_VERIFY_NOW(0x00),
        STATE_KYC_PENDING(0x01),
        STATE_KYC_CONTACT_SUPPORT(0x02),
        STATE_WEB_LOGIN(0x03),
        STATE_CONTACT_SUPPORT(0x04),
        STATE_SUBMIT_ID(0x05),
        STATE_SUBMIT_ID_AND_FACE(0x06),
        STATE_SUBMIT_ID_PASSPORT(0x07),
        STATE_SUBMIT_ID_IDENTITY_CARD(0x08),
        STATE_SUBMIT_ID_DRIVING_LICENSE(0x09),
        STATE_SUBMIT_ID_RESIDENCE_PERMIT(0x0A),
        STATE_US_INCREASE_ACCOUNT_LIMIT(0x0B),
        STATE_ATTEST_SSN(0x0C),
        STATE_PROVIDE_MORE_INFO(0x0D),
        STATE_EDD_CASE(0x0E),
        STATE_EDD_CASE_PENDING(0x0F),
        STATE_SUBMIT_ID_HOLDING(0x10),
        STATE_BIOMETRIC_VERIFICATION(0x11),
        STATE_RE_KYC(0x12);

        companion object {
            /**
             * Builds a code-to-state map on each call and looks the int up in it. For example,
             * 0x0C gives STATE_ATTEST_SSN, while 0x13 or -1 falls back to STATE_KYC_VERIFY_NOW.
             * Because it is infix, it can be written as State getStateByValue 5.
             */
            infix fun getStateByValue(value: Int) =
                values().associateBy { it.value }[value] ?: STATE_KYC_VERIFY_NOW
        }
    }
}
