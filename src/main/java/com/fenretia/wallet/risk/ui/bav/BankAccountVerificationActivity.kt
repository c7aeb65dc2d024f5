/*
 * Runs the bank account verification screen as the view half of a presenter pair. Buttons,
 * dialogs, permission answers and the Ixrerex result are forwarded to the presenter along with the
 * instrument id from the intent, and the presenter replies through the view methods here. A normal
 * run goes from the start button to the camera permission, the device support check, session
 * creation and the Ixrerex launch, then to a pending dialog and the withdraw flow. The one value
 * carried from launching Ixrerex to its result is the session id, which is also saved with the
 * instance state.
 */
package com.fenretia.wallet.risk.ui.bav

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import activityresult.bindContentView
import annotations.MethodMarker
import app.resources2.ColorResources
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.risk.databinding.ActivityBankAccountVerificationBinding
import app.auth3.NextStep
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import app.util.showErrorDialog
import javax.inject.Inject
import app.ixrerex.IxrerexInput
import app.ixrerex.IxrerexSdkLauncher
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.ui.util.getThemeColor
import app.withdraw.api.WithdrawFlow

/**
 * Hosts the bank account verification flow. It shows the start screen, checks the camera
 * permission, runs Ixrerex and reports dialog clicks back to the presenter.
 */
