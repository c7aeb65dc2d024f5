/*
 * Shows the outcome of a payment carried in the launch intent, and runs the follow-up steps a
 * presenter asks for: a close button, a merchant enrollment sheet, a PIN confirmation, an error
 * dialog or a retry state. The activity is the passive view. Presenter calls arrive through the
 * ZendaRixStatusView methods, and the button, dialog and sheet callbacks are forwarded back to the
 * presenter. The status model from the intent is handed to the presenter in onCreate. It is reused
 * as the enrollment argument for the PIN result and for both sheet buttons. Back handling depends
 * on call order, since showNone and showRetry each register their own callback.
 */
package com.fenretia.wallet.zendarix.ui.status

import activation.sca.ScaPinVerificationInput
import activation.sca.ScaType
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import app.auth3.NextStep
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.auth.SignUpLauncherFactory
import app.navigation.DeepLinkNavigator
import app.navigation.Navigator
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.zendarix.ui.status.bottomsheet.BottomSheetMerchantEnrollmentDialogFragment
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessActivity
import databinding.ZendaRixStatusBinding
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import payment.PaymentStrings
import payment.confirmation.TransactionStatusUiModel

/**
 * Implements the view interface for its presenter plus the listener interfaces of the enrollment
 * sheet and the error dialog, so the callbacks of that sheet and dialog land on this activity.
 */
