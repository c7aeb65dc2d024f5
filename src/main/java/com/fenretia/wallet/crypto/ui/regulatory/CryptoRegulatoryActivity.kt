/*
 * Hosts a crypto regulatory flow that a caller starts with a RegulatoryActivityInput and that a
 * presenter drives step by step. On every resume the activity asks the presenter to start the
 * requested flow, and the presenter answers through the view callbacks. Those callbacks swap
 * fragments into one container, launch the KYC or consent activities, or show message dialogs.
 * Results from the launched activities and dialog events go back to the presenter. The activity
 * finishes with RESULT_OK and the input echoed back, or with RESULT_CANCELED, and ResultParser
 * turns these into Approved or Skipped for the caller.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import activityresult.ActivityResultMapper
import activityresult.ParsingResultContract
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.auth3.NextStep
import androidx.activity.result.launch
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.regulatory.util.CryptoAssessmentFailedFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.compliance.RequiredAction
import cryptoresources.CryptoViewIds
import app.binding2.FragmentToolbarBinding2
import app.model4.MessageDialogConfig
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class CryptoRegulatoryActivity : CryptoRegulatoryActivityBase<KycVerificationView, KycPresenterApi>(), KycVerificationView, KycRetryListener, NegativeButtonListener,
    DialogCancelListener {

    override val presenterClass: Class<KycPresenterApi>
        get() = KycPresenterApi::class.java

    lateinit var taldaVik: TaldaVikNavigator

    private lateinit var binding: FragmentToolbarBinding2

    /**
     * Assigned in onCreate rather than at declaration because its contract comes from taldaVik,
     * which cannot be read while the activity is being constructed.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    /**
     * Lazy so the extra is read only once the intent is available; it throws if the caller omitted
     * it, which RegulatoryContract always supplies.
     */
    private val input: RegulatoryActivityInput by lazy { getRequiredParcelableExtra(INPUT_KEY) }

    /**
     * Registered during construction, which meets the rule that launchers exist before STARTED;
     * the consent outcome is passed straight to the presenter.
     */
    private val reassessLauncher: ActivityResultLauncher<Unit> = registerForActivityResult(CryptoConsentActivity.ConsentContract()) { requestAccepted ->
        presenter.onKycResult(requestAccepted)
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun startKyc(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        kycLauncher.launch(kycConfiguration to kycStartingPoint)
    }

    override fun showKycResult() {
        // startIfEmpty makes repeated presenter calls, such as those triggered from each onResume,
        // leave an already shown fragment of this type untouched.
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoUnknownStepFragment.newInstance() }
    }

    override fun showKycStart() {
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoAcademyFragment.newInstance() }
    }

    override fun showTitleAndDescription(@StringRes title: Int, @StringRes description: Int) {

        startIfEmpty(CryptoViewIds.fragmentContainer) {
            CryptoWaitingPeriodFragment.newInstance(
                getString(title),
                getString(description)
            )
        }
    }

    override fun showProgress12() {
        reassessLauncher.launch()
    }

    override fun hideKycProgress() {
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoRiskDisclosureFragment.newInstance() }
    }

    override fun showAcademy() {
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoAssessmentCompletedConfirmationFragment.newInstance() }
    }

    override fun showQuestionnaire(primaryButtonText: Int, step: ComplianceStep, regulation: RegulationType, canRevert: Boolean) {
        // The lookup is by tag step.name rather than by class, so each step counts separately:
        // with step A shown, a request for step B replaces it, while a second request for A does
        // nothing.
        if (supportFragmentManager.findFragmentByTag(step.name) == null) {
            // commitNow applies the change at once, so the next tag or id lookup already sees the
            // new fragment.
            supportFragmentManager.commitNow {
                replace(
                    CryptoViewIds.fragmentContainer,
                    CryptoQuestionnaireFragment.newInstance(
                        step,
                        regulation,
                        getString(primaryButtonText),
                        canRevert
                    ),
                    step.name
                )
            }
        }
    }

    override fun showError() {
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoAssessmentCompletedAcknowledgementFragment.newInstance() }
    }

    override fun showRegulation() {
        startIfEmpty(CryptoViewIds.fragmentContainer) { CryptoAssessmentFailedFragment.newInstance() }
    }

    // Replaces the container content unless it already shows a fragment of the requested type
    private inline fun <reified T : Fragment> startIfEmpty(containerId: Int, createFragment: () -> T) {
        // `!is T` is also true for an empty container, so it gets filled; since only the type is
        // compared, a new request for the same type with other arguments does not refresh the
        // shown fragment.
        if (supportFragmentManager.findFragmentById(containerId) !is T) {
            supportFragmentManager.commitNow {
                replace(containerId, createFragment())
            }
        }
    }

    override fun showConfig(config: MessageDialogConfig) {
        MessageDialogFragment.Builder(config.id)
            .withImageId(config.imageId)
            .withTitle(getString(config.title))
            .withDescription(getString(config.description))
            .withPrimaryButtonText(getString(config.primaryButtonText))
            .withToolbarTitle(getString(config.toolbarTitle))
            .withToolbarIcon(config.toolbarIcon)
            .withPrimaryButtonDismissal(config.primaryButtonDismissal).also {
                // The activity is registered as the dialog's listener only when the config asks
                // for it; otherwise no click reaches this activity.
                if (config.hasPrimaryButtonClickListener) it.withPrimaryListenerActivity(this)
            }.also {
                if (config.hasDismissClickListener) it.withDismissListenerActivity(this)
            }.build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.showDialog(dialogId)
    }

    override fun showRetry(canRetry: Boolean) {
        presenter.showRetry(canRetry)
    }

    override fun onCancelled(dialogId: Int) {
        presenter.dismissDialog(dialogId)
    }

    override fun onRetryFailed() {
        presenter.onRetryFailed()
    }

    /**
     * Deliberately empty, so any RequiredAction the presenter sends is ignored.
     */
    override fun performRequiredAction(requiredAction: RequiredAction) {
        // Required actions are not handled on this screen
    }

    override fun onCancel() {
        // Cancelling restarts the originally requested flow through the presenter.
        presenter.showRequestedFlow(input.requestedFlow)
    }

    override fun showSuccess() {
        // The input is echoed so ResultParser can read requestedFlow; if it were missing,
        // parseInput would throw.
        setResult(RESULT_OK, Intent().putExtra(INPUT_KEY, input))
        finish()
    }

    override fun onKycCompleted() {
        // ResultParser maps this code to Skipped.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        /**
         * Shared key for the launch extra and the result extra, which lets ResultParser read back
         * what createIntent wrote.
         */
        private const val INPUT_KEY = "input"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, still before STARTED. taldaVik must be set by this point or the
        // lateinit access throws.
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) { result: KycActivityResult ->
            presenter.onKycActivityResult(result)
        }

        binding = FragmentToolbarBinding2.inflate(layoutInflater).also {
            setContentView(it.root)
            setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            setUpToolbarIconWithTintColor(R.drawable.ic_ui_close, getThemeColor(ColorResources.toolbarIconTint))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the KYC and consent activities, so the
        // presenter can re-evaluate; fragments already shown stay in place.
        presenter.startRequestedFlow(input.requestedFlow)
    }

    class RegulatoryContract :
        ParsingResultContract<RegulatoryActivityInput, RegulatoryResult>(ResultParser()) {
        override fun createIntent(context: Context, input: RegulatoryActivityInput): Intent {
            return Intent(context, CryptoRegulatoryActivity::class.java).putExtra(INPUT_KEY, input)
        }
    }

    private class ResultParser : ActivityResultMapper<RegulatoryResult> {

        private fun parseInput(intent: Intent?): RegulatoryFlow =
            intent?.let { IntentCompat.getParcelableExtra(it, INPUT_KEY, RegulatoryActivityInput::class.java) }?.requestedFlow
                ?: error("Missing required input parameter")

        override fun parseResult(resultCode: Int, intent: Intent?): RegulatoryResult {
            return when (resultCode) {
                RESULT_OK -> RegulatoryResult.Approved(parseInput(intent))
                else      -> RegulatoryResult.Skipped
            }
        }
    }
}
