/*
 * Shows a deposit information screen built from a configuration passed in the launching intent,
 * and hands every user action and deposit outcome to a presenter that decides what the screen does
 * next. onCreate reads the configuration, and onStart asks the presenter to render it and
 * registers the launcher that returns deposit results. A primary button click goes to the
 * presenter, which calls back into launchDepositForResult. The result is passed back to the
 * presenter together with the configured screen type. The two error dialog buttons either finish
 * the screen or start the deposit again.
 */
package com.fenretia.wallet.prepaid.ui.deposit.info

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDepositBinding
import com.fenretia.wallet.prepaid.ui.deposit.success.PrepaidCardDepositSuccessActivity
import app.deposit3.DepositInput
import app.deposit3.DepositLauncher
import app.deposit3.DepositResult
import app.prepaidcard.PrepaidCardDepositSuccess
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import app.dialogs.TrnFailureDialogFactory
import javax.inject.Inject
import app.navigation.Navigator
import app.auth3.NextStep

/**
 * Implements both dialog listener interfaces so that the buttons of the error dialog shown from
 * showErrorDialog report back to this activity.
 */
internal class PrepaidCardDepositActivity :
    DepositInfoBaseActivity<PrepaidCardDepositView, PrepaidCardDepositPresenterContract>(),
    DialogCancelListener,
    DialogConfirmListener,
    PrepaidCardDepositView {

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * Set in onCreate and later read by back handling and by deposit results, so it must be
     * assigned before onStart runs.
     */
    private lateinit var configuration: PrepaidCardDepositConfiguration
    /**
     * Assigned in onStart, so as a lateinit property it throws if launchDepositForResult is called
     * before the first onStart.
     */
    private lateinit var registerForDepositResult: ActivityResultLauncher<DepositInput>
    private lateinit var binding: ActivityPrepaidCardDepositBinding

    override val presenterClass: Class<PrepaidCardDepositPresenterContract> get() {
        return PrepaidCardDepositPresenterContract::class.java
    }

    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCardDepositBinding::inflate)

        // Registered with this activity as lifecycle owner, so it overrides the default back
        // behaviour and the presenter chooses between finish and closeWithResult.
        registerBackPressedCallback()
        // Only startWithConfigurationAndFlags puts this extra, so launching the activity in any
        // other way makes onCreate throw.
        configuration = IntentCompat.getParcelableExtra(
            intent,
            EXTRA_DEPOSIT_CONFIGURATION,
            PrepaidCardDepositConfiguration::class.java
        ) ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter redraws the button and details each time the
        // screen comes back to the foreground.
        presenter.loadConfiguration(configuration)
        // Each result from the deposit flow goes to handleDepositResult and then to the presenter.
        registerForDepositResult =
            depositFlow.registerDepositResultLauncher(this) {
                handleDepositResult(it)
            }
    }

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // The configured screen type decides whether back simply finishes or goes through
        // closeWithResult.
        presenter.onBackRequested(configuration.screenType)
    }

    private fun handleDepositResult(result: DepositResult) {
        presenter.onDepositResult(result, configuration.screenType)
    }

    /**
     * The id is a string resource, resolved here into the label of a single-button group whose
     * click goes to the presenter.
     */
    override fun showPrimaryButton(buttonResId: Int) {
        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                getString(buttonResId),
                ::handlePrimaryButtonClick
            )
        )
    }

    private fun handlePrimaryButtonClick(view: View) {
        presenter.onPrimaryButtonClicked()
    }

    override fun navigateToSuccess(uiModel: PrepaidCardDepositSuccess) {
        PrepaidCardDepositSuccessActivity.start(this, uiModel)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right_exit)
    }

    override fun showErrorDialog(
        dialogId: Int,
        localizedErrorMessage: String?,
        @StringRes secondaryButtonText: Int
    ) {
        val buttonDescription = resources.getString(secondaryButtonText)
        val messageDialog = TrnFailureDialogFactory.create(
            this,
            dialogId,
            localizedErrorMessage,
            buttonDescription
        )
        messageDialog.show(supportFragmentManager, "MessageDialogFragment")
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_from_right_exit)
    }

    /**
     * The dialog id is ignored, so confirming any dialog shown by this activity closes the screen.
     */
    override fun onConfirmed(dialogId: Int) {
        finish()
    }

    /**
     * The presenter reaches this for ScheduledDeposit on back. It marks the result as cancelled,
     * opens the terms page through the navigator and then closes this screen.
     */
    override fun closeWithResult() {
        setResult(RESULT_CANCELED)
        dashboardFlow.openTermsPage(this)
        finish()
    }

    /**
     * Cancelling the error dialog starts a new deposit attempt with a fresh DepositInput.
     */
    override fun onCancelled(dialogId: Int) {
        launchDepositForResult()
    }

    override fun launchDepositForResult() {
        registerForDepositResult.launch(DepositInput())
    }

    companion object {

        /**
         * The same key is written by startWithConfigurationAndFlags and read back in onCreate.
         */
        private const val EXTRA_DEPOSIT_CONFIGURATION = "EXTRA_DEPOSIT_CONFIGURATION"

        /**
         * The caller's intent flags are added alongside the configuration extra before the
         * activity is started from the given context.
         */
        @MethodMarker
        fun startWithConfigurationAndFlags(
            from: Context,
            flags: Int,
            configuration: PrepaidCardDepositConfiguration,
        ) {
            from.startActivity(
                Intent(from, PrepaidCardDepositActivity::class.java).apply {
                    addFlags(flags)
                    putExtra(EXTRA_DEPOSIT_CONFIGURATION, configuration)
                }
            )
        }
    }

    /**
     * Shows the image-with-description block, with the title string resource formatted using
     * titleExtras as its single format argument.
     */
    override fun showActionDetails(actionDetails: PrepaidCardDepositConfiguration) {
        binding.messageView.imageWithDescriptionView.apply {
            visibility = View.VISIBLE
            setTitle(getString(actionDetails.titleResId, actionDetails.titleExtras))
            setImage(actionDetails.imageResId)
            setDescription("")
        }
    }
}