internal class ZendaRixStatusActivity :
    ZendaRixStatusInjectedActivity<ZendaRixStatusView, ZendaRixStatusActions>(),
    ZendaRixStatusView,
    BottomSheetMerchantEnrollmentDialogFragment.Callback,
    DialogCancelListener,
    NegativeButtonListener {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var signUpLauncherFactory: SignUpLauncherFactory

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    private lateinit var binding: ZendaRixStatusBinding

    private lateinit var scaVerificationLauncher: ActivityResultLauncher<ScaPinVerificationInput>

    /**
     * Read from the intent on first use, which is the presenter call in onCreate; start is the
     * shown way to supply it under the matching key.
     */
    private val transactionStatusUiModel by lazy {
        getRequiredParcelableExtra<TransactionStatusUiModel>(EXTRA_TRANSACTION_STATUS_UI_MODEL)
    }

    /**
     * Tells the injected base class which presenter type to supply as presenter.
     */
    override val presenterClass: Class<ZendaRixStatusActions> = ZendaRixStatusActions::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before setupToolbar and the presenter call below, since
        // presenter callbacks such as renderTransactionStatus write into it.
        binding = bindContentView { layoutInflater -> ZendaRixStatusBinding.inflate(layoutInflater) }

        setupToolbar(binding.toolbar.toolbar.id, true)
        presenter.onTransactionStatusReceived(transactionStatusUiModel)

        // Created in onCreate so the launcher exists before the presenter can call
        // showScaPrompt. The result is paired with the enrollment offer from the launch intent.
        scaVerificationLauncher = signUpLauncherFactory.createSignUpLauncher(this) { result ->
            presenter.onScaResult(result, transactionStatusUiModel.renneNixEnrollment)
        }
    }

    /**
     * Always PIN, matching the PIN verification input built in showScaPrompt.
     */
    override fun getAuthenticationType(): NextStep = NextStep.PIN

    override fun showScaPrompt(
        scaType: ScaType,
        transactionInfoText: String,
        screenStartTrackingEventName: String?
    ) {
        // Launches through the launcher created in onCreate; the outcome arrives in that
        // launcher's callback, not here. The multibinding key is a fixed string passed through
        // unchanged.
        scaVerificationLauncher.launch(
            ScaPinVerificationInput(
                transactionInfoText = transactionInfoText,
                screenStartTrackingEventName = screenStartTrackingEventName,
                scaType = scaType,
                pinVerificationStatusNotifierMultibindingKey = "ZendaRixUsageEventInteractor"
            )
        )
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // The title is blanked so the toolbar shows only the close icon.
        setTitle("")

        // If the drawable cannot be resolved, the apply block is skipped and the default up
        // indicator stays.
        AppCompatResources.getDrawable(this, R.drawable.ic_ui_close)?.apply {
            setTint(getThemeColor(this@ZendaRixStatusActivity, ColorResources.closeIconColor))
            supportActionBar?.setHomeAsUpIndicator(this)
        }
    }

    override fun showNone() {
        // Reveals the single button as a Close action; showRetry hides the same button again.
        with(binding.button) {
            visibility = View.VISIBLE
            setButtonTitle(getString(PaymentStrings.close))
            setOnButtonClickedListener { presenter.onCloseClicked() }
        }
        // Tied to this activity's lifecycle. Each call adds another callback, and the dispatcher
        // runs the most recently added enabled one.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onCloseClicked()
        }
    }

    override fun showEnrollmentPrompt() {
        // The sheet's answers come back through onPrimaryAction and onSecondaryAction.
        BottomSheetMerchantEnrollmentDialogFragment
            .newInstance()
            .show(supportFragmentManager, "BottomSheetMerchantEnrollmentDialogFragment")
    }

    override fun setMerchantName(merchantName: String) {
        // Despite the method's name, nothing is set on this screen. The merchant name goes to a
        // separate success activity, and this one stays open unless the presenter calls close.
        RenneNixAddSuccessActivity.start(this, merchantName)
    }

    override fun showDialogId(dialogId: Int) {
        // The dialogId goes into the builder but is ignored by onCancelled and onNegativeClick, so
        // any id leads to the same presenter call. The dialog is error-coloured and cancelable,
        // with this activity as both its dismiss listener and its primary listener.
        MessageDialogFragment
            .Builder(dialogId)
            .withTitleId(PaymentStrings.errorTitle)
            .withDescriptionId(PaymentStrings.errorDescription)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_trn_failure)
            .withStatusBarColor(getThemeColor(this, ColorResources.errorColor))
            .withToolbarBackground(ColorResources.errorColor)
            .withCancelable(true)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withDismissListenerActivity(this)
            .withPrimaryButtonText(getString(PaymentStrings.close))
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun close() {
        // Ends only this activity; navigation elsewhere is left to the presenter or the back
        // callbacks.
        finish()
    }

    override fun renderTransactionStatus(transactionStatusUiModel: TransactionStatusUiModel) {
        // The parameter shadows the intent-backed property of the same name, so the view shows
        // whatever model the presenter passes.
        binding.imageDescription.apply {
            setImageType(transactionStatusUiModel.imageType)
            setImage(transactionStatusUiModel.drawableRes)
            setTitle(transactionStatusUiModel.message)
            setDescription(transactionStatusUiModel.description)
        }
    }

    override fun showRetry() {
        binding.button.visibility = View.GONE
        // Added after any callback from showNone, so back now opens the dashboard instead of
        // asking the presenter to close.
        onBackPressedDispatcher.addCallback(this) {
            navigator.openDashboard(this@ZendaRixStatusActivity)
        }
    }

    /**
     * Same destination as the back press after showRetry.
     */
    fun onDashboardRequested() {
        navigator.openDashboard(this)
    }

    /**
     * The dialog id is ignored: the error dialog's primary button and its dismissal both reset
     * the screen.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDismissed()
    }

    /** The enrollment sheet's primary button enrols the merchant of this screen's payment. */
    override fun onPrimaryAction() {
        presenter.onRenneNixConfirmed(transactionStatusUiModel.renneNixEnrollment)
    }

    override fun onSecondaryAction() {
        // Like the primary button, this passes the enrollment offer from the launch intent.
        presenter.onNotNowClicked(transactionStatusUiModel.renneNixEnrollment)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        // Handled exactly like cancelling the dialog, ignoring both the dialog and its id.
        presenter.onDismissed()
    }

    override fun reset() {
        // Only hides progress; the status content and the button stay as they are.
        hideProgress()
    }

    companion object {
        private const val EXTRA_TRANSACTION_STATUS_UI_MODEL = "EXTRA_TRANSACTION_STATUS_UI_MODEL"

        /**
         * Puts the model under the key the lazy property reads back, so callers need only a
         * context and the model.
         */
        fun start(from: Context, transactionStatusUiModel: TransactionStatusUiModel) {
            val intent = Intent(from, ZendaRixStatusActivity::class.java)
            intent.putExtras(bundleOf(EXTRA_TRANSACTION_STATUS_UI_MODEL.to(transactionStatusUiModel)))
            from.startActivity(intent)
        }
    }
}
