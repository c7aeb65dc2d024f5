/*
 * Runs the start screen of a QuariRix verification flow: a mascot image with a title, a
 * description and one button, whose taps and back presses go to the presenter. The presenter
 * answers by calling the view methods here, which show result dialogs or start the next screen and
 * finish this one. Dialog button and dismiss events come back through the listener interfaces and
 * go on to the presenter, together with the dialog id. launchQuaririix is not used here;
 * launchQuaririx opens the escalation screen through an activity-result launcher, and its result
 * code goes back to the presenter.
 */
package com.fenretia.wallet.risk.ui.quaririx

import activityresult.bindContentView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import annotations.MethodMarker
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.util.showToast
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.databinding.ActivityQuaririxStartBinding
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixOccupationSsnActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivity
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import quaririx.ui.QuaririxUiModel
import javax.inject.Inject
import kyc.navigation.KycResultNavigator
import kyc3.KycStatus
import app.auth3.NextStep

class QuariRixStartActivity : BaseQuariRixStartActivity<QuaririxKycView, QuariRixStartContract>(), QuaririxKycView, DialogCancelListener, DialogConfirmListener, NegativeButtonListener {
    /**
     * Set once in onCreate; setupMascotView unwraps it with !!, so it must be assigned before that
     * call.
     */
    private var binding: ActivityQuaririxStartBinding? = null

    @Inject
    lateinit var usVerificationFlow: KycResultNavigator
    override val presenterClass = QuariRixStartContract::class.java
    override fun getVerificationMethod() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindContentView inflates the layout, and apply keeps the binding for the setup steps
        // that follow.
        bindContentView(ActivityQuaririxStartBinding::inflate)
            .apply {
                binding = this
            }

        setupToolbar(ViewIds.toolbar, true)
        binding!!.setupMascotView()
        registerBackCallback()
    }

    private fun ActivityQuaririxStartBinding.setupMascotView() {
        with(message) {
            imageWithDescriptionView.apply {
                setImageType(ImageWithDescriptionView.ImageType.MASCOT)
                setImage(R.drawable.ic_mascot_verify)
                setTitle(ResourceIds.quaririxStartTitle)
                setDescription(ResourceIds.quaririxStartDescription)
            }
            // The only button on this screen; tapping it asks the presenter to retry.
            buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(buttonText = getString(ResourceIds.quaririxStartButton)) {
                presenter.onDialogRetry()
            })
        }
    }

    private fun registerBackCallback() {
        // An enabled callback takes over the back press, so the activity does not finish on its
        // own; the presenter decides what happens.
        onBackPressedDispatcher.addCallback { presenter.onDialogCancelled() }
    }

    override fun finishWithResult(code: Int) {
        // The code is passed to the builder, and the listener callbacks below receive a dialogId
        // that is handed on to the presenter.
        MessageDialogFragment.Builder(code)
            .withTitle(getString(ResourceIds.successDialogTitle))
            .withDescription("")
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this@QuariRixStartActivity)
            .withDismissListenerActivity(this@QuariRixStartActivity)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showLimitError(currentLimit: String, code: Int) {
        // currentLimit fills the format argument of the description, e.g. "500" is inserted into
        // the limit text; this dialog also has a secondary button.
        MessageDialogFragment.Builder(code)
            .withTitle(getString(ResourceIds.successDialogTitle))
            .withDescription(getString(ResourceIds.currentLimitDescription, currentLimit))
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this@QuariRixStartActivity)
            .withSecondaryButtonText(getString(ResourceIds.limitDialogSecondaryButton))
            .withSecondaryListenerActivity(this@QuariRixStartActivity)
            .withDismissListenerActivity(this@QuariRixStartActivity)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun onConfirmed(dialogId: Int) {
        // Primary button: the presenter gets the id through onDialogShown.
        presenter.onDialogShown(dialogId)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        // Secondary button: the presenter is told without the dialog id.
        presenter.onDialogDismissed()
    }

    override fun onCancelled(dialogId: Int) {
        // Dismiss: the id goes to the presenter's onDialogConfirmed.
        presenter.onDialogConfirmed(dialogId)
    }

    override fun showLoading() {
        // Loading is shown only as a toast, not as an on-screen indicator.
        showToast(ResourceIds.loadingMessage)
    }

    override fun hideProgress() {
        // Starts the full-SSN attestation screen, passing the forward-result flag, then finishes
        // this screen.
        QuariRixAttestFullSsnActivity.start(this, Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        close()
    }

    override fun showRetry() {
        // Started without the forward-result flag, unlike the other next screens.
        startActivity(QuariRixOccupationSsnActivity.createIntent(this))
        close()
    }

    override fun showSubmitButton() {
        // Sends RESULT_OK straight back to the caller instead of opening another screen.
        setResult(RESULT_OK)
        close()
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        KycAddressActivity.startActivity(this, kycStatus, flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        close()
    }

    override fun showProgress24() {
        // The navigator chooses the next step for a RESULT_OK outcome.
        usVerificationFlow.handleKycResult(this, Intent.FLAG_ACTIVITY_FORWARD_RESULT, RESULT_OK)
        close()
    }

    override fun showKycStatusDialog(kycStatus: KycStatus) {
        UsaKycActivity.startUsaKycActivity(this, kycStatus, RESULT_OK, Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        close()
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires; a back-out from the escalation screen usually reports
     * RESULT_CANCELED.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onDialogResult(result.resultCode)
    }

    override fun launchQuaririx(quaririxUiModel: QuaririxUiModel) {
        resultLauncher.launch(QuariRixEscalationActivity.constructIntentWithQuariRixResponse(this, quaririxUiModel))
    }

    override fun close() {
        // Each navigation method above calls this after starting its next screen.
        finish()
    }

    companion object {
        @MethodMarker
        fun createIntent(from: Context): Intent {
            return Intent(from, QuariRixStartActivity::class.java)
        }
    }
}