class BankAccountVerificationActivity :
    BaseBankAccountVerificationActivity<BankAccountVerificationView, BankAccountVerificationPresenterApi>(),
    BankAccountVerificationView,
    DialogCancelListener,
    NegativeButtonListener {
    companion object {
        private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"
        private const val STATE_BANK_VERIFICATION_SESSION_ID = "STATE_BANK_VERIFICATION_SESSION_ID"

        /**
         * Opens the screen with a plain startActivity, so a code passed to setResultCode is not
         * delivered back. Callers that need the result use getIntentForResult with a for-result
         * launch.
         */
        @MethodMarker
        fun start(
            from: Activity,
            instrumentId: Long
        ) {
            val intent = getIntentForResult(
                from,
                instrumentId
            )
            from.startActivity(intent)
        }

        @MethodMarker
        fun getIntentForResult(
            from: Activity,
            instrumentId: Long
        ) = Intent(
            from,
            BankAccountVerificationActivity::class.java
        ).addArgument(instrumentId)

        private fun Intent.addArgument(instrumentId: Long) =
            apply {
                putExtra(EXTRA_INSTRUMENT_ID, instrumentId)
            }
    }

    @Inject
    lateinit var ixrerexFlow: IxrerexSdkLauncher

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    private lateinit var binding: ActivityBankAccountVerificationBinding

    private lateinit var ixrerexForResultLauncher: ActivityResultLauncher<IxrerexInput>

    /**
     * Read on first use because the intent is not available before the activity is attached. A
     * missing extra yields 0, which is passed as-is to the presenter calls that take an instrument
     * id.
     */
    private val instrumentId: Long by lazy {
        intent.getLongExtra(EXTRA_INSTRUMENT_ID, 0)
    }

    /**
     * Written by launchIxrerex and read when the Ixrerex result arrives. While it is null, the
     * presenter drops the result and only logs it.
     */
    private var bankVerificationSessionId: String? = null

    override val presenterClass: Class<BankAccountVerificationPresenterApi> =
        BankAccountVerificationPresenterApi::class.java

    override fun getAuthenticationType(): NextStep = NextStep.PIN

    /**
     * The presenter calls this with RESULT_OK after a successful Ixrerex result. Only a caller
     * that started the screen for a result receives it.
     */
    override fun setResultCode(resultCode: Int) {
        setResult(resultCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a result arriving after the activity was recreated can still be matched to
        // its session. Without it, onCreate would restore null and the presenter would drop the
        // result.
        outState.putString(STATE_BANK_VERIFICATION_SESSION_ID, bankVerificationSessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start savedInstanceState is null, so the id stays null until launchIxrerex
        // sets it.
        bankVerificationSessionId = savedInstanceState?.getString(STATE_BANK_VERIFICATION_SESSION_ID)
        binding = bindContentView(ActivityBankAccountVerificationBinding::inflate)
        // The callback reads bankVerificationSessionId when the result comes in, not when the
        // launcher is created, so it sees the value stored by launchIxrerex.
        ixrerexForResultLauncher = ixrerexFlow.createLauncher(this) { ixrerexResult ->
            presenter.onIxrerexResult(ixrerexResult, bankVerificationSessionId, instrumentId)
        }
        setUpViews()
    }

    private fun setUpViews() {
        setViewVisible(ViewIds.toolbar, true)
        setUpToolbarIconWithTintColor(
            activity = this,
            iconResId = ComponentResources.drawable.ic_ui_close,
            tintColorResId = getThemeColor(ColorResources.iconTint)
        )
        // The start button goes through onRetryVerification, which asks for the camera permission,
        // so the first attempt and later retries take the same path.
        binding.messageView.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                buttonText = getString(ResourceIds.startVerificationButton),
                listener = {
                    presenter.onRetryVerification()
                }
            )
        )

        binding.messageView.imageWithDescriptionView.apply {
            setTitle(ResourceIds.verificationTitle)
            setDescription(ResourceIds.verificationDescription)
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
            setImage(imageId = ComponentResources.drawable.ic_il_bank)
        }
    }

    /**
     * Every permission result is forwarded with the instrument id, and the presenter acts only on
     * its own camera request code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        presenter.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            instrumentId
        )
    }

    /**
     * If the permission is already held, the system dialog is skipped and the presenter goes
     * straight to startVerification. Otherwise the answer comes back through
     * onRequestPermissionsResult with the same requestCode.
     */
    override fun requestCameraPermission(requestCode: Int) {
        val cameraPermissionAlreadyGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (cameraPermissionAlreadyGranted) {
            presenter.onCameraPermissionGranted(instrumentId)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                requestCode
            )
        }
    }

    /**
     * From the support result, the presenter either shows the not-supported dialog or creates a
     * session and calls launchIxrerex.
     */
    override fun startVerification(instrumentId: Long) {
        presenter.onCheckIxrerexPlatformSupportedResult(
            ixrerexFlow.isAvailable(this),
            instrumentId
        )
    }

    override fun launchIxrerex(
        apiToken: String,
        bankVerificationSessionId: String,
        instrumentId: Long
    ) {
        // Stored before launching so that the result callback set up in onCreate can hand it to
        // the presenter.
        this.bankVerificationSessionId = bankVerificationSessionId
        ixrerexForResultLauncher.launch(IxrerexInput(apiToken))
    }

    override fun showPendingDialog() {
        // 101 identifies the pending verification dialog
        MessageDialogFragment.Builder(101)
            .withImageId(ComponentResources.drawable.ic_il_pending)
            .withTitle(title = getString(ResourceIds.pendingDialogTitle))
            .withDescription(description = getString(ResourceIds.pendingDialogDescription))
            .withPrimaryButtonText(text = getString(ComponentResources.string.continue_button))
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showDeviceNotSupportedDialog() {
        showErrorDialog(
            activity = this,
            fragmentManager = supportFragmentManager,
            dialogTag = "DEVICE_NOT_SUPPORTED_DIALOG_ID"
        )
    }

    /**
     * Only ids 101 and 102 lead anywhere, and other ids are ignored. Closing the pending dialog,
     * id 101, moves on to the withdraw flow, while 102 restarts at the permission request.
     */
    override fun onCancelled(dialogId: Int) {
        when (dialogId) {
            101 -> presenter.onPendingDialogContinue()
            102 -> presenter.onRetryVerification()
        }
    }

    /**
     * Only dialog 102 reacts to its negative button, and it closes the screen through the
     * presenter.
     */
    override fun onNegativeClick(
        dialog: DialogInterface,
        dialogId: Int
    ) {
        when (dialogId) {
            102 -> presenter.onDialogClosed()
        }
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Shown after the camera permission is denied. OK asks for the permission again, while cancel
     * leaves the start view in place because onConfirmNegative does nothing.
     */
    override fun showConfirmationDialog() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            title = ResourceIds.cameraPermissionDialogTitle,
            message = ResourceIds.cameraPermissionDialogMessage,
            onOkClickListener = { presenter.onConfirmPositive() },
            onCancelClickListener = { presenter.onConfirmNegative() }
        ).show(supportFragmentManager, "ok_dialog")
    }

    /**
     * The withdraw flow is started before finish so that this screen leaves the back stack once
     * the next one is under way.
     */
    override fun completeWithdrawFlow() {
        withdrawFlow.start(this)
        finish()
    }
}
