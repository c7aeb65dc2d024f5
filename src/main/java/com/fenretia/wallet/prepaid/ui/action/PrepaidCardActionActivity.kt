/*
 * Shows one prepaid card action and forwards the user's input to a presenter, which answers
 * through the View methods below. start() packs an ActionDetails into the intent; onCreate reads
 * it back, and onStart hands it to the presenter and registers the deposit launcher. The presenter
 * then renders the details and button, launches a deposit, or shows success, an error dialog, or
 * card navigation screens. Back presses and button clicks read actionDetails, so they rely on
 * onCreate having run.
 */
package com.fenretia.wallet.prepaid.ui.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.ImageWithDescriptionView
import com.fenretia.wallet.components.button.ButtonType
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardActionBinding
import com.fenretia.wallet.prepaid.ui.deposit.success.PrepaidCardDepositSuccessActivity
import deposit.DepositRequest

class PrepaidCardActionActivity :
    BaseMvpActivity<PrepaidCardActionContract.View, PrepaidCardActionContract.Presenter>(),
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.SecondaryButtonClicked,
    PrepaidCardActionContract.View {

    companion object {
        const val EXTRA_CARD_ACTION = "SKRILL_CARD_ACTION"

        /**
         * Request code passed to openCardDetails by requestCardDetails.
         */
        private const val CARD_UNSUCCESSFUL_UPDATE = 2

        @JvmStatic
        fun start(
            context: Context,
            configuration: ActionDetails,
            options: Int
        ) {
            // The caller's options are added as intent flags, and the configuration is stored
            // under EXTRA_CARD_ACTION, the key onCreate reads.
            Intent(context, PrepaidCardActionActivity::class.java).apply {
                addFlags(options)
                putExtra(EXTRA_CARD_ACTION, configuration)
                context.startActivity(this)
            }
        }
    }

    override val presenterClass: Class<PrepaidCardActionContract.Presenter>
        get() = PrepaidCardActionContract.Presenter::class.java

    override fun getAuthType(): AuthType = AuthType.PIN
    /**
     * Set only in onCreate from the intent extra; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionDetails: ActionDetails
    private lateinit var binding: ActivityPrepaidCardActionBinding
    /**
     * Reassigned on every onStart, so launchDeposit works only after the first onStart.
     */
    private lateinit var registerForDepositResult: ActivityResultLauncher<DepositRequest>

    /**
     * The presenter decides what back does for this action type, for example by calling
     * cancelAndFinish.
     */
    override fun onBackPressed() {
        presenter.onBackPressed(actionDetails.actionType)
    }

    /**
     * Takes a View so it matches View.OnClickListener and can be passed as ::onActionClicked.
     */
    private fun onActionClicked(view: View) {
        presenter.onActionButtonClicked(actionDetails.actionType, actionDetails.currency)
    }

    override fun showActionDetails(actionDetails: ActionDetails) {
        with(binding.skrillCardActionView) {
            setupToolbar(actionDetails.description, false)
            visibility = View.VISIBLE
            // The title is a string resource, formatted with titleExtras.
            setTitle(getString(actionDetails.title, actionDetails.titleExtras))
            imageIcon = actionDetails.icon
            description = ""
            backgroundImage = R.drawable.bg_card_action
        }
    }

    /**
     * A null description falls back to the generic failure message. Both dialog buttons call back
     * into this activity through the InfoDialogListener methods.
     */
    override fun showErrorDialog(title: Int, description: String?) {
        InfoDialogFragment.Builder(title)
            .setImageId(R.drawable.ic_deposit_failed)
            .setTitle(getString(R.string.ppc_deposit_failed_title))
            .setDescription(description ?: getString(R.string.ppc_deposit_failed_generic_error_message))
            .setTextGravity(ImageWithDescriptionView.Gravity.CENTER)
            .setPrimaryButtonText(getString(R.string.ppc_deposit_failed_try_again))
            .setPrimaryButtonClickListener(this)
            .setStatusBarColor(ColorUtils.resolveColor(this, R.color.deposit_failed_status_bar))
            .setSecondaryButtonText(getString(R.string.ppc_deposit_failed_change_delivery_option))
            .setSecondaryButtonType(ButtonType.SECONDARY)
            .setSecondaryButtonClickListener(this)
            .build()
            .show(supportFragmentManager, "InfoDialogFragment")
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    /**
     * "Try again" starts a new deposit.
     */
    override fun onInfoDialogPrimaryClick(requestCode: Int) {
        launchDeposit()
    }

    /**
     * The secondary button closes the screen without setting a result.
     */
    override fun onInfoDialogSecondaryClick(requestCode: Int) {
        finish()
    }

    /**
     * The result is set before finish so the caller receives RESULT_CANCELED.
     */
    override fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        viewModel.cardNavigation().closeCardAction(this)
        finish()
    }

    override fun showDepositSuccess(depositedAmount: String) {
        // The action type is forwarded so the success screen knows which action completed.
        PrepaidCardDepositSuccessActivity.start(
            this,
            depositedAmount,
            actionDetails.actionType
        )
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_action)
        // A missing extra throws here, so every later use of actionDetails can assume it is set.
        actionDetails =
            IntentCompat.getParcelableExtra(intent, EXTRA_CARD_ACTION, ActionDetails::class.java)
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter re-renders the screen each time the activity
        // returns to the foreground.
        presenter.onViewCreated(actionDetails)
        // When the deposit modal closes, its result is handed to the presenter.
        registerForDepositResult = viewModel.depositNavigation().registerForDeposit(this) {
            presenter.onDepositCardModalClosed(it)
        }
    }

    override fun showButtonLabel(buttonLabel: Int) {
        with(binding.actionButton) {
            visibility = View.VISIBLE
            d(buttonLabel)
            // The listener is set again on each call, replacing the earlier one.
            setOnClickListener(::onActionClicked)
        }
    }

    override fun launchDeposit() {
        // Each launch sends a new, empty DepositRequest.
        registerForDepositResult.launch(DepositRequest())
    }

    override fun showSecurityCheck() {
        viewModel.cardNavigation().openSecurityCheck(this)
    }

    override fun requestCardDetails() {
        viewModel.cardNavigation().openCardDetails(this, CARD_UNSUCCESSFUL_UPDATE)
    }
}
