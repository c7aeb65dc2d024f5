/*
 * Shows a locked account. A state read from the launch intent or the saved bundle is handed to the
 * presenter, and the case id and wallet balances fill the rest of the screen. The presenter drives
 * the screen through view calls that set the primary button's action, store the KYC status, start
 * registered result launchers, copy the case id, or navigate away. Each launcher result goes
 * straight back to a presenter handler. State, status and case id are saved with the instance, so
 * a recreated screen restores them.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth.DeepLinkNavigator
import app.crypto.shared.ActivityResultProvider
import app.crypto3.TaxIdAction
import app.help.navigation.HelpNavigator
import app.kyc2.KycSdkInput
import app.navigation.Navigator
import app.transactions.shared.FragmentLauncher
import app.ui.AccountLockedUiModel
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityAccountLockedBinding
import kyc.navigation.ActivityStarter
import kyc.navigation.ResultLauncherProvider
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import legal.WebViewConfig
import welsavik.WebNavigator

/**
 * Locked-account screen. The State given to start() selects the text and the primary action; the
 * secondary button always starts the logout, the text button opens the transactions (or copies
 * the case id when one was given).
 */
class AccountLockedActivity :
    BaseAccountLockedActivity<AccountLockedContract.View, AccountLockedContract.Presenter>(),
    AccountLockedContract.View {

    override val presenterClass: Class<AccountLockedContract.Presenter> =
        AccountLockedContract.Presenter::class.java

    // Set through AccountLockedInjectors.
    lateinit var activityStarter: ActivityStarter
    /**
     * Like taldaVikNavigator and resultLauncherProvider, this must be set before onCreate, which
     * reads it in registerLaunchers; an unset lateinit throws there.
     */
    lateinit var activityResultProvider: ActivityResultProvider
    lateinit var navigator: Navigator
    lateinit var helpNavigator: HelpNavigator
    lateinit var taldaVikNavigator: TaldaVikNavigator
    lateinit var resultLauncherProvider: ResultLauncherProvider
    lateinit var deepLinkNavigator: DeepLinkNavigator
    lateinit var fragmentLauncher: FragmentLauncher
    // Set by the activity component (opens the in-app browser).
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: ActivityAccountLockedBinding
    /**
     * The launchers are registered in onCreate, before the activity starts, as the result API
     * requires.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>
    private lateinit var kycStatusLauncher: ActivityResultLauncher<KycConfiguration>
    private lateinit var kycSdkLauncher: ActivityResultLauncher<KycSdkInput>
    private lateinit var taxIdLauncher: ActivityResultLauncher<TaxIdAction.SubmitTaxId>

    /**
     * This is the default when neither the intent nor a saved bundle carries a state.
     * applyKycPendingState changes it, so the pending state is what gets saved.
     */
    private var state = AccountLockedContract.State.STATE_KYC_VERIFY_NOW
    /**
     * The verify actions read this field when clicked, so they use the latest status from
     * showKycStatus or updateKycStatus.
     */
    private var kycStatus: KycStatus? = null
    /**
     * A non-null value switches the text button to show and copy the id.
     */
    private var caseId: String? = null

    /**
     * Set when the US limits screen is opened; the next onResume reloads the restrictions.
     */
    private var returningFromUsLimits = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityAccountLockedBinding::inflate)
        registerLaunchers()
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        // A saved bundle is wrapped in an Intent so the same extra lookups read either source;
        // after recreation the bundle wins over the launch intent.
        val source = savedInstanceState?.let { Intent().putExtras(it) } ?: intent
        // A missing value, or one that is not a State, falls back to the verify-now state.
        state = source.getSerializableExtra(EXTRA_STATE) as? AccountLockedContract.State
            ?: AccountLockedContract.State.STATE_KYC_VERIFY_NOW
        kycStatus = IntentCompat.getParcelableExtra(source, EXTRA_KYC_STATUS, KycStatus::class.java)
        caseId = source.getStringExtra(EXTRA_CASE_ID)
        binding.ivMascot.setImageResource(R.drawable.ic_mascot_locked)
        binding.btnSecondary.setOnClickListener { presenter.onLogoutClicked() }
        // This needs caseId, so it runs after the extras are read.
        setupTextButton()
        presenter.showState(state)
        presenter.trackViewState(state)
        presenter.onWalletAccountsNeeded()
        // Only a status present in the intent or bundle is forwarded; with none, the presenter is
        // not told.
        kycStatus?.let { presenter.onKycStatusReceived(it) }
    }

    private fun registerLaunchers() {
        // Each launcher reports to its own presenter handler: the KYC flow here, then the
        // status-started flow, the SDK flow and the tax id submission.
        kycLauncher = registerForActivityResult(taldaVikNavigator.getKycContract()) {
            presenter.onKycResult(it)
        }
        kycStatusLauncher = registerForActivityResult(taldaVikNavigator.getStartContract()) {
            presenter.onKycActivityResult(it)
        }
        kycSdkLauncher = resultLauncherProvider.createActivityLauncher(this) {
            presenter.onRegulatoryResult(it)
        }
        taxIdLauncher = registerForActivityResult(activityResultProvider.getContract()) {
            presenter.onRestrictionFlowFinished(it)
        }
    }

    private fun setupTextButton() {
        // The value is copied to a local so the check and the click lambda use one non-null value;
        // a var property cannot be smart-cast.
        val id = caseId
        if (id != null) {
            binding.btnText.text = id
            binding.btnText.setOnClickListener { presenter.onCaseIdClicked(id) }
        } else {
            binding.btnText.setText(R.string.view_transactions)
            binding.btnText.setOnClickListener { presenter.onReturnClicked() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so later resumes do not reload the restrictions again.
        if (returningFromUsLimits) {
            returningFromUsLimits = false
            presenter.onReturnFromUsLimits()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same keys as the launch extras are used, so onCreate reads either source alike.
        outState.putSerializable(EXTRA_STATE, state)
        outState.putParcelable(EXTRA_KYC_STATUS, kycStatus)
        outState.putString(EXTRA_CASE_ID, caseId)
    }

    /**
     * Every show method below reuses this one button; a later call replaces the previous click
     * action.
     */
    private fun setPrimaryAction(action: () -> Unit) {
        binding.btnPrimary.visibility = View.VISIBLE
        binding.btnPrimary.setOnClickListener { action() }
    }

    override fun applyUiModel(uiModel: AccountLockedUiModel) {
        // Only texts are set here; visibility and the click come from the show methods.
        binding.tvTitle.text = uiModel.description
        binding.btnPrimary.text = uiModel.primaryButtonText
        binding.btnSecondary.text = uiModel.secondaryButtonText
    }

    override fun showKycVerify() = setPrimaryAction { presenter.onVerifyNowClicked(kycStatus) }

    override fun showKycPending() = setPrimaryAction { presenter.onFaqClicked() }

    override fun showContactSupport() = setPrimaryAction { presenter.onSupportClicked() }

    override fun showWebLogin() = setPrimaryAction { presenter.onUrlClicked(WEB_LOGIN_URL) }

    override fun showSubmitIdHolding() = setPrimaryAction { presenter.onRestrictionResolved() }

    override fun showVerifyId() = setPrimaryAction { presenter.onVerifyNowClicked(kycStatus) }

    override fun showFaceVerification() = setPrimaryAction { presenter.onVerifyNowClicked(kycStatus) }

    /**
     * This opens the US limits screen directly, without the presenter; the flag makes onResume
     * report the return.
     */
    override fun showUsIncreaseLimit() = setPrimaryAction {
        returningFromUsLimits = true
        UsLimitsOptionsActivity.start(this)
    }

    override fun showAttestSsn() = setPrimaryAction { presenter.onCallClicked() }

    override fun showProvideMoreInfo() = setPrimaryAction { presenter.onRestrictionResolved() }

    override fun showEddCase() = setPrimaryAction { presenter.onSupportClicked() }

    override fun showReKyc() = setPrimaryAction { presenter.onReverifyClicked() }

    /**
     * Keeps the status for the verify action; a restricted status opens the KYC flow at once.
     */
    override fun showKycStatus(kycStatus: KycStatus, isRestricted: Boolean) {
        // The status is stored even when not restricted, so a later verify click uses it.
        this.kycStatus = kycStatus
        if (isRestricted) {
            kycStatusLauncher.launch(KycConfiguration(kycStatus))
        }
    }

    override fun updateKycStatus(kycStatus: KycStatus) {
        this.kycStatus = kycStatus
    }

    override fun applyKycPendingState() {
        // Only the field changes, not the views, so the new state takes effect through the saved
        // bundle.
        state = AccountLockedContract.State.STATE_KYC_PENDING
    }

    override fun startKycStuff(kycStatus: KycStatus) {
        // The configuration is sent with an UNKNOWN requirement; the result arrives in
        // onKycResult.
        kycLauncher.launch(KycConfiguration(kycStatus) to KycRequirement.UNKNOWN)
    }

    override fun launchKycSdk(input: KycSdkInput) {
        kycSdkLauncher.launch(input)
    }

    override fun applyTaxIdRequiredAction(action: TaxIdAction.SubmitTaxId) {
        taxIdLauncher.launch(action)
    }

    override fun showRegulatoryFailure() {
        showGeneralError()
    }

    override fun setWalletAccounts(accountItems: List<BalanceViewUiModel>) {
        // Each account takes one line, so two accounts give two lines; an empty list hides the
        // view.
        binding.tvBalance.text = accountItems.joinToString("\n") { it.text }
        binding.tvBalance.visibility = if (accountItems.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun copyCaseId(caseId: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label reuses the extra key, and the toast echoes the copied id.
        clipboard.setPrimaryClip(ClipData.newPlainText(EXTRA_CASE_ID, caseId))
        Toast.makeText(this, caseId, Toast.LENGTH_SHORT).show()
    }

    override fun showLoadingView() = showProgress()

    override fun closeLoadingView() = hideProgress()

    override fun afterCallReturn() {
        helpNavigator.openContactSupport(this)
    }

    override fun afterRequestSsn() {
        QuariRixAttestFullSsnActivity.start(this)
    }

    override fun afterModalDismissed() {
        fragmentLauncher.launch(this)
    }

    override fun navigateToSupport() {
        helpNavigator.openFaq(this)
    }

    override fun navigateToInAppBrowser(url: String) {
        webViewFlow.launchInput(this, WebViewConfig(uri = Uri.parse(url)))
    }

    override fun completeLogoutFlow() {
        AlertDialog.Builder(this)
            .setMessage(R.string.are_you_sure_you_want_to_logout)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.onConfirmLogoutClicked(this) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onLogoutDismissed() }
            .setOnCancelListener { presenter.onLogoutDismissed() }
            .show()
    }

    override fun endAuthenticatedSession() {
        deepLinkNavigator.openLogin(this)
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back cannot return to them from login.
        finishAffinity()
    }

    override fun navigateHome() {
        deepLinkNavigator.openAccountHome(this)
        // Unlike endAuthenticatedSession, this closes only this screen.
        finish()
    }

    override fun startSetup() {
        activityStarter.start(this)
    }

    /**
     * First back press: only the hint is shown; the second one within the interval closes.
     */
    override fun enableViewOnUnlocked() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    /**
     * dismissView and closeView both finish only this screen; close also finishes the activities
     * below it.
     */
    override fun dismissView() = finish()

    override fun closeView() = finish()

    override fun close() = finishAffinity()

    companion object {
        // These keys are shared by the launch intent and the saved bundle.
        private const val EXTRA_STATE = "STATE"
        private const val EXTRA_KYC_STATUS = "EXTRA_KYC_STATUS"
        private const val EXTRA_CASE_ID = "EXTRA_CASE_ID"
        // Passed to the presenter when the web login action is clicked.
        private const val WEB_LOGIN_URL = "https://account.payments.example/login"

        /**
         * With clearTask every activity of the task is dropped, so back cannot return to the
         * screen that opened this one.
         */
        @MethodMarker
        fun start(
            from: Context,
            state: AccountLockedContract.State,
            kycStatus: KycStatus?,
            clearTask: Boolean
        ) {
            // No case id extra is set here, so the text button shows the transactions action.
            val intent = Intent(from, AccountLockedActivity::class.java)
                .putExtra(EXTRA_STATE, state)
                .putExtra(EXTRA_KYC_STATUS, kycStatus)
            // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK. Without
            // clearTask, the screen joins the caller's task.
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            from.startActivity(intent)
        }

        /**
         * Keeps the caller in the task; the case id is shown and can be copied.
         */
        @MethodMarker
        fun start(from: Context, state: AccountLockedContract.State, caseId: String?) {
            // No KYC status extra is set here, so onCreate forwards no status to the presenter.
            val intent = Intent(from, AccountLockedActivity::class.java)
                .putExtra(EXTRA_STATE, state)
                .putExtra(EXTRA_CASE_ID, caseId)
            from.startActivity(intent)
        }
    }
}
