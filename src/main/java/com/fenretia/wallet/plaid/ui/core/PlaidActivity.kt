/*
 * Hosts the multi-step bank-linking flow. It reads a required PlaidConfig from its launching
 * intent, hands it to the presenter and swaps in a fragment for each step the presenter asks for.
 * Fragment and dialog callbacks are forwarded to the presenter. The presenter's outcomes end the
 * activity with a result code and, for some outcomes, extras. The nested PlaidResultContract lets
 * callers launch it with a PlaidConfig and parse the returned status; config is set in onCreate,
 * before any callback that reads it.
 */
package com.fenretia.wallet.plaid.ui.core

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalParcelable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commitNow
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.PlaidBankAccountAddedSuccessfullyActivity.PlaidBankAccountAddedContract
import com.fenretia.wallet.plaid.ui.accountaddedsuccessfully.PlaidBankAccountAddedSuccessfullyActivity.PlaidBankAccountAddedContract.Input
import com.fenretia.wallet.plaid.ui.addaccount.PlaidAddAccountFragment
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountFragment
import com.fenretia.wallet.plaid.ui.onboarding.PlaidOnboardingFragment
import databinding.ActivityPlaidBinding
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import app.bank.plaid.BankLinkOption
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.TorteBexStatus
import plaidresources.PlaidResources
import plaidresources.ViewIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class PlaidActivity : PlaidInjectingActivity<PlaidPresenterView, PlaidOnboardingView>(),
    PlaidPresenterView,
    PlaidOnboardingFragment.OnboardingCallback,
    PlaidAddAccountFragment.Callback,
    PlaidAddingBankAccountFragment.Callback,
    DialogCancelListener, DialogConfirmListener {

    private lateinit var binding: ActivityPlaidBinding
    /**
     * Set once in onCreate from the launching intent; every presenter call that needs the config
     * reads this field.
     */
    private lateinit var config: PlaidConfig

    /**
     * Registered in a field initializer because Activity Result launchers must be registered
     * before the activity reaches STARTED; the result goes straight to the presenter.
     */
    private val accountAddedLauncher = registerForActivityResult(PlaidBankAccountAddedContract()) {
        presenter.onAccountAdded(it)
    }

    override val presenterClass = PlaidOnboardingView::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityPlaidBinding::inflate)
        // checkNotNull throws IllegalStateException when the extra is missing, so the activity
        // cannot run without a config; the key matches the one PlaidResultContract writes.
        config = checkNotNull(intent.extras.getOptionalParcelable<PlaidConfig>("EXTRA_CONFIG"))

        // The second argument is true only on a fresh start and false when the activity is
        // recreated from saved state.
        presenter.onViewCreated(config, savedInstanceState == null)
    }

    override fun onInstrumentSelected(instrumentId: String) {
        presenter.showInstrumentStatus(instrumentId, config)
    }

    /**
     * Finishes with RESULT_OK and the verified flag set, carrying the instrument id, the option
     * from config and the mobile verification flag.
     */
    override fun showInstrumentVerified(instrumentId: String, isMobileNumberVerified: Boolean) = setResult(RESULT_OK, Intent().putExtras(
        bundleOf(
            "IS_VERIFIED_EXTRA" to true,
            "INSTRUMENT_ID_EXTRA" to instrumentId,
            "PLAID_OPTION_EXTRA" to config.plaidOption,
            "IS_MOBILE_VERIFIED_EXTRA" to isMobileNumberVerified,
        )
    )).also { finish() }

    /**
     * Also RESULT_OK, but with the verified flag false and no instrument id, so callers must read
     * IS_VERIFIED_EXTRA to tell this outcome from a verified one.
     */
    override fun onSessionDone() = setResult(RESULT_OK, Intent().putExtras(
        bundleOf(
            "IS_VERIFIED_EXTRA" to false,
            "PLAID_OPTION_EXTRA" to config.plaidOption,
        )
    )).also { finish() }

    override fun onNavigateBack() {
        presenter.onFailure(config.failureConfig)
    }

    /**
     * An unverified instrument does not finish the activity here; it opens the account-added
     * screen, whose result comes back through accountAddedLauncher to presenter.onAccountAdded.
     */
    override fun showInstrumentNotVerified(instrumentId: String, isMobileNumberVerified: Boolean) =
        accountAddedLauncher.launch(
            Input(
                isMobileNumberVerified,
                instrumentId,
            )
        )

    /**
     * Finishes with RESULT_CANCELED and no extras.
     */
    override fun showSuccess() = setResult(RESULT_CANCELED).also { finish() }

    override fun showSessionModel(model: BankLinkOption.PlaidLinkStep.AddingBank) {
        // commitNow applies the replacement synchronously, so the step's fragment is attached
        // before this method returns; every step reuses the same container id.
        supportFragmentManager.commitNow {
            replace(
                ViewIds.fragmentContainer,
                PlaidAddingBankAccountFragment.newInstance(
                    model.plaidOption,
                    model.sessionId,
                    model.instrumentId,
                    model.title,
                    model.description,
                    model.image
                )
            )
        }
    }

    override fun onSessionCompleted(sessionId: Long) {
        presenter.onSessionCreated(config, sessionId)
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onFlowExited()
    }

    /**
     * onCancel, showCancel and onFinish each end the activity with their own custom result code
     * (444, 333 and 111) and no extras, so the caller tells these outcomes apart only by the code.
     */
    override fun onCancel() = setResult(444).also { finish() }

    override fun onFinished() {
        presenter.showEntry(config)
    }

    override fun showOnboardingModel(model: BankLinkOption.PlaidLinkStep.AddBank) {
        supportFragmentManager.commitNow {
            replace(
                ViewIds.fragmentContainer,
                PlaidAddAccountFragment.newInstance(
                    model.plaidOption,
                    model.instrumentId
                )
            )
        }
    }

    /**
     * This no-argument overload is a fragment callback; a cancel from the dialog arrives through
     * onCancelled(dialogId) instead and restarts the flow.
     */
    override fun onCancelled() {
        presenter.onCancel()
    }

    override fun showOnboardingDetails(model: BankLinkOption.PlaidLinkStep.ConfigurableStep) {
        supportFragmentManager.commitNow {
            replace(ViewIds.fragmentContainer, PlaidOnboardingFragment.newInstance(model))
        }
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onRestart(config)
    }

    /**
     * Builds a dialog with id 1 that cannot be cancelled and registers this activity for both
     * buttons, so the user's choice returns through onConfirmed, which exits the flow, or through
     * onCancelled(dialogId), which restarts it.
     */
    override fun showFailure(failureConfig: PlaidFailureConfig.Custom) = MessageDialogFragment
        .Builder(1)
        .withStatusBarColor(getThemeColor(this, ColorResources.statusBarColor))
        .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
        .withImageId(R.drawable.ic_mascot_cannot_add_bank)
        .withTitle(getString(PlaidResources.failureTitle))
        .withDescription(getString(failureConfig.messageResId))
        .withPrimaryButtonText(getString(PlaidResources.failurePrimaryButton))
        .withPrimaryListenerActivity(this)
        .withPrimaryButtonDismissal(true)
        .withSecondaryButtonText(getString(failureConfig.actionButtonTitle))
        .withSecondaryListenerActivity(this)
        .withSecondaryButtonDismissal(true)
        .withCancelable(false)
        .build()
        .show(supportFragmentManager, "MessageDialogFragment")

    override fun showCancel() = setResult(333).also { finish() }

    override fun onFinish() = setResult(111).also { finish() }

    override val nextStep: NextStep
        get() = NextStep.PIN

    companion object

    /**
     * Lets a caller launch this activity with a PlaidConfig and receive a TorteBexStatus, which
     * PlaidResultParser builds from the returned result.
     */
    class PlaidResultContract : ParsingResultContract<PlaidConfig, TorteBexStatus>(
        parser = PlaidResultParser(),
    ) {
        /**
         * The extra key must match the one onCreate reads, or onCreate fails its checkNotNull.
         */
        override fun createIntent(
            context: Context,
            input: PlaidConfig,
        ): Intent = Intent(context, PlaidActivity::class.java)
            .putExtra("EXTRA_CONFIG", input)
    }
}
