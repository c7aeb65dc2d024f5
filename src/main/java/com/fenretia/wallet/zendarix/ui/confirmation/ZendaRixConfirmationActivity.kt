/*
 * Runs the payment-confirmation screen for one payment session as the passive view of an MVP pair.
 * The activity forwards each click and each activity result to the presenter, and draws whatever
 * the presenter pushes back through ZendaRixConfirmationView. It keeps the preview model and
 * preview data given to it through the view setters, and passes them back as arguments on later
 * presenter calls, so they act as state shared by both sides. Deposit and balance-picker results
 * come back through two result launchers. All message dialogs share one fragment tag so that
 * dismissMessageDialog can find them.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.auth3.NextStep
import app.balance3.MeltaRioUiModel
import app.deposit3.DepositInput
import app.deposit3.DepositLauncher
import app.deposit3.DepositResult
import app.payment.confirmation.ConfirmationPreviewData
import app.resources2.ColorResources
import app.ui.style.ButtonStyle
import app.ui.util.getThemeColor
import app.ui.util.setClickListener
import balance.ui2.MeltaRioRenderer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.zendarix.ui.paymentdetails.PaymentDetailsBottomSheet
import com.fenretia.wallet.zendarix.ui.selectbalance.ZendaRixSelectBalanceActivity
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusActivity
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import strings.PaymentStrings
import payment.confirmation.ConfirmationAction
import payment.confirmation.ConfirmationInstrumentUiModel
import payment.confirmation.ConfirmationPreviewUiModel
import payment.confirmation.DepositFailureUiModel
import payment.confirmation.PaymentDataUiModel
import payment.confirmation.PaymentInstrumentUiModel
import payment.confirmation.TransactionStatusUiModel
import ui.bindings.CardPaymentBinding

class ZendaRixConfirmationActivity : ZendaRixConfirmationInjectedActivity<ZendaRixConfirmationView, ZendaRixConfirmationPresenter2>(),
    ZendaRixConfirmationView, NegativeButtonListener, DialogConfirmListener {
    companion object {

        /**
         * Intent extra keys written by start and read back lazily with getRequiredStringExtra.
         */
        private const val PAYMENT_SESSION_ID_EXTRA = "PAYMENT_SESSION_ID_EXTRA"
        /**
         * Every message dialog uses this tag, so dismissMessageDialog looks up the dialog under
         * this one name.
         */
        private const val MESSAGE_DIALOG_TAG = "MessageDialogFragment"
        private const val REDIRECT_ID_EXTRA = "REDIRECT_ID_EXTRA"

        @JvmStatic
        fun start(from: Context, paymentSessionId: String, redirectId: String) {
            from.startActivity(
                Intent(
                    from,
                    ZendaRixConfirmationActivity::class.java
                ).putExtras(
                    bundleOf(
                        PAYMENT_SESSION_ID_EXTRA to paymentSessionId,
                        REDIRECT_ID_EXTRA to redirectId
                    )
                )
            )
        }
    }

    /**
     * Lazy, so the intent extra is read on first use rather than at construction, when the
     * activity has no intent yet; onCreate triggers the first read.
     */
    private val paymentSessionId by lazy { getRequiredStringExtra(PAYMENT_SESSION_ID_EXTRA) }
    private val redirectId by lazy { getRequiredStringExtra(REDIRECT_ID_EXTRA) }
    /**
     * Stays null until setConfirmationPreview is called; until then every presenter call that
     * takes it receives null.
     */
    private var confirmationPreview: ConfirmationPreviewUiModel? = null
    /**
     * Stays null until setConfirmationPreviewData is called; only the balance-selection result
     * passes it on.
     */
    private var confirmationPreviewData: ConfirmationPreviewData? = null

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException, and onCreate reads it.
     */
    lateinit var depositFlow: DepositLauncher

    /**
     * Used only by showMeltaRio.
     */
    lateinit var meltaRioFlow: MeltaRioRenderer

    private lateinit var binding: CardPaymentBinding

    private fun inflateBinding(inflater: LayoutInflater): CardPaymentBinding {
        return CardPaymentBinding.inflate(inflater)
    }

    override val presenterClass: Class<ZendaRixConfirmationPresenter2> =
        ZendaRixConfirmationPresenter2::class.java

    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }
    /**
     * Assigned at the end of onCreate, so launchDeposit works only after that point.
     */
    private lateinit var depositLauncher: ActivityResultLauncher<DepositInput>

    /**
     * The binding must exist before setupToolbar and setupClickListeners touch its views, so the
     * order of these steps matters; loading starts right after the listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView { inflateBinding(it) }
        setupToolbar()
        setupClickListeners()
        presenter.loadConfirmation(paymentSessionId)
        // Registering inside onCreate meets the AndroidX rule that result launchers be registered
        // before the activity reaches STARTED.
        depositLauncher = depositFlow.registerDepositResultLauncher(this) { handleDepositResult(it) }
    }
    /**
     * Sends the preview snapshot held at this moment along with the result.
     */
    private fun handleDepositResult(result: DepositResult) {
        presenter.onDepositResult(result, paymentSessionId, confirmationPreview)
    }

    /**
     * Registered in a property initializer, which runs during construction, well before STARTED;
     * the picker result goes to the presenter together with both cached models.
     */
    private val paymentInstrumentsLauncher = registerForActivityResult(
        ZendaRixSelectBalanceActivity.SelectBalanceContract()
    ) { result ->
        presenter.onBalanceSelected(result!!, paymentSessionId, confirmationPreviewData, confirmationPreview)
    }
    /**
     * Wires the secondary button to add money, the primary button to confirm, the section header
     * icon to the info request, and toolbar navigation to closing the screen.
     */
    private fun setupClickListeners() = with(binding) {
        secondaryButton.setClickListener {
            presenter.addMoney(confirmationPreview, paymentSessionId, redirectId)
        }
        primaryButton.setClickListener {
            // The instrument comes from the cached preview, so both arguments are null if no
            // preview has been set yet.
            presenter.confirmPayment(
                    paymentSessionId = paymentSessionId,
                    paymentInstrument = confirmationPreview?.selectedPaymentInstrument,
                    confirmationPreviewUiModel = confirmationPreview
                )
        }
        sectionHeader.setIconClickListener {
            presenter.onInfoRequested()
        }
        // Finishes directly, without telling the presenter.
        toolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar, true)
        setTitle(getString(PaymentStrings.toolbarTitle))
        // The close icon is tinted with the theme's iconTint color.
        setUpToolbarIconWithTintColor(this, R.drawable.ic_ui_close, getThemeColor(this, ColorResources.iconTint))
    }

    /**
     * Click handler for the clickable part of the error disclaimer; the preview, the selected
     * instrument or its MeltaRio model can each be null, and in that case the presenter receives
     * null.
     */
    private fun onDisclaimerClicked(view: View) {
        val paymentInstrument = confirmationPreview?.selectedPaymentInstrument
        val meltaRio: MeltaRioUiModel? = paymentInstrument?.meltaRioUiModel
        presenter.selectMeltaRio(meltaRio)
    }

    /**
     * Handler for the action button set in showPaymentOption.
     */
    private fun onPaymentOptionRetryClicked(view: View) {
        presenter.onRetry()
    }

    override fun showPaymentData(paymentDataUiModel: PaymentDataUiModel) {
        binding.run {
            fourthText.text = paymentDataUiModel.paymentTitle
            firstText.text = paymentDataUiModel.displayAmount
            // The content group becomes visible only once payment data arrives.
            contentGroup.isVisible = true
        }
    }

    /**
     * Shows the details row, the list row and the divider together; hideConfirmationDetails hides
     * the same three views.
     */
    override fun showConfirmationDetails(confirmationInstrumentUiModel: ConfirmationInstrumentUiModel) {
        binding.detailsItem.apply {
            visibility = View.VISIBLE
            setLeftLabel(PaymentStrings.leftLabel)
            setRightLabel(confirmationInstrumentUiModel.fxRate)
        }

        binding.listItem.apply {
            visibility = View.VISIBLE
            setTitle(PaymentStrings.instrumentTitle)
            setSecondTitle(confirmationInstrumentUiModel.totalAmountInMerchantCurrency)
        }
        binding.divider.apply {
            visibility = View.VISIBLE
        }
    }

    override fun hideConfirmationDetails() {
        binding.detailsItem.visibility = View.GONE
        binding.listItem.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    override fun showDisclaimer(text: String) {
        binding.disclaimerView.isVisible = true
        binding.disclaimerView.setText(text)
    }

    /**
     * Disables the payment option card and shows an error disclaimer whose clickable part calls
     * onDisclaimerClicked.
     */
    override fun showDisclaimerError(text: String, clickableParts: String) {
        binding.paymentOption.run {
            isEnabled = false
            setDisclaimer(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                text,
                null,
                clickableParts
            ) { onDisclaimerClicked(it) }
        }
    }

    /**
     * Re-enables the card that the error methods disabled and attaches the retry action.
     */
    override fun showPaymentOption(confirmationInstrumentUiModel: ConfirmationInstrumentUiModel) {
        binding.paymentOption.apply {
            isEnabled = true
            setPaymentOptionCardEnabled(false)
            setIcon(confirmationInstrumentUiModel.currencyIcon)
            setCaption(getString(PaymentStrings.paymentOptionCaption))
            showTitle(confirmationInstrumentUiModel.formattedBalance)
            setActionButton(
                resId = PaymentStrings.retryLabel,
                type = ButtonStyle.TEXT,
                onClickListener = ::onPaymentOptionRetryClicked
            )
        }
    }

    /**
     * Same disabled error state as showDisclaimerError, but with no clickable part and no handler.
     */
    override fun showPaymentOptionError(text: String) {
        binding.paymentOption.run {
            isEnabled = false
            setDisclaimer(
                CardDisclaimerView.CardDisclaimerType.ERROR,
                text,
                null,
                null,
                null
            )
        }
    }

    override fun showCountdown(minutes: Long, seconds: Long) {
        // Both Long values are passed as format arguments to the countdown string resource.
        binding.thirdText.text = getString(PaymentStrings.countdownFormat, minutes, seconds)
    }

    override fun showMeltaRio(meltaRioUiModel: MeltaRioUiModel) {
        meltaRioFlow.render(this, meltaRioUiModel)
    }

    /**
     * showNow commits the fragment synchronously, so dismissMessageDialog can find it by tag right
     * away; the dismiss and primary-button events go to this activity.
     */
    override fun showFailureDialog(dialogId: Int, failureDialogUiModel: DepositFailureUiModel) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(failureDialogUiModel.illustrationType)
            .withImageId(failureDialogUiModel.drawableResId)
            .withTitleId(failureDialogUiModel.titleResId)
            .withDescription(failureDialogUiModel.description)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonText(failureDialogUiModel.buttonTitle)
            .withPrimaryButtonDismissal(true)
            .withDismissListenerActivity(this)
            .build()
            .apply { showNow(supportFragmentManager, MESSAGE_DIALOG_TAG) }
    }
     /**
      * Same dialog as showFailureDialog, plus a secondary button that also dismisses it, with this
      * activity registered as the secondary listener.
      */
     override fun showFailureDialogWithSecondary(
         dialogId: Int,
         failureDialogUiModel: DepositFailureUiModel,
         secondaryButtonText: String,
     ) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(failureDialogUiModel.illustrationType)
            .withImageId(failureDialogUiModel.drawableResId)
            .withTitleId(failureDialogUiModel.titleResId)
            .withDescription(failureDialogUiModel.description)
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withDismissListenerActivity(this)
            .withPrimaryButtonText(failureDialogUiModel.buttonTitle)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(secondaryButtonText)
            .withSecondaryListenerActivity(this)
            .withSecondaryButtonDismissal(true)
            .build()
            .apply { showNow(supportFragmentManager, MESSAGE_DIALOG_TAG) }
    }

     /**
      * This uses show, not showNow, so the fragment is added asynchronously, and a
      * dismissMessageDialog call made immediately afterwards may not find it yet.
      */
     override fun showDepositSuccess(dialogId: Int, depositAmount: String) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(R.drawable.ic_il_success)
            .withTitleId(PaymentStrings.successTitle)
            .withDescription(getString(PaymentStrings.successDescription, depositAmount))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withDismissListenerActivity(this)
            .withPrimaryButtonText(getString(PaymentStrings.okLabel))
            .withPrimaryButtonDismissal(true)
            .build()
            .apply { show(supportFragmentManager, MESSAGE_DIALOG_TAG) }
    }

    /**
     * Needs depositLauncher, which onCreate assigns.
     */
    override fun launchDeposit(depositInput: DepositInput) {
        depositLauncher.launch(depositInput)
    }

    override fun onButtonAction(buttonAction: ConfirmationAction) {
        presenter.handleButtonAction(buttonAction)
    }

    override fun launchPaymentInstrumentPicker() {
        // Opens the picker with an empty list when no preview has been set.
        paymentInstrumentsLauncher.launch(confirmationPreview?.paymentInstruments ?: emptyList())
    }

    override fun updatePaymentInstrument(paymentInstrumentUiModel: PaymentInstrumentUiModel) {
        // copy keeps the other fields and replaces only the selection; while the preview is null,
        // the result stays null and the selection is dropped.
        confirmationPreview = confirmationPreview?.copy(selectedPaymentInstrument = paymentInstrumentUiModel)
    }

    /**
     * The dismiss listener is cleared before dismissing, so that closing the dialog from code does
     * not fire the dismiss callback.
     */
    override fun dismissMessageDialog() {
        val dialogFragment = supportFragmentManager
            .findFragmentByTag(MESSAGE_DIALOG_TAG) as? MessageDialogFragment
        dialogFragment?.dialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
    }

    /**
     * Passes on only the dialogId, so the presenter can tell which dialog's secondary button was
     * pressed.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogConfirmed(dialogId)
    }

    /**
     * Sends the cached preview with the dialog id so the presenter can retry the failed step.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onFailureRetry(dialogId, confirmationPreview)
    }

    override fun showPaymentDetails() {
        // Shows an empty details list when no preview is set.
        PaymentDetailsBottomSheet.newInstance(confirmationPreview?.paymentDetails ?: emptyList())
            .show(supportFragmentManager, "PaymentDetailsBottomSheet")
    }

    override fun closeScreen() {
        finish()
    }

    override fun setConfirmButtonVisible(isVisible: Boolean) {
       binding.primaryButton.isVisible = isVisible
    }

    override fun setAddMoneyVisible(isVisible: Boolean) {
       binding.secondaryButton.isVisible = isVisible
    }

    override fun openTransactionStatus(
        transactionStatusUiModel: TransactionStatusUiModel
    ) {
        ZendaRixStatusActivity.start(this, transactionStatusUiModel)
    }

    override fun resetPaymentOption() {
        // Acts on the section header, not on the payment option card; it restores the header's
        // primary icon.
        binding.sectionHeader.showPrimaryIcon()
    }

    override fun stopPaymentOptionLoading() {
        // Hides the disclaimer on the payment option card, which removes any error state shown
        // there.
        binding.paymentOption.hideDisclaimer()
    }

    /**
     * The activity stores this model and hands it back to the presenter on later calls.
     */
    override fun setConfirmationPreview(confirmationPreviewUiModel: ConfirmationPreviewUiModel) {
        confirmationPreview = confirmationPreviewUiModel
    }

    /**
     * Stored only to be passed back in onBalanceSelected.
     */
    override fun setConfirmationPreviewData(confirmationPreviewData: ConfirmationPreviewData) {
        this.confirmationPreviewData = confirmationPreviewData
    }

}
